/*
 * Shows a paged, filterable list of trade order records for one market inside a fragment. The
 * status, date-range and stock filters are held in fields. They are set from the arguments, from
 * the status and date popups, and from bus events, and each change ends in refresh, which clears
 * the list and fetches page 1 through TradeLoader. loadOrders keeps its request in the disposable
 * field and disposes the previous one before each new request. It appends each page to orders and
 * advances pageIndex, while submitOrders flattens orders into OrderItem rows with date group
 * headers. getBundleData must fill the fields before initBaseView reads them, and refresh does
 * nothing until initBaseView has set refreshLayout.
 */
package com.fentalor.stock.module.trade.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import order.item.OrderItem;

import com.fentalor.stock.R;
import com.fentalor.stock.module.trade.api.TradeLoader;
import com.fentalor.stock.module.trade.api.request.TradeOrderRequest;
import com.fentalor.stock.module.trade.api.response.TradeOrderResponse;
import com.fentalor.stock.module.trade.hold.view.OrderFilterPop;
import com.fentalor.stock.module.trade.order.adapter.OrderListAdapter;
import com.fentalor.stock.module.trade.views.CryptosSearchPopup;
import com.fentalor.stock.module.trade.views.DateFilterPopup;
import com.fentalor.stock.module.trade.views.TickTitleDecoration;
import com.fentalor.stock.module.trade.views.TradeSearchPopup;
import com.fentalor.stock.utils.ResourceUtils;
import com.fentalor.stock.utils.StockAccountUtils;
import com.fentalor.stock.utils.tip.Tip;
import com.fentalor.stock.views.recycler.SlimInjector;
import com.fentalor.stock.views.recycler.inject.IViewInjector;
import com.fentalor.stock.views.state.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yx.basic.Organization;
import com.yx.basic.base.BaseFragment;
import com.yx.basic.common.Global;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.feature.Feature;
import com.yx.basic.common.feature.IFeatureStrategy;
import com.yx.basic.common.rx.NextObserver;
import com.yx.basic.model.http.engine.base.BaseResponse;
import com.yx.basic.model.privera.utils.StockUtils;
import com.yx.basic.utils.DateUtil;
import com.yx.basic.utils.UIUtil;
import com.yx.basic.utils.log.YXLog;
import com.yx.quote.domainmodel.model.Stock;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import ui.clicks.RxViewClicks;
import observer.ResponseObserver;
import kotlin.Unit;
import com.fentalor.stock.cryptos.AssetChangeEvent;
import com.fentalor.stock.module.trade.views.TradeEvents.StockChangeEvent2;
import com.trello.rxlifecycle4.android.FragmentEvent;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Implements the SmartRefreshLayout listeners: pulling down reloads from page 1, and pulling up
 * asks for pageIndex.
 */
public class StockOrderRecordFrag extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {

    /**
     * Status code sent with each request. Null or empty means all statuses; otherwise it holds one
     * of the codes offered in buildFilterItems, such as "0" or "-1".
     */
    private String statusFilter;
    private RecyclerView recyclerView;
    private StateLayout stateLayout;
    private SmartRefreshLayout refreshLayout;
    private String market;
    /**
     * Every order loaded so far across pages, in server order. Adapter rows are rebuilt from it,
     * and whether it is empty decides between the error view and the list when a load fails.
     */
    private ArrayList<TradeOrderResponse.ListBean> orders = new ArrayList<>();
    private OrderListAdapter adapter;
    /**
     * Read from KEY_IS_HISTORY. When true, rows open the order detail on click; otherwise they get
     * cancel and modify actions.
     */
    private boolean isHistory;

    /**
     * Page asked for by the next load-more. It is set to page + 1 after each successful response
     * and reset to 1 when a date filter is picked.
     */
    private int pageIndex = 1;
    private final int pageSize = 30;

