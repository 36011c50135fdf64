/*
 * Shows one watchlist group's stocks in a RecyclerView with pull-to-refresh and keeps the rows up
 * to date. loadData reads the group's stocks off the main thread, sorts them by market when smart
 * sort is on and by rank when sortOrder is nonzero, then hands the list to the adapter. It runs
 * again when the fragment becomes visible, on stock and group change events, and after edits.
 * While the fragment is visible, a quote listener is registered with the watchlist manager.
 * Request-sourced updates redraw or re-sort the list, and push-sourced realtime quotes are fed
 * through an emitter to a main-thread subscription that redraws only the matching row.
 * ItemClickHandler handles row gestures and calls the package-private methods here.
 */
package com.fentalor.stock.module.quote.optional;

import com.trello.rxlifecycle4.android.FragmentEvent;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.optional.adapter.PriveRaAdapter;
import com.fentalor.stock.module.quote.optional.util.RecyclerClickListener;
import com.fentalor.stock.module.quote.optional.views.OptionQuoteGuideView;
import com.fentalor.stock.utils.UserUtil;
import com.fentalor.stock.utils.ResourceUtils;
import com.fentalor.stock.utils.tip.Tip;
import com.fentalor.stock.views.NotificationBar;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.UserManager;
import com.yx.basic.common.rx.NextObserver;
import com.yx.basic.model.http.engine.base.RxSchedulers;
import com.yx.basic.model.privera.OnQuoteReceivedListener;
import com.yx.basic.model.privera.utils.OptSortUtil;
import com.yx.basic.utils.log.YXLog;
import com.yx.basic.utils.log.quoteaccess.QuoteAccessTracker;
import com.yx.quote.domainmodel.base.DomainModelStream;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.stream.RealtimeStream;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import java.util.Collections;
import java.util.List;

