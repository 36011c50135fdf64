/*
 * Turns each QuoteHttpLoader call into one POST through QuoteService. Each method chooses the call
 * name that fills the path and builds the body, either from a ready request object or from its
 * arguments via params. It then hands the expected data class to query, which asks the service for
 * the raw JsonObject and parses it with the shared Gson into a QuoteHttpResponse of that class.
 * The class keeps no state between calls; it uses only the service held in mBaseServices and the
 * Gson from GsonUtils. Several calls have two overloads, one taking a request object and one
 * taking loose arguments.
 */
package com.yx.basic.model.quote;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.yx.basic.model.http.engine.base.BaseLoader;
import com.yx.basic.utils.GsonUtils;
import com.yx.quote.conduct.http.QuoteHttpLoader;
import com.yx.quote.conduct.http.api.StockID;
import com.yx.quote.conduct.http.api.request.CryptosKLineRequest;
import com.yx.quote.conduct.http.api.request.CryptosMultiKLineRequest;
import com.yx.quote.conduct.http.api.request.CryptosRankRequest;
import com.yx.quote.conduct.http.api.request.CryptosRealtimeRequest;
import com.yx.quote.conduct.http.api.request.CryptosTickRequest;
import com.yx.quote.conduct.http.api.request.CryptosTimeSharingRequest;
import com.yx.quote.conduct.http.api.request.KlineOrderRequest;
import com.yx.quote.conduct.http.api.request.KlineOrderRequestV2;
import com.yx.quote.conduct.http.api.request.MultipleRankRequest;
import com.yx.quote.conduct.http.api.request.SignalCheckRequest;
import com.yx.quote.conduct.http.api.request.TickProRequest;
import com.yx.quote.conduct.http.api.response.CapFlowResponse;
import com.yx.quote.conduct.http.api.response.CapNetResponse;
import com.yx.quote.conduct.http.api.response.ChipDistributionResponse;
import com.yx.quote.conduct.http.api.response.CryptosKLineResponse;
import com.yx.quote.conduct.http.api.response.CryptosMultiKLineResponse;
import com.yx.quote.conduct.http.api.response.CryptosMultiTSResponse;
import com.yx.quote.conduct.http.api.response.CryptosRealtimeResponse;
import com.yx.quote.conduct.http.api.response.CryptosTickResponse;
import com.yx.quote.conduct.http.api.response.DealStaticsExchangeResponse;
import com.yx.quote.conduct.http.api.response.DealStaticsResponse;
import com.yx.quote.conduct.http.api.response.DeepOrderBookResponse;
import com.yx.quote.conduct.http.api.response.DividendValidResponse;
import com.yx.quote.conduct.http.api.response.ExtInfoResponse;
import com.yx.quote.conduct.http.api.response.GreyStockListResponse;
import com.yx.quote.conduct.http.api.response.HistorySignalResponse;
import com.yx.quote.conduct.http.api.response.HotCurrencyResponse;
import com.yx.quote.conduct.http.api.response.KLineResponse;
import com.yx.quote.conduct.http.api.response.KlineOrderResponse;
import com.yx.quote.conduct.http.api.response.MultipleRankResponse;
import com.yx.quote.conduct.http.api.response.MultipleTimeSharingResponse;
import com.yx.quote.conduct.http.api.response.OptionChainResponse;
import com.yx.quote.conduct.http.api.response.OptionDateResponse;
import com.yx.quote.conduct.http.api.response.OptionStatisticsResponse;
import com.yx.quote.conduct.http.api.response.QuoteEventsResponse;
import com.yx.quote.conduct.http.api.response.QuoteEventsResponseV2;
import com.yx.quote.conduct.http.api.response.QuoteHttpResponse;
import com.yx.quote.conduct.http.api.response.RealtimeResponse;
import com.yx.quote.conduct.http.api.response.SignalRightResponse;
import com.yx.quote.conduct.http.api.response.StaticDaysResponse;
import com.yx.quote.conduct.http.api.response.StockNotificationResponse;
import com.yx.quote.conduct.http.api.response.StockResponse;
import com.yx.quote.conduct.http.api.response.StockStatusResponse;
import com.yx.quote.conduct.http.api.response.StocksResponse;
import com.yx.quote.conduct.http.api.response.TickProResponse;
import com.yx.quote.conduct.http.api.response.TickResponse;
import com.yx.quote.conduct.http.api.response.TimeSharingFxResponse;
import com.yx.quote.conduct.http.api.response.TimeSharingProResponse;
import com.yx.quote.conduct.http.api.response.TimeSharingResponse;
import com.yx.quote.conduct.http.api.response.USKLineResponse;
import com.yx.quote.conduct.http.api.response.USTimeSharingResponse;
import com.yx.quote.domainmodel.model.constant.GreyType;
import com.yx.quote.domainmodel.model.secu.SecuID;

