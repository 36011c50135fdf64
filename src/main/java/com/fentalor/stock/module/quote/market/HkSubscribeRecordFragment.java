/*
 * Shows a paged list of the user's subscription and booking records in a RecyclerView, with a
 * group-buy panel on rows that have a matching order. initBaseView wires up the list, the
 * pull-to-refresh layout and the state layout, then requests the first page. loadRecords appends
 * pages of 30 and moves pageNum forward until the server total is reached. onRefresh fetches
 * everything already loaded again as one page, and onReload resets paging to page 1. After each
 * successful load, subscribeGroupBuyInfo sends one group-buy query and caches the returned orders
 * in orderMap, which bindRecordItem reads when it draws each row.
 */
package com.fentalor.stock.module.quote.market;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.fentalor.stock.module.web.CommonWebViewActivity;
import com.fentalor.stock.utils.StockUiUtils;
import com.fentalor.stock.utils.ResourceUtils;
import com.fentalor.stock.views.itemdivider.CommonItemDivider;
import com.fentalor.stock.views.recycler.SlimAdapter;
import com.fentalor.stock.views.recycler.inject.IViewInjector;
import com.fentalor.stock.views.state.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yx.basic.base.BaseFragment;
import com.yx.basic.common.HttpDomainPath;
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

@Deprecated
public class HkSubscribeRecordFragment extends BaseFragment implements OnRefreshLoadMoreListener, StateLayout.OnReloadListener {

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private SlimAdapter adapter;
    private StateLayout stateLayout;
    /**
     * Holds the running group-buy chain so that a new query or onDestroy can cancel the previous
     * one.
     */
    private Disposable disposable;
    /**
     * Loaded records in display order: cleared when page 1 loads or a refresh succeeds, and
     * appended to for later pages.
     */
    private List<SubscribeRecord> records = new ArrayList<>();
    /**
     * Group-buy orders keyed by order_id_str and looked up by each record's applyId; entries are
     * only added or overwritten here, never removed, so a row keeps its cached order across
     * refreshes.
     */
    private HashMap<String, GroupBuyResponse.OrderListBean> orderMap = new HashMap<>();
    private IPOLoader ipoLoader = new IPOLoader();
    /**
     * Next page for loadRecords to request: starts at 1, goes back to 1 in onReload, and only
     * increases after a successful page that still leaves records below the server total.
     */
    private int pageNum = 1;


    /**
     * Builds one request listing the applyId of every record whose xchannel is 1 and emits it
     * once. If no record qualifies, the body is still emitted with nothing added. onComplete is
     * never called, so the chain stays open until it is disposed.
     */
    private void emitGroupBuyRequests(ObservableEmitter<GroupBuyRequest> emitter) {
        GroupBuyRequest body = new GroupBuyRequest();
        for (SubscribeRecord record : records) {
            if (record.getXchannel() == 1) {
                body.biz_order_list.add(new GroupBuyRequest.BizOrderListBean(record.getApplyId(), 1));
            }
        }
        emitter.onNext(body);
    }

    /**
     * flatMap subscribes to the source returned here, one query for each emitted body.
     */
    private ObservableSource<BaseResponse<GroupBuyResponse>> requestGroupBuyInfo(GroupBuyRequest it) {
        return ipoLoader.queryGroupBuyInfo(it);
    }

    /**
     * The && short-circuits, so getData() is read only for successful responses; failed or empty
     * replies never reach cacheGroupBuyOrders.
     */
    private static boolean hasGroupBuyOrders(BaseResponse<GroupBuyResponse> it) {
        return it.isSuccess() && Check.isNotEmpty(it.getData().order_list);
    }

