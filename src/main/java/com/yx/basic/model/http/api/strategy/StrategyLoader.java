/*
 * Loads strategy data through a Retrofit service interface and returns RxJava Observables of
 * BaseResponse. Most calls just pass the service Observable through the base loader's observe. The
 * strategy home call builds its own chain with a local JSON file cache. Each successful home
 * response overwrites the file. A failed response, or an error in the stream, is answered from
 * that file instead. The cached data is flagged as fromCache.
 */
package com.yx.basic.model.http.api.strategy;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.yx.basic.common.Global;
import com.yx.basic.model.http.api.strategy.response.ColumnResponse;
import com.yx.basic.model.http.api.strategy.response.ReturnRateResponse;
import com.yx.basic.model.http.api.strategy.response.StrategyCache;
import com.yx.basic.model.http.api.strategy.response.StrategyCarouselResponse;
import com.yx.basic.model.http.api.strategy.response.StrategyHomeResponse;
import com.yx.basic.model.http.api.strategy.response.StrategySubscribeResponse;
import com.yx.basic.model.http.engine.base.BaseLoader;
import com.yx.basic.model.http.engine.base.BaseResponse;
import com.yx.basic.model.http.engine.base.RxSchedulers;
import com.yx.basic.utils.FileUtils;
import com.yx.basic.utils.log.YXLog;

import io.reactivex.rxjava3.core.Observable;

