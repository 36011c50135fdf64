/*
 * Models a page of trade orders and turns each ListBean into a display row plus click actions.
 * buildOrderItem builds one OrderItem with formatted price and quantity text, dimmed colors for
 * finished orders, and lambdas for quote, trade, detail and quick modify. The quick modify action
 * may confirm in a dialog, then quickOrder sends a modify request whose response
 * ModifyOrderSubscriber handles. A trade password demand comes back through submitQuickOrder,
 * which sends the same request again.
 */
package com.fentalor.stock.module.trade.api.response;

import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.Keep;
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
import com.fentalor.stock.utils.tip.Tip;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.rx.WithLoading;
import com.yx.basic.utils.Check;
import com.yx.basic.utils.DateUtil;
import com.yx.quote.domainmodel.model.Stock;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import order.OrderConfig;
import order.item.OrderItem;

@Keep
public class TradeOrderResponse {
    public List<ListBean> list;
    public String nowDate;
    public int pageNum;
    public int pageSize;
    public int pages;
    public int total;

    @Keep
    public static class ListBean {
        public Double businessAvgPrice;
        public double businessBalance;
        public Double businessQty;
        public int cancelFlag;
        public String createTime;
        public String currency;
        public Double entrustPrice;
        public String entrustProp;
        public Double entrustQty;
        public String entrustSide;
        public String finalStateFlag;
        public String market;
        public int modifyFlag;
        public String orderExpiryDate;
        public String orderId;
        public String orderValidity;
        public String shortSell;
        public int status;
        public String statusName;
        public String symbol;
        public String symbolName;
        public String tradePeriod;

        /**
         * Not filled from order data here; it stays false until setTitleBar changes it.
         */
        private boolean isTitleBar = false;

        /**
         * The argument of the returned function is ignored. If cancel double-check is off, the
         * order is cancelled at once. Otherwise a confirmation dialog cancels it on confirm.
         */
        public Function1 buildCancelMarketAction(Activity activity, Function0 cancelAction) {

            return eventOrElevate -> {
                // The sequence id is drawn once per invocation, before any dialog, so the direct
                // and confirmed paths send the same id.
                long l = SingleManager.getSnowflakeIdTools().nextId();
                if (!OrderDialogs
                        .isCancelDoubleCheck()) {
                    OrderCanceller.cancelOrder2(activity, l, market,
                            orderId, cancelAction);
                } else {
                    Tip.showCancelOrderDialog(activity,
                            dontShowAgain -> {
                                        // Ticking "don't show again" (true) stores false, so later
                                        // cancels skip the dialog.
                                        OrderDialogs
                                                .setCancelDoubleCheck(!(Boolean) dontShowAgain);
                                OrderCanceller.cancelOrder2(activity, l, market,
                                        orderId, cancelAction);
                                return null;
                            });
                }
                return null;
            };

        }

