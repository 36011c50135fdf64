/*
 * Loads the list of delivered IPO items for "hk" and shows it in a RecyclerView inside a
 * StateLayout that switches between error, timeout, empty and content views. A load starts each
 * time the fragment becomes visible, on load-more, on reload from the state layout, and through
 * refreshData from the host. Every outcome is reported to the host activity if it implements
 * DataLoadListener. The adapter is created the first time the fragment becomes visible and is
 * bound to deliveredList.
 */
package com.fentalor.stock.module.quote.market;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.h6ah4i.android.widget.advrecyclerview.decoration.SimpleListDividerDecorator;
import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.api.IPOLoader;
import com.fentalor.stock.module.quote.stockquote.port.fragment.Refreshable;
import com.fentalor.stock.utils.ResourceUtils;
import com.fentalor.stock.views.recycler.SlimAdapter;
import com.fentalor.stock.views.recycler.inject.IViewInjector;
import com.fentalor.stock.views.state.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yx.basic.base.BaseFragment;
import com.yx.basic.model.http.api.ipo.response.IpoDelivered;
import com.yx.basic.model.http.engine.base.BaseResponse;
import com.yx.basic.utils.NetUtil;
import com.yx.basic.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import observer.ResponseObserver;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

public class SendTableFragment extends BaseFragment implements OnLoadMoreListener, Refreshable, StateLayout.OnReloadListener {
    private SmartRefreshLayout refreshLayout;
    private SlimAdapter adapter;
    /**
     * Backing list for the adapter, cleared and refilled in place on each successful response.
     */
    private List deliveredList = new ArrayList();
    private RecyclerView recyclerView;
    private StateLayout stateLayout;

    private void loadDeliveredList() {
        new IPOLoader().getDeliveredList("hk").compose(bindToLifecycle()).subscribe(new ResponseObserver<BaseResponse<List<IpoDelivered>>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failed request shows the error view when a network connection exists and the
                // timeout view when it does not.
                if (NetUtil.isNetWorkConnected(SendTableFragment.this.getContext())) {
                    SendTableFragment.this.stateLayout.showErrorView();
                } else {
                    SendTableFragment.this.stateLayout.showTimeoutView();
                }
                if (SendTableFragment.this.mActivity instanceof DataLoadListener) {
                    ((DataLoadListener) SendTableFragment.this.mActivity).onDataLoadFailed();
                }
            }

            @Override
            public void onNext(BaseResponse<List<IpoDelivered>> response) {
                super.onNext(response);
                // An unsuccessful response or a null payload shows the error view and leaves the
                // old rows in place.
                if (!response.isSuccess() || response.getData() == null) {
                    SendTableFragment.this.stateLayout.showErrorView();
                } else {
                    SendTableFragment.this.deliveredList.clear();
                    SendTableFragment.this.deliveredList.addAll(response.getData());
                    SendTableFragment.this.adapter.notifyDataSetChanged();
                    // The empty state is checked after the refill, so a successful response with
                    // zero items shows the empty view.
                    if (SendTableFragment.this.deliveredList.isEmpty()) {
                        SendTableFragment.this.stateLayout.showEmptyView();
                    } else {
                        SendTableFragment.this.stateLayout.showSuccessView();
                    }
                    // The whole list arrives in one response, so the load-more footer is marked as
                    // having no more data.
                    SendTableFragment.this.refreshLayout.setNoMoreData(true);
                }
                // Runs for every response, successful or not, ending the load-more animation and
                // telling the host onDataLoaded so its refresh stops as well.
                SendTableFragment.this.refreshLayout.finishLoadMore();
                if (SendTableFragment.this.mActivity instanceof DataLoadListener) {
                    ((DataLoadListener) SendTableFragment.this.mActivity).onDataLoaded();
                }
            }
        });
    }

    /**
     * Null items are skipped. Each text is passed through Utils.rebuildStringWithNoneEmpty before
     * display.
     */
    private static void bindDeliveredItem(IpoDelivered delivered, IViewInjector injector) {
        if (delivered != null) {
            TextView row1Label1 = (TextView) injector.findViewById(R.id.tv_company_name);
            TextView row1Label1Tip = (TextView) injector.findViewById(R.id.tv_apply_date);
            TextView row1Label2 = (TextView) injector.findViewById(R.id.tv_state);
            row1Label1.setText(Utils.rebuildStringWithNoneEmpty(delivered.getCompanyName()));
            row1Label1Tip.setText(Utils.rebuildStringWithNoneEmpty(delivered.getPubDate()));
            row1Label2.setText(Utils.rebuildStringWithNoneEmpty(delivered.getStatusDesc()));
        }
    }

    @Override
    public void onReload() {
        refreshData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_send_table;
    }

    @Override
    protected void initBaseView(View view) {
        super.initBaseView(view);
        this.recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        this.stateLayout = (StateLayout) view.findViewById(R.id.state_layout);
        this.refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.m_refreshLayout);
        // Orientation 1 is LinearLayoutManager.VERTICAL, not reversed.
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.mActivity, 1, false));
        this.recyclerView.addItemDecoration(new SimpleListDividerDecorator(ResourceUtils.getDrawable(this.mActivity, R.drawable.line_divider), true));
        this.refreshLayout.setEnableLoadMore(true);
        // Pull-down refresh is turned off here; the host activity's refresh layout reaches this
        // fragment through refreshData instead.
        this.refreshLayout.setEnableRefresh(false);
        this.refreshLayout.setOnLoadMoreListener((OnLoadMoreListener) this);
        this.stateLayout.setOnReloadListener(this);
        this.stateLayout.setEmptySrc(R.drawable.ic_empty);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        loadDeliveredList();
    }

    @Override
    protected void onVisibleChange(boolean isVisibleToUser) {
        super.onVisibleChange(isVisibleToUser);
        // The adapter is built only on first visibility, so it is registered once for IpoDelivered
        // rows with item_send_table.
        if (isVisibleToUser && this.adapter == null) {
            this.adapter = SlimAdapter.create().register(R.layout.item_send_table, IpoDelivered.class, (delivered, injector) -> bindDeliveredItem(delivered, injector)).attachTo(this.recyclerView);
            this.adapter.updateData(this.deliveredList);
        }
        // Every time the fragment becomes visible it reloads, so switching back to this tab
        // fetches fresh data.
        if (isVisibleToUser) {
            this.refreshLayout.setNoMoreData(true);
            loadDeliveredList();
        }
    }

    @Override
    public void refreshData() {
        // refreshLayout is null until initBaseView has run, so a refresh requested before the view
        // exists is ignored.
        if (this.refreshLayout != null) {
            this.refreshLayout.setNoMoreData(true);
            loadDeliveredList();
        }
    }
}
