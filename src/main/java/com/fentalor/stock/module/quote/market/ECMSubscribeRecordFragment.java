/*
 * Shows a scrolling list of subscription and redemption records that pages in from IPOLoader, with
 * pull-to-refresh, load-more, a custom empty page and a detail screen on tap. initBaseView wires
 * the views, hands the shared records list to the adapter and starts the first load. loadRecords
 * fetches the current page, appends it to records and advances page until the server total is
 * reached. The private onRefresh instead re-fetches every row already shown in one request and
 * replaces the list. onReload resets paging to page 1, and becoming visible with data triggers a
 * refresh.
 */
package com.fentalor.stock.module.quote.market;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.api.IPOLoader;
import com.fentalor.stock.module.quote.api.bean.EcmSubscribeRecord;
import com.fentalor.stock.module.quote.api.response.EcmRecordListResponse;
import com.fentalor.stock.module.quote.market.view.GapLayout;
import com.fentalor.stock.utils.ResourceUtils;
import com.fentalor.stock.utils.StockUiUtils;
import com.fentalor.stock.views.itemdivider.CommonItemDivider;
import com.fentalor.stock.views.recycler.SlimAdapter;
import com.fentalor.stock.views.recycler.inject.IViewInjector;
import com.fentalor.stock.views.state.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yx.basic.base.BaseFragment;
import com.yx.basic.model.http.engine.base.BaseResponse;
import com.yx.basic.utils.NetUtil;
import com.yx.basic.utils.UIUtil;
import com.yx.basic.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import observer.ResponseObserver;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

//申赎记录
@Deprecated
public class ECMSubscribeRecordFragment extends BaseFragment implements OnRefreshLoadMoreListener, StateLayout.OnReloadListener {

    /**
     * Switches between the list, empty, error and timeout views; refreshLayout below drives the
     * pull-to-refresh and load-more gestures.
     */
    private StateLayout stateLayout;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private SlimAdapter adapter;
    /**
     * The one list the adapter renders, handed over once through updateData. Loads change it in
     * place and then call notifyDataSetChanged, so reassigning it would leave the adapter showing
     * the old list.
     */
    private List<EcmSubscribeRecord> records = new ArrayList<>();
    /**
     * Page number loadRecords requests next. It starts at 1, rises only while more records remain,
     * and a value of 1 makes a successful response clear the list before adding.
     */
    private int page = 1;

    @Override
    public void onReload() {
        // Going back to page 1 makes the next response replace the list. Clearing the no-more-data
        // flag lets load-more run again after the last page was reached.
        page = 1;
        refreshLayout.setNoMoreData(false);
        loadRecords();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ecm_subscribe_record;
    }

