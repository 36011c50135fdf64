// Stand-in for the brokerage backend's order matching and the order endpoints beside the ones in
// BackendServer (a server that can't be had): the lot and price checks of a new or modified order,
// its fill against the instrument's latest price (a buy at or above it, a sell at or below it, a
// market order at once), which moves the fund account's cash and position (a short sale on a US
// short account, against its margin, into a short position), the tradable
// quantities, the modify range, modify and batch cancel; the condition orders (create, the
// list and the ones in effect, modify, cancel), kept open until cancelled; and the smart orders
// (create, list by market and status, modify, cancel); and the days a GTD order may run (the
// data file's systemInfo GTD). Everything is kept in BackendServer's
// state (its order lists and the data file's accounts) and computed from it.
package standin.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import standin.StandInData;

class TradeRoutes {

    private final StandInData mData;
    /** The session's account by its token, as its current fund account holds it (BackendServer.current). */
    private final java.util.function.Function<String, StandInData.Account> mSessions;
    /** Today's orders of each fund account (BackendServer's list, its lock). */
    private final Map<String, List<JsonObject>> mOrders;

    /** The condition orders of each fund account, in the order they came. */
    private final Map<String, List<JsonObject>> mConditionOrders = new java.util.HashMap<>();
    /** The smart orders of each fund account, in the order they came. */
    private final Map<String, List<JsonObject>> mSmartOrders = new java.util.HashMap<>();
    private final java.util.concurrent.atomic.AtomicLong mNextConditionOrder = new java.util.concurrent.atomic.AtomicLong(5001);

    TradeRoutes(StandInData data, java.util.function.Function<String, StandInData.Account> sessions, Map<String, List<JsonObject>> orders) {
        mData = data;
        mSessions = sessions;
        mOrders = orders;
    }

    /** The envelope for the paths this part answers, or null. */
    JsonObject route(String path, String token, JsonObject body) {
        StandInData.Account account = mSessions.apply(token);
        switch (path) {
            case "/intel-trade/api/order/stock-order-queryGtdDate/v1":
                return envelope(0, "", mData.systemInfo.get("GTD"));
            case "/intel-trade/api/order/stock-order-max-qty/v1":
                return account == null ? illegal() : maxQuantity(account, body);
            case "/intel-trade/api/order/stock-order-replace-max/v1":
                return account == null ? illegal() : modifyRange(account, string(body, "orderId"));
            case "/intel-trade/api/order/stock-order-replace/v1":
                return account == null ? illegal() : modify(account, body);
            case "/intel-trade/api/order/stock-order-batchCancel/v1": {
                if (account == null) {
                    return illegal();
                }
                int cancelled = 0;
                for (JsonElement id : body.getAsJsonArray("orderIds")) {
                    cancelled += cancel(account, id.getAsString()) ? 1 : 0;
                }
                JsonObject data = new JsonObject();
                data.addProperty("count", cancelled);
                return envelope(0, "", data);
            }
            case "/intel-trade/api/order/smart-order-create/v1":
                return account == null ? illegal() : createCondition(account, body);
            case "/intel-trade/api/order/smart-order-list/v1":
            case "/intel-trade/api/order/in-effect-smart-order-list/v1":
                return account == null ? illegal() : conditionOrders(account, body, path.contains("in-effect"));
            case "/intel-trade/api/order/smart-order-replace/v1":
            case "/intel-trade/api/order/smart-order-cancel/v1": {
                if (account == null) {
                    return illegal();
                }
                synchronized (mOrders) {
                    for (JsonObject order : mConditionOrders.getOrDefault(account.fundAccount, List.of())) {
                        if (order.get("orderId").getAsString().equals(string(body, "orderId")) && "0".equals(string(order, "finalStateFlag"))) {
                            if (path.contains("cancel")) {
                                close(order, "Cancelled");
                            } else {
                                order.addProperty("entrustPrice", Double.parseDouble(string(body, "entrustPrice")));
                                order.addProperty("entrustQty", string(body, "entrustQty"));
                            }
                            return envelope(0, "", null);
                        }
                    }
                }
                return envelope(BackendServer.CODE_FAILED, "no open condition order " + string(body, "orderId"), null);
            }
            case "/intel-trade/api/order/custom-smart-order-create/v1":
            case "/intel-trade/api/order/custom-smart-order-replace/v1":
                return account == null ? illegal() : keepSmart(account, body, path.contains("replace"));
            case "/intel-trade/api/order/custom-smart-order-list/v1":
                return account == null ? illegal() : smartOrders(account, body);
            case "/intel-trade/api/order/custom-smart-order-cancel/v1": {
                if (account == null) {
                    return illegal();
                }
                synchronized (mOrders) {
                    for (JsonObject order : mSmartOrders.getOrDefault(account.fundAccount, List.of())) {
                        if (order.get("id").getAsString().equals(string(body, "id")) && "0".equals(string(order, "smartStatus"))) {
                            order.addProperty("smartStatus", "2");
                            order.addProperty("statusDes", "Cancelled");
                            return envelope(0, "", null);
                        }
                    }
                }
                return envelope(BackendServer.CODE_FAILED, "no active smart order " + string(body, "id"), null);
            }
            default:
                return null;
        }
    }

