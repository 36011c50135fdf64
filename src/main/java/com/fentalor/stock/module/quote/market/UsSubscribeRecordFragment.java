/*
 * Shows a paged list of IPO subscription records for exchange type "5" and, for records on channel
 * 1, extra group-buy details on each row. initBaseView sets up the list, refresh layout and state
 * layout, then loadSubscribeRecords fetches page after page into the records list, advancing
 * pageNum until the server total is reached. After a successful load that leaves records,
 * loadGroupBuyInfo sends the channel-1 apply ids in one request and stores the answers in
 * groupBuyOrders, which bindRecordItem reads when drawing each row. Pull-to-refresh and becoming
 * visible re-fetch everything already shown in one request, while the state layout's reload starts
 * over from page 1.
 */
package com.fentalor.stock.module.quote.market;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.api.IPOLoader;
import com.fentalor.stock.module.quote.api.bean.SubscribeRecord;
import com.fentalor.stock.module.quote.api.request.GroupBuyRequest;
import com.fentalor.stock.module.quote.api.response.GroupBuyResponse;
import com.fentalor.stock.module.quote.api.response.SubscribeRecordListResponse;
import com.fentalor.stock.module.quote.market.view.GapLayout;
import com.fentalor.stock.utils.ResourceUtils;
import com.fentalor.stock.utils.StockUiUtils;
import com.fentalor.stock.views.AutoSizeTextView;
import com.fentalor.stock.views.itemdivider.CommonItemDivider;
import com.fentalor.stock.views.recycler.SlimAdapter;
import com.fentalor.stock.views.recycler.inject.IViewInjector;
import com.fentalor.stock.views.state.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yx.basic.base.BaseFragment;
import com.yx.basic.model.http.engine.base.BaseResponse;
import com.yx.basic.utils.Check;
import com.yx.basic.utils.NetUtil;
import com.yx.basic.utils.UIUtil;
import com.yx.basic.utils.Utils;
import com.yx.basic.utils.log.YXLog;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import observer.ResponseObserver;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Serves as its own pull-to-refresh/load-more listener and as the state layout's reload listener,
 * so every load path is a method of this class.
 */
