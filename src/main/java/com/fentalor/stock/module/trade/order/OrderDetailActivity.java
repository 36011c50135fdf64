/*
 * Shows the detail of one order, identified by the "entrustId" and "market" intent extras. It
 * requests the detail through TradeLoader and binds the response into header, order-info,
 * fill-list and status views. A StateLayout shows the loading, timeout, error and success states,
 * and its reload action repeats the request. Fill rows start hidden or shown according to the
 * detail toggle, which flips them as a group.
 */
package com.fentalor.stock.module.trade.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.trade.NumberFormatter;

import com.fentalor.stock.R;
import com.fentalor.stock.module.trade.api.TradeLoader;
import com.fentalor.stock.module.trade.api.response.OrderDetailResponse;
import com.fentalor.stock.module.trade.views.DealOrderDetailView;
import com.fentalor.stock.module.trade.views.EditOrderDetailView;
import com.fentalor.stock.utils.ResourceUtils;
import com.fentalor.stock.utils.StockAccountUtils;
import com.fentalor.stock.views.TitleBar;
import com.fentalor.stock.views.state.StateLayout;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.feature.Feature;
import com.yx.basic.common.feature.IFeatureStrategy;
import com.yx.basic.model.http.engine.base.BaseResponse;
import com.yx.basic.model.privera.utils.StockUtils;
import com.yx.basic.utils.Check;
import com.yx.basic.utils.Utils;
import com.yx.basic.utils.log.YXLog;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import observer.ResponseObserver;

import portfolio.TextFlagsKt;

public class OrderDetailActivity extends BaseActivity {
    /**
     * Child views added for the detail toggle. clearDetailViews detaches both lists from their
     * parents before new views are added.
     */
    private List<EditOrderDetailView> editDetailViews = new ArrayList<>();
    private List<DealOrderDetailView> dealDetailViews = new ArrayList<>();
    /**
     * True while the detail views are shown. It flips together with the toggle view's selected
     * state.
     */
    private boolean expanded = false;
    private OrderDetailResponse orderDetail;
    private String entrustId;
    private String market;

    private LinearLayout linearLayout;
    private TextView detailOrderTv;
    private LinearLayout detailLayout;
    private View warnView;
    private TextView contentTipsTv;
    private StateLayout stateLayout;
    private TitleBar titleBar;
    private View failEntrustView;
    private TextView stockNameTv;
    private TextView codeTv;
    private TextView statusTv;
    private TextView tradeTypeTv;
    private TextView tradePositionTv;
    private TextView orderTimeTv;
    private TextView orderTypeTv;
    private TextView currencyTv;
    private TextView entrustPriceTv;
    private TextView entrustAmountTv;
    private TextView titleEntrustSumTv;
    private TextView entrustSumTv;

    private TextView titleAllowPreAfterTv;
    private TextView allowPreAfterTv;
    private TextView allowPreAfterTipTv;

    private TextView expiryDateTv;//失效方式

    private TextView validDateTv;//有效期

