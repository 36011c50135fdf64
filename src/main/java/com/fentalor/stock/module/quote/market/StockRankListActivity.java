/*
 * Shows a portrait, paged stock ranking for one market and plate, titled from the intent's "title"
 * extra. reloadData subscribes to a polling rank stream for a 30-row window starting at
 * firstIndex. Each emission passes checkStreamSuccess and checkRankStream, is turned into
 * StockQuoteBean rows by buildRankItems, and reaches the adapter through onRankLoaded; onRankError
 * handles a stream that ends in error. The latest rows live in stockList, and the failure paths
 * read it to choose between a full-screen state view and a toast.
 */
package com.fentalor.stock.module.quote.market;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.fentalor.stock.R;
import com.fentalor.stock.bean.market.StockQuoteBean;
import com.fentalor.stock.utils.tip.Tip;
import com.fentalor.stock.views.TitleBar;
import com.fentalor.stock.views.state.StateLayout;
import com.yx.basic.common.SingleManager;
import com.yx.basic.model.quote.QuoteModelHelper;
import com.yx.basic.model.setting.GlobalSettingManager;
import com.yx.basic.utils.NetUtil;
import com.yx.basic.utils.log.YXLog;
import com.yx.basic.utils.log.quoteaccess.QuoteAccessTracker;
import com.yx.quote.domainmodel.manager.QuoteManager;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;
import com.yx.quote.domainmodel.stream.MultipleRankStream;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class StockRankListActivity extends BaseStockRandListActivity{

    private StateLayout stateLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_stock_rank_port;
    }

    /**
     * 初始化布局
     */
    @Override
    protected void initBaseView(){
        super.initBaseView();
        titleBar = findViewById(R.id.tb_title);
        titleBar.setLeftViewOnClickListener(v -> onSwitchClick(v));
        String title = getIntent().getStringExtra("title");
        titleBar.setTitle(title);
        stateLayout = findViewById(R.id.state_view);
        // The reload button first switches to the loading view, then restarts the stream.
        stateLayout.setOnReloadListener(() -> retryLoad());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Polling restarts on every resume with the current sort and window; reloadData disposes
        // any earlier subscription, so streams do not pile up.
        reloadData();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("firstIndex", firstIndex);
    }

    @Override
    protected void reloadData() {
        long delayTime = 0L;
        // Cancelling a live subscription keeps one poll running at a time; the replacement waits
        // 200 ms, while the first load subscribes at once.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            delayTime = 200L;
        }

        adapter.setDelayVisible(false);
        adapter.setShowTip(false);

        com.yx.quote.domainmodel.stream.MultipleRankStream rankStream = null;

        // Both branches below send a permission of 0 and show the delay marker whenever the level
        // is under 2; only a level of 2 or more is passed on unchanged.
        int quotePermission = SingleManager.getUserInfo().getQuotePermission(market);
        int rankPailFrequency = GlobalSettingManager.get().getRankPallFreq();
        // For the hk market, when the feature strategy reports isPayPreTimes, the frequency given
        // to beginWatchStream is forced to 0.
        if("hk".equals(market) && SingleManager.getFeatureStrategy().isPayPreTimes()){
            rankPailFrequency = 0;
        }
        if (quotePermission < 2 && !TextUtils.isEmpty(industry)) {
            adapter.setDelayVisible(true);
            rankStream = QuoteManager.buildMultipleRankStream(
                    market,             // 市场代码
                    plateCode,          // 板块
                    sortType,           // 排序字段
                    sortAsc ? 0 : 1,    // 排序顺序
                    firstIndex,
                    30,
                    0,
                    0
            );
        } else {
            if(quotePermission <= 1){
                adapter.setDelayVisible(true);
                quotePermission = 0;
            }
            rankStream = QuoteManager.buildMultipleRankStream(
                    market,             // 市场代码
                    plateCode,          // 板块
                    sortType,           // 排序字段
                    sortAsc ? 0 : 1,    // 排序顺序
                    firstIndex,
                    30, // 最多返回30个数据
                    0,
                    quotePermission
            );
        }
        // Results are moved to the main thread before the filters because they touch views; a
        // filter drops a failed or stale emission without ending the stream, so later polls still
        // arrive.
        disposable = QuoteModelHelper.getQuoteManager()
                .beginWatchStream(rankStream, rankPailFrequency)
                .delaySubscription(delayTime, TimeUnit.MILLISECONDS)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(stream -> checkStreamSuccess(stream))
                .filter(stream -> checkRankStream(stream))
                .map(stream -> buildRankItems(stream))
                .subscribe(data -> onRankLoaded(data), e -> onRankError(e));
    }

    private ArrayList buildRankItems(MultipleRankStream fd) {
        stockList = new ArrayList<>();
        List<QuoteInfo> quotes = fd.getSingleRank().getDatas();
        for (QuoteInfo item : quotes) {
            stockList.add(new StockQuoteBean(
                    fd.getSingleRank().getCode(),
                    item
            ));
        }
        if (loadEnabled) {
            total = fd.getSingleRank().getTotal();
        } else {
            // Without a server total the count is at least 20: 12 rows give 20, 25 rows give 25.
            total = Math.max(20, stockList.size());
        }
        return stockList;
    }

    /**
     * Rejects an emission that has no rank info or starts at a different index, such as a reply
     * for 0 that arrives after firstIndex moved to 5; the empty view appears only if nothing is
     * shown yet.
     */
    private boolean checkRankStream(MultipleRankStream stream) {
        if (stream.getSingleRankInfo() == null
                || stream.getSingleRank().getFrom() != firstIndex) {
            if (stockList.isEmpty()) {
                stateLayout.showEmptyView();
            }
            return false;
        }
        return true;
    }

    /**
     * A failed poll stops refreshing; with no rows the screen shows a timeout view offline or an
     * error view online, while rows already shown stay and only an offline toast appears.
     */
    private boolean checkStreamSuccess(MultipleRankStream fd) {
        if (!fd.isSuccessed()) {
            YXLog.e(TAG, fd.getError().toString());
            //没有拉到数据,刷新 & 加载关闭下
            refreshLayout.finishRefresh();
            if (stockList.isEmpty()) {
                if (!NetUtil.isNetWorkConnected(StockRankListActivity.this)) {
                    stateLayout.showTimeoutView();
                } else {
                    stateLayout.showErrorView();
                }
            } else {
                if (!NetUtil.isNetWorkConnected(StockRankListActivity.this)) {
                    Tip.showShortToastRes(R.string.network_error);
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Already loaded rows stay visible; an empty screen picks the error or timeout view by
     * connectivity, and the toast is shown in every case.
     */
    private void onRankError(Throwable e) {
        if (!stockList.isEmpty()) {
            stateLayout.showSuccessView();
        } else if (NetUtil.isNetWorkConnected(StockRankListActivity.this)){
            stateLayout.showErrorView();
        } else {
            stateLayout.showTimeoutView();
        }
        Tip.showShortToastRes(R.string.network_error);
        YXLog.e(TAG, e.getLocalizedMessage());
        refreshLayout.finishRefresh();
    }

    /**
     * data is the same list buildRankItems stored in stockList, passed with firstIndex and total.
     */
    private void onRankLoaded(ArrayList data) {
        adapter.setRankData(firstIndex, total, stockList);
        if (!stockList.isEmpty()) {
            stateLayout.showSuccessView();
            String eventName = getAccessEventName();
            if(!TextUtils.isEmpty(eventName)){
                QuoteAccessTracker.INSTANCE.track(eventName);
            }
        } else {
            stateLayout.showEmptyView();
        }
        refreshLayout.finishRefresh();
    }

    private void onSwitchClick(View v) {
        onBackPressed();
    }

    private void retryLoad() {
        stateLayout.showLoadingView();
        reloadData();
    }

    /**
     * Only the hk market with one of three plate codes yields a name; anything else returns null,
     * so nothing is tracked.
     */
    private String getAccessEventName(){
        if(!"hk".equals(market)){
            return null;
        }
        switch (plateCode){
            case "HK_ALL":
                return "Market-HK-All HK Stocks List";
            case "MAIN_ALL":
                return "Market-HK-Main Board";
            case "GEM_ALL":
                return "Market-HK-GEM";
        }
        return null;
    }
}