@Deprecated
public class UsSubscribeRecordFragment extends BaseFragment implements OnRefreshLoadMoreListener,
        StateLayout.OnReloadListener {

    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private SlimAdapter adapter;

    /**
     * Rows shown by the adapter; loads mutate this list in place and then call
     * notifyDataSetChanged rather than handing the adapter a new list.
     */
    private List<SubscribeRecord> records = new ArrayList<>();
    /**
     * Group-buy answers keyed by order_id_str, looked up in bindRecordItem by each record's
     * applyId; entries are only added or overwritten, never removed.
     */
    private HashMap<String, GroupBuyResponse.OrderListBean> groupBuyOrders = new HashMap<>();
    private IPOLoader ipoLoader = new IPOLoader();

    private StateLayout stateLayout;
    /**
     * Next page that load-more will request; it starts at 1 and is advanced only after a
     * successful page that still leaves records below the server total.
     */
    private int pageNum = 1;
    /**
     * Handle of the latest group-buy request, kept so a new request or onDestroy can dispose it;
     * the record-list requests use bindToLifecycle instead.
     */
    private Disposable disposable;

    /**
     * Builds the group-buy request from the current records at subscription time, adding only
     * those whose channel is 1; with no such record an empty request is still emitted.
     */
    private void emitGroupBuyRequest(ObservableEmitter<GroupBuyRequest> emitter) {
        GroupBuyRequest request = new GroupBuyRequest();
        for (SubscribeRecord record : records) {
            if (record.getXchannel() == 1) {
                request.biz_order_list.add(new GroupBuyRequest.BizOrderListBean(record.getApplyId(), 1));
            }
        }
        emitter.onNext(request);
    }

    /**
     * Disposing first keeps only one group-buy request in flight, so an older answer cannot arrive
     * after a newer refresh and a repeated call does not leak the previous subscription.
     */
    private void loadGroupBuyInfo() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        // Chain: emit one request built from records, send it through ipoLoader, drop failed or
        // empty answers, then merge the rest into groupBuyOrders; errors are only logged.
        disposable = Observable.create(this::emitGroupBuyRequest)
                .flatMap(this::queryGroupBuyInfo)
                .filter(UsSubscribeRecordFragment::isValidGroupBuyResponse)
                .subscribe(this::updateGroupBuyOrders, this::handleGroupBuyError);
    }

    private void openRecordDetail(SubscribeRecord item, View view) {
        // The detail screen receives the apply id and the apply type converted to a string as
        // intent extras.
        Intent intent = new Intent(mActivity, NewStockSubscribeRecordDetailActivity.class);
        intent.putExtra("applyId", item.getApplyId());
        intent.putExtra("applyMode", item.getApplyType() + "");
        startActivity(intent);
    }

    @SuppressLint("SetTextI18n")
    private void bindRecordItem(SubscribeRecord item, IViewInjector holder) {
        final RecyclerView.LayoutParams layoutParams = ((RecyclerView.LayoutParams) holder.itemView().getLayoutParams());
        // Only the first row gets a 14dp top margin; other rows are set back to zero because
        // recycled views may still carry the margin from position 0.
        if (holder.getItemPosition() == 0) {
            layoutParams.setMargins(0, UIUtil.dip2px(14), 0, 0);
        } else {
            layoutParams.setMargins(0, 0, 0, 0);
        }

        AutoSizeTextView tvStockName = holder.findViewById(R.id.stock_name_tv);
        TextView tvStockCode = holder.findViewById(R.id.stock_code_tv);
        TextView tvStatus = holder.findViewById(R.id.tv_status_name);
        GapLayout glApplyType = holder.findViewById(R.id.gap_subscribe_mode);
        GapLayout glSubscribeType = holder.findViewById(R.id.gap_subscribe_type);
        GapLayout glStockNum = holder.findViewById(R.id.gap_stock_num);
        GapLayout glStockTotalizator = holder.findViewById(R.id.gap_stock_totalizator);
        GapLayout glPublishedTime = holder.findViewById(R.id.gap_stock_published_time);

        // The apply-mode row is hidden for every record; the other rows keep their views but hide
        // their logo icons.
        glApplyType.setVisibility(false ? View.VISIBLE : View.GONE);
        glSubscribeType.setLogoIvVisibility(View.GONE);
        glStockNum.setLogoIvVisibility(View.GONE);
        glStockTotalizator.setLogoIvVisibility(View.GONE);
        glPublishedTime.setLogoIvVisibility(View.GONE);

        glStockNum.setKey(mActivity.getString(R.string.reference_stock_num));

        tvStockName.setText(Utils.rebuildStringWithNoneEmpty(item.getStockName()));
        // Code and listing exchange are shown together in brackets after the name, each passed
        // through rebuildStringWithNoneEmpty first.
        tvStockCode.setText(String.format("(%s %s)",
                Utils.rebuildStringWithNoneEmpty(item.getStockCode()),
                Utils.rebuildStringWithNoneEmpty(item.getListExchanges())));
        glSubscribeType.setValue1(item.getApplyTypeName());
        int blackTextColor = Color.BLACK;
        Drawable drawable = null;
        // The label code picks the status icon and text colour: 1, 4, 7, and 9 or 10 each have
        // their own pair, and any other code falls back to the waiting icon and colour.
        int labelCode = item.getLabelCode();
        switch (labelCode) {

            case 1:
                drawable = ContextCompat.getDrawable(mActivity, R.drawable.ipo_subing);
                if (drawable != null) {
                    // setCompoundDrawables draws a drawable only within its bounds, so each branch
                    // sets a size in dp before the icon is attached to the status text.
                    drawable.setBounds(0, 0, UIUtil.dip2px(14), UIUtil.dip2px(12));
                }
                blackTextColor =  getResources().getColor(R.color.colorPrimaryDark);
                break;
            case 4:
                drawable = ContextCompat.getDrawable(mActivity, R.drawable.ipo_cancel);
                if (drawable != null) {
                    drawable.setBounds(0, 0, UIUtil.dip2px(12), UIUtil.dip2px(12));
                }
                blackTextColor =  getResources().getColor(R.color.cancel_tag_text_color);
                break;
            case 7:
                drawable = ContextCompat.getDrawable(mActivity, R.drawable.ipo_successed);
                if (drawable != null) {
                    drawable.setBounds(0, 0, UIUtil.dip2px(14), UIUtil.dip2px(14));
                }
                blackTextColor =  getResources().getColor(R.color.text_color_tips);
                break;
            case 9:
            case 10:
                drawable = ContextCompat.getDrawable(mActivity, R.drawable.ipo_fail);
                if (drawable != null) {
                    drawable.setBounds(0, 0, UIUtil.dip2px(12), UIUtil.dip2px(12));
                }
                blackTextColor =  getResources().getColor(R.color.fail_tag_text_color);

                break;
            default:
                drawable = ContextCompat.getDrawable(mActivity, R.drawable.ipo_waiting);
                if (drawable != null) {
                    drawable.setBounds(0, 0, UIUtil.dip2px(15), UIUtil.dip2px(14));
                }
                blackTextColor =  getResources().getColor(R.color.waiting_tag_text_color);
                break;
        }
        tvStatus.setCompoundDrawables(drawable, null, null, null);

        tvStatus.setTextColor(blackTextColor);
        tvStatus.setText(item.getStatusName());
        // Quantity is formatted with 0 decimals and the stock unit, the total amount with 2
        // decimals and the record's currency name, each falling back to "--".
        glStockNum.setValue1(String.format(getResources().getString(R.string.num_unit),
                Utils.addCommaForNumStr(0, Double.valueOf(item.getApplyQuantity()), "--"),
                getResources().getString(R.string.stock_unit)));
        glStockTotalizator.setValue1(String.format(getResources().getString(R.string.num_unit),
                Utils.addCommaForNumStr(2, Double.valueOf(item.getTotalAmount()), "--"),
                StockUiUtils.getCurrencyName(mActivity, item.getMoneyType())));

        String publishTime = item.getPublishTime();
        // Codes 7 and 9 show the allotted quantity in this row; every other code, 10 included,
        // shows the announcement time instead.
        if (labelCode == 7 || labelCode == 9) {
            glPublishedTime.setKey(getString(R.string.get_signing_num));
            glPublishedTime.setValue1(String.format(getString(R.string.unit_amount), item.getAllottedQuantity() + ""));
        } else {
            glPublishedTime.setKey(getString(R.string.announce_the_successful_signing));
            if (TextUtils.isEmpty(publishTime)) {
                glPublishedTime.setValue1("--");
            } else {
                // Only the first 10 characters of the publish time are shown, so a longer
                // timestamp is cut to that length while a shorter string is shown whole.
                glPublishedTime.setValue1(publishTime.length() >= 10 ? publishTime.substring(0, 10) : publishTime);
            }
        }

        holder.itemView().setOnClickListener(view -> openRecordDetail(item, view));

        // The group section shows only when an answer exists for this apply id and its status is
        // 1, 2 or 3; otherwise it is hidden, which also clears it on a recycled row.
        GroupBuyResponse.OrderListBean orderList = groupBuyOrders.get(item.getApplyId());
        if (orderList != null && orderList.status > 0 && orderList.status < 4) {
            holder.visible(R.id.layout_group);
            holder.text(R.id.tv_desc, orderList.getDesc());
            holder.enable(R.id.btn_pintuan, orderList.isCanBuy());
            holder.text(R.id.btn_pintuan, orderList.getBtnText());
        } else {
            holder.gone(R.id.layout_group);
        }

        holder.clicked(R.id.btn_pintuan, UsSubscribeRecordFragment::onGroupBuyButtonClick);
    }

    /**
     * Casts the data to GroupBuyResponse and passes only successful answers with a non-empty order
     * list, so updateGroupBuyOrders can iterate without checks.
     */
    private static boolean isValidGroupBuyResponse(BaseResponse response) {
        return response.isSuccess() && Check.isNotEmpty(((GroupBuyResponse) response.getData()).order_list);
    }

    /**
     * Merges each returned order into the map and redraws every row so the group sections pick up
     * the new entries.
     */
    private void updateGroupBuyOrders(BaseResponse response) {
        List<GroupBuyResponse.OrderListBean> list = ((GroupBuyResponse) response.getData()).order_list;
        for (GroupBuyResponse.OrderListBean bean : list) {
            groupBuyOrders.put(bean.order_id_str, bean);
        }
        adapter.notifyDataSetChanged();
    }

    private ObservableSource<BaseResponse<GroupBuyResponse>> queryGroupBuyInfo(GroupBuyRequest request) {
        return ipoLoader.queryGroupBuyInfo(request);
    }

    /**
     * A failed group-buy request is only logged; rows keep whatever group data the map already
     * holds.
     */
    private void handleGroupBuyError(Throwable throwable) {
        YXLog.e(TAG, throwable);
    }

    private static void onGroupBuyButtonClick(View view) {
    }

    /**
     * Fetches the page in pageNum, 30 records per page, for exchange type "5"; used for the first
     * load, load-more and reload.
     */
    private void loadSubscribeRecords() {
        Map<String, String> param = new HashMap<>();
        param.put("pageNum", pageNum + "");
        param.put("pageSize", "30");
        String exchangeType = "5";
        param.put("exchangeType", exchangeType);
        new IPOLoader().getIPORecordList(param)
                .compose(bindToLifecycle())
                .subscribe(new ResponseObserver<BaseResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // With a network connection the failure shows the error view; without one
                        // it shows the timeout view.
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
                            // Page 1 replaces the list, so a reload does not append to old rows;
                            // later pages are appended.
                            if (pageNum == 1) {
                                records.clear();
                            }
                            records.addAll(((SubscribeRecordListResponse) response.getData()).getList());
                            adapter.notifyDataSetChanged();
                            if (!records.isEmpty()) {
                                stateLayout.showSuccessView();
                                // Group-buy data is requested again after each page, covering the
                                // channel-1 records of all pages loaded so far.
                                loadGroupBuyInfo();
                            } else {
                                stateLayout.showEmptyView();
                            }
                            int total = ((SubscribeRecordListResponse) response.getData()).getTotal();
                            // Example with a total of 75: page 1 gives 30 < 75 so pageNum becomes
                            // 2, page 2 gives 60 < 75 so it becomes 3, and page 3 gives 75, which
                            // marks no more data.
                            if (records.size() < total) {
                                pageNum++;
                            } else {
                                refreshLayout.setNoMoreData(true);
                            }
                        } else {
                            // A failed response shows the empty view; pageNum stays the same, so
                            // the next load asks for the same page.
                            stateLayout.showEmptyView();
                        }
                        // finishLoadMore runs after success, failure and error alike so the footer
                        // never stays in its loading state.
                        refreshLayout.finishLoadMore();
                    }
                });
    }

    /**
     * Centres the empty-state text, pushes it down 80dp and puts a 130x120dp image above it; the
     * cast expects the text's parent to be a LinearLayout.
     */
    private void initEmptyView() {
        TextView tvEmpty = stateLayout.getEmptyTextView();
        LinearLayout parent = (LinearLayout) tvEmpty.getParent();
        parent.setGravity(Gravity.CENTER_HORIZONTAL);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvEmpty.getLayoutParams();
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        layoutParams.topMargin = UIUtil.dip2px(80);
        tvEmpty.setLayoutParams(layoutParams);
        ResourceUtils.setTopDrawable(mActivity, tvEmpty, R.drawable.ic_record_history_empty, UIUtil.dip2px(130), UIUtil.dip2px(120));
    }

    @Override
    public void onReload() {
        // Starting over needs both resets: pageNum back to 1 so the list is replaced, and the
        // no-more-data flag cleared so load-more works again.
        pageNum = 1;
        refreshLayout.setNoMoreData(false);
        loadSubscribeRecords();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_public_subscribe_record;
    }

    @Override
    protected void initBaseView(View view) {
        // Setup order matters: the listeners and empty view are ready and the adapter is attached
        // to records before the first load can report back.
        super.initBaseView(view);
        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false));
        // Rows are separated by a 14dp divider in the gray background colour.
        final CommonItemDivider itemDecoration = new CommonItemDivider(mActivity, RecyclerView.VERTICAL,
                UIUtil.dip2px(14),
                getResources().getColor(R.color.grayBackground));
        recyclerView.addItemDecoration(itemDecoration);
        stateLayout = view.findViewById(R.id.state_layout);

        refreshLayout = view.findViewById(R.id.m_refreshLayout);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        stateLayout.setOnReloadListener(this);
        initEmptyView();

        // Each SubscribeRecord is drawn with the record item layout through bindRecordItem.
        adapter = SlimAdapter.create()
                .register(R.layout.item_new_stock_subscribe_record, SubscribeRecord.class, this::bindRecordItem)
                .attachTo(recyclerView);
        adapter.updateData(records);

        //初次加载历史申购记录
        loadSubscribeRecords();
    }


    @Override
    public void onDestroy() {
        // Stops a group-buy request still in flight so its answer cannot touch the adapter after
        // the fragment is destroyed.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Requests the page already stored in pageNum, which the previous successful load
        // advanced.
        loadSubscribeRecords();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh is routed to the private onRefresh, which reloads all shown rows in one
        // request rather than restarting paging.
        onRefresh();
    }

    @Override
    protected void onVisibleChange(boolean isVisible) {
        super.onVisibleChange(isVisible);
        // Refreshes on becoming visible only when rows already exist; the first load comes from
        // initBaseView.
        if (isVisible && !records.isEmpty()) {
            onRefresh();
        }
    }

    /**
     * Reloads everything already shown in one request by asking for page 1 with a page size equal
     * to the current count, or one page of 30 when nothing is shown yet. For example, after two
     * pages of 30 it asks for 60. pageNum is left
     * unchanged, so load-more continues where it stopped.
     */
    private void onRefresh() {
        Map<String, String> param = new HashMap<>();
        param.put("pageNum", "1");
        param.put("pageSize", "" + (records.isEmpty() ? 30 : records.size()));
        String exchangeType = "5";
        param.put("exchangeType", exchangeType);
        ipoLoader.getIPORecordList(param)
                .compose(bindToLifecycle())
                .subscribe(new ResponseObserver<BaseResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        super.onNext(response);
                        if (response.isSuccess()) {
                            List<SubscribeRecord> list = ((SubscribeRecordListResponse) response.getData()).getList();
                            // Rows are replaced only when the answer holds at least one record, so
                            // an empty or failed refresh leaves the current list and state view as
                            // they were.
                            if (list != null && list.size() > 0) {
                                stateLayout.showSuccessView();
                                records.clear();
                                records.addAll(list);
                                adapter.notifyDataSetChanged();
                                if (!records.isEmpty()) {
                                    loadGroupBuyInfo();
                                }
                            }
                        }
                        // finishRefresh runs on success, failure and error so the refresh header
                        // always closes.
                        refreshLayout.finishRefresh();
                    }
                });
    }

}
