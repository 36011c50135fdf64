// Stand-in for the quote data service's answer the order form's small intraday chart asks
// (queryMultipleTimeSharing, a server that can't be had): each asked stock's minutes of the session
// day as TimeSharingRoutes computes them for the detail page (price and previous close of each).
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import standin.StandInData;

class TradeFormRoutes {

    private final StandInData mData;

    TradeFormRoutes(StandInData data) {
        mData = data;
    }

    /** The envelope for the path, or null when the path is another. */
    JsonObject route(String path, JsonObject body) {
        if (!path.equals("/quotes-dataservice-app/api/v1/queryMultipleTimeSharing")) {
            return null;
        }
        JsonArray list = new JsonArray();
        int priceBase = 0;
        for (JsonElement id : body.getAsJsonArray("stockIds")) {
            JsonObject ask = new JsonObject();
            ask.add("stockId", id);
            ask.add("slotTime", body.get("slotTime"));
            ask.add("action", body.get("action"));
            JsonObject day = TimeSharingRoutes.timeSharing(mData, ask);
            JsonObject item = new JsonObject();
            item.add("market", day.get("market"));
            item.add("symbol", day.get("symbol"));
            item.addProperty("type", 0);
            item.addProperty("delay", false);
            item.add("priceBase", day.get("priceBase"));
            item.add("data", day.getAsJsonArray("data").get(0).getAsJsonObject().getAsJsonArray("list").get(0).getAsJsonObject().getAsJsonArray("list"));
            priceBase = day.get("priceBase").getAsInt();
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.addProperty("days", Integer.parseInt(body.get("slotTime").getAsString()));
        data.addProperty("priceBase", priceBase);
        data.add("list", list);
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", 0);
        envelope.addProperty("msg", "");
        envelope.add("data", data);
        return envelope;
    }
}
