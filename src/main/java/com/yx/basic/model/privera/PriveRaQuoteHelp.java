/*
 * Sorts a list of stocks into quote-permission groups and keeps one realtime-quote subscription
 * and one intraday-trend subscription for each non-empty group. The constructor or resetStocks
 * posts setPriveRa to GreyStockUtil, which fills the shared group map from each stock's market and
 * the configured levels. start then walks that map and subscribes each group, through QuoteManager
 * or, for OTC funds, OptLoader, writing each result into the PriveRa manager cache before calling
 * the listener. Every subscription lives in one CompositeDisposable, so stop, resetStocks and a
 * repeated start all cancel the previous set. Some cache writes trigger a rebuild, in which
 * handState reruns resetStocks and start with the stored list and levels.
 */
package com.yx.basic.model.privera;

import android.text.TextUtils;

import com.yx.basic.bean.KeyValue;
import com.yx.basic.common.SingleManager;
import com.yx.basic.model.http.engine.base.BaseResponse;
import com.yx.basic.model.privera.api.OptLoader;
import com.yx.basic.model.privera.api.request.FundQuoteRequest;
import com.yx.basic.model.privera.api.request.FundTimeSharingRequest;
import com.yx.basic.model.quote.QuoteModelHelper;
import com.yx.basic.model.setting.GlobalSettingManager;
import com.yx.basic.utils.Check;
import com.yx.basic.utils.KotlinExtKt;
import com.yx.basic.utils.log.YXLog;
import com.yx.quote.conduct.http.api.StockID;
import com.yx.quote.conduct.http.api.response.GreyStockListResponse;
import com.yx.quote.domainmodel.base.DomainModelStream;
import com.yx.quote.domainmodel.manager.QuoteManager;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.stream.MultipleTimeSharingStream;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import kotlin.collections.CollectionsKt;

final class PriveRaQuoteHelp {
    private static final String TAG = "PriveRaQuoteHelp";

    /**
     * Source-only string constants used as the keys of mStocksMap; getQuoteLevel turns each key
     * into the level number sent with its stream.
     */
    @Retention(RetentionPolicy.SOURCE)
    @Target({ElementType.FIELD, ElementType.LOCAL_VARIABLE, ElementType.PARAMETER, ElementType.METHOD})
    public @interface StockGroup {
        String LV1 = "lv1";
        String LV2 = "lv2";
        String BMP = "bmp";
        String DELAY = "delay";
        String USINDEX = "usIndex";
        String US_NATIONAL = "usNational"; //美股报盘
        String US_REFERENCE = "usReference"; //美股参考
        String OPTION = "option";
        String OTC_FUND = "otc_fund";
    }

    /**
     * 行情拉流定时间隔/second
     */
    private int mPolledSecond = 5;
    /**
     * 重新请求时间间隔/second
     */
    private int mResendSecond = 120;
    /**
     * Holds every subscription made by startRealtime and startTrend; dispose empties it.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();
    /**
     * Every group key is put in the constructor and never removed, so the get calls in setPriveRa
     * never return null. Copy-on-write lists let a subscription go on reading a group while
     * resetStocks clears it.
     */
    private final HashMap<String, CopyOnWriteArrayList<StockID>> mStocksMap = new HashMap<>();
    /**
     * Set by start and cleared by stop; the restart runnable does nothing while it is null.
     */
    private OnQuoteReceivedListener mOnQuoteReceivedListener;
    private int mHkQuoteLevel;
    private int mUsQuoteLevel;
    private int mHsQuoteLevel;
    private int mUSOQuoteLevel;
    private int mUSIndexQuoteLevel;
    /**
     * The list last given to setPriveRa, reused by mRestartRunnable to rebuild the groups; it
     * stays null while only empty lists have been passed in.
     */
    private List<Stock> mOriginStockList;

