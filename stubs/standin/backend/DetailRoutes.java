// Stand-in for the brokerage backend's stock-detail services (a server that can't be had): the quote
// data service's K-line history, computed by standin.quote.QuoteHistory from the instrument table,
// the tick-by-tick trades the quote server's trade steps made, the chip distribution worked out from
// the day K-lines, the capital flow by order size worked out from them, the day's net capital flow
// by minute (from the time-sharing minutes), the stock's news and exchange notices
// from the data file, and each notice's PDF (a one-page file made from the notice), the company
// profile with its top shareholders, the gold-value brief (value status against the data file's
// fair value), the yearly statements, finance indicators and revenue breakdown (main business) from
// the data file's statements, an A-share's profile with its industry and concepts, and a
// warrant's strike, ratio, expiry and underlying (the data file's market warrants) in its realtime answer,
// and a stock's average price, ranges, changes, volume ratio, turnover rate and valuation (from the data
// file's fundamentals) in its own, and the US depth book and its chart (the quote server's order book of
// the stock, by level).
// BackendServer.route hands every path it does not know to route(); null means not a detail path.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Map;

import standin.StandInData;
import standin.quote.QuoteHistory;
import standin.quote.QuoteServer;

public class DetailRoutes {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyyMMddHHmmssSSS");

    /** Path of the files the stand-in serves: a notice's PDF at FILES + "notice/<stock>/<n>.pdf". */
    static final String FILES = "/standin-files/";

    private final StandInData mData;
    private final String mUrl;

    DetailRoutes(StandInData data, String url) {
        mData = data;
        mUrl = url;
    }

    /** The data of the answer to a detail path, or null when the path is not one of them. */
    JsonElement route(String path, Map<String, String> query, JsonObject body) {
        switch (path) {
            case "/quotes-dataservice-app/api/v1/queryKLineDatas":
                return kLines(body);
            case "/quotes-dataservice-app/api/v1/queryTick":
                return ticks(body);
            case "/quotes-dataservice-app/api/v1/queryTickPro":
                return ticksPro(body);
            case "/quotes-dataservice-app/api/v1/queryTimeSharingPro":
                return TimeSharingRoutes.timeSharing(mData, body);
            case "/quotes-dataservice-app/api/v1/queryTimeSharing":
                return TimeSharingRoutes.timeSharingList(mData, body);
            case "/quotes-dataservice-app/api/v1/queryChipDistribution":
                return chips(body);
            case "/quotes-dataservice-app/api/v1/queryCapFlow":
                return capFlow(body);
            case "/quotes-dataservice-app/api/v1/queryCapNet":
                return capNet(body);
            case "/quotes-dataservice-app/api/v1/sendDalbeVioStream":
            case "/quotes-dataservice-app/api/v1/sendDepthChartStream":
                return depthBook(body);
            case "/news-relatedwithstock/api/v1/query/individualbylang":
                return news(query);
            case "/news-basicinfo/api/v1/announcementinfo":
                return notices(query);
            case "/news-basicinfo/api/v1/companyprofile":
                return profile(query.get("stock"));
            case "/zt-gold-stock-apiserver/api/v1/stock-pick/get-gold-stock-pick-brief":
                return pickBrief(query.get("stockId"));
            case "/financial-service/api/v2/incomestatementchart":
            case "/financial-service/api/v2/balancesheetchart":
            case "/financial-service/api/v2/cashflowchart":
                return statements(query.get("stock"));
            case "/financial-service/api/v1/financeindicatorchart":
                return indicators(query.get("stock"));
            case "/financial-service/api/v2/main_business":
                return mainBusiness(query.get("stock"));
            case "/news-basicinfo/api/v1/a/companyprofile":
                return aProfile(query.get("stock"));
            case "/news-basicinfo/api/v1/a/dividendrecord": {
                JsonObject source = query.get("stock") == null ? null : mData.profiles.get(query.get("stock"));
                JsonObject page = new JsonObject();
                page.add("list", source != null && source.has("dividends") ? source.get("dividends") : new JsonArray());
                return page;
            }
            case "/quotes-analysis-app/api/v1/broker/history":
                return brokerHistory(query.get("market"), query.get("symbol"), query.get("brokerCode"));
            case "/quotes-basic-service/api/v1/company-profile":
                return fundProfile(query.get("code"));
            case "/news-basicinfo/api/v1/hkwarrant":
                return warrantProfiles(query.get("stocks"));
            case "/quotes-basic-service/api/v1/getelement":
            case "/quotes-basic-service/api/v1/getelementchange": {
                JsonObject page = new JsonObject();
                JsonArray all = fundProfile(query.get("uniqueSecuCode")).getAsJsonObject()
                        .getAsJsonArray(path.endsWith("change") ? "elementChangeInfo" : "elementInfo");
                JsonArray list = new JsonArray();
                int start = Integer.parseInt(query.get("start"));
                for (int i = start; all != null && i < Math.min(all.size(), start + Integer.parseInt(query.get("count"))); i++) {
                    list.add(all.get(i));
                }
                page.add("list", list);
                return page;
            }
            case "/quotes-basic-service/api/v1/value-data":
                return valuation(mData.find(query.get("market"), query.get("code")), query.get("item"));
            case "/news-basicinfo/api/v1/stockdetail":
                // the data file holds no dividends, buybacks or splits: the profile hides those sections
                return new JsonObject();
            default:
                return new DealRoutes(mData).route(path, query, body);
        }
    }

    /** The stock of a StockID (its code under "symbol") or of a SecuID such as a Stock (under "code"). */
    private StandInData.Instrument instrument(JsonObject id) {
        return id == null ? null : mData.find(string(id, "market"), string(id, id.has("symbol") ? "symbol" : "code"));
    }