    /**
     * nowDate from the last successful response. It is used as the reference when formatting row
     * dates and as the bound passed to the date picker, and it is null until a response arrives.
     */
    private String serverDate;
    private String startDate;
    private String endDate;
    /**
     * Selected time-range option, 1 by default. The value 6 marks a custom range built from
     * startDate and endDate (yyyyMMdd strings); other values come from the quick items or from
     * key_date_flag.
     */
    private int dateFlag = 1;

    /**
     * The caller's args are copied after key_market, so a key_market entry inside args replaces
     * the market parameter. Null or empty args are skipped.
     */
    public static StockOrderRecordFrag newInstance(String market, Bundle args) {
        StockOrderRecordFrag fragment = new StockOrderRecordFrag();
        Bundle bundle = new Bundle();
        bundle.putString("key_market", market);
        if (args != null && !args.isEmpty()) {
            bundle.putAll(args);
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void getBundleData() {
        super.getBundleData();
        if (getArguments() != null) {
            market = getArguments().getString("key_market");
            isHistory = getArguments().getBoolean("KEY_IS_HISTORY");
            String s = getArguments().getString("key_start_date");
            String e = getArguments().getString("key_end_date");
            // Falls back to the current dateFlag (1 by default) when the argument is missing or is
            // not a number.
            dateFlag = parseDateFlag(getArguments().getString("key_date_flag"));
            // Having both dates wins over key_date_flag: for example, key_date_flag "2" with both
            // dates set still ends with dateFlag 6.
            if (!TextUtils.isEmpty(s) && !TextUtils.isEmpty(e)) {
                // custom date range
                dateFlag = 6;
                startDate = s;
                endDate = e;
            }
            stock = Stock.newStock(getArguments().getString("key_stock_id"));
        }

        // Used both when there are no arguments and when key_market is absent or empty.
        if (TextUtils.isEmpty(market)) {
            market = "hk";
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_record;
    }

    private Disposable disposable;

    private Stock stock;

    private TextView statusView;
    private TextView stockView;
    private TextView dateView;
    /**
     * Labels the three filter chips from the market, dateFlag, dates and stock that getBundleData
     * set, so that method has to run first.
     */
    @Override
    protected void initBaseView(View rootView) {
        super.initBaseView(rootView);

        statusView = rootView.findViewById(R.id.tv_status);
        stockView = rootView.findViewById(R.id.tv_stock);
        dateView = rootView.findViewById(R.id.tv_date);
        statusView.setText(StockAccountUtils.getOrderStatusText(statusFilter));
        if (dateFlag == 6) {
            dateView.setText(String.format("%s-\n%s", startDate, endDate));
        } else {
            dateView.setText(StockAccountUtils.getTimeRangeLabel(dateFlag));
        }
        // A null stock means no stock filter: cryptos markets label it all products, and other
        // markets label it all stock.
        String stockText = stock == null ? ResourceUtils.getString(StockUtils.isCryptosMarket(market) ? R.string.all_products : R.string.all_stock) : String.format("%s %s", stock.getCode(), stock.getName());
        stockView.setText(stockText);

        refreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.refresh_layout);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // With auto load-more off, the next page is fetched only when the user pulls up, through
        // onLoadMore.
        refreshLayout.setEnableAutoLoadMore(false);

        stateLayout = rootView.findViewById(R.id.layout_state);
        final TextView emptyView = stateLayout.getEmptyView().findViewById(R.id.tv_empty);
        emptyView.setText(R.string.not_order);
        ResourceUtils.setTopDrawable(mActivity, emptyView, R.drawable.order_empty, UIUtil.dip2px(120), UIUtil.dip2px(120));

        adapter = new OrderListAdapter();
        adapter.setCancelAllEnabled(false);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // Draws a date title above each row whose showDateText was set in submitOrders. The title
        // is that row's date text, and items that are not OrderItem get an empty title.
        recyclerView.addItemDecoration(new TickTitleDecoration(mActivity, adapter.getItems()) {
            @Override
            public boolean isGroupHeader(Object item) {
                return item instanceof OrderItem && ((OrderItem) item).getShowDateText();
            }

            @Override
            public String getGroupTitle(Object item) {
                if (item instanceof OrderItem) {
                    return ((OrderItem) item).getDateText();
                }
                return "";
            }
        });
        recyclerView.setAdapter(adapter);
        // A retry from the error or timeout view shows the loading view first and then refetches
        // page 1.
        stateLayout.setOnReloadListener(this::onReload);

        bindClicks(rootView);
    }

    private void onReload() {
        stateLayout.showLoadingView();
        refresh();
    }

    /**
     * Returns the parsed number, or the current dateFlag when str is empty or not an integer. For
     * example, "3" gives 3, while "abc" is logged and keeps the old value.
     */
    private int parseDateFlag(String str) {
        try {
            if (!TextUtils.isEmpty(str)) {
                return Integer.parseInt(str);
            }
        } catch (Exception e) {
            YXLog.e(TAG, "dateFlagToIndex: ", e);
        }
        return dateFlag;
    }

    private void bindClicks(View rootView) {
        rootView.findViewById(R.id.status_layout).setOnClickListener(this::onStatusClick);
        // For this app type the date chip is hidden and dateFlag is forced to 4. This overrides
        // any flag from the arguments, because bindClicks runs after getBundleData.
        if (Global.getAppType() == Organization.FUCHANG.getAppType()) {
            dateFlag = 4;
            dateView.setVisibility(View.GONE);
        } else {
            dateView.setVisibility(View.VISIBLE);
            // Clicks within 500 ms of the last handled one are dropped. Each handled click toggles
            // the chip's selected state, and the popup opens only when the chip becomes selected.
            RxViewClicks.clicks(dateView).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new ResponseObserver<Unit>() {
                @Override
                public void onNext(Unit clickEvent) {
                    handleDateClick(clickEvent);
                }

                public void handleDateClick(Unit clickEvent) {
                    super.onNext(clickEvent);
                    dateView.setSelected(!dateView.isSelected());
                    if (dateView.isSelected()) {
                        showDatePopup();
                    }
                }
            });
        }
        RxViewClicks.clicks(rootView.findViewById(R.id.stock_layout)).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new ResponseObserver<Unit>() {
            @Override
            public void onNext(Unit o) {
                handleStockClick(o);
            }

            public void handleStockClick(Unit o) {
                super.onNext(o);
                // Cryptos markets reuse one lazily built popup anchored to the header, while other
                // markets get a new TradeSearchPopup on each click.
                if (StockUtils.isCryptosMarket(market)) {
                    if (cryptosPopup == null) {
                        cryptosPopup = new CryptosSearchPopup(requireContext());
                        cryptosPopup.setShowAllItem(true);
                    }
                    cryptosPopup.showForStock(rootView.findViewById(R.id.layout_header), stock, false);
                } else {
                    IFeatureStrategy featureStrategy = SingleManager.getFeatureStrategy();
                    // The markets offered follow the enabled features: for example, HK and CN
                    // accounts give hk, sh and sz. us is added for either a US trade account or
                    // option account opening.
                    final ArrayList<String> markets = new ArrayList<>();
                    if (featureStrategy.isSupportFeature(Feature.TRADE_ACCOUNT_HK)) {
                        markets.add("hk");
                    }
                    if (featureStrategy.isSupportFeature(Feature.TRADE_ACCOUNT_US) || featureStrategy.isSupportFeature(Feature.OPTION_ACCOUNT_OPEN)) {
                        markets.add("us");
                    }
                    if (featureStrategy.isSupportFeature(Feature.TRADE_ACCOUNT_CN)) {
                        markets.add("sh");
                        markets.add("sz");
                    }

                    String[] allMarketArr = markets.toArray(new String[0]);
                    TradeSearchPopup searchPopup = new TradeSearchPopup(stock, mActivity, false, allMarketArr, null);
                    searchPopup.adjustHeightBelow(mActivity, stockView);
                    searchPopup.showAsDropDown(stockView, 0, UIUtil.dip2px(1));
                    // Focus and the keyboard are requested 180 ms later through the popup root's
                    // message queue, after showAsDropDown has been called.
                    searchPopup.getRootView().postDelayed(searchPopup::focusAndShowKeyboard, 180);
                }
            }
        });

    }