    public PriveRaQuoteHelp(List<Stock> stockList, int hkLevel, int usLevel, int hsLevel, int usOption,
                             int usIndex, int polledSecond, int resendSecond) {
        this.mHkQuoteLevel = hkLevel;
        this.mUsQuoteLevel = usLevel;
        this.mHsQuoteLevel = hsLevel;
        this.mUSOQuoteLevel = usOption;
        this.mUSIndexQuoteLevel = usIndex;
        this.mPolledSecond = polledSecond;
        this.mResendSecond = resendSecond;
        // All groups must exist before setPriveRa runs, even for an empty stock list, because
        // start iterates this map and skips only empty lists.
        mStocksMap.put(StockGroup.LV1, new CopyOnWriteArrayList<>());
        mStocksMap.put(StockGroup.LV2, new CopyOnWriteArrayList<>());
        mStocksMap.put(StockGroup.BMP, new CopyOnWriteArrayList<>());
        mStocksMap.put(StockGroup.DELAY, new CopyOnWriteArrayList<>());
        mStocksMap.put(StockGroup.OPTION, new CopyOnWriteArrayList<>());
        mStocksMap.put(StockGroup.USINDEX, new CopyOnWriteArrayList<>());
        mStocksMap.put(StockGroup.US_NATIONAL, new CopyOnWriteArrayList<>());
        mStocksMap.put(StockGroup.OTC_FUND, new CopyOnWriteArrayList<>());
        mStocksMap.put(StockGroup.US_REFERENCE, new CopyOnWriteArrayList<>());
        // An empty list leaves every group empty, so start subscribes nothing.
        if (Check.isEmpty(stockList)) {
            return;
        }
        GreyStockUtil.get().post(() -> {
            setPriveRa(stockList);
        });
    }

    /**
     * Maps a group key to the level passed to the stream builders: fixed numbers for most groups,
     * the configured levels for USINDEX and OPTION, and 0 for OTC_FUND or any other key. For
     * example, LV2 gives 3, so startRealtime takes its level-3 branch.
     */
    int getQuoteLevel(@StockGroup String key) {
        switch (key) {
            case StockGroup.DELAY:
                return 0;
            case StockGroup.BMP:
                return 1;
            case StockGroup.LV1:
                return 2;
            case StockGroup.LV2:
                return 3;
            case StockGroup.US_NATIONAL:
                return 5;
            case StockGroup.US_REFERENCE:
                return 6;
            case StockGroup.USINDEX:
                return mUSIndexQuoteLevel;
            case StockGroup.OPTION:
                return mUSOQuoteLevel;
        }
        return 0;
    }

    /**
     * Adds each stock to one group, or to none; it only appends, so the lists must be cleared
     * first, as resetStocks does. Stocks of other markets, US options when the option level is not
     * 2, and non-grey HK stocks at a level outside 0 to 3 get no entry.
     */
    private void setPriveRa(List<Stock> stockList) {
        this.mOriginStockList = stockList;
        for (Stock stock : stockList) {
            if (stock.isOtcFundStock()) {
                mStocksMap.get(StockGroup.OTC_FUND).add(new StockID(stock));
                continue;
            }
            if (stock.isHKStock()) {
                // HK stocks with grey-market info go to LV2 whatever mHkQuoteLevel is.
                GreyStockListResponse.ListBean greyStockInfo = GreyStockUtil.get().getGreyStockInfo(stock);
                if (null != greyStockInfo) {
                    // When getSupportGreyMarkets is not 1, a second StockID built with 2 is added
                    // beside the plain one, so that stock fills two LV2 entries.
                    if (greyStockInfo.getSupportGreyMarkets() != 1) {
                        mStocksMap.get(StockGroup.LV2).add(new StockID(stock));
                        mStocksMap.get(StockGroup.LV2).add(new StockID(stock, 2));
                    } else {
                        mStocksMap.get(StockGroup.LV2).add(new StockID(stock));
                    }
                } else {
                    // HK indexes that QuoteModelHelper marks as delayed go to DELAY before any
                    // level check.
                    if (QuoteModelHelper.isHKIndexDelay(stock.getMarket(), stock.getCode())) {
                        mStocksMap.get(StockGroup.DELAY).add(new StockID(stock));
                        continue;
                    }
                    if (mHkQuoteLevel == 2) {
                        mStocksMap.get(StockGroup.LV1).add(new StockID(stock));
                    } else if (mHkQuoteLevel == 3) {
                        mStocksMap.get(StockGroup.LV2).add(new StockID(stock));
                    } else if (mHkQuoteLevel == 1) {
                        // BMP holds at most 20 stocks: with level 1 and 25 HK stocks, the first 20
                        // in list order go to BMP and the last 5 to DELAY.
                        if (mStocksMap.get(StockGroup.BMP).size() < 20) {
                            mStocksMap.get(StockGroup.BMP).add(new StockID(stock));
                        } else {
                            mStocksMap.get(StockGroup.DELAY).add(new StockID(stock));
                        }
                    } else if (mHkQuoteLevel == 0) {
                        mStocksMap.get(StockGroup.DELAY).add(new StockID(stock));
                    }
                }
            } else if (stock.isUSStock()) {
                // US indexes go to USINDEX regardless of mUsQuoteLevel; their level comes from
                // mUSIndexQuoteLevel.
                if (stock.isIndexStock()) {
                    mStocksMap.get(StockGroup.USINDEX).add(new StockID(stock));
                } else {
                    if (mUsQuoteLevel == 5) {
                        mStocksMap.get(StockGroup.US_NATIONAL).add(new StockID(stock));
                    } else if (mUsQuoteLevel == 2) {
                        mStocksMap.get(StockGroup.LV1).add(new StockID(stock));
                    } else if (mUsQuoteLevel == 3) {
                        mStocksMap.get(StockGroup.LV2).add(new StockID(stock));
                    } else if (mUsQuoteLevel == 6) {
                        mStocksMap.get(StockGroup.US_REFERENCE).add(new StockID(stock));
                    } else {
                        // Any US level other than 2, 3, 5 or 6 falls back to DELAY.
                        mStocksMap.get(StockGroup.DELAY).add(new StockID(stock));
                    }
                }
            } else if (stock.isHSStock()) {
                if (mHsQuoteLevel == 2) {
                    mStocksMap.get(StockGroup.LV1).add(new StockID(stock));
                } else if (mHsQuoteLevel == 3) {
                    mStocksMap.get(StockGroup.LV2).add(new StockID(stock));
                } else {
                    // HS levels other than 2 and 3 fall back to DELAY.
                    mStocksMap.get(StockGroup.DELAY).add(new StockID(stock));
                }
            } else if (stock.isUSStockOpt() && mUSOQuoteLevel == 2) {
                mStocksMap.get(StockGroup.OPTION).add(new StockID(stock));
            }
        }
    }