    /** The account's condition orders, in the order they came (the server's state, for checks). */
    List<JsonObject> conditionOrders(String fundAccount) {
        synchronized (mOrders) {
            return new java.util.ArrayList<>(mConditionOrders.getOrDefault(fundAccount, List.of()));
        }
    }

    /** The account's smart orders, in the order they came. */
    List<JsonObject> smartOrders(String fundAccount) {
        synchronized (mOrders) {
            return new java.util.ArrayList<>(mSmartOrders.getOrDefault(fundAccount, List.of()));
        }
    }

    /**
     * A new smart order (status "0", active until its trigger or a cancel), or new values for an
     * active one of that id: its type is the smart order code, its trigger the value of the trigger
     * type (1 a ratio, 2 a price).
     */
    private JsonObject keepSmart(StandInData.Account account, JsonObject body, boolean replace) {
        StandInData.Instrument instrument = mData.find(String.valueOf(string(body, "market")).toLowerCase(), string(body, "symbol"));
        if (instrument == null) {
            return envelope(BackendServer.CODE_FAILED, "no such stock", null);
        }
        synchronized (mOrders) {
            List<JsonObject> orders = mSmartOrders.computeIfAbsent(account.fundAccount, a -> new java.util.ArrayList<>());
            JsonObject order = null;
            for (JsonObject kept : orders) {
                order = replace && kept.get("id").getAsString().equals(string(body, "id")) && "0".equals(string(kept, "smartStatus")) ? kept : order;
            }
            if (replace && order == null) {
                return envelope(BackendServer.CODE_FAILED, "no active smart order " + string(body, "id"), null);
            }
            if (order == null) {
                order = new JsonObject();
                order.addProperty("id", String.valueOf(mNextConditionOrder.getAndIncrement()));
                order.addProperty("market", instrument.market);
                order.addProperty("symbol", instrument.symbol);
                order.addProperty("symbolName", instrument.name);
                order.addProperty("currency", currencyOf(instrument.market));
                order.addProperty("fundAccount", account.fundAccount);
                order.addProperty("smartStatus", "0");
                order.addProperty("statusDes", "Active");
                order.addProperty("createTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
                orders.add(order);
            }
            for (String name : new String[]{"conditionType", "conditionPrice", "conditionValue", "conditionValueType", "entrustPrice",
                    "entrustQty", "entrustSide", "expireType", "marketPrice", "priceType", "tradePeriod", "trailingPriceSpread"}) {
                order.addProperty(name, string(body, name));
            }
            // its trigger price: the price sent, or the market price moved by the ratio (down for a fall)
            if (body.has("conditionValue") && body.has("marketPrice")) {
                double value = Double.parseDouble(string(body, "conditionValue"));
                order.addProperty("conditionPrice", String.valueOf("2".equals(string(body, "conditionValueType")) ? value
                        : Double.parseDouble(string(body, "marketPrice")) * (List.of("4", "8", "13").contains(string(body, "conditionType")) ? 1 - value : 1 + value)));
            }
            order.addProperty("entrustProp", string(body, "conditionType"));
            order.addProperty("updateTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
            JsonObject data = new JsonObject();
            data.addProperty("id", string(order, "id"));
            return envelope(0, "", data);
        }
    }

    /** A page of the account's smart orders of the asked markets (and status, and stock), newest first. */
    private JsonObject smartOrders(StandInData.Account account, JsonObject body) {
        String status = string(body, "status");
        String symbol = string(body, "symbol");
        com.google.gson.JsonArray markets = body.has("marketList") && body.get("marketList").isJsonArray() ? body.getAsJsonArray("marketList") : null;
        com.google.gson.JsonArray list = new com.google.gson.JsonArray();
        synchronized (mOrders) {
            List<JsonObject> orders = new java.util.ArrayList<>(mSmartOrders.getOrDefault(account.fundAccount, List.of()));
            java.util.Collections.reverse(orders);
            for (JsonObject order : orders) {
                boolean inMarket = markets == null || markets.isEmpty();
                for (int i = 0; markets != null && i < markets.size(); i++) {
                    inMarket |= markets.get(i).getAsString().equalsIgnoreCase(string(order, "market"));
                }
                if (inMarket && (status == null || status.isEmpty() || status.equals(string(order, "smartStatus")))
                        && (symbol == null || symbol.isEmpty() || symbol.equals(string(order, "symbol")))) {
                    list.add(order.deepCopy());
                }
            }
        }
        return page(list, body);
    }

    /**
     * Checks a new order (a whole number of lots, a price above 0 unless it is a market order, the
     * cash or shares it needs) and fills it when it meets the latest price. Null when it is taken.
     */
    String place(StandInData.Account account, JsonObject order) {
        synchronized (mOrders) {
            String refused = check(account, order, null);
            if (refused == null) {
                fillIfMarketable(account, order);
            }
            return refused;
        }
    }

    /** Cancels an open order of the account; false when there is none. */
    boolean cancel(StandInData.Account account, String orderId) {
        synchronized (mOrders) {
            JsonObject order = find(account, orderId);
            if (order == null || !"0".equals(string(order, "finalStateFlag"))) {
                return false;
            }
            close(order, "Cancelled");
            // the order's money is free again: the account is told, as a fill tells it
            mData.assetChanged.accept(account);
            return true;
        }
    }

    /** A condition order of the account: kept open, to be sent when its condition price is met. */
    private JsonObject createCondition(StandInData.Account account, JsonObject body) {
        StandInData.Instrument instrument = mData.find(String.valueOf(string(body, "market")).toLowerCase(), string(body, "symbol"));
        if (instrument == null) {
            return envelope(BackendServer.CODE_FAILED, "no such stock", null);
        }
        JsonObject order = new JsonObject();
        order.addProperty("orderId", String.valueOf(mNextConditionOrder.getAndIncrement()));
        order.addProperty("market", instrument.market);
        order.addProperty("symbol", instrument.symbol);
        order.addProperty("symbolName", instrument.name);
        order.addProperty("currency", currencyOf(instrument.market));
        order.addProperty("conditionType", string(body, "conditionType"));
        order.addProperty("conditionPrice", body.has("conditionPrice") && !body.get("conditionPrice").isJsonNull() ? body.get("conditionPrice").getAsDouble() : 0.0);
        order.addProperty("entrustPrice", body.has("entrustPrice") && !body.get("entrustPrice").isJsonNull() ? body.get("entrustPrice").getAsDouble() : 0.0);
        order.addProperty("entrustQty", String.valueOf(body.get("entrustQty").getAsLong()));
        order.addProperty("entrustSide", string(body, "entrustSide"));
        order.addProperty("entrustProp", string(body, "entrustProp"));
        order.addProperty("orderValidity", string(body, "orderValidity"));
        order.addProperty("orderExpiryDate", body.has("orderExpiryDate") ? string(body, "orderExpiryDate") : "");
        order.addProperty("accountCode", account.fundAccount);
        order.addProperty("entrustAmount", order.get("entrustPrice").getAsDouble() * body.get("entrustQty").getAsLong());
        order.addProperty("trailingPriceSpread", string(body, "trailingPriceSpread"));
        order.addProperty("triggerTime", "");
        order.addProperty("statusName", "In effect");
        order.addProperty("finalStateFlag", "0");
        order.addProperty("cancelFlag", 1);
        order.addProperty("modifyFlag", 1);
        order.addProperty("createTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
        order.addProperty("updateTime", string(order, "createTime"));
        synchronized (mOrders) {
            mConditionOrders.computeIfAbsent(account.fundAccount, a -> new java.util.ArrayList<>()).add(order);
        }
        JsonObject data = new JsonObject();
        data.addProperty("orderId", string(order, "orderId"));
        return envelope(0, "", data);
    }

    /** The account's condition orders of the asked market (and stock), newest first: a page of all, or the list of those in effect. */
    private JsonObject conditionOrders(StandInData.Account account, JsonObject body, boolean inEffect) {
        JsonObject query = body.has("query") ? body.getAsJsonObject("query") : body;
        String market = string(query, "market");
        String symbol = string(query, "symbol");
        com.google.gson.JsonArray list = new com.google.gson.JsonArray();
        synchronized (mOrders) {
            List<JsonObject> orders = new java.util.ArrayList<>(mConditionOrders.getOrDefault(account.fundAccount, List.of()));
            java.util.Collections.reverse(orders);
            for (JsonObject order : orders) {
                if ((market == null || market.isEmpty() || market.equalsIgnoreCase(string(order, "market")))
                        && (symbol == null || symbol.isEmpty() || symbol.equals(string(order, "symbol")))
                        && (!inEffect || "0".equals(string(order, "finalStateFlag")))) {
                    list.add(order.deepCopy());
                }
            }
        }
        if (inEffect) {
            return envelope(0, "", list);
        }
        return page(list, body);
    }

    /** The asked page (pageNum from 1, pageSize) of the list, with its count and today's date. */
    private static JsonObject page(com.google.gson.JsonArray list, JsonObject body) {
        int pageNum = Math.max(1, body.has("pageNum") ? body.get("pageNum").getAsInt() : 1);
        int pageSize = body.has("pageSize") && body.get("pageSize").getAsInt() > 0 ? body.get("pageSize").getAsInt() : 20;
        com.google.gson.JsonArray page = new com.google.gson.JsonArray();
        for (int i = (pageNum - 1) * pageSize; i < Math.min(list.size(), pageNum * pageSize); i++) {
            page.add(list.get(i));
        }
        JsonObject data = new JsonObject();
        data.addProperty("pageNum", pageNum);
        data.addProperty("pageSize", pageSize);
        data.addProperty("total", list.size());
        data.addProperty("pages", (list.size() + pageSize - 1) / pageSize);
        data.addProperty("nowDate", new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()));
        data.add("list", page);
        return envelope(0, "", data);
    }

    private JsonObject maxQuantity(StandInData.Account account, JsonObject body) {
        StandInData.Instrument instrument = mData.find(String.valueOf(string(body, "market")).toLowerCase(), string(body, "symbol"));
        if (instrument == null) {
            return envelope(BackendServer.CODE_FAILED, "no such stock", null);
        }
        double price = body.has("entrustPrice") && body.get("entrustPrice").getAsDouble() > 0
                ? body.get("entrustPrice").getAsDouble() : latest(instrument);
        JsonObject data = new JsonObject();
        synchronized (mOrders) {
            BigDecimal cash = account.cash.getOrDefault(currencyOf(instrument.market), BigDecimal.ZERO);
            long lots = (long) (cash.doubleValue() * leverage(account, instrument) / (price * instrument.lotSize));
            data.addProperty("maxBuyQty", (double) lots * instrument.lotSize);
            data.addProperty("maxSellQty", (double) sellable(account, instrument));
            data.addProperty("holdQty", (double) held(account, instrument));
            data.addProperty("purchasePower", cash.doubleValue());
            if (instrument.shortSellHoldRatio > 0 && listed(account, "600")) {
                // a US short account sells short what its free buying power holds the margin of, and closes what it is short
                double power = shortPower(account, currencyOf(instrument.market));
                long shortLots = (long) Math.max(0, power / (price * instrument.shortSellHoldRatio * instrument.lotSize));
                data.addProperty("shortSellQty", (double) shortLots * instrument.lotSize);
                data.addProperty("shortPurchasePower", power);
                data.addProperty("shortCloseQty", (double) Math.max(0, -held(account, instrument)));
            }
        }
        return envelope(0, "", data);
    }

    private JsonObject modifyRange(StandInData.Account account, String orderId) {
        synchronized (mOrders) {
            JsonObject order = find(account, orderId);
            if (order == null) {
                return envelope(BackendServer.CODE_FAILED, "no order " + orderId, null);
            }
            StandInData.Instrument instrument = mData.find(string(order, "market").toLowerCase(), string(order, "symbol"));
            JsonObject data = new JsonObject();
            data.addProperty("entrustQty", order.get("entrustQty").getAsDouble());
            data.addProperty("businessQty", order.get("businessQty").getAsDouble());
            data.addProperty("modifiedLowerQty", (double) instrument.lotSize);
            data.addProperty("modifiedUpperQty", order.get("entrustQty").getAsDouble() * 10);
            return envelope(0, "", data);
        }
    }

    /** A new price and quantity for an open order, checked as a new one; it fills when it now meets the price. */
    private JsonObject modify(StandInData.Account account, JsonObject body) {
        synchronized (mOrders) {
            JsonObject order = find(account, string(body, "orderId"));
            if (order == null || !"0".equals(string(order, "finalStateFlag"))) {
                return envelope(BackendServer.CODE_FAILED, "no open order " + string(body, "orderId"), null);
            }
            Double price = number(body, "entrustPrice");
            Double quantity = number(body, "entrustQty");
            if (price == null || quantity == null) {
                return envelope(BackendServer.CODE_FAILED, (quantity == null ? "the quantity" : "the price") + " must be a number", null);
            }
            JsonObject changed = order.deepCopy();
            changed.addProperty("entrustPrice", price);
            changed.addProperty("entrustQty", quantity);
            String refused = check(account, changed, order);
            if (refused != null) {
                return envelope(BackendServer.CODE_FAILED, refused, null);
            }
            order.addProperty("entrustPrice", changed.get("entrustPrice").getAsDouble());
            order.addProperty("entrustQty", changed.get("entrustQty").getAsDouble());
            // the money the order holds changed: the account is told, as a cancel and a fill tell it, once the
            // exchange confirms the change two seconds later (the form that asked for it has closed by then)
            java.util.concurrent.CompletableFuture.delayedExecutor(2, java.util.concurrent.TimeUnit.SECONDS).execute(() -> mData.assetChanged.accept(account));
            fillIfMarketable(account, order);
            JsonObject data = new JsonObject();
            data.addProperty("orderId", string(order, "orderId"));
            return envelope(0, "", data);
        }
    }

    /** Why the order can't be taken, or null; "replaced" is the open order it replaces (its shares are free again). */
    private String check(StandInData.Account account, JsonObject order, JsonObject replaced) {
        StandInData.Instrument instrument = mData.find(string(order, "market").toLowerCase(), string(order, "symbol"));
        double qty = order.get("entrustQty").getAsDouble();
        if (qty <= 0 || qty % instrument.lotSize != 0) {
            return "the quantity must be a whole number of lots of " + instrument.lotSize;
        }
        boolean market = isMarketOrder(order);
        double price = order.get("entrustPrice").getAsDouble();
        if (!market && price <= 0) {
            return "the price must be above 0";
        }
        if ("S".equals(string(order, "entrustSide")) && "Y".equals(string(order, "shortSell")) && listed(account, "600")) {
            // a short sale on the US short account holds its margin (the stock's ratio of its value) of the free buying power
            return instrument.shortSellHoldRatio <= 0 ? "the stock can't be sold short"
                    : qty * (market ? latest(instrument) : price) * instrument.shortSellHoldRatio > shortPower(account, currencyOf(instrument.market))
                    ? "not enough buying power to sell short" : null;
        }
        if ("S".equals(string(order, "entrustSide"))) {
            long free = sellable(account, instrument) + (replaced == null ? 0 : (long) replaced.get("entrustQty").getAsDouble());
            return qty > free ? "not enough shares to sell" : null;
        }
        double cost = (market ? latest(instrument) : price) * qty;
        BigDecimal cash = account.cash.getOrDefault(currencyOf(instrument.market), BigDecimal.ZERO);
        return cash.doubleValue() * leverage(account, instrument) < cost ? "not enough cash" : null;
    }

    /**
     * How many times its cash a fund account buys the stock with: on a day-margin account (the
     * user's "accountStatusInfoList" lists it with business type "700") the stock's leverage in
     * the data file's "intraday", else once.
     */
    private double leverage(StandInData.Account account, StandInData.Instrument instrument) {
        if (listed(account, "700")) {
            for (StandInData.IntradayStock stock : mData.intraday) {
                if (stock.market.equals(instrument.market) && stock.symbol.equals(instrument.symbol)) {
                    return Double.parseDouble(stock.leverageRatio);
                }
            }
        }
        return 1;
    }

    /** Whether a user's "accountStatusInfoList" lists the fund account with that business type ("700" day margin, "600" US short). */
    private boolean listed(StandInData.Account account, String businessType) {
        for (StandInData.Account user : mData.accounts) {
            for (JsonElement listed : user.accountStatusInfoList == null ? new com.google.gson.JsonArray() : user.accountStatusInfoList) {
                if (String.valueOf(account.fundAccount).equals(string(listed.getAsJsonObject(), "fundAccount"))
                        && businessType.equals(string(listed.getAsJsonObject(), "accountBusinessType"))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * A short account's free buying power in the currency: its cash (the short sales' proceeds in it)
     * less what its short positions owe back and their margin, at the latest prices.
     */
    private double shortPower(StandInData.Account account, String currency) {
        double power = account.cash.getOrDefault(currency, BigDecimal.ZERO).doubleValue();
        for (StandInData.Holding holding : account.holdings) {
            StandInData.Instrument instrument = mData.find(holding.market, holding.symbol);
            if (holding.quantity < 0 && currency.equals(currencyOf(instrument.market))) {
                power += holding.quantity * latest(instrument) * (1 + instrument.shortSellHoldRatio);
            }
        }
        return power;
    }

    private void fillIfMarketable(StandInData.Account account, JsonObject order) {
        StandInData.Instrument instrument = mData.find(string(order, "market").toLowerCase(), string(order, "symbol"));
        double latest = latest(instrument);
        boolean buy = "B".equals(string(order, "entrustSide"));
        double price = order.get("entrustPrice").getAsDouble();
        if (!isMarketOrder(order) && (buy ? price < latest : price > latest)) {
            return;
        }
        long qty = (long) order.get("entrustQty").getAsDouble();
        String currency = currencyOf(instrument.market);
        BigDecimal amount = BigDecimal.valueOf(latest).multiply(BigDecimal.valueOf(qty));
        StandInData.Holding holding = holding(account, instrument);
        // with leverage (a day-margin account) a buy pays its margin and the rest is lent; a sell repays the lent part of its cost
        BigDecimal lent = BigDecimal.valueOf((buy || holding == null ? latest : holding.costPrice) * qty * (1 - 1 / leverage(account, instrument)))
                .setScale(2, java.math.RoundingMode.HALF_UP);
        account.cash.put(currency, account.cash.getOrDefault(currency, BigDecimal.ZERO).add(buy ? lent.subtract(amount) : amount.subtract(lent)));
        account.lent.merge(currency, buy ? lent : lent.negate(), BigDecimal::add);
        if (holding == null) {
            holding = new StandInData.Holding();
            holding.market = instrument.market;
            holding.symbol = instrument.symbol;
            account.holdings.add(holding);
        }
        if (buy) {
            // the cost is the average price paid
            holding.costPrice = (holding.costPrice * holding.quantity + latest * qty) / (holding.quantity + qty);
            holding.quantity += qty;
        } else {
            // a short sale's cost is the average price sold at
            if (holding.quantity <= 0) {
                holding.costPrice = (holding.costPrice * -holding.quantity + latest * qty) / (qty - holding.quantity);
            }
            holding.quantity -= qty;
        }
        if (holding.quantity == 0) {
            account.holdings.remove(holding);
        }
        order.addProperty("businessQty", (double) qty);
        order.addProperty("businessAvgPrice", latest);
        order.addProperty("businessBalance", amount.doubleValue());
        close(order, "Filled");
        mData.assetChanged.accept(account);
    }

    static void close(JsonObject order, String status) {
        order.addProperty("statusName", status);
        order.addProperty("finalStateFlag", "1");
        order.addProperty("cancelFlag", 0);
        order.addProperty("modifyFlag", 0);
    }

    /** The shares held less those in open sell orders. */
    private long sellable(StandInData.Account account, StandInData.Instrument instrument) {
        long free = held(account, instrument);
        for (JsonObject order : mOrders.getOrDefault(account.fundAccount, List.of())) {
            if ("0".equals(string(order, "finalStateFlag")) && "S".equals(string(order, "entrustSide"))
                    && instrument.symbol.equals(string(order, "symbol"))) {
                free -= (long) order.get("entrustQty").getAsDouble();
            }
        }
        return free;
    }

    private static long held(StandInData.Account account, StandInData.Instrument instrument) {
        StandInData.Holding holding = holding(account, instrument);
        return holding == null ? 0 : holding.quantity;
    }

    private static StandInData.Holding holding(StandInData.Account account, StandInData.Instrument instrument) {
        for (StandInData.Holding holding : account.holdings) {
            if (holding.market.equalsIgnoreCase(instrument.market) && holding.symbol.equals(instrument.symbol)) {
                return holding;
            }
        }
        return null;
    }

    private JsonObject find(StandInData.Account account, String orderId) {
        for (JsonObject order : mOrders.getOrDefault(account.fundAccount, List.of())) {
            if (string(order, "orderId").equals(orderId)) {
                return order;
            }
        }
        return null;
    }

    /** Market and auction orders (MKT, AL, AO) take the latest price. */
    private static boolean isMarketOrder(JsonObject order) {
        String prop = string(order, "entrustProp");
        return "MKT".equals(prop) || "AL".equals(prop) || "AO".equals(prop);
    }

    private static double latest(StandInData.Instrument instrument) {
        synchronized (instrument) {
            return instrument.latestPrice / Math.pow(10, instrument.priceBase);
        }
    }

    private static String currencyOf(String market) {
        return "us".equalsIgnoreCase(market) ? "USD" : "hk".equalsIgnoreCase(market) ? "HKD" : "CNH";
    }

    private static JsonObject illegal() {
        return envelope(BackendServer.CODE_TOKEN_ILLEGAL, "token illegal", null);
    }

    /** The field as a number, or null when it is missing or no number (an empty field, as the order form sends an empty quantity). */
    static Double number(JsonObject object, String name) {
        try {
            return Double.valueOf(string(object, name).trim());
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String string(JsonObject object, String name) {
        JsonElement element = object.get(name);
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }

    private static JsonObject envelope(int code, String msg, JsonElement data) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", code);
        envelope.addProperty("msg", msg);
        envelope.add("data", data == null ? com.google.gson.JsonNull.INSTANCE : data);
        return envelope;
    }
}
