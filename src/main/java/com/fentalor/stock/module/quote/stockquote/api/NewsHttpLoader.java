/*
 * Reads stock news, company profile, financial statements, broker, short-selling, currency,
 * diagnosis and stock-alert data from remote HTTP services, and creates, updates and deletes stock
 * alert rules. NewsHttpService declares each endpoint as a Retrofit method that returns an RxJava
 * Observable of BaseResponse. NewsHttpLoader binds that interface as the type argument of
 * BaseLoader and exposes one public method per endpoint. Each public method calls the inherited
 * mBaseServices instance and passes the result through observe. Most endpoints send the
 * Domain-Name header value quote_info_center; the monthly-investment check alone sends
 * trade_center. A few wrappers reshape arguments before the call: they default an empty article
 * id, build a JSON body by hand, join a currency list, fix a page size, or unpack a Stock.
 */
package com.fentalor.stock.module.quote.stockquote.api;

import android.text.TextUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import com.google.gson.Gson;
import com.fentalor.stock.module.quote.api.response.GGTHoldChangeResponse;
import com.fentalor.stock.module.quote.api.response.GGTHoldRatioResponse;
import com.fentalor.stock.module.quote.api.response.SellingRatioResponse;
import com.fentalor.stock.module.quote.stockquote.api.bean.StockWiki;
import com.fentalor.stock.module.quote.stockquote.api.request.StockWarningRequestBody;
import com.fentalor.stock.module.quote.stockquote.api.response.BrokerReleaseListResponse;
import com.fentalor.stock.module.quote.stockquote.api.response.CurrencyRatioResponse;
import com.fentalor.stock.module.quote.stockquote.api.response.DiagnoseCountResponse;
import com.fentalor.stock.module.quote.stockquote.api.response.DiagnoseScoreResponse;
import com.fentalor.stock.module.quote.stockquote.api.response.EconomicHistoryResponse;
import com.fentalor.stock.module.quote.stockquote.api.response.EconomicResponse;
import com.fentalor.stock.module.quote.stockquote.api.response.EtfLearningResponse;
import com.fentalor.stock.module.quote.stockquote.api.response.FinanceCashResponse;
import com.fentalor.stock.module.quote.stockquote.api.response.FinanceCashTextResponse;
import com.fentalor.stock.module.quote.stockquote.api.response.FinanceIncomeResponse;
import com.fentalor.stock.module.quote.stockquote.api.response.FinanceIncomeTextResponse;
import com.fentalor.stock.module.quote.stockquote.api.response.FinanceIndicatorChartResponse;
import com.fentalor.stock.module.quote.stockquote.api.response.FinanceLatestQuarterResponse;
import com.fentalor.stock.module.quote.stockquote.api.response.FinanceLiabilityResponse;
import com.fentalor.stock.module.quote.stockquote.api.response.FinanceLiabilityTextResponse;
import com.fentalor.stock.module.quote.stockquote.api.response.MainbusinessResponse;
import com.fentalor.stock.module.quote.stockquote.api.response.ProfileDetailResponse;
import com.fentalor.stock.module.quote.stockquote.api.response.StockDiagnoseResponse;
import com.fentalor.stock.module.quote.stockquote.api.response.StockNewsStickResponse;
import com.fentalor.stock.module.quote.stockquote.api.response.StockNoticeResponse;
import com.fentalor.stock.module.quote.stockquote.api.response.StockProfileResponse;
import com.fentalor.stock.module.quote.stockquote.api.response.ValuationResponse;
import com.fentalor.stock.module.quote.stockquote.api.response.StockWarrantListResponse;
import com.fentalor.stock.module.trade.api.response.IsMonthlyStockResponse;
import com.yx.basic.model.constant.CurrencyType;
import com.yx.basic.model.http.api.stock.remind.request.AddStockRemindRequestBody;
import com.yx.basic.model.http.api.stock.remind.request.DeleteNotifyRequest;
import com.yx.basic.model.http.api.stock.remind.request.ModifyStockRemindRequestBody;
import com.yx.basic.model.http.api.stock.remind.response.StockAllWarningResponse;
import com.yx.basic.model.http.api.stock.remind.response.StockWarningResponse;
import com.yx.basic.model.http.engine.base.BaseLoader;
import com.yx.basic.model.http.engine.base.BaseResponse;
import com.yx.basic.model.privera.api.response.CommodityResponse;
import com.yx.quote.domainmodel.model.Stock;

