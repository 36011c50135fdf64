// Stand-in for the brokerage backend's stock screener and industry list (HTTP, a server that can't
// be had), hooked into BackendServer.route: the filter groups (the data file's market.screener,
// the "industry" filter's values being the market's INDUSTRY_ALL plates), the stocks that pass the
// chosen filters (a range filter by its min/max, an exact one by its value keys; any chosen value
// of a filter lets a stock through, every chosen filter must), sorted and paged as asked; the
// screeners each session saved (add, rename/update, delete, kept in the server's state); and the
// industry categories with their stock counts by market, from the same plates.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import standin.StandInData;

class ScreenerRoutes {

    private final StandInData mData;
    /** The saved screeners by the session token that saved them. */
    private final Map<String, JsonArray> mSaved = new ConcurrentHashMap<>();
    private int mNextId = 1;

    ScreenerRoutes(StandInData data) {
        mData = data;
    }

    /** The envelope for a screener or industry path, or null when the path is not one of them. */
    JsonObject route(String path, String token, Map<String, String> query, JsonObject body) {
        switch (path) {
            case "/quotes-smart/api/v1/screener/queryitems": {
                JsonObject data = new JsonObject();
                data.add("groups", groups(query.getOrDefault("market", "hk")));
                return ok(data);
            }
            case "/quotes-smart/api/v1/screener/query":
                return ok(query(body));
            case "/quotes-smart/api/v1/screener/userqueries": {
                JsonArray list = new JsonArray();
                String market = query.get("market");
                for (JsonElement saved : saved(token)) {
                    if (market == null || market.isEmpty() || market.equals(str(saved.getAsJsonObject(), "market"))) {
                        list.add(saved);
                    }
                }
                JsonObject data = new JsonObject();
                data.add("list", list);
                return ok(data);
            }
            case "/quotes-smart/api/v1/screener/queryedit":
                return edit(token, body);
            case "/news-basicinfo/api/v1/industrycategory/stocknum":
                return ok(industries());
            default:
                return null;
        }
    }

    /** The data file's filter groups for the market, the industry filter holding its plates. */
    private JsonArray groups(String market) {
        JsonArray groups = mData.market.getAsJsonArray("screener").deepCopy();
        for (JsonElement group : groups) {
            for (JsonElement element : group.getAsJsonObject().getAsJsonArray("items")) {
                JsonObject item = element.getAsJsonObject();
                if (str(item, "key").equals("industry")) {
                    JsonArray values = new JsonArray();
                    for (JsonObject plate : industryPlates(market)) {
                        JsonObject value = new JsonObject();
                        value.addProperty("key", str(plate, "code"));
                        value.addProperty("name", str(plate, "name"));
                        value.addProperty("value", str(plate, "code"));
                        values.add(value);
                    }
                    JsonObject valueList = new JsonObject();
                    valueList.add("list", values);
                    item.add("queryValueList", new JsonArray());
                    item.getAsJsonArray("queryValueList").add(valueList);
                }
            }
        }
        return groups;
    }

    /** The market's stocks that pass every chosen filter, sorted by sortKey and paged from/size. */
    private JsonObject query(JsonObject request) {
        String market = str(request, "market");
        List<JsonObject> rows = new ArrayList<>();
        for (StandInData.Instrument instrument : mData.instruments) {
            if (!(market.equals("hs") ? instrument.market.equals("sh") || instrument.market.equals("sz") : instrument.market.equals(market))
                    || instrument.type1 != 1 || instrument.type3 / 100 != 101) {
                continue;
            }
            JsonObject row = row(instrument);
            if (passes(row, request.get("groups"))) {
                rows.add(row);
            }
        }
        String sortKey = request.has("sortKey") && !request.get("sortKey").isJsonNull() ? str(request, "sortKey") : "pctchng";
        Comparator<JsonObject> order = Comparator.comparingDouble(row -> row.has(sortKey) && row.get(sortKey).isJsonPrimitive() ? row.get(sortKey).getAsDouble() : 0);
        rows.sort(request.has("asc") && request.get("asc").getAsBoolean() ? order : order.reversed());
        JsonArray page = new JsonArray();
        boolean justCount = request.has("justCount") && request.get("justCount").getAsBoolean();
        int from = intOf(request, "from");
        for (int i = from; !justCount && i < rows.size() && page.size() < intOf(request, "size"); i++) {
            page.add(rows.get(i));
        }
        JsonObject data = new JsonObject();
        data.addProperty("count", rows.size());
        data.add("list", page);
        data.addProperty("hasMore", from + page.size() < rows.size());
        data.addProperty("nextPageFrom", from + page.size());
        return data;
    }

    /** A result row: the stock at its current price (prices in units, changes as fractions) and its industry. */
    private JsonObject row(StandInData.Instrument instrument) {
        JsonObject row = new JsonObject();
        double scale = Math.pow(10, instrument.priceBase);
        synchronized (instrument) {
            row.addProperty("market", instrument.market);
            row.addProperty("code", instrument.symbol);
            row.addProperty("name", instrument.name);
            row.addProperty("priceBase", instrument.priceBase);
            row.addProperty("price", instrument.latestPrice / scale);
            row.addProperty("netchng", instrument.netChange() / scale);
            row.addProperty("pctchng", instrument.pctChange() / 10000.0);
            row.addProperty("volume", instrument.volume());
            row.addProperty("amount", instrument.amount() / scale);
        }
        for (JsonObject plate : industryPlates(instrument.market.equals("sh") || instrument.market.equals("sz") ? "hs" : instrument.market)) {
            if (plate.getAsJsonArray("members").contains(new com.google.gson.JsonPrimitive(instrument.id()))) {
                JsonObject industry = new JsonObject();
                industry.addProperty("market", str(plate, "market"));
                industry.addProperty("code", str(plate, "code"));
                industry.addProperty("name", str(plate, "name"));
                row.add("industry", industry);
            }
        }
        return row;
    }

