/*
 * Builds the quote streams the app watches and routes their watch, one-shot request and response
 * handling through DomainModelManager. The static builder overloads fill in defaults (often quote
 * level 3, subscribe enabled and type "all"), and several pass the level through resetQuoteLevel,
 * which drops securities accepted by CodeUtils.isHKIndex to level 0 while the static delay flag is
 * on. beginWatchStream registers a callback and records each non-single realtime subscription by
 * key; the Observable variants end that watch when disposed. With the delay flag on, a realtime
 * stream mixing index and other securities is split into two streams whose observables are merged.
 * onResponse folds successful subscribed realtime results into per-security caches section by
 * section, and forwards single-security results to matching subscriptions before the base class
 * handles the stream.
 */
package com.yx.quote.domainmodel.manager;

import androidx.annotation.Nullable;

import com.yx.quote.conduct.http.api.StockID;
import com.yx.quote.conduct.http.api.request.MultipleRankRequest;
import com.yx.quote.conduct.http.api.request.TickProRequest;
import com.yx.quote.domainmodel.base.DomainModelManager;
import com.yx.quote.domainmodel.base.DomainModelStream;
import com.yx.quote.domainmodel.base.SubscribableStream;
import com.yx.quote.domainmodel.callback.DomainModelCallback;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.model.constant.GreyType;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;
import com.yx.quote.domainmodel.model.secu.SecuID;
import com.yx.quote.domainmodel.stream.CapFlowStream;
import com.yx.quote.domainmodel.stream.CapNetStream;
import com.yx.quote.domainmodel.stream.ChipDistributionStream;
import com.yx.quote.domainmodel.stream.CryptosRankStream;
import com.yx.quote.domainmodel.stream.DealStaticsExchangeStream;
import com.yx.quote.domainmodel.stream.DealStaticsStream;
import com.yx.quote.domainmodel.stream.DeepOrderBookStream;
import com.yx.quote.domainmodel.stream.DepthChartStream;
import com.yx.quote.domainmodel.stream.ExtStockStream;
import com.yx.quote.domainmodel.stream.HotCurrencyStream;
import com.yx.quote.domainmodel.stream.KLineStream;
import com.yx.quote.domainmodel.stream.MultiKLineStream;
import com.yx.quote.domainmodel.stream.MultipleRankStream;
import com.yx.quote.domainmodel.stream.MultipleTimeSharingStream;
import com.yx.quote.domainmodel.stream.OptionChainStream;
import com.yx.quote.domainmodel.stream.RealtimeStream;
import com.yx.quote.domainmodel.stream.StatusStream;
import com.yx.quote.domainmodel.stream.StockStream;
import com.yx.quote.domainmodel.stream.StocksStream;
import com.yx.quote.domainmodel.stream.TickProStream;
import com.yx.quote.domainmodel.stream.TickStream;
import com.yx.quote.domainmodel.stream.TimeSharingProStream;
import com.yx.quote.domainmodel.stream.TimeSharingStream;
import com.yx.quote.domainmodel.stream.USKLineStream;
import com.yx.quote.domainmodel.stream.USTimeSharingStream;
import com.yx.quote.domainmodel.stream.bean.RankInfo;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Pair;

public class QuoteManager extends DomainModelManager {
    private static final String TAG = QuoteManager.class.getSimpleName();
    /**
     * Static, so setOpenHKIndexDelay changes the behaviour of every QuoteManager instance and of
     * every static builder that calls resetQuoteLevel, for streams built after the change.
     */
    private static boolean isHKIndexDelay;
    /**
     * Static switch read by mergeQuoteInfo; when true, each non-null section of a newer QuoteInfo
     * replaces the cached one even if its time is older.
     */
    private static boolean isIgnoreMergeTime;
    /**
     * Non-single realtime subscriptions keyed by stream key value. Writes happen under the
     * mSubscribeRealtimeCallbacksMap lock, but onResponse iterates it without the lock, which the
     * concurrent map allows.
     */
    private Map<String, RealtimeStream> mSubscribeRealtimeStreamsMap = new ConcurrentHashMap<>();
    /**
     * Callbacks watching each key of mSubscribeRealtimeStreamsMap. Guarded by itself.
     */
    private final Map<String, Set<DomainModelCallback>> mSubscribeRealtimeCallbacksMap = new HashMap<>();
    /**
     * Merged QuoteInfo per security, keyed by stockId followed by greyMarket, for realtime streams
     * whose scene is not 1.
     */
    private Map<String, QuoteInfo> mQuoteInfoCache = new ConcurrentHashMap<>();
    /**
     * Same keying as mQuoteInfoCache, but used only for realtime streams whose scene is 1.
     */
    private Map<String, QuoteInfo> mBrfQuoteInfoCache = new ConcurrentHashMap<>();

    public QuoteManager() {
    }

    /**
     * Both CapFlowStream overloads pass a fixed trailing 1 to the constructor; the market/symbol
     * form and the SecuID form differ only in how the security is given.
     */
    public static CapFlowStream buildCapFlowStream(String market, String symbol) {
        return new CapFlowStream(market, symbol, 1);
    }

    public static CapFlowStream buildCapFlowStream(SecuID securityId) {
        return new CapFlowStream(securityId, 1);
    }

    /**
     * Same shape as the CapFlowStream builders, including the fixed trailing 1.
     */
    public static CapNetStream buildCapNetStream(String market, String symbol) {
        return new CapNetStream(market, symbol, 1);
    }

    public static CapNetStream buildCapNetStream(SecuID securityId) {
        return new CapNetStream(securityId, 1);
    }

    public static ChipDistributionStream buildChipDistributionStream(String language, long startSeqId, int count, int market) {
        return new ChipDistributionStream(language, startSeqId, count, market);
    }

    public static CryptosRankStream buildCyptosRankStream(int market, int quotePage) {
        return new CryptosRankStream(market, quotePage);
    }

    /**
     * Unpacks market, symbol and grey market from the StockID so the grey-market flag reaches the
     * stream; the later int named market is a separate argument.
     */
    public static DealStaticsExchangeStream buildDealStaticsExchangeStream(StockID stockID, int beginIdx, int page, int market, Long timeFrom, int dealCount, int todayFlag) {
        return new DealStaticsExchangeStream(stockID.getMarket(), stockID.getSymbol(), stockID.getGreyMarket(), beginIdx, page, market, timeFrom, dealCount, todayFlag);
    }

