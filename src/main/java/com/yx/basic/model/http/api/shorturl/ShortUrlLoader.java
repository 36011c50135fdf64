/*
 * Asks the server for a short link to a long URL. getShortUrl sends the long URL as the "long"
 * query parameter of a GET request declared in NewsService. It then passes the resulting
 * Observable through the inherited observe call and returns it.
 */
package com.yx.basic.model.http.api.shorturl;

import com.yx.basic.model.http.api.shorturl.response.ShortUrlResponse;
import com.yx.basic.model.http.engine.base.BaseLoader;
import com.yx.basic.model.http.engine.base.BaseResponse;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

/***
 * 根据长链接获得短链接
 */
public class ShortUrlLoader extends BaseLoader<ShortUrlLoader.NewsService> {
    /**
     * 获取短链接
     * @param longUrl //长链接
     */
    public Observable<BaseResponse<ShortUrlResponse>> getShortUrl(String longUrl){
        return observe(mBaseServices.getShortUrl(longUrl));
    }

    /**
     * Retrofit builds the implementation of this interface. The path begins with a slash, so
     * Retrofit resolves it against the host root and drops any path in the base URL.
     */
    interface NewsService{
        @Headers({
                "Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"
        })
        @GET("/news-shorturl/api/v1/geturl") //get请求 Query
        Observable<BaseResponse<ShortUrlResponse>> getShortUrl(@Query("long")String longUrl);

    }
}
