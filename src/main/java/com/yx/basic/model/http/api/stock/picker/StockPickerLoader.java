/*
 * Calls the stock screener endpoints. queryItems and userQueries are GET requests keyed by a
 * market query parameter. queryEdit and query send their request objects as JSON POST bodies. Each
 * public method forwards to the matching PickerService method and wraps the Observable with the
 * inherited observe call. These methods share no state, so they can be called in any order.
 */
package com.yx.basic.model.http.api.stock.picker;

import com.yx.basic.model.http.api.stock.picker.request.EditStockPickRequest;
import com.yx.basic.model.http.api.stock.picker.request.StockPickerQueryRequest;
import com.yx.basic.model.http.api.stock.picker.response.QueryResponse;
import com.yx.basic.model.http.api.stock.picker.response.StockPickerParameterResponse;
import com.yx.basic.model.http.api.stock.picker.response.UserStockPickResponse;
import com.yx.basic.model.http.engine.base.BaseLoader;
import com.yx.basic.model.http.engine.base.BaseResponse;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public class StockPickerLoader extends BaseLoader<StockPickerLoader.PickerService> {

    // 获取筛选项
    public Observable<BaseResponse<StockPickerParameterResponse>> queryItems(String market) {
        return observe(mBaseServices.queryItems(market));
    }

    // 提交筛选条件的编辑
    public Observable<BaseResponse> queryEdit(EditStockPickRequest request) {
        // The raw BaseResponse carries no typed data, so callers can read only the generic
        // response fields after an edit.
        return observe(mBaseServices.queryEdit(request));
    }

    // 获取筛选结果
    public Observable<BaseResponse<QueryResponse>> query(StockPickerQueryRequest request) {
        return observe(mBaseServices.query(request));
    }

    // 获取用户自定义筛选
    public Observable<BaseResponse<UserStockPickResponse>> userQueries(String market) {
        return observe(mBaseServices.userQueries(market));
    }


    /**
     * Retrofit builds this interface. All four endpoints share the same headers and the same
     * "/quotes-smart/api/v1/screener" path prefix.
     */
    interface PickerService {

        /**
         * Returns the filter options for a market. The market string is appended as ?market=.
         */
        @GET("/quotes-smart/api/v1/screener/queryitems")
        @Headers({
                "Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"
        })
        Observable<BaseResponse<StockPickerParameterResponse>> queryItems(@Query("market") String market);

        /**
         * The converter serializes EditStockPickRequest into the body, including its public fields
         * optType, id, name and groups.
         */
        @POST("/quotes-smart/api/v1/screener/queryedit")
        @Headers({
                "Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"
        })
        Observable<BaseResponse> queryEdit(@Body EditStockPickRequest queryEdit);

        /**
         * StockPickerQueryRequest is posted as the body, carrying its paging fields from and size,
         * its sort fields and the chosen groups. The server answers with a QueryResponse.
         */
        @POST("/quotes-smart/api/v1/screener/query")
        @Headers({
                "Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"
        })
        Observable<BaseResponse<QueryResponse>> query(@Body StockPickerQueryRequest request);

        /**
         * Fetches the user's saved screens for the given market, using the same market query
         * parameter as queryItems.
         */
        @GET("/quotes-smart/api/v1/screener/userqueries")
        @Headers({
                "Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"
        })
        Observable<BaseResponse<UserStockPickResponse>> userQueries(@Query("market") String market);
    }
}