    public static DealStaticsStream buildDealStaticsStream(String market, String symbol) {
        return new DealStaticsStream(market, symbol);
    }


    public static DeepOrderBookStream buildDalbeVioStream(SecuID securityId, int groupID, boolean subscribeEnable, int market) {
        return new DeepOrderBookStream(securityId, subscribeEnable, market);
    }

    public static DeepOrderBookStream buildDalbeVioStream(SecuID securityId, int groupID, boolean subscribeEnable) {
        return buildDalbeVioStream(securityId, subscribeEnable);
    }

    /**
     * Builds the order-book stream without a market argument, so the DeepOrderBookStream
     * constructor picks its own value.
     */
    public static DeepOrderBookStream buildDalbeVioStream(SecuID securityId, boolean subscribeEnable) {
        return new DeepOrderBookStream(securityId, subscribeEnable);
    }

    public static DepthChartStream buildDepthChartStream(SecuID securityId, int maxCount) {
        return new DepthChartStream(securityId, maxCount);
    }

    /**
     * Defaults maxCount to 10.
     */
    public static DepthChartStream buildDepthChartStream(SecuID securityId) {
        return buildDepthChartStream(securityId, 10);
    }

    public static ExtStockStream buildExtStream(SecuID stockId, SecuID relatedID1, SecuID relatedID2) {
        return new ExtStockStream(stockId, relatedID1, relatedID2);
    }

    /**
     * Defaults the last argument to 3; that value is the quote level resetQuoteLevel may lower.
     */
    public static KLineStream buildKLineStream(SecuID securityId, int typ, int rightType, long tickTime, int count) {
        return buildKLineStream(securityId, typ, rightType, tickTime, count, 3);
    }

    /**
     * The int named market is used as the quote level: resetQuoteLevel returns 0 for an index
     * security while the delay flag is on, otherwise the value unchanged.
     */
    public static KLineStream buildKLineStream(SecuID securityId, int typ, int rightType, long tickTime, int count, int market) {
        return new KLineStream(securityId, typ, rightType, tickTime, count, resetQuoteLevel(securityId.getMarket(), securityId.getCode(), market));
    }

    public static USKLineStream buildKLineStreamUS(SecuID securityId, int typ, int rightType, int quoteLevel) {
        return new USKLineStream(securityId, typ, rightType, quoteLevel);
    }

    /**
     * Passes all ids and parameters straight to MultiKLineStream; no quote-level reset is applied
     * here.
     */
    public static MultiKLineStream buildMultiKLineStream(Collection<? extends SecuID> securityIds, int cycleType, int rightType, long timeMin, int tickCount, int market) {
        return new MultiKLineStream(securityIds, cycleType, rightType, timeMin, tickCount, market);
    }

    /**
     * Defaults type to 3, then delegates through the RankInfo overload.
     */
    public static MultipleRankStream buildMultipleRankStream(String rankType, String group, int sortField, int order, int pidx, int psize, int market) {
        return buildMultipleRankStream(rankType, group, sortField, order, pidx, psize, market, 3);
    }

    /**
     * Packs the loose ranking arguments into a RankInfo so every ranking builder ends in the
     * single-RankInfo constructor.
     */
    public static MultipleRankStream buildMultipleRankStream(String rankType, String group, int sortField, int order, int pidx, int psize, int market, int type) {
        return buildMultipleRankStream(new RankInfo(rankType, group, sortField, order, pidx, psize, market, type));
    }

    public static MultipleRankStream buildMultipleRankStream(String rankType, String group, int sortField, int order, int pidx, int psize, int market, int type, MultipleRankRequest.Options settings) {
        return buildMultipleRankStream(new RankInfo(rankType, group, sortField, order, pidx, psize, market, type, settings));
    }

    /**
     * Defaults quoteLevel to 3; no reset is applied on this path.
     */
    public static MultipleTimeSharingStream buildMultipleTimeSharingStream(StockID stockID, int market) {
        return buildMultipleTimeSharingStream(stockID, market, 3);
    }

    public static MultipleTimeSharingStream buildMultipleTimeSharingStream(StockID stockID, int market, int quoteLevel) {
        return new MultipleTimeSharingStream(stockID, market, quoteLevel);
    }

    public static OptionChainStream buildOptionChainStream(SecuID securityId, long beginTime, double range_rate, int sortBy, int isIndex, int market) {
        return new OptionChainStream(securityId, beginTime, range_rate, sortBy, isIndex, market);
    }

    /**
     * The SecuID realtime overloads all funnel into the five-argument StockID builder, filling
     * subscribeEnable=true, type="all" and quoteLevel=3 where omitted.
     */
    public static RealtimeStream buildRealtimeStream(SecuID securityId, int market) {
        return buildRealtimeStream(securityId, market, 3);
    }

    public static RealtimeStream buildRealtimeStream(SecuID securityId, int market, boolean subscribeEnable) {
        return buildRealtimeStream(securityId, market, subscribeEnable, 3);
    }

    /**
     * Despite its name, the int type here ends up as the quote level; the string type becomes
     * "all" in the overload below.
     */
    public static RealtimeStream buildRealtimeStream(SecuID securityId, int market, int type) {
        return buildRealtimeStream(securityId, market, true, type);
    }

    public static RealtimeStream buildRealtimeStream(SecuID securityId, int market, String type, int quoteLevel) {
        return buildRealtimeStream(securityId, market, true, type, quoteLevel);
    }

    /**
     * Inserts "all" as the string type and passes the int on as quoteLevel.
     */
    public static RealtimeStream buildRealtimeStream(SecuID securityId, int market, boolean subscribeEnable, int type) {
        return buildRealtimeStream(securityId, market, subscribeEnable, "all", type);
    }

    /**
     * Wraps the SecuID in a StockID and uses the StockID terminal builder.
     */
    public static RealtimeStream buildRealtimeStream(SecuID securityId, int market, boolean subscribeEnable, String type, int quoteLevel) {
        return buildRealtimeStream(new StockID(securityId), market, subscribeEnable, type, quoteLevel);
    }