    /**
     * QuoteHttpHandler sends the stream's type, from-time, direction and count under the names the
     * loader gives its parameters: startTime, endTime, market and code.
     */
    private JsonElement kLines(JsonObject body) {
        JsonObject id = body.has("stockId") ? body.getAsJsonObject("stockId") : body.getAsJsonObject("secuId");
        StandInData.Instrument instrument = instrument(id);
        if (instrument == null) {
            throw new IllegalArgumentException("no such stock");
        }
        int type = Integer.parseInt(string(body, "startTime"));
        long before = Long.parseLong(string(body, "endTime"));
        int count = Integer.parseInt(string(body, "code"));
        JsonArray list = new JsonArray();
        for (QuoteHistory.Bar bar : QuoteHistory.kLines(instrument, type, before, count)) {
            JsonObject item = new JsonObject();
            item.addProperty("time", bar.time);
            item.addProperty("open", bar.open);
            item.addProperty("high", bar.high);
            item.addProperty("low", bar.low);
            item.addProperty("close", bar.close);
            item.addProperty("pclose", bar.preClose);
            item.addProperty("change", bar.close - bar.preClose);
            item.addProperty("roc", Math.round((bar.close - bar.preClose) * 10000.0 / bar.preClose));
            item.addProperty("volume", bar.volume);
            item.addProperty("amount", bar.amount);
            item.addProperty("avg", bar.amount / bar.volume);
            if (instrument instanceof standin.OptionContract) {
                item.addProperty("impliedVolatility", ((standin.OptionContract) instrument).volatility(bar, type));
            }
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.addProperty("market", instrument.market);
        data.addProperty("symbol", instrument.symbol);
        data.addProperty("price_base", instrument.priceBase);
        data.add("list", list);
        return data;
    }

    /**
     * The instrument's trades after the start sequence id (the trade's number), newest first, at
     * most count of them. QuoteHttpHandler sends start id, trade time and count as beginTime,
     * endTime and beginId (endId by a SecuID); the answer echoes the start id.
     */
    private JsonElement ticks(JsonObject body) {
        JsonObject id = body.has("stockId") ? body.getAsJsonObject("stockId") : body.getAsJsonObject("secuId");
        StandInData.Instrument instrument = instrument(id);
        if (instrument == null) {
            throw new IllegalArgumentException("no such stock");
        }
        long start = Long.parseLong(string(body, "beginTime"));
        int count = Integer.parseInt(string(body, body.has("beginId") ? "beginId" : "endId"));
        List<long[]> trades = instrument.trades();
        JsonArray list = new JsonArray();
        for (int seq = trades.size(); seq > start && list.size() < count; seq--) {
            list.add(tick(seq, trades.get(seq - 1)));
        }
        JsonObject data = new JsonObject();
        data.addProperty("market", instrument.market);
        data.addProperty("symbol", instrument.symbol);
        data.addProperty("priceBase", instrument.priceBase);
        data.addProperty("start", start);
        data.add("list", list);
        return data;
    }

    /** A trade as a tick row: its number, time, price, volume, direction (1 up, 2 down) and venue. */
    private static JsonObject tick(int seq, long[] trade) {
        JsonObject item = new JsonObject();
        item.addProperty("id", seq);
        item.addProperty("time", Long.parseLong(TIME.format(Instant.ofEpochMilli(trade[0]).atZone(ZoneId.systemDefault()))));
        item.addProperty("price", trade[1]);
        item.addProperty("volume", trade[2]);
        item.addProperty("direction", trade[3] > 0 ? 1 : 2);
        item.addProperty("trdType", 0);
        item.addProperty("exchange", trade[4]);
        return item;
    }

    /**
     * queryTickPro (the session-aware tick list of markets with sessions): the instrument's trades
     * newest first, at most count, older than the page context's trade number when it has one; the
     * next page context names the oldest listed. QuoteHttpHandler sends the market, code, page
     * context, session, count and level under the loader's parameter names: market, code, context,
     * loadType, market_type and system.
     */
    private JsonElement ticksPro(JsonObject body) {
        StandInData.Instrument instrument = mData.find(string(body, "market"), string(body, "code"));
        if (instrument == null) {
            throw new IllegalArgumentException("no such stock");
        }
        JsonObject page = body.has("context") && body.get("context").isJsonObject() ? body.getAsJsonObject("context") : new JsonObject();
        long before = page.has("seq") ? page.get("seq").getAsLong() : 0;
        long count = body.get("market_type").getAsLong();
        List<long[]> trades = instrument.trades();
        JsonArray list = new JsonArray();
        int seq = before > 0 ? (int) Math.min(before - 1, trades.size()) : trades.size();
        for (; seq > 0 && list.size() < count; seq--) {
            list.add(tick(seq, trades.get(seq - 1)));
        }
        JsonObject next = new JsonObject();
        next.addProperty("seq", seq + 1);
        next.addProperty("from", page.has("from") ? page.get("from").getAsLong() : 0);
        next.add("session", body.get("loadType"));
        JsonObject data = new JsonObject();
        data.addProperty("market", instrument.market);
        data.addProperty("symbol", instrument.symbol);
        data.addProperty("priceBase", instrument.priceBase);
        data.addProperty("hasMore", seq > 0);
        data.add("nextPageCtx", next);
        data.add("list", list);
        return data;
    }

    /**
     * The chip distribution of the last count trading days, from the day K-lines: each day's
     * volume spreads evenly over its low..high in five-tick steps and the chips held before it
     * thin out by its share of the day's volume (turnover against the float the bars imply).
     * QuoteHttpHandler sends stock id, rights, count and page ref as market, secuType, type and
     * tirmeStamp.
     */
    /**
     * The US depth book (and its chart) of the body's secuId: the quote server's order book of the
     * stock, each level's ask and bid price and size, at the book type asked.
     */
    private JsonElement depthBook(JsonObject body) {
        StandInData.Instrument instrument = instrument(body.getAsJsonObject("secuId"));
        if (instrument == null) {
            throw new IllegalArgumentException("no such stock");
        }
        app.quote.Position book = QuoteServer.orderBook(mData, instrument);
        JsonObject json = new JsonObject();
        json.addProperty("market", instrument.market);
        json.addProperty("symbol", instrument.symbol);
        json.add("type", body.get("requestType"));
        json.addProperty("time", book.latestTime);
        json.addProperty("priceBase", instrument.priceBase);
        JsonArray ask = new JsonArray();
        JsonArray bid = new JsonArray();
        for (app.quote.PositionData level : book.posData) {
            JsonObject item = new JsonObject();
            item.addProperty("price", level.askPrice);
            item.addProperty("size", level.askSize);
            ask.add(item);
            item = new JsonObject();
            item.addProperty("price", level.bidPrice);
            item.addProperty("size", level.bidSize);
            bid.add(item);
        }
        json.add("ask", ask);
        json.add("bid", bid);
        return json;
    }

    private JsonElement chips(JsonObject body) {
        StandInData.Instrument instrument = mData.findById(string(body, "market"));
        if (instrument == null) {
            throw new IllegalArgumentException("no such stock");
        }
        int count = Integer.parseInt(string(body, "type"));
        List<QuoteHistory.Bar> bars = QuoteHistory.kLines(instrument, 7, 0, QuoteHistory.DEPTH);
        long step = instrument.tick * 5;
        long floatShares = 0;
        for (QuoteHistory.Bar bar : bars) {
            floatShares = Math.max(floatShares, bar.volume * 20);
        }
        java.util.TreeMap<Long, Double> chips = new java.util.TreeMap<>(java.util.Collections.reverseOrder());
        JsonArray list = new JsonArray();
        for (int day = 0; day < bars.size(); day++) {
            QuoteHistory.Bar bar = bars.get(day);
            double keep = 1 - (double) bar.volume / floatShares;
            chips.replaceAll((price, volume) -> volume * keep);
            long low = bar.low / step * step;
            long buckets = (bar.high - low) / step + 1;
            for (long price = low; price <= bar.high; price += step) {
                chips.merge(price, (double) bar.volume / buckets, Double::sum);
            }
            if (day >= bars.size() - count) {
                list.add(chipDay(bar, chips));
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("priceBase", instrument.priceBase);
        data.addProperty("hasMore", false);
        data.addProperty("nextPageRef", 0);
        data.addProperty("rights", string(body, "secuType"));
        data.add("list", list);
        return data;
    }

    /** One day's chips, prices high to low, with its cost, winners and 90%/70% ranges. */
    private static JsonObject chipDay(QuoteHistory.Bar bar, java.util.TreeMap<Long, Double> chips) {
        double total = 0;
        double cost = 0;
        double winners = 0;
        JsonArray column = new JsonArray();
        for (Map.Entry<Long, Double> chip : chips.entrySet()) {
            total += chip.getValue();
            cost += chip.getKey() * chip.getValue();
            if (chip.getKey() <= bar.close) {
                winners += chip.getValue();
            }
            JsonObject item = new JsonObject();
            item.addProperty("price", chip.getKey());
            item.addProperty("vol", Math.round(chip.getValue()));
            column.add(item);
        }
        JsonObject ninety = range(chips, total, 0.90);
        JsonObject seventy = range(chips, total, 0.70);
        JsonObject day = new JsonObject();
        day.addProperty("tradeDay", bar.time);
        day.addProperty("close", bar.close);
        day.addProperty("avgCost", Math.round(cost / total));
        day.addProperty("winnerRate", Math.round(winners * 10000 / total));
        day.addProperty("supPosition", ninety.get("beginPrice").getAsLong());
        day.addProperty("pressPosition", ninety.get("endPrice").getAsLong());
        long width = ninety.get("endPrice").getAsLong() - ninety.get("beginPrice").getAsLong();
        day.addProperty("chipCoincidence", Math.round(width * 10000.0 / (ninety.get("endPrice").getAsLong() + ninety.get("beginPrice").getAsLong())));
        day.add("ninetyPer", ninety);
        day.add("seventyPer", seventy);
        day.add("column", column);
        return day;
    }

    /** The price range holding the middle share of the chips. */
    private static JsonObject range(java.util.TreeMap<Long, Double> chips, double total, double share) {
        double tail = total * (1 - share) / 2;
        double seen = 0;
        long end = chips.firstKey();
        long begin = chips.lastKey();
        boolean endSet = false;
        for (Map.Entry<Long, Double> chip : chips.entrySet()) {
            seen += chip.getValue();
            if (!endSet && seen > tail) {
                end = chip.getKey();
                endSet = true;
            }
            if (seen >= total - tail) {
                begin = chip.getKey();
                break;
            }
        }
        JsonObject range = new JsonObject();
        range.addProperty("beginPrice", begin);
        range.addProperty("endPrice", end);
        return range;
    }

    /**
     * Capital flow of today (str "0") or the last five trading days (str "1"), from the day
     * K-lines: a bar's turnover flows in by where it closed within its range and out by the rest,
     * and splits into big, medium and small orders by how its volume compares with the average.
     */
    private JsonElement capFlow(JsonObject body) {
        StandInData.Instrument instrument = mData.findById(string(body, "market"));
        if (instrument == null) {
            throw new IllegalArgumentException("no such stock");
        }
        int days = "0".equals(string(body, "str")) ? 1 : 5;
        List<QuoteHistory.Bar> bars = QuoteHistory.kLines(instrument, 7, 0, 20);
        double average = bars.stream().mapToLong(bar -> bar.volume).average().orElse(1);
        long[] in = new long[3];
        long[] out = new long[3];
        for (QuoteHistory.Bar bar : bars.subList(bars.size() - days, bars.size())) {
            double up = bar.high == bar.low ? 0.5 : (double) (bar.close - bar.low) / (bar.high - bar.low);
            double big = Math.min(0.6, 0.3 * bar.volume / average);
            double[] shares = {big, (1 - big) / 2, (1 - big) / 2};
            long amount = bar.amount;
            for (int i = 0; i < 3; i++) {
                in[i] += Math.round(amount * shares[i] * up);
                out[i] += Math.round(amount * shares[i] * (1 - up));
            }
        }
        long total = in[0] + in[1] + in[2] + out[0] + out[1] + out[2];
        JsonObject data = new JsonObject();
        data.addProperty("market", instrument.market);
        data.addProperty("symbol", instrument.symbol);
        data.addProperty("price_base", instrument.priceBase);
        data.addProperty("days", days);
        data.addProperty("time", bars.get(bars.size() - 1).time);
        data.addProperty("total", total);
        data.addProperty("in", in[0] + in[1] + in[2]);
        data.addProperty("out", out[0] + out[1] + out[2]);
        data.addProperty("netin", in[0] + in[1] + in[2] - out[0] - out[1] - out[2]);
        String[] sizes = {"b", "m", "s"};
        for (int i = 0; i < 3; i++) {
            data.addProperty(sizes[i] + "in", in[i]);
            data.addProperty(sizes[i] + "out", out[i]);
            data.addProperty("net" + sizes[i] + "in", in[i] - out[i]);
            data.addProperty(sizes[i] + "inprop", total == 0 ? 0 : in[i] * 10000 / total);
            data.addProperty(sizes[i] + "outprop", total == 0 ? 0 : out[i] * 10000 / total);
        }
        return data;
    }

    /**
     * The day's net capital flow minute by minute (str "0", one day; "1" is answered with the same
     * day as five): from the time-sharing minutes, a minute's turnover flows in when its price is
     * not below the minute before (the previous close for the first), else out, summed from the open.
     */
    private JsonElement capNet(JsonObject body) {
        StandInData.Instrument instrument = mData.findById(string(body, "market"));
        if (instrument == null) {
            throw new IllegalArgumentException("no such stock");
        }
        JsonArray minutes = TimeSharingRoutes.sessions(mData, instrument, "1").get(0).getAsJsonObject()
                .getAsJsonArray("list").get(0).getAsJsonObject().getAsJsonArray("list");
        long in = 0;
        long out = 0;
        long previous = instrument.preClose;
        JsonArray list = new JsonArray();
        for (JsonElement element : minutes) {
            JsonObject minute = element.getAsJsonObject();
            long price = minute.get("price").getAsLong();
            if (price >= previous) {
                in += minute.get("amount").getAsLong();
            } else {
                out += minute.get("amount").getAsLong();
            }
            previous = price;
            JsonObject node = new JsonObject();
            node.add("time", minute.get("latestTime"));
            node.addProperty("in", in);
            node.addProperty("out", out);
            node.addProperty("netin", in - out);
            list.add(node);
        }
        JsonObject data = new JsonObject();
        data.addProperty("market", instrument.market);
        data.addProperty("symbol", instrument.symbol);
        data.addProperty("price_base", instrument.priceBase);
        data.addProperty("days", "0".equals(string(body, "str")) ? 1 : 5);
        data.add("list", list);
        return data;
    }

    /** The stock's news published before lastTime (seconds; 0 for the newest), pageSize at most. */
    private JsonElement news(Map<String, String> query) {
        long lastTime = Long.parseLong(query.getOrDefault("lastTime", "0"));
        int pageSize = Integer.parseInt(query.getOrDefault("pageSize", "30"));
        JsonArray list = new JsonArray();
        for (JsonObject news : mData.stockNews) {
            long time = news.get("releaseTime").getAsLong();
            if (news.get("stock").getAsString().equalsIgnoreCase(query.get("stock"))
                    && (lastTime == 0 || time < lastTime) && list.size() < pageSize) {
                JsonObject item = new JsonObject();
                item.add("newsid", news.get("newsid"));
                item.addProperty("title", news.get("title").getAsString());
                item.addProperty("source", news.get("source").getAsString());
                item.addProperty("release_time", time);
                list.add(item);
            }
        }
        JsonObject data = new JsonObject();
        data.add("news_list", list);
        return data;
    }

    /**
     * The stock's notices of a type (0 for all) from position index, num at most; each links to
     * its PDF, which serveFile makes.
     */
    private JsonElement notices(Map<String, String> query) {
        String stock = query.get("stock");
        int type = Integer.parseInt(query.getOrDefault("type", "0"));
        int index = Integer.parseInt(query.getOrDefault("index", "0"));
        int num = Integer.parseInt(query.getOrDefault("num", "20"));
        JsonArray list = new JsonArray();
        int position = 0;
        for (int n = 0; n < mData.notices.size(); n++) {
            JsonObject notice = mData.notices.get(n);
            if (!notice.get("stock").getAsString().equalsIgnoreCase(stock)
                    || (type != 0 && notice.get("type").getAsInt() != type)) {
                continue;
            }
            if (position++ >= index && list.size() < num) {
                JsonObject item = new JsonObject();
                item.addProperty("symbol", stock);
                item.addProperty("info_title", notice.get("title").getAsString());
                item.addProperty("media", notice.get("media").getAsString());
                item.addProperty("info_pub_date", notice.get("date").getAsString());
                item.addProperty("info_type", notice.get("type").getAsInt());
                item.addProperty("file_type", 1);
                item.addProperty("website", mUrl + FILES + "notice/" + stock + "/" + n + ".pdf");
                list.add(item);
            }
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return data;
    }

    /** The stock's company profile and top shareholders from the data file, with its change today. */
    private JsonElement profile(String stock) {
        JsonObject source = stock == null ? null : mData.profiles.get(stock);
        StandInData.Instrument instrument = stock == null ? null : mData.findById(stock);
        JsonObject data = new JsonObject();
        if (source == null || instrument == null) {
            return data;
        }
        JsonObject profile = source.deepCopy();
        JsonArray shareholders = (JsonArray) profile.remove("shareholders");
        profile.addProperty("secu_code", instrument.symbol);
        profile.addProperty("pctchng", instrument.pctChange());
        data.add("profile", profile);
        data.add("toptenshareholders", shareholders);
        return data;
    }

    /**
     * The profiles of the warrants and CBBCs asked for ("hk12001,..."), from the data file's market
     * warrants: issuer, kind (its type: 1 call, 2 put, 3 bull, 4 bear), cash settled, issued units,
     * days to expiry from today, strike and ratio, and the call price of a CBBC as its recovery price.
     */
    private JsonElement warrantProfiles(String stocks) {
        JsonArray list = new JsonArray();
        for (String id : stocks.split(",")) {
            for (JsonElement element : mData.market.has("warrants") ? mData.market.getAsJsonArray("warrants") : new JsonArray()) {
                JsonObject warrant = element.getAsJsonObject();
                StandInData.Instrument instrument = mData.find("hk", warrant.get("code").getAsString());
                if (instrument == null || !instrument.id().equalsIgnoreCase(id.trim())) {
                    continue;
                }
                String issuer = "";
                for (JsonElement each : mData.market.getAsJsonArray("issuers")) {
                    issuer = each.getAsJsonObject().get("id").equals(warrant.get("issuer")) ? each.getAsJsonObject().get("name").getAsString() : issuer;
                }
                java.time.LocalDate expiry = java.time.LocalDate.parse(warrant.get("expiry").getAsString(), DateTimeFormatter.BASIC_ISO_DATE);
                JsonObject row = new JsonObject();
                row.addProperty("secu_code", instrument.symbol);
                row.addProperty("secu_name", instrument.name);
                row.addProperty("issuer", issuer);
                row.add("warrant_character", warrant.get("type"));
                row.addProperty("settlement_mode", 1);
                row.add("issue_vol", warrant.get("issued"));
                row.add("still_out_vol", warrant.get("outstanding"));
                row.addProperty("days_remain", java.time.temporal.ChronoUnit.DAYS.between(java.time.LocalDate.now(), expiry));
                row.addProperty("maturity_date", expiry + " 00:00:00");
                row.add("exercise_price", warrant.get("strike"));
                row.add("ent_ratio", warrant.get("ratio"));
                row.addProperty("positive_secu_code", warrant.get("underlying").getAsString());
                if (warrant.has("call")) {
                    row.add("recovery_price", warrant.get("call"));
                }
                list.add(row);
            }
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return data;
    }

    /**
     * Adds a warrant's or CBBC's own fields from the data file's market warrants to its realtime
     * answer, scaled as RealtimeResponse reads them: strike and ratio at the warrant's price base, the
     * expiry as the quote services write times (yyyyMMddHHmmssSSS), and its underlying's quote;
     * from its price and its underlying's: its conversion price (the price of the warrants for one
     * share), gearing (the share's price over that), break-even price (the strike that price away),
     * premium (how far the share must move to reach it, in hundredths of a percent), units
     * outstanding and their share of the issue, and a call's or put's implied volatility (percent),
     * delta and effective gearing (gearing times delta).
     */
    public static void warrantQuote(StandInData data, JsonObject bean, StandInData.Instrument instrument) {
        for (JsonElement element : data.market.has("warrants") ? data.market.getAsJsonArray("warrants") : new JsonArray()) {
            JsonObject warrant = element.getAsJsonObject();
            StandInData.Instrument underlying = data.find("hk", warrant.get("underlying").getAsString());
            if (!"hk".equals(instrument.market) || !instrument.symbol.equals(warrant.get("code").getAsString()) || underlying == null) {
                continue;
            }
            double scale = Math.pow(10, instrument.priceBase);
            bean.addProperty("strikePrice", Math.round(warrant.get("strike").getAsDouble() * scale));
            bean.addProperty("conversionRatio", Math.round(warrant.get("ratio").getAsDouble() * scale));
            bean.addProperty("maturityDate", warrant.get("expiry").getAsLong() * 1_000_000_000L);
            bean.add("underlingSec", OptionAnalyzeRoutes.underlying(underlying));
            double price = instrument.latestPrice / scale;
            double spot = underlying.latestPrice / Math.pow(10, underlying.priceBase);
            double convert = price * warrant.get("ratio").getAsDouble();
            int type = warrant.get("type").getAsInt();
            boolean up = type == 1 || type == 3;
            double breakEven = warrant.get("strike").getAsDouble() + (up ? convert : -convert);
            bean.addProperty("convertPrice", Math.round(convert * scale));
            bean.addProperty("gearing", Math.round(spot / convert * scale));
            bean.addProperty("breakevenPoint", Math.round(breakEven * scale));
            bean.addProperty("premium", Math.round((up ? breakEven - spot : spot - breakEven) / spot * 10000));
            bean.add("outstandingQty", warrant.get("outstanding"));
            bean.addProperty("outstandingPct", Math.round(warrant.get("outstanding").getAsDouble() * 100 / warrant.get("issued").getAsDouble() * scale));
            if (type <= 2) {
                double[] priced = MarketRoutes.impliedVolatility(warrant, spot, price);
                bean.addProperty("impliedVolatility", Math.round(priced[0] * 100 * scale));
                bean.addProperty("delta", Math.round(priced[1] * scale));
                bean.addProperty("effgearing", Math.round(spot / convert * Math.abs(priced[1]) * scale));
            }
        }
    }

    /**
     * Adds a stock's quote fields to its realtime answer under RealtimeResponse's names, from the data
     * file's fundamentals (nothing for an instrument it gives none) and its day K-lines (QuoteHistory's),
     * prices scaled like its own: the day's average price (turnover over volume); its 52 weeks' high and
     * low and its all-time ones (the file's range widened by the K-lines); its change since the 5-day
     * chart's previous close and since last year's last close; its volume ratio (the volume per minute of
     * the session so far over the five days before's per minute of a whole session, times 10000) and
     * turnover rate (the volume over the float shares, in hundredths of a percent); its shares, earnings,
     * book value and dividend per share; its market and float cap (the price times the shares), P/E on
     * last year's and on the trailing twelve months' earnings and P/B (times 10000) and dividend yield
     * (hundredths of a percent).
     */
    public static void stockQuote(StandInData data, JsonObject bean, StandInData.Instrument instrument) {
        JsonObject stock = data.fundamentals.get(instrument.id());
        if (stock == null) {
            return;
        }
        // the session so far and the whole one before it, in minutes, as the time-sharing chart has them
        JsonArray sessions = TimeSharingRoutes.sessions(data, instrument, "2");
        int[] minutes = new int[2];
        for (int i = 0; i < 2; i++) {
            minutes[i] = sessions.get(i).getAsJsonObject().getAsJsonArray("list").get(0).getAsJsonObject().getAsJsonArray("list").size();
        }
        List<QuoteHistory.Bar> days = QuoteHistory.kLines(instrument, 7, 0, QuoteHistory.DEPTH);
        java.time.LocalDate today = java.time.LocalDate.now();
        long yearAgo = Long.parseLong(TIME.format(today.minusWeeks(52).atStartOfDay()));
        long newYear = Long.parseLong(TIME.format(today.withDayOfYear(1).atStartOfDay()));
        long high52 = 0, low52 = Long.MAX_VALUE, high = stock.get("historyHigh").getAsLong(), low = stock.get("historyLow").getAsLong();
        long lastYearClose = 0, fiveDayVolume = 0;
        for (int i = 0; i < days.size(); i++) {
            QuoteHistory.Bar bar = days.get(i);
            high = Math.max(high, bar.high);
            low = Math.min(low, bar.low);
            if (bar.time >= yearAgo) {
                high52 = Math.max(high52, bar.high);
                low52 = Math.min(low52, bar.low);
            }
            if (bar.time < newYear) {
                lastYearClose = bar.close;
            }
            if (i >= days.size() - 6 && i < days.size() - 1) {
                fiveDayVolume += bar.volume;
            }
        }
        long fiveDayClose = days.get(days.size() - 5).preClose;
        synchronized (instrument) {
            long price = instrument.latestPrice;
            long volume = instrument.volume();
            if (volume > 0) {
                bean.addProperty("avg", instrument.amount() / volume);
            }
            bean.addProperty("week52High", high52);
            bean.addProperty("week52Low", low52);
            bean.addProperty("historyHigh", high);
            bean.addProperty("historyLow", low);
            bean.addProperty("netChng5Day", price - fiveDayClose);
            bean.addProperty("pctChng5Day", Math.round((price - fiveDayClose) * 10000.0 / fiveDayClose));
            bean.addProperty("netChngThisYear", price - lastYearClose);
            bean.addProperty("pctChngThisYear", Math.round((price - lastYearClose) * 10000.0 / lastYearClose));
            bean.addProperty("volumeRatio", Math.round(volume * 10000.0 / minutes[1] / (fiveDayVolume / 5.0 / minutes[0])));
            bean.addProperty("turnoverRate", volume * 10000 / stock.get("floatShares").getAsLong());
            bean.add("issuedShare", stock.get("shares"));
            bean.add("floatShare", stock.get("floatShares"));
            bean.addProperty("mktCap", price * stock.get("shares").getAsLong());
            bean.addProperty("floatCap", price * stock.get("floatShares").getAsLong());
            if (stock.has("bvps")) {
                bean.add("bvps", stock.get("bvps"));
                bean.addProperty("pb", Math.round(price * 10000.0 / stock.get("bvps").getAsLong()));
            }
            if (stock.has("eps")) {
                bean.add("eps", stock.get("eps"));
                bean.add("epsTTM", stock.get("epsTtm"));
                bean.addProperty("pe", Math.round(price * 10000.0 / stock.get("eps").getAsLong()));
                bean.addProperty("peTTM", Math.round(price * 10000.0 / stock.get("epsTtm").getAsLong()));
            }
            if (stock.has("dividend")) {
                bean.add("dividend", stock.get("dividend"));
                bean.addProperty("divYield", Math.round(stock.get("dividend").getAsLong() * 10000.0 / price));
            }
        }
    }

    /**
     * An ETF's profile from the data file, its unit net value at the latest price and its fund size
     * at that value for the units the file gives (currency 3: HKD, 2: USD), its holdings and their
     * changes; getelement and getelementchange page through the last two.
     */
    private JsonElement fundProfile(String code) {
        JsonObject source = code == null ? null : mData.profiles.get(code);
        StandInData.Instrument instrument = code == null ? null : mData.findById(code);
        JsonObject data = new JsonObject();
        if (source == null || instrument == null) {
            return data;
        }
        JsonObject basic = source.deepCopy();
        double price;
        synchronized (instrument) {
            price = instrument.latestPrice / Math.pow(10, instrument.priceBase);
        }
        int currency = "us".equals(instrument.market) ? 2 : 3;
        basic.addProperty("unitNv", price);
        basic.addProperty("unitNvCurr", currency);
        basic.addProperty("totalAssetnv", price * basic.remove("units").getAsLong());
        basic.addProperty("totalAssetnvCurrency", currency);
        data.add("basicInfo", basic);
        // holdings: each one's value at its latest price against the fund's, largest first
        List<JsonObject> holdings = new java.util.ArrayList<>();
        double total = 0;
        for (JsonElement element : source.has("holdings") ? source.getAsJsonArray("holdings") : new JsonArray()) {
            JsonObject holding = element.getAsJsonObject();
            StandInData.Instrument held = mData.findById(holding.get("code").getAsString());
            JsonObject row = new JsonObject();
            row.addProperty("secuCodeElement", held.symbol);
            row.addProperty("secuElement", held.name);
            row.addProperty("uniqueSecuCode", instrument.id());
            row.addProperty("uniqueSecuCodeElement", held.id());
            row.addProperty("isExist", 1);
            synchronized (held) {
                row.addProperty("value", holding.get("shares").getAsDouble() * held.latestPrice / Math.pow(10, held.priceBase));
            }
            total += row.get("value").getAsDouble();
            holdings.add(row);
        }
        holdings.sort(java.util.Comparator.comparingDouble(row -> -row.get("value").getAsDouble()));
        JsonArray elements = new JsonArray();
        for (JsonObject row : holdings) {
            row.addProperty("investmentRationElement", row.remove("value").getAsDouble() * 100 / total);
            elements.add(row);
        }
        data.add("elementInfo", elements);
        // holding changes from the data file, newest first, with the holding after each
        JsonArray changes = new JsonArray();
        for (JsonElement element : source.has("changes") ? source.getAsJsonArray("changes") : new JsonArray()) {
            JsonObject change = element.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.add("dateChanged", change.get("date"));
            row.addProperty("secuCodeElement", mData.findById(change.get("code").getAsString()).symbol);
            row.addProperty("uniqueSecuCode", instrument.id());
            row.add("uniqueSecuCodeElement", change.get("code"));
            row.add("holderChanged", change.get("changed"));
            for (JsonElement holding : source.getAsJsonArray("holdings")) {
                if (holding.getAsJsonObject().get("code").equals(change.get("code"))) {
                    row.add("holder", holding.getAsJsonObject().get("shares"));
                }
            }
            changes.add(row);
        }
        data.add("elementChangeInfo", changes);
        basic.remove("holdings");
        basic.remove("changes");
        return data;
    }

    /**
     * One broker's holding of the stock by day, newest first (DealRoutes.holding), and each day's
     * change.
     */
    private JsonElement brokerHistory(String market, String symbol, String code) {
        StandInData.Instrument instrument = mData.find(market, symbol);
        JsonObject broker = null;
        for (JsonObject each : mData.brokers.getOrDefault(market, List.of())) {
            broker = each.get("code").getAsString().equals(code) ? each : broker;
        }
        if (instrument == null || broker == null) {
            throw new IllegalArgumentException("no such stock or broker");
        }
        List<QuoteHistory.Bar> bars = QuoteHistory.kLines(instrument, 7, 0, 60);
        long floatShares = DealRoutes.floatShares(bars);
        JsonArray list = new JsonArray();
        long held = 0;
        for (QuoteHistory.Bar bar : bars) {
            long hold = DealRoutes.holding(broker, floatShares, bar, bars.get(0));
            JsonObject day = new JsonObject();
            day.addProperty("date", String.valueOf(bar.time));
            day.addProperty("holdVolume", hold);
            day.addProperty("holdRatio", hold * 10000 / floatShares);
            day.addProperty("changeVolume", held == 0 ? 0 : hold - held);
            day.addProperty("changeRatio", held == 0 ? 0 : (hold - held) * 10000 / floatShares);
            day.addProperty("open", bar.open);
            day.addProperty("close", bar.close);
            day.addProperty("preClose", bar.preClose);
            day.addProperty("netchng", bar.close - bar.preClose);
            day.addProperty("pctchng", Math.round((bar.close - bar.preClose) * 10000.0 / bar.preClose));
            list.add(day);
            held = hold;
        }
        JsonArray newestFirst = new JsonArray();
        for (int i = list.size() - 1; i >= 0; i--) {
            newestFirst.add(list.get(i));
        }
        JsonObject data = new JsonObject();
        data.addProperty("latestTime", bars.get(bars.size() - 1).time);
        data.addProperty("priceBase", instrument.priceBase);
        data.addProperty("hasMore", false);
        data.add("list", newestFirst);
        return data;
    }

    /**
     * The stock's yearly statements from the data file, newest first: each row carries the income
     * statement, balance sheet and cash flow fields the three charts read (amounts in millions,
     * curr_unit 2).
     */
    private JsonElement statements(String stock) {
        JsonArray list = new JsonArray();
        StandInData.Instrument instrument = stock == null ? null : mData.findById(stock);
        for (JsonObject year : stock == null ? List.<JsonObject>of() : mData.finance.getOrDefault(stock.toLowerCase(), List.of())) {
            JsonObject row = new JsonObject();
            row.addProperty("secu_code", instrument.symbol);
            row.addProperty("symbol", instrument.symbol);
            row.addProperty("fiscal_year", year.get("year").getAsInt());
            row.addProperty("calendar_year", year.get("year").getAsInt());
            row.addProperty("end_date", year.get("endDate").getAsString() + " 00:00:00");
            row.addProperty("curr_name", year.get("currency").getAsString());
            row.addProperty("curr_unit", "2");
            row.addProperty("operating_income", year.get("revenue").getAsDouble());
            row.addProperty("net_income", year.get("netIncome").getAsDouble());
            row.addProperty("total_assets", year.get("totalAssets").getAsDouble());
            row.addProperty("total_liabilities", year.get("totalLiabilities").getAsDouble());
            row.addProperty("cash_from_operations", year.get("operatingCash").getAsDouble());
            row.addProperty("cash_from_investing", year.get("investingCash").getAsDouble());
            row.addProperty("cash_from_financing", year.get("financingCash").getAsDouble());
            list.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return data;
    }

    /**
     * The yearly indicators worked out from the statements, newest first: ROE, ROA, EPS, BPS,
     * revenue and operating cash per share, PE and PB at the latest price, each with its change
     * against the year before (a ratio).
     */
    private JsonElement indicators(String stock) {
        JsonArray list = new JsonArray();
        StandInData.Instrument instrument = stock == null ? null : mData.findById(stock);
        List<JsonObject> years = stock == null ? List.of() : mData.finance.getOrDefault(stock.toLowerCase(), List.of());
        double price = instrument == null ? 0 : instrument.latestPrice / Math.pow(10, instrument.priceBase);
        Map<String, Double> earlier = null;
        for (int i = years.size() - 1; i >= 0; i--) {
            JsonObject year = years.get(i);
            double net = year.get("netIncome").getAsDouble();
            double equity = year.get("totalAssets").getAsDouble() - year.get("totalLiabilities").getAsDouble();
            double shares = year.get("shares").getAsDouble();
            Map<String, Double> values = new java.util.LinkedHashMap<>();
            values.put("roe_annual", net * 100 / equity);
            values.put("roa_annual", net * 100 / year.get("totalAssets").getAsDouble());
            values.put("eps_annual", net / shares);
            values.put("bps_annual", equity / shares);
            values.put("grps_annual", year.get("revenue").getAsDouble() / shares);
            values.put("ocfps_annual", year.get("operatingCash").getAsDouble() / shares);
            values.put("pe_annual", price * shares / net);
            values.put("pb_annual", price * shares / equity);
            JsonObject row = new JsonObject();
            for (Map.Entry<String, Double> value : values.entrySet()) {
                row.addProperty(value.getKey(), value.getValue());
                Double before = earlier == null ? null : earlier.get(value.getKey());
                row.addProperty(value.getKey() + "_yoy", before == null ? 0 : (value.getValue() - before) / Math.abs(before));
            }
            row.addProperty("year", year.get("year").getAsInt());
            row.addProperty("report_period", year.get("endDate").getAsString().replace("-", ""));
            // the currency's code as CurrencyNames numbers it (1 CNY, 2 USD, 3 HKD, 4 CNH)
            row.addProperty("crncy_code", List.of("CNY", "USD", "HKD", "CNH").indexOf(year.get("currency").getAsString()) + 1);
            list.add(row);
            earlier = values;
        }
        JsonArray newestFirst = new JsonArray();
        for (int i = list.size() - 1; i >= 0; i--) {
            newestFirst.add(list.get(i));
        }
        JsonObject data = new JsonObject();
        data.add("list", newestFirst);
        return data;
    }

    /**
     * The stock's revenue by business, product, industry and region from the data file's statements
     * ("business" of a year: each part's name and revenue in millions), oldest year first (the app
     * turns them round): each part's income and its share of the year's parts in percent.
     */
    private JsonElement mainBusiness(String stock) {
        List<JsonObject> years = stock == null ? List.of() : mData.finance.getOrDefault(stock.toLowerCase(), List.of());
        JsonArray list = new JsonArray();
        for (String classification : new String[] {"Business", "Product", "Industry", "Region"}) {
            JsonArray reports = new JsonArray();
            JsonArray periods = new JsonArray();
            for (int i = years.size() - 1; i >= 0; i--) {
                JsonObject year = years.get(i);
                if (!year.has("business") || !year.getAsJsonObject("business").has(classification)) {
                    continue;
                }
                JsonArray parts = year.getAsJsonObject("business").getAsJsonArray(classification);
                double total = 0;
                for (JsonElement part : parts) {
                    total += part.getAsJsonObject().get("revenue").getAsDouble();
                }
                JsonArray rows = new JsonArray();
                for (JsonElement element : parts) {
                    JsonObject part = element.getAsJsonObject();
                    JsonObject row = new JsonObject();
                    row.add("mainbusiness", part.get("name"));
                    row.addProperty("income", part.get("revenue").getAsDouble() * 1_000_000);
                    row.addProperty("rate", part.get("revenue").getAsDouble() * 100 / total);
                    row.add("curr_name", year.get("currency"));
                    row.addProperty("curr_unit", 0);
                    rows.add(row);
                }
                JsonObject period = new JsonObject();
                period.add("period", year.get("endDate"));
                period.add("list", rows);
                periods.add(period);
                reports.add(year.get("endDate"));
            }
            if (periods.size() > 0) {
                JsonObject bean = new JsonObject();
                bean.addProperty("classification", classification);
                bean.add("lst_report", reports);
                bean.add("lst_mainbusiness", periods);
                list.add(bean);
            }
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return data;
    }

    /**
     * An A-share's profile and holder summary ("holder") from the data file, with its industry and
     * concepts: the data file's plates of the groups INDUSTRY_ALL and CONCEPT_ALL holding it, each
     * with its change today.
     */
    private JsonElement aProfile(String stock) {
        JsonObject source = stock == null ? null : mData.profiles.get(stock);
        StandInData.Instrument instrument = stock == null ? null : mData.findById(stock);
        JsonObject data = new JsonObject();
        if (source == null || instrument == null) {
            return data;
        }
        JsonObject profile = source.deepCopy();
        data.add("holder", profile.remove("holder"));
        profile.remove("dividends");
        profile.addProperty("secu_code", instrument.symbol);
        JsonArray conceptions = new JsonArray();
        for (JsonElement element : mData.market.has("plates") ? mData.market.getAsJsonArray("plates") : new JsonArray()) {
            JsonObject plate = element.getAsJsonObject();
            String group = plate.get("group").getAsString();
            if (!plate.getAsJsonArray("members").contains(new com.google.gson.JsonPrimitive(instrument.id()))
                    || !(group.equals("INDUSTRY_ALL") || group.equals("CONCEPT_ALL"))) {
                continue;
            }
            int pct = mData.find(plate.get("market").getAsString(), plate.get("code").getAsString()).pctChange();
            if (group.equals("INDUSTRY_ALL")) {
                profile.add("industry_name", plate.get("name"));
                profile.addProperty("industry_pctchng", pct);
            } else {
                JsonObject conception = new JsonObject();
                conception.add("conception_code", plate.get("code"));
                conception.add("conception_name", plate.get("name"));
                conception.addProperty("conception_pctchng", pct);
                conceptions.add(conception);
            }
        }
        data.add("profile", profile);
        data.add("conception", conceptions);
        return data;
    }

    /**
     * The stock's PE, PB or PS (item "pe", "pb", "ps") at each of its last 250 day closes against its
     * newest year's earnings, book value or revenue per share in the data file, newest first, each
     * point with the series' mean and its band of one standard deviation; no points without statements.
     */
    private JsonElement valuation(StandInData.Instrument instrument, String item) {
        List<JsonObject> years = instrument == null ? List.of() : mData.finance.getOrDefault(instrument.id().toLowerCase(), List.of());
        JsonArray list = new JsonArray();
        if (!years.isEmpty()) {
            JsonObject year = years.get(0);
            double base = "pb".equals(item) ? year.get("totalAssets").getAsDouble() - year.get("totalLiabilities").getAsDouble()
                    : year.get("ps".equals(item) ? "revenue" : "netIncome").getAsDouble();
            double perShare = base / year.get("shares").getAsDouble() * Math.pow(10, instrument.priceBase);
            List<QuoteHistory.Bar> bars = QuoteHistory.kLines(instrument, 7, 0, 250);
            double mean = bars.stream().mapToDouble(bar -> bar.close / perShare).average().orElse(0);
            double std = Math.sqrt(bars.stream().mapToDouble(bar -> Math.pow(bar.close / perShare - mean, 2)).average().orElse(0));
            for (int i = bars.size() - 1; i >= 0; i--) {
                JsonObject point = new JsonObject();
                point.addProperty("date", bars.get(i).time);
                point.addProperty("value", bars.get(i).close / perShare);
                point.addProperty("mean", mean);
                point.addProperty("std_low", mean - std);
                point.addProperty("std_up", mean + std);
                list.add(point);
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("item", item);
        data.addProperty("updateTime", Long.parseLong(TIME.format(java.time.LocalDateTime.now())));
        data.add("list", list);
        return data;
    }

    /**
     * The stock's value status against its fair value in the data file: "under" more than 10%
     * below it, "over" more than 10% above, else "fair", with the return the fair value implies.
     */
    private JsonElement pickBrief(String stock) {
        StandInData.Instrument instrument = stock == null ? null : mData.findById(stock);
        Long fair = instrument == null ? null : mData.fairValues.get(instrument.id());
        JsonObject data = new JsonObject();
        data.addProperty("not_show_flag", instrument == null || fair == null);
        data.addProperty("permission_flag", true);
        if (instrument != null && fair != null) {
            long price;
            synchronized (instrument) {
                price = instrument.latestPrice;
            }
            JsonObject status = new JsonObject();
            status.addProperty("status", price < fair * 0.9 ? "under" : price > fair * 1.1 ? "over" : "fair");
            status.addProperty("rateOfReturnEstimate", (double) fair / price - 1);
            JsonObject info = new JsonObject();
            info.add("valueStatus", status);
            data.add("info", info);
        }
        return data;
    }

    /** A notice's PDF: one page with its title, date and source, made from the data file. */
    static void serveFile(StandInData data, HttpExchange exchange) throws IOException {
        String[] parts = exchange.getRequestURI().getPath().substring(FILES.length()).split("/");
        byte[] bytes = null;
        if (parts.length == 3 && parts[0].equals("notice") && parts[2].endsWith(".pdf")) {
            int n = Integer.parseInt(parts[2].substring(0, parts[2].length() - 4));
            if (n >= 0 && n < data.notices.size() && data.notices.get(n).get("stock").getAsString().equalsIgnoreCase(parts[1])) {
                JsonObject notice = data.notices.get(n);
                bytes = pdf(notice.get("title").getAsString(), notice.get("media").getAsString() + " " + notice.get("date").getAsString());
            }
        }
        if (bytes == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().add("Content-Type", "application/pdf");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A one-page PDF with two lines of text (Helvetica), with its cross-reference table. */
    static byte[] pdf(String... lines) {
        StringBuilder text = new StringBuilder("BT /F1 14 Tf 50 780 Td 18 TL");
        for (String line : lines) {
            text.append(" (").append(line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") Tj T*");
        }
        text.append(" ET");
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(start).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    private static String string(JsonObject object, String name) {
        JsonElement element = object.get(name);
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }
}
