// Stand-in for the brokerage backend's order detail (a server that can't be had): one of today's
// orders (stock or crypto) of the session's fund account (BackendServer's list), with its entrusted and filled sums
// computed from its price and quantities.
package standin.backend;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

import standin.StandInData;

final class OrderDetailRoutes {

    /** The server's names of the price types (entrustProp codes). */
    private static final Map<String, String> PRICE_TYPES = Map.of(
            "MKT", "Market order", "LMT", "Limit order", "ELMT", "Enhanced limit order",
            "AM", "Auction order", "AL", "Auction limit order", "ODD", "Odd lot order",
            "SP", "Special limit order", "NIGHT_LMT", "Night limit order", "AMO", "Order by amount");

    private OrderDetailRoutes() {
    }

    /** The envelope for the order detail path, or null for other paths. */
    static JsonObject route(String path, JsonObject body, StandInData.Account account, Map<String, List<JsonObject>> orders) {
        if (!"/intel-trade/api/order/stock-order-detail/v1".equals(path) && !"/intel-trade/api/crypto/crypto-order-detail/v1".equals(path)) {
            return null;
        }
        if (account == null || account.fundAccount == null) {
            return BackendServer.envelope(BackendServer.CODE_TOKEN_ILLEGAL, "token illegal", null);
        }
        String orderId = BackendServer.string(body, "orderId");
        synchronized (orders) {
            for (JsonObject order : orders.getOrDefault(account.fundAccount, List.of())) {
                if (order.get("orderId").getAsString().equals(orderId)) {
                    JsonObject detail = order.deepCopy();
                    double price = order.get("entrustPrice").getAsDouble();
                    double filled = order.get("businessQty").getAsDouble();
                    detail.addProperty("entrustBalance", price * order.get("entrustQty").getAsDouble());
                    detail.addProperty("businessAmount", filled == 0 ? 0.0 : filled * order.get("businessAvgPrice").getAsDouble());
                    detail.addProperty("lastUpdateTime", BackendServer.string(order, "createTime"));
                    // its fills: the stand-in fills an order whole, at once
                    com.google.gson.JsonArray fills = new com.google.gson.JsonArray();
                    if (filled > 0) {
                        JsonObject fill = new JsonObject();
                        fill.addProperty("detailStatusName", BackendServer.string(order, "statusName"));
                        fill.addProperty("createTime", BackendServer.string(order, "createTime"));
                        fill.addProperty("entrustQty", order.get("entrustQty").getAsDouble());
                        fill.addProperty("entrustPrice", price);
                        fill.addProperty("businessQty", filled);
                        fill.addProperty("businessAvgPrice", order.get("businessAvgPrice").getAsDouble());
                        fill.addProperty("businessBalance", detail.get("businessAmount").getAsDouble());
                        fills.add(fill);
                    }
                    detail.add("detailList", fills);
                    // the name of its price type, from the server's table
                    detail.addProperty("entrustPropName", PRICE_TYPES.getOrDefault(BackendServer.string(order, "entrustProp"), BackendServer.string(order, "entrustProp")));
                    return BackendServer.success(detail);
                }
            }
        }
        return BackendServer.envelope(BackendServer.CODE_FAILED, "no order " + orderId, null);
    }
}
