// Stand-in for the brokerage backend's market endpoints (HTTP, a server that can't be had), hooked
// into BackendServer.route: the quote data service's rank lists (queryMultiRankStockDatas), each
// computed from the instrument table and the data file's "market" plates: a market's "<MARKET>_ALL"
// or "MAIN_ALL" holds its stocks, a plate group ("INDUSTRY_ALL", "CONCEPT_ALL") its plates, a plate
// code its constituents; every list sorted by the asked field and direction and paged from/count, a stock's row with its
// market cap, P/E and P/B as its quote page works them out;
// the Stock Connect quota balances (scm) from the data file's "connect" channels; the warrant list
// and its issuers from the data file's "warrants" and "issuers"; the A/H premium and ADR lists
// from its "pairs"; the smart monitor's signals from its "signals" (its holdings' by the session's positions); the marginable list
// ("MARGIN_ALL") from its "margin" and the day-margin list ("DAILYFUNDING_ALL") from "intraday";
// the Connect's trade days, its day amounts (the "connect" channels), its daily net flow K-lines and its net buying by stock
// (the data file's "flow", against the day K-lines); the warrants' and CBBCs' turnover, money
// flow by type and net inflow by underlying (from their K-lines, as the detail's capital flow);
// the CBBCs outstanding by call-price band; an underlying's top warrant of each type and its
// CBBCs' heaviest bands (warrantcbbc/top, cbbc/top); the search's popular stocks and ETFs (the day's most
// traded, by turnover in HKD; an ETF's change this year from the day K-lines) and the new search's instruments and news holding the keyword;
// the US overview's hot ETF categories (each one's best-rising sub-category pushed).
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

import standin.StandInData;
import standin.quote.QuoteHistory;

class MarketRoutes {

    private final StandInData mData;

    MarketRoutes(StandInData data) {
        mData = data;
    }

    /** The envelope for a market path, or null when the path is not one of them; account is the session's (null for none). */
    JsonObject route(String path, Map<String, String> query, JsonObject body, StandInData.Account account) {
        switch (path) {
            case "/quotes-dataservice-app/api/v1/queryMultiRankStockDatas":
                return ok(ranks(body));
            case "/quotes-dataservice-app/api/v2-2/scm":
                return ok(connectQuotas());
            case "/quotes-smart/api/v2/signal/list":
                return ok(signals(body, account));
            case "/quotes-dataservice-app/api/v3/warrants":
                return ok(warrants(body));
            case "/quotes-analysis-app/api/v1/mktmaker/list":
                return ok(issuerScores());
            case "/quotes-scm/api/v1/trade-date":
                return ok(tradeDays(query));
            case "/quotes-scm/api/v1/capflow-rank":
                return ok(flowRank(body));
            case "/quotes-scm/api/v1/capflow-kline":
                return ok(connectFlowKlines(body));
            case "/quotes-scm/api/v1/amount":
                return ok(connectAmounts(query.get("direction")));
            case "/quotes-derivative-app/api/v1/warrantcbbc/amount":
                return ok(warrantAmounts());
            case "/quotes-derivative-app/api/v1/warrantcbbc/caplfow":
                return ok(warrantCapFlow());
            case "/quotes-derivative-app/api/v1/warrantcbbc/netinflowtimeline":
                return ok(netInflowLine());
            case "/quotes-derivative-app/api/v1/warrantcbbc/netinflowrank":
                return ok(netInflowRank(query));
            case "/quotes-derivative-app/api/v1/warrantcbbc/top":
                return ok(warrantTop(query.get("market").toLowerCase(), query.get("symbol")));
            case "/quotes-derivative-app/api/v1/cbbc/top":
                return ok(cbbcTop(query.get("market").toLowerCase(), query.get("symbol")));
            case "/quotes-cbbc/api/v1/ranges":
                return ok(cbbcRanges(query));
            case "/quotes-cbbc/api/v1/details":
                return ok(cbbcDetails(query));
            case "/quotes-search/api/v1/recommend":
                return ok(popularStocks());
            case "/quotes-search/api/v1/search":
                return ok(search(body));
            case "/quotes-basic-service/api/hot-etf-push":
                return ok(hotEtfs());
            case "/quotes-dataservice-app/api/v1/warrantissuer": {
                JsonObject data = new JsonObject();
                data.add("list", array("issuers"));
                return ok(data);
            }
            default:
                return null;
        }
    }

    /**
     * The search's popular stocks and ETFs: the ten of each most traded today, by turnover in HKD,
     * an ETF with its change since the year began.
     */
    private JsonObject popularStocks() {
        JsonObject data = new JsonObject();
        data.add("stock", mostTraded(1));
        data.add("etf", mostTraded(2));
        return data;
    }

    private JsonArray mostTraded(int type1) {
        List<StandInData.Instrument> stocks = new ArrayList<>();
        for (StandInData.Instrument instrument : mData.instruments) {
            if (instrument.type1 == type1) {
                stocks.add(instrument);
            }
        }
        stocks.sort(Comparator.comparingDouble(this::turnoverHkd).reversed());
        JsonArray list = new JsonArray();
        for (StandInData.Instrument instrument : stocks.subList(0, Math.min(10, stocks.size()))) {
            JsonObject bean = new JsonObject();
            bean.addProperty("market", instrument.market);
            bean.addProperty("symbol", instrument.symbol);
            bean.addProperty("name", instrument.name);
            bean.addProperty("type1", instrument.type1);
            bean.addProperty("type2", instrument.type2);
            bean.addProperty("type3", instrument.type3);
            bean.addProperty("pctChng", instrument.pctChange());
            if (type1 == 2) {
                bean.addProperty("pctChngThisYear", pctChangeThisYear(instrument));
            }
            list.add(bean);
        }
        return list;
    }

    /** Change from the last close of last year (the day K-lines) in hundredths of a percent. */
    private static long pctChangeThisYear(StandInData.Instrument instrument) {
        List<QuoteHistory.Bar> bars = QuoteHistory.kLines(instrument, 7, Long.parseLong(java.time.Year.now() + "0101000000000"), 1);
        long base = bars.isEmpty() ? instrument.preClose : bars.get(0).close;
        return Math.round((instrument.latestPrice - base) * 10000.0 / base);
    }

