/*
 * Declares the quote query operations as one interface, each returning an RxJava 3 Observable that
 * carries a QuoteHttpResponse wrapped around a typed body. Several queries come in pairs: one
 * takes a prebuilt request object, the other the same fields loose, and QuoteHttpRequests builds
 * the object from the loose fields and calls the request form. Other pairs differ only in the id
 * type, StockID or SecuID, and Java picks between them by the argument's static type. The
 * interface keeps no state, and what each Observable does on subscription is left to the
 * implementation.
 */
package com.yx.quote.conduct.http;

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

import java.util.Collection;

public interface QuoteHttpLoader {
    /**
     * queryCapFlow and queryCapNet take the same two strings and differ only in the response type.
     */
    Observable<QuoteHttpResponse<CapFlowResponse>> queryCapFlow(String market, String str);

    Observable<QuoteHttpResponse<CapNetResponse>> queryCapNet(String market, String str);

    Observable<QuoteHttpResponse<ChipDistributionResponse>> queryChipDistribution(String market, int secuType, int type, long tirmeStamp);

    /**
     * QuoteHttpRequests.loadCryptosKLine builds a CryptosKLineRequest from the next overload's
     * five values, in the same order, and calls this form.
     */
    Observable<QuoteHttpResponse<CryptosKLineResponse>> queryCryptosKLine(CryptosKLineRequest request);

    Observable<QuoteHttpResponse<CryptosKLineResponse>> queryCryptosKLine(String market, String doneTime, int count, long tid, int prefix);

    Observable<QuoteHttpResponse<CryptosMultiKLineResponse>> queryCryptosMultiKLine(CryptosMultiKLineRequest request);

    /**
     * loadCryptosMultiKLineList builds a CryptosMultiKLineRequest from these four values, in this
     * order, and calls the request overload instead.
     */
    Observable<QuoteHttpResponse<CryptosMultiKLineResponse>> queryCryptosMultiKLine(Collection<SecuID> secuIds, int period, long ktype, int count);

    /**
     * Returns the same CryptosRealtimeResponse type as both queryCryptosRealtimes overloads.
     */
    Observable<QuoteHttpResponse<CryptosRealtimeResponse>> queryCryptosRank(CryptosRankRequest request);

    Observable<QuoteHttpResponse<CryptosRealtimeResponse>> queryCryptosRealtimes(CryptosRealtimeRequest request);

    /**
     * loadCryptosRealtimeList wraps the collection in a CryptosRealtimeRequest and calls the
     * overload above instead of this one.
     */
    Observable<QuoteHttpResponse<CryptosRealtimeResponse>> queryCryptosRealtimes(Collection<StockID> stockIds);

    Observable<QuoteHttpResponse<CryptosTickResponse>> queryCryptosTick(CryptosTickRequest request);

    /**
     * loadCryptosTick fills a CryptosTickRequest with market, a time string, tid and action,
     * matching this overload's order, and calls the request form.
     */
    Observable<QuoteHttpResponse<CryptosTickResponse>> queryCryptosTick(String market, String str, long tid, int action);

    Observable<QuoteHttpResponse<CryptosMultiTSResponse>> queryCryptosTimeSharing(CryptosTimeSharingRequest request);

    Observable<QuoteHttpResponse<DealStaticsResponse>> queryDealStatics(String market, String str, @GreyType int greyType, int textType, int pr, int pz, Long pageTime, int cmd, int cnt);

    Observable<QuoteHttpResponse<DealStaticsResponse>> queryDealStatics(String market, String stockCode, int greyType, int pr, int pz, Long pageTime, int cmd, int cnt);

    /**
     * Takes sectype where queryDealStatics takes textType, and returns DealStaticsExchangeResponse
     * instead.
     */
    Observable<QuoteHttpResponse<DealStaticsExchangeResponse>> queryDealStaticsExchange(String market, String str, @GreyType int greyType, int sectype, int pr, int pz, Long pageTime, int cmd, int cnt);

    Observable<QuoteHttpResponse<DividendValidResponse>> queryDividendValid(String stockCode);

    Observable<QuoteHttpResponse<ExtInfoResponse>> queryExtQuote(SecuID currencyId, SecuID tickerId, SecuID queueId);

    /**
     * Returns the same RealtimeResponse as queryRealtimes but takes no stockType or
     * boardLotRequired.
     */
    Observable<QuoteHttpResponse<RealtimeResponse>> queryFXRealtimes(Collection<StockID> stockIds);

    /**
     * Shares KLineResponse with queryKLineDatas; here the symbol comes as market and code strings
     * plus page values instead of an id object.
     */
    Observable<QuoteHttpResponse<KLineResponse>> queryFxKLineDatas(String market, String code, int reqType, int cpage, long currentPageKTime);

    /**
     * Takes the same MultipleRankRequest and returns the same MultipleRankResponse as
     * queryMultiRankStockDatas.
     */
    Observable<QuoteHttpResponse<MultipleRankResponse>> queryFxMultiRankStockDatas(MultipleRankRequest request);

    Observable<QuoteHttpResponse<TimeSharingFxResponse>> queryFxTimeSharing(String market, String code, String extInfo);

    Observable<QuoteHttpResponse<GreyStockListResponse>> queryGreyStockList(String market);

    Observable<QuoteHttpResponse<HistorySignalResponse>> queryHistorySignal(String stockCode, int pcur, int psize);

    Observable<QuoteHttpResponse<HotCurrencyResponse>> queryHotCurrency();

