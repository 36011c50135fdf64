// Stand-in for the brokerage backend's stock alert service (quotes-stock-alerts-front, a server
// that can't be had): each user's alert rules per stock, price/change rules ("ntf", a type and a
// value) and indicator rules ("form", a shown type), created, updated, listed and deleted (by id,
// or all of a stock's). The rules are kept in this server's state by the user's uuid; ids come
// from a counter.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import standin.StandInData;

class AlertRoutes {

    private static final String PREFIX = "/quotes-stock-alerts-front/api/v1/";

    private final StandInData mData;
    /** Each user's rules by stock ("market/code"), in the order the stocks got their first rule. */
    private final Map<Long, Map<String, JsonObject>> mRules = new java.util.HashMap<>();
    private final AtomicLong mNextId = new AtomicLong(9001);

    AlertRoutes(StandInData data) {
        mData = data;
    }

    /** A copy of the user's price/change rules ("stockNtfs") of every stock, in the order the stocks got their first rule. */
    synchronized List<JsonObject> priceRules(long uuid) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject stock : mRules.getOrDefault(uuid, Map.of()).values()) {
            for (JsonElement rule : stock.getAsJsonArray("stockNtfs")) {
                list.add(rule.getAsJsonObject().deepCopy());
            }
        }
        return list;
    }

    /** The envelope for an alert path, or null when the path is not one of them. */
    synchronized JsonObject route(String path, Map<String, String> query, JsonObject body, StandInData.Account user) {
        if (!path.startsWith(PREFIX)) {
            return null;
        }
        if (user == null) {
            return envelope(BackendServer.CODE_TOKEN_ILLEGAL, "token illegal", null);
        }
        Map<String, JsonObject> rules = mRules.computeIfAbsent(user.uuid, u -> new LinkedHashMap<>());
        switch (path.substring(PREFIX.length())) {
            case "get/rules":
                return envelope(0, "", stock(rules, query.get("stockMarket"), query.get("stockCode"), false));
            case "getall/rules": {
                JsonArray list = new JsonArray();
                for (JsonObject stock : rules.values()) {
                    if (stock.getAsJsonArray("stockNtfs").size() + stock.getAsJsonArray("stockForms").size() > 0) {
                        list.add(stock.deepCopy());
                    }
                }
                JsonObject data = new JsonObject();
                data.add("stocklist", list);
                return envelope(0, "", data);
            }
            case "create/stockntfrule":
            case "update/stockntfrule":
            case "create/stockformrule":
            case "update/stockformrule": {
                JsonObject stock = stock(rules, string(body, "stockMarket"), string(body, "stockCode"), true);
                if (stock == null) {
                    return envelope(BackendServer.CODE_FAILED, "no such stock", null);
                }
                boolean form = path.endsWith("formrule");
                JsonArray kept = stock.getAsJsonArray(form ? "stockForms" : "stockNtfs");
                JsonObject rule = null;
                for (JsonElement element : kept) {
                    JsonObject old = element.getAsJsonObject();
                    // an update names its rule; a new rule of a type already set replaces it
                    if (path.startsWith("update") ? old.get("id").getAsString().equals(string(body, "id"))
                            : String.valueOf(string(old, form ? "formShowType" : "ntfType")).equals(string(body, form ? "formShowType" : "ntfType"))) {
                        rule = old;
                    }
                }
                if (rule == null && path.startsWith("update")) {
                    return envelope(BackendServer.CODE_FAILED, "no rule " + string(body, "id"), null);
                }
                if (rule == null) {
                    rule = new JsonObject();
                    rule.addProperty("id", String.valueOf(mNextId.getAndIncrement()));
                    kept.add(rule);
                }
                for (String name : form ? new String[]{"formShowType", "notifyType", "status"} : new String[]{"ntfType", "ntfValue", "notifyType", "status"}) {
                    if (body.has(name) && !body.get(name).isJsonNull()) {
                        rule.add(name, body.get(name));
                    }
                }
                return envelope(0, "", null);
            }
            case "del/rules": {
                JsonObject stock = stock(rules, string(body, "stockMarket"), string(body, "stockCode"), false);
                if (!body.has("delStockNtfs") && !body.has("delStockForms")) {
                    // no rule named: all of the stock's rules
                    stock.add("stockNtfs", new JsonArray());
                    stock.add("stockForms", new JsonArray());
                }
                remove(stock.getAsJsonArray("stockNtfs"), body.get("delStockNtfs"));
                remove(stock.getAsJsonArray("stockForms"), body.get("delStockForms"));
                return envelope(0, "", null);
            }
            default:
                return envelope(BackendServer.CODE_NO_SUCH_SERVICE, "no such service: " + path, null);
        }
    }

    /** The user's rules of the stock; an empty set (kept when keep) for a stock with none; null for an unknown stock when keep. */
    private JsonObject stock(Map<String, JsonObject> rules, String market, String code, boolean keep) {
        String key = String.valueOf(market).toLowerCase() + "/" + code;
        JsonObject stock = rules.get(key);
        if (stock == null) {
            StandInData.Instrument instrument = mData.find(String.valueOf(market).toLowerCase(), code);
            if (keep && instrument == null) {
                return null;
            }
            stock = new JsonObject();
            stock.addProperty("stockMarket", String.valueOf(market).toLowerCase());
            stock.addProperty("stockCode", code);
            stock.addProperty("mStockName", instrument == null ? code : instrument.name);
            stock.add("stockNtfs", new JsonArray());
            stock.add("stockForms", new JsonArray());
            if (keep) {
                rules.put(key, stock);
            }
        }
        return stock;
    }

    private static void remove(JsonArray kept, JsonElement ids) {
        List<String> gone = new ArrayList<>();
        for (int i = 0; ids != null && ids.isJsonArray() && i < ids.getAsJsonArray().size(); i++) {
            gone.add(ids.getAsJsonArray().get(i).getAsString());
        }
        for (int i = kept.size() - 1; i >= 0; i--) {
            if (gone.contains(kept.get(i).getAsJsonObject().get("id").getAsString())) {
                kept.remove(i);
            }
        }
    }

    private static String string(JsonObject object, String name) {
        JsonElement element = object == null ? null : object.get(name);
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
