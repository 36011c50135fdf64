// Stand-in for the brokerage backend's crypto endpoints (a server that can't be had): the customer's
// IP and ID check that lets the market page add its crypto tab, and the crypto pairs' rank and
// realtime quotes from the instrument table's crypto markets (prices as the trade steps left them, with
// the quote server's order book),
// a pair's time-sharing minutes and K-lines (QuoteHistory's bars) and its trades (the trade steps).
// BackendServer.route hands the paths it does not know to route(); null means not a crypto path.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import standin.StandInData;
import standin.quote.QuoteHistory;

class CryptoRoutes {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyyMMddHHmmssSSS");
    private final StandInData mData;

    CryptoRoutes(StandInData data) {
        mData = data;
    }

    /** The data of the answer to a crypto path, or null when the path is not one of them. */
    JsonElement route(String path, JsonObject body, InetSocketAddress caller) {
        switch (path) {
            case "/intel-trade/api/account/get-customer-ip-identify-info/v1": {
                // the caller on this machine (loopback) is placed in no restricted region; the
                // stand-in's sessions carry no ID card region
                JsonObject data = new JsonObject();
                data.addProperty("mlIp", !caller.getAddress().isLoopbackAddress());
                data.addProperty("mlIdCard", false);
                return data;
            }
            case "/quotes-dataservice-app/api/v1/queryCryptosRank": {
                List<StandInData.Instrument> pairs = new ArrayList<>();
                for (StandInData.Instrument instrument : mData.instruments) {
                    if (instrument.market.equals(body.get("market").getAsString())) {
                        pairs.add(instrument);
                    }
                }
                // by the sort type (0 volume, 1 name, 2 price, 3 change), largest first unless the direction is 0
                List<Comparator<StandInData.Instrument>> sorts = List.of(Comparator.comparingLong(StandInData.Instrument::volume),
                        Comparator.comparing(pair -> pair.name), Comparator.comparingLong(pair -> pair.latestPrice),
                        Comparator.comparingInt(StandInData.Instrument::pctChange));
                Comparator<StandInData.Instrument> sort = sorts.get(body.get("sorttype").getAsInt());
                pairs.sort(body.get("sortdirection").getAsInt() == 0 ? sort : sort.reversed());
                return list(pairs);
            }
            case "/quotes-dataservice-app/api/v1/queryCryptosRealtimes": {
                List<StandInData.Instrument> pairs = new ArrayList<>();
                for (JsonElement id : body.getAsJsonArray("stockIds")) {
                    StandInData.Instrument instrument = mData.find(id.getAsJsonObject().get("market").getAsString(),
                            id.getAsJsonObject().get("symbol").getAsString());
                    if (instrument != null) {
                        pairs.add(instrument);
                    }
                }
                return list(pairs);
            }
            case "/quotes-dataservice-app/api/v1/queryCryptosTimeSharing": {
                // one day's (days 1) or five days' minutes of each pair, as far as the history goes
                JsonArray list = new JsonArray();
                for (JsonElement id : body.getAsJsonArray("ids")) {
                    StandInData.Instrument pair = pair(id.getAsJsonObject());
                    JsonObject line = bars(pair, QuoteHistory.kLines(pair, 1, 0, QuoteHistory.DEPTH));
                    line.addProperty("days", body.get("days").getAsInt());
                    list.add(line);
                }
                JsonObject data = new JsonObject();
                data.add("list", list);
                return data;
            }
            case "/quotes-dataservice-app/api/v1/queryCryptosKLine": {
                // the period's bars older than start (0: the newest), count at most
                StandInData.Instrument pair = pair(body.getAsJsonObject("id"));
                JsonObject data = bars(pair, QuoteHistory.kLines(pair, body.get("type").getAsInt(),
                        body.get("start").getAsLong(), body.get("count").getAsInt()));
                data.add("type", body.get("type"));
                return data;
            }
            case "/quotes-dataservice-app/api/v1/queryCryptosTick": {
                // the trades after the start id (the trade's number), newest first, count at most
                StandInData.Instrument pair = pair(body.getAsJsonObject("id"));
                long start = body.get("start").getAsLong();
                List<long[]> trades = pair.trades();
                JsonArray list = new JsonArray();
                for (int seq = trades.size(); seq > start && list.size() < body.get("count").getAsInt(); seq--) {
                    long[] trade = trades.get(seq - 1);
                    JsonObject item = new JsonObject();
                    item.addProperty("id", seq);
                    item.addProperty("latestTime", Long.parseLong(TIME.format(Instant.ofEpochMilli(trade[0]).atZone(ZoneId.systemDefault()))));
                    item.addProperty("price", price(trade[1], pair.priceBase));
                    item.addProperty("volume", String.valueOf(trade[2]));
                    item.addProperty("direction", trade[3] > 0 ? 1 : 2);
                    list.add(item);
                }
                JsonObject data = new JsonObject();
                data.add("id", body.get("id"));
                data.addProperty("start", start);
                data.addProperty("count", list.size());
                data.add("list", list);
                return data;
            }
            default:
                return null;
        }
    }

