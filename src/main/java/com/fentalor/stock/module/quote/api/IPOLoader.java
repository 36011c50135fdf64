/*
 * Wraps the remote IPO and ECM subscription endpoints as RxJava Observables for the quote module.
 * Each public method of IPOLoader turns its arguments into a request and calls the matching
 * IPOService method through the inherited mBaseServices. It then passes the resulting Observable
 * to the inherited observe and returns what observe gives back. Most methods build the JSON body
 * by hand: they fill a HashMap, serialize it with a new Gson instance and wrap it in an OkHttp
 * RequestBody typed as UTF-8 JSON. A few pass typed request objects, query parameters or no input
 * at all. IPOService holds only Retrofit annotations, so the path, HTTP verb and Domain-Name
 * header of every call are declared there.
 */
package com.fentalor.stock.module.quote.api;

import android.text.TextUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import com.google.gson.Gson;
import com.fentalor.stock.bean.market.IpoMarketCount;
import com.fentalor.stock.module.quote.api.bean.ApplyIpoResult;
import com.fentalor.stock.module.quote.api.bean.CancelEcmResult;
import com.fentalor.stock.module.quote.api.bean.CaptitalAccountInfo;
import com.fentalor.stock.module.quote.api.bean.ECMRecordInfo;
import com.fentalor.stock.module.quote.api.bean.EcmInfo;
import com.fentalor.stock.module.quote.api.bean.EcmRewardBean;
import com.fentalor.stock.module.quote.api.bean.IPO;
import com.fentalor.stock.module.quote.api.bean.IpoInfo;
import com.fentalor.stock.module.quote.api.bean.IpoRecordInfo;
import com.fentalor.stock.module.quote.api.bean.ModifyIpoResult;
import com.fentalor.stock.module.quote.api.request.AddFocusCoundRequestBody;
import com.fentalor.stock.module.quote.api.request.ECMConfigListRequest;
import com.fentalor.stock.module.quote.api.request.GroupBuyRequest;
import com.fentalor.stock.module.quote.api.request.IPOListRequest;
import com.fentalor.stock.module.quote.api.response.BannerResponse;
import com.fentalor.stock.module.quote.api.response.ECMConfigListResponse;
import com.fentalor.stock.module.quote.api.response.EcmApplyResponse;
import com.fentalor.stock.module.quote.api.response.EcmRecordListResponse;
import com.fentalor.stock.module.quote.api.response.ExitEcmResponse;
import com.fentalor.stock.module.quote.api.response.GroupBuyResponse;
import com.fentalor.stock.module.quote.api.response.HkStockNewsResponse;
import com.fentalor.stock.module.quote.api.response.IPOConfigListResponse;
import com.fentalor.stock.module.quote.api.response.IPOListResponse;
import com.fentalor.stock.module.quote.api.response.IPOStatisticsResponse;
import com.fentalor.stock.module.quote.api.response.IpoGreyResponse;
import com.fentalor.stock.module.quote.api.response.NewStockCommentsResponse;
import com.fentalor.stock.module.quote.api.response.NewStockRecommendResponse;
import com.fentalor.stock.module.quote.api.response.SubIPOListResponse;
import com.fentalor.stock.module.quote.api.response.SubscribeRecordListResponse;
import com.fentalor.stock.module.quote.api.response.WaitingIPOListResponse;
import com.fentalor.stock.module.trade.api.response.ConfigListResponse;
import com.yx.basic.model.http.api.ipo.response.IpoDelivered;
import com.yx.basic.model.http.engine.base.BaseLoader;
import com.yx.basic.model.http.engine.base.BaseResponse;
import com.yx.basic.model.privera.api.response.IPOCenterResponse;

import io.reactivex.rxjava3.core.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Holds no fields of its own; BaseLoader is parameterised with IPOService, which is the type
 * mBaseServices is used as here. A new endpoint must therefore be declared in IPOService before a
 * loader method can call it.
 */
public class IPOLoader extends BaseLoader<IPOLoader.IPOService> {
    public Observable<BaseResponse<IpoMarketCount>> queryIpoTodayCount(){
        return observe(mBaseServices.queryIpoTodayCount(new Object()));
    }