    private void onStatusClick(View v) {
        showStatusFilter();
    }

    private OrderFilterPop filterPop;
    private CryptosSearchPopup cryptosPopup;

    /**
     * The popup is built once and reused, but its items are rebuilt on every open so the checked
     * mark follows the current statusFilter.
     */
    private void showStatusFilter() {
        if (filterPop == null) {
            filterPop = new OrderFilterPop.Builder(getContext())
                    .setCancelText(ResourceUtils.getString(R.string.cancel), ResourceUtils.getColor(R.color.textColorSecond), 16f)
                    .setCancelBackground(ResourceUtils.getDrawable(R.drawable.shape_btn_negative))
                    .setConfirmText(ResourceUtils.getString(R.string.confirm), ResourceUtils.getColor(R.color.white), 16f)
                    .setConfirmBackground(ResourceUtils.getDrawable(R.drawable.shape_bg_order_confirm))
                    .addItemType(R.layout.header_order_filter, AllOrderActivity.MarketFilterItem.class, (SlimInjector<AllOrderActivity.MarketFilterItem>) StockOrderRecordFrag::bindHeader)
                    .addItemType(R.layout.item_order_filter, AllOrderActivity.KeyPathFilterItem.class, (SlimInjector<AllOrderActivity.KeyPathFilterItem>) StockOrderRecordFrag::bindItem)
                    .setCallback(this::onStatusFilterPicked)
                    .build();

        }
        filterPop.setItems(buildFilterItems())
                .showAsDropDown(statusView, 0, UIUtil.dip2px(1));
    }

