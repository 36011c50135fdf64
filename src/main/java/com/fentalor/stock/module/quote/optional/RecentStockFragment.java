/*
 * Lists a stock group's stocks in a fragment with tap, long-press menu and live quote updates.
 * While the fragment is visible it reloads the stocks and registers a trade listener with the
 * manager, and it clears that listener when hidden. Null or request-sourced streams trigger a full
 * refresh posted to the list's view. Push RealtimeStreams go through an emitter into an unbuffered
 * stream that redraws one row per stream, or re-sorts when a sort is active. A StockChangeEvent
 * reloads the data only while the fragment is showing. The list, sort and mode fields are
 * inherited from the base class.
 */
package com.fentalor.stock.module.quote.optional;

import com.trello.rxlifecycle4.android.FragmentEvent;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.optional.adapter.PriveRaAdapter;
import com.fentalor.stock.module.quote.optional.util.RecyclerClickListener;
import com.fentalor.stock.module.quote.optional.views.StockItemMenuPopup;
import com.fentalor.stock.module.quote.search.SearchActivity;
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity;
import com.fentalor.stock.module.user.LoginActivity;
import com.fentalor.stock.module.web.CommonWebViewActivity;
import com.fentalor.stock.utils.ResourceUtils;
import com.fentalor.stock.utils.tip.Tip;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;
import com.yx.basic.common.HttpDomainPath;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.rx.NextObserver;
import com.yx.basic.model.http.engine.base.RxSchedulers;
import com.yx.basic.model.privera.OnQuoteReceivedListener;
import com.yx.basic.model.privera.utils.OptSortUtil;
import com.yx.basic.utils.UIUtil;
import com.yx.basic.utils.log.YXLog;
import com.yx.quote.domainmodel.base.DomainModelStream;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.stream.RealtimeStream;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import event.StockChangeEvent;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import app.stock.ClickHelper;
import app.stock.StockGroupDialogHelper;

public class RecentStockFragment extends BasePriveRaFragment implements OnRefreshListener {


    /**
     * Group name and id travel as fragment arguments so that they survive re-creation of the
     * fragment.
     */
    public static RecentStockFragment newInstance(int groupId, String groupName) {
        RecentStockFragment recentStockFragment = new RecentStockFragment();
        Bundle bundle = new Bundle();
        bundle.putString("group_name", groupName);
        bundle.putInt("group_id", groupId);
        recentStockFragment.setArguments(bundle);
        return recentStockFragment;
    }

    private OnQuoteReceivedListener quoteListener = event -> onQuoteReceived(event);

    private void onQuoteReceived(DomainModelStream domainModelStream) {
        // Posting onto the RecyclerView moves the full refresh onto the main thread. A null stream
        // is treated as a request to refresh everything.
        if (domainModelStream == null || domainModelStream.isRequestSource()) {
            recyclerView.post(() -> refreshList());
            return;
        }

        // Streams that are neither request-sourced nor push RealtimeStreams are ignored.
        if (domainModelStream.isPushSource() && domainModelStream instanceof RealtimeStream) {
            if (emitter != null) {
                emitter.onNext((RealtimeStream) domainModelStream);
            }
        }
    }

    private void queryStocks(ObservableEmitter emitter) {
        List<Stock> stockList = SingleManager.getPriveRaManager().getStocks(groupId);
        if (SingleManager.getPriveRaManager().isSmartSort()) {
            // With smart sort enabled, the list from the manager is ordered by market in place
            // before emission.
            Collections.sort(stockList, OptSortUtil::sortByMarket);
        }

        emitter.onNext(stockList);
        emitter.onComplete();
    }