import io.reactivex.rxjava3.core.Observable;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The type argument ties BaseLoader to NewsHttpService, so mBaseServices in every method below is
 * an implementation of that interface. No method keeps state between calls; each one builds a
 * fresh Observable from its arguments.
 */
public class NewsHttpLoader extends BaseLoader<NewsHttpLoader.NewsHttpService> {

    //股票资讯，专业信息接口
    public interface NewsHttpService{

        /**
         * 获取全部股票预警列表
         */
        @GET( "/quotes-stock-alerts-front/api/v1/getall/rules")
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        Observable<BaseResponse<StockAllWarningResponse>> getWarningList();

        /**
         * Takes a typed DeleteNotifyRequest body, which Retrofit serializes, unlike
         * isMonthlyStock, which receives a body that is already encoded.
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @POST("/quotes-stock-alerts-front/api/v1/del/rules")
        Observable<BaseResponse<Object>> deleteWarning(@Body DeleteNotifyRequest request);

        /**
         * 查询投顾金股列表
         */
        @GET("/news-configserver/api/v1/query/broker_release_list")
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        Observable<BaseResponse<BrokerReleaseListResponse>> getBrokerReleaseList(@Query("version") int version);


        // 获取大宗商品列表
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @GET("/news-basicinfo/api/v1/commodity-list")
        Observable<BaseResponse<CommodityResponse>> getCommodityList();

        // 查询汇率，多个币种用英文逗号分隔
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @GET("/news-basicinfo/api/v1/currency")
        Observable<BaseResponse<CurrencyRatioResponse>> getCurrencyRatio(@Query("currencys")String currencys);

        // 查询经纪商历史数据
        @GET("/quotes-analysis-app/api/v1/broker/history")
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        Observable<BaseResponse<EconomicHistoryResponse>> getStockBrokerHistory(@Query("market") String market, @Query("symbol") String symbol, @Query("brokerCode") String brokerCode, @Query("nextPageRef")String nextPageRef, @Query("size")String pageSize, @Query("direction")String direction);

        // 查询经纪券商列表
        @GET("/quotes-analysis-app/api/v1/broker/list")
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        Observable<BaseResponse<EconomicResponse>> getStockBrokerList(@Query("market") String market, @Query("symbol") String symbol, @Query("type") int type);

        /** 获取关联挂牌证券代码，可以多个用逗号分隔*/
        @GET("/news-basicinfo/api/v1/hkwarrant")
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        Observable<BaseResponse<StockWarrantListResponse>> getWarrantProfile(@Query("stocks") String stockKey);

        /** 获取公司简介*/
        @GET("/news-basicinfo/api/v1/companyprofile")
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        Observable<BaseResponse<StockProfileResponse>> getStockProfile(@Query("stock") String stockKey);

        /** 获取公司详情 */
        @GET("/news-basicinfo/api/v1/stockdetail")
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        Observable<BaseResponse<ProfileDetailResponse>> getProfileDetail(@Query("stock") String stockKey);

        /** 获取公告信息*/
        @GET("/news-basicinfo/api/v1/announcementinfo")
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        Observable<BaseResponse<StockNoticeResponse>> getStockNotice(@Query("stock") String stock, @Query("type") int type, @Query("index") int index, @Query("num") int num);

        /** 获取股票关联资讯*/
        @GET("/news-relatedwithstock/api/v1/query/stick")
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        Observable<BaseResponse<StockNewsStickResponse>> getStockStickNews(@Query("stockKey") String stockKey, @Query("articleId") String articleId, @Query("pageSize") int pageSize);

        //获取小目标月定投 状态
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @POST("/stock-order-server/api/yg-stock-exit/v1")
        Observable<BaseResponse<IsMonthlyStockResponse>> isMonthlyStock(@Body RequestBody requestBody);