    /**
     * Same fill-in as the SecuID forms: "all" for the string type and the int as quoteLevel.
     */
    public static RealtimeStream buildRealtimeStream(StockID stockID, int market, int type) {
        return buildRealtimeStream(stockID, market, "all", type);
    }

    public static RealtimeStream buildRealtimeStream(StockID stockID, int market, String type, int quoteLevel) {
        return buildRealtimeStream(stockID, market, true, type, quoteLevel);
    }

    public static RealtimeStream buildRealtimeStream(StockID stockID, int market, boolean subscribeEnable, int type) {
        return buildRealtimeStream(stockID, market, subscribeEnable, "all", type);
    }

    /**
     * Terminal single-security builder: the subscribe switch is stored on the stream, and
     * beginWatchStream later reads it to decide whether to set subscribe.
     */
    public static RealtimeStream buildRealtimeStream(StockID stockID, int market, boolean subscribeEnable, String type, int quoteLevel) {
        RealtimeStream stream = new RealtimeStream(stockID, market, type, quoteLevel);
        stream.setSubscribeEnable(subscribeEnable);
        return stream;
    }

    /**
     * Defaults the quote level to 3 for a plain Collection<SecuID>.
     */
    public static RealtimeStream buildRealtimeStream(Collection<SecuID> collectionID, int market) {
        return buildRealtimeStream(collectionID, market, 3);
    }

    public static RealtimeStream buildRealtimeStream(Collection<? extends SecuID> collectionID, int market, int type) {
        return buildRealtimeStream(collectionID, market, true, type);
    }

    /**
     * Multi-security builder with "all" as the string type and the int type used as quoteLevel.
     */
    public static RealtimeStream buildRealtimeStream(Collection<? extends SecuID> collectionID, int market, boolean subscribeEnable, int type) {
        RealtimeStream stream = new RealtimeStream(collectionID, market, "all", type);
        stream.setSubscribeEnable(subscribeEnable);
        return stream;
    }

    /**
     * Multi-security terminal builder taking an explicit string type.
     */
    public static RealtimeStream buildRealtimeStream(Collection<? extends SecuID> collectionID, int market, boolean subscribeEnable, String type, int quoteLevel) {
        RealtimeStream stream = new RealtimeStream(collectionID, market, type, quoteLevel);
        stream.setSubscribeEnable(subscribeEnable);
        return stream;
    }

    /**
     * List<StockID> overloads mirror the Collection ones but keep grey-market information carried
     * by StockID.
     */
    public static RealtimeStream buildRealtimeStream(List<StockID> collectionStockID, int market, int type) {
        return buildRealtimeStream(collectionStockID, market, true, type);
    }

    /**
     * Defaults quoteLevel to 3.
     */
    public static RealtimeStream buildRealtimeStream(List<StockID> stockId, int market, boolean subscribeEnable) {
        return buildRealtimeStream(stockId, market, subscribeEnable, 3);
    }

    public static RealtimeStream buildRealtimeStream(List<StockID> stockId, int market, String type, int quoteLevel) {
        return buildRealtimeStream(stockId, market, true, type, quoteLevel);
    }

    public static RealtimeStream buildRealtimeStream(List<StockID> collectionStockID, int market, boolean subscribeEnable, int type) {
        return buildRealtimeStream(collectionStockID, market, subscribeEnable, "all", type);
    }

    /**
     * Terminal List<StockID> builder; as with the other terminals, subscribeEnable is set after
     * construction.
     */
    public static RealtimeStream buildRealtimeStream(List<StockID> collectionStockID, int market, boolean subscribeEnable, String type, int quoteLevel) {
        RealtimeStream stream = new RealtimeStream(collectionStockID, market, type, quoteLevel);
        stream.setSubscribeEnable(subscribeEnable);
        return stream;
    }

    /**
     * Single and collection status builders default quoteLevel to 3 and apply no reset.
     */
    public static StatusStream buildStatusStream(SecuID stockId) {
        return buildStatusStream(stockId, 3);
    }

    public static StatusStream buildStatusStream(SecuID stockId, int quoteLevel) {
        return new StatusStream(stockId, quoteLevel);
    }

    public static StatusStream buildStatusStream(Collection<? extends SecuID> collectionStockID) {
        return buildStatusStream(collectionStockID, 3);
    }

    public static StatusStream buildStatusStream(Collection<? extends SecuID> collectionStockID, int quoteLevel) {
        return new StatusStream(collectionStockID, quoteLevel);
    }

    public static StockStream buildStockStream(SecuID securityId) {
        return new StockStream(securityId);
    }

    /**
     * Wraps market and symbol into a SecuID first.
     */
    public static StockStream buildStockStream(String market, String symbol) {
        return new StockStream(new SecuID(market, symbol));
    }

    /**
     * Defaults yield to 0 and web_filterStatus to 50.
     */
    public static StocksStream buildStocksStream(String indexIDs) {
        return new StocksStream(indexIDs, 0, 50);
    }

    private static StocksStream buildStocksStream(String indexIDs, int yield, int web_filterStatus) {
        return new StocksStream(indexIDs, yield, web_filterStatus);
    }

    /**
     * Passes null for the filter arguments this overload does not take (updown, type and scope).
     */
    private static StocksStream buildStocksStream(String indexIDs, int yield, int web_filterStatus, String[] filterMarket, String[] filterIndustry) {
        return new StocksStream(indexIDs, yield, web_filterStatus, filterMarket, filterIndustry, null, null, null);
    }

    public static StocksStream buildStocksStream(String indexIDs, int yield, int web_filterStatus, String[] filterMarket, String[] filterIndustry, int[] filterUpdown) {
        return new StocksStream(indexIDs, yield, web_filterStatus, filterMarket, filterIndustry, filterUpdown, null, null);
    }

    public static StocksStream buildStocksStream(String indexIDs, int yield, int web_filterStatus, String[] filterMarket, String[] filterIndustry, int[] filterUpdown, int market) {
        return new StocksStream(indexIDs, yield, web_filterStatus, filterMarket, filterIndustry, filterUpdown, null, null, market);
    }

    public static StocksStream buildStocksStream(String indexIDs, int yield, int web_filterStatus, String[] filterMarket, String[] filterIndustry, int[] filterUpdown, int[] filterType, int[] filterScope) {
        return new StocksStream(indexIDs, yield, web_filterStatus, filterMarket, filterIndustry, filterUpdown, filterType, filterScope);
    }

