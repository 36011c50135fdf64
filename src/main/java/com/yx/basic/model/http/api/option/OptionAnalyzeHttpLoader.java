/*
 * Wraps two option-analysis HTTP calls as RxJava Observables. Each public method passes its
 * arguments straight to the matching method of the Retrofit interface below and returns the result
 * wrapped by the inherited observe helper. The interface is the type argument given to BaseLoader,
 * and mBaseServices is not declared here, so it comes from that base class.
 */
package com.yx.basic.model.http.api.option;

import com.yx.basic.model.http.api.option.request.OptionProfitLossRequest;
import com.yx.basic.model.http.api.option.response.OptionCalculatorResp;
import com.yx.basic.model.http.api.option.response.OptionProfitLossResponse;
import com.yx.basic.model.http.engine.base.BaseLoader;
import com.yx.basic.model.http.engine.base.BaseResponse;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 期权分析HttpLoader
 *
 */
public class OptionAnalyzeHttpLoader extends BaseLoader<OptionAnalyzeHttpLoader.OptionAnalyzeService> {
    /**
     * 获取期权盈亏分析
     */
    public Observable<BaseResponse<OptionProfitLossResponse>> queryOptionProfitLoss(OptionProfitLossRequest param) {
        // The request object is sent as the body of a POST.
        return observe(mBaseServices.queryOptionProfitLoss(param));
    }

    /**
     * 请求期权计算器 加 param IV
     *
     * @param strikePrice         执行价格
     * @param spotPrice           标的证券的现价
     * @param impliedVolatility   隐含波动率
     * @param riskFreeInterestRat 无风险利率
     * @param callFlag            看涨期权标志
     * @param toExpireDays        剩余到期天数
     * @param americanStyle       是否支持美式期权
     */
    public Observable<BaseResponse<OptionCalculatorResp>> requestOptionCal(long strikePrice, long spotPrice, double impliedVolatility, double riskFreeInterestRat, boolean callFlag, long toExpireDays, boolean americanStyle) {
        // Arguments map one to one, in the same order, onto the query parameters of the GET below;
        // strikePrice and spotPrice go out as whole long values with no scaling done here.
        return observe(mBaseServices.requestOptionCal(strikePrice, spotPrice, impliedVolatility, riskFreeInterestRat, callFlag, toExpireDays, americanStyle));
    }

    /**
     * Retrofit interface whose annotations give each call its path, static headers and how each
     * argument is encoded.
     */
    public interface OptionAnalyzeService {

        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @POST("/quotes-analysis-app/api/v1/option/profitloss")
        Observable<BaseResponse<OptionProfitLossResponse>> queryOptionProfitLoss(@Body OptionProfitLossRequest param);

        /**
         * Each Query annotation adds its named parameter to the URL query string, so the quoted
         * names, not the Java parameter names, must match what the server reads.
         */
        @GET("/quotes-dataservice-app/api/v1/optioncalculator")
        @Headers({"Content-Type: application/x-www-form-urlencoded", "Domain-Name: quote_info_center"})
        Observable<BaseResponse<OptionCalculatorResp>> requestOptionCal(
                @Query("strike_price") long strike_price, // 执行价格
                @Query("spot_price") long spot_price, //标的证券的现价
                @Query("implied_volatility") double implied_volatility, //隐含波动率
                @Query("risk_free_interest_rate") double risk_free_interest_rate, //无风险利率
                @Query("call_flag") boolean call_flag, // 看涨期权标志
                @Query("to_expire_days") long to_expire_days, //剩余到期天数
                @Query("american_style") boolean american_style //是否支持美式期权
        );
    }
}