    /**
     * Builds one header row followed by eight status options, all keyed "status". The All option
     * has a null value and is checked when statusFilter is null or empty; each other option is
     * checked when its code equals statusFilter.
     */
    private List buildFilterItems() {
        List items = new ArrayList<>();
        items.add(new AllOrderActivity.MarketFilterItem(ResourceUtils.getString(R.string.order_status), false, true));
        items.add(new AllOrderActivity.KeyPathFilterItem(ResourceUtils.getString(R.string.all), "status", null, TextUtils.isEmpty(statusFilter)));
        items.add(new AllOrderActivity.KeyPathFilterItem(ResourceUtils.getString(R.string.traded_all), "status", "0", "0".equals(statusFilter)));
        items.add(new AllOrderActivity.KeyPathFilterItem(ResourceUtils.getString(R.string.part_traded), "status", "3", "3".equals(statusFilter)));
        items.add(new AllOrderActivity.KeyPathFilterItem(ResourceUtils.getString(R.string.waiting_traded), "status", "2", "2".equals(statusFilter)));
        items.add(new AllOrderActivity.KeyPathFilterItem(ResourceUtils.getString(R.string.part_removed), "status", "7", "7".equals(statusFilter)));
        items.add(new AllOrderActivity.KeyPathFilterItem(ResourceUtils.getString(R.string.had_removed), "status", "6", "6".equals(statusFilter)));
        items.add(new AllOrderActivity.KeyPathFilterItem(ResourceUtils.getString(R.string.place_order_fail), "status", "-1", "-1".equals(statusFilter)));
        items.add(new AllOrderActivity.KeyPathFilterItem(ResourceUtils.getString(R.string.traded_scrap), "status", "8", "8".equals(statusFilter)));
        return items;
    }