    /**
     * This constructor takes the filter arrays first and indexIDs, yield and web_filterStatus
     * after them, unlike the other StocksStream overloads.
     */
    public static StocksStream buildStocksStream(String indexIDs, int yield, int web_filterStatus, String[] filterMarket, String[] filterIndustry, int[] filterUpdown, int[] filterType, int[] filterScope, int market, int[] filterFlags, int[] filterLimits, int[] filterOptions) {
        return new StocksStream(filterMarket, filterIndustry, filterUpdown, filterType, filterScope, indexIDs, yield, web_filterStatus, market, filterFlags, filterLimits, filterOptions);
    }


    /**
     * Takes session, start sequence and start time from the page context bean, so a caller can
     * resume paging from a previous page.
     */
    public static TickProStream buildTickProStream(SecuID securityId, TickProRequest.PageContextBean pageContextBean, int pageSize, int limitCount, int quoteLevel) {
        return buildTickProStream(securityId.getMarket(), securityId.getCode(), pageContextBean.getSession(), pageSize, pageContextBean.getSeq(), pageContextBean.getFrom(), limitCount, quoteLevel);
    }

    public static TickProStream buildTickProStream(SecuID securityId, int session, int pageSize, long startTickSeq, long startTickTime, int limitCount, int quoteLevel) {
        return buildTickProStream(securityId.getMarket(), securityId.getCode(), session, pageSize, startTickSeq, startTickTime, limitCount, quoteLevel);
    }

    /**
     * Terminal tick-pro builder: count, trade time and start sequence are set after construction
     * rather than passed to the constructor.
     */
    public static TickProStream buildTickProStream(String market, String symbol, int session, int pageSize, long startTickSeq, long startTickTime, int limitCount, int quoteLevel) {
        TickProStream stream = new TickProStream(market, symbol, session, pageSize, quoteLevel);
        stream.setCount(limitCount);
        stream.setTradeTime(startTickTime);
        stream.setStartSeqId(startTickSeq);
        return stream;
    }

    /**
     * Defaults startTickTime to 0.
     */
    public static TickStream buildTickStream(SecuID securityId, long startTickSeq, int limitCount) {
        return buildTickStream(securityId, startTickSeq, 0L, limitCount);
    }

    /**
     * Defaults the last argument to 3; it reaches the stream as quoteLevel.
     */
    public static TickStream buildTickStream(SecuID securityId, long startTickSeq, long startTickTime, int limitCount) {
        return buildTickStream(securityId, startTickSeq, startTickTime, limitCount, 3);
    }

    public static TickStream buildTickStream(SecuID securityId, long startTickSeq, long startTickTime, int limitCount, int market) {
        return buildTickStream(securityId.getMarket(), securityId.getCode(), startTickSeq, startTickTime, limitCount, market);
    }

    public static TickStream buildTickStream(SecuID securityId, int isBN, long startTickSeq, long startTickTime, int limitCount, int market) {
        return buildTickStream(securityId.getMarket(), securityId.getCode(), isBN, startTickSeq, startTickTime, limitCount, market);
    }

    /**
     * Carries the StockID grey market through and defaults isBN to 0.
     */
    public static TickStream buildTickStream(StockID stockID, long startTickSeq, long startTickTime, int limitCount, int market) {
        return buildTickStream(stockID.getMarket(), stockID.getSymbol(), stockID.getGreyMarket(), 0, startTickSeq, startTickTime, limitCount, market);
    }

    public static TickStream buildTickStream(StockID stockID, int isBN, long startTickSeq, long startTickTime, int limitCount, int market) {
        return buildTickStream(stockID.getMarket(), stockID.getSymbol(), stockID.getGreyMarket(), isBN, startTickSeq, startTickTime, limitCount, market);
    }

    /**
     * Tick builders without isBN or grey market use the shorter TickStream constructors; all of
     * them set count, trade time and start sequence the same way.
     */
    public static TickStream buildTickStream(String market, String symbol, long startTickSeq, long startTickTime, int limitCount, int quoteLevel) {
        TickStream stream = new TickStream(market, symbol, quoteLevel);
        stream.setCount(limitCount);
        stream.setTradeTime(startTickTime);
        stream.setStartSeqId(startTickSeq);
        return stream;
    }

    public static TickStream buildTickStream(String market, String symbol, int isBN, long startTickSeq, long startTickTime, int limitCount, int quoteLevel) {
        TickStream stream = new TickStream(market, symbol, isBN, quoteLevel);
        stream.setCount(limitCount);
        stream.setTradeTime(startTickTime);
        stream.setStartSeqId(startTickSeq);
        return stream;
    }

    public static TickStream buildTickStream(String market, String symbol, @GreyType int greyType, int isBN, long startTickSeq, long startTickTime, int limitCount, int quoteLevel) {
        TickStream stream = new TickStream(market, symbol, greyType, isBN, quoteLevel);
        stream.setCount(limitCount);
        stream.setTradeTime(startTickTime);
        stream.setStartSeqId(startTickSeq);
        return stream;
    }

    /**
     * Defaults the level to 3 before resetQuoteLevel is applied.
     */
    public static TimeSharingProStream buildTimeSharingProStream(SecuID securityId, int tradeDate) {
        return buildTimeSharingProStream(securityId, tradeDate, 3);
    }

    /**
     * The int named market is used as the quote level and may be lowered to 0 by resetQuoteLevel.
     */
    public static TimeSharingProStream buildTimeSharingProStream(SecuID securityId, int tradeDate, int market) {
        return new TimeSharingProStream(securityId, tradeDate, resetQuoteLevel(securityId.getMarket(), securityId.getCode(), market));
    }

    /**
     * Passes an explicit type and a trailing false to the constructor, with the level reset as
     * above.
     */
    public static TimeSharingProStream buildTimeSharingProStream(SecuID securityId, int tradeDate, int type, int market) {
        return new TimeSharingProStream(securityId, tradeDate, type, resetQuoteLevel(securityId.getMarket(), securityId.getCode(), market), false);
    }

    public static TimeSharingProStream buildTimeSharingProStream(StockID stockID, int tradeDate, int type, int market) {
        return new TimeSharingProStream(stockID, tradeDate, type, resetQuoteLevel(stockID.getMarket(), stockID.getSymbol(), market), false);
    }

