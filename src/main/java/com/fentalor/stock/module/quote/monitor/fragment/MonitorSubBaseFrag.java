/*
 * Shows a paged, polled list of signal notifications for one market and merges each fetched page
 * into the rows already on screen. Subclasses supply the child views, what happens on becoming
 * visible, and the signal type, which together with the market selects what the server returns.
 * Polling drives loadSignals with a zero cursor, and pull-up paging drives it with the oldest
 * shown row as cursor; both paths share the same merge in the response handler. The shown list and
 * a pending buffer are shared across all requests. Polling stops on pause, stop, hiding, or an
 * error with nothing shown.
 */
package com.fentalor.stock.module.quote.monitor.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.h6ah4i.android.widget.advrecyclerview.decoration.SimpleListDividerDecorator;
import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.monitor.adapter.MonitorSignalAdapter;
import com.fentalor.stock.module.quote.monitor.api.MonitorLoader;
import com.fentalor.stock.module.quote.monitor.api.bean.SignalItem;
import com.fentalor.stock.module.quote.monitor.api.bean.SignalNotification;
import com.fentalor.stock.module.quote.monitor.api.request.MonitorPushSettingRequestBody;
import com.fentalor.stock.module.quote.monitor.api.request.SignalListRequestBody;
import com.fentalor.stock.module.quote.monitor.api.response.SignalListResponse;
import com.fentalor.stock.module.quote.monitor.view.MonitorGroupSwitchView;
import com.fentalor.stock.utils.ResourceUtils;
import com.fentalor.stock.utils.tip.Tip;
import com.fentalor.stock.views.state.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yx.basic.base.BaseFragment;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.rx.NextObserver;
import com.yx.basic.model.http.engine.base.BaseResponse;
import com.yx.basic.model.setting.GlobalSettingManager;
import com.yx.basic.utils.DateUtil;
import com.yx.quote.domainmodel.model.Stock;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import observer.ResponseObserver;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public abstract class MonitorSubBaseFrag extends BaseFragment implements OnRefreshLoadMoreListener, StateLayout.OnReloadListener {

    protected StateLayout stateLayout;
    protected SmartRefreshLayout refreshLayout;
    protected RecyclerView recyclerView;
    protected MonitorGroupSwitchView switchView;

    /**
     * Built over the signals list itself, so changing signals and then calling
     * notifyDataSetChanged is how rows are redrawn.
     */
    private RecyclerView.Adapter adapter;

    /**
     * A reply with fewer items than this, or with no list, marks the list as having no more data.
     */
    protected int pageSize = 20;
    protected MonitorLoader loader = new MonitorLoader();

    /**
     * Rows on screen, newest first: pages older than index 0 are appended, and newer items are
     * inserted at index 0.
     */
    protected List<SignalNotification> signals = new ArrayList<>();
    /**
     * Buffer for fetched items that are not yet merged; it can build up over several chained
     * requests while a gap above the top row is being filled.
     */
    protected List<SignalNotification> newSignals = new ArrayList<>();

    /**
     * Handle of the running polling interval; startPolling disposes the old one first, so only the
     * latest interval is kept here.
     */
    private Disposable subscription;
    protected String market = "";
    protected int marketIndex;
    protected int signalType;
    /**
     * Taken from the logged-in user at view setup; a later successful reply under a different user
     * id clears both lists.
     */
    private long userId;
    protected List pendingStocks;

    protected abstract void initChildViews();

    public abstract void onBecomeVisible();

    public abstract int getSignalType();

    @Override
    protected void getBundleData() {
        super.getBundleData();
        if (getArguments() != null) {
            market = getArguments().getString("market");
            marketIndex = getMarketIndex();
            signalType = getSignalType();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_monitor_sub_base;
    }

    /**
     * Maps the market code to the index sent in requests: "hk" gives 0, "us" 1, "hs" 2, and any
     * other code 3.
     */
    public int getMarketIndex() {
        switch (market) {
            case "hk":
                return 0;
            case "us":
                return 1;
            case "hs":
                return 2;
            default:
                return 3;
        }
    }

    @Override
    protected void initBaseView(View rootView) {
        super.initBaseView(rootView);

        switchView = rootView.findViewById(R.id.switch_view);
        recyclerView = rootView.findViewById(R.id.mRecyclerView);

        stateLayout = rootView.findViewById(R.id.layout_state);
        stateLayout.setStateStyle(StateLayout.StateStyle.LIGHT);
        refreshLayout = rootView.findViewById(R.id.refresh_layout);
        // Runs after the state and refresh layouts are found but before listeners and the adapter
        // are set, so subclasses can already use those views.
        initChildViews();

        refreshLayout.setOnRefreshLoadMoreListener(this);
        refreshLayout.setEnableLoadMore(true);

        stateLayout.setOnReloadListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = createAdapter(mActivity, signals);
        recyclerView.setAdapter(adapter);

        recyclerView.addItemDecoration(new SimpleListDividerDecorator(ResourceUtils.getDrawable(mActivity, R.drawable.line_divider), true));

        if (SingleManager.getUserInfo() != null) {
            userId = SingleManager.getUserInfo().getXUid();
        }
    }

    public void refreshTab() {
        market.hashCode();
        getSignalType();
    }

    /**
     * Sends a one-entry push setting whose identifier is the item's label and whose status is 1
     * for open and 0 for closed. The item's level is updated only on success. On failure the
     * switch is reset to match the stored level (open when level is 1). Code 808018 gets its own
     * limit message; other codes are shown in a generic failure text.
     */
    protected void updatePushSetting(boolean isOpen, SignalItem sectorItem, int type) {
        List<MonitorPushSettingRequestBody.PushSettingListBean> dataList = new ArrayList<>();
        MonitorPushSettingRequestBody.PushSettingListBean bean = new MonitorPushSettingRequestBody.PushSettingListBean();
        bean.setIdentifier(sectorItem.getLabel());
        bean.setStatus(isOpen ? 1 : 0);
        dataList.add(bean);
        loader.postPushSetting(new MonitorPushSettingRequestBody(type, dataList))
                .compose(bindToLifecycle())
                .subscribe(new ResponseObserver<BaseResponse>() {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        switchView.setOpen(sectorItem.getLevel() == 1);
                        Tip.showShortToast(getResources().getString(R.string.operation_fail));
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        super.onNext(baseResponse);
                        if (baseResponse.isSuccess()) {
                            sectorItem.setLevel(isOpen ? 1 : 0);
                            if (isOpen) {
                                Tip.showShortToast(getResources().getString(R.string.monitor_push_open_success));
                            } else {
                                Tip.showShortToast(getResources().getString(R.string.monitor_push_close_success));
                            }
                        } else {
                            switchView.setOpen(sectorItem.getLevel() == 1);
                            if (baseResponse.getCode() == 808018) {
                                Tip.showShortToast(getResources().getString(R.string.monitor_push_industry_limit));
                            } else {
                                Tip.showShortToast(String.format(getResources().getString(R.string.operation_fail_whith_error_code), baseResponse.getCode()));
                            }
                        }
                    }
                });
    }

    /**
     * A zero seqNum and timestamp asks for the newest page; non-zero values act as a cursor taken
     * from an existing row. Types 1 and 3 need a SignalItem on the key text view's tag and send
     * its label as the group; without it the call returns before any request. Type 5 sends the
     * watchlist stock ids.
     */
    protected void loadSignals(long seqNum, long timestamp) {
        if (getSignalType() == 1 || getSignalType() == 3) {
            if (!(switchView.getKeyTv().getTag() instanceof SignalItem)) return;
        }
        String group = "";
        if (getSignalType() == 1 || getSignalType() == 3) {
            group = ((SignalItem) switchView.getKeyTv().getTag()).getLabel();
        }
        ArrayList<String> stockIds = null;
        if (getSignalType() == 5) {
            stockIds = getWatchlistIds();
        }

        loader.getSignalList(new SignalListRequestBody(getMarketIndex(), getSignalType(),
                        pageSize, seqNum,
                        timestamp,
                        group, stockIds)
                )
                .compose(bindToLifecycle())
                .subscribe(new ResponseObserver<BaseResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // This request can come from a refresh or from a load-more, so both
                        // indicators are finished.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        updateErrorState();
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        super.onNext(baseResponse);
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        if (baseResponse != null && baseResponse.isSuccess()) {
                            // If the logged-in user has changed since the last check, rows from
                            // the previous user are dropped before this page is merged.
                            if (SingleManager.getUserInfo() != null) {
                                long uid = SingleManager.getUserInfo().getXUid();
                                if (userId != uid) {
                                    userId = SingleManager.getUserInfo().getXUid();
                                    signals.clear();
                                    newSignals.clear();
                                    adapter.notifyDataSetChanged();
                                }
                            }
                            SignalListResponse listResponse = (SignalListResponse) baseResponse.getData();
                            if (listResponse != null) {
                                List<SignalNotification> data = listResponse.getList();
                                if (data != null && data.size() > 0) {
                                    newSignals.addAll(data);
                                    // With nothing on screen the whole buffer is shown as is.
                                    if (signals.size() <= 0) {
                                        signals.addAll(newSignals);
                                        newSignals.clear();
                                        adapter.notifyDataSetChanged();
                                        updateEmptyState(getResources().getString(R.string.no_relevant_data));
                                    } else {
                                        // Compares the day of the oldest buffered item with the
                                        // day of the newest shown row; if they differ, the shown
                                        // rows are replaced by the buffer instead of merged.
                                        String oldDate = DateUtil.formatDateToStr(new Date(newSignals.get(newSignals.size() - 1).getUnixTime()), "yyyy-MM-dd");
                                        String currentDate = DateUtil.formatDateToStr(new Date(signals.get(0).getUnixTime()), "yyyy-MM-dd");
                                        if (!TextUtils.equals(oldDate, currentDate)) {
                                            signals.clear();
                                            signals.addAll(newSignals);
                                            newSignals.clear();
                                            adapter.notifyDataSetChanged();
                                            updateEmptyState(getResources().getString(R.string.no_relevant_data));
                                            return;
                                        }
                                        // Overlap case. For example, shown [s10, s9] and a fetched
                                        // [s12, s11, s10] give index 2; s12 and s11, minus any
                                        // already shown, are inserted at the top, which gives
                                        // [s12, s11, s10, s9].
                                        if (newSignals.contains(signals.get(0))) {
                                            int index = newSignals.indexOf(signals.get(0));
                                            signals.addAll(0, removeExisting(newSignals.subList(0, index)));
                                            newSignals.clear();
                                            adapter.notifyDataSetChanged();
                                            updateEmptyState(getResources().getString(R.string.no_relevant_data));
                                        } else {
                                            // Gap case: the buffer does not reach the top row, and
                                            // its oldest item is a different item that is no older
                                            // than that row. The next older page is then fetched
                                            // from the buffer's oldest item, and newSignals keeps
                                            // what it has, so later pages add to it until one
                                            // overlaps.
                                            if (signals.get(0).getSeqNum() != newSignals.get(newSignals.size() - 1).getSeqNum() &&
                                                    signals.get(0).getUnixTime() <= newSignals.get(newSignals.size() - 1).getUnixTime()) {
                                                loadSignals(newSignals.get(newSignals.size() - 1).getSeqNum(),
                                                        newSignals.get(newSignals.size() - 1).getUnixTime());
                                            } else {
                                                // Older-page case: the buffer's first item differs
                                                // from the last shown row and is not newer than it.
                                                // The buffer, minus duplicates, is appended at the
                                                // bottom.
                                                if (!(signals.get(signals.size() - 1).getSeqNum() == newSignals.get(0).getSeqNum()) &&
                                                        signals.get(signals.size() - 1).getUnixTime() >= newSignals.get(0).getUnixTime()) {
                                                    signals.addAll(removeExisting(newSignals));
                                                    newSignals.clear();
                                                    adapter.notifyDataSetChanged();
                                                    updateEmptyState(getResources().getString(R.string.no_relevant_data));
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    updateEmptyState(getResources().getString(R.string.no_relevant_data));
                                }
                                // This also runs for polling replies; refreshData clears the flag
                                // again.
                                if (data == null || data.size() < pageSize) {
                                    refreshLayout.setNoMoreData(true);
                                }
                            } else if (signals.size() > 0) {
                                refreshLayout.setNoMoreData(true);
                            }
                        } else {
                            // A null or unsuccessful response is handled the same way as a network
                            // error.
                            updateErrorState();
                        }
                    }
                });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        refreshData();
    }

    /**
     * Clearing the no-more flag lets paging work again. The first polling tick fires at once
     * because the interval's initial delay is zero.
     */
    public void refreshData() {
        refreshLayout.setNoMoreData(false);
        startPolling();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The cursor comes from the last shown row, so nothing is requested while the list is
        // empty.
        if (signals.size() > 0) {
            loadSignals(signals.get(signals.size() - 1).getSeqNum(),
                    signals.get(signals.size() - 1).getUnixTime());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Polling stops here; onStart does not restart it. Restarting is left to refreshData,
        // onReload, or the subclass's onBecomeVisible.
        dispose();
    }

    @Override
    public void onPause() {
        super.onPause();
        dispose();
    }

    /**
     * Rows already shown stay visible on error. With nothing shown, the error view appears and
     * polling stops, so the failure does not repeat each tick until onReload restarts it.
     */
    protected void updateErrorState() {
        if (signals.size() > 0) {
            stateLayout.showSuccessView();
        } else {
            stateLayout.showErrorView();
            dispose();
        }
    }

    /**
     * The message is used only when there are no rows; otherwise the list is shown.
     */
    protected void updateEmptyState(String message) {
        if (signals.size() > 0) {
            stateLayout.showSuccessView();
        } else {
            stateLayout.setEmptyText(message);
            stateLayout.showEmptyView();
        }
    }

    @Override
    protected void onVisibleChange(boolean isVisible) {
        super.onVisibleChange(isVisible);
        if (isVisible) {
            onBecomeVisible();
        } else {
            dispose();
        }
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * The period comes from GlobalSettingManager, in seconds. Each tick asks for the newest page.
     * The interval is not bound to the lifecycle, so dispose is the only thing that stops it.
     */
    protected void startPolling() {
        dispose();
        Observable.interval(0, GlobalSettingManager.get().getMonitorPriveRaFreq(), TimeUnit.SECONDS)
                .subscribe(new NextObserver<Long>() {
                    @Override
                    public void onNext(Long aLong) {
                        super.onNext(aLong);
                        loadSignals(0, 0);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // onSubscribe runs before the first tick, so the handle is stored before
                        // any load starts.
                        subscription = d;
                    }
                });
    }

    @Override
    public void onReload() {
        startPolling();
    }

    private void dispose() {
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
    }

    // 异动数据过滤掉已经展示的异动
    private List removeExisting(List list) {
        // Removes matches (by equals against signals) from the given list in place and returns
        // that same list. When a subList is passed, the removals also happen in the list behind
        // it.
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            SignalNotification notification = (SignalNotification) iterator.next();
            if (signals.contains(notification)) {
                iterator.remove();
            }
        }
        return list;
    }

    protected ArrayList<String> getWatchlistIds() {
        // Collects the ids of the stocks returned by getStocks(0), in that order; these are sent
        // as the stock filter for signal type 5.
        List<Stock> stocks = SingleManager.getPriveRaManager().getStocks(0);
        ArrayList<String> stockIds = new ArrayList<>();
        for (Stock stock : stocks) {
            stockIds.add(stock.getId());
        }
        return stockIds;
    }

    /**
     * Subclasses can override this to show the same signals list through a different adapter.
     */
    protected RecyclerView.Adapter createAdapter(Context context, List list) {
        return new MonitorSignalAdapter(context, list);
    }
}
