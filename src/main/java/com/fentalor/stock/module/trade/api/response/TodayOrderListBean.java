/*
 * Represents one order from today's order list and turns it into the row model and click handlers
 * the order list UI uses. buildOrderItem maps the fields into a single OrderItem with formatted
 * text, colours and lambdas. Each build*Action factory returns null when its action does not
 * apply, so the row leaves that action out. Quick modify goes through quickOrder, which sends a
 * modify request. If the server asks for trade authentication, quickOrder verifies the user and
 * then calls itself again. The cancel builders wrap OrderCanceller calls behind optional
 * confirmation dialogs.
 */
package com.fentalor.stock.module.trade.api.response;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.arch.core.util.Function;
import androidx.fragment.app.FragmentActivity;

import app.trade.NumberFormatter;
import app.trade.OrderCanceller;
import app.trade.OrderDialogs;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity;
import com.fentalor.stock.module.trade.TradeOrderActivity;
import com.fentalor.stock.module.trade.api.TradeLoader;
import com.fentalor.stock.module.trade.api.request.ModifyOrderRequest;
import com.fentalor.stock.module.trade.order.OrderDetailActivity;
import com.fentalor.stock.utils.ResourceUtils;
import com.fentalor.stock.utils.UserUtil;
import com.fentalor.stock.utils.tip.Tip;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.rx.WithLoading;
import com.yx.basic.model.http.engine.base.BaseResponse;
import com.fentalor.stock.utils.UserCallbackUtils;
import com.fentalor.stock.views.dialog.YXDialog;
import com.yx.basic.utils.Check;
import com.yx.quote.domainmodel.model.Stock;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import observer.ResponseObserver;

import kotlin.Unit;

import order.OrderConfig;
import order.item.OrderItem;

@Keep
public class TodayOrderListBean {
    /**
     * failReason：失败原因
     * modifyFlag：是否支持订单修改，1-可修改，0-不可修改
     */

    public String orderId;
    public String symbol;
    public String symbolName;
    public String market;
    public String currency;
    public String entrustSide;
    public Double entrustPrice;
    public Double businessAvgPrice;
    public Double entrustQty;
    public Double businessQty;
    public String entrustProp;
    public String tradePeriod;
    public String orderValidity;
    public String orderExpiryDate;
    public String shortSell;
    public String statusName;
    /**
     * This flag is compared as a string, so null or any value other than "0" counts as an ended
     * order.
     */
    public String finalStateFlag;      // 0为存续中订单，1为结束态订单
    public String failReason;
    public int cancelFlag; // 1 表示支持撤单
    public String entrustPropName; // 订单价格类型
    public String createTime;
    public int status;


    public int modifyFlag;
    /**
     * TextUtils.equals tolerates null, so a missing flag returns false instead of throwing.
     */
    public boolean isActive() { // 是否存续
        return TextUtils.equals(finalStateFlag, "0");
    }

    public boolean isSupportCancel() {// 是否支持撤单
        return cancelFlag == 1;
    }
    public boolean isSupportModify() {// 是否支持改单
        // An order with entrustProp "ODD" never offers modify, even when modifyFlag is 1.
        return modifyFlag == 1 && !Objects.equals(entrustProp, "ODD");
    }

    private boolean showFailureReason() {// 是否显示失败原因按钮，失败原因为空时不显示
        return !TextUtils.isEmpty(failReason);
    }