    private StandInData.Instrument pair(JsonObject id) {
        StandInData.Instrument pair = mData.find(id.get("market").getAsString(), id.get("symbol").getAsString());
        if (pair == null) {
            throw new IllegalArgumentException("no such pair");
        }
        return pair;
    }

    /** A pair's bars, prices as decimal strings, times yyyyMMddHHmmssSSS. */
    private static JsonObject bars(StandInData.Instrument pair, List<QuoteHistory.Bar> bars) {
        JsonArray list = new JsonArray();
        for (QuoteHistory.Bar bar : bars) {
            JsonObject row = new JsonObject();
            row.addProperty("latestTime", bar.time);
            row.addProperty("open", price(bar.open, pair.priceBase));
            row.addProperty("high", price(bar.high, pair.priceBase));
            row.addProperty("low", price(bar.low, pair.priceBase));
            row.addProperty("close", price(bar.close, pair.priceBase));
            row.addProperty("preClose", price(bar.preClose, pair.priceBase));
            row.addProperty("netchng", price(bar.close - bar.preClose, pair.priceBase));
            row.addProperty("pctchng", price(bar.preClose == 0 ? 0 : (bar.close - bar.preClose) * 10000 / bar.preClose, 2));
            row.addProperty("volume", String.valueOf(bar.volume));
            row.addProperty("amount", price(bar.amount, pair.priceBase));
            list.add(row);
        }
        JsonObject id = new JsonObject();
        id.addProperty("market", pair.market);
        id.addProperty("symbol", pair.symbol);
        JsonObject data = new JsonObject();
        data.add("id", id);
        data.addProperty("count", String.valueOf(list.size()));
        data.add("list", list);
        return data;
    }

    private static String price(long value, int base) {
        return BigDecimal.valueOf(value, base).toPlainString();
    }

    /** The pairs' realtime quotes: base and quote asset from the symbol (BTCUSD: BTC, USD). */
    private JsonObject list(List<StandInData.Instrument> pairs) {
        JsonArray list = new JsonArray();
        for (StandInData.Instrument pair : pairs) {
            JsonObject row = new JsonObject();
            JsonObject id = new JsonObject();
            id.addProperty("market", pair.market);
            id.addProperty("symbol", pair.symbol);
            row.add("id", id);
            JsonObject info = new JsonObject();
            // the pair's coin (BTCUSD: BTC), as the order confirm names the quantity's unit by it
            info.addProperty("name", pair.symbol.substring(0, pair.symbol.length() - 3));
            info.addProperty("type1", pair.type1);
            info.addProperty("type2", pair.type2);
            info.addProperty("type3", pair.type3);
            info.addProperty("baseAsset", pair.symbol.substring(0, pair.symbol.length() - 3));
            info.addProperty("quoteAsset", pair.symbol.substring(pair.symbol.length() - 3));
            info.addProperty("basePrecision", pair.priceBase);
            info.addProperty("quotePrecision", pair.priceBase);
            info.addProperty("displayedSymbol", pair.name);
            // the order steps: the price's tick, and the quantity in ten-thousandths of a coin (as the crypto orders take it)
            JsonObject basic = new JsonObject();
            basic.addProperty("tickSize", price(pair.tick, pair.priceBase));
            basic.addProperty("stepSize", "0.0001");
            info.add("quoteBasic", basic);
            row.add("info", info);
            JsonObject realtime = new JsonObject();
            synchronized (pair) {
                realtime.addProperty("now", price(pair.latestPrice, pair.priceBase));
                realtime.addProperty("open", price(pair.open, pair.priceBase));
                realtime.addProperty("preClose", price(pair.preClose, pair.priceBase));
                realtime.addProperty("high", price(pair.high(), pair.priceBase));
                realtime.addProperty("low", price(pair.low(), pair.priceBase));
                realtime.addProperty("netchng", price(pair.netChange(), pair.priceBase));
                realtime.addProperty("pctchng", price(pair.pctChange(), 2));
                realtime.addProperty("volume", String.valueOf(pair.volume()));
                realtime.addProperty("amount", price(pair.amount(), pair.priceBase));
                realtime.addProperty("latestTime", System.currentTimeMillis());
            }
            row.add("realtime", realtime);
            // the quote server's order book of the pair, its prices and lots as the app reads them (text)
            JsonObject book = new JsonObject();
            JsonArray items = new JsonArray();
            synchronized (pair) {
                app.quote.Position position = standin.quote.QuoteServer.orderBook(mData, pair);
                book.addProperty("latestTime", position.latestTime);
                for (app.quote.PositionData level : position.posData) {
                    JsonObject item = new JsonObject();
                    item.addProperty("bidPrice", price(level.bidPrice, pair.priceBase));
                    item.addProperty("bidVolume", String.valueOf(level.bidSize));
                    item.addProperty("askPrice", price(level.askPrice, pair.priceBase));
                    item.addProperty("askVolume", String.valueOf(level.askSize));
                    items.add(item);
                }
            }
            book.add("items", items);
            row.add("orderBook", book);
            list.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return data;
    }
}
