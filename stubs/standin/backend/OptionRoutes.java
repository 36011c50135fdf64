// Stand-in for the quote data service's option chain (a server that can't be had): the expiry dates
// of a stock's options and a page of its call and put quotes by strike, from the data file's
// "options" (per underlying: strikes, expiries as days from today, the volatility and the rate).
// Each option is priced by Black-Scholes from the underlying's latest price in the instrument
// table (which the trade steps move), with its Greeks; its change is against the price the same
// option had at the underlying's previous close. The rows are the "usoption" contracts the quote
// server serves (OptionContract). BackendServer.route hands its other paths here.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import standin.StandInData;

public class OptionRoutes {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyyMMddHHmmssSSS");
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyyMMdd");

    private final StandInData mData;

    OptionRoutes(StandInData data) {
        mData = data;
    }

    /** The data of the answer to an option path, or null when the path is not one of them. */
    JsonElement route(String path, JsonObject body) {
        switch (path) {
            case "/quotes-dataservice-app/api/v1/queryOptionDate":
                return dates(string(body, "market"), string(body, "code"));
            case "/quotes-dataservice-app/api/v1/queryOptionChain":
                return chain(body);
            default:
                return null;
        }
    }

    /** The underlying's expiries, nearest first: the date (17-digit time at midnight), its period type and the days left. */
    private JsonObject dates(String market, String code) {
        JsonObject options = options(market, code);
        JsonObject answer = new JsonObject();
        answer.addProperty("market", market);
        answer.addProperty("code", code);
        JsonArray list = new JsonArray();
        for (JsonElement element : options == null ? new JsonArray() : options.getAsJsonArray("expiries")) {
            int days = element.getAsJsonObject().get("daysAhead").getAsInt();
            JsonObject date = new JsonObject();
            date.addProperty("maturityDate", maturity(days));
            date.addProperty("maturityPeriodType", element.getAsJsonObject().get("periodType").getAsInt());
            date.addProperty("remainingTime", days);
            list.add(date);
        }
        answer.add("list", list);
        return answer;
    }

    /**
     * A page of strikes with their call and put: around the page's begin price (direction 2, half of
     * the count below it) or from it upwards; a count of 0 or less asks for every strike.
     */
    private JsonObject chain(JsonObject body) {
        String market = string(body, "market");
        String code = string(body, "code");
        long maturityDate = Long.parseLong(string(body, "maturityDate"));
        double begin = Double.parseDouble(string(body, "pageBegin"));
        int count = Integer.parseInt(string(body, "count"));
        boolean around = "2".equals(string(body, "direction"));
        JsonObject options = options(market, code);
        StandInData.Instrument underlying = options == null ? null : instrument(market, code);
        JsonArray strikes = options == null ? new JsonArray() : options.getAsJsonArray("strikes");
        int days = -1;
        for (JsonElement element : options == null ? new JsonArray() : options.getAsJsonArray("expiries")) {
            int ahead = element.getAsJsonObject().get("daysAhead").getAsInt();
            days = maturity(ahead) == maturityDate ? ahead : days;
        }
        int first = 0;
        while (first < strikes.size() && strikes.get(first).getAsDouble() < begin) {
            first++;
        }
        int size = count <= 0 ? strikes.size() : count;
        if (around) {
            first = Math.max(0, Math.min(first - size / 2, strikes.size() - size));
        }
        int last = days < 0 ? first : Math.min(strikes.size(), first + size);
        JsonObject answer = new JsonObject();
        answer.addProperty("market", market);
        answer.addProperty("code", code);
        answer.addProperty("maturityDate", maturityDate);
        answer.addProperty("hasMore", !around && last < strikes.size());
        answer.addProperty("nextPageBegin", last < strikes.size() ? strikes.get(last).getAsDouble() : 0);
        JsonArray calls = new JsonArray();
        JsonArray puts = new JsonArray();
        for (int i = first; i < last; i++) {
            double strike = strikes.get(i).getAsDouble();
            calls.add(option(options, underlying, days, maturityDate, strike, true));
            puts.add(option(options, underlying, days, maturityDate, strike, false));
        }
        answer.add("callGroup", calls);
        answer.add("putGroup", puts);
        return answer;
    }