    /**
     * When order ids repeat, the later entry overwrites the earlier one. The full redraw lets
     * bindRecordItem pick up the new orders for every visible row.
     */
    private void cacheGroupBuyOrders(BaseResponse<GroupBuyResponse> it) {
        for (GroupBuyResponse.OrderListBean item : it.getData().order_list) {
            orderMap.put(item.order_id_str, item);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Only logs the error: the list stays on screen, and rows show just the orders that were
     * cached before.
     */
    private void onSubscribeError(Throwable throwable) {
        YXLog.e(TAG, throwable);
    }

    /**
     * Disposing first means only the newest query can write into orderMap, even when refreshes
     * come quickly one after another.
     */
    private void subscribeGroupBuyInfo() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        disposable = Observable
                .create(this::emitGroupBuyRequests)
                .flatMap(this::requestGroupBuyInfo)
                .filter(HkSubscribeRecordFragment::hasGroupBuyOrders)
                .subscribe(this::cacheGroupBuyOrders, this::onSubscribeError);
    }


    /**
     * Routes by apply type: 1 and 2 open the native detail screen, 3 and 4 open the subscription
     * web page, 14 opens the booking web page, and any other type does nothing. For example, type
     * 3 with applyId "A1" gives the path /webapp/ecm/index.html#/subscription-detail/A1, which
     * goes to buildWebUrl.
     */
    private void onRecordClick(SubscribeRecord subscribeRecord, View itemView) {

        if (subscribeRecord.getApplyType() == Integer.parseInt("1") || subscribeRecord.getApplyType() == Integer.parseInt("2")) { //Open subscription DetailActivity
            Intent intent = new Intent(mActivity, NewStockSubscribeRecordDetailActivity.class);
            intent.putExtra("applyId", subscribeRecord.getApplyId());
            // The type is sent as a string, so type 2 arrives as "2".
            intent.putExtra("applyMode", subscribeRecord.getApplyType() + "");
            startActivity(intent);
        } else if (subscribeRecord.getApplyType() == Integer.parseInt("4") || subscribeRecord.getApplyType() == Integer.parseInt("3")) { //Subscription detail web page
            CommonWebViewActivity.start(mActivity, "", HttpDomainPath.buildWebUrl(String.format("/webapp/ecm/index.html#/subscription-detail/%s", subscribeRecord.getApplyId())));
        } else if (subscribeRecord.getApplyType() == Integer.parseInt("14")) { //Booking detail web page
            CommonWebViewActivity.start(mActivity, "", HttpDomainPath.buildWebUrl(String.format("/webapp/ecm/index.html#/booking-detail/%s", subscribeRecord.getApplyId())));
        }
    }


    /**
     * Fills one recycled row. Booking records (type 14) use a three-row layout with the subscribe
     * status, while all other types use five rows with the label code. Every view is set again on
     * each bind, so nothing from an earlier record stays on a reused row.
     */
    private void bindRecordItem(SubscribeRecord subscribeRecord, IViewInjector injector) {
        // Only the first row gets a 14dp top margin. The else branch resets it, because a recycled
        // view may once have been row 0.
        ViewGroup.MarginLayoutParams lp = (RecyclerView.LayoutParams) injector.itemView().getLayoutParams();
        if (injector.getItemPosition() == 0) {
            lp.setMargins(0, UIUtil.dip2px(14), 0, 0);
        } else {
            lp.setMargins(0, 0, 0, 0);
        }
        TextView stockNameTv = injector.findViewById(R.id.stock_name_tv);
        TextView stockCodeTv = injector.findViewById(R.id.stock_code_tv);
        TextView tvStatusName = injector.findViewById(R.id.tv_status_name);
        GapLayout gapSubscribeMode = injector.findViewById(R.id.gap_subscribe_mode);
        GapLayout gapSubscribeType = injector.findViewById(R.id.gap_subscribe_type);
        GapLayout gapStockNum = injector.findViewById(R.id.gap_stock_num);
        GapLayout gapStockTotalizator = injector.findViewById(R.id.gap_stock_totalizator);
        GapLayout gapStockPublishTime = injector.findViewById(R.id.gap_stock_published_time);

        gapSubscribeMode.setLogoIvVisibility(View.GONE);
        gapSubscribeType.setLogoIvVisibility(View.GONE);
        gapStockNum.setLogoIvVisibility(View.GONE);
        gapStockTotalizator.setLogoIvVisibility(View.GONE);
        gapStockPublishTime.setLogoIvVisibility(View.GONE);

        // Booking rows take their title from the company name instead of the stock name.
        if (subscribeRecord.getApplyType() != Integer.parseInt("14")) {
            stockNameTv.setText(Utils.rebuildStringWithNoneEmpty(subscribeRecord.getStockName()));
        } else {
            stockNameTv.setText(Utils.rebuildStringWithNoneEmpty(subscribeRecord.getApplyCompnay()));
        }
        // The code is wrapped in parentheses, so "X" is shown as "(X)".
        stockCodeTv.setText(String.format("(%s)", Utils.rebuildStringWithNoneEmpty(subscribeRecord.getStockCode())));

        Drawable drawable;
        int textColor;
        // The booking branch hides the mode and type rows and relabels the other three as amount,
        // deposit and booking time.
        if (subscribeRecord.getApplyType() == Integer.parseInt("14")) {
            gapSubscribeMode.setVisibility(View.GONE);
            gapSubscribeType.setVisibility(View.GONE);
            gapStockNum.setKey(mActivity.getString(R.string.book_sub_amount));
            gapStockTotalizator.setKey(mActivity.getString(R.string.book_earnest_amount));
            gapStockPublishTime.setKey(mActivity.getString(R.string.book_book_time));
            // The amount uses two decimals and commas, followed by the currency name for the
            // record's money type.
            gapStockNum.setValue1(String.format(getResources().getString(R.string.num_unit),
                    Utils.addCommaForNumStr(2, subscribeRecord.getSubApplyAmount(), "--"),
                    StockUiUtils.getCurrencyName(mActivity, subscribeRecord.getMoneyType())));
            //Amount of deposit to be paid
            gapStockTotalizator.setValue1(String.format(getResources().getString(R.string.num_unit),
                    Utils.addCommaForNumStr(2, subscribeRecord.getIntentionAmount(), "--"),
                    StockUiUtils.getCurrencyName(mActivity, subscribeRecord.getMoneyType())));
            // TextUtils.isEmpty also catches null, so a missing time shows "--" and never "null".
            gapStockPublishTime.setValue1(!TextUtils.isEmpty(subscribeRecord.getApplyTime()) ? subscribeRecord.getApplyTime() : "--");
            // Status 0 and any status not listed share the in-progress icon. Each icon gets
            // explicit bounds because setCompoundDrawables draws with whatever bounds the drawable
            // has, for example 14x12dp here and 12x12dp for cancel.
            switch (subscribeRecord.getSubscribeStatus()) {
                case 0:
                // Putting default here makes drawable and textColor assigned on every path, which
                // Java needs before these locals are read below.
                default:
                    drawable = ContextCompat.getDrawable(mActivity, R.drawable.ipo_subing);
                    if (drawable != null) {
                        drawable.setBounds(0, 0, UIUtil.dip2px(14), UIUtil.dip2px(12));
                    }
                    textColor = getResources().getColor(R.color.colorPrimaryDark);
                    break;
                case 20://Cancel
                    drawable = ContextCompat.getDrawable(mActivity, R.drawable.ipo_cancel);
                    if (drawable != null) {
                        drawable.setBounds(0, 0, UIUtil.dip2px(12), UIUtil.dip2px(12));
                    }
                    textColor = getResources().getColor(R.color.cancel_tag_text_color);
                    break;
                case 30://Failed
                    drawable = ContextCompat.getDrawable(mActivity, R.drawable.ipo_fail);
                    if (drawable != null) {
                        drawable.setBounds(0, 0, UIUtil.dip2px(12), UIUtil.dip2px(12));
                    }
                    textColor = getResources().getColor(R.color.fail_tag_text_color);
                    break;
                case 40://Successfully subscribed
                    drawable = ContextCompat.getDrawable(mActivity, R.drawable.ipo_successed);
                    if (drawable != null) {
                        drawable.setBounds(0, 0, UIUtil.dip2px(14), UIUtil.dip2px(14));
                    }
                    textColor = getResources().getColor(R.color.text_color_tips);
                    break;

            }
            // Uses the bounds set in the switch, not the drawable's intrinsic size.
            tvStatusName.setCompoundDrawables(drawable, null, null, null);
            tvStatusName.setTextColor(textColor);
            tvStatusName.setText(subscribeRecord.getSubscribeStatusName());
        } else {
            gapSubscribeMode.setVisibility(View.VISIBLE);
            gapSubscribeType.setVisibility(View.VISIBLE);
            gapSubscribeType.setValue1(subscribeRecord.getApplyTypeName());
            // Types above 2 are treated as international placing, and the first row is relabelled
            // as reference shares. Types 1 and 2 are public subscription and show a share count.
            if (subscribeRecord.getApplyType() > Integer.parseInt("2")) {
                gapSubscribeMode.setValue1(getResources().getString(R.string.international_ration));
                gapStockNum.setKey(mActivity.getString(R.string.reference_stock_num));
            } else {
                gapSubscribeMode.setValue1(getResources().getString(R.string.open_subscribe));
                gapStockNum.setKey(mActivity.getString(R.string.subscribe_shares_num));
            }

            gapStockTotalizator.setKey(mActivity.getString(R.string.subscribe_total_fee));
            gapStockPublishTime.setKey(mActivity.getString(R.string.announce_the_successful_signing));
            // Label codes 5, 6, 8 and any unlisted code share the waiting icon. 9 and 10 share the
            // fail icon.
            switch (subscribeRecord.getLabelCode()) {
                case 1: //Subscribed and pending
                    drawable = ContextCompat.getDrawable(mActivity, R.drawable.ipo_subing);
                    if (drawable != null) {
                        drawable.setBounds(0, 0, UIUtil.dip2px(14), UIUtil.dip2px(12));
                    }
                    textColor = getResources().getColor(R.color.colorPrimaryDark);
                    break;
                case 4://Canceled
                    drawable = ContextCompat.getDrawable(mActivity, R.drawable.ipo_cancel);
                    if (drawable != null) {
                        drawable.setBounds(0, 0, UIUtil.dip2px(12), UIUtil.dip2px(12));
                    }
                    textColor = getResources().getColor(R.color.cancel_tag_text_color);
                    break;
                case 5: //To be lotteried
                case 6:
                case 8:
                // As in the booking switch, the default branch keeps both locals definitely
                // assigned.
                default:
                    drawable = ContextCompat.getDrawable(mActivity, R.drawable.ipo_waiting);
                    if (drawable != null) {
                        drawable.setBounds(0, 0, UIUtil.dip2px(15), UIUtil.dip2px(14));
                    }
                    textColor = getResources().getColor(R.color.waiting_tag_text_color);
                    break;
                case 7:     //Successfully signed
                    drawable = ContextCompat.getDrawable(mActivity, R.drawable.ipo_successed);
                    if (drawable != null) {
                        drawable.setBounds(0, 0, UIUtil.dip2px(14), UIUtil.dip2px(14));
                    }
                    textColor = getResources().getColor(R.color.text_color_tips);
                    break;
                case 9:     //unsuccessful
                case 10:
                    drawable = ContextCompat.getDrawable(mActivity, R.drawable.ipo_fail);
                    if (drawable != null) {
                        drawable.setBounds(0, 0, UIUtil.dip2px(12), UIUtil.dip2px(12));
                    }
                    textColor = getResources().getColor(R.color.fail_tag_text_color);
                    break;
            }
            tvStatusName.setCompoundDrawables(drawable, null, null, null);
            tvStatusName.setTextColor(textColor);
            tvStatusName.setText(subscribeRecord.getStatusName());
            // Quantity uses zero decimals and the share unit, unlike the two-decimal amounts.
            gapStockNum.setValue1(String.format(getResources().getString(R.string.num_unit),
                    Utils.addCommaForNumStr(0, (double) subscribeRecord.getApplyQuantity(), "--"),
                    getResources().getString(R.string.stock_unit)));

            // Total amount uses two decimals with the record's currency name.
            gapStockTotalizator.setValue1(String.format(getResources().getString(R.string.num_unit),
                    Utils.addCommaForNumStr(2, subscribeRecord.getTotalAmount(), "--"),
                    StockUiUtils.getCurrencyName(mActivity, subscribeRecord.getMoneyType())));
            String publishTime = subscribeRecord.getPublishTime();
            // For label codes 7 and 9 the last row is relabelled and shows the allotted quantity
            // instead of the announcement date. Code 10 keeps the date even though it shares the
            // fail icon with 9.
            if (subscribeRecord.getLabelCode() == 7 || subscribeRecord.getLabelCode() == 9) {
                gapStockPublishTime.setKey(getString(R.string.get_signing_num));
                gapStockPublishTime.setValue1(String.format(getString(R.string.unit_amount), "" + subscribeRecord.getAllottedQuantity()));
            } else {
                gapStockPublishTime.setKey(getString(R.string.announce_the_successful_signing));
                if (TextUtils.isEmpty(publishTime)) {
                    gapStockPublishTime.setValue1("--");
                } else {
                    // Keeps only the first ten characters, for example the date part of a longer
                    // timestamp string. Shorter strings are shown as they are.
                    gapStockPublishTime.setValue1(publishTime.length() >= 10 ? publishTime.substring(0, 10) : publishTime);
                }
            }
        }

        // The listener is set again on each bind so that a recycled view opens the record it now
        // shows.
        injector.itemView().setOnClickListener(v -> HkSubscribeRecordFragment.this.onRecordClick(subscribeRecord, v));

        // The group panel appears only when an order cached for this applyId has a status from 1
        // to 3. The gone branch keeps a recycled row from showing another record's panel.
        GroupBuyResponse.OrderListBean order = orderMap.get(subscribeRecord.getApplyId());
        if (order != null && order.status > 0 && order.status < 4) {
            injector.visible(R.id.layout_group);
            injector.text(R.id.tv_desc, order.getDesc());
            injector.enable(R.id.btn_pintuan, order.isCanBuy());
            injector.text(R.id.btn_pintuan, order.getBtnText());
        } else {
            injector.gone(R.id.layout_group);
        }
        injector.clicked(R.id.btn_pintuan, HkSubscribeRecordFragment::onGroupBuyClick);
    }

    private static void onGroupBuyClick(View it) {

    }

    /**
     * Requests page pageNum with 30 records per page. On success, page 1 replaces the list and
     * later pages are appended.
     */
    private void loadRecords() {
        Map<String, String> params = new HashMap<>();
        params.put("pageNum", "" + pageNum);
        params.put("pageSize", "" + 30);
        params.put("exchangeType", "0");
        // Composed with the fragment's bindToLifecycle transformer, so the callbacks are tied to
        // the fragment's lifecycle.
        ipoLoader.getIPORecordList(params).compose(this.<BaseResponse<SubscribeRecordListResponse>>bindToLifecycle()).subscribe(new ResponseObserver<BaseResponse<SubscribeRecordListResponse>>() {
            @Override
            public void onError(Throwable e) {
                // Shows the error view when a network connection exists and the timeout view when
                // it does not, then ends the load-more animation in either case.
                super.onError(e);
                if (NetUtil.isNetWorkConnected(mActivity)) {
                    stateLayout.showErrorView();
                } else {
                    stateLayout.showTimeoutView();
                }
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onNext(BaseResponse<SubscribeRecordListResponse> response) {
                super.onNext(response);

                if (response.isSuccess()) {
                    // Page 1 replaces whatever was loaded before, which is how onReload starts
                    // over.
                    if (pageNum == 1) {
                        records.clear();
                    }

                    records.addAll(response.getData().getList());
                    adapter.notifyDataSetChanged();
                    // The group-buy query runs only when there are rows to attach orders to.
                    if (!records.isEmpty()) {
                        stateLayout.showSuccessView();
                        HkSubscribeRecordFragment.this.subscribeGroupBuyInfo();
                    } else {
                        stateLayout.showEmptyView();
                    }
                    int total = response.getData().getTotal();

                    // Example with a total of 75: page 1 gives 30 records and pageNum becomes 2,
                    // page 2 gives 60 and pageNum becomes 3, and page 3 gives 75, which sets
                    // no-more-data while pageNum stays at 3.
                    if (records.size() < total) {
                        pageNum++;
                    } else {
                        refreshLayout.setNoMoreData(true);
                    }
                } else {
                    // An unsuccessful response shows the empty view even when earlier pages are
                    // already in records.
                    stateLayout.showEmptyView();
                }
                // Runs on both outcomes, so the footer spinner stops even after the first-page
                // load that initBaseView starts.
                refreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * Restyles the state layout's empty text: it is centred horizontally, placed 80dp below the
     * top, and given a 130x120dp image above it. The casts assume the text sits in a LinearLayout.
     */
    private void setupEmptyView() {
        TextView textView = stateLayout.getEmptyTextView();

        LinearLayout parent = (LinearLayout) textView.getParent();
        parent.setGravity(Gravity.CENTER_HORIZONTAL);

        LinearLayout.LayoutParams include = (LinearLayout.LayoutParams) textView.getLayoutParams();
        include.gravity = Gravity.CENTER_HORIZONTAL;
        include.topMargin = UIUtil.dip2px(80);
        textView.setLayoutParams(include);
        ResourceUtils.setTopDrawable(mActivity, textView, R.drawable.ic_record_history_empty, UIUtil.dip2px(130), UIUtil.dip2px(120));
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_public_subscribe_record;
    }


    @Override
    protected void initBaseView(View rootView) {
        super.initBaseView(rootView);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new CommonItemDivider(mActivity, LinearLayoutManager.VERTICAL,
                UIUtil.dip2px(14), getResources().getColor(R.color.grayBackground)));

        stateLayout = rootView.findViewById(R.id.state_layout);
        refreshLayout = rootView.findViewById(R.id.m_refreshLayout);
        // Pull-to-refresh goes to onRefresh and load-more goes to onLoadMore, both through this
        // fragment as the listener.
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        stateLayout.setOnReloadListener(this);
        setupEmptyView();
        adapter = SlimAdapter.create()
                .register(R.layout.item_new_stock_subscribe_record, SubscribeRecord.class, this::bindRecordItem)
                .attachTo(recyclerView);
        adapter.updateData(records);

        //Start loading the data on the first page by default
        loadRecords();
    }


    @Override
    public void onDestroy() {
        // Only the group-buy chain is disposed here. The record requests are composed with
        // bindToLifecycle instead.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        super.onDestroy();
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        loadRecords();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        onRefresh();
    }


    @Override
    protected void onVisibleChange(boolean isVisible) {
        // Refreshes only when something is already loaded. The first load comes from initBaseView,
        // and with no records a refresh would request the first page a second time.
        super.onVisibleChange(isVisible);
        // With no records, a refresh would fall through to onReload and repeat the first-page
        // request that initBaseView already made.
        if (isVisible && !records.isEmpty()) {
            onRefresh();
        }
    }

    /**
     * With nothing loaded it ends the pull animation and does a full reload. Otherwise it fetches
     * page 1 with pageSize equal to the loaded count, so one request replaces every row: 60 loaded
     * records means pageNum 1 with pageSize 60. pageNum is left unchanged, so the next load-more
     * continues where paging stopped.
     */
    private void onRefresh() {
        if (records.isEmpty()) {
            refreshLayout.finishRefresh();
            onReload();
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("pageNum", "" + 1);
        params.put("pageSize", "" + records.size());
        params.put("exchangeType", "0");

        IPOLoader loader = new IPOLoader();
        loader.getIPORecordList(params).compose(this
                .bindToLifecycle()).subscribe(new ResponseObserver<BaseResponse<SubscribeRecordListResponse>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                refreshLayout.finishRefresh();
            }

            @Override
            public void onNext(BaseResponse<SubscribeRecordListResponse> response) {
                super.onNext(response);

                // An unsuccessful reply, or a null or empty list, leaves the current rows and
                // state view as they are. Only the refresh animation is ended.
                if (response.isSuccess()) {
                    List<SubscribeRecord> list = response.getData().getList();
                    if (list != null && list.size() > 0) {
                        stateLayout.showSuccessView();
                        records.clear();
                        records.addAll(list);
                        adapter.notifyDataSetChanged();
                        if (!records.isEmpty()) {
                            HkSubscribeRecordFragment.this.subscribeGroupBuyInfo();
                        }
                    }


                }
                refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public void onReload() {
        pageNum = 1;
        refreshLayout.setNoMoreData(false);
        loadRecords();
    }
}