        /**
         * Returns null when modifying is not supported, so callers get no modify action at all.
         */
        public Function0 buildModifyAction(Activity activity, boolean supportModify) {
            if (!supportModify) {
                return null;
            }
            return () -> {
                OrderConfig orderConfig = new OrderConfig();
                orderConfig.setOrderType(entrustProp);
                try {
                    orderConfig.setPrice(entrustQty);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                orderConfig.setExpireType(orderValidity);
                orderConfig.setExpireDate(orderExpiryDate);
                // Market is lower-cased only when the action runs, so a null market throws then
                // rather than when the action is built.
                orderConfig.setMarket(market.toLowerCase());
                orderConfig.setCode(symbol);

                // Order-specific identity and side go into a nested NormalOrderConfig attached to
                // the config.
                OrderConfig.NormalOrderConfig normalOrderConfig = new OrderConfig.NormalOrderConfig();
                normalOrderConfig.setOrderId(orderId);
                normalOrderConfig.setEntrustSide(entrustSide);
                normalOrderConfig.setEntrustPrice(entrustPrice);
                normalOrderConfig.setTradePeriod(tradePeriod);
                normalOrderConfig.setShortSell(shortSell);
                orderConfig.setNormalOrder(normalOrderConfig);

                TradeOrderActivity.Companion.startModifyOrder(activity,
                        orderConfig);
                return null;
            };
        }

        /**
         * Always returns a list with exactly one item. The label is buy whenever the side is "B".
         * Otherwise it is short_sell if shortSell is "Y" in any case, else sale; for example, side
         * "S" with shortSell "y" gives short_sell.
         */
        public List<OrderItem> buildOrderItem(Activity activity, boolean isCancel) {
            List<OrderItem> list = new ArrayList<>();
            String action = "Y".equalsIgnoreCase(shortSell) ? (Objects.equals(entrustSide, "B")
                    ? ResourceUtils.getString(R.string.buy) : ResourceUtils.getString(R.string.short_sell))
                    : (Objects.equals(entrustSide, "B")
                    ? ResourceUtils.getString(R.string.buy) : ResourceUtils.getString(R.string.sale));
            // isCancel blanks the average price and filled quantity. A null entrustQty shows "--"
            // and a null businessQty shows "0". Active orders use the default text color, finished
            // ones the secondary color. The quick order action is attached only when modifyFlag is
            // 1 and the activity is a FragmentActivity, which quickOrder requires.
            list.add(new OrderItem(
                    orderId,
                    true,
                    isActive(),
                    Check.isNotEmpty(symbolName) ? symbolName : "--",
                    market,
                    symbol,
                    getEntrustPrice(),
                    isCancel ? "" : NumberFormatter.formatPlainInteger(businessAvgPrice),
                    entrustQty == null ? "--" : NumberFormatter.formatInteger(entrustQty),
                    isCancel ? "" : businessQty == null ? "0" : NumberFormatter.formatInteger(businessQty),
                    statusName,
                    entrustSide,
                    action,
                    isActive() ? R.color.textColorDefault : R.color.textColorSecond,
                    R.color.textColorSecond,
                    isActive() ? R.color.textColorDefault : R.color.textColorSecond,
                    R.color.textColorSecond,
                    isActive() ? R.color.textColorDefault : R.color.textColorSecond,
                    R.color.textColorSecond,
                    isActive() ? R.color.textColorDefault : R.color.textColorSecond,
                    Objects.equals(entrustSide, "B") ? R.color.buy : R.color.sell,
                    null,
                    null,
                    tradePeriod,
                    "Y".equalsIgnoreCase(shortSell),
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
                    null,
                    null,
                    (activity instanceof FragmentActivity && modifyFlag == 1) ? buildQuickOrderAction((FragmentActivity) activity) : null

            ));
            return list;
        }


        private Function0 buildDetailAction(Activity activity) {
            return () -> {
                OrderDetailActivity.start(activity, market, orderId);
                return null;
            };
        }

        private Function4 buildQuickOrderAction(FragmentActivity activity) {
            // The action's arguments arrive untyped: item, price text, cancel action, result callback
            return (item, priceValue, cancelValue, callbackValue) -> {
                OrderItem orderItem = (OrderItem) item;
                String price = (String) priceValue;
                Function0 cancel = (Function0) cancelValue;
                Function1 callback = (Function1) callbackValue;

                // The side shown in the dialog is read from the clicked item, not from this bean.
                String action = orderItem.getEntrustSide();
                // With double-check on, the order is sent only from the dialog's confirm lambda,
                // and cancel is handed to the dialog. Otherwise it is sent immediately.
                if (OrderDialogs.isQuickOrderDoubleCheck()) {
                    Tip.showQuickOrderDialog(
                            activity,
                            price,
                            action,
                            () -> {
                                quickOrder(activity, orderItem, price, callback);
                                return null;
                            }, cancel);

                } else {
                    quickOrder(activity, orderItem, price, callback);
                }

                return null;
            };
        }

        // Lets the trade password callback submit the order again
        static void submitQuickOrder(ListBean bean, FragmentActivity activity, OrderItem orderItem, String price, Function1 callback) {
            bean.quickOrder(activity, orderItem, price, callback);
        }

        /**
         * Price and quantity are stripped of every character except digits and dots before
         * parsing, so "1,200" becomes 1200. Text with no digits, such as "--", becomes empty and
         * parseDouble throws NumberFormatException.
         */
        private void quickOrder(FragmentActivity activity, OrderItem orderItem, String price, Function1 callback) {
            ModifyOrderRequest request = new ModifyOrderRequest();
            request.setOrderId(orderItem.getOrderId());
            request.setEntrustPrice(Double.parseDouble(price.replaceAll("[^0-9.]", "")));
            request.setEntrustQty(Double.parseDouble(orderItem.getEntrustQty().replaceAll("[^0-9.]", "")));
            // A new sequence id is drawn for every submission, including each resubmission after
            // verification.
            long seq = SingleManager.getSnowflakeIdTools().nextId();
            String market = orderItem.getMarket();
            TradeLoader.get().modifyOrder(seq, market, request)
                    .compose(new WithLoading<>(activity))
                    .subscribe(new ModifyOrderSubscriber(this, callback, activity, orderItem, price));
        }


        private Function0 buildQuoteAction(Activity activity) {
            return () -> {
                StockDetailActivity.startActivity(activity, market.toLowerCase(), symbol);
                return null;
            };
        }

        private Function0 buildTradeAction(Activity activity) {
            // Orders in the "usoption" market, in any case, get no trade action.
            if ("usoption".equalsIgnoreCase(market)) {
                return null;
            }
            return () -> {
                Stock stock = Stock.newStock(market.toLowerCase(), symbol);
                stock.setName(symbolName);
                // Inside a TradeOrderActivity the stock is swapped in place instead of starting
                // another activity.
                if (activity instanceof TradeOrderActivity) {
                    ((TradeOrderActivity) activity).updateTradeStock(stock, 0, null);
                } else {
                    TradeOrderActivity.Companion.startTrade(activity, stock);
                }
                return null;
            };
        }

        /**
         * "MKT" orders show the market price label. Otherwise the formatted price is shown, unless
         * entrustPrice is null or entrustProp is "d", both of which give "--".
         */
        private String getEntrustPrice() {
            String entrustPriceStr = "--";
            if ("MKT".equals(entrustProp)) {//是否市价单
                entrustPriceStr = ResourceUtils.getString(R.string.market_price);
            } else {
                if (entrustPrice != null && !TextUtils.equals(entrustProp, "d")) {
                    entrustPriceStr = NumberFormatter.formatPlainInteger(entrustPrice);
                }
            }
            return entrustPriceStr;
        }

        public String getCreateDate() {
            // Converts from "yyyy-MM-dd HH:mm:ss" to "yyyyMMdd". Null or empty input is returned
            // unchanged.
            return Check.isNotEmpty(createTime) ? DateUtil.changeDateFormat(createTime, "yyyy-MM-dd HH:mm:ss", "yyyyMMdd") : createTime;
        }

        public boolean isActive() {
            // Only a flag of exactly "0" counts as active; null or any other value counts as
            // finished.
            return TextUtils.equals(finalStateFlag, "0");
        }

        public boolean isTitleBar() {
            return isTitleBar;
        }

        public void setTitleBar(boolean titleBar) {
            isTitleBar = titleBar;
        }

    }
}