    public List<OrderItem> buildOrderItem(BaseActivity activity) {
        List<OrderItem> result = new ArrayList<>();

        boolean active = isActive(); // true:存续；false:结束态

        // shortSell matches "Y" in either case. Side "B" always shows as buy. Any other side shows
        // as short sell for short orders and sale otherwise, so side "S" with shortSell "y" gives
        // the short-sell label.
        boolean isShort = "Y".equalsIgnoreCase(shortSell);
        String directionText;
        if (isShort) {
            directionText = ResourceUtils.getString(Objects.equals(entrustSide, "B") ? R.string.buy : R.string.short_sell);
        } else {
            directionText = ResourceUtils.getString(Objects.equals(entrustSide, "B") ? R.string.buy : R.string.sale);
        }

        // The OrderItem constructor takes its arguments by position. Active orders use the default
        // text colour and ended ones the secondary colour. The side colour is buy for "B" and sell
        // otherwise. The info icon appears only when a failure reason exists. The quick-order
        // handler is attached only when isSupportModify() is true.
        OrderItem orderItem = new OrderItem(
                orderId,
                true,
                active,
                Check.isNotEmpty(symbolName) ? symbolName : "--",
                market,
                symbol,
                getEntrustPrice(),
                NumberFormatter.formatPlainInteger(businessAvgPrice),
                NumberFormatter.formatPlainDigits(entrustQty, 8),
                NumberFormatter.formatPlainDigits(businessQty, 8),
                statusName,
                entrustSide,
                directionText,
                active ? R.color.textColorDefault : R.color.textColorSecond,
                R.color.textColorSecond,

                active ? R.color.textColorDefault : R.color.textColorSecond,
                R.color.textColorSecond,

                active ? R.color.textColorDefault : R.color.textColorSecond,
                R.color.textColorSecond,

                active ? R.color.textColorDefault : R.color.textColorSecond,
                Objects.equals(entrustSide, "B") ? R.color.buy : R.color.sell,
                showFailureReason() ? R.drawable.ic_about : null,
                null,


                tradePeriod,
                isShort,
                null,
                entrustProp,
                false,

                false,
                false,
                null,
                null,


                buildQuoteAction(activity),
                null,
                null,
                buildTradeAction(activity),
                buildDetailAction(activity),
                null,
                buildFailureReasonAction(activity),
                null,
                isSupportModify() ? buildQuickOrderAction(activity) : null

        );
        // The result always holds exactly this one item.
        result.add(orderItem);

        return result;

    }

    private Function0 buildTradeAction(Activity context) {
        // The market is matched without regard to case, and null here means no trade entry for
        // this row.
        if ("usoption".equalsIgnoreCase(market)) {
            //美股期权不提供交易入口
            return null;
        }
        return () -> {
            Stock stock = Stock.newStock(market.toLowerCase(), symbol);
            stock.setName(symbolName);
            // Inside an open trade screen, the existing activity is pointed at the stock instead
            // of stacking a new one.
            if (context instanceof TradeOrderActivity) {
                ((TradeOrderActivity) context).updateTradeStock(stock, 0, null);
            }else{
                TradeOrderActivity.Companion.startTrade(context, stock);
            }
            return null;
        };
    }

    private Function0 buildQuoteAction(Activity context) {
        return () -> {
            StockDetailActivity.startActivity(context, market.toLowerCase(), symbol);
            return null;
        };
    }

    private Function0 buildDetailAction(Activity context) {
        return () -> {
            OrderDetailActivity.start(context, market, orderId);
            return null;
        };
    }

    private Function0 buildFailureReasonAction(Activity context) {
        // With no failure reason there is nothing to show, so no handler is built.
        if (!showFailureReason()) {
            return null;
        }
        return () -> {
            Tip.showFullDialog(context, ResourceUtils.getString(R.string.fail_reason), failReason, ResourceUtils.getString(R.string.i_know), null, "", null, 0, false, 17);
            return null;
        };
    }

    private Function4<OrderItem, String, Function0<Unit>, Function1<Object, Unit>, Unit> buildQuickOrderAction(FragmentActivity context) {
        // The UI passes the row, the chosen price text, a cancel callback and a completion
        // callback; the completion callback receives true on success and false otherwise.
        return (item, price, onCancel, callback) -> {
            OrderItem orderItem = (OrderItem) item;
            String priceValue = (String) price;
            Function0 cancel = (Function0) onCancel;
            Function1 finishCallback = (Function1) callback;

            String sideName = orderItem.getEntrustSide();
            // When the double-check setting is on, the modify is sent only after the user confirms
            // the dialog; cancel goes to the dialog's dismiss path.
            if (OrderDialogs.isQuickOrderDoubleCheck()) {
                Tip.showQuickOrderDialog(context, priceValue, sideName, () -> {
                    quickOrder(context, orderItem, priceValue, finishCallback);
                    return null;
                }, cancel);
            } else {
                quickOrder(context, orderItem, priceValue, finishCallback);
            }
            return null;
        };
    }