        //获取基本面
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @GET("/financial-service/api/v1/financeindicatorchart")
        Observable<BaseResponse<FinanceIndicatorChartResponse>> getStockIndicator(@Query("stock") String stockKey, @Query("quarter") String quarter);

        //基本面获取年报季报等时间标签
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @GET("/news-basicinfo/api/v1/financemaxparam")
        Observable<BaseResponse<FinanceLatestQuarterResponse>> getFinanceLatestQuarter(@Query("stock") String stockKey);

        //沽空比率
        @GET("quotes-analysis-app/api/v1/sellingratio")
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        Observable<BaseResponse<SellingRatioResponse>> getSellingRatio(@Query("market") String market, @Query("symbol") String symbol, @Query("nextPageRef") String nextPageRef, @Query("direction") String direction);

        //美股沽空比率
        @GET("quotes-analysis-app/api/v1/ussellingratio")
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        Observable<BaseResponse<SellingRatioResponse>> getUsSellingRatio(@Query("market") String market, @Query("symbol") String symbol, @Query("nextPageRef") String nextPageRef, @Query("direction") String direction);

        // 估值对比
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @GET("/quotes-basic-service/api/v1/value-data")
        Observable<BaseResponse<ValuationResponse>> getValuationData(@Query("market") String market, @Query("code") String code, @Query("item") String item);

        //获取用户股票订阅公式列表
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @GET("/quotes-stock-alerts-front/api/v1/get/rules")
        Observable<BaseResponse<StockWarningResponse>> getWarning(@Query("stockCode") String stockCode, @Query("stockMarket") String stockMarket);

        //个股公式预警
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @POST("/quotes-stock-alerts-front/api/v1/create/stockntfrule")
        Observable<BaseResponse<Object>> stockWarning(@Body StockWarningRequestBody stockWarningRequestBody);

        //个股预警-价格预警
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @POST("/quotes-stock-alerts-front/api/v1/create/stockntfrule")
        Observable<BaseResponse<Object>> stockPriceWarning(@Body AddStockRemindRequestBody stockWarningRequestBody);

        //个股预警-修改价格预警
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @POST("/quotes-stock-alerts-front/api/v1/update/stockntfrule")
        Observable<BaseResponse<Object>> stockPriceWarning(@Body ModifyStockRemindRequestBody stockWarningRequestBody);

        //个股预警-公式预警
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @POST("/quotes-stock-alerts-front/api/v1/create/stockformrule")
        Observable<BaseResponse<Object>> stockFormWarning(@Body AddStockRemindRequestBody stockWarningRequestBody);

        //个股预警-修改公式预警
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @POST("/quotes-stock-alerts-front/api/v1/update/stockformrule")
        Observable<BaseResponse<Object>> stockFormWarning(@Body ModifyStockRemindRequestBody stockWarningRequestBody);



        //获取etf查询tab
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @GET("quotes-basic-service/api/v1/etf-tab")
        Observable<BaseResponse<EtfLearningResponse>> getEtfLearning(@Query("market") String market, @Query("etf_code") String etf_code, @Query("etf_name") String etf_name);

        // 查询主营业务
        @GET("/financial-service/api/v2/main_business")
        @retrofit2.http.Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        Observable<BaseResponse<MainbusinessResponse>> queryMainBusiness(@Query("stock") String stockKey);

        // 获取港股通近两日持股占比,
        @GET("quotes-analysis-app/api/v1/hshkconnratio/change")
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        Observable<BaseResponse<GGTHoldChangeResponse>> getGGTRatioChange(@Query("market") String market, @Query("symbol") String stockCode);

        // 获取港股通持股占比明细，
        @GET("quotes-analysis-app/api/v1/hshkconnratio/list")
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        Observable<BaseResponse<GGTHoldRatioResponse>> getGGTHoldRatio(@Query("market") String market, @Query("symbol") String stockCode,@Query("nextPageRef")String nextPageRef,@Query("direction")String direction);