    public static TimeSharingStream buildTimeSharingStream(SecuID securityId, int tradeDate) {
        return buildTimeSharingStream(securityId, tradeDate, 3);
    }

    /**
     * Time-sharing builders follow the same rules as the TimeSharingPro builders, including the
     * level reset.
     */
    public static TimeSharingStream buildTimeSharingStream(SecuID securityId, int tradeDate, int market) {
        return new TimeSharingStream(securityId, tradeDate, resetQuoteLevel(securityId.getMarket(), securityId.getCode(), market));
    }

    public static TimeSharingStream buildTimeSharingStream(SecuID securityId, int tradeDate, int type, int market) {
        return new TimeSharingStream(securityId, tradeDate, type, resetQuoteLevel(securityId.getMarket(), securityId.getCode(), market), false);
    }

    public static TimeSharingStream buildTimeSharingStream(StockID stockID, int tradeDate, int type, int market) {
        return new TimeSharingStream(stockID, tradeDate, type, resetQuoteLevel(stockID.getMarket(), stockID.getSymbol(), market), false);
    }

    /**
     * Passes market unchanged; no level reset is applied on this path.
     */
    public static USTimeSharingStream buildTimeSharingStreamHK(SecuID securityId, int tradeDate, int market) {
        return new USTimeSharingStream(securityId, tradeDate, market);
    }

    public static HotCurrencyStream buildhotCurrencyStream() {
        return new HotCurrencyStream();
    }

    /**
     * Splits a realtime stream into index securities and the rest so the index part can be watched
     * at level 0. Returns null when the delay flag is off, the stream is not realtime, its level
     * is already 0, or it holds no index security; the caller treats null as "no split". Example:
     * ids {index A, stock B} at level 3 give Pair(stream of A at level 0, stream of B at level 3);
     * only index ids give Pair(indexStream, null).
     */
    @Nullable
    private <T extends DomainModelStream> Pair divideHKIndexStream(T sourceStream) {
        if (!isHKIndexDelay) {
            return null;
        }
        if (!(sourceStream instanceof RealtimeStream)) {
            return null;
        }
        RealtimeStream realtimeStream = (RealtimeStream)sourceStream;
        // A level-0 stream already matches what the split would produce, so it is left whole.
        if (realtimeStream.getQuoteLevel() == 0) {
            return null;
        }
        TreeMap<String, StockID> streamIdMap = realtimeStream.getIdMap();
        List<SecuID> indexStockIds = new ArrayList<>();
        List<SecuID> stockIds = new ArrayList<>();
        // Iterates the TreeMap in key order; only market and symbol carry into the new ids through
        // Stock.newStock.
        for (Map.Entry<String, StockID> entry : streamIdMap.entrySet()) {
            StockID stockId = entry.getValue();
            String market = stockId.getMarket();
            String symbol = stockId.getSymbol();
            if (CodeUtils.isHKIndex(market, symbol)) {
                indexStockIds.add(Stock.newStock(market, symbol));
            } else {
                stockIds.add(Stock.newStock(market, symbol));
            }
        }
        if (indexStockIds.isEmpty()) {
            return null;
        }
        // The index part keeps the source scene and quote page but is forced to level 0.
        RealtimeStream stream1 = new RealtimeStream(indexStockIds, realtimeStream.getScene(), realtimeStream.getQuotePage(), 0);
        if (stockIds.isEmpty()) {
            return new Pair(stream1, null);
        }
        // The remaining securities keep the source stream's quote level.
        RealtimeStream stream2 = new RealtimeStream(stockIds, realtimeStream.getScene(), realtimeStream.getQuotePage(), realtimeStream.getQuoteLevel());
        return new Pair(stream1, stream2);
    }

    /**
     * Returns null when divideHKIndexStream makes no split, and beginWatchStream then watches the
     * stream whole. Otherwise it returns one Observable per part; each registers its own callback
     * on subscribe and ends that watch on dispose. priority and type map onto the long showType
     * and priority parameters of the callback overload in the same order as the unsplit path.
     */
    @Nullable
    private <T extends DomainModelStream> Observable<T> mergeHKIndexObservable(T stream, int priority, int type) {
        Pair streams = divideHKIndexStream(stream);
        if (streams == null) {
            return null;
        }
        T aStream = (T) streams.getFirst();
        if (aStream == null) {
            return null;
        }
        // Registration happens only when the Observable is subscribed, so building it has no
        // effect until then.
        Observable<T> aObservable = Observable.create(emitter -> {
            DomainModelCallback domainCallback = domainModel -> emitter.onNext((T)domainModel);
            beginWatchStream(aStream, domainCallback, priority, type);
            emitter.setDisposable(new Disposable() {
                // compareAndSet makes endWatchStream run at most once, even if dispose is called
                // repeatedly or from several threads.
                final AtomicBoolean dispose = new AtomicBoolean();

                @Override
                public void dispose() {
                    if (dispose.compareAndSet(false, true)) {
                        endWatchStream(aStream, domainCallback);
                    }
                }

                @Override
                public boolean isDisposed() {
                    return dispose.get();
                }
            });
        });
        // Only index securities were found, so the index observable alone is returned.
        T bStream = (T) streams.getSecond();
        if (bStream == null) {
            return aObservable;
        }
        // The non-index part is registered and disposed the same way as the index part.
        Observable<T> bObservable = Observable.create(emitter -> {
            DomainModelCallback domainCallback = domainModel -> emitter.onNext((T) domainModel);
            beginWatchStream(bStream, domainCallback, priority, type);
            emitter.setDisposable(new Disposable() {
                final AtomicBoolean dispose = new AtomicBoolean();

                @Override
                public void dispose() {
                    if (dispose.compareAndSet(false, true)) {
                        endWatchStream(bStream, domainCallback);
                    }
                }

                @Override
                public boolean isDisposed() {
                    return dispose.get();
                }
            });
        });
        // The merged observable emits results from both sub-streams; disposing it disposes both
        // subscriptions, ending both watches.
        return Observable.merge(aObservable, bObservable);
    }

    /**
     * Sets the static flag read by mergeQuoteInfo, for all instances.
     */
    public static void mergeQuoteIgnoreTime(boolean isIgnore) {
        isIgnoreMergeTime = isIgnore;
    }

