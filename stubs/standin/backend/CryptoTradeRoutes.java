// Stand-in for the brokerage backend's crypto order endpoints (a server that can't be had): a new
// crypto order of the session's fund account, checked against its cash in the pair's quote currency
// or the coins it holds (fractions of a coin), and its fill against the pair's latest price (a buy
// at or above it, a sell at or below it, a market order at once), which moves the cash and the
// coins held (the data file's cryptoHoldings); its cancel, modify and modify range, today's crypto
// orders and the tradable quantities. The orders are kept in BackendServer's lists beside the stock
// orders (OrderDetailRoutes answers their detail); everything is computed from that state.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Function;

import standin.StandInData;

class CryptoTradeRoutes {

    private final StandInData mData;
    /** The session's account by its token, as its current fund account holds it (BackendServer.current). */
    private final Function<String, StandInData.Account> mSessions;
    /** Today's orders of each fund account (BackendServer's list, its lock). */
    private final Map<String, List<JsonObject>> mOrders;
    /** BackendServer's order numbers, so a crypto order's number is not a stock order's. */
    private final AtomicLong mNextOrder;

    CryptoTradeRoutes(StandInData data, Function<String, StandInData.Account> sessions, Map<String, List<JsonObject>> orders, AtomicLong nextOrder) {
        mData = data;
        mSessions = sessions;
        mOrders = orders;
        mNextOrder = nextOrder;
    }

    /** The envelope for the crypto order paths this part answers, or null. */
    JsonObject route(String path, String token, JsonObject body) {
        if (!path.startsWith("/intel-trade/api/crypto/crypto-order-") || path.endsWith("-detail/v1")) {
            return null;
        }
        StandInData.Account account = mSessions.apply(token);
        if (account == null || account.fundAccount == null) {
            return BackendServer.envelope(BackendServer.CODE_TOKEN_ILLEGAL, "token illegal", null);
        }
        synchronized (mOrders) {
            switch (path) {
                case "/intel-trade/api/crypto/crypto-order-create/v1":
                    return create(account, body);
                case "/intel-trade/api/crypto/crypto-order-cancel/v1": {
                    JsonObject order = find(account, BackendServer.string(body, "orderId"));
                    if (order == null || !"0".equals(BackendServer.string(order, "finalStateFlag"))) {
                        return BackendServer.envelope(BackendServer.CODE_FAILED, "no open order " + BackendServer.string(body, "orderId"), null);
                    }
                    TradeRoutes.close(order, "Cancelled");
                    mData.assetChanged.accept(account);
                    return BackendServer.success(null);
                }
                case "/intel-trade/api/crypto/crypto-order-replace/v1":
                    return modify(account, body);
                case "/intel-trade/api/crypto/crypto-order-replace-max/v1": {
                    JsonObject order = find(account, BackendServer.string(body, "orderId"));
                    if (order == null) {
                        return BackendServer.envelope(BackendServer.CODE_FAILED, "no order " + BackendServer.string(body, "orderId"), null);
                    }
                    // from the smallest step of a coin up to ten times the quantity entrusted
                    JsonObject data = new JsonObject();
                    data.addProperty("entrustQty", order.get("entrustQty").getAsDouble());
                    data.addProperty("businessQty", order.get("businessQty").getAsDouble());
                    data.addProperty("modifiedLowerQty", 0.0001);
                    data.addProperty("modifiedUpperQty", order.get("entrustQty").getAsDouble() * 10);
                    return BackendServer.success(data);
                }
                case "/intel-trade/api/crypto/crypto-order-today-list/v1": {
                    String market = BackendServer.string(body, "market");
                    JsonArray list = new JsonArray();
                    for (JsonObject order : mOrders.getOrDefault(account.fundAccount, List.of())) {
                        if (market == null || market.equalsIgnoreCase(BackendServer.string(order, "market"))) {
                            list.add(order);
                        }
                    }
                    return BackendServer.success(list);
                }
                case "/intel-trade/api/crypto/crypto-order-max-qty/v1":
                    return maxQuantity(account, body);
                default:
                    return null;
            }
        }
    }

