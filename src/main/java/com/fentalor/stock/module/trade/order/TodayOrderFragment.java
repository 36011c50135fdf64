/*
 * Shows the day's orders for one market, with loading, empty, error and timeout states.
 * refreshData queries TradeLoader with the upper-cased market, and runs when the view is built,
 * when the page becomes visible, every 15 seconds while visible, on an asset change event while
 * visible, and after a modify or cancel-all. Each successful response is split into active and
 * inactive items, the active ones ordered by the current sort state, and the totals go out on the
 * Rx bus as an OrderCountEvent. A response code of 107005 sets mIsMRerror, which blocks every
 * later query from this fragment while it stays true.
 */
package com.fentalor.stock.module.trade.order;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import order.item.DividerItem;
import order.item.EmptyItem;
import order.item.OrderItem;

import com.fentalor.stock.R;
import com.fentalor.stock.module.trade.api.TradeLoader;
import com.fentalor.stock.module.trade.api.response.TodayOrderListBean;
import com.fentalor.stock.module.trade.order.adapter.OrderListAdapter;
import com.fentalor.stock.utils.RecyclerViewHelper;
import com.fentalor.stock.utils.ResourceUtils;
import com.fentalor.stock.views.state.StateLayout;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.base.BaseFragment;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.rx.NextObserver;
import com.yx.basic.model.http.engine.base.BaseResponse;
import com.yx.basic.utils.UIUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import market.MarketAware;

import com.fentalor.stock.cryptos.AssetChangeEvent;
import event.OrderCountEvent;

/**
 * 今日订单
 */
public class TodayOrderFragment extends BaseFragment implements MarketAware {


    private RecyclerView recyclerView;
    private ImageView sortIcon;
    private OrderListAdapter orderAdapter;

    /**
     * Every query subscription is added here; dispose() drops all but the latest query, and
     * disposeAllRequests() drops them all.
     */
    private final ArrayList<Disposable> disposables = new ArrayList<>();

    /**
     * Set only once the adapter exists, so setMarket can be called before the view is built
     * without touching a null adapter.
     */
    private boolean initialized = false;

    /**
     * Handle of the 15-second polling subscription, kept apart from the query list so hiding the
     * page can stop polling alone.
     */
    private Disposable pollDisposable;

    /**
     * The most recent query, which dispose() spares so an in-flight refresh is not cancelled by an
     * older response.
     */
    private Disposable queryDisposable;

    private String market = "hk";
    private StateLayout stateLayout;
    /**
     * The last rendered active and inactive items are kept so a sort toggle can rebuild the list
     * without another query.
     */
    private List<OrderItem> activeOrders = new ArrayList<>();

    private List<OrderItem> inactiveOrders = new ArrayList<>();

    private int sortState = 0;//0:无排序 1:升序 -1:降序

    @Override
    protected void getBundleData() {
        super.getBundleData();
        Bundle args = getArguments();
        if (args != null) {
            // Falls back to "hk" when the argument is absent.
            market = args.getString("key_market", "hk");
        }


    }

    /**
     * The market is stored as given under "key_market"; the sz/sh to hs mapping happens only in
     * setMarket.
     */
    public static TodayOrderFragment newInstance(String market) {
        TodayOrderFragment fragment = new TodayOrderFragment();
        Bundle args = new Bundle();
        args.putString("key_market", market);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_today_order;
    }

    @Override
    public void setMarket(String market) {
        // Both "sz" and "sh" become "hs", so either one queries "HS".
        if (TextUtils.equals(market, "sz") || TextUtils.equals(market, "sh")) {
            this.market = "hs";
        } else {
            this.market = market;
        }

        // Clears the old market's rows at once; no new query starts here, so the list stays empty
        // until the next refresh.
        if (initialized) {
            orderAdapter.submitList(null);
        }

        // Writing the mapped market back into the arguments means getBundleData reads the new
        // market if the fragment is recreated.
        if (getArguments() != null) {
            getArguments().putString("key_market", this.market);
        }
    }