    private IFeatureStrategy featureStrategy =  SingleManager.getFeatureStrategy();
    /**
     * Read once when the activity object is built, which needs featureStrategy to be initialised
     * first; that is why it is declared above. When true, the trade-position row is shown for US
     * orders.
     */
    private final boolean hidePositionUs = featureStrategy.isSupportFeature(Feature.ORDER_HIDE_POSITION_US);

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void initBaseView() {
        super.initBaseView();
        linearLayout = findViewById(R.id.linear_layout);
        detailOrderTv = findViewById(R.id.tv_detail_order);
        detailLayout = findViewById(R.id.layout_detail);
        warnView = findViewById(R.id.warn);
        contentTipsTv = findViewById(R.id.tv_content_tips);
        stateLayout = findViewById(R.id.layout_state);
        failEntrustView = findViewById(R.id.layout_fail_entrust);
        titleBar = findViewById(R.id.tb_title);
        titleBar.setLeftViewOnClickListener(this::onBackClick);
        titleBar.setTitle(getString(R.string.order_detail));
        stockNameTv = findViewById(R.id.tv_stock_name);
        codeTv = findViewById(R.id.tv_code);
        statusTv = findViewById(R.id.tv_trade_status);
        tradeTypeTv = findViewById(R.id.tv_trade_type);
        tradePositionTv = findViewById(R.id.tv_trade_position);
        orderTimeTv = findViewById(R.id.tv_order_time);
        orderTypeTv = findViewById(R.id.tv_order_type);
        currencyTv = findViewById(R.id.tv_currency);
        entrustPriceTv = findViewById(R.id.tv_entrust_price);
        entrustAmountTv = findViewById(R.id.tv_entrust_amount);
        titleEntrustSumTv = findViewById(R.id.title_entrust_sum);
        entrustSumTv = findViewById(R.id.tv_entrust_sum);
        //是否支持美股盘前盘后 含盘前交易 start
        titleAllowPreAfterTv = findViewById(R.id.title_allow_pre_after);
        allowPreAfterTv = findViewById(R.id.tv_allow_pre_after);
        allowPreAfterTipTv = findViewById(R.id.allow_pre_after_tip);
        //end

        expiryDateTv = findViewById(R.id.tv_expiry_date);
        validDateTv = findViewById(R.id.tv_valid_date);
        stateLayout.setOnReloadListener(this::reload);

        // Uses the market from the intent, not from the response, so this must run after onCreate
        // has read the extras.
        if (StockUtils.isCryptosMarket(market)) {
            findViewById(R.id.row_currency).setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The extras are read before super.onCreate so that market is already set when
        // initBaseView checks it.
        entrustId = getIntent().getStringExtra("entrustId");
        market = getIntent().getStringExtra("market");
        super.onCreate(savedInstanceState);
        // Needs detailOrderTv, which initBaseView assigns, so this call must come after
        // super.onCreate.
        setupListeners();
        loadOrderDetail();
    }

    private void setupListeners() {
        detailOrderTv.setOnClickListener(this::onDetailToggle);
    }

    private void onDetailToggle(View view) {
        // The view's selected state and the expanded flag are flipped together. Showing sets each
        // view to VISIBLE, while hiding calls each view's own hide().
        view.setSelected(!view.isSelected());
        if (expanded) hideDetailViews();
        else showDetailViews();
        expanded = !expanded;
    }

    private void showDetailViews() {
        for (EditOrderDetailView view : editDetailViews) {
            view.setVisibility(View.VISIBLE);
        }
        for (DealOrderDetailView view : dealDetailViews) {
            view.setVisibility(View.VISIBLE);
        }
    }

    private void hideDetailViews() {
        for (EditOrderDetailView view : editDetailViews) {
            view.hide();
        }
        for (DealOrderDetailView view : dealDetailViews) {
            view.hide();
        }
    }

    private void bindDetail() {
        stockNameTv.setText(orderDetail.symbolName);
        // Crypto and "usoption" orders show an empty code line. Other orders show symbol.market,
        // for example "AAPL.us", with the market in its original case.
        if (StockUtils.isCryptosMarket(orderDetail.market) || "usoption".equalsIgnoreCase(orderDetail.market)) {
            codeTv.setText("");
        } else {
            codeTv.setText(orderDetail.symbol + "." + orderDetail.market);
        }
        statusTv.setText(orderDetail.statusName);
        tradeTypeTv.setText(orderDetail.getTradeText());
        tradeTypeTv.setTextColor(ContextCompat.getColor(this, orderDetail.isBuy()? R.color.buy: R.color.sell));
        if (orderDetail.isGrey()) {
            TextFlagsKt.applyGreyFlag(tradeTypeTv);
        }
        bindOrderInfo();
        if (orderDetail.detailList != null && !orderDetail.detailList.isEmpty()) {
            // Old fill rows are removed first, so a reload does not add a second set.
            clearDetailViews();
            // Walks the list backwards, so the last entry is added to detailLayout first and
            // appears at the top. Each entry is given the order's entrustSide before it is bound.
            for (int i = orderDetail.detailList.size() - 1; i >= 0; i--) {
                OrderDetailResponse.ListBean detail = orderDetail.detailList.get(i);
                detail.entrustSideLocal = orderDetail.entrustSide;
                DealOrderDetailView view = new DealOrderDetailView(this);
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                view.setData(detail);
                detailLayout.addView(view);
                dealDetailViews.add(view);
            }
        }

        // The summary view for a final order is inserted at index 1 of linearLayout, directly
        // after its first child.
        if (orderDetail.isFinal()) {
            DealOrderDetailView view = new DealOrderDetailView(this);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            view.setFinalData(orderDetail);
            linearLayout.addView(view, 1);
        }

        contentTipsTv.setText(orderDetail.document);

        // The warning block appears only when the response document text is non-empty.
        warnView.setVisibility(Check.isNotEmpty(orderDetail.document)? View.VISIBLE: View.GONE);

        // "0" and "100" get their own labels. Any other value shows the show-all label.
        switch (orderDetail.icebergMaxFloor) {
            case "0":
                tradePositionTv.setText(R.string.trade_position_hide_all);
                break;
            case "100":
                tradePositionTv.setText(R.string.trade_position_100);
                break;
            default:
                tradePositionTv.setText(R.string.trade_position_show_all);
                break;
        }

        // The trade-position row is visible only when the feature flag is on and the order market
        // is "us", ignoring case.
        if (hidePositionUs && "us".equalsIgnoreCase(orderDetail.market)) {
            findViewById(R.id.tr_trade_position).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.tr_trade_position).setVisibility(View.GONE);
        }
    }

