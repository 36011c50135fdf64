/*
 * Fills the news list with items for the user's watchlist and pages by the id of the last loaded
 * item. A first page replaces the list and is saved to NewsCache under groupId. loadCachedData
 * restores that list only when the stored type equals groupId. Network loads start on the first
 * visible event after the view is created, on pull-to-refresh, on refreshData or the scroll-to-top
 * calls, and on login while no page is loaded. Later pages of up to 30 items are appended until a
 * page comes back with fewer than 30.
 */
package com.fentalor.stock.module.information.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.fentalor.stock.R;
import com.fentalor.stock.model.storage.sharedpreferences.NewsCache;
import com.fentalor.stock.module.information.api.bean.NewsBean;
import com.fentalor.stock.module.information.api.response.NewsResponse;
import com.fentalor.stock.module.quote.search.SearchActivity;
import com.fentalor.stock.module.quote.stockquote.port.fragment.Refreshable;
import com.yx.basic.common.Global;
import com.fentalor.stock.utils.ResourceUtils;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.UserManager;
import com.yx.basic.common.feature.Feature;
import com.yx.basic.common.rx.NextObserver;
import com.yx.basic.model.http.engine.base.BaseResponse;
import com.yx.basic.utils.NetUtil;
import com.yx.basic.utils.log.YXLog;
import com.yx.basic.utils.log.quoteaccess.QuoteAccessTracker;
import com.yx.quote.domainmodel.model.Stock;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

import observer.ResponseObserver;


public class OptionalNewsFragment extends BaseNewsFragment implements TabScrollListener, Refreshable {
    /**
     * Value of Global.getAppLangType, set in initBaseView. It is sent with every request and is
     * the type under which the first page is cached.
     */
    private int groupId;
    /**
     * Ensures the visibility-triggered load runs once per view. It is reset in onDestroyView.
     */
    private boolean visibleLoaded = false;
    /**
     * The in-flight request. A new fetchNews disposes it, so responses to an older request are no
     * longer delivered.
     */
    private Disposable requestDisposable;
    @Override
    protected void loadCachedData() {
        if (NewsCache.getNewsOptionalLangType() != groupId) {
            return;
        }
        String newsJson = NewsCache.getNewsOptionalId();
        if (!TextUtils.isEmpty(newsJson)) {
            // The TypeToken keeps the generic list type for Gson, since List<NewsBean>.class
            // cannot express it.
            List<NewsBean> optinalList = SingleManager.getGson().fromJson(newsJson, new TypeToken<List<NewsBean>>() {
            }.getType());
            adapter.addDataList(optinalList);
            adapter.notifyDataSetChanged();
            showSuccessState();
        }
    }

    @Override
    protected void initBaseView(View v) {
        super.initBaseView(v);
        groupId = Global.getAppLangType();
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        View emptyLayout = LayoutInflater.from(requireContext()).inflate(R.layout.layout_optinal_news_empty, null);


        stateLayout.setStateHeight(-1);

        emptyLayout.findViewById(R.id.add_btn).setOnClickListener(view -> {
            openSearch(view);
        });
        stateLayout.setEmptyView(emptyLayout);
        stateLayout.setTimeoutText(R.string.no_relevant_data);
        stateLayout.setErrorText(R.string.no_relevant_data);
        refreshLayout.setBackgroundColor(ResourceUtils.getColorInt(mActivity, R.color.grayBackground));
    }

    private void openSearch(View view) {
        Intent intent = new Intent(mActivity, SearchActivity.class);
        startActivity(intent);
    }

    /**
     * These two response codes skip the generic error view. They show the empty state with a tip
     * even when items are already listed.
     */
    private boolean isEmptyWatchlistCode(int code) {
        return code == 806906 || code == 810305;
    }

    @Override
    public void scrollToTopAndReload() {
        if (recyclerView == null) {
            return;
        }
        recyclerView.scrollToPosition(0);
        reloadFromStart();
    }

    @Override
    public void scrollToTopAndRefresh() {
        if (recyclerView != null && refreshLayout != null) {
            recyclerView.scrollToPosition(0);
            refreshLayout.autoRefresh();
        }
    }