        /**
         * 点击获取智能诊断的分数
         */
        @GET("/news-stockdiagnosis/api/v1/query/diagnosescore-app")
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        Observable<BaseResponse<DiagnoseScoreResponse>> getStockDiagnoseScore(@Query("symbol") String symbol);


        /**
         * 平台累计诊断次数
         */
        @GET("/news-stockdiagnosis/api/v2/query/diagnosenumber")
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        Observable<BaseResponse<DiagnoseCountResponse>> getStockDiagnoseCount();

        /**
         * 查询最后一次智能诊断的信息
         */
        @GET("/news-stockdiagnosis/api/v1/query/diagnosescore")
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        Observable<BaseResponse<StockDiagnoseResponse>> getStockDiagnose(@Query("symbol") String symbol);

        /**
         * 获取股票wiki
         */
        @GET("/quotes-basic-service/api/v2/stock-wiki")
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        Observable<BaseResponse<StockWiki>> getStockWiki(@Query("unique_secu_code") String unique_secu_code);

        //获取资产负债表图表
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @GET("/financial-service/api/v2/balancesheetchart")
        Observable<BaseResponse<FinanceLiabilityResponse>> getStockLiability(@Query("stock") String stockKey, @Query("quarter") String quarter);

        //获取资产负债表图文
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @GET("/financial-service/api/v1/balancesheet")
        Observable<BaseResponse<FinanceLiabilityTextResponse>> getStockLiability(@Query("stock") String stockKey, @Query("quarter") String quarter, @Query("periodtype") String periodType);

        //获取利润表图表
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @GET("/financial-service/api/v2/incomestatementchart")
        Observable<BaseResponse<FinanceIncomeResponse>> getStockIncome(@Query("stock") String stockKey, @Query("quarter") String quarter);

        //获取利润表图文
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @GET("/financial-service/api/v1/incomestatement")
        Observable<BaseResponse<FinanceIncomeTextResponse>> getStockIncome(@Query("stock") String stockKey, @Query("quarter") String quarter, @Query("periodtype") String periodType);

        //获取现金流量表图表
        @GET("/financial-service/api/v2/cashflowchart")
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        Observable<BaseResponse<FinanceCashResponse>> getStockCash(@Query("stock") String stockKey, @Query("quarter") String quarter);

        //获取现金流量表图文
        @GET("/financial-service/api/v1/cashflow")
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        Observable<BaseResponse<FinanceCashTextResponse>> getStockCash(@Query("stock") String stockKey, @Query("quarter") String quarter, @Query("periodtype") String periodType);

    }


    /**
     * The wrapper takes no arguments; it forwards to getWarningList, which returns every alert
     * rule and is not filtered by stock.
     */
    public Observable<BaseResponse<StockAllWarningResponse>> getAllWarnings() {
        return observe(mBaseServices.getWarningList());
    }

    /**
     * Calls the broker_release_list endpoint and sends version as the "version" query. Despite the
     * similar name, it is unrelated to getStockBrokerList, which calls broker/list.
     */
    public Observable<BaseResponse<BrokerReleaseListResponse>> getBrokerList(int version) {
        return observe(mBaseServices.getBrokerReleaseList(version));
    }

    /**
     * Renames the camel-case argument to the snake-case query key unique_secu_code expected by the
     * stock-wiki endpoint.
     */
    public Observable<BaseResponse<StockWiki>> getStockWiki(String uniqueSecuCode) {
        return observe(mBaseServices.getStockWiki(uniqueSecuCode));
    }


    /**
     * Sends stockKey under the query key "stock".
     */
    public Observable<BaseResponse<StockProfileResponse>> getStockProfile(String stockKey) {
        return observe(mBaseServices.getStockProfile(stockKey));
    }

    /** 获取股票置顶资讯，文章id为空时传"0"*/
    public Observable<BaseResponse<StockNewsStickResponse>> getStockStickNews(String nkey, String articleId, int pageSize) {
        // TextUtils.isEmpty is true for both null and "", so either one becomes "0". For example,
        // null gives "0", "" gives "0", and "8812" is sent unchanged. The endpoint therefore never
        // receives an absent articleId.
        String search = TextUtils.isEmpty(articleId)?"0":articleId;
        return observe(mBaseServices.getStockStickNews(nkey, search, pageSize));
    }