    /** Every chosen filter must let the row through: a range one by min < value < max, an exact one by its value keys. */
    private static boolean passes(JsonObject row, JsonElement groups) {
        if (groups == null || !groups.isJsonArray()) {
            return true;
        }
        for (JsonElement group : groups.getAsJsonArray()) {
            for (JsonElement element : group.getAsJsonObject().getAsJsonArray("items")) {
                JsonObject item = element.getAsJsonObject();
                String key = str(item, "key");
                boolean any = false;
                boolean chosen = false;
                for (JsonElement valueList : item.getAsJsonArray("queryValueList")) {
                    for (JsonElement v : valueList.getAsJsonObject().getAsJsonArray("list")) {
                        JsonObject value = v.getAsJsonObject();
                        chosen = true;
                        if (key.equals("industry")) {
                            any |= row.has("industry") && str(row.getAsJsonObject("industry"), "code").equals(str(value, "value"));
                        } else if (row.has(key)) {
                            double actual = row.get(key).getAsDouble();
                            any |= actual > value.get("min").getAsDouble() && actual < value.get("max").getAsDouble();
                        }
                    }
                }
                if (chosen && !any) {
                    return false;
                }
            }
        }
        return true;
    }

    /** optType 0 saves a new screener, 1 renames or updates one (what the request carries), 2 deletes it. */
    private synchronized JsonObject edit(String token, JsonObject request) {
        JsonArray saved = saved(token);
        int type = intOf(request, "optType");
        if (type == 0) {
            JsonObject screener = new JsonObject();
            screener.addProperty("Id", mNextId++);
            screener.addProperty("name", str(request, "name"));
            screener.addProperty("market", str(request, "market"));
            screener.add("group", request.get("groups"));
            saved.add(screener);
            return ok(null);
        }
        for (int i = 0; i < saved.size(); i++) {
            JsonObject screener = saved.get(i).getAsJsonObject();
            if (screener.get("Id").getAsInt() != intOf(request, "id")) {
                continue;
            }
            if (type == 2) {
                saved.remove(i);
            } else {
                if (request.has("name") && !request.get("name").isJsonNull()) {
                    screener.addProperty("name", str(request, "name"));
                }
                if (request.has("groups") && request.get("groups").isJsonArray()) {
                    screener.add("group", request.get("groups"));
                }
            }
            return ok(null);
        }
        JsonObject envelope = ok(null);
        envelope.addProperty("code", 404);
        envelope.addProperty("msg", "no such screener");
        return envelope;
    }

    private JsonArray saved(String token) {
        return mSaved.computeIfAbsent(token == null ? "" : token, key -> new JsonArray());
    }

    /**
     * The industries of each market (the INDUSTRY_ALL plates), grouped by their name's first
     * letter, with their constituents' count, in every language block (version 1).
     */
    private JsonObject industries() {
        JsonObject lang = new JsonObject();
        String[][] markets = {{"hk", "hk"}, {"a", "hs"}, {"us", "us"}};
        for (String[] market : markets) {
            JsonObject map = new JsonObject();
            for (JsonObject plate : industryPlates(market[1])) {
                String letter = str(plate, "name").substring(0, 1).toUpperCase();
                if (!map.has(letter)) {
                    map.add(letter, new JsonArray());
                }
                JsonObject industry = new JsonObject();
                industry.addProperty("industry_name", str(plate, "name"));
                industry.addProperty("industry_code_yx", str(plate, "code"));
                industry.addProperty("stock_num", plate.getAsJsonArray("members").size());
                industry.addProperty("industry_pinyin", str(plate, "name"));
                map.getAsJsonArray(letter).add(industry);
            }
            JsonObject block = new JsonObject();
            block.addProperty("version", 1);
            block.add("map", map);
            lang.add(market[0], block);
        }
        JsonObject data = new JsonObject();
        data.add("cn", lang);
        data.add("en", lang);
        data.add("tc", lang);
        return data;
    }

    private List<JsonObject> industryPlates(String market) {
        List<JsonObject> plates = new ArrayList<>();
        for (JsonElement element : mData.market.getAsJsonArray("plates")) {
            JsonObject plate = element.getAsJsonObject();
            if (str(plate, "market").equals(market) && str(plate, "group").equals("INDUSTRY_ALL")) {
                plates.add(plate);
            }
        }
        return plates;
    }

    private static String str(JsonObject object, String name) {
        JsonElement element = object.get(name);
        return element == null || element.isJsonNull() ? "" : element.getAsString();
    }

    private static int intOf(JsonObject object, String name) {
        JsonElement element = object.get(name);
        return element == null || element.isJsonNull() ? 0 : element.getAsInt();
    }

    private static JsonObject ok(JsonElement data) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", 0);
        envelope.addProperty("msg", "");
        envelope.add("data", data == null ? JsonNull.INSTANCE : data);
        return envelope;
    }
}
