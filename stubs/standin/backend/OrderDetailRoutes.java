// Stand-in for the brokerage backend's order detail (a server that can't be had): one of today's
// orders of the session's fund account (BackendServer's list), with its entrusted and filled sums
// computed from its price and quantities.
package standin.backend;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

import com.fentalor.stock.module.trade.views.OrderTypePopup;

import standin.StandInData;

final class OrderDetailRoutes {

    private OrderDetailRoutes() {
    }

    /** The envelope for the order detail path, or null for other paths. */
    static JsonObject route(String path, JsonObject body, StandInData.Account account, Map<String, List<JsonObject>> orders) {
        if (!"/intel-trade/api/order/stock-order-detail/v1".equals(path)) {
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
                    // the name of its price type, in the words the app's own type list uses
                    detail.addProperty("entrustPropName", OrderTypePopup.OrderType.fromCode(BackendServer.string(order, "entrustProp")).getLabel());
                    return BackendServer.success(detail);
                }
            }
        }
        return BackendServer.envelope(BackendServer.CODE_FAILED, "no order " + orderId, null);
    }
}