    /**
     * 小目标定投
     *
     * @param market ：港股 hk 美股 us
     * @param stockCode ：股票代码
     */
    public Observable<BaseResponse<IsMonthlyStockResponse>> isMonthlyStock(String market, String stockCode) {
        // The two fields go into a map, and Gson turns the map into a flat JSON object such as
        // {"market":"hk","stockCode":"00700"}. The service method takes a raw RequestBody, not a
        // bean, so the JSON must be built here.
        Map<String, String> map = new HashMap<>();
        map.put("market", market);
        map.put("stockCode", stockCode);
        // Uses the OkHttp 3 form of RequestBody.create(MediaType, String). The media type matches
        // the Content-Type header declared on isMonthlyStock. A new Gson instance is created on
        // every call.
        RequestBody bodys = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
        // The only call in this loader whose endpoint declares the trade_center Domain-Name header
        // instead of quote_info_center.
        return observe(mBaseServices.isMonthlyStock(bodys));
    }


    /**
     * The stock key passed as nkey is sent as the "stock" query of the stockdetail endpoint.
     */
    public Observable<BaseResponse<ProfileDetailResponse>> getProfileDetail(String nkey) {
        return observe(mBaseServices.getProfileDetail(nkey));
    }

    /**
     * The arguments map by position: nkey goes to "stock", type to "type", start to "index" and
     * end to "num". The values are forwarded as given, with no arithmetic between start and end.
     */
    public Observable<BaseResponse<StockNoticeResponse>> getStockNotice(String nkey, int type, int start, int end) {
        return observe(mBaseServices.getStockNotice(nkey, type, start, end));
    }

    // 查询主营业务
    public Observable<BaseResponse<MainbusinessResponse>> queryMainBusiness(String nkey) {
        // Calls the v2 main_business path and sends nkey under the query key "stock".
        return observe(mBaseServices.queryMainBusiness(nkey));
    }

    // 获取两日港股通占比变化
    public Observable<BaseResponse<GGTHoldChangeResponse>> getGGTRatioChange(String market,String symbol) {
        // Sends market and symbol under their own names. The interface parameter is named
        // stockCode, but its query key is "symbol".
        return observe(mBaseServices.getGGTRatioChange(market,symbol));
    }
    //关联证券
    public Observable<BaseResponse<StockWarrantListResponse>> getWarrantProfile(String nkey) {
        // The value in nkey goes to the "stocks" query. The interface comment allows several codes
        // joined by commas, and this wrapper passes the string through without changing it.
        return observe(mBaseServices.getWarrantProfile(nkey));
    }
    // 获取港股通持股占比明细，
    public Observable<BaseResponse<GGTHoldRatioResponse>> getGGTHoldRatio(String market,String symbol,String nextPageRef,String direction) {
        // This is a paged list: nextPageRef and direction are passed through unchanged, so the
        // caller keeps the cursor returned by the previous page.
        return observe(mBaseServices.getGGTHoldRatio(market,symbol,nextPageRef,direction));
    }

    public Observable<BaseResponse<DiagnoseScoreResponse>> getStockDiagnoseScore(String symbol) {
        // Calls diagnosescore-app. getStockDiagnose calls the similar path diagnosescore, and the
        // two return different response types.
        return observe(mBaseServices.getStockDiagnoseScore(symbol));
    }

    public Observable<BaseResponse<DiagnoseCountResponse>> getStockDiagnoseCount() {
        // Takes no arguments and returns the platform-wide diagnosis count from the v2 path.
        return observe(mBaseServices.getStockDiagnoseCount());
    }

    public Observable<BaseResponse<StockDiagnoseResponse>> getStockDiagnose(String symbol) {
        // Calls the diagnosescore path with the same symbol query as getStockDiagnoseScore, but
        // the result is parsed as StockDiagnoseResponse.
        return observe(mBaseServices.getStockDiagnose(symbol));
    }