    /**
     * Sends a POST with no body and no parameters, so the only inputs are the path and the two
     * headers on the service method.
     */
    public Observable<BaseResponse<IpoGreyResponse>> queryIpoGrey(){
        return observe(mBaseServices.queryIpoGrey());

    }

    /**
     * Passes the typed IPOListRequest straight to Retrofit as the body, so the request object's
     * fields, not a hand-built map, define the JSON. getSubIpoList and getWaitingIpoList post to
     * this same path and differ only in the body they send and the response type.
     */
    public Observable<BaseResponse<List<IPO>>> getIPOList(IPOListRequest requestBody) {
        return observe(mBaseServices.getIPOList(requestBody));
    }

    public Observable<BaseResponse<IPOConfigListResponse>> getIPOConfigList() {
        return observe(mBaseServices.getIPOConfigList());
    }

    /**
     * Wraps a single applyId in a JSON object, so an applyId of "A1" is sent as {"applyId":"A1"}.
     */
    public Observable<BaseResponse<ECMRecordInfo>> getEcmRecordInfo(String applyId) {
        Map<String, String> params = new HashMap<>();
        params.put("applyId", applyId);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(params));
        return observe(mBaseServices.getEcmRecordInfo(requestBody));
    }

    /**
     * Serializes the caller's map unchanged. The loader adds no keys and checks none, so the
     * caller decides every field the ipo-list v2 endpoint receives.
     */
    public Observable<BaseResponse<IpoRecordInfo>> getIPORecordInfo(Map<String, String> paramsMap) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(paramsMap));
        return observe(mBaseServices.getIPORecordInfo(requestBody));
    }

    /**
     * Uses the same one-key body pattern as getEcmRecordInfo, keyed by ipoId instead of applyId.
     */
    public Observable<BaseResponse<EcmInfo>> getEcmOrderInfo(String ipoId) {
        Map<String, String> params = new HashMap<>();
        params.put("ipoId", ipoId);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(params));
        return observe(mBaseServices.getEcmOrderInfo(requestBody));
    }


    /**
     * The int exchangeType is turned into text before serialization, so 1 is sent as
     * {"exchangeType":"1"}, with the JSON carrying a quoted string rather than a number.
     */
    public Observable<BaseResponse<IPOListResponse>> getTopIpoList(int exchangeType) {
        Map<String, String> params = new HashMap<>();
        params.put("exchangeType", exchangeType + "");
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(params));
        return observe(mBaseServices.getTopIpoList(requestBody));
    }

    /**
     * Marked deprecated; queryIpoTodayCount reaches a different count endpoint. This method posts
     * with no body to the jy-ipo-server v2 count path.
     */
    @Deprecated
    public Observable<BaseResponse<IPOStatisticsResponse>> getIpoTodayCount() {
        return observe(mBaseServices.getIpoTodayCount());
    }

    /**
     * Sends exchangeType as a URL query parameter on a POST with no body. getTopIpoList and
     * getEcmExist instead put the same value in a JSON body.
     */
    public Observable<BaseResponse<IPOCenterResponse>> queryIPOCenter(int exchangeType){
        return observe(mBaseServices.queryIPOCenter(exchangeType));
    }

    /**
     * Issues a GET under the quote_info_center domain header, with market added as the only query
     * parameter.
     */
    public Observable<BaseResponse<List<IpoDelivered>>> getDeliveredList(String market) {
        return observe(mBaseServices.getDeliveredList(market));
    }

    /**
     * Builds the same one-key body as getTopIpoList, with the exchange type as a quoted string.
     */
    public Observable<BaseResponse<ExitEcmResponse>> getEcmExist(int exchangeType) {
        Map<String, String> params = new HashMap<>();
        params.put("exchangeType", exchangeType + "");
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(params));
        return observe(mBaseServices.getEcmExist(requestBody));
    }

    /**
     * ecm apply
     *
     * @param applyAmount ECM buy amount
     */
    public Observable<BaseResponse<EcmApplyResponse>> postEcmApply(String applyAmount, String applyQuantity, String ecmId, String custSignature, String applyType, boolean inputPwd, int subscripSelect) {
        // Every value in this map is a string: an inputPwd of true becomes "true" and a
        // subscripSelect of 2 becomes "2" through string concatenation.
        Map<String, String> params = new HashMap<>();
        params.put("applyAmount", applyAmount);
        params.put("applyQuantity", applyQuantity);
        params.put("applyType", applyType);
        params.put("custSignature", custSignature);
        params.put("ecmId", ecmId);
        params.put("inputPwd", inputPwd + "");
        // prepayRate is fixed at "1" for every apply, and no parameter of this method can change
        // it.
        params.put("prepayRate", "1");
        params.put("subscripSelect", subscripSelect + "");
        // HashMap keeps no insertion order, so fields may appear in the JSON in any order. Because
        // each field is named, the object the server reads does not depend on that order.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(params));
        return observe(mBaseServices.postEcmApply(requestBody));
    }

    /**
     * Sends a one-key body with applyId to the ecm-cancel path. The result type is the same one
     * postEcmModify returns.
     */
    public Observable<BaseResponse<CancelEcmResult>> postCancelEcm(String applyId) {
        Map<String, String> params = new HashMap<>();
        params.put("applyId", applyId);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(params));
        return observe(mBaseServices.postCancelEcm(requestBody));
    }

    /**
     * Sends the same fields as postEcmApply, except that applyId replaces ecmId and applyType is
     * not sent. prepayRate is again fixed at "1".
     */
    public Observable<BaseResponse<CancelEcmResult>> postEcmModify(String applyId, String applyAmount, String applyQuantity, String custSignature, boolean inputPwd, int subscripSelect) {
        Map<String, String> params = new HashMap<>();
        params.put("applyId", applyId);
        params.put("applyAmount", applyAmount);
        params.put("applyQuantity", applyQuantity);
        params.put("custSignature", custSignature);
        params.put("inputPwd", inputPwd + "");
        params.put("prepayRate", "1");
        params.put("subscripSelect", subscripSelect + "");
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(params));
        return observe(mBaseServices.postEcmModify(requestBody));
    }

    /**
     * applyAmount is a double, so concatenation goes through Double.toString. 5000.0 is sent as
     * "5000.0", but 12000000.0 is sent as "1.2E7", because Double.toString switches to scientific
     * notation from ten million upward.
     */
    public Observable<BaseResponse<EcmRewardBean>> getEcmReward(double applyAmount, int moneyType, String stockCode) {
        Map<String, String> params = new HashMap<>();
        params.put("applyAmount", applyAmount + "");
        params.put("moneyType", moneyType + "");
        params.put("stockCode", stockCode);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(params));
        return observe(mBaseServices.getEcmReward(requestBody));
    }

    /**
     * Passes the caller's map through unchanged to the iporecord-list v2 path; which records come
     * back depends entirely on the keys the caller supplies.
     */
    public Observable<BaseResponse<SubscribeRecordListResponse>> getIPORecordList(Map<String, String> paramsMap) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(paramsMap));
        return observe(mBaseServices.getIPORecordList(requestBody));
    }


    /**
     * Posts to the same ipo-list path as getIPOList but parses the reply as SubIPOListResponse.
     * The list returned depends on the keys the caller puts in the map.
     */
    public Observable<BaseResponse<SubIPOListResponse>> getSubIpoList(Map<String, String> paramsMap) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(paramsMap));
        return observe(mBaseServices.getSubIpoList(requestBody));
    }

    /**
     * Uses the same path and pass-through map as getSubIpoList, but Retrofit parses the reply into
     * WaitingIPOListResponse instead.
     */
    public Observable<BaseResponse<WaitingIPOListResponse>> getWaitingIpoList(Map<String, String> paramsMap) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(paramsMap));
        return observe(mBaseServices.getWaitingIpoList(requestBody));
    }

    /**
     * pageNum and pageSize are sent as strings, so page 1 with 20 rows goes out as
     * "pageNum":"1","pageSize":"20". orderDirection is fixed at "0" and cannot be set by the
     * caller.
     */
    public Observable<BaseResponse<EcmRecordListResponse>> getEcmRecordList(int pageNum, int pageSize) {
        Map<String, String> params = new HashMap<>();
        params.put("pageNum", pageNum + "");
        params.put("pageSize", pageSize + "");
        params.put("orderDirection", "0");
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(params));
        return observe(mBaseServices.getEcmRecordList(requestBody));
    }

    /**
     * Issues a GET with no parameters under the quote_info_center header.
     */
    public Observable<BaseResponse<NewStockRecommendResponse>> getNewStockRecommend() {
        return observe(mBaseServices.getNewStockRecommend());
    }

    /**
     * All four values become query parameters of a GET, and pageSize and lang are sent as their
     * decimal text.
     */
    public Observable<BaseResponse<HkStockNewsResponse>> getNewsList(String stock, String lastTime, int pageSize, int lang) {
        // an empty lastTime requests from the start
        String queryLastTime = TextUtils.isEmpty(lastTime) ? "0" : lastTime;
        // TextUtils.isEmpty is true for null as well as "", so both reach the server as
        // lastTime=0. Any other value, including a string of spaces, is sent unchanged.
        return observe(mBaseServices.getNewsList(stock, queryLastTime, pageSize, lang));
    }

    /**
     * stockIds is sent exactly as given as the single stock_ids query parameter; nothing here
     * splits, joins or checks it.
     */
    public Observable<BaseResponse<NewStockCommentsResponse>> queryNewStockComments(String stockIds) {
        return observe(mBaseServices.queryNewStockComments(stockIds));
    }

    /**
     * show_page is passed unchanged as the query parameter of the same name, through the service
     * method getNewStockBanner.
     */
    public Observable<BaseResponse<BannerResponse>> getBanner(int show_page) {
        return observe(mBaseServices.getNewStockBanner(show_page));
    }

    /**
     * Passes the typed request straight to Retrofit as the body, as getIPOList does, with no Gson
     * step in the loader.
     */
    public Observable<BaseResponse<ECMConfigListResponse>> getECMConfigList(ECMConfigListRequest request) {
        return observe(mBaseServices.getECMConfigList(request));
    }


    /**
     * Returns the raw BaseResponse with no payload type, so subscribers can read only what
     * BaseResponse itself declares.
     */
    public Observable<BaseResponse> addFocusedCount(AddFocusCoundRequestBody requestBody) {

        return observe(mBaseServices.addFocusedCount(requestBody));
    }

    /**
     * Serializes the caller's map unchanged and posts it to the intel-trade ipo-info path.
     */
    public Observable<BaseResponse<IpoInfo>> getIPOInfo(Map<String, String> paramsMap) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(paramsMap));
        return observe(mBaseServices.getIPOInfo(requestBody));
    }

    /**
     * The map's value type is List<String>, so serviceIdList becomes a JSON array: ["a","b"] is
     * sent as {"serviceIdList":["a","b"]}, unlike the string-only maps elsewhere in this class.
     */
    public Observable<BaseResponse<ConfigListResponse>> getSystemConfigList(List<String> serviceIds) {
        Map<String, List<String>> params = new HashMap<>();
        params.put("serviceIdList", serviceIds);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(params));
        return observe(mBaseServices.getSystemConfigList(requestBody));
    }

    /**
     * Passes the caller's map through unchanged, so every apply field and its format are set by
     * the caller.
     */
    public Observable<BaseResponse<ApplyIpoResult>> applyIpo(Map<String, String> paramsMap) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(paramsMap));
        return observe(mBaseServices.applyIpo(requestBody));
    }

    /**
     * actionType and applyQuantity become quoted strings, so an applyQuantity of 500 is sent as
     * "500".
     */
    public Observable<BaseResponse<ModifyIpoResult>> modifyIpo(int actionType, String applyId, int applyQuantity, String cash) {
        Map<String, String> params = new HashMap<>();
        params.put("actionType", actionType + "");
        params.put("applyId", applyId);
        params.put("applyQuantity", applyQuantity + "");
        // cash is added only when non-empty, so a null or "" value leaves the key out of the JSON
        // entirely rather than sending an empty value.
        if (!TextUtils.isEmpty(cash)) {
            params.put("cash", cash);
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(params));
        return observe(mBaseServices.modifyIpo(requestBody));
    }

    /**
     * Serializes the caller's map unchanged and posts it to the stock-capital-server account info
     * path.
     */
    public Observable<BaseResponse<CaptitalAccountInfo>> fetchCapitalAccountInfo(Map<String, String> paramsMap) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(paramsMap));
        return observe(mBaseServices.fetchCapitalAccountInfo(requestBody));
    }

    /**
     * Passes the typed GroupBuyRequest straight to Retrofit as the body of a POST on the
     * quote_info_center header.
     */
    public Observable<BaseResponse<GroupBuyResponse>> queryGroupBuyInfo(GroupBuyRequest groupBuyRequest) {
        return observe(mBaseServices.queryGroupBuyInfo(groupBuyRequest));
    }

    /**
     * IpoService interface
     */
    interface IPOService {


        /**
         * The Domain-Name header groups the endpoints. trade_center_inner appears only on the
         * system config call. quote_info_center is used by the quotes, news, discussion, banner
         * and group calls. Every other method uses trade_center. The JSON Content-Type header is
         * declared on every method, including the GET ones.
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @POST("/intel-trade/api/query-ipo-grey/v1")
        Observable<BaseResponse<IpoGreyResponse>> queryIpoGrey();


        /**
         * getSubIpoList and getWaitingIpoList below post to this same path. The three differ only
         * in the body type and in the response type Retrofit parses into.
         */
        @POST("/intel-trade/api/ipo-list/v1")
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        Observable<BaseResponse<List<IPO>>> getIPOList(@Body IPOListRequest requestBody);


        /**
         * Carries the only trade_center_inner header in this interface, and it is called by
         * getSystemConfigList.
         */
        @POST("/config-manager/api/get-app-system/v1")
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center_inner"})
        Observable<BaseResponse<ConfigListResponse>> getSystemConfigList(@Body RequestBody requestBody);

        //新股详情
        @POST("/intel-trade/api/ipo-info/v1")
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        Observable<BaseResponse<IpoInfo>> getIPOInfo(@Body RequestBody requestBody);


        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @POST("/jy-ipo-server/api/ecm-detail/v1")
        Observable<BaseResponse<ECMRecordInfo>> getEcmRecordInfo(@Body RequestBody requestBody);


        //获取中签记录详情
        @POST("/jy-ipo-server/api/ipo-list/v2")
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        Observable<BaseResponse<IpoRecordInfo>> getIPORecordInfo(@Body RequestBody requestBody);


        @POST("/jy-ipo-server/api/ecm-order-info/v1")
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        Observable<BaseResponse<EcmInfo>> getEcmOrderInfo(@Body RequestBody requestBody);


        @POST("/jy-ipo-server/api/top-ipo-list/v2")
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        Observable<BaseResponse<IPOListResponse>> getTopIpoList(@Body RequestBody requestBody);


        /**
         * Belongs to the same count path family as queryIPOCenter below (v2 here, v3 there), but
         * this one takes no parameters at all.
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @POST("/jy-ipo-server/api/ipo-todycount/v2")
        Observable<BaseResponse<IPOStatisticsResponse>> getIpoTodayCount();


        @POST("/intel-trade/api/ipo-todaycount/v1")
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        Observable<BaseResponse<IpoMarketCount>> queryIpoTodayCount(@Body Object body);


        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @POST("/jy-ipo-server/api/ipo-todycount/v3")
        Observable<BaseResponse<IPOCenterResponse>> queryIPOCenter(@Query("exchangeType") int exchangeType);


        /**
         * Issues a GET on the quotes basic service, with market as the only query parameter.
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @GET("/quotes-basic-service/api/v1/ipo/ready-offering-list")
        Observable<BaseResponse<List<IpoDelivered>>> getDeliveredList(@Query("market") String market);


        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @POST("/jy-ipo-server/api/exist-ecm/v1")
        Observable<BaseResponse<ExitEcmResponse>> getEcmExist(@Body RequestBody requestBody);


        @POST("/jy-ipo-server/api/ecm-cancel/v1")
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        Observable<BaseResponse<CancelEcmResult>> postCancelEcm(@Body RequestBody reuestBody);


        @POST("/jy-ipo-server/api/ecm-apply/v1")
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        Observable<BaseResponse<EcmApplyResponse>> postEcmApply(@Body RequestBody reuestBody);

        @POST("/jy-ipo-server/api/ecm-modify/v1")
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        Observable<BaseResponse<CancelEcmResult>> postEcmModify(@Body RequestBody reuestBody);


        @POST("customer-relationship-server/api/ecm-compensation-reward/v1")
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        Observable<BaseResponse<EcmRewardBean>> getEcmReward(@Body RequestBody reuestBody);


        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @POST("/jy-ipo-server/api/iporecord-list/v2")
        Observable<BaseResponse<SubscribeRecordListResponse>> getIPORecordList(@Body RequestBody requestBody);

        /**
         * Shares this path with getIPOList and getWaitingIpoList; only the response type differs.
         */
        @POST("/intel-trade/api/ipo-list/v1")
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        Observable<BaseResponse<SubIPOListResponse>> getSubIpoList(@Body RequestBody requestBody);

        @POST("/intel-trade/api/ipo-list/v1")
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        Observable<BaseResponse<WaitingIPOListResponse>> getWaitingIpoList(@Body RequestBody requestBody);


        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @POST("/jy-ipo-server/api/ecm-record/v1")
        Observable<BaseResponse<EcmRecordListResponse>> getEcmRecordList(@Body RequestBody requestBody);


        @GET("/news-configserver/api/v1/query/recommend")
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        Observable<BaseResponse<NewStockRecommendResponse>> getNewStockRecommend();


        /**
         * lastTime is declared as a String, so the "0" default from getNewsList is sent as
         * lastTime=0 in the URL.
         */
        @GET("/news-relatedwithstock/api/v1/query/individualbylang")
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        Observable<BaseResponse<HkStockNewsResponse>> getNewsList(@Query("stock") String stock,
                @Query("lastTime") String lastTime, @Query("pageSize") int pageSize, @Query("lang") int lang);


        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @GET("/zt-stock-discussion-apiserver/api/v3/query-post-list")
        Observable<BaseResponse<NewStockCommentsResponse>> queryNewStockComments(@Query("stock_ids") String stockIds);


        @GET("/news-configserver/api/v1/query/banner_advertisement")
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        Observable<BaseResponse<BannerResponse>> getNewStockBanner(@Query("show_page") int show_page);

        /**
         * Takes the typed ECMConfigListRequest as the body, so the request class's fields define
         * the JSON sent.
         */
        @POST("/jy-ipo-server/api/ecm-config-list/v1")
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        Observable<BaseResponse<ECMConfigListResponse>> getECMConfigList(@Body ECMConfigListRequest requestBody);


        @POST("/jy-ipo-server/api/ipo-config-list/v1")
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        Observable<BaseResponse<IPOConfigListResponse>> getIPOConfigList();


        /**
         * Returns the raw BaseResponse with no payload type, matching addFocusedCount in the
         * loader.
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @POST("/jy-ipo-server/api/add-focus/v1")
        Observable<BaseResponse> addFocusedCount(@Body AddFocusCoundRequestBody requestBody);


        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @POST("/jy-ipo-server/api/apply-ipo/v1")
        Observable<BaseResponse<ApplyIpoResult>> applyIpo(@Body RequestBody reuestBody);


        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @POST("/jy-ipo-server/api/modify-ipo/v1")
        Observable<BaseResponse<ModifyIpoResult>> modifyIpo(@Body RequestBody reuestBody);


        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @POST("/stock-capital-server/api/hs-account-info/v1/")
        Observable<BaseResponse<CaptitalAccountInfo>> fetchCapitalAccountInfo(@Body RequestBody rquestBody);


        /**
         * The only POST under the quote_info_center header; its body is the typed GroupBuyRequest.
         */
        @POST("/zt-group-apiserver/api/v1/group/batchGet-user-group-info")
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        Observable<BaseResponse<GroupBuyResponse>> queryGroupBuyInfo(@Body GroupBuyRequest groupBuyRequest);
    }
}
