/*
 * Shows a paged list of fund-flow entries for one derivative type and flow direction read from the
 * launching intent. The first load, pull-to-refresh, the state layout's reload and load-more all
 * go through requestCapFlowList, which sends pageRef and pageSize and appends each returned page
 * to fundFlowList. pageRef is shared state: refresh sets it to 0 so the next non-empty page
 * replaces the list, and each non-empty page advances it to the server's next reference.
 * maxNetInflow, the largest absolute net flow seen so far, is handed to every row as it is bound.
 */
package com.fentalor.stock.module.quote.market;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.api.MarketLoader;
import com.fentalor.stock.module.quote.api.response.FundFlowListResponse;
import com.fentalor.stock.module.quote.api.response.FundFlowResponse;
import com.fentalor.stock.module.quote.market.view.FundFlowItemView;
import com.fentalor.stock.views.TitleBar;
import com.fentalor.stock.views.recycler.SlimAdapter;
import com.fentalor.stock.views.recycler.SlimInjector;
import com.fentalor.stock.views.recycler.inject.IViewInjector;
import com.fentalor.stock.views.state.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.model.http.engine.base.BaseResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import observer.ResponseObserver;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class CapFlowListActivity extends BaseActivity {
    private StateLayout stateLayout;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private SlimAdapter adapter;
    private TitleBar titleBar;
    private TextView flowDirectionView;

    private final int pageSize = 30;
    private String derivativeType;
    private String capFlowType;
    private int pageRef;
    /**
     * Largest absolute net flow seen so far; it starts at 0 and only findMaxNetInflow changes it,
     * so it never decreases while the activity lives, across refreshes too.
     */
    private double maxNetInflow = 0d;
    private MarketLoader marketLoader = new MarketLoader();

    private List<FundFlowResponse.FundFlowListBean> fundFlowList = new ArrayList<>();

    @Override
    protected void initBaseData() {
        super.initBaseData();
        if (null != getIntent().getExtras()) {
            derivativeType = getIntent().getStringExtra("DerivativeType");
            capFlowType = getIntent().getStringExtra("CapFlowType");
        }
        // Both extras are needed to build the request, so the activity closes if either is missing
        // or empty.
        if(TextUtils.isEmpty(derivativeType) || TextUtils.isEmpty(capFlowType)) {
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_capflow_list_layout;
    }

    @Override
    protected void initBaseView() {
        super.initBaseView();
        stateLayout = findViewById(R.id.state_layout);
        recyclerView = findViewById(R.id.recycler_view);
        refreshLayout = findViewById(R.id.refresh_layout);
        refreshLayout.setEnableLoadMore(true);
        titleBar = findViewById(R.id.title_bar);
        flowDirectionView = findViewById(R.id.tv_flow_direction_key);
        // Only the exact value "inflow" picks the inflow labels; any other value, null included,
        // gets the outflow labels.
        if ("inflow".equals(capFlowType)) {
            titleBar.setTitle(getString(R.string.finance_inflow));
            flowDirectionView.setText(getString(R.string.finance_net_inflow));
        } else {
            titleBar.setTitle(getString(R.string.finance_outflow));
            flowDirectionView.setText(getString(R.string.finance_net_outflow));
        }
        stateLayout.setOnReloadListener(new StateLayout.OnReloadListener() {
            @Override
            public void onReload() {
                refresh();
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more reuses the pageRef stored from the last non-empty response, so it asks
                // for the page after the last one received.
                requestCapFlowList();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = SlimAdapter.create()
                .register(R.layout.item_fund_flow_list, FundFlowResponse.FundFlowListBean.class, new SlimInjector<FundFlowResponse.FundFlowListBean>() {
                    @Override
                    public void onInject(FundFlowResponse.FundFlowListBean data, IViewInjector injector) {
                        FundFlowItemView itemView = (FundFlowItemView) injector.findViewById(R.id.mFundFlowItemView);
                        itemView.updateData(data, maxNetInflow);
                    }
                }).attachTo(recyclerView);

        // The adapter is given fundFlowList once; onNext then changes that same list in place and
        // calls notifyDataSetChanged instead of passing a new list.
        adapter.updateData(fundFlowList);
        requestCapFlowList();
    }

    /**
     * Orders by absolute net flow, largest first, ignoring sign: for -5 and 3, Double.compare(3,
     * 5) is negative, so -5 sorts ahead.
     */
    private static int compareNetInflow(FundFlowResponse.FundFlowListBean o1, FundFlowResponse.FundFlowListBean o2) {
        return Double.compare(Math.abs(o2.getAsset().getNetInflow()), Math.abs(o1.getAsset().getNetInflow()));
    }

    private double findMaxNetInflow(List<FundFlowResponse.FundFlowListBean> newList) {
        //计算数据中的最大净流入/出
        List<FundFlowResponse.FundFlowListBean> tempList = new ArrayList<>();
        // Sorting a copy leaves the response list untouched.
        tempList.addAll(newList);
        Collections.sort(tempList, (o1, o2) -> compareNetInflow(o1, o2));
        // get(0) needs a non-empty list, which onNext ensures by calling only when newList has
        // items. Example: previous maximum 8.0 and a page of -12.5 and 4.0 gives max(12.5, 8.0) =
        // 12.5; a page holding only 2.0 keeps 8.0.
        return Math.max(Math.abs(tempList.get(0).getAsset().getNetInflow()), maxNetInflow);
    }

    private void refresh() {
        // Clearing the no-more flag lets load-more fire again, and pageRef 0 makes onNext replace
        // the list instead of appending.
        refreshLayout.setNoMoreData(false);
        pageRef = 0;
        requestCapFlowList();
    }

    private void requestCapFlowList() {
        marketLoader.queryCapFlowList(derivativeType, capFlowType, pageRef, pageSize)
                .compose(bindToLifecycle())
                .subscribe(new ResponseObserver<BaseResponse>() {

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Both indicators are stopped because refresh and load-more share this
                        // request and the callback cannot tell which one started it.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // Rows already loaded stay visible on failure; the error view replaces
                        // them only when nothing is loaded.
                        if (fundFlowList.isEmpty()) {
                            stateLayout.showErrorView();
                        } else {
                            stateLayout.showSuccessView();
                        }
                    }

                    @Override
                    public void onNext(BaseResponse data) {
                        super.onNext(data);
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        if (null != data && data.isSuccess()) {
                            FundFlowListResponse response = (FundFlowListResponse) data.getData();
                            if (null != response) {
                                List<FundFlowResponse.FundFlowListBean> newList = response.getList();
                                if (null != newList && newList.size() > 0) {
                                    //add to fundFlowList
                                    if (pageRef == 0) {
                                        fundFlowList.clear();
                                    }
                                    fundFlowList.addAll(newList);
                                    pageRef = response.getNextPageRef();
                                    maxNetInflow = findMaxNetInflow(newList);
                                }
                                // This runs even for an empty page, so hasMore false with no items
                                // still stops further load-more.
                                refreshLayout.setNoMoreData(!response.isHasMore());
                                adapter.notifyDataSetChanged();
                            }
                            if (fundFlowList.isEmpty()) {
                                stateLayout.showEmptyView();
                            } else {
                                stateLayout.showSuccessView();
                            }
                        } else {
                            // A response that is not a success is handled like onError: the error
                            // view shows only when nothing is loaded.
                            if (fundFlowList.isEmpty()) {
                                stateLayout.showErrorView();
                            } else {
                                stateLayout.showSuccessView();
                            }
                        }
                    }
                });
    }
}