import io.reactivex.rxjava3.core.Observable;

import java.lang.reflect.Type;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * The quote HTTP API, used where the quote socket is not: every call is a JSON POST to the quote
 * info center at "/quotes-dataservice-app/api/v1/" plus the call's name. The body is the call's
 * request object, or its arguments by name; the answer is the {code, msg, data} envelope.
 */
public class QuoteHttpLoaderImpl extends BaseLoader<QuoteHttpLoaderImpl.QuoteService> implements QuoteHttpLoader {

    /**
     * Retrofit service with one generic endpoint. Loader methods differ only in the name put into
     * the path and in the body object, so a new call needs no new service method.
     */
    public interface QuoteService {
        /**
         * Both headers go on every call. The answer is kept as an untyped JsonObject so that query
         * can choose the data type separately for each call.
         */
        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: quote_info_center"
        })
        @POST("/quotes-dataservice-app/api/v1/{name}")
        Observable<JsonObject> query(@Path("name") String name, @Body Object body);
    }

    /**
     * Named arguments in call order: key, value, key, value ...
     */
    private static Map<String, Object> params(Object... keyValues) {
        // LinkedHashMap keeps keys in the order given, so the body lists arguments in call order.
        // Putting a key a second time replaces its value but keeps its first position.
        Map<String, Object> map = new LinkedHashMap<>();
        // Steps two at a time. With an odd length the last key has no value and is dropped:
        // params("a", 1, "b") gives {a=1}. A key that is not a String fails the cast with
        // ClassCastException.
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        // A call with no arguments gets an empty map rather than null.
        return map;
    }

    /**
     * Shared by every call: it sends the body under the given name and parses the answer into a
     * typed envelope. If the JSON cannot be parsed into that type, the map step throws, and the
     * subscriber receives an error instead of a value.
     */
    private <T> Observable<QuoteHttpResponse<T>> query(String name, Object body, Class<T> dataClass) {
        // Builds the runtime type QuoteHttpResponse<dataClass> so Gson can fill data with that
        // class instead of generic maps. For example, queryCapFlow passes CapFlowResponse.class
        // and gets back an envelope whose data is a CapFlowResponse.
        Type type = TypeToken.getParameterized(QuoteHttpResponse.class, dataClass).getType();
        // The parsed stream goes through observe from BaseLoader before it is returned to the
        // caller.
        return observe(mBaseServices.query(name, body)
                .map(json -> GsonUtils.getGson().<QuoteHttpResponse<T>>fromJson(json, type)));
    }

    /**
     * The path name is the method name, and the body keys are the parameter names, giving
     * {"market": market, "str": str}.
     */
    @Override
    public Observable<QuoteHttpResponse<CapFlowResponse>> queryCapFlow(String market, String str) {
        return query("queryCapFlow", params("market", market, "str", str), CapFlowResponse.class);
    }

    /**
     * Takes the same arguments as queryCapFlow; only the call name and the data class differ.
     */
    @Override
    public Observable<QuoteHttpResponse<CapNetResponse>> queryCapNet(String market, String str) {
        return query("queryCapNet", params("market", market, "str", str), CapNetResponse.class);
    }

    /**
     * The key is sent as spelled, "tirmeStamp", and the long value goes as a number. Changing the
     * string changes the key the server receives.
     */
    @Override
    public Observable<QuoteHttpResponse<ChipDistributionResponse>> queryChipDistribution(String market, int secuType, int type, long tirmeStamp) {
        return query("queryChipDistribution", params("market", market, "secuType", secuType, "type", type, "tirmeStamp", tirmeStamp), ChipDistributionResponse.class);
    }

    /**
     * In the request-object form, the request itself is the body, so its own fields become the
     * JSON keys.
     */
    @Override
    public Observable<QuoteHttpResponse<CryptosKLineResponse>> queryCryptosKLine(CryptosKLineRequest request) {
        return query("queryCryptosKLine", request, CryptosKLineResponse.class);
    }

    /**
     * Wraps the arguments in a CryptosKLineRequest and reuses the request overload, so both forms
     * use the same call name and are parsed the same way.
     */
    @Override
    public Observable<QuoteHttpResponse<CryptosKLineResponse>> queryCryptosKLine(String market, String doneTime, int count, long tid, int prefix) {
        // QuoteHttpHandler passes market, code, K-line type, start time and count: sent as the request names them
        return queryCryptosKLine(new CryptosKLineRequest(market, doneTime, count, tid, prefix));
    }

    @Override
    public Observable<QuoteHttpResponse<CryptosMultiKLineResponse>> queryCryptosMultiKLine(CryptosMultiKLineRequest request) {
        return query("queryCryptosMultiKLine", request, CryptosMultiKLineResponse.class);
    }

    /**
     * Unlike the request overload, this one sends a map: the ids go as a list under "secuIds",
     * beside period, ktype and count.
     */
    @Override
    public Observable<QuoteHttpResponse<CryptosMultiKLineResponse>> queryCryptosMultiKLine(Collection<SecuID> secuIds, int period, long ktype, int count) {
        return query("queryCryptosMultiKLine", params("secuIds", secuIds, "period", period, "ktype", ktype, "count", count), CryptosMultiKLineResponse.class);
    }

    /**
     * The rank call and the realtime calls share CryptosRealtimeResponse, so one data class parses
     * all of them.
     */
    @Override
    public Observable<QuoteHttpResponse<CryptosRealtimeResponse>> queryCryptosRank(CryptosRankRequest request) {
        return query("queryCryptosRank", request, CryptosRealtimeResponse.class);
    }

    @Override
    public Observable<QuoteHttpResponse<CryptosRealtimeResponse>> queryCryptosRealtimes(CryptosRealtimeRequest request) {
        return query("queryCryptosRealtimes", request, CryptosRealtimeResponse.class);
    }

    /**
     * The id-list form builds the body from the ids alone, under "stockIds".
     */
    @Override
    public Observable<QuoteHttpResponse<CryptosRealtimeResponse>> queryCryptosRealtimes(Collection<StockID> stockIds) {
        return query("queryCryptosRealtimes", params("stockIds", stockIds), CryptosRealtimeResponse.class);
    }

    @Override
    public Observable<QuoteHttpResponse<CryptosTickResponse>> queryCryptosTick(CryptosTickRequest request) {
        return query("queryCryptosTick", request, CryptosTickResponse.class);
    }

    /**
     * Builds a CryptosTickRequest from the four arguments and defers to the request overload.
     */
    @Override
    public Observable<QuoteHttpResponse<CryptosTickResponse>> queryCryptosTick(String market, String str, long tid, int action) {
        return queryCryptosTick(new CryptosTickRequest(market, str, tid, action));
    }

    @Override
    public Observable<QuoteHttpResponse<CryptosMultiTSResponse>> queryCryptosTimeSharing(CryptosTimeSharingRequest request) {
        return query("queryCryptosTimeSharing", request, CryptosMultiTSResponse.class);
    }

    /**
     * The two queryDealStatics overloads share one call name but send different keys. This one
     * sends "str" and "textType"; pageTime is a boxed Long and may be null.
     */
    @Override
    public Observable<QuoteHttpResponse<DealStaticsResponse>> queryDealStatics(String market, String str, int greyType, int textType, int pr, int pz, Long pageTime, int cmd, int cnt) {
        return query("queryDealStatics", params("market", market, "str", str, "greyType", greyType, "textType", textType, "pr", pr, "pz", pz, "pageTime", pageTime, "cmd", cmd, "cnt", cnt), DealStaticsResponse.class);
    }

    /**
     * Sends the code under "stockCode" instead of "str" and has no textType, so the body carries
     * one key fewer than the other overload.
     */
    @Override
    public Observable<QuoteHttpResponse<DealStaticsResponse>> queryDealStatics(String market, String stockCode, int greyType, int pr, int pz, Long pageTime, int cmd, int cnt) {
        return query("queryDealStatics", params("market", market, "stockCode", stockCode, "greyType", greyType, "pr", pr, "pz", pz, "pageTime", pageTime, "cmd", cmd, "cnt", cnt), DealStaticsResponse.class);
    }

    /**
     * Sends the same keys as the "str" form of queryDealStatics, plus "sectype", and parses the
     * answer as DealStaticsExchangeResponse.
     */
    @Override
    public Observable<QuoteHttpResponse<DealStaticsExchangeResponse>> queryDealStaticsExchange(String market, String str, int greyType, int sectype, int pr, int pz, Long pageTime, int cmd, int cnt) {
        return query("queryDealStaticsExchange", params("market", market, "str", str, "greyType", greyType, "sectype", sectype, "pr", pr, "pz", pz, "pageTime", pageTime, "cmd", cmd, "cnt", cnt), DealStaticsExchangeResponse.class);
    }

    @Override
    public Observable<QuoteHttpResponse<DividendValidResponse>> queryDividendValid(String stockCode) {
        return query("queryDividendValid", params("stockCode", stockCode), DividendValidResponse.class);
    }

    /**
     * Three ids, each under its own key; a null id is put into the map as it is.
     */
    @Override
    public Observable<QuoteHttpResponse<ExtInfoResponse>> queryExtQuote(SecuID currencyId, SecuID tickerId, SecuID queueId) {
        return query("queryExtQuote", params("currencyId", currencyId, "tickerId", tickerId, "queueId", queueId), ExtInfoResponse.class);
    }

    /**
     * Parses into the same RealtimeResponse as queryRealtimes, but sends only the ids.
     */
    @Override
    public Observable<QuoteHttpResponse<RealtimeResponse>> queryFXRealtimes(Collection<StockID> stockIds) {
        return query("queryFXRealtimes", params("stockIds", stockIds), RealtimeResponse.class);
    }

    @Override
    public Observable<QuoteHttpResponse<KLineResponse>> queryFxKLineDatas(String market, String code, int reqType, int cpage, long currentPageKTime) {
        return query("queryFxKLineDatas", params("market", market, "code", code, "reqType", reqType, "cpage", cpage, "currentPageKTime", currentPageKTime), KLineResponse.class);
    }

    /**
     * Uses the same request and data types as queryMultiRankStockDatas; only the call name in the
     * path differs.
     */
    @Override
    public Observable<QuoteHttpResponse<MultipleRankResponse>> queryFxMultiRankStockDatas(MultipleRankRequest request) {
        return query("queryFxMultiRankStockDatas", request, MultipleRankResponse.class);
    }

    @Override
    public Observable<QuoteHttpResponse<TimeSharingFxResponse>> queryFxTimeSharing(String market, String code, String extInfo) {
        return query("queryFxTimeSharing", params("market", market, "code", code, "extInfo", extInfo), TimeSharingFxResponse.class);
    }

    @Override
    public Observable<QuoteHttpResponse<GreyStockListResponse>> queryGreyStockList(String market) {
        return query("queryGreyStockList", params("market", market), GreyStockListResponse.class);
    }

    @Override
    public Observable<QuoteHttpResponse<HistorySignalResponse>> queryHistorySignal(String stockCode, int pcur, int psize) {
        return query("queryHistorySignal", params("stockCode", stockCode, "pcur", pcur, "psize", psize), HistorySignalResponse.class);
    }

    /**
     * Has no arguments: params() gives an empty map, so the body has no keys.
     */
    @Override
    public Observable<QuoteHttpResponse<HotCurrencyResponse>> queryHotCurrency() {
        return query("queryHotCurrency", params(), HotCurrencyResponse.class);
    }

    /**
     * The SecuID and StockID overloads differ only in the id key, "secuId" or "stockId". Market,
     * code, times and period are sent either way.
     */
    @Override
    public Observable<QuoteHttpResponse<KLineResponse>> queryKLineDatas(SecuID secuId, String startTime, String endTime, String market, String code, int period) {
        return query("queryKLineDatas", params("secuId", secuId, "startTime", startTime, "endTime", endTime, "market", market, "code", code, "period", period), KLineResponse.class);
    }

    @Override
    public Observable<QuoteHttpResponse<KLineResponse>> queryKLineDatas(StockID stockId, String startTime, String endTime, String market, String code, int period) {
        return query("queryKLineDatas", params("stockId", stockId, "startTime", startTime, "endTime", endTime, "market", market, "code", code, "period", period), KLineResponse.class);
    }

    @Override
    public Observable<QuoteHttpResponse<KlineOrderResponse>> queryKlineOrders(KlineOrderRequest request) {
        return query("queryKlineOrders", request, KlineOrderResponse.class);
    }

    @Override
    public Observable<QuoteHttpResponse<MultipleRankResponse>> queryMultiRankStockDatas(MultipleRankRequest request) {
        return query("queryMultiRankStockDatas", request, MultipleRankResponse.class);
    }

    @Override
    public Observable<QuoteHttpResponse<MultipleTimeSharingResponse>> queryMultipleFxTimeSharing(Collection<StockID> stockIds, String slotTime) {
        // Unlike queryMultipleTimeSharing, this sends no "action" key.
        return query("queryMultipleFxTimeSharing", params("stockIds", stockIds, "slotTime", slotTime), MultipleTimeSharingResponse.class);
    }

    @Override
    public Observable<QuoteHttpResponse<MultipleTimeSharingResponse>> queryMultipleTimeSharing(Collection<StockID> stockIds, String slotTime, int action) {
        return query("queryMultipleTimeSharing", params("stockIds", stockIds, "slotTime", slotTime, "action", action), MultipleTimeSharingResponse.class);
    }

    @Override
    public Observable<QuoteHttpResponse<OptionChainResponse>> queryOptionChain(String afterData, String expirDate, long tId, double minStrikePrice, int lastPriceType, int buySellCount, int ascendOrder) {
        return query("queryOptionChain", params("market", afterData, "code", expirDate, "maturityDate", tId, "pageBegin", minStrikePrice, "count", lastPriceType, "direction", buySellCount, "maturityPeriodType", ascendOrder), OptionChainResponse.class);
    }

    @Override
    public Observable<QuoteHttpResponse<OptionDateResponse>> queryOptionDate(String afterData, String date) {
        return query("queryOptionDate", params("market", afterData, "code", date), OptionDateResponse.class);
    }

    @Override
    public Observable<QuoteHttpResponse<OptionStatisticsResponse>> queryOptionStatistic(String afterData, String date) {
        return query("queryOptionStatistic", params("afterData", afterData, "date", date), OptionStatisticsResponse.class);
    }

    /**
     * Unlike queryQuoteEventsV2, the request object is nested under the key "request" beside the
     * two flags, rather than being sent as the body itself.
     */
    @Override
    public Observable<QuoteHttpResponse<QuoteEventsResponse>> queryQuoteEvents(KlineOrderRequest request, boolean isJCStockID, boolean includeJC) {
        return query("queryQuoteEvents", params("request", request, "isJCStockID", isJCStockID, "includeJC", includeJC), QuoteEventsResponse.class);
    }

    /**
     * The V2 request is the whole body, with no flags beside it.
     */
    @Override
    public Observable<QuoteHttpResponse<QuoteEventsResponseV2>> queryQuoteEventsV2(KlineOrderRequestV2 request) {
        return query("queryQuoteEventsV2", request, QuoteEventsResponseV2.class);
    }

    /**
     * Sends the ids with stockType and boardLotRequired, while the FX and crypto realtime calls
     * send the ids only.
     */
    @Override
    public Observable<QuoteHttpResponse<RealtimeResponse>> queryRealtimes(Collection<StockID> stockIds, String stockType, int boardLotRequired) {
        return query("queryRealtimes", params("stockIds", stockIds, "stockType", stockType, "boardLotRequired", boardLotRequired), RealtimeResponse.class);
    }

    @Override
    public Observable<QuoteHttpResponse<SignalRightResponse>> querySignalRight(SignalCheckRequest signalCheckRequest) {
        return query("querySignalRight", signalCheckRequest, SignalRightResponse.class);
    }

    @Override
    public Observable<QuoteHttpResponse<StaticDaysResponse>> queryStaticDays(String stockCode) {
        return query("queryStaticDays", params("stockCode", stockCode), StaticDaysResponse.class);
    }

    @Override
    public Observable<QuoteHttpResponse<StockStatusResponse>> queryStatusData(Collection<SecuID> list, int i) {
        // The keys are the parameter names as written, "list" and "i", because params copies
        // whatever names it is given.
        return query("queryStatusData", params("list", list, "i", i), StockStatusResponse.class);
    }

    @Override
    public Observable<QuoteHttpResponse<StockResponse>> queryStocks(String stockCodes, String searchSourceType) {
        return query("queryStocks", params("stockCodes", stockCodes, "searchSourceType", searchSourceType), StockResponse.class);
    }

    /**
     * The two queryTick overloads differ in more than the id key. This SecuID form sends "endId";
     * the StockID form sends "beginId".
     */
    @Override
    public Observable<QuoteHttpResponse<TickResponse>> queryTick(SecuID secuId, long beginTime, long endTime, int endId, int order, int size) {
        return query("queryTick", params("secuId", secuId, "beginTime", beginTime, "endTime", endTime, "endId", endId, "order", order, "size", size), TickResponse.class);
    }

    @Override
    public Observable<QuoteHttpResponse<TickResponse>> queryTick(StockID stockId, long beginTime, long endTime, int beginId, int order, int size) {
        return query("queryTick", params("stockId", stockId, "beginTime", beginTime, "endTime", endTime, "beginId", beginId, "order", order, "size", size), TickResponse.class);
    }

    @Override
    public Observable<QuoteHttpResponse<TickProResponse>> queryTickPro(TickProRequest request) {
        return query("queryTickPro", request, TickProResponse.class);
    }

    /**
     * The loose form sends context as a nested object under "context", together with loadType,
     * market_type and system, rather than a TickProRequest body.
     */
    @Override
    public Observable<QuoteHttpResponse<TickProResponse>> queryTickPro(String market, String code, TickProRequest.PageContextBean context, int loadType, int market_type, int system) {
        return query("queryTickPro", params("market", market, "code", code, "context", context, "loadType", loadType, "market_type", market_type, "system", system), TickProResponse.class);
    }

    /**
     * timestamp is a boxed Long and may be null. queryTimeSharingPro sends the same five keys
     * under its own name and parses TimeSharingProResponse.
     */
    @Override
    public Observable<QuoteHttpResponse<TimeSharingResponse>> queryTimeSharing(StockID stockId, String slotTime, int action, int count, Long timestamp) {
        return query("queryTimeSharing", params("stockId", stockId, "slotTime", slotTime, "action", action, "count", count, "timestamp", timestamp), TimeSharingResponse.class);
    }

    @Override
    public Observable<QuoteHttpResponse<TimeSharingProResponse>> queryTimeSharingPro(StockID stockId, String slotTime, int action, int count, Long timestamp) {
        return query("queryTimeSharingPro", params("stockId", stockId, "slotTime", slotTime, "action", action, "count", count, "timestamp", timestamp), TimeSharingProResponse.class);
    }

    @Override
    public Observable<QuoteHttpResponse<USKLineResponse>> queryUSKLineDatas(String market, String code, String endTime, int period) {
        return query("queryUSKLineDatas", params("market", market, "code", code, "endTime", endTime, "period", period), USKLineResponse.class);
    }

    @Override
    public Observable<QuoteHttpResponse<USTimeSharingResponse>> queryUSTimeSharing(String stockCode, int type, int msgType) {
        return query("queryUSTimeSharing", params("stockCode", stockCode, "type", type, "msgType", msgType), USTimeSharingResponse.class);
    }

    @Override
    public Observable<QuoteHttpResponse<StocksResponse>> searchStocks(String pkeywords, int plimit, int pcur, String market, String sector, String classify, String cid, String lang, int cmd, String cur, String system, String validTime, int seqType) {
        // Thirteen arguments go into one map. Key order in the body follows parameter order, from
        // "pkeywords" first to "seqType" last.
        return query("searchStocks", params("pkeywords", pkeywords, "plimit", plimit, "pcur", pcur, "market", market, "sector", sector, "classify", classify, "cid", cid, "lang", lang, "cmd", cmd, "cur", cur, "system", system, "validTime", validTime, "seqType", seqType), StocksResponse.class);
    }

    /**
     * The three searchStocksTop calls take no arguments and differ only in the call name; all of
     * them parse as StocksResponse.
     */
    @Override
    public Observable<QuoteHttpResponse<StocksResponse>> searchStocksTop() {
        return query("searchStocksTop", params(), StocksResponse.class);
    }

    @Override
    public Observable<QuoteHttpResponse<StocksResponse>> searchStocksTopV1() {
        return query("searchStocksTopV1", params(), StocksResponse.class);
    }

    @Override
    public Observable<QuoteHttpResponse<StocksResponse>> searchStocksTopV2_2() {
        return query("searchStocksTopV2_2", params(), StocksResponse.class);
    }

    /**
     * Object.class leaves data untyped, so Gson reads it as maps, lists, strings, numbers or
     * booleans, and callers get no typed data.
     */
    @Override
    public Observable<QuoteHttpResponse<Object>> resetQuoteAuth() {
        return query("resetQuoteAuth", params(), Object.class);
    }

    @Override
    public Observable<QuoteHttpResponse<DeepOrderBookResponse>> sendDepthChartStream(SecuID secuId, int requestType) {
        // Both stream calls parse DeepOrderBookResponse; sendDalbeVioStream also sends
        // isShowDetail.
        return query("sendDepthChartStream", params("secuId", secuId, "requestType", requestType), DeepOrderBookResponse.class);
    }

    @Override
    public Observable<QuoteHttpResponse<DeepOrderBookResponse>> sendDalbeVioStream(SecuID secuId, int requestType, boolean isShowDetail) {
        return query("sendDalbeVioStream", params("secuId", secuId, "requestType", requestType, "isShowDetail", isShowDetail), DeepOrderBookResponse.class);
    }

    /**
     * The key is "stockID" with a capital D. JSON keys are case-sensitive, so it differs from the
     * "stockId" key used by other calls.
     */
    @Override
    public Observable<QuoteHttpResponse<StockNotificationResponse>> getStockNotification(String stockID) {
        return query("getStockNotification", params("stockID", stockID), StockNotificationResponse.class);
    }
}