    public int getHkQuoteLevel() {
        return mHkQuoteLevel;
    }

    public int getUsQuoteLevel() {
        return mUsQuoteLevel;
    }

    public int getHsQuoteLevel() {
        return mHsQuoteLevel;
    }

    public int getUSOQuoteLevel() {
        return mUSOQuoteLevel;
    }

    public int getUSIndexQuoteLevel() {
        return mUSIndexQuoteLevel;
    }

    /**
     * 重新设置股票报价
     */
    protected synchronized void resetStocks(List<Stock> stockList, int hkLevel, int usLevel, int hsLevel, int usOption, int usIndex) {
        this.mHkQuoteLevel = hkLevel;
        this.mUsQuoteLevel = usLevel;
        this.mHsQuoteLevel = hsLevel;
        this.mUSOQuoteLevel = usOption;
        this.mUSIndexQuoteLevel = usIndex;
        // The running subscriptions are cancelled before the lists are cleared, so no old stream
        // goes on against the emptied groups.
        dispose();

        // 清空股票缓存列表
        KotlinExtKt.forEach(mStocksMap, stringCopyOnWriteArrayListKeyValue -> stringCopyOnWriteArrayListKeyValue.mValue.clear());

        // With an empty list the groups stay empty and mOriginStockList keeps its old value.
        if (Check.isEmpty(stockList)) {
            return;
        }
        GreyStockUtil.get().post(() -> {
            setPriveRa(stockList);
        });
    }

    protected synchronized void start(OnQuoteReceivedListener onQuoteReceivedListener) {
        start(onQuoteReceivedListener, true);
    }

    /**
     * Rebuilds the groups from mOriginStockList with the current levels and resubscribes with
     * isFirst false, so no 1-second delay is added. After stop it does nothing, because the
     * listener is null then.
     */
    private Runnable mRestartRunnable = new Runnable() {
        @Override
        public void run() {
            if (null != mOnQuoteReceivedListener && null != mOriginStockList) {
                resetStocks(mOriginStockList, mHkQuoteLevel, mUsQuoteLevel, mHsQuoteLevel, mUSOQuoteLevel, mUSIndexQuoteLevel);
                start(mOnQuoteReceivedListener, false);
            }
        }
    };

    /**
     * Acts on the flag pair returned by putQuoteInfosToCache. A true key restarts at once and
     * cancels any pending restart. A false key with a true value schedules one restart on the
     * background handler after 1000 ms, removing the earlier post first, so repeated signals
     * within that second collapse into one. Two false flags do nothing.
     */
    private void handState(KeyValue<Boolean, Boolean> keyValue) {
        if (keyValue.mKey) {
            SingleManager.getHandlerTools().removeCallbacksFromBg(mRestartRunnable);
            mRestartRunnable.run();
        } else {
            if (keyValue.mValue) {
                SingleManager.getHandlerTools().removeCallbacksFromBg(mRestartRunnable);
                SingleManager.getHandlerTools().postDelayToBg(mRestartRunnable, 1000L);
            }
        }
    }

