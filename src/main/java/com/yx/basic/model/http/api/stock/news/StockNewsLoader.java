/*
 * Fetches the marquee news for a stock. getStockMarqueeNews sends limit, stock and recommendType
 * as the query parameters "limit", "stock" and "recommend_type" of one GET request. It then wraps
 * the Observable with the inherited observe call.
 */
package com.yx.basic.model.http.api.stock.news;

import com.yx.basic.model.http.api.stock.news.response.StockMarqueeNewsResponse;
import com.yx.basic.model.http.engine.base.BaseLoader;
import com.yx.basic.model.http.engine.base.BaseResponse;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public class StockNewsLoader extends BaseLoader<StockNewsLoader.NewsService> {
    /***
     * 获取跑马灯新闻
     */
    public Observable<BaseResponse<StockMarqueeNewsResponse>> getStockMarqueeNews(int limit, String stock, int recommendType){
        // Arguments keep their order, so limit, stock and recommendType go into the matching query
        // parameters. An int is always sent, so none of them can be left out.
        return observe(mBaseServices.getStockMarqueeNews(limit, stock, recommendType));
    }

    /**
     * Retrofit generates this interface. The leading slash in the path makes it relative to the
     * host root, not to the base URL's path.
     */
    interface NewsService{
        @Headers({
                "Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"
        })
        @GET("/news-relatedwithstock/api/v1/query/selected") //get请求 Query
        Observable<BaseResponse<StockMarqueeNewsResponse>> getStockMarqueeNews(@Query("limit") int limit,
                                                                               @Query("stock") String stock,
                                                                               @Query("recommend_type") int recommendType);
    }

}