import java.io.File;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public class StrategyLoader extends BaseLoader<StrategyLoader.StrategyServices> {

    private static final String TAG = "StrategyLoader";

    /**
     * The only cache file this loader uses, shared by the reader and the writer in
     * listStrategyHomeV4.
     */
    public static final String CACHE_STRATEGY = "CACHE_STRATEGY.json";

    /**
     * Resolved once per loader instance from Global.CACHE_DIR at construction time.
     */
    private String mStrategyCachePath = Global.CACHE_DIR + File.separator + CACHE_STRATEGY;

    /**
     * 读取本地缓存的策略数据，无缓存或解析失败时返回 null
     */
    private <T extends StrategyCache> T listStrategyCache(Class<T> tClass) {
        T result = null;
        try {
            // Reading and parsing sit inside one try, so an I/O failure or malformed JSON is
            // logged and yields null rather than throwing.
            String cacheJson = FileUtils.readStringFromFile(mStrategyCachePath);
            if (TextUtils.isEmpty(cacheJson)) {
                return null;
            }
            Gson gson = new Gson();
            // The file holds whatever listStrategyHomeV4 last wrote, so parsing it into a
            // different class than StrategyHomeResponse may map few or no fields.
            result = gson.fromJson(cacheJson, tClass);
        } catch (Exception e) {
            YXLog.e(TAG, e);
        }
        return result;
    }

    public Observable<BaseResponse<ColumnResponse>> getColumnList() {
        return observe(mBaseServices.getColumnList());
    }

    public Observable<BaseResponse<StrategySubscribeResponse>> getSubscribeStrategy() {
        return observe(mBaseServices.getSubscribeStrategy());
    }

    /**
     * The paperTrade argument is sent as the user_auth query parameter.
     */
    public Observable<BaseResponse<StrategyCarouselResponse>> listStrategyCarousel(int paperTrade) {
        return observe(mBaseServices.listStrategyCarousel(paperTrade));
    }

    public Observable<BaseResponse<ReturnRateResponse>> getReturnRatelist(int strategyId, int strategyType) {
        // Always requests 50 return-rate points through point_count; callers only choose strategy
        // id and type.
        return observe(mBaseServices.getReturnRatelist(strategyId, strategyType, 50));
    }

    public Observable<BaseResponse<StrategyHomeResponse>> listStrategyHomeV4(int paperTrade) {
        // Order matters. doOnNext saves fresh data before map can swap in the cache, so a failure
        // never overwrites the file. onErrorReturn only covers thrown errors; non-success
        // responses reach map. io_main is applied last, and this chain does not go through
        // observe.
        return mBaseServices.listStrategyHomeV4(paperTrade).doOnNext(response -> {
            if (response.isSuccess()) {
                Gson gson = new Gson();
                String json = gson.toJson(response.getData());
                // Only the data part is written, not the code or wrapper, which is why the
                // fallback paths build the response around the parsed data.
                FileUtils.writeStringToFile(json, mStrategyCachePath);
            }
        }).map(response -> {
            // A non-success response with no usable cache passes through unchanged, keeping the
            // server's code and data.
            if (!response.isSuccess()) {
                StrategyHomeResponse cache = listStrategyCache(StrategyHomeResponse.class);
                if (cache != null) {
                    cache.setFromCache(true);
                    // Code 0 is set together with the cached data, the same value the error path
                    // uses when it has a cache.
                    response.setCode(0);
                    response.setData(cache);
                }
            }
            return response;
        }).onErrorReturn(e -> {
            StrategyHomeResponse cache = listStrategyCache(StrategyHomeResponse.class);
            // A raw BaseResponse is built because the original response is not available inside
            // onErrorReturn.
            BaseResponse result = new BaseResponse();
            if (cache != null) {
                cache.setFromCache(true);
                result.setCode(0);
                result.setData(cache);
            } else {
                // With no cache, the result carries code -1 and no data, so subscribers receive a
                // value instead of an error.
                result.setCode(-1);
            }
            return result;
        }).compose(RxSchedulers.io_main());
    }

    public Observable<BaseResponse<Boolean>> hasFinancePlan() {
        return observe(mBaseServices.hasFinancePlan());
    }

    public Observable<BaseResponse<Object>> mergeSubscribeStrategy(String id) {
        // Wraps the id as from_uid so the POST sends it as a JSON body.
        MergeStrategyReq req = new MergeStrategyReq();
        req.setfUid(id);
        return observe(mBaseServices.mergeSubscribeStrategy(req));
    }

    /**
     * Every endpoint sends the header "Domain-Name: quote_info_center". All six GET calls declare
     * a form-urlencoded Content-Type. Only mergeSubscribeStrategy posts a JSON body.
     */
    interface StrategyServices {
        /**
         * 获取栏目列表
         */
        @Headers({"Content-Type: application/x-www-form-urlencoded", "Domain-Name: quote_info_center"})
        @GET("/news-strategyserver/api/v3/query/columnlist")
        Observable<BaseResponse<ColumnResponse>> getColumnList();

        /**
         * 用户订阅策略列表
         */
        @Headers({"Content-Type: application/x-www-form-urlencoded", "Domain-Name: quote_info_center"})
        @GET("/news-strategyserver/api/v3/query/mysubscribe")
        Observable<BaseResponse<StrategySubscribeResponse>> getSubscribeStrategy();

        /**
         * 获取策略 Banner
         */
        @Headers({"Content-Type: application/x-www-form-urlencoded", "Domain-Name: quote_info_center"})
        @GET("/news-strategyserver/api/v1/query/carousel")
        Observable<BaseResponse<StrategyCarouselResponse>> listStrategyCarousel(@Query("user_auth") int userAuth);

        /**
         * 获取策略广场
         */
        @Headers({"Content-Type: application/x-www-form-urlencoded", "Domain-Name: quote_info_center"})
        @GET("/zt-strategy-apiserver/api/v1/home/homepage_unite")
        Observable<BaseResponse<StrategyHomeResponse>> listStrategyHomeV4(@Query("user_auth") int userAuth);

        /**
         * 获取策略收益点列表
         */
        @Headers({"Content-Type: application/x-www-form-urlencoded", "Domain-Name: quote_info_center"})
        @GET("/zt-strategy-apiserver/api/v1/comm/returnratelist")
        Observable<BaseResponse<ReturnRateResponse>> getReturnRatelist(@Query("strategy_id") int strategyId, @Query("strategy_type") int strategyType, @Query("point_count") int count);

        /**
         * 是否有投资方案
         */
        @Headers({"Content-Type: application/x-www-form-urlencoded", "Domain-Name: quote_info_center"})
        @GET("/zt-strategy-apiserver/api/v1/personal-finance/has-finance-plan")
        Observable<BaseResponse<Boolean>> hasFinancePlan();

        /**
         * 合并订阅数据
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @POST("/zt-strategy-apiserver/api/v1/comm/merge-subscribe")
        Observable<BaseResponse<Object>> mergeSubscribeStrategy(@Body MergeStrategyReq req);

    }


}