    /**
     * Merges newerInfo into cacheInfo in place and returns the cache object, or newerInfo when
     * nothing is cached (so null in, null out). A non-null section replaces the cached one when
     * the flag is on, the cached section is null, or the cached time is not later. Example: cached
     * quote_data time 1000 and newer 1005 or 1000 replaces it; newer 995 keeps the cached one.
     */
    private static QuoteInfo mergeQuoteInfo(QuoteInfo cacheInfo, QuoteInfo newerInfo) {
        if (cacheInfo == null) {
            return newerInfo;
        } else if (newerInfo != null) {
            if (newerInfo.getQuote_data() != null) {
                if (isIgnoreMergeTime || cacheInfo.getQuote_data() == null || cacheInfo.getQuote_data().getTime() <= newerInfo.getQuote_data().getTime()) {
                    cacheInfo.setQuote_data(newerInfo.getQuote_data());
                }
            }
            // Position quotes follow the same time rule as quote_data.
            if (newerInfo.getPosition_quote() != null) {
                if (isIgnoreMergeTime || cacheInfo.getPosition_quote() == null || cacheInfo.getPosition_quote().getTime() <= newerInfo.getPosition_quote().getTime()) {
                    cacheInfo.setPosition_quote(newerInfo.getPosition_quote());
                }
            }
            // Broker quotes have no time check: any non-null newer broker_quote replaces the
            // cached one.
            if (newerInfo.getBroker_quote() != null) {
                cacheInfo.setBroker_quote(newerInfo.getBroker_quote());
            }
            // Simple quotes and market status below use the same time-or-flag rule.
            if (newerInfo.getSimple_quote() != null) {
                if (isIgnoreMergeTime || cacheInfo.getSimple_quote() == null || cacheInfo.getSimple_quote().getTime() <= newerInfo.getSimple_quote().getTime()) {
                    cacheInfo.setSimple_quote(newerInfo.getSimple_quote());
                }
            }
            if (newerInfo.getMarket_status_info() != null) {
                if (isIgnoreMergeTime || cacheInfo.getMarket_status_info() == null || cacheInfo.getMarket_status_info().getTime() <= newerInfo.getMarket_status_info().getTime()) {
                    cacheInfo.setMarket_status_info(newerInfo.getMarket_status_info());
                }
            }

            // The crypto sections follow the same rule as their non-crypto counterparts.
            if (newerInfo.getCryptos_quote_data() != null) {
                if (isIgnoreMergeTime || cacheInfo.getCryptos_quote_data() == null
                        || cacheInfo.getCryptos_quote_data().getTime() <= newerInfo.getCryptos_quote_data().getTime()) {
                    cacheInfo.setCryptos_quote_data(newerInfo.getCryptos_quote_data());
                }
            }
            if (newerInfo.getCryptos_position_quote() != null) {
                if (isIgnoreMergeTime || cacheInfo.getCryptos_position_quote() == null
                        || cacheInfo.getCryptos_position_quote().getTime() <= newerInfo.getCryptos_position_quote().getTime()) {
                    cacheInfo.setCryptos_position_quote(newerInfo.getCryptos_position_quote());
                }
            }
            //对外汇的特殊处理(缓存的数据替换到新数据)
            if (newerInfo.getStock() != null && newerInfo.getStock().isFXStock()) {
                // For an FX stock the attribute map and reverse-pair flag move from the cached
                // record onto newerInfo, the opposite direction from the section merges above.
                newerInfo.setAttributeMap(cacheInfo.getAttributeMap());
                newerInfo.setHasReversePair(cacheInfo.isHasReversePair());
            }
        }
        // The cached object is returned even when newerInfo is null, so the caller's put leaves
        // the cache entry unchanged.
        return cacheInfo;
    }

    /**
     * Used by the KLine and time-sharing builders: while the delay flag is on, an index security
     * gets level 0, for example originLevel 3 becomes 0; every other security keeps originLevel.
     */
    private static int resetQuoteLevel(String market, String symbol, int originLevel) {
        //港股指数延时时降为0级行情
        if (isHKIndexDelay && CodeUtils.isHKIndex(market, symbol)) {
            return 0;
        }
        return originLevel;
    }

    /**
     * Static: changes the level reset and the realtime split for all instances, for streams built
     * or watched afterwards.
     */
    public static void setOpenHKIndexDelay(boolean isOpen) {
        isHKIndexDelay = isOpen;
    }

    //调用成功后可以多次请求 自行处理关闭和重连
    public <T extends DomainModelStream> Observable<T> beginWatchStream(T stream) {
        // Uses type 0; the showType overload then adds 0 as well.
        return beginWatchStream(stream, 0);
    }

    //会清空所有数据
    @Override
    public void endWatchAll() {
        // Both subscription maps are cleared under one lock so no beginWatchStream or
        // endWatchStream call sees one map cleared and the other not.
        synchronized (mSubscribeRealtimeCallbacksMap) {
            mSubscribeRealtimeCallbacksMap.clear();
            mSubscribeRealtimeStreamsMap.clear();
        }
        // Both quote caches are emptied too, so merging starts from scratch on the next response.
        mQuoteInfoCache.clear();
        mBrfQuoteInfoCache.clear();
        // The base class clears its own watch state after the local maps and caches are emptied.
        super.endWatchAll();
    }

    /**
     * Reverses the bookkeeping of beginWatchStream and then ends the base-class watch. Null stream
     * or callback does nothing and returns the stream. Disposers of the Observable variants call
     * this.
     */
    public <T extends DomainModelStream> T endWatchStream(T stream, DomainModelCallback callback) {
        if (stream != null && callback != null) {
            if (stream instanceof RealtimeStream) {
                // A non-single realtime stream is removed from the map once no callback watches
                // its key. beginWatchStream adds any non-single realtime stream whatever its
                // subscribe state.
                if (!((RealtimeStream) stream).isSingleRequest()) {
                    synchronized (mSubscribeRealtimeCallbacksMap) {
                        // Look-up, removal and map clean-up share one lock with beginWatchStream
                        // so a concurrent add for the same key cannot be lost between the
                        // emptiness check and the removals.
                        Set<DomainModelCallback> callbacks = mSubscribeRealtimeCallbacksMap.get(stream.getKeyValue());
                        if (callbacks != null) {
                            callbacks.remove(callback);
                        }
                        // Removing the last callback, or finding none, drops the key from both
                        // maps, so onResponse no longer forwards single-security results to that
                        // subscription.
                        if (callbacks == null || callbacks.isEmpty()) {
                            mSubscribeRealtimeCallbacksMap.remove(stream.getKeyValue());
                            mSubscribeRealtimeStreamsMap.remove(stream.getKeyValue()); //对于实时请求 缓存查找工作 在endWatch前完成
                        }
                    }
                }
            }
            // The map clean-up has to happen before endWatch, so no later forwarding targets a
            // stream that is being ended.
            endWatch(stream, callback);
        }
        return stream;
    }