    /**
     * The two queryKLineDatas overloads differ only in the first parameter's type, so a bare null
     * literal there matches both and will not compile without a cast.
     */
    Observable<QuoteHttpResponse<KLineResponse>> queryKLineDatas(SecuID secuId, String startTime, String endTime, String market, String code, int period);

    Observable<QuoteHttpResponse<KLineResponse>> queryKLineDatas(StockID stockId, String startTime, String endTime, String market, String code, int period);

    @Deprecated
    Observable<QuoteHttpResponse<KlineOrderResponse>> queryKlineOrders(KlineOrderRequest request);

    Observable<QuoteHttpResponse<MultipleRankResponse>> queryMultiRankStockDatas(MultipleRankRequest request);

    /**
     * Returns the same MultipleTimeSharingResponse as queryMultipleTimeSharing but has no action
     * parameter.
     */
    Observable<QuoteHttpResponse<MultipleTimeSharingResponse>> queryMultipleFxTimeSharing(Collection<StockID> stockIds, String slotTime);

    Observable<QuoteHttpResponse<MultipleTimeSharingResponse>> queryMultipleTimeSharing(Collection<StockID> stockIds, String slotTime, int action);

    /**
     * queryOptionChain, queryOptionDate and queryOptionStatistic all take afterData as their first
     * argument.
     */
    Observable<QuoteHttpResponse<OptionChainResponse>> queryOptionChain(String afterData, String expirDate, long tId, double minStrikePrice, int lastPriceType, int buySellCount, int ascendOrder);

    Observable<QuoteHttpResponse<OptionDateResponse>> queryOptionDate(String afterData, String date);

    Observable<QuoteHttpResponse<OptionStatisticsResponse>> queryOptionStatistic(String afterData, String date);

    Observable<QuoteHttpResponse<QuoteEventsResponse>> queryQuoteEvents(KlineOrderRequest request, boolean isJCStockID, boolean includeJC);

    Observable<QuoteHttpResponse<QuoteEventsResponseV2>> queryQuoteEventsV2(KlineOrderRequestV2 request);

    Observable<QuoteHttpResponse<RealtimeResponse>> queryRealtimes(Collection<StockID> stockIds, String stockType, int boardLotRequired);

    Observable<QuoteHttpResponse<SignalRightResponse>> querySignalRight(SignalCheckRequest signalCheckRequest);

    Observable<QuoteHttpResponse<StaticDaysResponse>> queryStaticDays(String stockCode);

    Observable<QuoteHttpResponse<StockStatusResponse>> queryStatusData(Collection<SecuID> list, int i);

    Observable<QuoteHttpResponse<StockResponse>> queryStocks(String stockCodes, String searchSourceType);

    /**
     * The two overloads differ in the first parameter's type and in the name of the fourth int,
     * endId here and beginId below. As with queryKLineDatas, a null literal id is ambiguous.
     */
    Observable<QuoteHttpResponse<TickResponse>> queryTick(SecuID secuId, long beginTime, long endTime, int endId, int order, int size);

    Observable<QuoteHttpResponse<TickResponse>> queryTick(StockID stockId, long beginTime, long endTime, int beginId, int order, int size);

    /**
     * loadTickPro packs the six values of the next overload, in the same order, into a
     * TickProRequest and calls this form.
     */
    Observable<QuoteHttpResponse<TickProResponse>> queryTickPro(TickProRequest request);

    Observable<QuoteHttpResponse<TickProResponse>> queryTickPro(String market, String code, TickProRequest.PageContextBean context, int loadType, int market_type, int system);

    /**
     * queryTimeSharing and queryTimeSharingPro take identical parameters and differ only in the
     * response type; the trailing timestamp is a boxed Long and may be null.
     */
    Observable<QuoteHttpResponse<TimeSharingResponse>> queryTimeSharing(StockID stockId, String slotTime, int action, int count, Long timestamp);

    Observable<QuoteHttpResponse<TimeSharingProResponse>> queryTimeSharingPro(StockID stockId, String slotTime, int action, int count, Long timestamp);

    Observable<QuoteHttpResponse<USKLineResponse>> queryUSKLineDatas(String market, String code, String endTime, int period);

    Observable<QuoteHttpResponse<USTimeSharingResponse>> queryUSTimeSharing(String stockCode, int type, int msgType);

    Observable<QuoteHttpResponse<StocksResponse>> searchStocks(String pkeywords, int plimit, int pcur, String market, String sector, String classify, String cid, String lang, int cmd, String cur, String system, String validTime, int seqType);

    Observable<QuoteHttpResponse<StocksResponse>> searchStocksTop();

    Observable<QuoteHttpResponse<StocksResponse>> searchStocksTopV1();

    @Deprecated
    Observable<QuoteHttpResponse<StocksResponse>> searchStocksTopV2_2();

    /**
     * The body type is Object, so callers get no typed fields from the response.
     */
    Observable<QuoteHttpResponse<Object>> resetQuoteAuth();

    /**
     * Both order-book calls return DeepOrderBookResponse for a SecuID and a request type;
     * sendDalbeVioStream adds the isShowDetail flag.
     */
    Observable<QuoteHttpResponse<DeepOrderBookResponse>> sendDepthChartStream(SecuID secuId, int requestType);
    Observable<QuoteHttpResponse<DeepOrderBookResponse>> sendDalbeVioStream(SecuID secuId, int requestType, boolean isShowDetail);
    /**
     * Identifies the stock by a plain String rather than a StockID or SecuID.
     */
    Observable<QuoteHttpResponse<StockNotificationResponse>> getStockNotification(String stockID);
}