    private void quickOrder(FragmentActivity context, OrderItem orderItem, String priceValue, Function1 finishCallback) {
        ModifyOrderRequest request = new ModifyOrderRequest();
        request.setOrderId(orderItem.getOrderId());
        // Every character other than digits and dots is stripped before parsing, so "1,234.50"
        // becomes 1234.5. A minus sign is dropped too, and text left empty makes parseDouble throw
        // NumberFormatException.
        request.setEntrustPrice(Double.parseDouble(priceValue.replaceAll("[^0-9.]", "")));
        // The quantity comes back from the row's formatted text, so it gets the same stripping
        // before parsing.
        request.setEntrustQty(Double.parseDouble(orderItem.getEntrustQty().replaceAll("[^0-9.]", "")));
        // Each call, including a retry after authentication, tags its request with a fresh
        // snowflake id.
        long tag = SingleManager.getSnowflakeIdTools().nextId();
        String market = orderItem.getMarket();
        // WithLoading wraps the request with the activity, and the outcome is reported through
        // onNext only.
        TradeLoader.get().modifyOrder(tag, market, request).compose(new WithLoading<BaseResponse<Object>>(context)).subscribe(new ResponseObserver<BaseResponse<Object>>() {

            @Override
            public void onNext(BaseResponse<Object> baseResponse) {
                super.onNext(baseResponse);
                if (baseResponse.isSuccess()) {
                    Tip.showShortMessage(ResourceUtils.getString(R.string.commit_success));
                    finishCallback.invoke(true);
                } else if (baseResponse.getCode() == 100058) {
                    UserUtil.startBiometricOrTradePwd(context, new UserUtil.TradePwdCallback() {
                        @Override
                        public void onSuccess() {
                            quickOrder(context, orderItem, priceValue, finishCallback);
                        }

                        @Override
                        public void onFailed(int code, String msg) {
                            finishCallback.invoke(false);
                        }

                        @Override
                        public boolean shouldShowErrorTip() {
                            return UserCallbackUtils.canProceed(this);
                        }

                        @Override
                        public boolean isBioUnlockVisible() {
                            return UserCallbackUtils.isLoginRequired(this);
                        }

                        @Override
                        public void onBioUnlock(YXDialog dialog) {
                            UserCallbackUtils.onDialogShow(this, dialog);
                        }

                        @Override
                        public boolean isForgetPasswordVisible() {
                            return UserCallbackUtils.canRetry(this);
                        }

                        @Override
                        public void onSuccessResponse(BaseResponse response) {
                            UserCallbackUtils.onResponse(this, response);
                        }
                    });
                } else {
                    // Any other failure shows the server's message and reports false.
                    Tip.showShortMessage(baseResponse.getMsg());
                    finishCallback.invoke(false);
                }
            }

        });
    }

    /**
     * The result is the market-price label for "MKT". It is "--" for "AM", for a null price, or
     * for entrustProp "d". Otherwise it is the price formatted by formatPlainInteger.
     */
    private String getEntrustPrice() {
        if ("MKT".equals(entrustProp)) {
            return ResourceUtils.getString(R.string.market_price);
        }
        if ("AM".equals(entrustProp)) {
            return "--";
        }
        return (entrustPrice != null && !TextUtils.equals(entrustProp, "d")) ? NumberFormatter.formatPlainInteger(entrustPrice) : "--";
    }

    /**
     * 构建撤销委托订单的操作。
     *
     * @param activity 活动上下文。
     * @param onStop 撤单请求使用的回调。
     * @param onDismiss 确认撤单后调用的回调。
     * @return 返回一个Function0，用于执行撤单操作；不支持撤单时返回null。
     */
    public Function0 buildCancelAction(Activity activity, Function0 onStop, Function0 onDismiss) {
        // When cancel is unsupported, this returns null so the row offers no cancel.
        if (!isSupportCancel()) {
            return null;
        }
        return () -> {
            // The id is made once per tap, before the dialog, and is reused when the user
            // confirms.
            final long id = SingleManager.getSnowflakeIdTools().nextId();
            Tip.showConfirmDialog(activity, "", ResourceUtils.getString(R.string.tip_sure_revoke_order),
                    ResourceUtils.getString(R.string.confirm_revoke),
                    () -> {
                        // onDismiss runs straight after cancelOrder2 returns, not after any server
                        // reply, and is skipped when null.
                        OrderCanceller.cancelOrder2(activity, id, market, orderId, onStop);
                        if (onDismiss != null) {
                            onDismiss.invoke();
                        }
                    }, ResourceUtils.getString(R.string.cancel), null, false);
            return null;
        };
    }