    /**
     * Subscribes one group's quotes: OTC funds through OptLoader, other groups through
     * QuoteManager with a stream and interval chosen by the group's level. The stream starts after
     * initDelay ms, only successful responses pass, and each one goes into the PriveRa cache
     * before the listener hears of it.
     */
    void startRealtime(KeyValue<String, CopyOnWriteArrayList<StockID>> it, long initDelay) {
        Disposable subscriber;
        if (TextUtils.equals(it.mKey, StockGroup.OTC_FUND)) {
            // Fund quotes are stored through putQuoteInfosForFund, and the listener receives null
            // rather than a stream object.
            subscriber = new OptLoader()
                    .subsribeQuoteForFund(new FundQuoteRequest(CollectionsKt.map(it.mValue, StockID::getSymbol)))
                    .delaySubscription(initDelay, TimeUnit.MILLISECONDS)
                    .filter(BaseResponse::isSuccess)
                    .doOnNext(fundQuoteResponseBaseResponse -> SingleManager.getPriveRaManager().putQuoteInfosForFund(fundQuoteResponseBaseResponse.getData().list))
                    .subscribe(fundQuoteResponseBaseResponse -> mOnQuoteReceivedListener.onQuoteReceived(null), e -> YXLog.e(TAG, e));
        } else {
            int quoteLevel = getQuoteLevel(it.mKey);
            // Level 1 (BMP) uses requestStream, which takes no interval; here handState and the
            // listener both run inside subscribe.
            if (quoteLevel == 1) {
                subscriber = QuoteModelHelper.getQuoteManager()
                        .requestStream(
                                QuoteManager.buildRealtimeStream(
                                        it.mValue,
                                        1,
                                        false,
                                        quoteLevel))
                        .delaySubscription(initDelay, TimeUnit.MILLISECONDS)
                        .filter(DomainModelStream::isDataSource)
                        .filter(DomainModelStream::isSuccessed)
                        .subscribe(baseResponse -> {
                            handState(SingleManager.getPriveRaManager()
                                    .putQuoteInfosToCache(baseResponse.getInfos(), baseResponse.isPushSource(), baseResponse.getQuoteLevel(), mOnQuoteReceivedListener != null));
                            mOnQuoteReceivedListener.onQuoteReceived(baseResponse);
                        }, e -> YXLog.v(TAG, e.toString()));
            } else if (quoteLevel == 3) {
                // Level 3: when isPayPreTimes is false, the stream is built with true and watched
                // with mResendSecond; when it is true, the stream is built with false and an
                // interval of 0.
                subscriber = QuoteModelHelper.getQuoteManager()
                        .beginWatchStream(QuoteManager.buildRealtimeStream(
                                it.mValue,
                                1,
                                !SingleManager.getFeatureStrategy().isPayPreTimes(),
                                quoteLevel),
                                !SingleManager.getFeatureStrategy().isPayPreTimes() ? mResendSecond : 0)
                        .delaySubscription(initDelay, TimeUnit.MILLISECONDS)
                        .filter(DomainModelStream::isDataSource)
                        .filter(DomainModelStream::isSuccessed)
                        .doOnNext(baseResponse -> handState(SingleManager.getPriveRaManager()
                                .putQuoteInfosToCache(baseResponse.getInfos(), baseResponse.isPushSource(), baseResponse.getQuoteLevel(), mOnQuoteReceivedListener != null)))
                        .subscribe(baseResponse -> mOnQuoteReceivedListener.onQuoteReceived(baseResponse), e -> YXLog.v(TAG, e.toString()));

            } else {
                // Remaining levels: 2 and above (LV1 2, US_NATIONAL 5, US_REFERENCE 6) build with
                // true and use mResendSecond, while DELAY 0 builds with false and uses
                // mPolledSecond. USINDEX and OPTION follow their configured level, so an option
                // level of 3 takes the branch above.
                subscriber = QuoteModelHelper.getQuoteManager()
                        .beginWatchStream(QuoteManager.buildRealtimeStream(
                                it.mValue,
                                1,
                                quoteLevel >= 2,
                                quoteLevel),
                                quoteLevel >= 2 ? mResendSecond : mPolledSecond)
                        .delaySubscription(initDelay, TimeUnit.MILLISECONDS)
                        .filter(DomainModelStream::isDataSource)
                        .filter(DomainModelStream::isSuccessed)
                        .doOnNext(baseResponse -> handState(SingleManager.getPriveRaManager()
                                .putQuoteInfosToCache(baseResponse.getInfos(), baseResponse.isPushSource(), baseResponse.getQuoteLevel(), mOnQuoteReceivedListener != null)))
                        .subscribe(baseResponse -> mOnQuoteReceivedListener.onQuoteReceived(baseResponse), e -> YXLog.v(TAG, e.toString()));

            }
        }
        // Registering in mDisposables lets dispose cancel this stream and lets start tell whether
        // subscriptions were running.
        mDisposables.add(subscriber);
    }