    @Override
    protected void initBaseView(View root) {
        super.initBaseView(root);
        stateLayout = root.findViewById(R.id.layout_state);


        TextView tvEmpty = stateLayout.getEmptyView().findViewById(R.id.tv_empty);
        tvEmpty.setText(R.string.not_order);
        // The empty-state icon is drawn 60dp square, converted to pixels.
        ResourceUtils.setTopDrawable(mActivity, tvEmpty, R.drawable.ic_empty_deposit, UIUtil.dip2px(60.0F),UIUtil.dip2px(60.0F));

        sortIcon = root.findViewById(R.id.ivNameSort);
        View nameLayout = root.findViewById(R.id.layoutName);
        sortIcon.setVisibility(View.VISIBLE);
        // Tapping anywhere on the name column cycles the sort order, not just the icon.
        nameLayout.setOnClickListener(this::onSortClick);

        recyclerView = root.findViewById(R.id.recycler_view);
        RecyclerViewHelper.setup(recyclerView);
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(llm);


        orderAdapter = new OrderListAdapter();
        // The scroll check is posted so it runs after the current layout pass has placed the newly
        // selected row.
        orderAdapter.setSelectionListener(integer -> scheduleScrollIfHidden(llm, integer));
        recyclerView.setAdapter(orderAdapter);

        bindReloadListener();


        // Must be set before the first refresh so a setMarket call from here on clears the list.
        initialized = true;
        refreshData();


        SingleManager.getRxBus().toAutoLifecycleObservable(this, AssetChangeEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NextObserver<AssetChangeEvent>() {
                    @Override
                    public void onNext(AssetChangeEvent o) {
                        super.onNext(o);
                        // Events that arrive while the page is hidden are ignored; becoming
                        // visible refreshes anyway.
                        if (isVisible()) {
                            refreshData();
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels every query still tracked in the list.
        disposeAllRequests();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        orderAdapter.submitList(null);
    }

    @Override
    protected void onVisibleChange(boolean isVisibleToUser) {
        super.onVisibleChange(isVisibleToUser);
        // Becoming visible refreshes at once and then polls; hiding stops the poll but lets a
        // running query finish.
        if (isVisibleToUser){
            refreshData();
            startAutoRefresh();
        }else {
            if (pollDisposable != null) {
                pollDisposable.dispose();
            }
        }

    }


    /**
     * 重新加载数据
     */
    private void reloadData() {
        // Reached from the state layout's reload button; the loading view shows until the response
        // handler picks a new state.
        stateLayout.showLoadingView();
        refreshData();
    }


    @Override
    public void refreshData() {
        // Once mIsMRerror is set, polls, event refreshes and reloads all return here without
        // querying.
        if (mIsMRerror) return;
        // Each call starts a new subscription, e.g. market "hk" is sent as "HK".
        queryDisposable = TradeLoader.get().queryTodayOrderRecord(market.toUpperCase())
                .subscribe(this::onQueryResponse, this::onRefreshError);
        disposables.add(queryDisposable);
    }



    /**
     * 启动自动刷新
     */
    private void startAutoRefresh() {
        // The first tick comes 15 seconds after subscribing, then every 15 seconds, delivered on
        // the main thread.
        Observable.interval(15, 15, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NextObserver<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Captured here so onVisibleChange(false) can stop this exact interval.
                        pollDisposable = d;
                    }

                    @Override
                    public void onNext(Long o) {
                        super.onNext(o);
                        refreshData();
                    }
                });
    }


    /**
     * 绑定重新加载监听器
     */
    private void bindReloadListener() {
        stateLayout.setOnReloadListener(this::reloadData);
    }

    /**
     * 更新状态视图
     */
    private void updateStateView(boolean requestSuccess, Throwable error) {
        // Rows already on screen win over the request result: a failure with 3 rows shown keeps
        // the success view; with 0 rows, success shows the empty view, a socket timeout or socket
        // error shows the timeout view, and any other failure, including a non-success response,
        // shows the error view.
        if (orderAdapter.getItemCount() > 0) {
            stateLayout.showSuccessView();
            return;
        }
        
        if (requestSuccess) {
            stateLayout.showEmptyView();
            return;
        }
        
        if (error instanceof SocketTimeoutException || error instanceof SocketException) {
            stateLayout.showTimeoutView();
        } else {
            stateLayout.showErrorView();
        }
    }

    private void onRefreshError(final Throwable e) {
        updateStateView(false, e);
        // Even after a failure, older tracked queries are disposed and the current one is kept.
        dispose();
    }

    private void onQueryResponse(BaseResponse<List<TodayOrderListBean>> response) {
        if (response.isSuccess()) {
            renderOrders(response.getData());
            updateStateView(true, null);
        } else {
            // Code 107005 blocks all later queries and cancels those still pending, including the
            // current one.
            if (response.getCode() == 107005) {
                mIsMRerror = true;
                disposeAllRequests();
            }
            updateStateView(false, null);
        }
        // Runs on every response, so a burst of refreshes leaves only the latest subscription
        // alive.
        dispose();
    }

    private void renderOrders(List<TodayOrderListBean> data) {
        // Null or empty data clears the list and reports zero total and zero active orders.
        if (data == null || data.isEmpty()) {
            orderAdapter.submitList(null);
            notifyOrderCount(0, 0);
            return;
        }

        List<OrderItem> activeList = new ArrayList<>(data.size());
        List<OrderItem> inactiveList = new ArrayList<>(data.size());
        int actualActive = 0;

        for (int i = 0; i < data.size(); i++) {
            TodayOrderListBean bean = data.get(i);
            List<OrderItem> items = bean.buildOrderItem((BaseActivity) mActivity);
            // Each bean must build at least one item; the first one is the summary row that
            // carries the cancel and modify actions.
            OrderItem summary = items.get(0);
            if (summary.isActive()) {
                // The active count counts beans, as does the total passed below, so each bean
                // adds one however many items it built.
                actualActive += 1;
            }
            // Cancel-all clears the adapter's search filter and refreshes; a single cancel
            // triggers nothing more here.
            summary.setCancelAction(bean.buildCancelMarketAction(mActivity, data,
                    () -> onCancelAll(),
                    () -> onCancelOne()
            ));
            summary.setModifyAction(bean.buildModifyAction(mActivity, bean.isSupportModify(),
                    this::onModifyDone));

            // A bean's items stay together in one group, chosen by the bean's own active flag.
            if (bean.isActive()) {
                activeList.addAll(items);
            } else {
                inactiveList.addAll(items);
            }
        }

        activeOrders = activeList;
        inactiveOrders = inactiveList;

        List displayList = buildDisplayList(activeList, inactiveList);
        orderAdapter.submitList(displayList);
        // Counts are per bean, not per item: 3 beans with 2 active post OrderCountEvent(3, 2,
        // market) even if they built 7 rows.
        notifyOrderCount(data.size(), actualActive);
    }

    private void notifyOrderCount(int total, int active) {
        // Nothing is posted while the fragment is detached from its activity.
        if (!isAdded()) {
            return;
        }
        SingleManager.getRxBus().post(new OrderCountEvent(total, active, market));
    }

    /**
     * The host activity hears about the change only if it implements OrderPageHost; the list then
     * refreshes either way.
     */
    private Unit onModifyDone() {
        Activity activity = mActivity;
        if (activity instanceof OrderPageHost) {
            ((OrderPageHost) activity).onOrderChanged();
        }
        refreshData();
        return null;
    }

    private Unit onCancelAll() {
        orderAdapter.clearSearch();
        refreshData();
        return null;
    }

    private static Unit onCancelOne() {
        return null;
    }

    private void onSortClick(View v) {
        toggleSortOrder();
    }

    /**
     * Entries that are null or already disposed are skipped and left in the list; each live one is
     * disposed and removed.
     */
    private void disposeAllRequests() {
        Iterator<Disposable> iterator = disposables.iterator();
        while (iterator.hasNext()) {
            Disposable disposable = iterator.next();
            if (disposable == null || disposable.isDisposed()) {
                continue;
            }
            disposable.dispose();
            iterator.remove();
        }
    }

    /**
     * With tracked queries q1 and q2 and queryDisposable = q2, q1 is disposed and removed while q2
     * stays.
     */
    private void dispose() {
        Iterator<Disposable> iterator = disposables.iterator();
        while (iterator.hasNext()) {
            Disposable disposable = iterator.next();
            if (disposable == null || disposable == queryDisposable || disposable.isDisposed()) {
                continue;
            }
            disposable.dispose();
            iterator.remove();
        }
    }

    private Unit scheduleScrollIfHidden(LinearLayoutManager layoutManager, Integer position) {
        recyclerView.post(() -> scrollIfHidden(layoutManager, position));
        return null;
    }

    /**
     * Scrolls only when the target lies below the last fully visible row: with row 5 last fully
     * visible, position 7 scrolls and position 3 does nothing.
     */
    private void scrollIfHidden(LinearLayoutManager layoutManager, Integer position) {
        int lastVisible = layoutManager.findLastCompletelyVisibleItemPosition();
        if (position <= lastVisible) {
            return;
        }
        recyclerView.smoothScrollToPosition(position);
    }

    /**
     * 切换排序方式：无序 -> 升序 -> 降序 -> 无序
     */
    private void toggleSortOrder() {
        if (sortState == 0) {
            sortState = 1;
            sortIcon.setImageResource(R.drawable.ic_sort_asc);
        }else if (sortState==1){
            sortState = -1;
            sortIcon.setImageResource(R.drawable.ic_sort_desc);

        } else {
            sortState = 0;
            sortIcon.setImageResource(R.drawable.ic_sort_none);
        }
        // With fewer than two active orders only the icon changes, since the order cannot change.
        if (activeOrders.size() < 2) {
            return;
        }
        List sorted = buildDisplayList(activeOrders, inactiveOrders);
        orderAdapter.updateOrders(sorted, true);
    }

    /**
     * Builds the shown list: an EmptyItem when there are no active orders, then the sorted active
     * items, a DividerItem only if inactive items exist, then the inactive items in received
     * order; 0 active and 2 inactive gives Empty, Divider, i1, i2.
     */
    private List buildDisplayList(List<OrderItem> activeList, List<OrderItem> inactiveList) {
        List display = new ArrayList<>();
        if (activeList.isEmpty()) {
            display.add(new EmptyItem());
        }
        display.addAll(orderAdapter.sortList(activeList, sortState));
        if (!inactiveList.isEmpty()) {
            display.add(new DividerItem());
        }
        display.addAll(inactiveList);
        return display;
    }
}
