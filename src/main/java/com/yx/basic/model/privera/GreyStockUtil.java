/*
 * Holds a process-wide, in-memory list of grey-market stocks for the hk market, loaded over HTTP,
 * plus a stored flag for which grey quote type to show. A load disposes any earlier request and
 * subscribes again. On a successful response it replaces the list and then runs and clears the
 * registered callbacks. The fields are plain and unsynchronized, and the observer writes them from
 * whatever thread the loader delivers on.
 */
package com.yx.basic.model.privera;

import com.yx.basic.model.quote.QuoteModelHelper;
import com.yx.basic.utils.SharedPrefsUtils;
import com.yx.basic.utils.log.YXLog;
import com.yx.quote.conduct.http.api.response.GreyStockListResponse;
import com.yx.quote.conduct.http.api.response.QuoteHttpResponse;
import com.yx.quote.domainmodel.model.Stock;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * 灰色市场单例
 */
public class GreyStockUtil {

    /**
     * This field is volatile so the double-checked lock in get() publishes a fully built instance
     * to other threads.
     */
    private static volatile GreyStockUtil mInstance;

    private static final String TAG = "GreyStockUtil";

    /**
     * Handle of the running request, kept so that a new load or cancelRequest can dispose it.
     */
    private Disposable mDisposable;

    //获取到的灰色股票Bean
    private ArrayList<GreyStockListResponse.ListBean> mGreyStocks = new ArrayList<>();

    // 回调list
    private HashSet<Runnable> mCallbackSet = new HashSet<>();

    //是否加载中
    private boolean mIsLoading = false;

    //是否查询过灰色盘口
    private boolean mHasQueryGrey = false;

    public static final String GREY_QUOTE_TYPE = "grey_quote_type";

    private GreyStockUtil() {
    }

    /**
     * The outer check skips the lock once the instance is built. The inner check stops two threads
     * that both passed the first check from creating two instances.
     */
    public static GreyStockUtil get() {
        if (mInstance == null) {
            synchronized (GreyStockUtil.class) {
                if (mInstance == null) {
                    mInstance = new GreyStockUtil();
                }
            }
        }
        return mInstance;
    }

    /**
     * Runs the task at once on the calling thread, and a null task is ignored.
     */
    public void post(Runnable run) {
        if (run != null) {
            run.run();
        }
    }

    /**
     * 切换类型
     */
    public void switchGreyType(){
        // Stores the inverse of the current value, so with nothing stored yet the first switch
        // writes false.
        SharedPrefsUtils.getTools().saveBoolean(GREY_QUOTE_TYPE, !isHLGreyQuote());
    }

    /**
     * 股票灰色盘口类型，是否为HL暗盘，默认true
     */
    public boolean isHLGreyQuote(){
        return SharedPrefsUtils.getTools().getBoolean(GREY_QUOTE_TYPE, true);
    }


    /**
     * 请求灰盘股票列表
     */
    public void requestStocks() {
        loadGreyStock();
    }

    /**
     * 取消正在进行的灰盘股票请求
     */
    public void cancelRequest() {
        if (mDisposable != null) mDisposable.dispose();
    }

    private void loadGreyStock() {
        if (mDisposable != null) mDisposable.dispose();
        // Unsuccessful responses are filtered out and reach only onComplete. In that case no
        // callback runs and the list keeps its old entries.
        QuoteModelHelper.getQuoteHttpLoader().queryGreyStockList("hk")
                .filter(response -> response.isSuccess())
                .subscribe(new Observer<QuoteHttpResponse<GreyStockListResponse>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        mIsLoading = true;
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(@NonNull QuoteHttpResponse<GreyStockListResponse> value) {
                        // Clears before appending, so a second successful load replaces entries
                        // already held.
                        mGreyStocks.clear();
                        mGreyStocks.addAll(value.getData().getList());
                        mHasQueryGrey = true;
                        callback();   // 回调Runnable
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        YXLog.e(TAG, e);
                        // Callbacks also run on failure, so waiters are released even though the
                        // list is unchanged.
                        callback();
                        mIsLoading = false;
                    }

                    @Override
                    public void onComplete() {
                        mIsLoading = false;
                    }
                });

    }

    /**
     * Each Runnable runs once, and clearing the set afterwards stops later loads from calling it
     * again.
     */
    void callback() {
        for (Runnable r : mCallbackSet) {
            r.run();
        }
        mCallbackSet.clear();
    }

    public GreyStockListResponse.ListBean getGreyStockInfo(Stock stock){
        // 当前始终返回null
        return null;
    }

    /**
     * Returns true when the in-memory list changed. An entry is dropped when the stock lost its
     * grey flag, or its markets are updated when they differ. Otherwise, a new entry built from
     * the market, code and markets is added for a grey-flagged stock that has no entry.
     */
    public boolean changed(Stock stock) {
        GreyStockListResponse.ListBean greyStock = getGreyStockInfo(stock);
        if (greyStock != null) {
            if (!stock.isGrey_flag()) {
                mGreyStocks.remove(greyStock);
                return true;
            }
            // 灰色盘口有变化
            if (greyStock.getSupportGreyMarkets() != stock.getSupportGreyMarkets()) {
                greyStock.setSupportGreyMarkets(stock.getSupportGreyMarkets());
                return true;
            }
        } else {
            if (stock.isGrey_flag()) {
                GreyStockListResponse.ListBean greyStockBean = new GreyStockListResponse.ListBean();
                greyStockBean.setSupportGreyMarkets(stock.getSupportGreyMarkets());
                greyStockBean.setMarket(stock.getMarket());
                greyStockBean.setCode(stock.getCode());
                mGreyStocks.add(greyStockBean);
                return true;
            }
        }
        return false;
    }



}
