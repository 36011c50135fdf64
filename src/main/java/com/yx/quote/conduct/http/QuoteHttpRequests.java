/*
 * Static methods that turn loose quote-query arguments into calls on a QuoteHttpLoader passed in
 * each time, with no instance or shared state. Where the loader has a request-object overload, the
 * method builds that object first. It returns the loader's Observable as a raw type, so the
 * response type is lost to the caller.
 */
package com.yx.quote.conduct.http;

import com.yx.quote.conduct.http.api.StockID;
import com.yx.quote.conduct.http.api.request.CryptosKLineRequest;
import com.yx.quote.conduct.http.api.request.CryptosMultiKLineRequest;
import com.yx.quote.conduct.http.api.request.CryptosRankRequest;
import com.yx.quote.conduct.http.api.request.CryptosRealtimeRequest;
import com.yx.quote.conduct.http.api.request.CryptosTickRequest;
import com.yx.quote.conduct.http.api.request.CryptosTimeSharingRequest;
import com.yx.quote.conduct.http.api.request.TickProRequest;
import com.yx.quote.domainmodel.model.secu.SecuID;

import io.reactivex.rxjava3.core.Observable;

import java.util.Collection;

// Static helpers that build request objects and forward to a QuoteHttpLoader.
public abstract class QuoteHttpRequests {
    public static Observable loadHotCurrency(QuoteHttpLoader loader) {
        return null;
    }

    /**
     * Converts the id with toStock() and hands the other five arguments over unchanged, so the
     * return type of toStock decides which queryKLineDatas overload runs. A null loader or stockId
     * throws NullPointerException.
     */
    public static Observable loadKLineDatas(QuoteHttpLoader loader, StockID stockId, String startTime, String endTime, String market, String code, int period) {
        return loader.queryKLineDatas(stockId.toStock(), startTime, endTime, market, code, period);
    }

    /**
     * Uses the same pattern as loadKLineDatas, here for queryTick, with the two times and three
     * ints kept in their order.
     */
    public static Observable loadTick(QuoteHttpLoader loader, StockID stockId, long beginTime, long endTime, int endId, int order, int size) {
        return loader.queryTick(stockId.toStock(), beginTime, endTime, endId, order, size);
    }

    /**
     * Builds a TickProRequest and calls the request overload rather than the six-argument
     * queryTickPro.
     */
    public static Observable loadTickPro(QuoteHttpLoader loader, String market, String code, TickProRequest.PageContextBean context, int loadType, int market_type, int system) {
        return loader.queryTickPro(new TickProRequest(market, code, context, loadType, market_type, system));
    }

    public static Observable loadTickProRequest(QuoteHttpLoader loader, TickProRequest request) {
        return null;
    }

    public static Observable loadSecuPrice(QuoteHttpLoader loader, SecuID secuId, int action) {
        return null;
    }

    public static Observable loadCryptosRealtimes(QuoteHttpLoader loader, CryptosRealtimeRequest request) {
        return null;
    }

    /**
     * Wraps the ids in a CryptosRealtimeRequest and calls the request overload of
     * queryCryptosRealtimes.
     */
    public static Observable loadCryptosRealtimeList(QuoteHttpLoader loader, Collection<StockID> stockIds) {
        return loader.queryCryptosRealtimes(new CryptosRealtimeRequest(stockIds));
    }

    public static Observable loadCryptosTicks(QuoteHttpLoader loader, CryptosTickRequest request) {
        return null;
    }

    /**
     * Builds a CryptosTickRequest from market, doneTime, tid and action, in that order.
     */
    public static Observable loadCryptosTick(QuoteHttpLoader loader, String market, String doneTime, long tid, int action) {
        return loader.queryCryptosTick(new CryptosTickRequest(market, doneTime, tid, action));
    }

    public static Observable loadCryptosTimeSharing(QuoteHttpLoader loader, CryptosTimeSharingRequest request) {
        return null;
    }

    public static Observable loadCryptosMultiKLine(QuoteHttpLoader loader, CryptosMultiKLineRequest request) {
        return null;
    }

    /**
     * Builds a CryptosMultiKLineRequest from the ids, period, time and count, in that order, and
     * calls queryCryptosMultiKLine with it.
     */
    public static Observable loadCryptosMultiKLineList(QuoteHttpLoader loader, Collection<SecuID> secuIds, int period, long time, int count) {
        return loader.queryCryptosMultiKLine(new CryptosMultiKLineRequest(secuIds, period, time, count));
    }

    /**
     * Builds a CryptosKLineRequest from all five arguments in the given order and calls the
     * request overload of queryCryptosKLine.
     */
    public static Observable loadCryptosKLine(QuoteHttpLoader loader, String market, String doneTime, int count, long tid, int prefix) {
        return loader.queryCryptosKLine(new CryptosKLineRequest(market, doneTime, count, tid, prefix));
    }

    public static Observable loadCryptosKLineRequest(QuoteHttpLoader loader, CryptosKLineRequest request) {
        return null;
    }

    public static Observable loadCryptosRank(QuoteHttpLoader loader, CryptosRankRequest request) {
        return null;
    }

    public static Observable loadDealStatics(QuoteHttpLoader loader, String market, String stockCode, int pr, int greyType, int textType, int pz, Long postData, int cmd, int cnt) {
        return loader.queryDealStatics(market, stockCode, greyType, textType, pz, postData, cmd, cnt);
    }

    public static Observable loadDalbeVioStream(QuoteHttpLoader loader, SecuID secuId, int requestType, boolean isShowDetail) {
        // This returns null without calling sendDalbeVioStream.
        return null;
    }

    public static Observable loadStaticDays(QuoteHttpLoader loader, String market) {
        return null;
    }
}