    @Override
    protected void loadData() {
        Observable.create(this::queryStocks)
                .compose(RxSchedulers.io_main())
                .compose(bindToLifecycle())
                .subscribe(new NextObserver() {
                    @Override
                    public void onNext(Object o) {
                        applyStocks((List<Stock>) o);
                    }

                    public void applyStocks(List<Stock> stocks) {
                        stockList = stocks;
                        priveRaAdapter.setListType(sortMode);
                        // A nonzero sortOrder re-sorts the fresh list by sortField before the
                        // adapter receives it. Otherwise the manager's order is kept.
                        if (sortOrder != 0) {
                            //排序相关
                            OptSortUtil.sortStockByRankIndex(stockList, sortOrder, sortField);
                        }

                        priveRaAdapter.setDataList(stockList);

                    }
                });
    }

    private void finishRefreshDelayed() {
        refreshLayout.finishRefresh();
    }

    private void setEmitter(ObservableEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    protected void initBaseView(View view) {
        super.initBaseView(view);
        refreshLayout = view.findViewById(R.id.refresh_layout);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setEnableLoadMore(false);

        recyclerView = view.findViewById(R.id.recycler_view);
        RecyclerView.RecycledViewPool recycledViewPool = recyclerView.getRecycledViewPool();
        // Raises the recycled-view pool for view type 0 to 30 holders.
        recycledViewPool.setMaxRecycledViews(0, 30);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        priveRaAdapter = new PriveRaAdapter(getActivity(), groupId);
        priveRaAdapter.setDisplayMode(listMode);
        priveRaAdapter.setDataList(stockList);
        recyclerView.setAdapter(priveRaAdapter);

        recyclerView.addOnItemTouchListener(new RecyclerClickListener(getActivity(),
                recyclerView, new RecyclerClickListener.OnItemActionListener() {
            @Override
            public void onIndexClick() {
                // Tapping the index header re-requests data, updates the adapter's list type and
                // re-sorts.
                requestRefresh();
                priveRaAdapter.setListType(sortMode);
                sortStocks();
            }


            private void onItemLongMenuClick(int id) {
                // Menu id 2 opens the group dialog for the long-pressed stock when logged in; the
                // dialog helper is created once and reused. Logged out, it shows a login prompt
                // instead.
                if (id == 2) {
                    if (SingleManager.getUserInfo().isLogin()) {
                        if (dataSource == null) {
                            dataSource = new StockGroupDialogHelper((RxAppCompatActivity) mActivity, null);
                        }
                        dataSource.showStockGroupDialog(priveRaAdapter.getStock(listPosition));
                    } else {
                        Tip.showConfirmDialog(getActivity(), "",
                                ResourceUtils.getString(R.string.pls_login),
                                getActivity().getString(R.string.login), this::onLoginClick,
                                getActivity().getString(R.string.next_time), this::onCancelLogin

                                , true);
                    }
                }
            }

            private void onDismissed(Object o) {
                refreshLayout.setEnableRefresh(true);
            }

            private void onCancelLogin() {
            }

            private void onLoginClick() {
                LoginActivity.start(getActivity());
            }


            @Override
            public void onItemLongClick(View view, int position) {
                listPosition = position;
                // The menu only opens when the refresh header is not opening and the list is
                // unsorted. Pull-to-refresh stays disabled while the popup is shown, and
                // onDismissed turns it back on.
                if (!refreshLayout.getState().isOpening) {
                    if (sortOrder == 0) {
                        refreshLayout.setEnableRefresh(false);
                        if (priveRaHeader == null) {
                            priveRaHeader = new StockItemMenuPopup(getActivity(),
                                    this::onItemLongMenuClick, true);
                            priveRaHeader.setDismissCallback(this::onDismissed);
                        }

                        // The popup is offset 21 dp right and raised by the name view's height
                        // plus 52 dp, so it appears above the stock name.
                        priveRaHeader.showAsDropDown(view.findViewById(R.id.stock_name),
                                UIUtil.dip2px(21.0F), -view.findViewById(R.id.stock_name).getHeight()
                                        - UIUtil.dip2px(52.0F), 1);
                    }
                }
            }

            @Override
            public void onDragStart() {
                if (priveRaHeader != null) {
                    priveRaHeader.dismiss();
                }
            }

            @Override
            public void onItemClick(View view, int position) {
                Stock stock = stockList.get(position);
                if (stock.isOtcFundStock()) {
                    // For OTC funds the web path ends with the upper-cased code directly after
                    // "detail/".
                    String path = "/hqzx/market/fund.html#/detail/" + stock.getCode().toUpperCase();
                    String url = HttpDomainPath.buildWebUrl(path);
                    CommonWebViewActivity.start(mActivity, "", url);
                } else {

                    // Only ids of non-OTC stocks are passed, and the tapped stock's index is
                    // looked up in that reduced list, e.g. [A, fund F, B] and a tap on B gives ids
                    // [A, B] and index 1.
                    ArrayList stockList2 = new ArrayList();

                    for (Stock stock1 : stockList) {
                        if (!stock1.isOtcFundStock()) {
                            stockList2.add(stock1.getId());
                        }
                    }
                    int clickIndex = stockList2.indexOf(stock.getId());
                    StockDetailActivity.startActivity(mActivity, stockList2, clickIndex);
                }
            }

            @Override
            public void onAddStockClick() {
                mActivity.startActivity(new Intent(mActivity, SearchActivity.class)
                        .putExtra("group_id", groupId));
            }

            @Override
            public void onAddPicClick() {
                ClickHelper.bindRecyclerClick(this);
            }
        }));

        // Unlike a buffered stream, each push tick is handled as it arrives. The stream is bound
        // to DESTROY, so visibility changes do not end it.
        Observable.<RealtimeStream>create(this::setEmitter)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::refreshStockItem, this::onError);
    }


    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        SingleManager.getRxBus().toAutoLifecycleObservable(this, StockChangeEvent.class)
                .subscribe(new NextObserver() {
                    @Override
                    public void onNext(Object o) {
                        onEvent((StockChangeEvent) o);
                    }

                    public void onEvent(StockChangeEvent priveRaEvent) {
                        // Events received while hidden are skipped; onVisibleChange reloads when
                        // the fragment becomes visible again.
                        if (isShowing())
                            loadData();
                    }
                });

    }

    @Override
    protected void onVisibleChange(boolean isVisibleToUser) {
        // Becoming visible reloads and subscribes, and becoming hidden clears the trade listener,
        // so ticks only arrive while the list is on screen.
        if (isVisibleToUser) {
            loadData();
            SingleManager.getPriveRaManager().setTradeListener(quoteListener, false);
        } else {
            SingleManager.getPriveRaManager().clearTradeListener();
        }
    }


    private void refreshStockItem(RealtimeStream realtimeStream) {
        // With a sort active, any tick may reorder rows, so the whole list is re-sorted and
        // redrawn. Unsorted, only the row of the stream's first quote is redrawn, using the 0
        // payload for a partial bind.
        if(sortOrder != 0) {
            sortStocks();
            priveRaAdapter.notifyDataSetChanged();
        }else {
            int index = priveRaAdapter.indexOfStock(realtimeStream.getInfos().get(0).getStock().getId());
            priveRaAdapter.notifyItemChanged(index,0);
        }



    }

    private void onError(Throwable throwable) {
        YXLog.e(TAG, throwable);
    }

    private void refreshList() {
        // Sorted, the list is reordered by sortStocks; unsorted, every row is redrawn.
        if(sortOrder != 0) sortStocks();
        else priveRaAdapter.notifyDataSetChanged();

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh re-registers the trade listener without reloading the list. It fetches
        // stock icons only in list mode 2, and closes the header after one second.
        SingleManager.getPriveRaManager().setTradeListener(quoteListener, false);
        if (listMode == 2) {
            SingleManager.getPriveRaManager().startGetStockIcon();
        }
        this.refreshLayout.postDelayed(this::finishRefreshDelayed, 1000L);
    }
}