    public Observable<BaseResponse<CommodityResponse>> getCommodityList() {
        // Takes no arguments; forwards to the commodity-list endpoint.
        return observe(mBaseServices.getCommodityList());
    }

    // 查询美元和港元的汇率
    public Observable<BaseResponse<CurrencyRatioResponse>> getCurrencyRatio() {
        // Enum name() returns the constant's identifier, so the list is ["USD","HKD"] and the
        // overload below sends the query currencys=USD,HKD.
        return getCurrencyRatio(Arrays.asList(new String[]{CurrencyType.USD.name(), CurrencyType.HKD.name()}));
    }

    public Observable<BaseResponse<CurrencyRatioResponse>> getCurrencyRatio(List<String> currencyTypes) {
        // TextUtils.join puts "," between the elements. For example, ["USD","HKD"] becomes
        // "USD,HKD", a single element gets no comma, and an empty list sends "".
        return observe(mBaseServices.getCurrencyRatio(TextUtils.join(",", currencyTypes)));
    }

    /**
     * Asks the financemaxparam endpoint for one stock's report-period tags, sending stockKey as
     * "stock".
     */
    public Observable<BaseResponse<FinanceLatestQuarterResponse>> getFinanceLatestQuarter(String stockKey) {
        return observe(mBaseServices.getFinanceLatestQuarter(stockKey));
    }

    /**
     * The wrapper is named getFinanceIndicator but calls getStockIndicator. quarterParam is sent
     * as the "quarter" query of financeindicatorchart.
     */
    public Observable<BaseResponse<FinanceIndicatorChartResponse>> getFinanceIndicator(String stockKey,String quarterParam) {
        return observe(mBaseServices.getStockIndicator(stockKey,quarterParam));
    }

    public Observable<BaseResponse<FinanceLiabilityResponse>> getFinanceLiability(String stockKey,String quarterParam){
        // Both interface methods are named getStockLiability. The two-argument call resolves to
        // the v2 balancesheetchart endpoint, which returns FinanceLiabilityResponse.
        return observe(mBaseServices.getStockLiability(stockKey, quarterParam));
    }

    public Observable<BaseResponse<FinanceLiabilityTextResponse>> getFinanceLiability(String stockKey ,String quarterParam,String periodType)
    {
        // Adding periodType selects the three-argument overload, which calls the v1 balancesheet
        // endpoint and sends periodType as "periodtype".
        return observe(mBaseServices.getStockLiability(stockKey, quarterParam, periodType));
    }

    public Observable<BaseResponse<FinanceIncomeResponse>> getFinanceIncome(String stockKey,String quarterParam){
        // Two arguments select the v2 incomestatementchart endpoint, which returns
        // FinanceIncomeResponse.
        return observe(mBaseServices.getStockIncome(stockKey, quarterParam));
    }

    public Observable<BaseResponse<FinanceIncomeTextResponse>> getFinanceIncome(String stockKey ,String quarterParam,String periodType)
    {
        // Three arguments select the v1 incomestatement endpoint, which adds the "periodtype"
        // query.
        return observe(mBaseServices.getStockIncome(stockKey, quarterParam, periodType));
    }

    public Observable<BaseResponse<FinanceCashResponse>> getFinanceCash(String stockKey,String quarterParam){
        // Two arguments select the v2 cashflowchart endpoint, which returns FinanceCashResponse.
        return observe(mBaseServices.getStockCash(stockKey, quarterParam));
    }

    public Observable<BaseResponse<FinanceCashTextResponse>> getFinanceCash(String stockKey ,String quarterParam,String periodType)
    {
        // Three arguments select the v1 cashflow endpoint, which adds the "periodtype" query.
        return observe(mBaseServices.getStockCash(stockKey, quarterParam, periodType));
    }

    public Observable<BaseResponse<SellingRatioResponse>> getSellingRatio(String market, String symbol, String nextPageRef, String direction) {
        // Calls the sellingratio path. getUsSellingRatio below takes the same paging arguments and
        // the same response type, but calls ussellingratio, so the caller chooses the endpoint by
        // picking the method.
        return observe(mBaseServices.getSellingRatio(market,symbol,nextPageRef,direction));
    }