    private void clearDetailViews() {
        for (EditOrderDetailView view : editDetailViews) {
            // Each view is detached from whatever parent holds it, and a view with no parent is
            // skipped. Each list is then emptied.
            ViewParent parent = view.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(view);
            }
        }
        editDetailViews.clear();

        for (DealOrderDetailView view : dealDetailViews) {
            ViewParent parent = view.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(view);
            }
        }
        dealDetailViews.clear();
    }

    private void bindOrderInfo() {
        orderTimeTv.setText(orderDetail.createTime);
        // The crypto branch formats price and amount with up to 8 digits plus the currency code,
        // for example "0.00012345 BTC". The other branch uses integer formatting for the price and
        // 2 decimals with thousand separators for the amount. In both branches, the "AM" entrust
        // type shows "--" for both values.
        if (StockUtils.isCryptosMarket(market)) {
            // 显示委托类型
            if ("B".equalsIgnoreCase(orderDetail.entrustSide)) {
                // Buy and sell sides prefix the entrust type name and use buy or sell colour.
                // Example: side "B" shows "<buy>(<type name>)". Any other side shows only the type
                // name in the default colour.
                String typeName = String.format("%s(%s)", getString(R.string.buy), orderDetail.getEntrustPropName());
                orderTypeTv.setTextColor(ResourceUtils.getColor(R.color.buy));
                orderTypeTv.setText(typeName);
            }else if ("S".equalsIgnoreCase(orderDetail.entrustSide)) {
                String typeName = String.format("%s(%s)", getString(R.string.sale), orderDetail.getEntrustPropName());
                orderTypeTv.setTextColor(ResourceUtils.getColor(R.color.sell));
                orderTypeTv.setText(typeName);
            }else {
                orderTypeTv.setText(orderDetail.getEntrustPropName());
            }
            String entrustPriceTxt = TextUtils.equals(orderDetail.entrustProp, "AM")? "--": NumberFormatter.formatPlainDigits(orderDetail.entrustPrice, 8) + " " + orderDetail.currency;
            entrustPriceTv.setText(entrustPriceTxt);
            String entrustAmountTxt = !TextUtils.equals(orderDetail.entrustProp, "AM")? NumberFormatter.formatPlainDigits(orderDetail.entrustBalance, 8) + " " + orderDetail.currency: "--";
            entrustSumTv.setText(entrustAmountTxt);
        } else {
            // 显示委托类型
            if ("B".equalsIgnoreCase(orderDetail.entrustSide)) {
                String typeName = String.format("%s(%s)", getString(R.string.buy), orderDetail.getEntrustPropName());
                orderTypeTv.setTextColor(ResourceUtils.getColor(R.color.buy));
                orderTypeTv.setText(typeName);
            }else if ("S".equalsIgnoreCase(orderDetail.entrustSide)) {
                String typeName = String.format("%s(%s)", getString(R.string.sale), orderDetail.getEntrustPropName());
                orderTypeTv.setTextColor(ResourceUtils.getColor(R.color.sell));
                orderTypeTv.setText(typeName);
            }else {
                orderTypeTv.setText(orderDetail.getEntrustPropName());
            }
            entrustPriceTv.setText(TextUtils.equals(orderDetail.entrustProp, "AM")? "--": NumberFormatter.formatPlainInteger(orderDetail.entrustPrice));
            // Passes "--" together with the balance to the formatter, and "AM" orders skip
            // formatting and show "--" directly.
            entrustSumTv.setText(!TextUtils.equals(orderDetail.entrustProp, "AM")? Utils.addCommaForNumStr(2, orderDetail.entrustBalance, "--"): "--");
        }

        currencyTv.setText(StockAccountUtils.getMarketName(orderDetail.currency));
        entrustAmountTv.setText(orderDetail.getEntrustAmount(0));
        // Must run after the branch above, because for "MKT" orders it overwrites the price text
        // with the market-price label and hides both the entrust-sum title and its value.
        boolean isEntrustMkt = "MKT".equals(orderDetail.entrustProp);
        if (isEntrustMkt) {
            entrustPriceTv.setText(R.string.market_price);
            titleEntrustSumTv.setVisibility(View.GONE);
            entrustSumTv.setVisibility(View.GONE);
        } else {
            titleEntrustSumTv.setVisibility(View.VISIBLE);
            entrustSumTv.setVisibility(View.VISIBLE);
        }
        // When a fail reason is to be shown, its container's height is set to WRAP_CONTENT so the
        // reason text gets room.
        if (orderDetail.showFailReason()) {
            ViewGroup.LayoutParams lp = failEntrustView.getLayoutParams();
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            failEntrustView.setLayoutParams(lp);
            TextView tvFailReason = findViewById(R.id.tv_fail_reason);
            tvFailReason.setText(orderDetail.failReason);
        }
        //绑定允许盘前盘后
        if ("us".equalsIgnoreCase(orderDetail.market)) {
            if (featureStrategy.isSupportFeaturesOr(Feature.ORDER_BEFORE_AFTER_LIMIT_US,
                    Feature.ORDER_SMART_BEFORE_AFTER_LIMIT_US,
                    Feature.ORDER_BAN_AFTER_LIMIT_US)
            ) {
                findViewById(R.id.tr_allow_pre_after).setVisibility(View.VISIBLE);
                // The explanatory tip is shown only when pre/after trading is allowed.
                if (orderDetail.isAllowPreAfter()) {
                    allowPreAfterTv.setText(R.string.allow);
                    allowPreAfterTipTv.setVisibility(View.VISIBLE);
                } else {
                    allowPreAfterTv.setText(R.string.not_allow);
                    allowPreAfterTipTv.setVisibility(View.GONE);
                }

                if (featureStrategy.isSupportFeature(Feature.ORDER_BAN_AFTER_LIMIT_US)) {
                    titleAllowPreAfterTv.setText(R.string.pre_market_trading);
                }else {
                    titleAllowPreAfterTv.setText(R.string.pre_after_stall);
                }
            } else {
                findViewById(R.id.tr_allow_pre_after).setVisibility(View.GONE);
                allowPreAfterTipTv.setVisibility(View.GONE);
            }
        } else {
            findViewById(R.id.tr_allow_pre_after).setVisibility(View.GONE);
            allowPreAfterTipTv.setVisibility(View.GONE);
        }

        //失效方式
        findViewById(R.id.tr_valid_date).setVisibility(View.GONE);
        if (TextUtils.equals("DAY", orderDetail.orderValidity)) {
            expiryDateTv.setText(R.string.good_for_the_day);//当日有效
        } else if (TextUtils.equals("FOK", orderDetail.orderValidity)) {
            expiryDateTv.setText(R.string.good_fok);//全成或全撤
        } else if (TextUtils.equals("FAK", orderDetail.orderValidity)) {
            expiryDateTv.setText(R.string.good_fak);//立即成交剩余自动撤销
        } else if (TextUtils.equals("GTD", orderDetail.orderValidity)) {
            findViewById(R.id.tr_valid_date).setVisibility(View.VISIBLE);
            expiryDateTv.setText(R.string.good_till_date);//指定日前有效
            validDateTv.setText(orderDetail.orderExpiryDate);
        } else if (TextUtils.equals("GTC", orderDetail.orderValidity)) {
            expiryDateTv.setText(R.string.good_till_cancelled);//取消前有效
        } else {
            //默认值
            expiryDateTv.setText(R.string.good_for_the_day);
        }
    }

    private void loadOrderDetail() {
        // bindToLifecycle ties the subscription to the activity lifecycle. Each outcome ends by
        // switching the StateLayout: timeout, error, or success.
        TradeLoader.get().queryOrderDetail(market, entrustId)
                .compose(bindToLifecycle())
                .subscribe(new ResponseObserver<BaseResponse<OrderDetailResponse>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A socket timeout gets its own view; every other error shows the generic
                        // error view.
                        if (e instanceof SocketTimeoutException) {
                            stateLayout.showTimeoutView();
                        } else {
                            stateLayout.showErrorView();
                        }
                    }

                    @Override
                    public void onNext(BaseResponse<OrderDetailResponse> response) {
                        super.onNext(response);
                        // The detail is stored before bindDetail runs, because every bind step
                        // reads orderDetail. A response that is not a success logs its message and
                        // shows the error view instead.
                        if (response.isSuccess()) {
                            OrderDetailResponse value = response.getData();
                            orderDetail = value;
                            bindDetail();
                            stateLayout.showSuccessView();
                        } else {
                            YXLog.e(TAG, response.getMsg());
                            stateLayout.showErrorView();
                        }
                    }
                });
    }

    private void reload() {
        // Shows the loading view, then repeats the same request with the stored market and
        // entrustId.
        stateLayout.showLoadingView();
        loadOrderDetail();
    }

    private void onBackClick(View view) {
        finish();
    }

    public static void start(Context context, String market, String entrustId) {
        context.startActivity(createIntent(context, market, entrustId));
    }

    /**
     * The extra keys must match the ones onCreate reads, "entrustId" and "market".
     */
    public static Intent createIntent(Context context, String market, String entrustId) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("entrustId", entrustId);
        intent.putExtra("market", market);
        return intent;
    }
}
