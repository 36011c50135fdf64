/*
 * Exposes A-share data endpoints as Observables: brief and chart financial statements,
 * announcements, company profile, dividend records and finance indicators. AshareHttpServices
 * declares the GET calls, and each public method passes its arguments through and wraps the call
 * with BaseLoader's observe. Every request sends the same JSON Content-Type and quote_info_center
 * Domain-Name headers. The one-argument chart and finance methods fix quarter to the string "4".
 * Their two-argument overloads let the caller choose it.
 */
package com.yx.basic.model.http.api.ashare;

import com.yx.basic.model.http.api.ashare.response.AShareFinanceCashListResponse;
import com.yx.basic.model.http.api.ashare.response.AShareFinanceIncomeListResponse;
import com.yx.basic.model.http.api.ashare.response.AShareFinanceLiabilityListResponse;
import com.yx.basic.model.http.api.ashare.response.AshareDividendResponse;
import com.yx.basic.model.http.api.ashare.response.AshareFinanceCashChartResponse;
import com.yx.basic.model.http.api.ashare.response.AshareFinanceIncomeChartResponse;
import com.yx.basic.model.http.api.ashare.response.AshareFinanceLiabilityChartResponse;
import com.yx.basic.model.http.api.ashare.response.AshareFinanceResponse;
import com.yx.basic.model.http.api.ashare.response.AshareNoticeResponse;
import com.yx.basic.model.http.api.ashare.response.AshareProfileResponse;
import com.yx.basic.model.http.engine.base.BaseLoader;
import com.yx.basic.model.http.engine.base.BaseResponse;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public class AshareHttpLoader extends BaseLoader<AshareHttpLoader.AshareHttpServices> {
    /**
     * Retrofit builds each URL from the annotations. For example, getStockCash("X", "4") requests
     * /financial-service/api/v1/a/cashflowchart?stock=X&quarter=4. Retrofit leaves out a query
     * parameter whose value is null.
     */
    interface AshareHttpServices {
        //简要分析 现金流量表
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @GET("/financial-service/api/v1/a/cashflowbrief")
        Observable<BaseResponse<AShareFinanceCashListResponse>> getFinanceCashList(
                @Query("stock") String stock,
                @Query("quarter") String quarter);

        //简要分析 利润表
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @GET("/financial-service/api/v1/a/incomestatementbrief")
        Observable<BaseResponse<AShareFinanceIncomeListResponse>> getFinanceIncomeList(
                @Query("stock") String stock,
                @Query("quarter") String quarter);

        //简要分析 资产负债表
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @GET("/financial-service/api/v1/a/balancesheetbrief")
        Observable<BaseResponse<AShareFinanceLiabilityListResponse>> getFinanceLiabilityList(
                @Query("stock") String stock,
                @Query("quarter") String quarter);

        //现金流量表
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @GET("/financial-service/api/v1/a/cashflowchart")
        Observable<BaseResponse<AshareFinanceCashChartResponse>> getStockCash(@Query("stock") String stock,
                                                                              @Query("quarter") String quarter);

        //利润表
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @GET("/financial-service/api/v1/a/incomestatementchart")
        Observable<BaseResponse<AshareFinanceIncomeChartResponse>> getStockIncome(@Query("stock") String stock,
                                                                                  @Query("quarter") String quarter);

        //资产负债表
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @GET("/financial-service/api/v1/a/balancesheetchart")
        Observable<BaseResponse<AshareFinanceLiabilityChartResponse>> getStockLiability(
                @Query("stock") String stock,
                @Query("quarter") String quarter);

        /**
         * 获取a股公告列表
         *
         * @param stock 股票标的symbol
         * @param type  公告类型
         * @param index 页码
         * @param num   每页条数
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @GET("/news-basicinfo/api/v1/a/announcement")
        Observable<BaseResponse<AshareNoticeResponse>> getStockNotice(
                @Query("stock") String stock,
                @Query("type") int type,
                @Query("index") int index,
                @Query("num") int num
        );

        /**
         * 获取a股公司简介
         *
         * @param stock 股票标的symbol
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @GET("/news-basicinfo/api/v1/a/companyprofile")
        Observable<BaseResponse<AshareProfileResponse>> getStockProfile(
                @Query("stock") String stock
        );

        //分红转送
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @GET("/news-basicinfo/api/v1/a/dividendrecord")
        Observable<BaseResponse<AshareDividendResponse>> getStockDividend(
                @Query("stock") String stock
        );

        //财务指标
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @GET("/news-basicinfo/api/v1/a/financeindicators")
        @Deprecated
        Observable<BaseResponse<AshareFinanceResponse>> getStockFinance(
                @Query("stock") String stock,
                @Query("quarter") String quarter
        );
    }

    @Deprecated
    public  Observable<BaseResponse<AshareFinanceResponse>> getStockFinance(String stock) {
        // Same request as getStockFinance(stock, "4").
        return observe(mBaseServices.getStockFinance(stock, "4"));
    }

    /**
     * Takes only the stock, with no quarter or paging.
     */
    public Observable<BaseResponse<AshareDividendResponse>> getStockDividend(String stock) {
        return observe(mBaseServices.getStockDividend(stock));
    }

    public Observable<BaseResponse<AshareNoticeResponse>> getStockNotice(String stock, int type, int index,
                                                                         int num) {
        // Paging values go to the server unchanged. Nothing here checks them for zero or negative
        // numbers.
        return observe(mBaseServices.getStockNotice(stock, type, index, num));
    }

    /**
     * Single-stock lookup with no other parameters.
     */
    public Observable<BaseResponse<AshareProfileResponse>> getStockProfile(String stock) {
        return observe(mBaseServices.getStockProfile(stock));
    }

    //现金流量表
    public Observable<BaseResponse<AshareFinanceCashChartResponse>> getFinanceCash(String stock) {
        // getFinanceCash(s) sends exactly what getFinanceCash(s, "4") sends.
        return observe(mBaseServices.getStockCash(stock, "4"));
    }
    public Observable<BaseResponse<AshareFinanceCashChartResponse>> getFinanceCash(String stock,String quarter) {
        // Sends quarter as given; a null quarter drops the parameter from the request.
        return observe(mBaseServices.getStockCash(stock,quarter));
    }

    //利润表
    public Observable<BaseResponse<AshareFinanceIncomeChartResponse>> getFinanceIncome(String stock) {
        // getFinanceIncome(s) sends exactly what getFinanceIncome(s, "4") sends.
        return observe(mBaseServices.getStockIncome(stock, "4"));

    }
    public Observable<BaseResponse<AshareFinanceIncomeChartResponse>> getFinanceIncome(String stock,String quarter) {
        // Sends quarter as given, through the same service call as the one-argument form.
        return observe(mBaseServices.getStockIncome(stock, quarter));

    }

    //资产负债表
    public Observable<BaseResponse<AshareFinanceLiabilityChartResponse>> getFinanceLiability(String stock) {
        // getFinanceLiability(s) sends exactly what getFinanceLiability(s, "4") sends.
        return observe(mBaseServices.getStockLiability(stock, "4"));
    }
    public Observable<BaseResponse<AshareFinanceLiabilityChartResponse>> getFinanceLiability(String stock,String quarter) {
        // Sends quarter as given, through the same service call as the one-argument form.
        return observe(mBaseServices.getStockLiability(stock, quarter));
    }

    //简要分析 现金流量表
    public Observable<BaseResponse<AShareFinanceCashListResponse>> getFinanceCashList(String stock,
                                                                                      String quarter) {
        // The brief statements have no one-argument form, so every caller must supply quarter.
        return observe(mBaseServices.getFinanceCashList(stock, quarter));
    }

    //简要分析 利润表
    public Observable<BaseResponse<AShareFinanceIncomeListResponse>> getFinanceIncomeList(String stock,
                                                                                          String quarter) {
        // Brief income statement; quarter is required and passed through unchanged.
        return observe(mBaseServices.getFinanceIncomeList(stock, quarter));
    }

    //简要分析 资产负债表
    public Observable<BaseResponse<AShareFinanceLiabilityListResponse>> getFinanceLiabilityList(String stock,
                                                                                                String quarter) {
        // Brief balance sheet; quarter is required and passed through unchanged.
        return observe(mBaseServices.getFinanceLiabilityList(stock, quarter));
    }

    public  Observable<BaseResponse<AshareFinanceResponse>> getStockFinance(String stock,String quarter) {
        return observe(mBaseServices.getStockFinance(stock, quarter));
    }
}
