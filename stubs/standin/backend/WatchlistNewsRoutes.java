// Stand-in for the brokerage backend's watchlist news endpoint (a server that can't be had), hooked
// into BackendServer's default branch: the data file's stock news ("stockNews") of the stocks in
// the caller's watchlist (the "all" group this server keeps for its X-Uid), newest first, a page
// at a time after the caller's last article, each with its stock's name and change.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import standin.StandInData;

class WatchlistNewsRoutes {

    /** The code the app reads as an empty watchlist (OptionalNewsFragment shows its empty state). */
    static final int CODE_EMPTY_WATCHLIST = 806906;

    private final StandInData mData;

    WatchlistNewsRoutes(StandInData data) {
        mData = data;
    }

    /** The envelope for the paths this part answers, else null; groups is the caller's watchlist. */
    JsonObject route(String path, Map<String, String> query, JsonElement groups) {
        if (!"/news-relatedwithstock/api/v1/query/selfselectnewsbylang".equals(path)) {
            return null;
        }
        Set<String> stocks = new HashSet<>();
        for (JsonElement group : groups == null ? new JsonArray() : groups.getAsJsonArray()) {
            if (group.getAsJsonObject().get("gid").getAsInt() == 0) {
                for (JsonElement stock : group.getAsJsonObject().getAsJsonArray("list")) {
                    JsonObject id = stock.getAsJsonObject();
                    stocks.add((id.get("market").getAsString() + id.get("symbol").getAsString()).toLowerCase());
                }
            }
        }
        if (stocks.isEmpty()) {
            return BackendServer.envelope(CODE_EMPTY_WATCHLIST, "the watchlist is empty", null);
        }
        List<JsonObject> news = new ArrayList<>();
        for (JsonObject item : mData.stockNews) {
            if (stocks.contains(item.get("stock").getAsString().toLowerCase())) {
                news.add(item);
            }
        }
        news.sort((a, b) -> Long.compare(b.get("releaseTime").getAsLong(), a.get("releaseTime").getAsLong()));
        String after = query.getOrDefault("articleId", "0");
        int pageSize = Integer.parseInt(query.getOrDefault("pageSize", "30"));
        boolean started = "0".equals(after);
        JsonArray page = new JsonArray();
        for (JsonObject item : news) {
            String newsId = item.get("newsid").getAsString();
            if (started && page.size() < pageSize) {
                page.add(article(newsId, item));
            }
            started |= newsId.equals(after);
        }
        JsonObject data = new JsonObject();
        data.add("news_list", page);
        return BackendServer.success(data);
    }

    private JsonObject article(String newsId, JsonObject item) {
        JsonObject article = new JsonObject();
        article.addProperty("newsid", newsId);
        article.add("title", item.get("title"));
        article.add("source", item.get("source"));
        article.add("release_time", item.get("releaseTime"));
        JsonArray related = new JsonArray();
        StandInData.Instrument instrument = mData.findById(item.get("stock").getAsString());
        if (instrument != null) {
            JsonObject stock = new JsonObject();
            stock.addProperty("market", instrument.market);
            stock.addProperty("symbol", instrument.symbol);
            stock.addProperty("name", instrument.name);
            stock.addProperty("type1", instrument.type1);
            stock.addProperty("type2", instrument.type2);
            stock.addProperty("type3", instrument.type3);
            stock.addProperty("roc", instrument.pctChange());
            related.add(stock);
        }
        article.add("stocks", related);
        return article;
    }
}
