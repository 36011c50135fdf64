// Stand-in for the brokerage backend's deal statistics and broker analysis (a server that can't be
// had): the days with trades and a day's trades by price and by venue (from the trades the quote
// server's steps made), the broker list the app keeps in its DB (the data file's brokers), and the brokers' buying
// and selling of a stock over a range of days and their holdings (from the day K-lines, as the
// broker history in DetailRoutes), and the broker queue and order book in the realtime answer. DetailRoutes hands
// the paths it does not know to route(), which hands its own unknown ones to InsightRoutes.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import app.quote.BrokerData;
import app.quote.BrokerDetail;
import standin.StandInData;
import standin.quote.QuoteServer;
import standin.quote.QuoteHistory;

class DealRoutes {

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyyMMdd");

    private final StandInData mData;

    DealRoutes(StandInData data) {
        mData = data;
    }

    /** The data of the answer to a deal or broker path, or null when the path is not one of them. */
    JsonElement route(String path, Map<String, String> query, JsonObject body) {
        switch (path) {
            case "/quotes-dataservice-app/api/v1/queryStaticDays":
                return staticDays(body);
            case "/quotes-dataservice-app/api/v1/queryDealStatics":
                return dealStatics(body);
            case "/quotes-dataservice-app/api/v1/queryDealStaticsExchange":
                return dealStaticsExchange(body);
            case "/news-configserver/api/v1/query/broker_release_list":
                return brokerList();
            case "/quotes-analysis-app/api/v1/broker/list":
                return brokerChanges(query.get("market"), query.get("symbol"), Integer.parseInt(query.get("type")));
            default:
                return new InsightRoutes(mData).route(path, query, body);
        }
    }