    /**
     * Builds a cancel handler that takes a checkbox state. False cancels only this order. True
     * cancels every cancellable order in the given list that belongs to this order's market. It
     * returns null when this order cannot be cancelled.
     */
    public Function1<Boolean, Unit> buildCancelMarketAction(
            Activity activity, List<TodayOrderListBean> list, Function0 onStop, Function0 onDismiss) {
        if (!isSupportCancel()) {
            return null;
        }
        // checked 为 true 时撤销同市场下全部可撤订单，否则只撤当前订单
        return (checked) -> {

            long id = SingleManager.getSnowflakeIdTools().nextId();
            boolean checkState = (boolean) checked;

            if (!checkState) {
                // With the cancel double-check turned off, the order is cancelled at once with no
                // dialog.
                if (!OrderDialogs.isCancelDoubleCheck()) {
                    OrderCanceller.cancelOrder2(activity, id, market, orderId, onStop);
                    if (onDismiss != null) {
                        onDismiss.invoke();
                    }
                    return null;
                }
                Tip.showCancelOrderDialog(activity, (Function<Boolean, Unit>) (checked2) -> {
                    // Ticking the dialog's box turns off the double-check for later cancels.
                    OrderDialogs.setCancelDoubleCheck(!checked2);
                    OrderCanceller.cancelOrder2(activity, id, market, orderId, onStop);
                    if (onDismiss != null) {
                        onDismiss.invoke();
                    }
                    return null;
                });
            } else {
                Tip.showCancelAllOrderDialog(activity, () -> {

                    List<String> aorderId = new ArrayList<>();
                    if (list != null && !list.isEmpty()) {
                        for (TodayOrderListBean todayOrderListBean : list) {
                            if (todayOrderListBean.cancelFlag == 1) {
                                // "sh" and "sz" form one group matched without regard to case, so
                                // an "SH" order also collects "sz" orders. Other markets need an
                                // exact, case-sensitive match. Only entries with cancelFlag 1 are
                                // added, this order included.
                                if ("sh".equalsIgnoreCase(market) || "sz".equalsIgnoreCase(market)) {
                                    if ("sh".equalsIgnoreCase(todayOrderListBean.market) || "sz".equalsIgnoreCase(todayOrderListBean.market)) {
                                        aorderId.add(todayOrderListBean.orderId);
                                    }
                                } else {
                                    if (todayOrderListBean.market.equals(market)) {
                                        aorderId.add(todayOrderListBean.orderId);
                                    }
                                }
                            }
                        }
                    }

                    // When nothing matches, or the list is null or empty, an empty id list is
                    // passed on.
                    OrderCanceller.cancelOrders(activity, id, aorderId, onStop);
                    if (onDismiss != null) {
                        onDismiss.invoke();
                    }
                    return null;
                });
            }
            return null;
        };
    }

    /**
     * 构建修改订单的操作。
     *
     * @param context 上下文环境，用于启动订单配置活动。
     * @param enable  是否启用修改订单的操作。
     * @param dismiss 未使用。
     * @return 返回一个Function0实例，用于执行修改订单的操作。如果<code>enable</code>为false，则返回null。
     */
    public Function0<Unit> buildModifyAction(Activity context, boolean enable, Function0 dismiss) {
        // With enable false, no modify handler is built and null is returned.
        if (!enable) {
            return null;
        }
        return () -> {
            OrderConfig orderConfig = new OrderConfig();
            orderConfig.setOrderType(entrustProp);

            try {
                orderConfig.setPrice(new BigDecimal(entrustQty.doubleValue()).doubleValue());
            }catch (Exception exception) {
                exception.printStackTrace();
            }


            orderConfig.setExpireType(orderValidity);
            orderConfig.setExpireDate(orderExpiryDate);
            // The market code is lowercased here, as it is for the quote and trade entries.
            orderConfig.setMarket(market.toLowerCase());
            orderConfig.setCode(symbol);
            // NormalOrderConfig carries the original order's id, side, price, trade period and
            // short flag, so the trade screen opens in modify mode for this order.
            OrderConfig.NormalOrderConfig normalOrder = new OrderConfig.NormalOrderConfig();
            normalOrder.setOrderId(orderId);
            normalOrder.setEntrustSide(entrustSide);
            normalOrder.setEntrustPrice(entrustPrice);
            normalOrder.setTradePeriod(tradePeriod);
            normalOrder.setShortSell(shortSell);
            orderConfig.setNormalOrder(normalOrder);
            TradeOrderActivity.Companion.startModifyOrder(context, orderConfig);
            return null;
        };
    }
}