    /**
     * The US overview's hot ETFs: each US ETF category (the plates of "HOTETFFIRST_ALL") with its
     * sub-categories, the one whose ETFs rise most on average pushed.
     */
    private JsonObject hotEtfs() {
        JsonArray list = new JsonArray();
        for (JsonObject first : plates("us", "HOTETFFIRST_ALL")) {
            JsonArray all = new JsonArray();
            JsonObject push = null;
            long pushPct = 0;
            for (JsonObject second : plates("us", "HOTETFSECOND_" + str(first, "code"))) {
                JsonObject item = new JsonObject();
                item.addProperty("id_level_two", str(second, "code"));
                item.addProperty("level_two_name", str(second, "name"));
                all.add(item);
                long pct = plateRow(second).get("pctChng").getAsLong();
                if (push == null || pct > pushPct) {
                    push = second;
                    pushPct = pct;
                }
            }
            if (push == null) {
                continue;
            }
            JsonObject dto = new JsonObject();
            dto.addProperty("id_level_one", str(first, "code"));
            dto.addProperty("level_one_name", str(first, "name"));
            dto.addProperty("id_level_two_push", str(push, "code"));
            dto.addProperty("level_two_name_push", str(push, "name"));
            dto.add("all_list", all);
            list.add(dto);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return data;
    }

    /**
     * The new search's sections for the asked searchTypes (1 symbols, 2 OTC funds, 4 news), each
     * the data file's entries holding the keyword (instruments by symbol or name, within the
     * filters' markets and types; articles by title or text, newest first), paged from/size; the
     * other types (strategies, posts, lives, users, help) have no entries in the data file.
     */
    private JsonObject search(JsonObject body) {
        String keyword = str(body, "q").toLowerCase();
        int from = intOf(body, "from");
        int size = intOf(body, "size");
        JsonObject filter = body.has("filters") ? body.getAsJsonObject("filters").getAsJsonObject("symbolFilter") : new JsonObject();
        List<Integer> types = new ArrayList<>();
        for (JsonElement type : body.getAsJsonArray("searchTypes")) {
            types.add(type.getAsInt());
        }
        JsonArray symbols = new JsonArray();
        JsonArray funds = new JsonArray();
        for (StandInData.Instrument instrument : mData.instruments) {
            if (!(instrument.symbol.toLowerCase().contains(keyword) || instrument.name.toLowerCase().contains(keyword))
                    || !passes(filter, instrument)) {
                continue;
            }
            boolean fund = instrument.type1 == 2 && instrument.type2 == 202;
            JsonObject bean = new JsonObject();
            bean.addProperty("market", instrument.market);
            bean.addProperty("symbol", instrument.symbol);
            bean.addProperty("name", instrument.name);
            bean.addProperty("type1", instrument.type1);
            bean.addProperty("type2", instrument.type2);
            bean.addProperty("type3", instrument.type3);
            if (!fund) {
                boolean dailyMargin = false;
                for (StandInData.IntradayStock stock : mData.intraday) {
                    dailyMargin |= stock.market.equals(instrument.market) && stock.symbol.equals(instrument.symbol);
                }
                bean.addProperty("dailyMargin", dailyMargin);
            }
            (fund ? funds : symbols).add(bean);
        }
        List<JsonObject> articles = new ArrayList<>();
        for (JsonElement element : mData.information.getAsJsonArray("articles")) {
            JsonObject article = element.getAsJsonObject();
            if (str(article, "title").toLowerCase().contains(keyword) || str(article, "content").toLowerCase().contains(keyword)) {
                articles.add(article);
            }
        }
        articles.sort(Comparator.comparingLong((JsonObject article) -> article.get("release_time").getAsLong()).reversed());
        JsonArray news = new JsonArray();
        for (JsonObject article : articles) {
            JsonObject bean = new JsonObject();
            // the app reads a numeric id: the digits of the article's newsid
            bean.addProperty("newsId", Long.parseLong(str(article, "newsid").replaceAll("\\D", "")));
            bean.addProperty("source", str(article, "source"));
            bean.addProperty("title", str(article, "title"));
            bean.addProperty("publishDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(article.get("release_time").getAsLong())));
            news.add(bean);
        }
        JsonObject data = new JsonObject();
        if (types.contains(1)) {
            data.add("symbol", section(symbols, from, size));
        }
        if (types.contains(2)) {
            data.add("otcFund", section(funds, from, size));
        }
        if (types.contains(4)) {
            data.add("news", section(news, from, size));
        }
        return data;
    }

    /** The search filter's markets (mktsArr, excludeMktsArr) and types (type1-3Arr, excludeType1-3Arr). */
    private static boolean passes(JsonObject filter, StandInData.Instrument instrument) {
        int[] types = {instrument.type1, instrument.type2, instrument.type3};
        for (int i = 0; i < 3; i++) {
            JsonElement only = filter.get("type" + (i + 1) + "Arr");
            JsonElement excluded = filter.get("excludeType" + (i + 1) + "Arr");
            if (only != null && only.isJsonArray() && only.getAsJsonArray().size() > 0 && !only.getAsJsonArray().contains(new com.google.gson.JsonPrimitive(types[i]))
                    || excluded != null && excluded.isJsonArray() && excluded.getAsJsonArray().contains(new com.google.gson.JsonPrimitive(types[i]))) {
                return false;
            }
        }
        JsonElement markets = filter.get("mktsArr");
        JsonElement excludedMarkets = filter.get("excludeMktsArr");
        return !(markets != null && markets.isJsonArray() && markets.getAsJsonArray().size() > 0 && !markets.getAsJsonArray().contains(new com.google.gson.JsonPrimitive(instrument.market))
                || excludedMarkets != null && excludedMarkets.isJsonArray() && excludedMarkets.getAsJsonArray().contains(new com.google.gson.JsonPrimitive(instrument.market)));
    }

    /** A section ({list}) holding the page from..from+size of the rows. */
    private static JsonObject section(JsonArray rows, int from, int size) {
        JsonArray page = new JsonArray();
        for (int i = from; i < Math.min(rows.size(), from + size); i++) {
            page.add(rows.get(i));
        }
        JsonObject section = new JsonObject();
        section.add("list", page);
        return section;
    }

    private double turnoverHkd(StandInData.Instrument instrument) {
        String currency = "us".equals(instrument.market) ? "USD" : "hk".equals(instrument.market) ? "HKD" : "CNH";
        return instrument.amount() / Math.pow(10, instrument.priceBase) * mData.exchangeRates.get(currency).doubleValue();
    }

    /** Each Stock Connect channel's daily quota: the balance left is the quota less what is used. */
    private JsonObject connectQuotas() {
        JsonArray list = new JsonArray();
        for (JsonElement element : array("connect")) {
            JsonObject channel = element.getAsJsonObject();
            long quota = channel.get("quota").getAsLong();
            long used = channel.get("used").getAsLong();
            JsonObject bean = new JsonObject();
            bean.addProperty("code", str(channel, "code"));
            bean.addProperty("priceBase", 0);
            bean.addProperty("thresholdAmount", quota);
            bean.addProperty("posAmt", quota - used);
            bean.addProperty("netTurnover", used);
            list.add(bean);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return data;
    }

    /**
     * The Connect's trade days of a market, newest first: the dates of its first instrument's day
     * K-lines, as many as asked.
     */
    private JsonObject tradeDays(Map<String, String> query) {
        JsonArray dates = new JsonArray();
        for (StandInData.Instrument instrument : mData.instruments) {
            if (inMarket(instrument, query.get("market"))) {
                for (QuoteHistory.Bar bar : QuoteHistory.kLines(instrument, 7, 0, Integer.parseInt(query.getOrDefault("count", "30")))) {
                    String day = String.valueOf(bar.time);
                    dates.add(day.substring(0, 4) + "-" + day.substring(4, 6) + "-" + day.substring(6, 8));
                }
                break;
            }
        }
        JsonArray newestFirst = new JsonArray();
        for (int i = dates.size() - 1; i >= 0; i--) {
            newestFirst.add(dates.get(i));
        }
        JsonObject data = new JsonObject();
        data.addProperty("market", query.get("market"));
        data.add("tradeDataList", newestFirst);
        return data;
    }

    /**
     * The Connect's net buying of each stock of the market on the asked day (0: the latest settled),
     * from the data file's "flow": its share ("net") of that day's K-line volume, at the day's close, and the
     * Connect's holding ("held", percent of the shares); sorted by the asked key and paged. Volume,
     * amount and ratio go out scaled by the priceBase (2).
     */
    private JsonObject flowRank(JsonObject request) {
        List<JsonObject> rows = new ArrayList<>();
        String day = request.get("day").getAsLong() == 0 ? "" : String.valueOf(request.get("day").getAsLong()).substring(0, 8);
        for (JsonElement element : array("flow")) {
            JsonObject flow = element.getAsJsonObject();
            StandInData.Instrument instrument = mData.findById(str(flow, "stock"));
            if (instrument == null || !inMarket(instrument, str(request, "market"))) {
                continue;
            }
            // the latest day is the newest settled one (HK settles T+2, as the trade-day list's tip says)
            List<QuoteHistory.Bar> bars = QuoteHistory.kLines(instrument, 7, 0, 40);
            QuoteHistory.Bar bar = day.isEmpty() ? bars.get(bars.size() - (instrument.market.equals("hk") ? 3 : 1)) : null;
            for (QuoteHistory.Bar each : bars) {
                bar = String.valueOf(each.time).startsWith(day) && !day.isEmpty() ? each : bar;
            }
            if (bar == null) {
                continue;
            }
            long volume = Math.round(flow.get("net").getAsDouble() * bar.volume);
            JsonObject row = new JsonObject();
            row.addProperty("code", instrument.symbol);
            row.addProperty("market", instrument.market);
            row.addProperty("name", instrument.name);
            row.addProperty("volume", volume * 100);
            row.addProperty("amount", Math.round(volume * bar.close * 100 / Math.pow(10, instrument.priceBase)));
            row.addProperty("ratio", Math.round(flow.get("held").getAsDouble() * 100));
            rows.add(row);
        }
        String key = str(request, "sortKey");
        Comparator<JsonObject> order = Comparator.comparingDouble(row -> row.get(key.isEmpty() ? "amount" : key).getAsDouble());
        rows.sort(str(request, "sortType").equals("desc") ? order.reversed() : order);
        JsonArray page = new JsonArray();
        for (int i = intOf(request, "offset"); i < rows.size() && page.size() < intOf(request, "count"); i++) {
            page.add(rows.get(i));
        }
        JsonObject data = new JsonObject();
        data.addProperty("priceBase", 2);
        data.add("records", page);
        return data;
    }

    /**
     * The Connect's daily net flow K-lines of the asked codes, oldest first, older than the offset
     * (0: the newest), count of them: an index code's day K-lines (000001, 399001) as they are; a
     * southbound channel's day (HKSCSH, HKSCSZ) the net buying of the data file's "flow" HK stocks
     * that day (their share "net" of its K-line volume at its close, in HKD) split by the channels'
     * quota used ("connect"), HKSCHS both. nextReqDay is the oldest day sent.
     */
    private JsonObject connectFlowKlines(JsonObject request) {
        long before = request.has("offset") ? request.get("offset").getAsLong() : 0;
        int count = intOf(request, "count");
        double used = 0;
        for (JsonElement element : array("connect")) {
            used += element.getAsJsonObject().get("used").getAsDouble();
        }
        JsonArray list = new JsonArray();
        for (JsonElement code : request.getAsJsonArray("codeList")) {
            String name = code.getAsString();
            JsonArray klines = new JsonArray();
            long oldest = 0;
            StandInData.Instrument index = name.startsWith("HKSC") ? null : mData.findById((name.startsWith("399") ? "sz" : "sh") + name);
            double share = name.equals("HKSCHS") ? 1 : 0;
            for (JsonElement element : array("connect")) {
                JsonObject channel = element.getAsJsonObject();
                share += str(channel, "code").equals(name) ? channel.get("used").getAsDouble() / used : 0;
            }
            List<QuoteHistory.Bar> days = QuoteHistory.kLines(index != null ? index : mData.findById("hk00700"), 7, before, count);
            for (int i = 0; i < days.size(); i++) {
                double net = 0;
                for (JsonElement element : index == null ? array("flow") : new JsonArray()) {
                    JsonObject flow = element.getAsJsonObject();
                    StandInData.Instrument stock = mData.findById(str(flow, "stock"));
                    QuoteHistory.Bar bar = QuoteHistory.kLines(stock, 7, before, count).get(i);
                    net += flow.get("net").getAsDouble() * bar.volume * bar.close / Math.pow(10, stock.priceBase);
                }
                JsonObject kline = new JsonObject();
                kline.addProperty("time", days.get(i).time);
                kline.addProperty("price", index == null ? 0 : days.get(i).close);
                kline.addProperty("amount", index == null ? Math.round(net * share * 100) : days.get(i).amount);
                klines.add(kline);
                oldest = oldest == 0 ? days.get(i).time : oldest;
            }
            JsonObject series = new JsonObject();
            series.addProperty("code", name);
            series.addProperty("priceBase", index == null ? 2 : index.priceBase);
            series.addProperty("nextReqDay", oldest);
            series.add("klineList", klines);
            list.add(series);
        }
        JsonObject data = new JsonObject();
        data.add("codeKlineList", list);
        return data;
    }

    /**
     * The Connect's day in one direction (southbound: the "HKSC.." channels, else the others): each
     * exchange's channel's quota used, in 100 millions, and the share of its quota left; the total.
     */
    private JsonObject connectAmounts(String direction) {
        JsonObject data = new JsonObject();
        long total = 0;
        for (JsonElement element : array("connect")) {
            JsonObject channel = element.getAsJsonObject();
            String code = str(channel, "code");
            if (code.startsWith("HKSC") != "south".equals(direction)) {
                continue;
            }
            long quota = channel.get("quota").getAsLong();
            long used = channel.get("used").getAsLong();
            String exchange = code.endsWith("SZ") ? "sz" : "sh";
            data.addProperty(exchange + "Amount", used / 1000000);
            data.addProperty(exchange + "Ratio", (quota - used) * 10000 / quota);
            total += used / 1000000;
        }
        data.addProperty("priceBase", 2);
        data.addProperty("totalAmount", total);
        data.addProperty("time", String.valueOf(quoteTime()));
        return data;
    }

    /**
     * The warrants and CBBCs (the data file's "warrants", priced from the instrument table) on the
     * asked underlying, of the asked types and issuers, by the asked field, paged from/count. Prices
     * go out scaled by 10000, ratios by 10000, percents by 100, as WarrantStock reads them.
     */
    private JsonObject warrants(JsonObject request) {
        String underlying = str(request, "security_code");
        JsonObject filter = request.has("filter") && request.get("filter").isJsonObject() ? request.getAsJsonObject("filter") : new JsonObject();
        List<JsonObject> rows = new ArrayList<>();
        Map<String, Long> scores = new java.util.HashMap<>();
        for (JsonElement issuer : issuerScores().getAsJsonArray("list")) {
            scores.put(str(issuer.getAsJsonObject(), "id"), Math.round(issuer.getAsJsonObject().get("score").getAsDouble()));
        }
        for (JsonElement element : array("warrants")) {
            JsonObject warrant = element.getAsJsonObject();
            StandInData.Instrument instrument = mData.find(str(request, "market"), str(warrant, "code"));
            StandInData.Instrument stock = mData.find(str(request, "market"), str(warrant, "underlying"));
            if (instrument == null || stock == null || !underlying.isEmpty() && !underlying.equals(stock.symbol)
                    || !allowed(filter, "type", warrant) || !allowed(filter, "issuer", warrant)) {
                continue;
            }
            double price;
            double stockPrice;
            JsonObject row = new JsonObject();
            synchronized (instrument) {
                price = instrument.latestPrice / Math.pow(10, instrument.priceBase);
                row.addProperty("latest_price", Math.round(price * 10000));
                row.addProperty("price_change", Math.round(instrument.netChange() / Math.pow(10, instrument.priceBase) * 10000));
                row.addProperty("price_change_rate", instrument.pctChange());
                row.addProperty("volume", instrument.volume());
                row.addProperty("turnover", Math.round(instrument.amount() / Math.pow(10, instrument.priceBase) * 10000));
            }
            stockPrice = stock.latestPrice / Math.pow(10, stock.priceBase);
            int type = warrant.get("type").getAsInt();
            double strike = warrant.get("strike").getAsDouble();
            double ratio = warrant.get("ratio").getAsDouble();
            boolean up = type == 1 || type == 3;
            row.addProperty("code", instrument.symbol);
            row.addProperty("name", instrument.name);
            row.addProperty("code_belong", stock.symbol);
            row.addProperty("type", type);
            row.addProperty("issuer", warrant.get("issuer").getAsInt());
            row.addProperty("issuer_name", issuerName(warrant.get("issuer").getAsInt()));
            row.addProperty("score", scores.get(warrant.get("issuer").getAsString()));
            row.addProperty("expire_date", warrant.get("expiry").getAsLong() * 1000000000L);
            row.addProperty("strike_price", Math.round(strike * 10000));
            row.addProperty("exchange_ratio", Math.round(ratio * 10000));
            // leverage: what the underlying costs against what the warrants for one share cost
            row.addProperty("leverage_ratio", Math.round(stockPrice / (price * ratio) * 10000));
            // premium: how far the underlying must move, paid price included, to break even
            double breakEven = up ? strike + price * ratio : strike - price * ratio;
            row.addProperty("premium", Math.round((up ? breakEven - stockPrice : stockPrice - breakEven) / stockPrice * 10000));
            row.addProperty("moneyness", Math.round((up ? stockPrice - strike : strike - stockPrice) / strike * 10000));
            if (type <= 2) {
                // a call's or put's implied volatility (percent) and its gearing times its delta
                double[] priced = impliedVolatility(warrant, stockPrice, price);
                row.addProperty("implied_volatility", Math.round(priced[0] * 100 * 10000));
                row.addProperty("effective_leverage", Math.round(stockPrice / (price * ratio) * Math.abs(priced[1]) * 10000));
            }
            // the price type grid (moneyness): 1 in the money, 2 out of the money, 0 either
            int moneyness = intOf(filter, "moneyness");
            if (moneyness == 1 && row.get("moneyness").getAsLong() <= 0 || moneyness == 2 && row.get("moneyness").getAsLong() >= 0) {
                continue;
            }
            if (warrant.has("call")) {
                double call = warrant.get("call").getAsDouble();
                row.addProperty("call_price", Math.round(call * 10000));
                row.addProperty("to_call_price", Math.round((stockPrice - call) / stockPrice * 10000));
            }
            long outstanding = warrant.get("outstanding").getAsLong();
            row.addProperty("outstanding_quantity", outstanding);
            row.addProperty("outstanding_ratio", Math.round(outstanding * 100.0 / warrant.get("issued").getAsLong() * 10000));
            if (inRanges(filter, row, warrant)) {
                rows.add(row);
            }
        }
        // the sort codes of the list's columns (the list sends CodeMapper.toInternal of the title's place):
        // price, change %, change, volume, turnover, expiry, gearing, entitlement ratio, to call, issuer's
        // score, outstanding, strike, moneyness, implied volatility, effective gearing, call price; 21 premium
        String[] fields = {"latest_price", "price_change_rate", "price_change", "volume", "turnover", "expire_date", "leverage_ratio", "exchange_ratio",
                "to_call_price", "score", "outstanding_ratio", "strike_price", "moneyness", "implied_volatility", "effective_leverage", "call_price"};
        int sortType = request.get("sort_type").getAsInt();
        String field = sortType == 21 ? "premium" : sortType >= 0 && sortType < fields.length ? fields[sortType] : "turnover";
        Comparator<JsonObject> order = Comparator.comparingDouble(row -> row.get(field).getAsDouble());
        // rows without the figure (a warrant's call price, a CBBC's implied volatility) come last either way
        List<JsonObject> without = new ArrayList<>();
        rows.removeIf(row -> !row.has(field) && without.add(row));
        rows.sort(request.get("sort_direction").getAsInt() == 1 ? order.reversed() : order);
        rows.addAll(without);
        JsonArray page = new JsonArray();
        for (int i = intOf(request, "from"); i < rows.size() && page.size() < intOf(request, "count"); i++) {
            page.add(rows.get(i));
        }
        JsonObject data = new JsonObject();
        data.addProperty("total", rows.size());
        data.addProperty("count", page.size());
        data.add("warrants", page);
        return data;
    }

    /**
     * A warrant's money in and out over its bars (as the detail's capital flow has it: a bar's
     * turnover flows in by where it closed within its range, out by the rest), in cents.
     */
    private static long[] flowOf(StandInData.Instrument instrument, List<QuoteHistory.Bar> bars) {
        long[] flow = new long[2];
        for (QuoteHistory.Bar bar : bars) {
            double up = bar.high == bar.low ? 0.5 : (double) (bar.close - bar.low) / (bar.high - bar.low);
            double amount = bar.amount * 100 / Math.pow(10, instrument.priceBase);
            flow[0] += Math.round(amount * up);
            flow[1] += Math.round(amount * (1 - up));
        }
        return flow;
    }

    /** The bars of each of the data file's warrants (the session: 330 one-minute bars), with its type (1 call, 2 put, 3 bull, 4 bear). */
    private List<Object[]> warrantDays(int type, int count) {
        List<Object[]> days = new ArrayList<>();
        for (JsonElement element : array("warrants")) {
            JsonObject warrant = element.getAsJsonObject();
            StandInData.Instrument instrument = mData.find("hk", str(warrant, "code"));
            if (instrument != null) {
                days.add(new Object[]{warrant, instrument, QuoteHistory.kLines(instrument, type, 0, count)});
            }
        }
        return days;
    }

    /**
     * The day's turnover of the warrants, of the CBBCs and of the rest of the market (the other HK
     * stocks and funds), each with its share of the whole, from today's day K-lines; in cents.
     */
    private JsonObject warrantAmounts() {
        long[] amounts = new long[3];
        for (StandInData.Instrument instrument : mData.instruments) {
            if (instrument.market.equals("hk") && instrument.type1 != 4) {
                List<QuoteHistory.Bar> bars = QuoteHistory.kLines(instrument, 7, 0, 1);
                int kind = 2;
                for (JsonElement warrant : array("warrants")) {
                    if (str(warrant.getAsJsonObject(), "code").equals(instrument.symbol)) {
                        kind = warrant.getAsJsonObject().get("type").getAsInt() <= 2 ? 0 : 1;
                    }
                }
                amounts[kind] += Math.round(bars.get(0).amount * 100 / Math.pow(10, instrument.priceBase));
            }
        }
        long total = amounts[0] + amounts[1] + amounts[2];
        JsonObject data = new JsonObject();
        data.addProperty("priceBase", 2);
        data.addProperty("market", "hk");
        String[] names = {"warrant", "cbbc", "other"};
        for (int i = 0; i < 3; i++) {
            JsonObject bean = new JsonObject();
            bean.addProperty("amount", amounts[i]);
            bean.addProperty("ratio", total == 0 ? 0 : amounts[i] * 10000 / total);
            data.add(names[i], bean);
        }
        return data;
    }

    /** The session's money in and out of the warrants by type; the long side (calls, bulls) and short side (puts, bears) net. */
    private JsonObject warrantCapFlow() {
        long[][] flows = new long[5][2];
        for (Object[] day : warrantDays(1, 330)) {
            long[] flow = flowOf((StandInData.Instrument) day[1], (List<QuoteHistory.Bar>) day[2]);
            int type = ((JsonObject) day[0]).get("type").getAsInt();
            flows[type][0] += flow[0];
            flows[type][1] += flow[1];
        }
        JsonArray list = new JsonArray();
        for (int type = 1; type <= 4; type++) {
            JsonObject bean = new JsonObject();
            bean.addProperty("type", type);
            bean.addProperty("in", flows[type][0]);
            bean.addProperty("out", flows[type][1]);
            list.add(bean);
        }
        JsonObject data = new JsonObject();
        data.addProperty("priceBase", 2);
        data.add("capFlow", list);
        data.addProperty("longPosNetInflow", flows[1][0] - flows[1][1] + flows[3][0] - flows[3][1]);
        data.addProperty("shortPosNetInflow", flows[2][0] - flows[2][1] + flows[4][0] - flows[4][1]);
        return data;
    }

    /** The long and short sides' net inflow through the session (330 one-minute bars), summed up to each minute. */
    private JsonObject netInflowLine() {
        List<Object[]> days = warrantDays(1, 330);
        JsonObject data = new JsonObject();
        for (String side : new String[]{"longPos", "shortPos"}) {
            JsonArray points = new JsonArray();
            long in = 0;
            long out = 0;
            for (int i = 0; i < 330; i++) {
                long time = 0;
                for (Object[] day : days) {
                    int type = ((JsonObject) day[0]).get("type").getAsInt();
                    List<QuoteHistory.Bar> bars = (List<QuoteHistory.Bar>) day[2];
                    if ((type == 1 || type == 3) == side.equals("longPos") && i < bars.size()) {
                        long[] flow = flowOf((StandInData.Instrument) day[1], bars.subList(i, i + 1));
                        in += flow[0];
                        out += flow[1];
                        time = bars.get(i).time;
                    }
                }
                JsonObject point = new JsonObject();
                point.addProperty("time", time);
                point.addProperty("in", in);
                point.addProperty("out", out);
                point.addProperty("netin", in - out);
                points.add(point);
            }
            JsonObject pos = new JsonObject();
            pos.addProperty("priceBase", 2);
            pos.add("data", points);
            data.add(side, pos);
        }
        return data;
    }

    /**
     * Each underlying's session net inflow through its warrants, by type and side, with its most traded
     * warrant as the pick; sorted by the asked column (sortRule: 1 long side, 2 calls, 3 bulls, 4
     * short side, 5 puts, 6 bears), high to low for sortDirection 1, paged from/count.
     */
    private JsonObject netInflowRank(Map<String, String> query) {
        Map<String, JsonObject> assets = new java.util.LinkedHashMap<>();
        Map<String, Long> picked = new java.util.HashMap<>();
        String[] fields = {"subNetIn", "putNetIn", "bullNetIn", "bearNetIn"};
        for (Object[] day : warrantDays(1, 330)) {
            JsonObject warrant = (JsonObject) day[0];
            StandInData.Instrument instrument = (StandInData.Instrument) day[1];
            StandInData.Instrument stock = mData.find("hk", str(warrant, "underlying"));
            if (stock == null) {
                continue;
            }
            JsonObject bean = assets.computeIfAbsent(stock.symbol, symbol -> {
                JsonObject asset = new JsonObject();
                asset.addProperty("name", stock.name);
                asset.addProperty("secuCode", stock.symbol);
                asset.addProperty("market", stock.market);
                asset.addProperty("priceBase", 2);
                for (String field : fields) {
                    asset.addProperty(field, 0L);
                }
                JsonObject item = new JsonObject();
                item.add("asset", asset);
                return item;
            });
            JsonObject asset = bean.getAsJsonObject("asset");
            long[] flow = flowOf(instrument, (List<QuoteHistory.Bar>) day[2]);
            String field = fields[warrant.get("type").getAsInt() - 1];
            asset.addProperty(field, asset.get(field).getAsLong() + flow[0] - flow[1]);
            if (flow[0] + flow[1] > picked.getOrDefault(stock.symbol, -1L)) {
                picked.put(stock.symbol, flow[0] + flow[1]);
                JsonObject derivative = new JsonObject();
                derivative.addProperty("name", instrument.name);
                derivative.addProperty("symbol", instrument.symbol);
                derivative.addProperty("market", instrument.market);
                derivative.addProperty("priceBase", instrument.priceBase);
                bean.add("derivative", derivative);
            }
        }
        List<JsonObject> rows = new ArrayList<>(assets.values());
        for (JsonObject row : rows) {
            JsonObject asset = row.getAsJsonObject("asset");
            asset.addProperty("longPosNetIn", asset.get("subNetIn").getAsLong() + asset.get("bullNetIn").getAsLong());
            asset.addProperty("shortPosNetIn", asset.get("putNetIn").getAsLong() + asset.get("bearNetIn").getAsLong());
        }
        String[] columns = {"longPosNetIn", "longPosNetIn", "subNetIn", "bullNetIn", "shortPosNetIn", "putNetIn", "bearNetIn"};
        int rule = Integer.parseInt(query.getOrDefault("sortRule", "1"));
        String column = columns[rule >= 0 && rule < columns.length ? rule : 1];
        Comparator<JsonObject> order = Comparator.comparingLong(row -> row.getAsJsonObject("asset").get(column).getAsLong());
        rows.sort("1".equals(query.get("sortDirection")) ? order.reversed() : order);
        int from = Integer.parseInt(query.getOrDefault("from", "0"));
        JsonArray page = new JsonArray();
        for (int i = from; i < rows.size() && page.size() < Integer.parseInt(query.getOrDefault("count", "30")); i++) {
            page.add(rows.get(i));
        }
        JsonObject data = new JsonObject();
        data.addProperty("count", page.size());
        data.addProperty("total", rows.size());
        data.addProperty("hasMore", from + page.size() < rows.size());
        data.addProperty("nextPageFrom", from + page.size());
        data.add("data", page);
        return data;
    }

    /**
     * An underlying's most traded warrant of each type (call, put, bull, bear) with its strike,
     * gearing, implied volatility (the Black-Scholes volatility that prices it, rate 0), effective
     * gearing (gearing times delta) and call price, scaled by 10^priceBase; the day's turnover of its
     * long side (calls, bulls: rise) and short side (puts, bears: fall), each with its share, at
     * priceBase 4.
     */
    private JsonObject warrantTop(String market, String symbol) {
        StandInData.Instrument stock = mData.find(market, symbol);
        JsonObject data = new JsonObject();
        String[] slots = {"call", "put", "bull", "bear"};
        long[] picked = new long[5];
        long[] sides = new long[2];
        for (JsonElement element : array("warrants")) {
            JsonObject warrant = element.getAsJsonObject();
            StandInData.Instrument instrument = mData.find(market, str(warrant, "code"));
            if (stock == null || instrument == null || !str(warrant, "underlying").equals(stock.symbol)) {
                continue;
            }
            int type = warrant.get("type").getAsInt();
            long amount = QuoteHistory.kLines(instrument, 7, 0, 1).get(0).amount;
            sides[type == 1 || type == 3 ? 0 : 1] += Math.round(amount * Math.pow(10, 4 - instrument.priceBase));
            if (amount < picked[type]) {
                continue;
            }
            picked[type] = amount;
            double scale = Math.pow(10, instrument.priceBase);
            double price = instrument.latestPrice / scale;
            double spot = stock.latestPrice / Math.pow(10, stock.priceBase);
            double strike = warrant.get("strike").getAsDouble();
            double ratio = warrant.get("ratio").getAsDouble();
            double gearing = spot / (price * ratio);
            JsonObject bean = new JsonObject();
            bean.addProperty("symbol", instrument.symbol);
            bean.addProperty("name", instrument.name);
            bean.addProperty("market", instrument.market);
            bean.addProperty("maturityDate", warrant.get("expiry").getAsLong() * 1000000000L);
            bean.addProperty("exercisePrice", Math.round(strike * scale));
            bean.addProperty("gearing", Math.round(gearing * scale));
            bean.addProperty("priceBase", instrument.priceBase);
            bean.addProperty("type1", instrument.type1);
            bean.addProperty("type2", instrument.type2);
            bean.addProperty("type3", instrument.type3);
            if (type <= 2) {
                double[] priced = impliedVolatility(warrant, spot, price);
                bean.addProperty("impliedVolatility", Math.round(priced[0] * 100 * scale));
                bean.addProperty("effectiveGearing", Math.round(gearing * Math.abs(priced[1]) * scale));
            } else {
                bean.addProperty("recoveryPrice", Math.round(warrant.get("call").getAsDouble() * scale));
            }
            data.add(slots[type - 1], bean);
        }
        for (int side = 0; side < 2; side++) {
            JsonObject trend = new JsonObject();
            trend.addProperty("amount", sides[side]);
            trend.addProperty("ratio", sides[0] + sides[1] == 0 ? 0 : sides[side] * 10000 / (sides[0] + sides[1]));
            trend.addProperty("priceBase", 4);
            data.add(side == 0 ? "rise" : "fall", trend);
        }
        return data;
    }

    /**
     * The Black-Scholes volatility (rate 0) at which a call or put warrant of the data file's market
     * warrants costs that price (its ratio of them for one share), and its delta at that volatility.
     */
    static double[] impliedVolatility(JsonObject warrant, double spot, double price) {
        double strike = warrant.get("strike").getAsDouble();
        boolean call = warrant.get("type").getAsInt() == 1;
        double years = java.time.temporal.ChronoUnit.DAYS.between(java.time.LocalDate.now(), java.time.LocalDate.parse(
                warrant.get("expiry").getAsString(), java.time.format.DateTimeFormatter.BASIC_ISO_DATE)) / 365.0;
        double low = 0.01;
        double high = 5;
        for (int i = 0; i < 60; i++) {
            double sigma = (low + high) / 2;
            if (OptionRoutes.blackScholes(spot, strike, years, sigma, 0, call)[0] < price * warrant.get("ratio").getAsDouble()) {
                low = sigma;
            } else {
                high = sigma;
            }
        }
        return new double[]{low, OptionRoutes.blackScholes(spot, strike, years, low, 0, call)[1]};
    }

    /**
     * An underlying's CBBCs outstanding (units in hundredths of a million) by call-price band (the
     * largest of the outstanding chart's bands within 2% of its price): the three heaviest bands of
     * the bears and of the bulls, high to low, each with its most outstanding contract as the top
     * (strike, call price, gearing and expiry), and the underlying's quote.
     */
    private JsonObject cbbcTop(String market, String symbol) {
        StandInData.Instrument stock = mData.find(market, symbol);
        JsonObject data = new JsonObject();
        if (stock == null) {
            return data;
        }
        double scale = Math.pow(10, stock.priceBase);
        double spot = stock.latestPrice / scale;
        long widest = 1;
        for (int choice : new int[]{1, 5, 10, 20}) {
            widest = choice <= spot * 0.02 ? choice : widest;
        }
        long band = widest;
        JsonObject asset = new JsonObject();
        asset.addProperty("market", stock.market);
        asset.addProperty("symbol", stock.symbol);
        asset.addProperty("name", stock.name);
        asset.addProperty("latestPrice", stock.latestPrice);
        asset.addProperty("netchng", stock.netChange());
        asset.addProperty("pctchng", stock.pctChange());
        asset.addProperty("priceBase", stock.priceBase);
        data.add("asset", asset);
        for (int type = 3; type <= 4; type++) {
            Map<Long, JsonObject> bands = new java.util.TreeMap<>(Comparator.reverseOrder());
            for (JsonElement element : array("warrants")) {
                JsonObject warrant = element.getAsJsonObject();
                StandInData.Instrument instrument = mData.find(market, str(warrant, "code"));
                if (instrument == null || warrant.get("type").getAsInt() != type || !str(warrant, "underlying").equals(stock.symbol)) {
                    continue;
                }
                long lower = (long) Math.floor(warrant.get("call").getAsDouble() / band) * band;
                long outstanding = warrant.get("outstanding").getAsLong() / 10000;
                JsonObject bean = bands.computeIfAbsent(lower, key -> {
                    JsonObject cell = new JsonObject();
                    cell.addProperty("CallPutFlag", warrant.get("type").getAsInt());
                    cell.addProperty("PrcLower", Math.round(key * scale));
                    cell.addProperty("PrcUpper", Math.round((key + band) * scale));
                    cell.addProperty("Outstanding", 0);
                    cell.addProperty("Change", 0);
                    JsonObject item = new JsonObject();
                    item.add("outstanding", cell);
                    item.addProperty("priceBase", stock.priceBase);
                    return item;
                });
                JsonObject cell = bean.getAsJsonObject("outstanding");
                cell.addProperty("Outstanding", cell.get("Outstanding").getAsLong() + outstanding);
                if (!bean.has("top") || outstanding > bean.get("most").getAsLong()) {
                    double price = instrument.latestPrice / Math.pow(10, instrument.priceBase);
                    JsonObject top = new JsonObject();
                    top.addProperty("market", instrument.market);
                    top.addProperty("symbol", instrument.symbol);
                    top.addProperty("name", instrument.name);
                    top.addProperty("priceBase", instrument.priceBase);
                    top.addProperty("exercisePrice", warrant.get("strike").getAsDouble());
                    top.addProperty("recoveryPrice", warrant.get("call").getAsDouble());
                    top.addProperty("gearing", Math.round(spot / (price * warrant.get("ratio").getAsDouble())));
                    top.addProperty("maturityDate", warrant.get("expiry").getAsString());
                    bean.add("top", top);
                    bean.addProperty("most", outstanding);
                }
            }
            List<JsonObject> heaviest = new ArrayList<>(bands.values());
            heaviest.sort(Comparator.comparingLong(item -> -item.getAsJsonObject("outstanding").get("Outstanding").getAsLong()));
            JsonArray list = new JsonArray();
            for (JsonObject item : bands.values()) {
                if (heaviest.indexOf(item) < 3) {
                    item.getAsJsonObject("outstanding").addProperty("HeavyCargo", item == heaviest.get(0));
                    item.remove("most");
                    list.add(item);
                }
            }
            data.add(type == 3 ? "bullList" : "bearList", list);
        }
        return data;
    }

    /**
     * The CBBC outstanding chart's choices for an underlying: call-price bands of 1, 5, 10 and 20
     * (at its price base) and its last five trade days (the day K-lines', newest first).
     */
    private JsonObject cbbcRanges(Map<String, String> query) {
        StandInData.Instrument stock = mData.find(query.get("market"), query.get("symbol"));
        JsonObject data = new JsonObject();
        data.addProperty("symbol", query.get("symbol"));
        data.addProperty("market", query.get("market"));
        data.addProperty("currency", 1);
        JsonArray ranges = new JsonArray();
        JsonArray dates = new JsonArray();
        if (stock != null) {
            for (int band : new int[]{1, 5, 10, 20}) {
                ranges.add(band * (long) Math.pow(10, stock.priceBase));
            }
            List<QuoteHistory.Bar> bars = QuoteHistory.kLines(stock, 7, 0, 5);
            for (int i = bars.size() - 1; i >= 0; i--) {
                dates.add(bars.get(i).time / 1000);
            }
        }
        data.addProperty("priceBase", stock == null ? 0 : stock.priceBase);
        data.add("range", ranges);
        data.add("date", dates);
        return data;
    }

    /**
     * The underlying's CBBCs outstanding by call-price band (range, in price units) on the asked day:
     * bears (type 4) above, bulls (type 3) below, each band's units outstanding in hundredths of a
     * million, the heaviest band of each side marked; each side's share of the whole, the day's close.
     */
    private JsonObject cbbcDetails(Map<String, String> query) {
        StandInData.Instrument stock = mData.find(query.get("market"), query.get("symbol"));
        if (stock == null) {
            throw new IllegalArgumentException("no such stock");
        }
        double scale = Math.pow(10, stock.priceBase);
        long band = Math.max(1, Math.round(Double.parseDouble(query.getOrDefault("range", "1")) * scale));
        String day = query.getOrDefault("date", "0");
        QuoteHistory.Bar close = null;
        for (QuoteHistory.Bar bar : QuoteHistory.kLines(stock, 7, 0, 5)) {
            close = day.equals("0") || String.valueOf(bar.time / 1000).equals(day) || close == null ? bar : close;
        }
        Map<Long, JsonObject> bull = new java.util.TreeMap<>(Comparator.reverseOrder());
        Map<Long, JsonObject> bear = new java.util.TreeMap<>(Comparator.reverseOrder());
        long[] sides = new long[2];
        for (JsonElement element : array("warrants")) {
            JsonObject warrant = element.getAsJsonObject();
            int type = warrant.get("type").getAsInt();
            if (!str(warrant, "underlying").equals(stock.symbol) || type < 3 || !warrant.has("call")) {
                continue;
            }
            long lower = Math.round(warrant.get("call").getAsDouble() * scale) / band * band;
            JsonObject cell = (type == 3 ? bull : bear).computeIfAbsent(lower, key -> {
                JsonObject bean = new JsonObject();
                bean.addProperty("callPutFlag", type);
                bean.addProperty("prcLower", key);
                bean.addProperty("prcUpper", key + band);
                bean.addProperty("outstanding", 0);
                bean.addProperty("change", 0);
                return bean;
            });
            long outstanding = warrant.get("outstanding").getAsLong() / 10000;
            cell.addProperty("outstanding", cell.get("outstanding").getAsLong() + outstanding);
            sides[type - 3] += outstanding;
        }
        JsonObject data = new JsonObject();
        data.addProperty("symbol", stock.symbol);
        data.addProperty("market", stock.market);
        data.addProperty("date", Long.parseLong(day.equals("0") ? String.valueOf(close.time / 1000) : day));
        data.addProperty("close", close.close);
        data.addProperty("priceBase", stock.priceBase);
        data.addProperty("range", band / scale);
        data.addProperty("currency", 1);
        data.add("bullCell", heaviestMarked(bull.values()));
        data.add("bearCell", heaviestMarked(bear.values()));
        long total = sides[0] + sides[1];
        data.addProperty("bullRatio", total == 0 ? 0 : sides[0] * 10000 / total);
        data.addProperty("bearRatio", total == 0 ? 0 : sides[1] * 10000 / total);
        return data;
    }

    private static JsonArray heaviestMarked(java.util.Collection<JsonObject> cells) {
        JsonArray list = new JsonArray();
        long most = cells.stream().mapToLong(cell -> cell.get("outstanding").getAsLong()).max().orElse(0);
        for (JsonObject cell : cells) {
            cell.addProperty("heavyCargo", cell.get("outstanding").getAsLong() == most);
            list.add(cell);
        }
        return list;
    }

    /**
     * The smart monitor's signals of the asked market (type 0 hk, 1 us, 2 hs, 3 all): each of the data
     * file's "signals" that its stock meets now (its day change at or past the signal's bound, in
     * hundredths of a percent), the watchlist ones (subType 5) only for the asked stocks, the holdings
     * ones (subType 4) only for the stocks the session's account holds (none without a session).
     */
    private JsonObject signals(JsonObject request, StandInData.Account account) {
        String[] markets = {"hk", "us", "hs"};
        int type = intOf(request, "type");
        JsonArray stocks = request.has("stockList") && request.get("stockList").isJsonArray() ? request.getAsJsonArray("stockList") : null;
        List<String> held = new ArrayList<>();
        for (StandInData.Holding holding : account == null ? List.<StandInData.Holding>of() : account.holdings) {
            held.add(holding.market.toLowerCase() + holding.symbol);
        }
        JsonArray list = new JsonArray();
        long now = System.currentTimeMillis(); // unixTime in milliseconds, as the list formats it
        for (JsonElement element : array("signals")) {
            JsonObject signal = element.getAsJsonObject();
            StandInData.Instrument instrument = mData.findById(str(signal, "stock"));
            if (instrument == null || type < markets.length && !inMarket(instrument, markets[type])
                    || intOf(request, "subType") == 5 && (stocks == null || !stocks.contains(signal.get("stock")))
                    || intOf(request, "subType") == 4 && !held.contains(instrument.id())) {
                continue;
            }
            int bound = signal.get("bound").getAsInt();
            int pct = instrument.pctChange();
            if (bound >= 0 ? pct < bound : pct > bound) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.addProperty("stockCode", instrument.id());
            item.addProperty("stockName", instrument.name);
            item.addProperty("signalId", signal.get("signalId").getAsInt());
            item.addProperty("signalName", str(signal, "name"));
            // SignalData: the day change and the price it was seen at
            JsonObject data = new JsonObject();
            data.addProperty("amplitude", String.format("%+.2f%%", pct / 100.0));
            data.addProperty("price", String.format("%.3f", instrument.latestPrice / Math.pow(10, instrument.priceBase)));
            item.addProperty("describe", data.toString());
            item.addProperty("unixTime", now);
            item.addProperty("seqNum", list.size() + 1);
            item.addProperty("color", pct >= 0 ? 1 : -1); // its sign picks the rise or fall colour
            list.add(item);
            if (list.size() >= intOf(request, "count")) {
                break;
            }
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return data;
    }

    /**
     * Each issuer's market-making record: the average volume and turnover of its warrants (from the
     * instrument table), its quoting figures from the data file (average spread in ticks, the share
     * of days it opened on time, the depth it quotes), and a score out of 100: 40 for opening on
     * time, 30 for a one-tick spread, 30 by its share of the warrants' turnover.
     */
    private JsonObject issuerScores() {
        double total = 0;
        for (JsonElement element : array("warrants")) {
            StandInData.Instrument instrument = mData.find("hk", str(element.getAsJsonObject(), "code"));
            total += instrument == null ? 0 : instrument.amount() / Math.pow(10, instrument.priceBase);
        }
        JsonArray list = new JsonArray();
        for (JsonElement element : array("issuers")) {
            JsonObject issuer = element.getAsJsonObject();
            int products = 0;
            double volume = 0;
            double amount = 0;
            for (JsonElement w : array("warrants")) {
                StandInData.Instrument instrument = mData.find("hk", str(w.getAsJsonObject(), "code"));
                if (instrument != null && w.getAsJsonObject().get("issuer").getAsInt() == issuer.get("id").getAsInt()) {
                    products++;
                    volume += instrument.volume();
                    amount += instrument.amount() / Math.pow(10, instrument.priceBase);
                }
            }
            double spread = issuer.get("spread").getAsDouble();
            double onTime = issuer.get("onTime").getAsDouble();
            double oneTick = Math.min(1, 1 / spread);
            JsonObject bean = new JsonObject();
            bean.addProperty("id", issuer.get("id").getAsString());
            bean.addProperty("name", str(issuer, "name"));
            bean.addProperty("avgVolume", products == 0 ? 0 : volume / products);
            bean.addProperty("avgAmount", products == 0 ? 0 : amount / products);
            bean.addProperty("liquidity", issuer.get("depth").getAsDouble());
            bean.addProperty("avgSpread", spread);
            bean.addProperty("openOnTime", onTime);
            bean.addProperty("oneTickSpreadProducts", spread <= 1 ? products : 0);
            bean.addProperty("oneTickSpreadDuration", oneTick);
            bean.addProperty("score", 40 * onTime + 30 * oneTick + (total == 0 ? 0 : 30 * amount / total));
            bean.addProperty("latestTime", quoteTime());
            list.add(bean);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return data;
    }

    /**
     * The filter's ranges (scaled as the row's figures; an upper bound of 0 is open) and the months
     * to expiry (to_expire_date, any of the listed ranges) that the row meets.
     */
    private static boolean inRanges(JsonObject filter, JsonObject row, JsonObject warrant) {
        for (String name : new String[]{"strike_price", "leverage_ratio", "outstanding_ratio", "premium", "exchange_ratio", "call_price"}) {
            if (filter.has(name) && filter.get(name).isJsonObject()
                    && (!row.has(name) || !within(filter.getAsJsonObject(name), row.get(name).getAsLong()))) {
                return false;
            }
        }
        JsonElement expiry = filter.get("to_expire_date");
        if (expiry == null || !expiry.isJsonArray() || expiry.getAsJsonArray().size() == 0) {
            return true;
        }
        java.time.LocalDate date = java.time.LocalDate.parse(String.valueOf(warrant.get("expiry").getAsLong()), java.time.format.DateTimeFormatter.BASIC_ISO_DATE);
        long months = java.time.temporal.ChronoUnit.MONTHS.between(java.time.LocalDate.now(), date);
        for (JsonElement range : expiry.getAsJsonArray()) {
            JsonObject bounds = range.getAsJsonObject();
            if (months >= bounds.get("low").getAsLong() && (bounds.get("up").getAsLong() == 0 || months < bounds.get("up").getAsLong())) {
                return true;
            }
        }
        return false;
    }

    private static boolean within(JsonObject bounds, long value) {
        return value >= bounds.get("low").getAsLong() && (bounds.get("up").getAsLong() == 0 || value <= bounds.get("up").getAsLong());
    }

    /** An empty or missing filter list lets every value through. */
    private static boolean allowed(JsonObject filter, String name, JsonObject warrant) {
        JsonElement values = filter.get(name);
        if (values == null || !values.isJsonArray() || values.getAsJsonArray().size() == 0) {
            return true;
        }
        return values.getAsJsonArray().contains(warrant.get(name));
    }

    private String issuerName(int id) {
        for (JsonElement issuer : array("issuers")) {
            if (issuer.getAsJsonObject().get("id").getAsInt() == id) {
                return str(issuer.getAsJsonObject(), "name");
            }
        }
        return "";
    }

    /** One rank page per asked list ("codelist"), each wrapped with the asked level. */
    private JsonObject ranks(JsonObject body) {
        JsonArray list = new JsonArray();
        for (JsonElement element : body.getAsJsonArray("codelist")) {
            JsonObject request = element.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("level", intOf(request, "level"));
            item.add("data", rank(str(request, "market"), str(request, "code"), intOf(request, "sorttype"),
                    intOf(request, "sortdirection"), intOf(request, "from"), intOf(request, "count")));
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return data;
    }

    private JsonObject rank(String market, String code, int sortType, int direction, int from, int count) {
        List<JsonObject> rows = new ArrayList<>();
        for (StandInData.Instrument instrument : members(market, code)) {
            JsonObject row = row(instrument);
            addValuation(row, instrument);
            JsonObject pair = pair(code, instrument);
            if (pair != null) {
                addPair(row, instrument, pair);
            }
            addMargin(row, code, instrument);
            if (code.equals("NEW_ALL")) {
                IpoListRoutes.addListing(mData, row, instrument);
            }
            rows.add(row);
        }
        for (JsonObject plate : plates(market, code)) {
            rows.add(plateRow(plate));
        }
        // direction 1 is high to low, 0 low to high (the app sends "ascending ? 0 : 1")
        Comparator<JsonObject> order = Comparator.comparingDouble(row -> sortValue(row, sortType));
        rows.sort(direction == 1 ? order.reversed() : order);
        int up = 0;
        int down = 0;
        int unchanged = 0;
        JsonArray buckets = new JsonArray();
        int[] detail = new int[20];
        for (JsonObject row : rows) {
            long pct = row.get("pctChng").getAsLong();
            if (pct > 0) {
                up++;
                detail[10 + (int) Math.min(9, pct / 100)]++;
            } else if (pct < 0) {
                down++;
                detail[9 - (int) Math.min(9, -pct / 100)]++;
            } else {
                unchanged++;
            }
        }
        for (int bucket : detail) {
            buckets.add(bucket);
        }
        JsonArray page = new JsonArray();
        for (int i = Math.max(0, from); i < rows.size() && page.size() < count; i++) {
            page.add(rows.get(i));
        }
        JsonObject data = new JsonObject();
        data.addProperty("rankMarket", market);
        data.addProperty("rankCode", code);
        data.addProperty("sortType", sortType);
        data.addProperty("sortDirection", direction);
        data.addProperty("from", from);
        data.addProperty("count", page.size());
        data.addProperty("total", rows.size());
        data.addProperty("up", up);
        data.addProperty("down", down);
        data.addProperty("unchange", unchanged);
        data.add("detail", buckets);
        data.add("detailZT", new JsonArray());
        data.add("list", page);
        return data;
    }

    /** The instruments a list holds: a plate's constituents, or a whole market's stocks. */
    private List<StandInData.Instrument> members(String market, String code) {
        List<StandInData.Instrument> members = new ArrayList<>();
        // an ETF category's constituents ("HOTETFFIRSTCONS_<category>", "HOTETFSECONDCONS_<category>")
        JsonObject plate = plate(code.startsWith("HOTETFFIRSTCONS_") || code.startsWith("HOTETFSECONDCONS_") ? code.substring(code.indexOf('_') + 1) : code);
        if (plate != null) {
            for (JsonElement id : plate.getAsJsonArray("members")) {
                StandInData.Instrument instrument = mData.findById(id.getAsString());
                if (instrument != null) {
                    members.add(instrument);
                }
            }
        } else if (code.equals("AH_ALL") || code.equals("ADR_ALL")) {
            for (StandInData.Instrument instrument : mData.instruments) {
                if (instrument.market.equals(market) && pair(code, instrument) != null) {
                    members.add(instrument);
                }
            }
        } else if (code.equals("MARGIN_ALL") || code.equals("DAILYFUNDING_ALL")) {
            for (StandInData.Instrument instrument : mData.instruments) {
                if (inMarket(instrument, market) && (code.equals("MARGIN_ALL") ? marginRatio(instrument) != null : intraday(instrument) != null)) {
                    members.add(instrument);
                }
            }
        } else if (code.contains("ETF") && plates(market, code).isEmpty()) {
            // a market without ETF categories in the data file lists its ETFs themselves
            for (StandInData.Instrument instrument : mData.instruments) {
                if (inMarket(instrument, market) && instrument.type1 == 2) {
                    members.add(instrument);
                }
            }
        } else if (code.equals("NEW_ALL")) {
            members.addAll(IpoListRoutes.listed(mData, market));
        } else if (code.equalsIgnoreCase(market + "_ALL") || code.equals("MAIN_ALL") || code.equals("USPRE_ALL") || code.equals("USAFT_ALL")) {
            // the US pre- and after-market lists: the market's stocks at their latest price
            for (StandInData.Instrument instrument : mData.instruments) {
                // common stocks only (type3 101xx: not warrants, CBBCs or inline warrants)
                if (inMarket(instrument, market) && instrument.type1 == 1 && instrument.type3 / 100 == 101) {
                    members.add(instrument);
                }
            }
        }
        return members;
    }

    /**
     * The stock's market cap, P/E (on last year's earnings) and P/B at its current price, as the
     * quote page works them out from the data file's fundamentals (DetailRoutes.stockQuote), under
     * the rank item's names; nothing for an instrument the file gives none.
     */
    private void addValuation(JsonObject row, StandInData.Instrument instrument) {
        JsonObject quote = new JsonObject();
        DetailRoutes.stockQuote(mData, quote, instrument);
        for (String[] name : new String[][]{{"mktCap", "totalMarketValue"}, {"pe", "peStatic"}, {"pb", "pb"}}) {
            if (quote.has(name[0])) {
                row.add(name[1], quote.get(name[0]));
            }
        }
    }

    /**
     * A marginable stock's loan ratio (the data file's "margin", in percent); a day-margin stock's
     * leverage (the data file's "intraday") and the margin one lot then takes at the current price.
     */
    private void addMargin(JsonObject row, String code, StandInData.Instrument instrument) {
        if (code.equals("MARGIN_ALL")) {
            row.addProperty("marginRatio", marginRatio(instrument));
        } else if (code.equals("DAILYFUNDING_ALL")) {
            int leverage = Integer.parseInt(intraday(instrument).leverageRatio);
            row.addProperty("gearingRatio", leverage);
            synchronized (instrument) {
                row.addProperty("bail", instrument.latestPrice * instrument.lotSize / leverage);
            }
        }
    }

    private Integer marginRatio(StandInData.Instrument instrument) {
        for (JsonElement element : array("margin")) {
            if (str(element.getAsJsonObject(), "stock").equals(instrument.id())) {
                return element.getAsJsonObject().get("ratio").getAsInt();
            }
        }
        return null;
    }

    private StandInData.IntradayStock intraday(StandInData.Instrument instrument) {
        for (StandInData.IntradayStock stock : mData.intraday) {
            if (stock.market.equals(instrument.market) && stock.symbol.equals(instrument.symbol)) {
                return stock;
            }
        }
        return null;
    }

    /** The instrument's A-share ("AH_ALL") or US ADR ("ADR_ALL") counterpart in the data file's pairs. */
    private JsonObject pair(String code, StandInData.Instrument instrument) {
        for (JsonElement element : array("pairs")) {
            JsonObject pair = element.getAsJsonObject();
            if ((str(pair, "kind") + "_ALL").equals(code) && str(pair, "stock").equalsIgnoreCase(instrument.id())) {
                return pair;
            }
        }
        return null;
    }

    /**
     * The counterpart's quote and its price in the stock's currency (HKD at the data file's rates;
     * an ADR stands for "ratio" shares): the A-share's premium over the H-share, or the ADR's spread.
     */
    private void addPair(JsonObject row, StandInData.Instrument stock, JsonObject pair) {
        StandInData.Instrument other = mData.findById(str(pair, "other"));
        double scale = Math.pow(10, stock.priceBase);
        double price = other.latestPrice / Math.pow(10, other.priceBase);
        double converted = price * mData.exchangeRates.get(str(pair, "currency")).doubleValue() / pair.get("ratio").getAsDouble();
        double stockPrice = stock.latestPrice / scale;
        String prefix = str(pair, "kind").equals("AH") ? "ah" : "adr";
        row.addProperty(prefix + "Market", other.market);
        row.addProperty(prefix + "Code", other.symbol);
        row.addProperty(prefix + "ExchangePrice", Math.round(converted * scale));
        row.addProperty(prefix + "PriceSpread", Math.round((converted - stockPrice) * scale));
        row.addProperty(prefix + "PriceSpreadRate", Math.round((converted - stockPrice) / stockPrice * 10000));
        row.addProperty(prefix + "Pctchng", other.pctChange());
        if (prefix.equals("ah")) {
            // the A-share's own price and close, at the stock's price base
            row.addProperty("ahLastestPrice", Math.round(price * scale));
            row.addProperty("ahPreclose", Math.round(other.preClose / Math.pow(10, other.priceBase) * scale));
        } else {
            row.addProperty("adrName", other.name);
            row.addProperty("adrDisplay", other.symbol + "." + other.market.toUpperCase());
        }
    }

    /** The plates of a plate group ("INDUSTRY_ALL") in the market. */
    private List<JsonObject> plates(String market, String group) {
        List<JsonObject> plates = new ArrayList<>();
        for (JsonElement element : array("plates")) {
            JsonObject plate = element.getAsJsonObject();
            if (str(plate, "market").equals(market) && str(plate, "group").equals(group)) {
                plates.add(plate);
            }
        }
        return plates;
    }

    private JsonObject plate(String code) {
        for (JsonElement element : array("plates")) {
            if (str(element.getAsJsonObject(), "code").equals(code)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonArray array(String name) {
        JsonElement element = mData.market.get(name);
        return element == null ? new JsonArray() : element.getAsJsonArray();
    }

    /** "hs" holds the Shanghai and Shenzhen instruments. */
    private static boolean inMarket(StandInData.Instrument instrument, String market) {
        return market.equals("hs") ? instrument.market.equals("sh") || instrument.market.equals("sz") : instrument.market.equals(market);
    }

    /** A rank item (MultipleRankResponse.RankItem) of the instrument at its current price. */
    static JsonObject row(StandInData.Instrument instrument) {
        synchronized (instrument) {
            JsonObject row = new JsonObject();
            row.addProperty("trdMarket", instrument.market);
            row.addProperty("secuCode", instrument.symbol);
            row.addProperty("quoteType", instrument.type1 == 6 || instrument.type1 == 4 ? 5 : instrument.type1 == 2 ? 3 : 2);
            row.addProperty("chsNameAbbr", instrument.name);
            row.addProperty("quoteTime", quoteTime());
            row.addProperty("priceBase", instrument.priceBase);
            row.addProperty("latestPrice", instrument.latestPrice);
            row.addProperty("netChng", instrument.netChange());
            row.addProperty("pctChng", instrument.pctChange());
            row.addProperty("prevClose", instrument.preClose);
            row.addProperty("openPrice", instrument.open);
            row.addProperty("highPrice", instrument.high());
            row.addProperty("lowPrice", instrument.low());
            row.addProperty("amplitude", instrument.preClose == 0 ? 0 : (instrument.high() - instrument.low()) * 10000 / instrument.preClose);
            row.addProperty("volume", instrument.volume());
            row.addProperty("turnover", instrument.amount());
            // the range rank's changes: over 5 minutes (the minute bars) and N trade days and 52 weeks back (day and week K-lines)
            row.addProperty("accer5", change(instrument, QuoteHistory.kLines(instrument, 1, 0, 6)));
            for (int days : new int[]{5, 10, 30, 60, 120, 250}) {
                row.addProperty("pct_chg_" + days + "day", change(instrument, QuoteHistory.kLines(instrument, 7, 0, days + 1)));
            }
            row.addProperty("pct_chg_1year", change(instrument, QuoteHistory.kLines(instrument, 8, 0, 53)));
            return row;
        }
    }

    /** The latest price's change from the close of the first (oldest) bar, in hundredths of a percent. */
    private static long change(StandInData.Instrument instrument, List<QuoteHistory.Bar> bars) {
        long close = bars.get(0).close;
        return close == 0 ? 0 : (instrument.latestPrice - close) * 10000 / close;
    }

    /**
     * A plate (quoteType 7) priced as an index of its constituents: 1000 points at yesterday's
     * close moved by their average change; the rise/fall counts and the lead (best) stock follow.
     */
    private JsonObject plateRow(JsonObject plate) {
        List<JsonObject> members = new ArrayList<>();
        for (StandInData.Instrument instrument : members(str(plate, "market"), str(plate, "code"))) {
            members.add(row(instrument));
        }
        long pct = 0;
        int rise = 0;
        int fall = 0;
        JsonObject lead = null;
        for (JsonObject member : members) {
            long memberPct = member.get("pctChng").getAsLong();
            pct += memberPct;
            rise += memberPct > 0 ? 1 : 0;
            fall += memberPct < 0 ? 1 : 0;
            if (lead == null || memberPct > lead.get("pctChng").getAsLong()) {
                lead = member;
            }
        }
        pct = members.isEmpty() ? 0 : pct / members.size();
        JsonObject row = new JsonObject();
        row.addProperty("trdMarket", str(plate, "market"));
        row.addProperty("secuCode", str(plate, "code"));
        row.addProperty("yxCode", str(plate, "code"));
        row.addProperty("quoteType", 7);
        row.addProperty("chsNameAbbr", str(plate, "name"));
        row.addProperty("quoteTime", quoteTime());
        row.addProperty("priceBase", 3);
        row.addProperty("prevClose", 1000000);
        row.addProperty("latestPrice", 1000000 + pct * 100);
        row.addProperty("netChng", pct * 100);
        row.addProperty("pctChng", pct);
        row.addProperty("rise", rise);
        row.addProperty("fall", fall);
        row.addProperty("draw", members.size() - rise - fall);
        if (lead != null) {
            row.add("leadStock", lead);
        }
        return row;
    }

    /** The row's value of the app's sort field (1 change %, 2 price, 4 volume, 5 turnover, 12 change, 14 amplitude, 11 P/E, 20 market cap, 21 P/B, 65 a marginable stock's loan ratio, 66 margin per lot, 74 margin ratio). */
    private static double sortValue(JsonObject row, int sortType) {
        String field;
        switch (sortType) {
            case 2:
                field = "latestPrice";
                break;
            case 4:
                field = "volume";
                break;
            case 5:
                field = "turnover";
                break;
            case 12:
                field = "netChng";
                break;
            case 14:
                field = "amplitude";
                break;
            case 15:
                field = "accer5";
                break;
            case 20:
                field = "totalMarketValue";
                break;
            case 11:
                field = "peStatic";
                break;
            case 21:
                field = "pb";
                break;
            case 67: case 68: case 69: case 70: case 71: case 72:
                field = "pct_chg_" + new int[]{5, 10, 30, 60, 120, 250}[sortType - 67] + "day";
                break;
            case 73:
                field = "pct_chg_1year";
                break;
            case 65:
                field = "marginRatio";
                break;
            case 66:
                field = "bail";
                break;
            case 74:
                field = "gearingRatio";
                break;
            case 22: case 23: case 24: case 25: case 26: case 27: case 28: case 29:
                // the IPO centre's listed tab (IpoListRoutes)
                field = row.has(IpoListRoutes.SORT_FIELDS[sortType - 22]) ? IpoListRoutes.SORT_FIELDS[sortType - 22] : "pctChng";
                break;
            default:
                field = "pctChng";
        }
        JsonElement value = row.get(field);
        if (value == null) {
            return 0;
        }
        // prices and amounts compare in units, whatever their price base
        return field.startsWith("pct") || field.equals("accer5") || field.equals("volume") || field.equals("amplitude") || field.equals("gearingRatio") || field.equals("marginRatio") || field.equals("peStatic") || field.equals("pb") ? value.getAsDouble()
                : value.getAsDouble() / Math.pow(10, row.get("priceBase").getAsInt());
    }

    /** Now as the 17-digit yyyyMMddHHmmssSSS quote time. */
    private static long quoteTime() {
        return Long.parseLong(new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date()));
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