    public Observable<BaseResponse<SellingRatioResponse>> getUsSellingRatio(String market, String symbol, String nextPageRef, String direction) {
        // Calls the ussellingratio path and passes nextPageRef and direction through unchanged.
        return observe(mBaseServices.getUsSellingRatio(market,symbol,nextPageRef,direction));
    }

    public Observable<BaseResponse<EconomicResponse>> getStockBrokerList(String market, String symbol, int type) {
        // type is forwarded as an int query with no range check here.
        return observe(mBaseServices.getStockBrokerList(market,symbol,type));
    }

    public Observable<BaseResponse<EconomicHistoryResponse>> getStockBrokerHistory(String market, String symbol, String brokerCode, String nextPageRef, String direction) {
        // The page size is fixed at the string "60" for the "size" query, so every page asks for
        // 60 records. Only market, symbol, brokerCode, nextPageRef and direction come from the
        // caller.
        return observe(mBaseServices.getStockBrokerHistory(market,symbol,brokerCode,nextPageRef,"60",direction));
    }

    public Observable<BaseResponse<ValuationResponse>> getValuationData(String market,String symbol,String valuationType) {
        // The argument names differ from the query keys: symbol is sent as "code" and
        // valuationType as "item".
        return observe(mBaseServices.getValuationData(market,symbol,valuationType));
    }

    //查询股票预警列表
    public Observable<BaseResponse<StockWarningResponse>> getWarning(String stockCode, String stockMarket) {
        // Sends stockCode and stockMarket as queries of the get/rules path and returns the rules
        // for one stock only.
        return observe(mBaseServices.getWarning(stockCode,stockMarket));
    }

    public Observable<BaseResponse<Object>> stockWarning(StockWarningRequestBody stockWarningRequestBody) {
        // Posts StockWarningRequestBody to create/stockntfrule, the same path that
        // stockPriceWarning uses with an AddStockRemindRequestBody.
        return observe(mBaseServices.stockWarning(stockWarningRequestBody));
    }

    public Observable<BaseResponse<Object>> deleteWarning(DeleteNotifyRequest request) {
        // Forwards the DeleteNotifyRequest body to del/rules without changing it.
        return observe(mBaseServices.deleteWarning(request));
    }

    public Observable<BaseResponse<Object>> stockPriceWarning(AddStockRemindRequestBody stockWarningRequestBody) {
        // The Add body type selects the create/stockntfrule overload in the interface.
        return observe(mBaseServices.stockPriceWarning(stockWarningRequestBody));
    }

    public Observable<BaseResponse<Object>> stockPriceWarning(ModifyStockRemindRequestBody stockWarningRequestBody) {
        // The Modify body type selects the update/stockntfrule overload; the call resolves to a
        // different endpoint only because of the argument type.
        return observe(mBaseServices.stockPriceWarning(stockWarningRequestBody));
    }

    public Observable<BaseResponse<Object>> stockFormWarning(AddStockRemindRequestBody stockWarningRequestBody) {
        // The Add body type selects the create/stockformrule overload, for formula alerts.
        return observe(mBaseServices.stockFormWarning(stockWarningRequestBody));
    }

    public Observable<BaseResponse<Object>> stockFormWarning(ModifyStockRemindRequestBody stockWarningRequestBody) {
        // The Modify body type selects update/stockformrule. As with stockPriceWarning, the body
        // class decides whether a rule is created or updated.
        return observe(mBaseServices.stockFormWarning(stockWarningRequestBody));
    }
    //获取etf查询tab
    public Observable<BaseResponse<EtfLearningResponse>> getEtfLearning(Stock stock) {
        // Unpacks the Stock into market, id and name, sent as "market", "etf_code" and "etf_name".
        // A null stock throws NullPointerException before any request is built.
        return observe(mBaseServices.getEtfLearning(stock.getMarket(),stock.getId(),stock.getName()));
    }

}