    /**
     * Only the first picked item is used. Picking the status already active does nothing;
     * otherwise the filter and label change and page 1 is refetched. It returns null as the Kotlin
     * Unit that the callback expects.
     */
    private Unit onStatusFilterPicked(List items) {
        if (items.isEmpty()) {
            return null;
        }
        final AllOrderActivity.KeyPathFilterItem pickedItem = ((List<AllOrderActivity.KeyPathFilterItem>)items).get(0);
        final String status = pickedItem.getValue() != null ? (String) pickedItem.getValue() : null;
        if (TextUtils.equals(statusFilter, status)) {
            return null;
        }
        statusFilter = status;
        statusView.setText(pickedItem.getText());
        refresh();
        return null;
    }

    private static void bindHeader(AllOrderActivity.MarketFilterItem item, IViewInjector holder) {
        holder.text(R.id.title_tv, item.getText());
    }

    private static void bindItem(AllOrderActivity.KeyPathFilterItem item, IViewInjector holder) {
        holder.text(R.id.text_tv, item.getText());
        holder.selected(R.id.text_tv, item.getChecked());
    }

    private DateFilterPopup datePopup;

    /**
     * The popup is built once, with quick items from the order_date_filter array and custom ranges
     * limited to 365 days. On each open, the picker bound is reset to serverDate and the current
     * flag and dates are preselected.
     */
    private void showDatePopup() {
        if (datePopup == null) {
            datePopup = new DateFilterPopup.Builder(mActivity)
                    .setContainerBackground(R.color.colorForeground)
                    .setTitle(ResourceUtils.getString(R.string.trade_time), 16, R.color.dark_default_text_color, true)
                    .setQuickItems(3, Arrays.asList(getResources().getStringArray(R.array.order_date_filter)))
                    .setQuickItemStyle(R.color.selector_color_text_focus_state, 14, R.drawable.selector_order_select_tv)
                    .setDiyTitle(getString(R.string.diy), 16, R.color.dark_default_text_color, true)
                    .setTips(getString(R.string.order_date_filter_tips), 12, R.color.textColorSecond)
                    .setDateStyle(14, R.color.selector_color_text_focus_state, R.drawable.selector_order_select_tv)
                    .setDateUnit(ResourceUtils.getString(R.string.date))
                    .setMaxRangeDays(365L, TimeUnit.DAYS)
                    .setJumpOnEmpty(true)
                    .setCustomTips(true)
                    .setPickItemStyle(14, R.color.selector_textcolor_date_dark, 3, ResourceUtils.getColorInt(mActivity, R.color.dividerColor))
                    .setCancelButton(getString(R.string.cancel), 16, R.color.textColorSecond, R.drawable.shape_btn_negative)
                    .setConfirmButton(getString(R.string.confirm), 16, R.color.white, R.drawable.shape_btn_positive, (opt, optDate, startDate, endDate) -> onDateSelected(opt, optDate, startDate, endDate))
                    .build();
            datePopup.setOnDismissListener(this::onDatePopupDismiss);
        }
        datePopup.setDatePickerRange(null, serverDate, false);
        datePopup.applySelection(dateFlag, DateUtil.generateDate(startDate, "yyyyMMdd"), DateUtil.generateDate(endDate, "yyyyMMdd"))
                .showAsDropDown(dateView, 0, UIUtil.dip2px(1));
    }

    /**
     * Clears the date chip's selected state 100 ms after the popup closes, posted on dateView.
     */
    private void onDatePopupDismiss() {
        dateView.postDelayed(this::clearDateSelected, 100);
    }

    private void clearDateSelected() {
        dateView.setSelected(false);
    }