    @Override
    protected void fetchNews() {
        if (requestDisposable != null && !requestDisposable.isDisposed()) {
            requestDisposable.dispose();
            requestDisposable = null;
        }
        // Sends 1 only when OPTIONAL_ZHT is supported and OPTIONAL_CN is not. Every other
        // combination sends 0.
        int showChinese = SingleManager.getFeatureStrategy().isSupportFeature(Feature.OPTIONAL_ZHT) &&
                !SingleManager.getFeatureStrategy().isSupportFeature(Feature.OPTIONAL_CN) ? 1 : 0;
        // Asks for 30 items after lastNewsId. The same 30 decides setNoMoreData below.
        // bindToLifecycle ends the request with the fragment's lifecycle.
        loader.getSelfStockNewsList(lastNewsId, 30, groupId, showChinese)
                .compose(bindToLifecycle())
                .subscribe(new ResponseObserver<BaseResponse>() {
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        finishRefreshing();
                        // A state view replaces the list only when nothing is shown, so a failed
                        // load-more keeps the items already loaded. If the network is connected,
                        // the error view is shown; otherwise the timeout view is shown.
                        if (adapter.getItemCount() == 0) {
                            if (NetUtil.isNetWorkConnected(getContext())) {
                                showErrorState();
                            } else {
                                showTimeoutState();
                            }
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        requestDisposable = disposable;
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        super.onNext(response);
                        if (response.isSuccess()) {
                            List<NewsBean> beanList = ((NewsResponse) response.getData()).getNewsBeanList();
                            if (beanList != null && !beanList.isEmpty()) {
                                // An empty cursor means a first page. It replaces the list and
                                // becomes the new cache.
                                if (TextUtils.isEmpty(lastNewsId)) {
                                    adapter.setDataList(beanList);
                                    NewsCache.saveNewsOptional(beanList, groupId);
                                } else {
                                    adapter.addDataList(beanList);
                                }
                                adapter.notifyDataSetChanged();
                                showSuccessState();
                                // Checked before the cursor moves on the next line, so only a
                                // first page scrolls to the top.
                                if(TextUtils.isEmpty(lastNewsId))
                                    recyclerView.scrollToPosition(0);
                                lastNewsId = beanList.get(beanList.size() - 1).getNewsId();
                                trackHkNews(beanList);
                            } else {
                                // An empty first page shows the empty state. An empty later page
                                // only reports that there is nothing more.
                                if (TextUtils.isEmpty(lastNewsId)) {
                                    showTip(getString(R.string.no_optinal_news));
                                    showEmptyState();
                                } else {
                                    showTip(getString(R.string.has_no_more));
                                    showSuccessState();
                                }
                            }
                            // For example, 30 items keeps load-more enabled, while 12 items, an
                            // empty list or a null list (0 < 30) marks no more data.
                            refreshLayout.setNoMoreData(beanList == null || beanList.size() < 30);
                        } else {
                            if (isEmptyWatchlistCode(response.getCode())) {
                                showTip(getString(R.string.no_optinal_goto));
                                showEmptyState();
                            } else if (adapter.getItemCount() == 0) {
                                showErrorState();
                            }
                        }
                        finishRefreshing();
                    }
                });
    }

    /**
     * Reports a single HK news access event for the batch if any item's stock is an HK stock. It
     * stops at the first match and logs that item's title and stock name.
     */
    private void trackHkNews(List<NewsBean> beanList) {
        if (beanList == null || beanList.isEmpty()) {
            return;
        }
        boolean hkQuote = false;
        for (NewsBean newsBean : beanList) {
            Stock stock = newsBean.getStock();
            if (newsBean.getStock() != null) {
                if (newsBean.getStock().isHKStock()) {
                    YXLog.d("QuoteAccess", newsBean.getTitle() + newsBean.getStock().getName());
                    hkQuote = true;
                    break;
                }
            }
        }
        if (hkQuote) {
            QuoteAccessTracker.INSTANCE.track("HKnews-list-Watchlist");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tied to the fragment lifecycle. On login, it reloads only while lastNewsId is null,
        // meaning no page has loaded since the last reset.
        SingleManager.getRxBus().toAutoLifecycleObservable(this, UserManager.UserChangeEvent.class)
                .subscribe(new NextObserver<UserManager.UserChangeEvent>() {
                    @Override
                    public void onNext(UserManager.UserChangeEvent userChangeEvent) {
                        if (lastNewsId == null && userChangeEvent.isLoginEvent()) {
                            reloadFromStart();
                        }
                    }
                });
    }

    /**
     * Ends both animations, because the response may belong to either a refresh or a load-more.
     */
    private void finishRefreshing() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        visibleLoaded = false;
    }

    @Override
    protected void onVisibleChange(boolean isVisibleToUser) {
        super.onVisibleChange(isVisibleToUser);
        if (isVisibleToUser && !visibleLoaded) {
            visibleLoaded = true;
            reloadFromStart();
        }
    }

    @Override
    public void refreshData() {
        scrollToTopAndReload();
    }
}
