// Stand-in for the brokerage backend's market endpoints (HTTP, a server that can't be had), hooked
// into BackendServer.route: the quote data service's rank lists (queryMultiRankStockDatas), each
// computed from the instrument table and the data file's "market" plates: a market's "<MARKET>_ALL"
// or "MAIN_ALL" holds its stocks, a plate group ("INDUSTRY_ALL", "CONCEPT_ALL") its plates, a plate
// code its constituents; every list sorted by the asked field and direction and paged from/count;
// the Stock Connect quota balances (scm) from the data file's "connect" channels; the warrant list
// and its issuers from the data file's "warrants" and "issuers"; the A/H premium and ADR lists
// from its "pairs"; the smart monitor's signals from its "signals"; the marginable list
// ("MARGIN_ALL") from its "margin" and the day-margin list ("DAILYFUNDING_ALL") from "intraday".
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

class MarketRoutes {

    private final StandInData mData;

    MarketRoutes(StandInData data) {
        mData = data;
    }

    /** The envelope for a market path, or null when the path is not one of them. */
    JsonObject route(String path, Map<String, String> query, JsonObject body) {
        switch (path) {
            case "/quotes-dataservice-app/api/v1/queryMultiRankStockDatas":
                return ok(ranks(body));
            case "/quotes-dataservice-app/api/v2-2/scm":
                return ok(connectQuotas());
            case "/quotes-smart/api/v2/signal/list":
                return ok(signals(body));
            case "/quotes-dataservice-app/api/v3/warrants":
                return ok(warrants(body));
            case "/quotes-analysis-app/api/v1/mktmaker/list":
                return ok(issuerScores());
            case "/quotes-dataservice-app/api/v1/warrantissuer": {
                JsonObject data = new JsonObject();
                data.add("list", array("issuers"));
                return ok(data);
            }
            default:
                return null;
        }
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
     * The warrants and CBBCs (the data file's "warrants", priced from the instrument table) on the
     * asked underlying, of the asked types and issuers, by the asked field, paged from/count. Prices
     * go out scaled by 10000, ratios by 10000, percents by 100, as WarrantStock reads them.
     */
    private JsonObject warrants(JsonObject request) {
        String underlying = str(request, "security_code");
        JsonObject filter = request.has("filter") && request.get("filter").isJsonObject() ? request.getAsJsonObject("filter") : new JsonObject();
        List<JsonObject> rows = new ArrayList<>();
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
            row.addProperty("expire_date", warrant.get("expiry").getAsLong() * 1000000000L);
            row.addProperty("strike_price", Math.round(strike * 10000));
            row.addProperty("exchange_ratio", Math.round(ratio * 10000));
            // leverage: what the underlying costs against what the warrants for one share cost
            row.addProperty("leverage_ratio", Math.round(stockPrice / (price * ratio) * 10000));
            // premium: how far the underlying must move, paid price included, to break even
            double breakEven = up ? strike + price * ratio : strike - price * ratio;
            row.addProperty("premium", Math.round((up ? breakEven - stockPrice : stockPrice - breakEven) / stockPrice * 10000));
            row.addProperty("moneyness", Math.round((up ? stockPrice - strike : strike - stockPrice) / strike * 10000));
            if (warrant.has("call")) {
                double call = warrant.get("call").getAsDouble();
                row.addProperty("call_price", Math.round(call * 10000));
                row.addProperty("to_call_price", Math.round((stockPrice - call) / stockPrice * 10000));
            }
            long outstanding = warrant.get("outstanding").getAsLong();
            row.addProperty("outstanding_quantity", outstanding);
            row.addProperty("outstanding_ratio", Math.round(outstanding * 100.0 / warrant.get("issued").getAsLong() * 10000));
            rows.add(row);
        }
        String field = request.get("sort_type").getAsInt() == 1 ? "price_change_rate" : "turnover";
        Comparator<JsonObject> order = Comparator.comparingDouble(row -> row.get(field).getAsDouble());
        rows.sort(request.get("sort_direction").getAsInt() == 1 ? order.reversed() : order);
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
     * The smart monitor's signals of the asked market (type 0 hk, 1 us, 2 hs, 3 all): each of the data
     * file's "signals" that its stock meets now (its day change at or past the signal's bound, in
     * hundredths of a percent), the watchlist ones (subType 5) only for the asked stocks.
     */
    private JsonObject signals(JsonObject request) {
        String[] markets = {"hk", "us", "hs"};
        int type = intOf(request, "type");
        JsonArray stocks = request.has("stockList") && request.get("stockList").isJsonArray() ? request.getAsJsonArray("stockList") : null;
        JsonArray list = new JsonArray();
        long now = System.currentTimeMillis() / 1000;
        for (JsonElement element : array("signals")) {
            JsonObject signal = element.getAsJsonObject();
            StandInData.Instrument instrument = mData.findById(str(signal, "stock"));
            if (instrument == null || type < markets.length && !inMarket(instrument, markets[type])
                    || intOf(request, "subType") == 5 && (stocks == null || !stocks.contains(signal.get("stock")))) {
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
            item.addProperty("color", pct >= 0 ? 1 : 2);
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
            JsonObject pair = pair(code, instrument);
            if (pair != null) {
                addPair(row, instrument, pair);
            }
            addMargin(row, code, instrument);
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
        } else if (code.equalsIgnoreCase(market + "_ALL") || code.equals("MAIN_ALL") || code.equals("USPRE_ALL") || code.equals("USAFT_ALL")) {
            // the US pre- and after-market lists: the market's stocks at their latest price
            for (StandInData.Instrument instrument : mData.instruments) {
                // common stocks only (type3 ..01: not warrants, CBBCs or inline warrants)
                if (inMarket(instrument, market) && instrument.type1 == 1 && instrument.type3 % 100 == 1) {
                    members.add(instrument);
                }
            }
        }
        return members;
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
            return row;
        }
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

    /** The row's value of the app's sort field (1 change %, 2 price, 4 volume, 5 turnover, 12 change, 14 amplitude). */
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
            default:
                field = "pctChng";
        }
        JsonElement value = row.get(field);
        if (value == null) {
            return 0;
        }
        // prices and amounts compare in units, whatever their price base
        return field.equals("pctChng") || field.equals("volume") || field.equals("amplitude") ? value.getAsDouble()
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
