/*
 * Shows the stocks of one group in a refreshable list with live quotes. loadData reads the group's
 * stocks on an IO thread, sorting them by market when smart sort is on, then onStocksLoaded
 * applies the chosen rank sort and hands the list to the adapter. While the fragment is visible,
 * quoteListener is the manager's hold listener: request-source or null streams trigger a re-sort
 * or a full refresh posted to the list, and push-source RealtimeStreams go through a stored
 * emitter into an Observable that updates rows on the main thread. A StockChangeEvent or
 * pull-to-refresh reloads the data or re-requests holdings.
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
import com.fentalor.stock.module.quote.optional.views.OptionQuoteGuideView;
import com.fentalor.stock.module.quote.search.SearchActivity;
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity;
import com.fentalor.stock.module.web.CommonWebViewActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yx.basic.common.HttpDomainPath;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.rx.NextObserver;
import com.yx.basic.model.http.engine.base.RxSchedulers;
import com.yx.basic.model.privera.OnQuoteReceivedListener;
import com.yx.basic.model.privera.utils.OptSortUtil;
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

public class PriveRaHoldFragment extends BasePriveRaFragment implements OnRefreshListener {

    /**
     * One listener instance, so setHoldListener can register the same listener again each time the
     * fragment becomes visible or refreshes.
     */
    private OnQuoteReceivedListener quoteListener = stream -> onStreamReceived(stream);
    private OptionQuoteGuideView guideView;

    /**
     * Stores the group id and name in the arguments bundle under "group_id" and "group_name".
     */
    public static PriveRaHoldFragment newInstance(int groupId, String groupName) {
        PriveRaHoldFragment f = new PriveRaHoldFragment();
        Bundle b = new Bundle();
        b.putString("group_name", groupName);
        b.putInt("group_id", groupId);
        f.setArguments(b);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bus subscription is bound to the fragment's lifecycle. A stock change reloads the
        // list only while the fragment is showing; otherwise the next visibility change reloads
        // it.
        SingleManager.getRxBus().toAutoLifecycleObservable(this, StockChangeEvent.class)
                .subscribe(new NextObserver<StockChangeEvent>() {
                    @Override
                    public void onNext(StockChangeEvent stockChangeEvent) {
                        onStockChanged(stockChangeEvent);
                    }
                });
    }

    public void onStockChanged(StockChangeEvent event) {
        if (isShowing()) {
            loadData();
        }
    }

    @Override
    protected void loadData() {
        // loadStocks runs on the IO scheduler and onStocksLoaded on the main thread;
        // bindToLifecycle stops delivery once the fragment's lifecycle ends.
        Observable.<List<Stock>>create(emitter -> loadStocks(emitter)).compose(RxSchedulers.io_main())
                .compose(bindToLifecycle())
                .subscribe(new NextObserver<List<Stock>>() {
                    @Override
                    public void onNext(List<Stock> list) {
                        onStocksLoaded(list);
                    }
                });
    }

    private void loadStocks(ObservableEmitter emitter) {
        List<Stock> list = SingleManager.getPriveRaManager()
                .getStocks(groupId);
        if (SingleManager.getPriveRaManager().isSmartSort()) {
            // Smart sort orders the list in place with OptSortUtil.sortByMarket before any rank
            // sort is applied.
            Collections.sort(list, OptSortUtil::sortByMarket);
        }
        // Emits exactly one list and completes.
        emitter.onNext(list);
        emitter.onComplete();
    }


    @Override
    protected void onSkinChanged(boolean isDark) {
        // Only group 4 refreshes the guide view when the theme changes.
        if (groupId == 4) {
            guideView.refresh(groupId);
        }
    }

    public void onStocksLoaded(List<Stock> list) {
        stockList = list;
        priveRaAdapter.setListType(sortMode);
        // A sortOrder of 0 keeps the loaded order; any other value sorts by rank index using
        // sortOrder and sortField.
        if (sortOrder != 0) {
            OptSortUtil.sortStockByRankIndex(stockList, sortOrder, sortField);
        }
        priveRaAdapter.setDataList(stockList);
    }


    @Override
    protected void initBaseView(View v) {
        super.initBaseView(v);
        refreshLayout = (SmartRefreshLayout) v.findViewById(R.id.refresh_layout);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setEnableLoadMore(false);
        recyclerView = (RecyclerView) v.findViewById(R.id.recycler_view);
        guideView = (OptionQuoteGuideView) v.findViewById(R.id.v_account_guide);
        // Lets the pool for view type 0 keep up to 30 recycled holders.
        recyclerView.getRecycledViewPool().setMaxRecycledViews(0, 30);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        priveRaAdapter = new PriveRaAdapter(getActivity(), groupId);

        priveRaAdapter.setDisplayMode(listMode);
        priveRaAdapter.setDataList(stockList);

        recyclerView.setAdapter(priveRaAdapter);
        recyclerView.addOnItemTouchListener(new RecyclerClickListener(getActivity(), recyclerView, new RecyclerClickListener.OnItemActionListener() {
            @Override
            public void onDragStart() {
                if (priveRaHeader != null) {
                    priveRaHeader.dismiss();
                }
                onSubclassHook();
            }

            @Override
            public void onAddPicClick() {
                ClickHelper.bindRecyclerClick(this);
            }

            @Override
            public void onIndexClick() {
                requestRefresh();
                priveRaAdapter.setListType(sortMode);

                sortStocks();
            }

            @Override
            public void onItemLongClick(View view, int position) {
                listPosition = position;
            }


            @Override
            public void onItemClick(View view, int position) {
                // OTC fund stocks open a web detail page built from the upper-cased code. Other
                // stocks open the native detail with only the non-OTC ids. For example, with
                // stocks A, an OTC fund F and B, clicking B passes [A, B] and index 1.
                Stock stock = stockList.get(position);
                if(stock.isOtcFundStock()){
                    CommonWebViewActivity.start(mActivity, "", HttpDomainPath.buildWebUrl("/hqzx/market/fund.html#/detail/" + stock.getCode().toUpperCase()));
                }else {
                    ArrayList ids = new ArrayList<>();
                    for(Stock s : stockList) {
                        if (!s.isOtcFundStock())
                            ids.add(s.getId());
                    }
                    StockDetailActivity.startActivity(mActivity,
                            ids,
                            ids.indexOf(stock.getId()));
                }
            }

            @Override
            public void onAddStockClick() {
                mActivity.startActivity(new Intent(mActivity, SearchActivity.class)
                        .putExtra("group_id", groupId));
            }
        }));
        // Stores the emitter so onStreamReceived can push realtime streams into it. The
        // subscription lasts until DESTROY and is observed on the main thread.
        Observable.<RealtimeStream>create(emitter -> setEmitter(emitter))
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(stream -> onRealtimeStream(stream), e -> onStreamError(e));
    }

    private void setEmitter(ObservableEmitter emitter) {
        this.emitter = emitter;
    }


    private void finishRefreshing() {
        refreshLayout.finishRefresh();
    }

    private void refreshOrNotify() {
        if (sortOrder != 0) {
            sortStocks();
        } else {
            priveRaAdapter.notifyDataSetChanged();
        }
    }

    private void onStreamError(Throwable e) {
        YXLog.e(TAG, e);
    }

    private void onRealtimeStream(RealtimeStream stream) {
        // With a rank sort active, a quote can change row order, so the list is re-sorted and
        // fully refreshed. Otherwise only the row of the stream's first stock is updated, with
        // payload 0.
        if (sortOrder != 0) {
            sortStocks();
            priveRaAdapter.notifyDataSetChanged();
        } else {
            priveRaAdapter.notifyItemChanged(
                    priveRaAdapter.indexOfStock(stream.getInfos().get(0).getStock().getId()), 0);
        }
    }


    private void onStreamReceived(DomainModelStream stream) {
        // Request-source and null streams are posted to the RecyclerView's queue so
        // refreshOrNotify runs on the main thread. Push-source streams go to the emitter only when
        // they are RealtimeStreams and an emitter has been stored.
        if (stream != null && stream.isRequestSource()) {
            recyclerView.post(() -> refreshOrNotify());
        } else if (stream != null && stream.isPushSource()) {
            if (stream instanceof RealtimeStream) {
                if (emitter != null) {
                    emitter.onNext((RealtimeStream) stream);
                }
            }
        } else if (stream == null) {
            recyclerView.post(() -> refreshOrNotify());
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Re-registers the hold listener before asking for fresh holdings, so the response reaches
        // onStreamReceived.
        SingleManager.getPriveRaManager().setHoldListener(quoteListener, false);
        SingleManager.getPriveRaManager().refreshHoldingFromNet();

        // List mode 2 also starts fetching stock icons.
        if (listMode == 2) {
            SingleManager.getPriveRaManager().startGetStockIcon();
        }

        // The spinner closes after a fixed 1000 ms, whether or not the network refresh has
        // finished.
        refreshLayout.postDelayed(() -> finishRefreshing(), 1000); // fake request interaction
    }

    @Override
    protected void onVisibleChange(boolean isVisible) {
        // Becoming visible refreshes the guide for group 4, reloads the list and registers for
        // quotes. Becoming hidden clears the hold listener, so no quote updates reach a hidden
        // list.
        if (isVisible) {
            if (groupId == 4) {
                guideView.refresh(groupId);
            }
            this.loadData();
            SingleManager.getPriveRaManager().setHoldListener(quoteListener, false);
        } else {
            SingleManager.getPriveRaManager().clearHoldListener();
        }
    }

}
