/*
 * Shows hot stocks in a two-column grid, one page at a time, using OptionalStockLoader, with a
 * button to add and a text that switches to the next batch. onCreate creates the loader. The first
 * onCreateView inflates and caches the view, sets up the grid and listeners, and starts the first
 * request. Each request first cancels the one still held in requestDisposable, and onDestroy
 * cancels it as well. On success the response's list replaces the adapter items; on an error or a
 * failed response a short tip is shown.
 */
package com.fentalor.stock.module.quote.optional;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.api.OptionalStockLoader;
import com.fentalor.stock.module.quote.api.response.HotStockResponse;
import com.fentalor.stock.module.quote.optional.adapter.StockCommendAdapter;
import com.fentalor.stock.module.quote.optional.views.StockCommendDecoration;
import com.fentalor.stock.utils.tip.Tip;
import com.yx.basic.base.BaseFragment;
import com.yx.basic.common.rx.NextObserver;
import com.yx.basic.model.http.engine.base.BaseResponse;

import io.reactivex.rxjava3.disposables.Disposable;

public class StockCommendFragment extends BaseFragment {
    private RecyclerView recyclerView;
    private View rootView;
    private StockCommendAdapter adapter;
    private Button addButton;
    private TextView switchNewText;
    /**
     * Page number sent to queryHotStock. It starts at 0 and goes up by one on each switch tap.
     */
    private int page = 0;
    private OptionalStockLoader stockLoader;
    /**
     * Subscription of the latest request, stored in onSubscribe. Disposing it drops a response
     * that has not arrived yet, so a stale page can't replace a newer one.
     */
    private Disposable requestDisposable;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The built view is kept in rootView. initView and its first request therefore run once
        // per fragment instance, not each time the view is asked for again.
        if (rootView == null) {
            initView(inflater);
        }


        return rootView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The loader is created here, before onCreateView, because initView calls loadHotStocks,
        // which uses it.
        stockLoader = new OptionalStockLoader();
    }

    private void initView(LayoutInflater inflater) {
        rootView = inflater.inflate(R.layout.fragment_stock_commend, null);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        addButton = rootView.findViewById(R.id.btn_add);
        switchNewText = rootView.findViewById(R.id.tv_switch_new);
        recyclerView.addItemDecoration(new StockCommendDecoration(0));
        // Two spans, vertical orientation, not reversed: items fill left to right, two per row.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new StockCommendAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        bindListeners();
        loadHotStocks();
    }


    private void onAddClicked() {

    }

    private void loadHotStocks() {
        // A request that is still running is cancelled before a new one starts, so quick switch
        // taps only let the latest page reach the adapter.
        if (requestDisposable != null && !requestDisposable.isDisposed()) {
            requestDisposable.dispose();
        }

        stockLoader.queryHotStock(page).subscribe(new NextObserver<BaseResponse>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Tip.showShortMessage(e.getMessage());
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                super.onNext(baseResponse);
                if (baseResponse.isSuccess()) {
                    // On success the data is cast to HotStockResponse and its list replaces the
                    // grid contents.
                    adapter.setItems(((HotStockResponse) baseResponse.getData()).list);
                } else {
                    Tip.showShortMessage(baseResponse.getMsg());
                }

            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                // The handle is kept so loadHotStocks and onDestroy can cancel this request.
                requestDisposable = d;
            }
        });

    }


    private void bindListeners() {
        addButton.setOnClickListener(this::onAddClick);
        switchNewText.setOnClickListener(this::onSwitchClick);
    }

    private void onAddClick(View view) {
        onAddClicked();
    }

    private void onSwitchClick(View view) {
        // Each switch advances to the next page before requesting it.
        page++;
        loadHotStocks();
    }

    @Override
    public void onDestroy() {
        // The request is disposed before super.onDestroy, so no response reaches the adapter after
        // the fragment is destroyed.
        if (requestDisposable != null && !requestDisposable.isDisposed()) {
            requestDisposable.dispose();
        }
        super.onDestroy();
    }
}