    @Override
    protected void initBaseView(View rootView) {
        super.initBaseView(rootView);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        // Puts a 14dp divider in the gray background colour between rows.
        recyclerView.addItemDecoration(new CommonItemDivider(mActivity, LinearLayoutManager.VERTICAL, UIUtil.dip2px(14), getResources().getColor(R.color.grayBackground)));
        stateLayout = (StateLayout) rootView.findViewById(R.id.state_layout);
        refreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.m_refreshLayout);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        stateLayout.setOnReloadListener(this);
        initEmptyView();
        adapter = SlimAdapter.create()
                .register(R.layout.item_new_stock_subscribe_record, EcmSubscribeRecord.class, this::bindItem)
                .attachTo(recyclerView);
        adapter.updateData(records);
        // The first load starts only after stateLayout, refreshLayout and adapter are set, because
        // its callbacks use all three.
        loadRecords();
    }

    /**
     * 缺省页
     */
    private void initEmptyView() {
        // Centres the empty-state text, moves it 80dp down and puts a 130x120dp image above it.
        TextView emptyTextView = stateLayout.getEmptyTextView();
        ((LinearLayout) emptyTextView.getParent()).setGravity(Gravity.CENTER_HORIZONTAL);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) emptyTextView.getLayoutParams();
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        layoutParams.topMargin = UIUtil.dip2px(80);
        emptyTextView.setLayoutParams(layoutParams);
        ResourceUtils.setTopDrawable(mActivity, emptyTextView, R.drawable.ic_record_history_empty, UIUtil.dip2px(130), UIUtil.dip2px(120));
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void bindItem(EcmSubscribeRecord record, IViewInjector injector) {
        //设置外边距
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) injector.itemView().getLayoutParams();
        // Recycled rows keep their old margins, so rows other than the first are set back to 0.
        // Only position 0 gets the 14dp top gap.
        if (injector.getItemPosition() == 0) {
            layoutParams.setMargins(0, UIUtil.dip2px(14), 0, 0);
        } else {
            layoutParams.setMargins(0, 0, 0, 0);
        }
        TextView stockNameTv = injector.findViewById(R.id.stock_name_tv);
        TextView stockCodeTv = injector.findViewById(R.id.stock_code_tv);
        TextView tvStatusName = injector.findViewById(R.id.tv_status_name);
        GapLayout subscribeTypeGap = injector.findViewById(R.id.gap_subscribe_type);
        GapLayout stockNumGap = injector.findViewById(R.id.gap_stock_num);
        GapLayout stockTotaliatorGap = injector.findViewById(R.id.gap_stock_totalizator);
        GapLayout stockPublishedTimeGap = injector.findViewById(R.id.gap_stock_published_time);
        // The subscribe-type row and the logo icons of the other rows are not used here.
        subscribeTypeGap.setVisibility(View.GONE);
        stockNumGap.setLogoIvVisibility(View.GONE);
        stockTotaliatorGap.setLogoIvVisibility(View.GONE);
        stockPublishedTimeGap.setLogoIvVisibility(View.GONE);
        stockNameTv.setText(Utils.rebuildStringWithNoneEmpty(record.getStockName()));
        stockCodeTv.setText(String.format("(%s)", Utils.rebuildStringWithNoneEmpty(record.getStockCode())));
        int status = record.getStatus();
        // The status chooses the icon, its size and the text colour. setCompoundDrawables draws a
        // drawable at the bounds it already has, so each branch calls setBounds first.
        Drawable start = null;
        int color = 0;
        switch (status) {
            case 1://认购中
                start = ContextCompat.getDrawable(mActivity, R.drawable.ipo_subing);
                if (start != null) {
                    start.setBounds(0, 0, UIUtil.dip2px(14), UIUtil.dip2px(12));
                }
                color = getResources().getColor(R.color.colorPrimaryDark);
                break;
            case 7://认购成功
                start = ContextCompat.getDrawable(mActivity, R.drawable.ipo_successed);
                if (start != null) {
                    start.setBounds(0, 0, UIUtil.dip2px(14), UIUtil.dip2px(14));
                }
                color = getResources().getColor(R.color.text_color_tips);
                break;
            case 4://已取消
                start = ContextCompat.getDrawable(mActivity, R.drawable.ipo_cancel);
                if (start != null) {
                    start.setBounds(0, 0, UIUtil.dip2px(12), UIUtil.dip2px(12));
                }
                color = getResources().getColor(R.color.cancel_tag_text_color);
                break;
            case 9://失败
            // Status 10 gets the same icon and colour as 9.
            case 10:
                start = ContextCompat.getDrawable(mActivity, R.drawable.ipo_fail);
                if (start != null) {
                    start.setBounds(0, 0, UIUtil.dip2px(12), UIUtil.dip2px(12));
                }
                color = getResources().getColor(R.color.fail_tag_text_color);
                break;
            // Any status not listed above, including unknown codes, gets the waiting icon and
            // colour.
            default:
                start = ContextCompat.getDrawable(mActivity, R.drawable.ipo_waiting);
                if (start != null) {
                    start.setBounds(0, 0, UIUtil.dip2px(15), UIUtil.dip2px(14));
                }
                color = getResources().getColor(R.color.waiting_tag_text_color);
                break;
        }
        tvStatusName.setCompoundDrawables(start, null, null, null);
        tvStatusName.setTextColor(color);
        tvStatusName.setText(record.getStatusName());

        //申购数量
        stockNumGap.setKey(getResources().getString(R.string.reference_stock_num));
        // Quantity is formatted with 0 decimal places and the amount with 2. Each value then fills
        // the num_unit pattern, followed by the share unit or by the currency name for the
        // record's money type.
        stockNumGap.setValue1(String.format(getResources().getString(R.string.num_unit), Utils.addCommaForNumStr(0, Double.valueOf(record.getApplyQuantity())), getResources().getString(R.string.stock_unit)));

        //申赎金额
        stockTotaliatorGap.setValue1(String.format(getResources().getString(R.string.num_unit), Utils.addCommaForNumStr(2, Double.valueOf(record.getTotalAmount())), StockUiUtils.getCurrencyName(mActivity, record.getMoneyType())));

        //公告中签日
        String publishTime = record.getPublishTime();
        // Statuses 7 and 9 show the allotted quantity instead of the announcement date. Status 10,
        // though drawn like 9, still takes the date branch.
        if (status == 7 || status == 9) {
            stockPublishedTimeGap.setKey(getString(R.string.get_signing_num));
            stockPublishedTimeGap.setValue1(String.format(getString(R.string.unit_amount), record.getAllottedQuantity() + ""));
        } else {
            stockPublishedTimeGap.setKey(getString(R.string.announce_the_successful_signing));
            if (TextUtils.isEmpty(publishTime)) {
                stockPublishedTimeGap.setValue1("--");
            } else {
                // Keeps only the first 10 characters. Shorter strings are kept whole, and an empty
                // or null value shows "--" instead.
                publishTime = publishTime.length() >= 10 ? publishTime.substring(0, 10) : publishTime;
                stockPublishedTimeGap.setValue1(publishTime);
            }
        }
        //点击事件
        injector.itemView().setOnClickListener(v -> {
            openDetail(record, v);
        });
    }

    private void openDetail(EcmSubscribeRecord record, View v) {
        //申购记录详情页面
        Intent intent = new Intent(mActivity, NewStockSubscribeRecordDetailActivity.class);
        // The detail screen gets the record's applyId and a fixed applyMode of "3".
        intent.putExtra("applyId", record.getApplyId());
        intent.putExtra("applyMode", "3");
        startActivity(intent);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void onVisibleChange(boolean isVisible) {
        super.onVisibleChange(isVisible);
        // Refreshes only when rows are already loaded. An empty list is left to the initial load
        // or to onReload.
        if (isVisible && !records.isEmpty()) {
            onRefresh();
        }
    }

    private void loadRecords() {
        // Requests page `page` with 30 rows per page.
        new IPOLoader().getEcmRecordList(page, 30)
                .compose(this.bindToLifecycle())
                .subscribe(new ResponseObserver<BaseResponse>() {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Shows the error view when the network is up and the timeout view when it
                        // is down. The load-more spinner is stopped either way.
                        if (NetUtil.isNetWorkConnected(mActivity)) {
                            stateLayout.showErrorView();
                        } else {
                            stateLayout.showTimeoutView();
                        }
                        refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        super.onNext(response);
                        if (response.isSuccess()) {
                            // Page 1 replaces the list; later pages are appended.
                            if (page == 1) {
                                records.clear();
                            }
                            records.addAll(((EcmRecordListResponse) response.getData()).getList());
                            adapter.notifyDataSetChanged();
                            if (!records.isEmpty()) {
                                stateLayout.showSuccessView();
                            } else {
                                stateLayout.showEmptyView();
                            }
                            int total = ((EcmRecordListResponse) response.getData()).getTotal();
                            //判断当前是否到达页数上限
                            if (records.size() < total) {
                                page++;
                            } else {
                                refreshLayout.setNoMoreData(true);
                            }
                        } else {
                            // An unsuccessful response shows the empty view but leaves records
                            // untouched.
                            stateLayout.showEmptyView();
                        }
                        // Ends the load-more animation after both the success and the failure
                        // branch.
                        refreshLayout.finishLoadMore();
                    }
                });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The pull gesture goes to the private onRefresh below.
        onRefresh();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Load-more asks for the current value of page, which the last successful load already
        // advanced.
        loadRecords();
    }

    private void onRefresh() {
        // With nothing loaded yet, this stops the spinner and does a full reload from page 1
        // instead.
        if (records.isEmpty()) {
            refreshLayout.finishRefresh();
            onReload();
            return;
        }
        // Asks for page 1 with a page size equal to the number of rows shown, so 60 loaded rows
        // give one request of 60. page is left as it is, so load-more carries on where it stopped.
        new IPOLoader().getEcmRecordList(1, records.size())
                .compose(this.bindToLifecycle())
                .subscribe(new ResponseObserver<BaseResponse>() {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // A failed refresh only stops the spinner and keeps the current rows.
                        refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        super.onNext(response);
                        if (response.isSuccess()) {
                            List<EcmSubscribeRecord> list = ((EcmRecordListResponse) response.getData()).getList();
                            // A null or empty result keeps the current rows instead of clearing
                            // them.
                            if (list != null && list.size() > 0) {
                                stateLayout.showSuccessView();
                                records.clear();
                                records.addAll(list);
                                adapter.notifyDataSetChanged();
                            }
                        }
                        refreshLayout.finishRefresh();
                    }
                });
    }
}