    /**
     * Subscribes one group's intraday trend data, with the same initDelay and the same
     * cache-then-listener order as startRealtime.
     */
    void startTrend(KeyValue<String, CopyOnWriteArrayList<StockID>> it, long initDelay) {
        Disposable subscriber;
        if (TextUtils.equals(it.mKey, StockGroup.OTC_FUND)) {
            // Fund time-sharing results go to putTimeSharingForFund, and the listener again
            // receives null.
            subscriber = new OptLoader()
                    .queryFundTimeSharing(new FundTimeSharingRequest(CollectionsKt.map(it.mValue, StockID::getSymbol), 4))
                    .delaySubscription(initDelay, TimeUnit.MILLISECONDS)
                    .filter(BaseResponse::isSuccess)
                    .doOnNext(fundTimeSharingResponseBaseResponse -> SingleManager.getPriveRaManager().putTimeSharingForFund(fundTimeSharingResponseBaseResponse.getData().list))
                    .subscribe(fundTimeSharingResponseBaseResponse -> mOnQuoteReceivedListener.onQuoteReceived(null), e -> YXLog.e(TAG, e));
        } else {
            int quoteLevel = getQuoteLevel(it.mKey);
            // BMP (level 1) is watched with an interval of 0; every other group uses the trend
            // frequency from GlobalSettingManager.
            subscriber = QuoteModelHelper.getQuoteManager()
                    .beginWatchStream(QuoteManager.buildMultipleTimeSharingStream(
                            it.mValue,
                            1,
                            quoteLevel),
                            quoteLevel == 1 ? 0 : GlobalSettingManager.get().getTrendFreq())
                    .delaySubscription(initDelay, TimeUnit.MILLISECONDS)
                    .filter(MultipleTimeSharingStream::isSuccessed)
                    .doOnNext(multipleTimeSharingStream -> SingleManager.getPriveRaManager().putTimeSharingToCache(multipleTimeSharingStream.getDataInfos()))
                    .subscribe(multipleTimeSharingStream -> mOnQuoteReceivedListener.onQuoteReceived(multipleTimeSharingStream), e -> YXLog.v(TAG, e.toString()));
        }
        mDisposables.add(subscriber);
    }

    /**
     * 开始行情接收
     *
     * @param onQuoteReceivedListener 行情回调
     */
    protected synchronized void start(OnQuoteReceivedListener onQuoteReceivedListener, boolean isFirst) {
        // A null listener returns before dispose, leaving any current subscriptions running.
        if (null == onQuoteReceivedListener) {
            return;
        }
        this.mOnQuoteReceivedListener = onQuoteReceivedListener;
        // dispose runs first, so old subscriptions are cleared even when isFirst is false; with
        // the operands swapped, a restart would stack new streams on old ones. The 1000 ms delay
        // applies only when isFirst is true and running subscriptions were replaced. Calling start
        // twice gives 0, then 1000, and the restart path always gives 0.
        long initDelay = dispose() && isFirst ? 1000 : 0;
        // Each non-empty group gets two subscriptions, so three filled groups make six.
        KotlinExtKt.forEach(mStocksMap, it -> {
            if (it.mValue.isEmpty()) {
                return;
            }
            startRealtime(it, initDelay); // 报价订阅
            startTrend(it, initDelay); // 分时订阅
        });
    }

    /**
     * 停止行情接收
     */
    public synchronized void stop() {
        // The listener is cleared before cancelling, which also makes any pending restart do
        // nothing.
        mOnQuoteReceivedListener = null;
        dispose();

    }

    /**
     * CompositeDisposable.clear disposes every member but keeps the container usable for the next
     * start. Returns whether any subscription was present.
     */
    private synchronized boolean dispose() {
        if (mDisposables.size() > 0) {
            mDisposables.clear();
            return true;
        }
        return false;
    }
}