    /**
     * One-shot request exposed as a Maybe; completes with the first response through the callback
     * form of requestStream.
     */
    public <T extends DomainModelStream> Maybe<T> maybeStream(T stream) {
        return Maybe.create(emitter -> {
            requestStream(stream, domainModel -> emitter.onSuccess((T)domainModel));
        });
    }

    /**
     * Only subscribed realtime streams are cached or forwarded here; every stream, realtime or
     * not, is then passed to super.onResponse and its result returned.
     */
    @Override
    public boolean onResponse(DomainModelStream stream) {
        if (stream instanceof RealtimeStream) {
            if (stream.isSubscribe()) {
                RealtimeStream realtimeStream = (RealtimeStream) stream;
                if (realtimeStream.isSuccessed()) {
                    // Scene 1 picks the separate cache, so the same security can hold two
                    // independently merged records.
                    Map<String, QuoteInfo> quoteInfoCacheMap = realtimeStream.getScene() == 1 ? mBrfQuoteInfoCache : mQuoteInfoCache;
                    // A request result holds a list; each entry is merged into, or becomes, the
                    // cache record under stockId plus greyMarket.
                    if (realtimeStream.isRequestSource()) {
                        List<QuoteInfo> infos = realtimeStream.getInfos();
                        for (QuoteInfo info : infos) {
                            //缓存中有则合并更新 没有则缓存
                            QuoteInfo newInfo = mergeQuoteInfo(quoteInfoCacheMap.get(info.getStockId() + info.getGreyMarket()), info);
                            // mergeQuoteInfo returns the existing cache object when there is one,
                            // so this put either stores the new info or re-stores the same merged
                            // object.
                            quoteInfoCacheMap.put(info.getStockId() + info.getGreyMarket(), newInfo);
                        }
                    } else if (realtimeStream.isPushSource()) {
                        // A push carries one security; on the first push it is cached as is.
                        QuoteInfo newInfo = realtimeStream.getSingleInfo();
                        QuoteInfo cacheInfo = quoteInfoCacheMap.get(newInfo.getStockId() + newInfo.getGreyMarket());
                        if (cacheInfo == null) {
                            quoteInfoCacheMap.put(newInfo.getStockId() + newInfo.getGreyMarket(), newInfo);
                        } else {
                            // On later pushes the stream is given the merged cache record instead
                            // of the partial push, so what reaches super.onResponse holds the full
                            // merged quote.
                            cacheInfo = mergeQuoteInfo(cacheInfo, newInfo);
                            realtimeStream.setInfo(cacheInfo);
                        }
                    }
                }

                // Runs even when the result was not successful, as long as the stream is
                // subscribed and single-request.
                if (realtimeStream.isSingleRequest() && mSubscribeRealtimeStreamsMap.size() > 0) {
                    //单支标的的实时行情 通知包含该证券的订阅请求
                    for (RealtimeStream requestStream : mSubscribeRealtimeStreamsMap.values()) {
                        // A subscription is notified only when scene and quote level both match
                        // and it contains the pushed security; for example a level-0 index part of
                        // a split stream matches only level-0 single pushes.
                        if (requestStream.getScene() == realtimeStream.getScene() && requestStream.getQuoteLevel() == realtimeStream.getQuoteLevel()
                                && requestStream.contain(realtimeStream.getSingleSecuID())) {
                            notifyCallbackSuccess(requestStream.getKeyValue(), realtimeStream);
                        }
                    }
                }
            }
        }

        // Caching and forwarding above happen before the base class sees the stream.
        return super.onResponse(stream);
    }

    //use only one time
    public <T extends DomainModelStream> Single<T> requestStream(T stream) {
        // Single form of the one-shot request; emits the first response delivered through the
        // callback form.
        return Single.create(emitter -> {
            requestStream(stream, domainModel -> emitter.onSuccess((T)domainModel));
        });
    }

    /**
     * Overloads adding a count, a mask, or paging arguments pass them straight to
     * DealStaticsStream.
     */
    public static DealStaticsStream buildDealStaticsStream(String market, String symbol, int count) {
        return new DealStaticsStream(market, symbol, count);
    }

    public static DealStaticsStream buildDealStaticsStream(String market, String symbol, int count, int mask) {
        return new DealStaticsStream(market, symbol, count, mask);
    }

    public static DealStaticsStream buildDealStaticsStream(String market, String symbol, int count, int openOrder, int isOption, Long timeFrom, int startIndex, int pageSize) {
        return new DealStaticsStream(market, symbol, count, openOrder, isOption, timeFrom, startIndex, pageSize);
    }

    /**
     * Unpacks the StockID so its grey market reaches the stream; pageIndex and pageSize set the
     * page.
     */
    public static DealStaticsStream buildDealStaticsStream(StockID stockID, int openOrder, int isOption, int limits, Long beginTime, int pageIndex, int pageSize) {
        return new DealStaticsStream(stockID.getMarket(), stockID.getSymbol(), stockID.getGreyMarket(), openOrder, isOption, limits, beginTime, pageIndex, pageSize);
    }

    public static KLineStream buildKLineStream(StockID stockID, int typ, int rightType, long tickTime, int count) {
        // Default quote level depends on market: 3 when Stock.isHKStock accepts the market,
        // otherwise 2, before resetQuoteLevel may lower it to 0.
        return buildKLineStream(stockID, typ, rightType, tickTime, count, Stock.isHKStock(stockID.getMarket()) ? 3 : 2);
    }

    /**
     * As with the SecuID form, the int named market is used as the quote level.
     */
    public static KLineStream buildKLineStream(StockID stockID, int typ, int rightType, long tickTime, int count, int market) {
        return new KLineStream(stockID, typ, rightType, tickTime, count, resetQuoteLevel(stockID.getMarket(), stockID.getSymbol(), market));
    }