import event.StockChangeEvent;
import optstockevent.PriveRaUpdateEvent;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class PriveRaFragment extends BasePriveRaFragment implements OnRefreshListener {

    /**
     * Marquee bar for permission notices, shown or hidden by updatePermissionNotice.
     */
    private NotificationBar noticeBar;

    private OptionQuoteGuideView guideView;

    /**
     * Divider kept visible only while the guide view is visible.
     */
    private View bottomLine;


    @Override
    protected void loadData() {
        // Each call reads the stored list again rather than patching the current one.
        Observable
                .create(this::loadSortedStocks)
                .compose(RxSchedulers.io_main())
                .compose(bindToLifecycle())
                .subscribe(new NextObserver<List<Stock>>() {
                    @Override
                    public void onNext(List<Stock> value) {
                        // stockList is replaced, so a listPosition taken from the previous list
                        // may now point at a different stock.
                        stockList = value;
                        priveRaAdapter.setListType(sortMode);
                        // The rank sort reorders stockList in place after the adapter's list type
                        // is set.
                        if (sortOrder != 0) {
                            OptSortUtil.sortStockByRankIndex(stockList, sortOrder, sortField);
                        }
                        priveRaAdapter.setDataList(stockList);
                        trackWatchlistType();
                    }
                });
    }

    @Override
    protected void initBaseView(View view) {
        super.initBaseView(view);
        // Group 3 hides the powered-by divider and text.
        if (groupId == 3) {
            View divider = view.findViewById(R.id.powered_divider);
            divider.setVisibility(View.GONE);
            View poweredTv = view.findViewById(R.id.powered_tv);
            poweredTv.setVisibility(View.GONE);
        }
        refreshLayout = view.findViewById(R.id.refresh_layout);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setEnableLoadMore(false);
        guideView = view.findViewById(R.id.v_account_guide);
        bottomLine = view.findViewById(R.id.line_bottom);
        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Keeps up to 30 recycled rows of view type 0 in the pool.
        recyclerView.getRecycledViewPool().setMaxRecycledViews(0, 30);
        recyclerView.setItemAnimator(null);
        priveRaAdapter = new PriveRaAdapter(getActivity(), groupId);
        priveRaAdapter.setDisplayMode(listMode);
        priveRaAdapter.setDataList(stockList);
        recyclerView.setAdapter(priveRaAdapter);
        // set on touch listener
        recyclerView.addOnItemTouchListener(new RecyclerClickListener(getContext(), recyclerView, new ItemClickHandler(this)));


        // The emitter is captured so that onStreamReceived can push realtime streams into this
        // subscription. The subscription lasts until DESTROY and delivers each quote on the main
        // thread before the row is updated.
        Observable.create((ObservableOnSubscribe<RealtimeStream>) emitter -> {
            setEmitter(emitter);
        }).compose(bindUntilEvent(FragmentEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(realtimeStream -> {
                    onRealtimeQuote(realtimeStream);
                }, throwable -> {
                    onLoadError(throwable);
                });
        noticeBar = view.findViewById(R.id.option_notice_bar);
        noticeBar.setMarqueeMaxLine(1);
        noticeBar.setOnMarqueeListener(new NotificationBar.MarqueeListener() {
            @Override
            public void onClick(Object marqueeItem, int position) {
                // Only marquee items of type 3 react to a click, by running a permission check
                // with refresh.
                if (((NotificationBar.MarqueeItem) marqueeItem).getType() == 3) {
                    checkPermission(true);
                }
            }

            @Override
            public void onClose(Object marqueeItem, int position) {
            }
        });
    }

    private void setEmitter(ObservableEmitter<RealtimeStream> emitter) {
        this.emitter = emitter;
    }


    /**
     * Records a watchlist access only when the feature strategy's isPayPreTimes is set and the
     * list holds at least one HK stock. The label is chosen by group id: 0 is ALL, 1 is HK, and
     * any other group is customise.
     */
    private void trackWatchlistType() {
        Boolean isExited = SingleManager.getFeatureStrategy().isPayPreTimes();
        if (!isExited) {
            return;
        }
        boolean containHk = false;
        for (Stock stock : stockList) {
            if (stock.isHKStock()) {
                containHk = true;
            }
        }
        if (!containHk) {
            return;
        }
        String type = null;
        if (groupId == 0) {
            type = "Watchlist-ALL";
        } else if (groupId == 1) {
            type = "Watchlist-HK";
        } else {
            type = "Watchlist-customise";
        }
        QuoteAccessTracker.INSTANCE.track(type);
    }

    void checkPermission(boolean doRefresh) {
        // Refreshes the user info and quote permission, then runs onPermissionResult.
        UserUtil.refreshUserInfoAndQuote(mActivity, doRefresh, bindToLifecycle(), this::onPermissionResult);
    }

    private void onPermissionResult(Object o) {
        refreshGuideView();
        // The guide is redrawn at once, and a pull-to-refresh is started 1000 ms later.
        refreshLayout.postDelayed(refreshLayout::autoRefresh, 1000);
    }


    void confirmDeleteStock() {
        // listPosition comes from the last long press; like moveStockToTop, a stale position
        // returns without effect. The stock is taken now, so a reload while the dialog is open
        // does not change which stock is deleted.
        if (stockList.isEmpty() || listPosition < 0 || listPosition >= stockList.size()) return;
        Stock stock = stockList.get(listPosition);
        // Group ids below 11 get the wording for deleting from all groups; higher ids get the
        // optional-stock wording.
        Tip.showConfirmWithCancelNoTitle(mActivity,
                ResourceUtils.getString(groupId < 11 ? R.string.tips_for_delete_stock_from_all_group : R.string.tip_for_delete_optional_stock), () -> deleteStock(stock), () -> {
                });
    }

    private void finishRefreshing() {
        refreshLayout.finishRefresh();
    }

    private void refreshList() {

        // With a rank sort active, the list is sorted again; otherwise the rows are only redrawn.
        if (sortOrder != 0) {
            sortStocks();
        } else {
            priveRaAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Ignores a stale position, moves the stock to index 0 and stores the new order for the group:
     * [A, B, C] with position 2 becomes [C, A, B]. The list is then reloaded from the manager.
     */
    void moveStockToTop() {
        if (stockList.isEmpty() || listPosition < 0 || listPosition >= stockList.size()) return;
        Stock stock = stockList.remove(listPosition);
        Tip.showShortToast(String.format(mActivity.getString(R.string.stock_toTop), stock.getName()));
        stockList.add(0, stock);
        SingleManager.getPriveRaManager().resetStocks(groupId, stockList);
        loadData();
        priveRaAdapter.notifyDataSetChanged();
    }

    /**
     * Removes the stock from both the local list and the stored group, then reloads the list.
     */
    private void deleteStock(Stock stock) {
        stockList.remove(stock);
        SingleManager.getPriveRaManager().removeStock(groupId, stock);
        loadData();
        // Notify other listeners that this group changed
        SingleManager.getRxBus().post(new PriveRaUpdateEvent(PriveRaFragment.class.getName()));
    }

    private void onRealtimeQuote(RealtimeStream realtimeStream) {
        // Only the first info's stock is used; the adapter finds its row by id and redraws just
        // that row.
        Stock stock = realtimeStream.getInfos().get(0).getStock();
        int position = priveRaAdapter.indexOfStock(stock.getId());
        priveRaAdapter.notifyItemChanged(position);
    }

    private void onStreamReceived(DomainModelStream domainModelStream) {
        // A null stream or a request-sourced one triggers a full refresh, posted to the
        // RecyclerView's queue. Push-sourced streams go to the emitter only when they are realtime
        // quotes and the subscription exists; any other stream is ignored.
        if (domainModelStream == null || domainModelStream.isRequestSource()) {
            recyclerView.post(this::refreshList);
        } else if (domainModelStream.isPushSource()) {
            if (domainModelStream instanceof RealtimeStream) {
                if (emitter != null) {
                    emitter.onNext((RealtimeStream) domainModelStream);
                }
            }
        }
    }

    /**
     * A single listener instance, so register and unregister in onVisibleChange pass the same
     * reference.
     */
    private final OnQuoteReceivedListener quoteListener = this::onStreamReceived;

    /**
     * Stores the group id and name in the fragment arguments under the keys group_id and
     * group_name.
     */
    public static PriveRaFragment newInstance(int groupId, String groupName) {
        PriveRaFragment fragment = new PriveRaFragment();
        Bundle bundle = new Bundle();
        bundle.putString("group_name", groupName);
        bundle.putInt("group_id", groupId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Three event bus subscriptions tied to this fragment's lifecycle: stock changes reload
        // the list, group updates go through onGroupChanged, and user changes refresh the
        // permission notice on the main thread.
        SingleManager.getRxBus().toAutoLifecycleObservable(this, StockChangeEvent.class).subscribe(new NextObserver<StockChangeEvent>() {
            @Override
            public void onNext(StockChangeEvent value) {
                onStockChanged(null);
            }
        });

        SingleManager.getRxBus().toAutoLifecycleObservable(this, PriveRaUpdateEvent.class).subscribe(new NextObserver<PriveRaUpdateEvent>() {
            @Override
            public void onNext(PriveRaUpdateEvent value) {
                onGroupChanged(value);
            }
        });

        SingleManager.getRxBus().toAutoLifecycleObservable(this, UserManager.UserChangeEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new NextObserver<UserManager.UserChangeEvent>() {
            @Override
            public void onNext(UserManager.UserChangeEvent value) {
                updatePermissionNotice();
            }
        });
    }

    /**
     * Runs on the io thread through RxSchedulers.io_main. It sorts the manager's returned list in
     * place when smart sort is on, then emits it once and completes.
     */
    private void loadSortedStocks(ObservableEmitter<List<Stock>> emitter) {
        List<Stock> stocks = SingleManager.getPriveRaManager().getStocks(groupId);
        if (SingleManager.getPriveRaManager().isSmartSort()) {
            Collections.sort(stocks, OptSortUtil::sortByMarket);
        }
        emitter.onNext(stocks);
        emitter.onComplete();
    }


    private void onStockChanged(StockChangeEvent value) {

        // Hidden fragments skip the reload; onVisibleChange reloads them when they are shown.
        if (isShowing()) {
            loadData();
        }
    }

    private void onGroupChanged(PriveRaUpdateEvent value) {
        if (!isShowing() || PriveRaFragment.class.getName().equals(value.getSender())) {
            return;
        }
        // when stocks in group updated, recreate it's data in view
        loadData();
    }

    private void updatePermissionNotice() {
        // The notice applies only to groups 0, 1, 2 and 6.
        boolean shouldShow = (groupId == 0
                || groupId == 1
                || groupId == 2
                || groupId == 6);
        if (!shouldShow) {
            return;
        }
        boolean isForbiddenHk = SingleManager.getUserInfo().isPermissionKickOut("hk");
        boolean isForbiddenUs = SingleManager.getUserInfo().isPermissionKickOut("us");
        boolean isForbiddenOpt = SingleManager.getUserInfo().isPermissionKickOut("usoption");
        // Each flag pairs one group with the kicked-out permissions that concern it; group 0 cares
        // about any of the three.
        boolean hkTip = groupId == 0 && (isForbiddenHk || isForbiddenUs || isForbiddenOpt);
        boolean usTip = groupId == 1 && isForbiddenHk;
        boolean hkTip1 = groupId == 2 && isForbiddenUs;
        boolean allTip = groupId == 6 && isForbiddenOpt;
        // Bit 2 of the extend status gates most of the tips.
        boolean hasAllTip = (SingleManager.getUserInfo().getExtendStatus() & 2) == 2;
        // && binds tighter than ||, so usTip shows the notice by itself, while the other three
        // flags need hasAllTip. For example, group 2 with US kicked out shows the notice when
        // extendStatus is 3 (3 & 2 = 2) but not when it is 1.
        boolean shouldHide = !(usTip || (hkTip1 || allTip || hkTip) && hasAllTip);
        UserUtil.updatePermissionNotification(noticeBar, !shouldHide);

    }


    private void onLoadError(Throwable throwable) {
        YXLog.e(TAG, throwable);
    }

    private void refreshGuideView() {
        // Only groups 0, 1, 2 and 6 have a guide; the bottom line follows the guide's visibility
        // after each refresh.
        if (groupId < 3 || groupId == 6) {
            guideView.resetFlip();
            guideView.refresh(groupId);
            if (guideView.getVisibility() == View.VISIBLE) {
                bottomLine.setVisibility(View.VISIBLE);
            } else {
                bottomLine.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onSkinChanged(boolean isChanged) {
        refreshGuideView();
    }

    @Override
    protected void onVisibleChange(boolean isVisible) {
        // Quotes are listened for only while the fragment is visible. Becoming visible reloads the
        // data and registers the listener; becoming hidden stops the marquee and unregisters it.
        if (isVisible) {
            refreshGuideView();
            loadData();
            updatePermissionNotice();
            SingleManager.getPriveRaManager().registerOptListener(quoteListener);
            UserUtil.requestBmpQuoteToken();
        } else {
            guideView.getMarquee().stopFlipping();
            SingleManager.getPriveRaManager().unRegisterOptListener(quoteListener);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Restarts quote fetching and, in list mode 2, icon fetching. The spinner is closed after
        // 1000 ms whether or not the results have arrived.
        SingleManager.getPriveRaManager().startOptQuote(false);
        if (listMode == 2) {
            SingleManager.getPriveRaManager().startGetStockIcon();
        }
        this.refreshLayout.postDelayed(this::finishRefreshing, 1000L);
        trackWatchlistType();
    }

    @Override
    public void onRefresh() {
        // The no-argument refresh only records the access.
        trackWatchlistType();
    }
}
