// Stand-in data for the brokerage backend and the quote server (servers that can't be had): the
// instrument table and the accounts that both stand-ins answer from, read from the one data file
// stubs/standin/standin-data.json. Prices are scaled integers (value * 10^priceBase), as the app
// reads them; each trade step moves a price by one tick, turning back ten ticks away from the
// price the file gives. The day's volume starts at what the file says was traded before the start.
// The plates of the file's market lists quote as instruments (type1 9) that follow their constituents.
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StandInData {

    /** The data file, relative to the project root (the directory runs and tests start in). */
    public static final Path DEFAULT_FILE = Paths.get("stubs", "standin", "standin-data.json");

    public static class Instrument {
        public String market;
        public String symbol;
        public String name;
        public int exchange;
        public int type1;
        public int type2;
        public int type3;
        public int priceBase;
        public long preClose;
        public long open;
        public long latestPrice;
        public long tick;
        public long lotSize;
        /** An HK security's spread table code (1 part A; 5 the finer table its warrants and ETFs tick by), 0 elsewhere. */
        public int stc;
        /** A US stock's short sale margin beyond its proceeds, as a share of its value (0.5: 50%); 0 where it can't be sold short. */
        public double shortSellHoldRatio;
        transient long high;
        transient long low;
        transient long volume;
        transient long amount;
        transient long start;
        /** The day's volume the file gives (before the stand-in's trades). */
        public transient long startVolume;
        transient int direction = 1;
        /**
         * The trades stepped so far, oldest first: time (ms), price, volume, direction (1 up, -1 down)
         * and venue (the exchange code of the market's venues in turn, 0 when the market has none).
         */
        transient List<long[]> trades = new ArrayList<>();
        /** The market's trading venues (data file "venues"), which its trades take in turn. */
        transient List<Integer> venues = new ArrayList<>();

        public String id() {
            return market + symbol;
        }

        public synchronized long high() {
            return high;
        }

        public synchronized long low() {
            return low;
        }

        public synchronized long volume() {
            return volume;
        }

        public synchronized long amount() {
            return amount;
        }

        /** Change from the previous close, scaled like the prices. */
        public synchronized long netChange() {
            return latestPrice - preClose;
        }

        /** Change in hundredths of a percent (the app divides by 100). */
        public synchronized int pctChange() {
            return preClose == 0 ? 0 : (int) Math.round((latestPrice - preClose) * 10000.0 / preClose);
        }

        /** The day's range (high less low) against the previous close, in hundredths of a percent. */
        public synchronized int amplitude() {
            return preClose == 0 ? 0 : (int) Math.round((high() - low()) * 10000.0 / preClose);
        }

        /** A plate's constituents (the data file's "market.plates"), which move it; null for the file's instruments. */
        transient List<Instrument> members;

        public List<Instrument> members() {
            return members;
        }

        /**
         * A plate follows its constituents: 1000 points at the previous close moved by their
         * average change (as the rank lists price it), their day's volume and turnover summed.
         */
        synchronized void follow() {
            long pct = 0;
            long shares = 0;
            long turnover = 0;
            for (Instrument member : members) {
                pct += member.pctChange();
                shares += member.volume();
                turnover += Math.round(member.amount() * Math.pow(10, priceBase - member.priceBase));
            }
            latestPrice = preClose + (members.isEmpty() ? 0 : pct / members.size()) * preClose / 10000;
            high = Math.max(high, latestPrice);
            low = Math.min(low, latestPrice);
            volume = shares;
            amount = turnover;
        }

        /** One lot trades one tick away; the walk turns back ten ticks away from the file's price. A plate follows its constituents instead. */
        public synchronized void trade() {
            if (members != null) {
                follow();
                return;
            }
            if (Math.abs(latestPrice + direction * tick - start) > 10 * tick) {
                direction = -direction;
            }
            latestPrice += direction * tick;
            high = Math.max(high, latestPrice);
            low = Math.min(low, latestPrice);
            volume += lotSize;
            amount += lotSize * latestPrice;
            long venue = venues.isEmpty() ? 0 : venues.get(trades.size() % venues.size());
            trades.add(new long[]{System.currentTimeMillis(), latestPrice, lotSize, direction, venue});
        }

        public synchronized List<long[]> trades() {
            return new ArrayList<>(trades);
        }
    }

    public static class Account {
        public String areaCode;
        public String phoneNumber;
        public String password;
        public long uuid;
        public String nickname;
        /** The holder's name, as the user signs declarations (the login's user autograph). */
        public String autograph;
        /** The user's bio and avatar URL, as the profile pages set them. */
        public String profile;
        public String avatar;
        /** The user's own invitation code (the profile's "My invite code"), and that of the user who invited this one, as the invite-code dialog binds it. */
        public String inviteCode;
        public String parentInviteCode;
        /** The bound fund account and its trade password; none when no account is opened. */
        public String fundAccount;
        public String tradePassword;
        /** The second factors the login asks for (SMS, EMAIL, EMBEDDED_OLD_TOKEN, TOKEN) and the e-mail the codes go to. */
        public List<String> otpTypes;
        public String email;
        /** The security code's MD5, and the token (the rolling code's key) and secret bound with it. */
        public String securityCode;
        public String swToken;
        public String swTokenSecret;
        /** Cash held by the fund account, by currency. */
        public Map<String, java.math.BigDecimal> cash = new HashMap<>();
        /** What a day-margin account owes for its buys, by currency (its asset is cash and positions less this). */
        public Map<String, java.math.BigDecimal> lent = new HashMap<>();
        /** Positions held by the fund account. */
        public List<Holding> holdings = new ArrayList<>();
        /** Coins held by the crypto fund account (business type "500"): fractions of a coin, kept apart from the share positions. */
        public List<CryptoHolding> cryptoHoldings = new ArrayList<>();
        /** The user's other fund accounts money moves between (accountType "M" margin, "G" crypto). */
        public List<SubAccount> subAccounts = new ArrayList<>();
        /** The quote levels the user holds, by market, as products ("hk" product code 16: level 2). */
        public com.google.gson.JsonObject quotations;
        /** The US quote statement signed (the statement page's form sent). */
        public boolean quoteStatement;
        /** The features released to the user (UserInfo's grey bits, e.g. 1 << 30 all US quotes). */
        public long grayStatus;
        /** The user's fund accounts with their business types, as the login answer lists them ("500" crypto). */
        public com.google.gson.JsonArray accountStatusInfoList;
        /** The funds (mutual funds) the account holds. */
        public List<FundHolding> funds = new ArrayList<>();
    }

    /** Units of a fund held, with its net asset value and the average value paid, in its currency. */
    public static class FundHolding {
        public String code;
        public String name;
        public String currency;
        public double units;
        public double nav;
        public double costNav;
    }

    public static class SubAccount {
        public String fundAccount;
        public String accountType;
        public Map<String, java.math.BigDecimal> cash = new HashMap<>();
        /** Positions held by the sub-account (its assets once the session switches to it). */
        public List<Holding> holdings = new ArrayList<>();
    }

    public static class Holding {
        public String market;
        public String symbol;
        public long quantity;
        public double costPrice;
    }

    /** A crypto pair's coins held, in coins (a decimal), with the average price paid. */
    public static class CryptoHolding {
        public String market;
        public String symbol;
        public java.math.BigDecimal quantity;
        public double costPrice;
    }

    /** A stock the broker offers for day-margin ("intraday") trading, with its leverage ratio. */
    public static class IntradayStock {
        public String market;
        public String symbol;
        public String leverageRatio;
    }

    /** A commodity category and the instruments ("usGLD" ids) that track it. */
    public static class CommodityCategory {
        public String code;
        public String name;
        public List<String> ids = new ArrayList<>();
    }

    public List<Instrument> instruments = new ArrayList<>();
    /** The shares each instrument ("hk00700" ids) traded today before the stand-in started; their turnover is at the average of the open and the file's price. */
    public Map<String, Long> dayVolumes = new HashMap<>();
    public List<CommodityCategory> commodities = new ArrayList<>();
    public List<IntradayStock> intraday = new ArrayList<>();
    public List<Account> accounts = new ArrayList<>();
    /** The broker's navigation config (its switched functions) and its system-info entries by serviceId. */
    public JsonObject navigation = new JsonObject();
    public Map<String, JsonObject> systemInfo = new HashMap<>();
    /** What one unit of each currency is worth in HKD. */
    public Map<String, java.math.BigDecimal> exchangeRates = new HashMap<>();
    /** The broker's lines (LineRoutes): their host names and addresses, served at the backend's TLS port, and the line switch ("switch": "on"). */
    public JsonObject lines = new JsonObject();
    /** The newest app release the update check compares the caller's version with. */
    public JsonObject appRelease = new JsonObject();
    /** The 7x24 news flashes, newest first, each tagged with the market it is about. */
    public List<JsonObject> newsFlash = new ArrayList<>();
    /** The market lists' data (plates with their constituents, warrants, signals), read by MarketRoutes. */
    public JsonObject market = new JsonObject();
    /** News about a stock ("hk00700" ids), newest first, and its exchange notices, newest first. */
    public List<JsonObject> stockNews = new ArrayList<>();
    public List<JsonObject> notices = new ArrayList<>();
    /** Company profiles and top shareholders by stock id. */
    public Map<String, JsonObject> profiles = new HashMap<>();
    /** Brokers by market: code, name and the share of a stock's float each holds. */
    public Map<String, List<JsonObject>> brokers = new HashMap<>();
    /** Yearly financial statements by stock id, newest first (amounts in millions). */
    public Map<String, List<JsonObject>> finance = new HashMap<>();
    /** The analysts' fair value of a stock by id, scaled like its prices. */
    public Map<String, Long> fairValues = new HashMap<>();
    /**
     * A stock's shares (total and float), earnings per share (last year's "eps", trailing twelve months'
     * "epsTtm"), book value and yearly dividend per share, and its range before the K-lines' reach
     * ("historyLow", "historyHigh"), by id, per-share amounts scaled like its prices; its realtime
     * answer reckons its valuation from them (DetailRoutes.stockQuote).
     */
    public Map<String, JsonObject> fundamentals = new HashMap<>();
    /** News articles, course categories with their courses, banners, pop-ups and in-app messages. */
    public JsonObject information = new JsonObject();
    /** The IPO offerings (prices, lot, dates as days from today) and the accounts' ECM subscriptions, read by IpoRoutes. */
    public JsonObject ipo = new JsonObject();
    /** The options of an underlying (market, symbol): its strikes, expiries (days from today, period type), volatility and rate; read by OptionRoutes. */
    public com.google.gson.JsonArray options = new com.google.gson.JsonArray();
    /** The most devices a user may be logged in on, and the users' devices logged in before this run (by uuid), read by DeviceRoutes. */
    public JsonObject loginDevices = new JsonObject();
    /** The identity document (type and number) each user opened the account with, by uuid. */
    public JsonObject identities = new JsonObject();

    /**
     * The backend's events the quote server sends in-app messages on (it sets both): a user logged
     * in on a device (the app's X-Dev-Id; null: logged out there), and a change to an account's cash
     * or positions.
     */
    public transient java.util.function.BiConsumer<String, Account> loggedIn = (device, account) -> { };
    public transient java.util.function.Consumer<Account> assetChanged = account -> { };

    /** The exchange codes (as the app names them, e.g. 301 NASDAQ) of each market's trading venues. */
    public Map<String, List<Integer>> venues = new HashMap<>();

    public static StandInData load(Path file) throws IOException {
        String json = new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
        StandInData data = new Gson().fromJson(json, StandInData.class);
        for (Instrument instrument : data.instruments) {
            instrument.start = instrument.latestPrice;
            instrument.trades = new ArrayList<>();
            instrument.venues = data.venues.getOrDefault(instrument.market, new ArrayList<>());
            instrument.high = Math.max(instrument.open, instrument.latestPrice);
            instrument.low = Math.min(instrument.open, instrument.latestPrice);
            instrument.volume = instrument.startVolume = data.dayVolumes.getOrDefault(instrument.id(), 0L);
            instrument.amount = instrument.volume * ((instrument.open + instrument.latestPrice) / 2);
        }
        // an index the file gives no volume starts with its market's: the other instruments' shares and turnover
        for (Instrument index : data.instruments) {
            for (Instrument other : data.instruments) {
                if (index.type1 == 6 && !data.dayVolumes.containsKey(index.id()) && other.type1 != 6 && other.market.equals(index.market)) {
                    index.volume = index.startVolume += other.startVolume;
                    index.amount += Math.round(other.amount * Math.pow(10, index.priceBase - other.priceBase));
                }
            }
        }
        // the plates of a group (industries, concepts, ETF categories) quote as instruments of type1 9
        for (com.google.gson.JsonElement element : data.market.has("plates") ? data.market.getAsJsonArray("plates") : new com.google.gson.JsonArray()) {
            JsonObject entry = element.getAsJsonObject();
            if (!entry.has("group") || entry.get("group").getAsString().isEmpty()) {
                continue;
            }
            Instrument plate = new Instrument();
            plate.market = entry.get("market").getAsString();
            plate.symbol = entry.get("code").getAsString();
            plate.name = entry.get("name").getAsString();
            plate.type1 = 9;
            plate.priceBase = 3;
            plate.preClose = plate.open = plate.high = plate.low = plate.latestPrice = plate.start = 1000000;
            plate.tick = 100;
            plate.lotSize = 1;
            plate.members = new ArrayList<>();
            for (com.google.gson.JsonElement member : entry.getAsJsonArray("members")) {
                Instrument instrument = data.findById(member.getAsString());
                if (instrument != null) {
                    plate.members.add(instrument);
                    plate.exchange = instrument.exchange;
                    plate.startVolume += instrument.startVolume;
                }
            }
            plate.follow();
            data.plates.add(plate);
        }
        return data;
    }

    /** The plates (data file "market.plates" of a group), quoted from their constituents. */
    private transient List<Instrument> plates = new ArrayList<>();

    public Instrument find(String market, String symbol) {
        for (Instrument instrument : instruments) {
            if (instrument.market.equalsIgnoreCase(market) && instrument.symbol.equalsIgnoreCase(symbol)) {
                return instrument;
            }
        }
        for (Instrument plate : plates) {
            if (plate.market.equalsIgnoreCase(market) && plate.symbol.equalsIgnoreCase(symbol)) {
                plate.follow();
                return plate;
            }
        }
        return "usoption".equalsIgnoreCase(market) ? findById(market + symbol) : null;
    }

    /** "hk00700" style ids, as StockID.getId() writes them; the option contracts after the file's instruments. */
    public Instrument findById(String id) {
        for (Instrument instrument : instruments) {
            if (instrument.id().equalsIgnoreCase(id)) {
                return instrument;
            }
        }
        for (Instrument plate : plates) {
            if (plate.id().equalsIgnoreCase(id)) {
                plate.follow();
                return plate;
            }
        }
        synchronized (this) {
            if (optionContracts == null) {
                optionContracts = OptionContract.all(this);
            }
        }
        for (Instrument instrument : optionContracts) {
            if (instrument.id().equalsIgnoreCase(id)) {
                return instrument;
            }
        }
        return null;
    }

    /** The option contracts of the file's options (OptionContract), made on the first look-up. */
    private transient List<Instrument> optionContracts;

    public Account findAccount(String areaCode, String phoneNumber) {
        for (Account account : accounts) {
            if (account.phoneNumber.equals(phoneNumber) && (areaCode == null || account.areaCode.equals(areaCode))) {
                return account;
            }
        }
        return null;
    }
}