    private static long day(long millis) {
        return Long.parseLong(DAY.format(Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault())));
    }

    /** The days the market's instruments traded on, newest first (yyyyMMddHHmmssSSS at midnight). */
    private JsonElement staticDays(JsonObject body) {
        String market = body.get("stockCode").getAsString();
        TreeMap<Long, Boolean> days = new TreeMap<>(Comparator.reverseOrder());
        for (StandInData.Instrument instrument : mData.instruments) {
            if (instrument.market.equalsIgnoreCase(market)) {
                for (long[] trade : instrument.trades()) {
                    days.put(day(trade[0]) * 1000000000L, true);
                }
            }
        }
        JsonObject data = new JsonObject();
        JsonArray list = new JsonArray();
        days.keySet().forEach(list::add);
        data.add("list", list);
        return data;
    }

    /**
     * A day's trades by price: each price's volume split into active buys (the trade moved the price
     * up) and sells, its share of the volume, the totals and the average price. QuoteHttpHandler sends
     * the stream's count kind (top 20, 50, 100), direction (0 all, 1 buys, 2 sells, 3 buys and sells,
     * 4 neutral), session, day, sort column (0 price, 1 buys, 2 sells, 3 neutral, else volume) and
     * order (0 falling) as textType, pr, pz, pageTime, cmd and cnt.
     */
    private JsonElement dealStatics(JsonObject body) {
        StandInData.Instrument instrument = mData.find(body.get("market").getAsString(), body.get("str").getAsString());
        if (instrument == null) {
            throw new IllegalArgumentException("no such stock");
        }
        int direction = body.get("pr").getAsInt();
        long day = body.has("pageTime") && !body.get("pageTime").isJsonNull() ? body.get("pageTime").getAsLong() / 1000000000L : 0;
        TreeMap<Long, long[]> prices = new TreeMap<>();
        long count = 0;
        long bid = 0;
        long ask = 0;
        long amount = 0;
        for (long[] trade : instrument.trades()) {
            boolean up = trade[3] > 0;
            if ((day != 0 && day(trade[0]) != day) || direction == 4 || (direction == 1 && !up) || (direction == 2 && up)) {
                continue;
            }
            long[] row = prices.computeIfAbsent(trade[1], price -> new long[3]);
            row[0] += trade[2];
            row[up ? 1 : 2] += trade[2];
            count++;
            bid += up ? trade[2] : 0;
            ask += up ? 0 : trade[2];
            amount += trade[1] * trade[2];
        }
        long volume = bid + ask;
        List<JsonObject> rows = new ArrayList<>();
        for (Map.Entry<Long, long[]> price : prices.entrySet()) {
            JsonObject row = new JsonObject();
            row.addProperty("tradePrice", price.getKey());
            row.addProperty("volume", price.getValue()[0]);
            row.addProperty("bidSize", price.getValue()[1]);
            row.addProperty("askSize", price.getValue()[2]);
            row.addProperty("bothSize", 0);
            row.addProperty("rate", price.getValue()[0] * 10000 / volume);
            rows.add(row);
        }
        String column = new String[]{"tradePrice", "bidSize", "askSize", "bothSize"}[Math.min(body.get("cmd").getAsInt(), 4) % 4];
        Comparator<JsonObject> order = Comparator.comparingLong(row -> row.get(body.get("cmd").getAsInt() >= 4 ? "volume" : column).getAsLong());
        rows.sort(body.get("cnt").getAsInt() == 0 ? order.reversed() : order);
        int limit = new int[]{20, 50, 100}[Math.min(body.get("textType").getAsInt(), 2)];
        JsonArray list = new JsonArray();
        rows.stream().limit(limit).forEach(list::add);
        JsonObject data = new JsonObject();
        data.addProperty("priceBase", instrument.priceBase);
        data.addProperty("avgTradePrice", volume == 0 ? 0 : amount / volume);
        data.addProperty("totalBidCount", bid);
        data.addProperty("totalAskCount", ask);
        data.addProperty("totalBothCount", 0);
        data.addProperty("totalTradeCount", count);
        data.addProperty("totalTradeVol", volume);
        data.addProperty("hasMore", false);
        data.add("priceData", list);
        return data;
    }

    /**
     * A day's trades by venue (the exchange each trade took, StandInData's "venues"): each venue's
     * volume, active buys and sells, amount (price times volume, scaled like the prices) and their
     * shares in hundredths of a percent, largest volume first; the latest trade's time as
     * yyyyMMddHHmmssSSS. The direction (pr) and day (pageTime) filter as for the price statistics.
     */
    private JsonElement dealStaticsExchange(JsonObject body) {
        StandInData.Instrument instrument = mData.find(body.get("market").getAsString(), body.get("str").getAsString());
        if (instrument == null) {
            throw new IllegalArgumentException("no such stock");
        }
        int direction = body.get("pr").getAsInt();
        long day = body.has("pageTime") && !body.get("pageTime").isJsonNull() ? body.get("pageTime").getAsLong() / 1000000000L : 0;
        TreeMap<Long, long[]> venues = new TreeMap<>();
        long volume = 0;
        long amount = 0;
        long latest = 0;
        for (long[] trade : instrument.trades()) {
            boolean up = trade[3] > 0;
            if (trade[4] == 0 || (day != 0 && day(trade[0]) != day) || direction == 4 || (direction == 1 && !up) || (direction == 2 && up)) {
                continue;
            }
            long[] row = venues.computeIfAbsent(trade[4], venue -> new long[4]);
            row[0] += trade[2];
            row[up ? 1 : 2] += trade[2];
            row[3] += trade[1] * trade[2];
            volume += trade[2];
            amount += trade[1] * trade[2];
            latest = Math.max(latest, trade[0]);
        }
        List<JsonObject> rows = new ArrayList<>();
        for (Map.Entry<Long, long[]> venue : venues.entrySet()) {
            JsonObject row = new JsonObject();
            row.addProperty("exchange", venue.getKey());
            row.addProperty("volume", venue.getValue()[0]);
            row.addProperty("bidSize", venue.getValue()[1]);
            row.addProperty("askSize", venue.getValue()[2]);
            row.addProperty("bothSize", 0);
            row.addProperty("amount", venue.getValue()[3]);
            row.addProperty("volRate", venue.getValue()[0] * 10000 / volume);
            row.addProperty("amtRate", venue.getValue()[3] * 10000 / amount);
            rows.add(row);
        }
        rows.sort(Comparator.comparingLong(row -> -row.get("volume").getAsLong()));
        JsonArray list = new JsonArray();
        rows.forEach(list::add);
        JsonObject data = new JsonObject();
        data.addProperty("priceBase", instrument.priceBase);
        data.addProperty("avgTradePrice", volume == 0 ? 0 : amount / volume);
        data.addProperty("totalTradeVol", volume);
        data.addProperty("latestTime", latest == 0 ? 0 : Long.parseLong(DateTimeFormatter.ofPattern("yyyyMMddHHmmssSSS")
                .format(Instant.ofEpochMilli(latest).atZone(ZoneId.systemDefault()))));
        data.addProperty("hasMore", false);
        data.add("exchangeData", list);
        return data;
    }

    /** The broker queue the quote server pushes (QuoteServer.brokerQueue), as the realtime answer carries it. */
    static JsonObject brokerQueue(StandInData data, StandInData.Instrument instrument) {
        BrokerData queue = QuoteServer.brokerQueue(data, instrument);
        JsonObject json = new JsonObject();
        for (int side = 0; side < 2; side++) {
            JsonArray list = new JsonArray();
            for (BrokerDetail broker : side == 0 ? queue.bidBroker : queue.askBroker) {
                JsonObject item = new JsonObject();
                item.addProperty("Id", broker.id);
                item.addProperty("Name", broker.name);
                list.add(item);
            }
            json.add(side == 0 ? "bidBroker" : "askBroker", list);
        }
        return json;
    }

    /** The quote server's order book of the instrument, as the realtime answer's "pos" carries it. */
    static JsonObject orderBook(StandInData data, StandInData.Instrument instrument) {
        app.quote.Position book = QuoteServer.orderBook(data, instrument);
        JsonObject json = new JsonObject();
        json.addProperty("latestTime", book.latestTime);
        json.addProperty("totalBidSize", book.totalBidSize);
        json.addProperty("totalAskSize", book.totalAskSize);
        JsonArray levels = new JsonArray();
        for (app.quote.PositionData level : book.posData) {
            JsonObject item = new JsonObject();
            item.addProperty("bidPrice", level.bidPrice);
            item.addProperty("bidSize", level.bidSize);
            item.addProperty("bidOrderCount", level.bidOrderCount);
            item.addProperty("askPrice", level.askPrice);
            item.addProperty("askSize", level.askSize);
            item.addProperty("askOrderCount", level.askOrderCount);
            levels.add(item);
        }
        json.add("posData", levels);
        return json;
    }

    /** The data file's brokers under the names the app's broker DB keeps (each row's Id its place); the version is their count. */
    private JsonElement brokerList() {
        JsonArray list = new JsonArray();
        for (List<JsonObject> brokers : mData.brokers.values()) {
            for (JsonObject broker : brokers) {
                JsonObject row = new JsonObject();
                row.addProperty("Id", String.valueOf(list.size() + 1));
                row.add("broker_code", broker.get("code"));
                row.add("participant_id", broker.get("code"));
                for (String name : new String[]{"traditional_abb_name", "simplified_abb_name", "english_abb_name", "traditional_full_name", "english_full_name"}) {
                    row.add(name, broker.get("name"));
                }
                list.add(row);
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("version", list.size());
        data.add("broker_list", list);
        return data;
    }

    /**
     * A broker's holding on a day: its share of the float, moving with the close against the first
     * day's (or against it, for a broker whose "trend" is -1 in the data file).
     */
    static long holding(JsonObject broker, long floatShares, QuoteHistory.Bar bar, QuoteHistory.Bar first) {
        double move = (double) bar.close / first.close;
        return Math.round(broker.get("share").getAsDouble() * floatShares
                * (broker.has("trend") && broker.get("trend").getAsInt() < 0 ? 1 / move : move));
    }

    /** The float the day K-lines imply: their largest volume times 20 (as for the chips). */
    static long floatShares(List<QuoteHistory.Bar> bars) {
        long floatShares = 0;
        for (QuoteHistory.Bar bar : bars) {
            floatShares = Math.max(floatShares, bar.volume * 20);
        }
        return floatShares;
    }

    /**
     * The brokers that bought (blist) and sold (slist, negative) the stock over the range (0 today,
     * 1 a day, 2 five, 3 twenty, 4 sixty days), largest first; range 5 lists every broker's holding,
     * with their count and total share.
     */
    private JsonElement brokerChanges(String market, String symbol, int range) {
        StandInData.Instrument instrument = mData.find(market, symbol);
        if (instrument == null) {
            throw new IllegalArgumentException("no such stock");
        }
        List<QuoteHistory.Bar> bars = QuoteHistory.kLines(instrument, 7, 0, 61);
        long floatShares = floatShares(bars);
        QuoteHistory.Bar first = bars.get(0);
        QuoteHistory.Bar latest = bars.get(bars.size() - 1);
        QuoteHistory.Bar from = bars.get(Math.max(0, bars.size() - 1 - new int[]{1, 1, 5, 20, 60, 0}[range]));
        List<JsonObject> buys = new ArrayList<>();
        List<JsonObject> sells = new ArrayList<>();
        long total = 0;
        for (JsonObject broker : mData.brokers.getOrDefault(market, List.of())) {
            long hold = holding(broker, floatShares, latest, first);
            long change = range == 5 ? hold : hold - holding(broker, floatShares, from, first);
            total += hold * 10000 / floatShares;
            JsonObject row = new JsonObject();
            row.add("brokerCode", broker.get("code"));
            row.addProperty("date", String.valueOf(latest.time));
            row.addProperty("holdVolume", change);
            row.addProperty("holdRatio", Math.abs(change) * 10000 / floatShares);
            (change >= 0 ? buys : sells).add(row);
        }
        Comparator<JsonObject> largest = Comparator.comparingLong(row -> -Math.abs(row.get("holdVolume").getAsLong()));
        buys.sort(largest);
        sells.sort(largest);
        JsonObject data = new JsonObject();
        data.addProperty("market", instrument.market);
        data.addProperty("symbol", instrument.symbol);
        data.addProperty("latestTime", String.valueOf(latest.time));
        data.addProperty("brokerCount", buys.size() + sells.size());
        data.addProperty("totalHoldRatio", total);
        JsonArray blist = new JsonArray();
        buys.forEach(blist::add);
        JsonArray slist = new JsonArray();
        sells.forEach(slist::add);
        data.add("blist", blist);
        data.add("slist", slist);
        return data;
    }
}