    /**
     * Ranking builders that take RankInfo pass it to MultipleRankStream unchanged; the list forms
     * group several rankings under one stream.
     */
    public static MultipleRankStream buildMultipleRankStream(RankInfo in) {
        return new MultipleRankStream(in);
    }

    public static MultipleRankStream buildMultipleRankStream(int customRankType, String group, List<RankInfo> inList) {
        return new MultipleRankStream(customRankType, group, inList);
    }

    public static MultipleRankStream buildMultipleRankStream(String rankType, List<RankInfo> inList) {
        return new MultipleRankStream(rankType, inList);
    }

    /**
     * Defaults the quote level to 3.
     */
    public static MultipleTimeSharingStream buildMultipleTimeSharingStream(Collection<? extends SecuID> securityIds, int tradeDate) {
        return buildMultipleTimeSharingStream(securityIds, tradeDate, 3);
    }

    public static MultipleTimeSharingStream buildMultipleTimeSharingStream(Collection<? extends SecuID> securityIds, int tradeDate, int quoteLevel) {
        return new MultipleTimeSharingStream(securityIds, tradeDate, quoteLevel);
    }

    /**
     * List<StockID> form keeps grey-market information from the ids.
     */
    public static MultipleTimeSharingStream buildMultipleTimeSharingStream(List<StockID> secuIdList, int tradeDate, int quoteLevel) {
        return new MultipleTimeSharingStream(secuIdList, tradeDate, quoteLevel);
    }


    //調用成功后可以多次請求 自行處理關閉和重連
    public <T extends DomainModelStream> Observable<T> beginWatchStream(T stream, int type) {
        // Adds showType 0.
        return beginWatchStream(stream, type, 0);
    }

    //調用成功後可以多次請求 自行處理關閉和重連
    public <T extends DomainModelStream> Observable<T> beginWatchStream(T stream, int type, int showType) {
        // Tries the index split first; only when it yields nothing is the stream watched as one.
        Observable<T> mergedObservable = mergeHKIndexObservable(stream, type, showType);
        if (mergedObservable != null) {//mergedObservable==null 不涉及合并的逻辑就继续执行后面
            return mergedObservable;
        }
        // Callback registration is deferred until subscription, and each subscription registers
        // its own callback, so two subscribers produce two watches.
        return Observable.create(emitter -> {
            DomainModelCallback domainCallback = domainModel -> emitter.onNext((T)domainModel);
            beginWatchStream(stream, domainCallback, type, showType);
            // The disposable is set after registration; disposing calls endWatchStream with the
            // same callback, which removes this subscriber's entry from the realtime maps.
            emitter.setDisposable(new Disposable() {
                final AtomicBoolean dispose = new AtomicBoolean();

                @Override
                public void dispose() {
                    if (dispose.compareAndSet(false, true)) {
                        endWatchStream(stream, domainCallback);
                    }
                }

                @Override
                public boolean isDisposed() {
                    return dispose.get();
                }
            });
        });
    }

    //use only one time
    public <T extends DomainModelStream> T requestStream(T stream, DomainModelCallback callback) {
        // Clears subscribe on subscribable streams so the request is made without a standing
        // subscription.
        if (stream instanceof SubscribableStream) {
            ((SubscribableStream) stream).setSubscribe(false);
        }
        // The wrapper ends its own watch on the first response and only then forwards it, so the
        // caller's callback fires at most once per call.
        DomainModelCallback domainModelCallback = new DomainModelCallback() {
            @Override
            public void onDomainModelResponse(DomainModelStream domainModel) {
                QuoteManager.this.endWatch(domainModel, this);
                callback.onDomainModelResponse(domainModel);
            }
        };
        // Starts the watch with a zero delay value and no priority argument.
        beginWatch(stream, domainModelCallback, 0L);
        return stream;
    }

    //调用成功后可以多次请求 自行处理关闭和重连
    public <T extends DomainModelStream> T beginWatchStream(T stream, DomainModelCallback callback) {
        // Defaults showType to 0.
        return beginWatchStream(stream, callback, 0L);
    }

    //调用成功后可以多次请求 自行处理关闭和重连
    public <T extends DomainModelStream> T beginWatchStream(T stream, DomainModelCallback callback, long showType) {
        // Defaults priority to 0.
        return beginWatchStream(stream, callback, showType, 0L);
    }

    //调用成功后可以多次请求 自行处理关闭和重连
    public <T extends DomainModelStream> T beginWatchStream(T stream, DomainModelCallback callback, long showType, long priority) {
        // subscribe is set only when the stream allows it; a stream with subscribeEnable false
        // keeps its current subscribe value.
        if (stream instanceof SubscribableStream) {
            SubscribableStream requestStream = (SubscribableStream) stream;
            if (requestStream.isSubscribeEnable()) {
                requestStream.setSubscribe(true);
            }
        }
        // Null stream or callback registers nothing, though the subscribe flag above may already
        // have been set.
        if (stream != null && callback != null) {
            if (stream instanceof RealtimeStream) {
                RealtimeStream realtimeStream = (RealtimeStream) stream;
                // Non-single realtime streams are recorded even when not subscribed, so onResponse
                // can forward matching single-security results to them.
                if (!realtimeStream.isSingleRequest()) {
                    synchronized (mSubscribeRealtimeCallbacksMap) {
                        // HashSet keeps one entry per callback; adding the same callback twice
                        // under one key stores it once.
                        Set<DomainModelCallback> callbacks = mSubscribeRealtimeCallbacksMap.get(stream.getKeyValue());
                        if (callbacks == null) {
                            callbacks = new HashSet<>();
                            mSubscribeRealtimeCallbacksMap.put(stream.getKeyValue(), callbacks);
                        }
                        callbacks.add(callback);
                        // Later registrations under the same key replace the stored stream with
                        // the newest instance.
                        mSubscribeRealtimeStreamsMap.put(stream.getKeyValue(), realtimeStream);
                    }
                }
            }
            // showType and priority are multiplied by 1000 before reaching beginWatch; for example
            // 5 becomes 5000.
            beginWatch(stream, callback, showType * 1000L, priority * 1000L);
        }
        return stream;
    }
}
