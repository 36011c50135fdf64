/*
 * Shows a pull-to-refresh list of news items and keeps the price change of each visible item's
 * first related stock up to date. Setup wires pull-to-refresh to reloadFromStart and load-more to
 * loadMore, and both end in fetchNews, which does nothing here and is overridden by subclasses
 * such as OptionalNewsFragment. reloadFromStart clears lastNewsId, so a fetch can tell a first
 * page from a later one. When scrolling stops, the visible position range becomes one realtime
 * quote stream per market, merged into a single subscription that replaces the earlier one.
 * Incoming quotes are written into the adapter's beans, and then the whole list is redrawn.
 */
package com.fentalor.stock.module.information.fragment;

import com.trello.rxlifecycle4.android.FragmentEvent;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.base.BaseRecyclerFragment;
import com.fentalor.stock.module.information.adapter.NewsAdapter;
import com.fentalor.stock.module.information.api.InformationLoader;
import com.fentalor.stock.module.information.api.bean.NewsBean;
import com.fentalor.stock.module.information.views.RecyclerViewLinearLayoutManager;
import com.yx.basic.common.SingleManager;
import com.yx.basic.model.quote.QuoteModelHelper;
import com.yx.basic.utils.UIUtil;
import com.yx.basic.utils.log.YXLog;
import com.yx.quote.domainmodel.base.DomainModelStream;
import com.yx.quote.domainmodel.manager.QuoteManager;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;
import com.yx.quote.domainmodel.stream.RealtimeStream;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class BaseNewsFragment extends BaseRecyclerFragment {
    protected InformationLoader loader;

    protected NewsAdapter adapter;
    /**
     * Paging cursor holding the id of the last loaded item. Null or empty means the next fetch is
     * treated as the first page.
     */
    protected String lastNewsId;
    /**
     * Bounds of the range last passed to watchVisibleStocks. Starting at 0 and -1 makes the first
     * idle scroll count as fully new, because any first index of 0 or more is greater than -1.
     */
    private int firstVisiblePosition = 0;
    protected int lastVisiblePosition = -1;

    /**
     * Kept in a field because the scroll listener reads the visible positions from it.
     */
    protected LinearLayoutManager layoutManager;

    /**
     * The current merged quote subscription. It is disposed before a new one is made, so only one
     * range is watched at a time.
     */
    private Disposable streamDisposable;


    @Override
    protected void initBaseView(View v) {
        super.initBaseView(v);
        stateLayout.setStateHeight(UIUtil.dip2px(200.0F));

        loader = new InformationLoader();

        stateLayout.setTimeoutText(R.string.fail_got_data);
        stateLayout.setErrorText(R.string.fail_got_data);
        stateLayout.setErrorSrc(R.drawable.ic_timeout_light);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                reloadFromStart();
            }
        });
        layoutManager = new RecyclerViewLinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        this.adapter = new NewsAdapter(this);

        recyclerView.setAdapter(adapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //处于空闲状态才去调用
                    // 屏幕显示在屏幕上的第一个item position
                    int first = layoutManager.findFirstVisibleItemPosition();
                    // 最后一个
                    int last = layoutManager.findLastVisibleItemPosition();

                    // Disjoint case. For example, if rows 0..5 were shown before and rows 8..13
                    // are shown now, then 8 > 5 and the new range is watched as a whole.
                    if (first > lastVisiblePosition || last < firstVisiblePosition) {
                        //全部都是更新的item
                        lastVisiblePosition = last;
                        firstVisiblePosition = first;
                        watchVisibleStocks(first, last + 1);
                        return;
                    }

                    // Overlapping ranges: the whole visible range is watched again, since each
                    // call replaces the previous subscription. The end index is exclusive, so
                    // last + 1 is passed to include the last visible row.
                    if (last != lastVisiblePosition) {
                        watchVisibleStocks(first, last + 1);
                        lastVisiblePosition = last;
                        firstVisiblePosition = first;
                    }

                }
            }
        });
        // Retrying from the error or timeout view shows the loading view first, then reloads the
        // first page.
        stateLayout.setOnReloadListener(this::retryLoad);
        // Runs after the adapter is attached, so a subclass can fill the list from a cache before
        // any network fetch.
        loadCachedData();
    }

    /***
     * 为了OptionalNews而使用
     */
    protected void loadCachedData() {

    }

    /**
     * Leaves lastNewsId as it is, so the fetch continues after the last loaded item.
     */
    protected void loadMore(){
        fetchNews();
    }

    private void retryLoad() {
        stateLayout.showLoadingView();
        reloadFromStart();
    }

    /**
     * Collects getStock() for positions from positionStart up to, but not including, positionEnd,
     * clipped to the item count. An item counts only if it has at least one related stock and is
     * not an OTC ETF. Null stocks are skipped, and stocks that are not US, HK or HS are dropped.
     * If nothing qualifies, it returns before disposing, so the previously watched range stays
     * subscribed.
     */
    private void watchVisibleStocks(int positionStart, int positionEnd) {
        List<Stock> stockList = new ArrayList<>();
        for (int i = positionStart; i < positionEnd && i < adapter.getItemCount(); i++) {
            NewsBean bean = adapter.getItemPosition(i);
            if (bean != null && bean.getRelationStocks() != null && !bean.getRelationStocks().isEmpty() && !bean.isOtcEtfStock()) {
                stockList.add(bean.getStock());
            }
        }

        if (stockList.isEmpty()) {
            return;
        }

        List<Stock> hklist = new ArrayList<>();
        List<Stock> uslist = new ArrayList<>();
        List<Stock> hslist = new ArrayList<>();


        for (Stock stock : stockList) {
            if (stock == null) {
                continue;
            }
            if (stock.isUSStock()) {
                uslist.add(stock);
            } else if (stock.isHKStock()) {
                hklist.add(stock);
            } else if (stock.isHSStock()) {
                hslist.add(stock);
            }


        }
        List<Observable<RealtimeStream>> obsList = new ArrayList<>();

        if (!hklist.isEmpty()) {
            // Each market's stream is built with that market's quote permission from the current
            // user info.
            final RealtimeStream stream = QuoteManager.buildRealtimeStream(hklist, 1, false, SingleManager.getUserInfo().getHKQuotePermission());
            Observable<RealtimeStream> hkSource = QuoteModelHelper.getQuoteManager().beginWatchStream(stream);
            obsList.add(hkSource);
        }

        if (!uslist.isEmpty()) {
            final RealtimeStream stream = QuoteManager.buildRealtimeStream(uslist, 1, false, SingleManager.getUserInfo().getUSQuotePermission());
            Observable<RealtimeStream> usSource = QuoteModelHelper.getQuoteManager().beginWatchStream(stream);
            obsList.add(usSource);
        }

        if (!hslist.isEmpty()) {
            final RealtimeStream stream = QuoteManager.buildRealtimeStream(hslist, 1, false, SingleManager.getUserInfo().getHSQuotePermission());
            Observable<RealtimeStream> hsSource = QuoteModelHelper.getQuoteManager().beginWatchStream(stream);
            obsList.add(hsSource);
        }

        if (obsList.isEmpty()) {
            return;
        }

        // Disposing here stops quote updates for rows that have scrolled out of the new range.
        if(streamDisposable != null && !streamDisposable.isDisposed()){
            streamDisposable.dispose();
        }

        // mergeArrayDelayError keeps the other markets' streams running if one fails and reports
        // the error at the end. The subscription ends at the STOP lifecycle event. Quote values
        // are written into the beans and the list refreshed on the main thread.
        streamDisposable = Observable.mergeArrayDelayError((Observable<RealtimeStream>[]) obsList.toArray(new Observable[0]))
                .compose(bindUntilEvent(FragmentEvent.STOP))
                .filter(DomainModelStream::isDataSource)
                .filter(DomainModelStream::isSuccessed)
                .filter(BaseNewsFragment::hasStreamInfos)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(realtimeStream -> applyQuoteChanges(positionStart, positionEnd, realtimeStream))
                .subscribe(this::refreshAdapter,
                        this::onStreamError);
    }

    /**
     * The stream argument goes unused. The whole list is redrawn because the changed rows are not
     * tracked.
     */
    private void refreshAdapter(RealtimeStream stream) {
        adapter.notifyDataSetChanged();
    }

    private void onStreamError(Throwable throwable) {
        YXLog.e(TAG, throwable.getLocalizedMessage());
    }

    /**
     * For each quote, scans the same captured position range. It updates only the first related
     * stock of any item whose stock id equals the quote's stock id. roc is multiplied by 100 and
     * cast to int, which truncates: 0.0123 becomes 1 and -0.0456 becomes -4.
     */
    private void applyQuoteChanges(int positionStart, int positionEnd, RealtimeStream realtimeStream) {
        List<QuoteInfo> infoList = realtimeStream.getInfos();

        if (infoList != null && infoList.size() > 0) {
            for (QuoteInfo quoteInfo : realtimeStream.getInfos()) {


                for (int i = positionStart; i < positionEnd && i < adapter.getItemCount(); i++) {
                    NewsBean data = adapter.getItemPosition(i);

                    // 新闻 数据可能还没有加载进来
                    if (data == null ||
                            data.getRelationStocks() == null ||
                            data.getRelationStocks().size() <= 0) {
                        continue;
                    }

                    NewsBean.RelationStock relationStock = data.getRelationStocks().get(0);
                    if (TextUtils.equals(quoteInfo.getStock().getId(),relationStock.getStockId())){
                        relationStock.setChg((int) (quoteInfo.getQuote_data().getRoc() * 100.0));
                    }
                }
            }
        }
    }

    /**
     * Drops events with null or empty infos before they reach the main thread.
     */
    private static boolean hasStreamInfos(RealtimeStream realtimeStream) {
        return realtimeStream.getInfos() != null && realtimeStream.getInfos().size() > 0;
    }

    /**
     * Base version is a no-op. Subclasses issue the request and use lastNewsId to choose between
     * the first page and the next page.
     */
    protected void fetchNews() {
        // do nothing
    }

    protected void reloadFromStart() {
        lastNewsId = null;
        fetchNews();
    }
}
