/*
 * Shows a paged, sortable list of constituent quotes for the stock held in the view model of the
 * enclosing StockDetailFragment, and leaves the actual fetch to subclasses through requestData.
 * The view is wired once in initBaseView. Sort header clicks, reloads, becoming visible,
 * refreshData and scrolling near either edge of the loaded window each update startIndex or the
 * sort fields and then call requestData. Subclasses refill quoteList and totalCount and call
 * refreshItems, which tells the adapter where the loaded window sits in the full list. disposable
 * holds the running request so it can be cancelled when the page is hidden.
 */
package com.fentalor.stock.module.quote.stockquote.port.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.market.StockRankListLandActivity;
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity;
import com.fentalor.stock.module.quote.stockquote.StockDetailFragment;
import com.fentalor.stock.module.quote.stockquote.StockDetailViewModel;
import com.fentalor.stock.module.quote.stockquote.adapter.IndexRandAdapter;
import com.fentalor.stock.utils.StateLayoutController;
import com.fentalor.stock.views.state.StateLayout;
import com.yx.basic.base.BaseFragment;
import com.yx.basic.utils.log.YXLog;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseConsituentFragment extends BaseFragment implements Refreshable {
    // RecyclerView控件
    protected RecyclerView recyclerView;

    /**
     * Built around quoteList itself, so in-place changes to that list show up once refreshItems
     * notifies it.
     */
    protected IndexRandAdapter adapter;

    // quotes of the currently loaded page
    protected List quoteList = new ArrayList<QuoteInfo>();

    // request task
    protected Disposable disposable;

    protected StateLayoutController stateLayoutHelper;

    protected StockDetailViewModel viewModel;

    /**
     * Quotes per request; the scroll listener also treats this as the width of the loaded window.
     */
    protected final int pageSize = 20;
    // sort column
    protected int sortType = 1;

    /// do sort ascending or not
    protected boolean sortAscending = false;

    // total count
    protected int totalCount;

    /**
     * Position in the full ranking of the first loaded quote. Subclasses compare results against
     * it to drop stale pages.
     */
    protected volatile int startIndex = 0;

    private TextView priceSortView;

    private TextView changeSortView;

    /**
     * When true, subclasses take totalCount from the server's total; otherwise they use at least
     * pageSize.
     */
    protected boolean useServerTotal = true;

    /**
     * Slides the loaded window five rows at a time when the visible rows come within five of its
     * edge. Example: startIndex 20 loads rows 20–39; scrolling down with last visible row 36 gives
     * 40 - 36 = 4 <= 5, so startIndex becomes 25 and a new page is requested. Scrolling up with
     * first visible row 23 gives 3 <= 5, so startIndex becomes 15. The first > 0 check stops
     * upward slides at 0.
     */
    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // When everything fits in one page there is nothing to slide.
            if(totalCount <= pageSize){
                return;
            }
            int first = startIndex;
            int last = first + pageSize;
            int dispFirst = layoutManager.findFirstVisibleItemPosition();
            int dispLast = layoutManager.findLastVisibleItemPosition();
            if (first > 0 && (dispFirst - first) <= 5 && dy < 0) {
                first -= 5;
            } else if ((last - dispLast) <= 5 && dy > 0) {
                first += 5;
            }
            // A new request is made only when the window actually moved.
            if (startIndex != first) {
                startIndex = first;
                YXLog.e(TAG, "first = " + startIndex + " 、dispFirst = " + dispFirst + " 、dispLast = " + dispLast);
                requestData();
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_constituent_stock;
    }

    @Override
    protected void initBaseView(View view) {
        super.initBaseView(view);

        // Walks up the parent chain to share StockDetailFragment's view model. If none is found
        // the loop ends with null, and the fragment falls back to its own scope.
        Fragment parent = this;
        while (parent != null) {
            parent = parent.getParentFragment();
            if (parent instanceof StockDetailFragment) {
                break;
            }
        }
        if (parent == null) {
            parent = this;
        }
        viewModel = new ViewModelProvider(parent).get(StockDetailViewModel.class);
        StateLayout stateLayout = (StateLayout) view.findViewById(R.id.state_layout);
        stateLayout.setEmptySrc(R.drawable.ic_empty_stock_dark);
        stateLayout.setEmptyText(R.string.has_no_constituents);
        stateLayout.setOnReloadListener(this::onReload);
        stateLayoutHelper = StateLayoutController.of(stateLayout);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        // define a layout for RecyclerView
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Subclasses may replace this listener after calling super.
        view.findViewById(R.id.iv_toland).setOnClickListener(this::onLandscapeClick);
        priceSortView = (TextView) view.findViewById(R.id.tv_price);
        priceSortView.setOnClickListener(this::onPriceSortClick);
        changeSortView = (TextView) view.findViewById(R.id.tv_chg);
        changeSortView.setOnClickListener(this::onChangeSortClick);

        adapter = new IndexRandAdapter(getContext(), viewModel.stock.getMarket(), quoteList);
        adapter.setOnItemClickListener((position, view1) -> openStockDetail(position, (QuoteInfo) view1));
        // set recyclerView adapter
        recyclerView.setAdapter(adapter);

        // Registered after the adapter is set, so scroll events always find a layout manager and
        // adapter.
        registerScrollListener();
    }

    /**
     * Acts only on rows of view type 0. It passes the ids of every loaded quote plus the clicked
     * position so the detail screen can page through them. With an empty list it falls back to the
     * clicked quote's own market and code.
     */
    private void openStockDetail(int position, QuoteInfo info) {
        if (adapter.getItemViewType(position) == 0) {
            ArrayList<String> stockIds = new ArrayList<String>();
            for (QuoteInfo item : (List<QuoteInfo>) quoteList) {
                stockIds.add(item.getStockId());
            }
            if (!stockIds.isEmpty()) {
                StockDetailActivity.startActivity(mActivity, stockIds, position);
            } else {
                if (info != null) {
                    StockDetailActivity.startActivity(mActivity, info.getStock().getMarket(), info.getStock().getCode());
                } else {
                    YXLog.e(TAG, "点击的position数据为空");
                }
            }
        }
    }

    private void onLandscapeClick(View view) {
        Intent intent = new Intent(mActivity, StockRankListLandActivity.class);
        intent.putExtra("market", viewModel.stock.getMarket());
        // The plate code here is always the stock code plus "_ALL".
        intent.putExtra("platecode", viewModel.stock.getCode() + "_ALL");
        startActivity(intent);
    }

    /**
     * The first click on the change header switches to sortType 1, descending, and resets the
     * price icon. Later clicks flip the direction. Every click re-requests.
     */
    private void onChangeSortClick(View view) {
        if (sortType != 1) {
            sortType = 1;
            sortAscending = false;
            Drawable drawableStart = ContextCompat.getDrawable(getContext(), R.drawable.ic_sort_none);
            priceSortView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawableStart, null);
            Drawable drawableEnd = ContextCompat.getDrawable(getContext(), R.drawable.ic_sort_desc);
            changeSortView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawableEnd, null);
        } else {
            // The assignment flips sortAscending and tests the new value.
            if (sortAscending = !sortAscending) {
                Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_sort_asc);
                changeSortView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
            } else {
                Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_sort_desc);
                changeSortView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
            }
        }
        requestData();
    }

    /**
     * Mirrors onChangeSortClick for the price header, using sortType 2.
     */
    private void onPriceSortClick(View view) {
        if (sortType != 2) {
            sortType = 2;
            sortAscending = false;
            Drawable drawableStart = ContextCompat.getDrawable(getContext(), R.drawable.ic_sort_none);
            changeSortView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawableStart, null);
            Drawable drawableEnd = ContextCompat.getDrawable(getContext(), R.drawable.ic_sort_desc);
            priceSortView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawableEnd, null);
        } else {
            if (sortAscending = !sortAscending) {
                Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_sort_asc);
                priceSortView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
            } else {
                Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_sort_desc);
                priceSortView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
            }
        }
        requestData();
    }

    private void onReload() {
        stateLayoutHelper.showLoading();
        requestData();
    }

    /**
     * Implementations must read startIndex, pageSize, sortType and sortAscending, and keep their
     * subscription in disposable so it can be cancelled.
     */
    protected abstract void requestData();

    /**
     * The offset and total let the adapter size the full list while only the current window is
     * filled. Only the loaded range is rebound, with payload 0. Example: startIndex 25 with 20
     * quotes notifies rows 25–44.
     */
    protected void refreshItems() {
        adapter.setOffset(startIndex);
        adapter.setItemCount(totalCount);
        adapter.notifyItemRangeChanged(startIndex, quoteList.size(), Integer.valueOf(0));
    }

    @Override
    protected void onVisibleChange(boolean visible) {
        super.onVisibleChange(visible);
        if (visible) {
            requestData();
        } else {
            // Hiding the page stops the running request, so no updates arrive while it is off
            // screen.
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
        }
    }

    private void registerScrollListener() {
        recyclerView.addOnScrollListener(scrollListener);
    }

    @Override
    public void refreshData() {
        // Resets to the first page before fetching.
        startIndex = 0;
        requestData();
    }
}