    /** A new crypto order: checked, filled when it meets the latest price, else kept open; its number. */
    private JsonObject create(StandInData.Account account, JsonObject body) {
        StandInData.Instrument instrument = pair(BackendServer.string(body, "market"), BackendServer.string(body, "symbol"));
        if (instrument == null) {
            return BackendServer.envelope(BackendServer.CODE_FAILED, "no such pair", null);
        }
        Double quantity = TradeRoutes.number(body, "entrustQty");
        Double price = body.has("entrustPrice") ? TradeRoutes.number(body, "entrustPrice") : Double.valueOf(0.0);
        if (quantity == null || price == null) {
            return BackendServer.envelope(BackendServer.CODE_FAILED, (quantity == null ? "the quantity" : "the price") + " must be a number", null);
        }
        JsonObject order = new JsonObject();
        order.addProperty("orderId", String.valueOf(mNextOrder.getAndIncrement()));
        order.addProperty("symbol", instrument.symbol);
        order.addProperty("symbolName", instrument.name);
        order.addProperty("market", BackendServer.string(body, "market"));
        order.addProperty("currency", currencyOf(instrument));
        order.addProperty("entrustSide", BackendServer.string(body, "entrustSide"));
        order.addProperty("entrustPrice", price);
        order.addProperty("entrustQty", quantity);
        order.addProperty("businessQty", 0.0);
        order.addProperty("entrustProp", BackendServer.string(body, "entrustProp"));
        order.addProperty("orderValidity", body.has("orderValidity") ? BackendServer.string(body, "orderValidity") : "DAY");
        order.addProperty("orderExpiryDate", body.has("orderExpiryDate") ? BackendServer.string(body, "orderExpiryDate") : "");
        order.addProperty("tradePeriod", body.has("tradePeriod") ? BackendServer.string(body, "tradePeriod") : "N");
        // no short sale of a coin; the quantity's unit is the pair's coin (BTCUSD: BTC)
        order.addProperty("shortSell", "");
        order.addProperty("cryptoSymBol", instrument.symbol.substring(0, instrument.symbol.length() - 3));
        order.addProperty("statusName", "Pending");
        order.addProperty("finalStateFlag", "0");
        order.addProperty("cancelFlag", 1);
        order.addProperty("modifyFlag", 1);
        order.addProperty("createTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
        String refused = check(account, order, null);
        if (refused != null) {
            return BackendServer.envelope(BackendServer.CODE_FAILED, refused, null);
        }
        fillIfMarketable(account, order);
        mOrders.computeIfAbsent(account.fundAccount, a -> new java.util.ArrayList<>()).add(order);
        JsonObject data = new JsonObject();
        data.addProperty("orderId", BackendServer.string(order, "orderId"));
        return BackendServer.success(data);
    }

    /** A new price and quantity for an open order, checked as a new one; it fills when it now meets the price. */
    private JsonObject modify(StandInData.Account account, JsonObject body) {
        JsonObject order = find(account, BackendServer.string(body, "orderId"));
        if (order == null || !"0".equals(BackendServer.string(order, "finalStateFlag"))) {
            return BackendServer.envelope(BackendServer.CODE_FAILED, "no open order " + BackendServer.string(body, "orderId"), null);
        }
        Double price = TradeRoutes.number(body, "entrustPrice");
        Double quantity = TradeRoutes.number(body, "entrustQty");
        if (price == null || quantity == null) {
            return BackendServer.envelope(BackendServer.CODE_FAILED, (quantity == null ? "the quantity" : "the price") + " must be a number", null);
        }
        JsonObject changed = order.deepCopy();
        changed.addProperty("entrustPrice", price);
        changed.addProperty("entrustQty", quantity);
        String refused = check(account, changed, order);
        if (refused != null) {
            return BackendServer.envelope(BackendServer.CODE_FAILED, refused, null);
        }
        order.addProperty("entrustPrice", price);
        order.addProperty("entrustQty", quantity);
        // told once the exchange confirms the change, as for a stock order
        java.util.concurrent.CompletableFuture.delayedExecutor(2, java.util.concurrent.TimeUnit.SECONDS).execute(() -> mData.assetChanged.accept(account));
        fillIfMarketable(account, order);
        JsonObject data = new JsonObject();
        data.addProperty("orderId", BackendServer.string(order, "orderId"));
        return BackendServer.success(data);
    }

    /** What the cash buys at the price (or the latest one), in steps of 0.0001 of a coin, and the coins free to sell. */
    private JsonObject maxQuantity(StandInData.Account account, JsonObject body) {
        StandInData.Instrument instrument = pair(BackendServer.string(body, "market"), BackendServer.string(body, "symbol"));
        if (instrument == null) {
            return BackendServer.envelope(BackendServer.CODE_FAILED, "no such pair", null);
        }
        double price = body.has("entrustPrice") && body.get("entrustPrice").getAsDouble() > 0
                ? body.get("entrustPrice").getAsDouble() : latest(instrument);
        BigDecimal cash = account.cash.getOrDefault(currencyOf(instrument), BigDecimal.ZERO);
        JsonObject data = new JsonObject();
        data.addProperty("maxBuyQty", cash.divide(BigDecimal.valueOf(price), 4, RoundingMode.DOWN).doubleValue());
        data.addProperty("maxSellQty", sellable(account, instrument, null).doubleValue());
        data.addProperty("holdQty", held(account, instrument).doubleValue());
        data.addProperty("purchasePower", cash.doubleValue());
        return BackendServer.success(data);
    }

    /** Why the order can't be taken, or null; "replaced" is the open order it replaces (its coins are free again). */
    private String check(StandInData.Account account, JsonObject order, JsonObject replaced) {
        StandInData.Instrument instrument = pair(BackendServer.string(order, "market"), BackendServer.string(order, "symbol"));
        BigDecimal qty = BigDecimal.valueOf(order.get("entrustQty").getAsDouble());
        if (qty.signum() <= 0) {
            return "the quantity must be above 0";
        }
        boolean market = "MKT".equals(BackendServer.string(order, "entrustProp"));
        double price = order.get("entrustPrice").getAsDouble();
        if (!market && price <= 0) {
            return "the price must be above 0";
        }
        if ("S".equals(BackendServer.string(order, "entrustSide"))) {
            return qty.compareTo(sellable(account, instrument, replaced)) > 0 ? "not enough coins to sell" : null;
        }
        BigDecimal cost = BigDecimal.valueOf(market ? latest(instrument) : price).multiply(qty);
        return account.cash.getOrDefault(currencyOf(instrument), BigDecimal.ZERO).compareTo(cost) < 0 ? "not enough cash" : null;
    }

    private void fillIfMarketable(StandInData.Account account, JsonObject order) {
        StandInData.Instrument instrument = pair(BackendServer.string(order, "market"), BackendServer.string(order, "symbol"));
        double latest = latest(instrument);
        boolean buy = "B".equals(BackendServer.string(order, "entrustSide"));
        double price = order.get("entrustPrice").getAsDouble();
        if (!"MKT".equals(BackendServer.string(order, "entrustProp")) && (buy ? price < latest : price > latest)) {
            return;
        }
        BigDecimal qty = BigDecimal.valueOf(order.get("entrustQty").getAsDouble());
        BigDecimal amount = BigDecimal.valueOf(latest).multiply(qty).setScale(2, RoundingMode.HALF_UP);
        String currency = currencyOf(instrument);
        account.cash.put(currency, account.cash.getOrDefault(currency, BigDecimal.ZERO).add(buy ? amount.negate() : amount));
        StandInData.CryptoHolding holding = holding(account, instrument);
        if (holding == null) {
            holding = new StandInData.CryptoHolding();
            holding.market = instrument.market;
            holding.symbol = instrument.symbol;
            holding.quantity = BigDecimal.ZERO;
            account.cryptoHoldings.add(holding);
        }
        if (buy) {
            // the cost is the average price paid
            holding.costPrice = (holding.costPrice * holding.quantity.doubleValue() + latest * qty.doubleValue()) / holding.quantity.add(qty).doubleValue();
            holding.quantity = holding.quantity.add(qty);
        } else {
            holding.quantity = holding.quantity.subtract(qty);
        }
        if (holding.quantity.signum() == 0) {
            account.cryptoHoldings.remove(holding);
        }
        order.addProperty("businessQty", qty.doubleValue());
        order.addProperty("businessAvgPrice", latest);
        order.addProperty("businessBalance", amount.doubleValue());
        TradeRoutes.close(order, "Filled");
        mData.assetChanged.accept(account);
    }

    /** The coins held less those in open sell orders (but the replaced one). */
    private BigDecimal sellable(StandInData.Account account, StandInData.Instrument instrument, JsonObject replaced) {
        BigDecimal free = held(account, instrument);
        for (JsonObject order : mOrders.getOrDefault(account.fundAccount, List.of())) {
            if (order != replaced && "0".equals(BackendServer.string(order, "finalStateFlag")) && "S".equals(BackendServer.string(order, "entrustSide"))
                    && instrument.symbol.equals(BackendServer.string(order, "symbol"))) {
                free = free.subtract(BigDecimal.valueOf(order.get("entrustQty").getAsDouble()));
            }
        }
        return free;
    }

    private static BigDecimal held(StandInData.Account account, StandInData.Instrument instrument) {
        StandInData.CryptoHolding holding = holding(account, instrument);
        return holding == null ? BigDecimal.ZERO : holding.quantity;
    }

    private static StandInData.CryptoHolding holding(StandInData.Account account, StandInData.Instrument instrument) {
        for (StandInData.CryptoHolding holding : account.cryptoHoldings) {
            if (holding.market.equalsIgnoreCase(instrument.market) && holding.symbol.equals(instrument.symbol)) {
                return holding;
            }
        }
        return null;
    }

    private JsonObject find(StandInData.Account account, String orderId) {
        for (JsonObject order : mOrders.getOrDefault(account.fundAccount, List.of())) {
            if (BackendServer.string(order, "orderId").equals(orderId)) {
                return order;
            }
        }
        return null;
    }

    /** The pair of the server's market code ("OSL" for the instrument table's "cryptoosl") and symbol, or null. */
    private StandInData.Instrument pair(String market, String symbol) {
        return market == null ? null : mData.find("crypto" + market.toLowerCase(), symbol);
    }

    /** The pair's quote currency: its symbol's last three letters (BTCUSD: USD). */
    private static String currencyOf(StandInData.Instrument instrument) {
        return instrument.symbol.substring(instrument.symbol.length() - 3);
    }

    private static double latest(StandInData.Instrument instrument) {
        synchronized (instrument) {
            return instrument.latestPrice / Math.pow(10, instrument.priceBase);
        }
    }
}