    /** One option's quote as the chain reads it: prices at base 3, percents at base 2, Greeks at base 4 (delta at the price base). */
    private JsonObject option(JsonObject options, StandInData.Instrument underlying, int days, long maturityDate,
                                     double strike, boolean call) {
        double scale = Math.pow(10, underlying.priceBase);
        double spot = underlying.latestPrice / scale;
        double years = Math.max(days, 0.5) / 365.0;
        double sigma = options.get("volatility").getAsDouble();
        double rate = options.get("rate").getAsDouble();
        double[] now = blackScholes(spot, strike, years, sigma, rate, call);
        double before = blackScholes(underlying.preClose / scale, strike, years + 1 / 365.0, sigma, rate, call)[0];
        double price = Math.max(0.01, Math.round(now[0] * 100) / 100.0);
        String code = String.format("%s%s%s%08d", underlying.symbol,
                String.valueOf(maturityDate).substring(2, 8), call ? "C" : "P", Math.round(strike * 1000));
        // the day's volume, turnover and open interest are the contract's, as its own quote gives them
        StandInData.Instrument contract = mData.find("usoption", code);
        long volume = contract.volume();
        JsonObject option = new JsonObject();
        option.addProperty("market", "usoption");
        option.addProperty("code", code);
        option.addProperty("name", String.format("%s %s %s %s", underlying.symbol,
                LocalDate.parse(String.valueOf(maturityDate).substring(0, 8), DAY), strike, call ? "Call" : "Put"));
        option.addProperty("priceBase", 3);
        option.addProperty("strikePrice", Math.round(strike * 1000));
        option.addProperty("latestPrice", Math.round(price * 1000));
        option.addProperty("bidPrice", Math.round(Math.max(0.01, price - 0.05) * 1000));
        option.addProperty("askPrice", Math.round((price + 0.05) * 1000));
        option.addProperty("bidVolume", volume / 10 + 1);
        option.addProperty("askVolume", volume / 12 + 1);
        option.addProperty("netchng", Math.round((price - before) * 1000));
        option.addProperty("pctchng", before > 0 ? Math.round((price - before) / before * 10000) : 0);
        option.addProperty("volume", volume);
        option.addProperty("amount", contract.amount());
        option.addProperty("openInt", contract.startVolume * 4);
        option.addProperty("impliedVolatility", Math.round(sigma * 10000));
        option.addProperty("premium", Math.round(((call ? strike - spot : spot - strike) + price) / spot * 10000));
        option.addProperty("delta", Math.round(now[1] * 1000));
        option.addProperty("gamma", Math.round(now[2] * 10000));
        option.addProperty("theta", Math.round(now[3] * 10000));
        option.addProperty("vega", Math.round(now[4] * 10000));
        option.addProperty("rho", Math.round(now[5] * 10000));
        option.addProperty("maturityDate", maturityDate);
        option.addProperty("latestTime", Long.parseLong(LocalDateTime.now().format(TIME)));
        option.addProperty("CAFlag", false);
        return option;
    }

    /** Price, delta, gamma, theta (a day), vega (a point) and rho (a point) of a European option. */
    public static double[] blackScholes(double spot, double strike, double years, double sigma, double rate, boolean call) {
        double root = sigma * Math.sqrt(years);
        double d1 = (Math.log(spot / strike) + (rate + sigma * sigma / 2) * years) / root;
        double d2 = d1 - root;
        double discount = Math.exp(-rate * years);
        double density = Math.exp(-d1 * d1 / 2) / Math.sqrt(2 * Math.PI);
        double price = call ? spot * cdf(d1) - strike * discount * cdf(d2) : strike * discount * cdf(-d2) - spot * cdf(-d1);
        double delta = call ? cdf(d1) : cdf(d1) - 1;
        double gamma = density / (spot * root);
        double theta = (-spot * density * sigma / (2 * Math.sqrt(years))
                - (call ? 1 : -1) * rate * strike * discount * cdf(call ? d2 : -d2)) / 365;
        double vega = spot * density * Math.sqrt(years) / 100;
        double rho = (call ? 1 : -1) * strike * years * discount * cdf(call ? d2 : -d2) / 100;
        return new double[]{price, delta, gamma, theta, vega, rho};
    }

    /** The standard normal distribution (Abramowitz and Stegun 26.2.17). */
    private static double cdf(double x) {
        double t = 1 / (1 + 0.2316419 * Math.abs(x));
        double tail = Math.exp(-x * x / 2) / Math.sqrt(2 * Math.PI)
                * t * (0.319381530 + t * (-0.356563782 + t * (1.781477937 + t * (-1.821255978 + t * 1.330274429))));
        return x >= 0 ? 1 - tail : tail;
    }

    /** The expiry that many days from today, as the 17-digit time of its midnight. */
    private static long maturity(int days) {
        return Long.parseLong(LocalDate.now().plusDays(days).format(DAY) + "000000000");
    }

    private JsonObject options(String market, String code) {
        for (JsonElement element : mData.options) {
            JsonObject options = element.getAsJsonObject();
            if (options.get("market").getAsString().equals(market) && options.get("symbol").getAsString().equals(code)) {
                return options;
            }
        }
        return null;
    }

    private StandInData.Instrument instrument(String market, String code) {
        for (StandInData.Instrument instrument : mData.instruments) {
            if (instrument.market.equals(market) && instrument.symbol.equals(code)) {
                return instrument;
            }
        }
        throw new IllegalArgumentException("no instrument " + market + code);
    }

    private static String string(JsonObject object, String name) {
        JsonElement element = object == null ? null : object.get(name);
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }
}
