/*
 * Persists the recent-stock list as a JSON array of string arrays under one preferences key. save
 * overwrites the whole list each time, so callers pass the full ordered list, not one new entry.
 * load parses it and drops malformed entries, and returns an empty list on any failure.
 */
package history;

import com.google.gson.reflect.TypeToken;
import com.yx.basic.utils.GsonUtils;
import com.yx.basic.utils.SharedPrefsUtils;
import com.yx.quote.domainmodel.model.Stock;

import java.util.ArrayList;
import java.util.List;

/**
 * The stocks recently opened from search, kept in order in the shared preferences as
 * [market, code, name] triples; load rebuilds them through the stock cache, which supplies each
 * stock's type.
 */
public final class SearchHistoryManager {
    private static final String KEY_RECENT_STOCKS = "search_recent_stocks";
    private static final SearchHistoryManager INSTANCE = new SearchHistoryManager();

    private SearchHistoryManager() {
    }

    public static SearchHistoryManager getInstance() {
        return INSTANCE;
    }

    public void save(List<Stock> stocks) {
        List<String[]> entries = new ArrayList<>();
        // A null list saves "[]", which clears the history; null stocks are dropped.
        if (stocks != null) {
            for (Stock stock : stocks) {
                if (stock != null) {
                    entries.add(new String[]{stock.getMarket(), stock.getCode(), stock.getName()});
                }
            }
        }
        SharedPrefsUtils.getTools().saveString(KEY_RECENT_STOCKS, GsonUtils.getGson().toJson(entries));
    }

    public List<Stock> load() {
        List<Stock> stocks = new ArrayList<>();
        String json = SharedPrefsUtils.getTools().getString(KEY_RECENT_STOCKS);
        if (json == null || json.isEmpty()) {
            return stocks;
        }
        List<String[]> entries;
        try {
            // Corrupt JSON makes Gson throw a RuntimeException, so bad stored data yields an empty
            // list instead of a crash.
            entries = GsonUtils.getGson().fromJson(json, new TypeToken<List<String[]>>() {}.getType());
        } catch (RuntimeException e) {
            return stocks;
        }
        if (entries == null) {
            return stocks;
        }
        for (String[] entry : entries) {
            // An entry needs at least a market and a code; a two-element entry loads with a null
            // name.
            if (entry != null && entry.length >= 2) {
                stocks.add(Stock.newStock(entry[0], entry[1], entry.length > 2 ? entry[2] : null));
            }
        }
        return stocks;
    }
}