    /**
     * A non-null optDate means a quick option was chosen: opt becomes dateFlag, and the list
     * reloads only if it changed, so picking the current option again sends no request. In that
     * case startDate and endDate keep their old values and are still sent with each request. A
     * null optDate means a custom range: both Dates are stored as yyyyMMdd strings, dateFlag
     * becomes 6, and the list always reloads.
     */
    private void onDateSelected(int opt, String optDate, Date startDate, Date endDate) {
        if (optDate != null) {
            if (dateFlag != opt) {
                dateFlag = opt;
                dateView.setText(StockAccountUtils.getTimeRangeLabel(opt));
                pageIndex = 1;
                refresh();
            }
        }  else {
            dateFlag = 6;
            dateView.setText(String.format("%s-\n%s", DateUtil.formatDateToStr(startDate, "yyyyMMdd"), DateUtil.formatDateToStr(endDate, "yyyyMMdd")));
            this.startDate = DateUtil.formatDateToStr(startDate, "yyyyMMdd");
            this.endDate = DateUtil.formatDateToStr(endDate, "yyyyMMdd");
            pageIndex = 1;
            refresh();
        }
    }

    /**
     * 刷新订单列表
     */
    public void refresh() {
        // Does nothing before initBaseView has set refreshLayout. Otherwise it empties the cached
        // orders and the rows, re-enables load-more and fetches page 1; pageIndex changes only
        // when that page succeeds.
        if (refreshLayout != null) {
            orders.clear();
            adapter.submitList(null);
            refreshLayout.setNoMoreData(false);
            loadOrders(1);
        }
    }

