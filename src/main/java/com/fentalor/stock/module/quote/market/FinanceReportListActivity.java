package com.fentalor.stock.module.quote.market;

import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.api.MarketLoader;
import com.fentalor.stock.module.quote.api.response.FinancialReportResponse;
import com.fentalor.stock.module.quote.market.view.FinancialReportItemView;
import com.fentalor.stock.views.TitleBar;
import com.fentalor.stock.views.state.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.model.http.engine.base.BaseResponse;

import java.util.ArrayList;
import java.util.List;

import observer.ResponseObserver;

/**
 * Paged list of the financial reports of the warrant or CBBC issuers' underlyings, for the
 * derivative type in the launching intent ("More" of FinancialReportView); each row is a
 * FinancialReportItemView, paged by the server's next-page reference like CapFlowListActivity.
 */
public class FinanceReportListActivity extends BaseActivity {
    private StateLayout stateLayout;
    private SmartRefreshLayout refreshLayout;
    private TitleBar titleBar;

    private final int pageSize = 30;
    private String derivativeType;
    /**
     * Zero means the next response replaces the list instead of appending.
     */
    private int pageRef;
    private final MarketLoader marketLoader = new MarketLoader();
    private final List<FinancialReportResponse.FinancialReportListBean> reportList = new ArrayList<>();
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            FinancialReportItemView itemView = new FinancialReportItemView(parent.getContext());
            itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(itemView) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((FinancialReportItemView) holder.itemView).updateData(reportList.get(position));
        }

        @Override
        public int getItemCount() {
            return reportList.size();
        }
    };

    @Override
    protected void initBaseData() {
        super.initBaseData();
        if (null != getIntent().getExtras()) {
            derivativeType = getIntent().getStringExtra("DerivativeType");
        }
        if (TextUtils.isEmpty(derivativeType)) {
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_finance_report_list;
    }

    @Override
    protected void initBaseView() {
        super.initBaseView();
        stateLayout = findViewById(R.id.state_layout);
        refreshLayout = findViewById(R.id.refresh_layout);
        refreshLayout.setEnableLoadMore(true);
        titleBar = findViewById(R.id.title_bar);
        titleBar.setTitle(getString("cbbc".equals(derivativeType) ? R.string.finance_cbbc : R.string.finance_warrant));
        stateLayout.setOnReloadListener(() -> refresh());
        refreshLayout.setOnRefreshListener(layout -> refresh());
        refreshLayout.setOnLoadMoreListener(layout -> requestReports());

        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        requestReports();
    }

    private void refresh() {
        refreshLayout.setNoMoreData(false);
        pageRef = 0;
        requestReports();
    }

    private void requestReports() {
        marketLoader.queryFinanceTop(derivativeType, pageRef, pageSize)
                .compose(bindToLifecycle())
                .subscribe(new ResponseObserver<BaseResponse<FinancialReportResponse>>() {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        if (reportList.isEmpty()) {
                            stateLayout.showErrorView();
                        } else {
                            stateLayout.showSuccessView();
                        }
                    }

                    @Override
                    public void onNext(BaseResponse<FinancialReportResponse> data) {
                        super.onNext(data);
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        if (data.isSuccess() && data.getData() != null) {
                            FinancialReportResponse response = data.getData();
                            if (response.getList() != null && !response.getList().isEmpty()) {
                                if (pageRef == 0) {
                                    reportList.clear();
                                }
                                reportList.addAll(response.getList());
                                pageRef = response.getNextPageRef();
                            }
                            refreshLayout.setNoMoreData(!response.isHasMore());
                            adapter.notifyDataSetChanged();
                        }
                        if (reportList.isEmpty()) {
                            stateLayout.showEmptyView();
                        } else {
                            stateLayout.showSuccessView();
                        }
                    }
                });
    }
}