    /**
     * Refetches every order already loaded in a single request, so a list paged past page 1 keeps
     * its length. For example, after two pages of 30, pageIndex is 3 and the request asks for page
     * 1 with size 60. pageIndex 1 means no page has succeeded since the last reset, so the method
     * falls back to refresh.
     */
    public void reloadOrders() {
        if (pageIndex == 1) {
            refresh();
            return;
        }
        dispose();
        TradeOrderRequest request = new TradeOrderRequest(startDate, endDate, "" + dateFlag, market.toUpperCase(), statusFilter, 1, orders.size(), stock == null ? "" : stock.getCode());
        TradeLoader.get().queryAllOrderRecord(request).subscribe(new ResponseObserver<BaseResponse<TradeOrderResponse>>() {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                disposable = d;
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                finishRefreshing();
            }

            @Override
            public void onNext(BaseResponse<TradeOrderResponse> baseResponse) {
                super.onNext(baseResponse);
                // Orders and rows are replaced only when the response succeeds and is not empty;
                // otherwise the current list stays. pageIndex and the no-more-data flag are left
                // unchanged.
                if (baseResponse.isSuccess()) {
                    if (baseResponse.getData().list.size() > 0) {
                        stateLayout.showSuccessView();
                        serverDate = baseResponse.getData().nowDate;
                        orders.clear();
                        orders.addAll(baseResponse.getData().list);
                        submitOrders(orders);
                    }
                }
                // Ends any refresh or load-more animation, whatever the outcome.
                finishRefreshing();
            }
        });
    }

    /**
     * Disposes the previous request first, so only this request's response is applied to orders.
     */
    private void loadOrders(int page) {
        dispose();
        TradeOrderRequest request = new TradeOrderRequest(startDate, endDate, dateFlag + "", market.toUpperCase(), statusFilter, page, pageSize, stock == null ? "" : stock.getCode());
        TradeLoader.get().queryAllOrderRecord(request).subscribe(new ResponseObserver<BaseResponse<TradeOrderResponse>>() {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                disposable = d;
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                finishRefreshing();
                // With nothing loaded, the failure replaces the list: a SocketTimeoutException
                // shows the timeout view and any other error shows the error view. Pull-to-refresh
                // and load-more are then turned off, so only the retry on that view restarts
                // loading. When orders are already shown, the list stays.
                if (orders.isEmpty()) {
                    if (e instanceof SocketTimeoutException) {
                        stateLayout.showTimeoutView();
                    } else {
                        stateLayout.showErrorView();
                    }
                    setRefreshEnabled(false);
                } else {
                    stateLayout.showSuccessView();
                }
            }

            @Override
            public void onNext(BaseResponse<TradeOrderResponse> baseResponse) {
                super.onNext(baseResponse);
                finishRefreshing();
                if (baseResponse.isSuccess()) {
                    serverDate = baseResponse.getData().nowDate;

                    // Page 1 replaces the cache and later pages append to it; the whole cache is
                    // then rebuilt into rows.
                    if (page == 1) {
                        orders.clear();
                    }
                    orders.addAll(baseResponse.getData().list);
                    submitOrders(orders);
                    if (orders.size() == 0) {
                        stateLayout.showEmptyView();
                    } else {
                        stateLayout.showSuccessView();
                    }
                    // The next load-more asks for the following page; for example, a successful
                    // page 2 sets pageIndex to 3.
                    pageIndex = page + 1;
                    setRefreshEnabled(true);
                    // There is no more data once the returned page number reaches the page count:
                    // pageNum 3 of pages 3 stops load-more, while pageNum 2 of 3 keeps it.
                    refreshLayout.setNoMoreData(baseResponse.getData().pageNum >= baseResponse.getData().pages);
                } else {
                    // A failed response code is handled like an error, and the server's message is
                    // shown as a toast.
                    if (orders.isEmpty()) {
                        stateLayout.showErrorView();
                        setRefreshEnabled(false);
                    } else {
                        stateLayout.showSuccessView();
                    }
                    Tip.showShortMessage(baseResponse.getMsg());
                }
            }
        });
    }

    /**
     * Turns each order into its OrderItem rows and submits them all at once. The first row of each
     * order carries the date text, which is shown as a group header when the order's createDate
     * differs from the previous order's. For example, dates A, A, B give headers on the first and
     * third orders.
     */
    private void submitOrders(List<TradeOrderResponse.ListBean> list) {
        // 控制列表是否显示日期
        if (list == null || list.isEmpty()) {
            adapter.submitList(null);
            return;
        }

        List<OrderItem> allItems = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            TradeOrderResponse.ListBean order = list.get(i);
            if (i == 0) {
                order.setTitleBar(true);
            } else {
                TradeOrderResponse.ListBean prev = list.get(i - 1);
                order.setTitleBar(!TextUtils.equals(prev.getCreateDate(), order.getCreateDate()));
            }
            List<OrderItem> items = order.buildOrderItem(mActivity, false);
            // The first item returned by buildOrderItem is taken as the order's head row, so that
            // call has to return at least one item.
            OrderItem dateItem = items.get(0);
            // The date text comes from DateUtil.getDateByStr, using createDate, serverDate, and
            // both the ymd and md format strings.
            dateItem.setDateText(DateUtil.getDateByStr(order.getCreateDate(), serverDate, ResourceUtils.getString(R.string.date_format_ymd), ResourceUtils.getString(R.string.date_format_md)));
            dateItem.setShowDateText(order.isTitleBar());
            // History rows only open the detail screen. Current rows get a cancel action when
            // cancelFlag is 1 and a modify action when modifyFlag is 1.
            if (isHistory) {
                dateItem.setItemClickAction(() -> onOrderClick(order));
            } else {
                if (order.cancelFlag == 1) {
                    // The callback given to buildCancelMarketAction is noAction, which does
                    // nothing and returns null.
                    dateItem.setCancelAction(order.buildCancelMarketAction(mActivity, StockOrderRecordFrag::noAction));
                }
                if (order.modifyFlag == 1) {
                    dateItem.setModifyAction(order.buildModifyAction(mActivity, true));
                }
            }
            allItems.addAll(items);
        }
        adapter.submitList(allItems);
    }

    private static Unit noAction() {
        return null;
    }

    /**
     * Opens the detail screen for the order's market and orderId, and returns null for the Kotlin
     * function type.
     */
    private Unit onOrderClick(TradeOrderResponse.ListBean item) {
        OrderDetailActivity.start(getContext(), item.market, item.orderId);
        return null;
    }

    /**
     * Switches pull-to-refresh and load-more together.
     */
    private void setRefreshEnabled(boolean b) {
        refreshLayout.setEnableRefresh(b);
        refreshLayout.setEnableLoadMore(b);
    }

    /**
     * Ends both animations, because either gesture may have started the request.
     */
    private void finishRefreshing() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result code 10000 triggers reloadOrders, which keeps the number of rows already paged
        // in.
        if (resultCode == 10000) {
            reloadOrders();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes any request still running so its observer no longer updates the views.
        dispose();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Empties the adapter when the view is torn down, while orders keeps its data for the next
        // onVisibleChange.
        adapter.submitList(null);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        refresh();
    }

    @Override
    protected void onVisibleChange(boolean isVisibleToUser) {
        super.onVisibleChange(isVisibleToUser);

        // On becoming visible, an empty cache starts a fresh load; otherwise the cached orders are
        // rebuilt into rows without a request.
        if (isVisibleToUser) {
            if (orders.isEmpty()) {
                refresh();
            } else {
                stateLayout.showSuccessView();
                submitOrders(orders);
            }
        }
    }

    @Override
    protected void onSkinChanged(boolean isDarkSkin) {
        // Redraws the date headers so they pick up the new skin.
        recyclerView.invalidateItemDecorations();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Fetches the page after the last successful one.
        loadOrders(pageIndex);
    }

    /**
     * Does nothing when no request was ever started or the last one is already disposed.
     */
    private void dispose() {
        final Disposable d = this.disposable;
        if (d != null && !d.isDisposed()) {
            d.dispose();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both subscriptions end on PAUSE, so each resume creates a new pair. A stock change is
        // applied only while the fragment is showing.
        SingleManager.getRxBus().toAutoLifecycleObservable(this, StockChangeEvent2.class, FragmentEvent.PAUSE).observeOn(AndroidSchedulers.mainThread()).subscribe(new NextObserver<StockChangeEvent2>() {
            @Override
            public void onNext(StockChangeEvent2 stockChangeEvent) {
                super.onNext(stockChangeEvent);
                handleStockChange(stockChangeEvent);
            }

            public void handleStockChange(StockChangeEvent2 stockChangeEvent) {
                if (!StockOrderRecordFrag.this.isShowing()) {
                    return;
                }
                updateStock(stockChangeEvent.getStock());
            }
        });

        // An asset change refetches page 1 directly. The list is not cleared first, and the cache
        // is replaced only if that response succeeds.
        SingleManager.getRxBus().toAutoLifecycleObservable(this, AssetChangeEvent.class, FragmentEvent.PAUSE).observeOn(AndroidSchedulers.mainThread()).subscribe(new NextObserver<AssetChangeEvent>() {
            @Override
            public void onNext(AssetChangeEvent assetChangeEvent) {
                super.onNext(assetChangeEvent);
                handleAssetChange(assetChangeEvent);
            }

            public void handleAssetChange(AssetChangeEvent assetChangeEvent) {
                if (!StockOrderRecordFrag.this.isShowing()) {
                    return;
                }
                loadOrders(1);
            }
        });
    }

    /**
     * Does nothing before initBaseView has set stockView, or when the new stock has the same
     * market and code as the current one. Two null stocks are not treated as equal, so passing
     * null twice refreshes both times. Cryptos coins show only their code, null shows all stock,
     * and any other stock shows code and name, followed by a full refresh.
     */
    public void updateStock(Stock stock) {
        if (stockView == null) {
            return;
        }
        if (stock != null && this.stock != null && TextUtils.equals(this.stock.getMarket(), stock.getMarket()) && TextUtils.equals(this.stock.getCode(), stock.getCode())) {
            return;
        }
        if (stock != null && stock.isCryptosCoin()) {
            stockView.setText(stock.getCode());
        } else {
            String stockName = stock == null ? ResourceUtils.getString(R.string.all_stock) : String.format("%s %s", stock.getCode(), stock.getName());
            stockView.setText(stockName);
        }
        this.stock = stock;
        refresh();
    }

}
