// Stand-in for the quote analysis service's option pages (servers that can't be had): an option
// contract's own quote fields (volatility, Greeks, strike, expiry, underlying) in the realtime
// answer; the profit and loss at expiry of buying or selling one contract (OptionContract) at its
// latest, ask, bid or middle price, alone or with the contract's shares of the underlying against it;
// and the option calculator, Black-Scholes from the asked strike, spot, volatility, rate and days.
// BackendServer.route hands its other paths here.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.Map;

import standin.OptionContract;
import standin.StandInData;

public class OptionAnalyzeRoutes {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyyMMddHHmmssSSS");
    /** Shares of the underlying one contract is for. */
    private static final int CONTRACT_SIZE = 100;

    private final StandInData mData;

    OptionAnalyzeRoutes(StandInData data) {
        mData = data;
    }

    /** The data of the answer to an option analysis path, or null when the path is not one of them. */
    JsonElement route(String path, Map<String, String> query, JsonObject body) {
        switch (path) {
            case "/quotes-analysis-app/api/v1/option/profitloss":
                return profitLoss(body);
            case "/quotes-dataservice-app/api/v1/optioncalculator":
                return calculator(query);
            default:
                return null;
        }
    }

    /**
     * Adds an option contract's own fields to its realtime answer (the quote server's pushes carry
     * the same), scaled as RealtimeResponse reads them: volatility in hundredths of a percent, Greeks
     * and the rate in ten-thousandths, prices at the contract's base; the time and the expiry as the
     * option services write times (yyyyMMddHHmmssSSS).
     */
    public static void quote(JsonObject bean, StandInData.Instrument instrument) {
        if (!(instrument instanceof OptionContract)) {
            return;
        }
        OptionContract option = (OptionContract) instrument;
        StandInData.Instrument underlying = option.underlying;
        double[] greeks = option.greeks(underlying.latestPrice, 0);
        double scale = Math.pow(10, option.priceBase);
        double spot = underlying.latestPrice / Math.pow(10, underlying.priceBase);
        double intrinsic = Math.max(0, option.call ? spot - option.strike : option.strike - spot);
        bean.addProperty("latestTime", Long.parseLong(LocalDateTime.now().format(TIME)));
        bean.addProperty("impliedVolatility", Math.round(option.volatility * 10000));
        bean.addProperty("delta", Math.round(greeks[1] * 10000));
        bean.addProperty("gamma", Math.round(greeks[2] * 10000));
        bean.addProperty("theta", Math.round(greeks[3] * 10000));
        bean.addProperty("vega", Math.round(greeks[4] * 10000));
        bean.addProperty("rho", Math.round(greeks[5] * 10000));
        bean.addProperty("riskFreeInterestRate", Math.round(option.rate * 10000));
        bean.addProperty("theoryPrice", Math.round(greeks[0] * scale));
        bean.addProperty("inValue", Math.round(intrinsic * scale));
        bean.addProperty("timeValue", Math.max(0, instrument.latestPrice - Math.round(intrinsic * scale)));
        bean.addProperty("premium", Math.round(((option.call ? option.strike - spot : spot - option.strike)
                + instrument.latestPrice / scale) / spot * 10000));
        bean.addProperty("openInt", 4 * instrument.startVolume);
        bean.addProperty("bidPrice", bid(option));
        bean.addProperty("askPrice", ask(option));
        bean.addProperty("strikePrice", Math.round(option.strike * scale));
        bean.addProperty("callPutFlag", option.call ? 1 : 2);
        bean.addProperty("exerciseStyle", 2);
        bean.addProperty("expDate", Long.parseLong(option.expiry.atStartOfDay().format(TIME)));
        bean.addProperty("remainingTime", ChronoUnit.DAYS.between(LocalDateTime.now().toLocalDate(), option.expiry));
        bean.addProperty("maturityPeriodType", option.periodType);
        bean.addProperty("contractSize", CONTRACT_SIZE);
        bean.addProperty("multiplier", CONTRACT_SIZE);
        bean.add("underlingSec", underlying(underlying));
    }

    /** The underlying's quote in an option's or a warrant's realtime answer (underlingSec). */
    static JsonObject underlying(StandInData.Instrument underlying) {
        JsonObject related = new JsonObject();
        related.addProperty("market", underlying.market);
        related.addProperty("symbol", underlying.symbol);
        related.addProperty("name", underlying.name);
        related.addProperty("type1", underlying.type1);
        related.addProperty("type2", underlying.type2);
        related.addProperty("type3", underlying.type3);
        related.addProperty("priceBase", underlying.priceBase);
        related.addProperty("latestPrice", underlying.latestPrice);
        related.addProperty("netchng", underlying.netChange());
        related.addProperty("pctchng", underlying.pctChange());
        return related;
    }

    /** The quotes a market maker shows: five cents either side of the latest price (as the chain's). */
    private static long bid(StandInData.Instrument option) {
        return Math.max(10, option.latestPrice - 50);
    }

    private static long ask(StandInData.Instrument option) {
        return option.latestPrice + 50;
    }

    /**
     * Per asked leg: the premium by price type (0 latest, 1 ask, 2 bid, 3 middle), the break-even
     * price of the underlying at expiry, and the best profit and worst loss of one contract over
     * underlying prices from 0 to twice the larger of strike and stock price.
     */
    private JsonObject profitLoss(JsonObject body) {
        JsonArray list = new JsonArray();
        for (JsonElement element : body.getAsJsonArray("params")) {
            JsonObject leg = element.getAsJsonObject();
            StandInData.Instrument instrument = mData.find(leg.get("market").getAsString(), leg.get("code").getAsString());
            if (!(instrument instanceof OptionContract)) {
                throw new IllegalArgumentException("no such option " + leg.get("code").getAsString());
            }
            OptionContract option = (OptionContract) instrument;
            int priceType = leg.get("priceType").getAsInt();
            boolean buy = leg.get("tradingType").getAsInt() == 0;
            boolean overlay = leg.has("overlayStock") && leg.get("overlayStock").getAsBoolean();
            long price;
            synchronized (option) {
                price = new long[]{option.latestPrice, ask(option), bid(option), (ask(option) + bid(option)) / 2}[priceType];
            }
            double premium = price / Math.pow(10, option.priceBase);
            double spot = option.underlying.latestPrice / Math.pow(10, option.underlying.priceBase);
            double top = 2 * Math.max(option.strike, spot);
            double best = Double.NEGATIVE_INFINITY;
            double worst = Double.POSITIVE_INFINITY;
            double breakEven = 0;
            double before = payoff(option, buy, overlay, premium, spot, 0);
            for (int i = 0; i <= 2000; i++) {
                double x = top * i / 2000;
                double value = payoff(option, buy, overlay, premium, spot, x);
                best = Math.max(best, value);
                worst = Math.min(worst, value);
                if (i > 0 && breakEven == 0 && Math.signum(before) != Math.signum(value)) {
                    breakEven = x - top / 2000 * value / (value - before);
                }
                before = value;
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("market", option.market);
            answer.addProperty("code", option.symbol);
            answer.addProperty("priceType", priceType);
            answer.addProperty("tradingType", buy ? 0 : 1);
            answer.addProperty("overlayStock", overlay);
            answer.addProperty("strikePrice", option.strike);
            answer.addProperty("stockPrice", spot);
            answer.addProperty("breakEvenPoint", Math.round(breakEven * 1000) / 1000.0);
            JsonObject profit = new JsonObject();
            profit.addProperty("min", 0);
            profit.addProperty("max", Math.round(Math.max(best, 0) * CONTRACT_SIZE * 100) / 100.0);
            answer.add("pofit", profit);
            JsonObject loss = new JsonObject();
            loss.addProperty("min", 0);
            loss.addProperty("max", Math.round(Math.max(-worst, 0) * CONTRACT_SIZE * 100) / 100.0);
            answer.add("loss", loss);
            list.add(answer);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return data;
    }

    /** Profit per share at expiry at underlying price x; with overlay, the shares taken against the option at today's price. */
    private static double payoff(OptionContract option, boolean buy, boolean overlay, double premium, double spot, double x) {
        double intrinsic = option.call ? Math.max(x - option.strike, 0) : Math.max(option.strike - x, 0);
        double value = (buy ? 1 : -1) * (intrinsic - premium);
        if (overlay) {
            // a bought call or a sold put is hedged by selling the shares, the others by buying them
            value += (buy == option.call ? -1 : 1) * (x - spot);
        }
        return value;
    }

    /**
     * Black-Scholes from the query: prices come scaled by 10000, the volatility and the rate in
     * percent; the price goes back scaled by 10000, the Greeks as they are (theta a day, vega and
     * rho a point). An American option is priced as a European one (no early exercise premium).
     */
    private static JsonObject calculator(Map<String, String> query) {
        double strike = Long.parseLong(query.get("strike_price")) / 10000.0;
        double spot = Long.parseLong(query.get("spot_price")) / 10000.0;
        double sigma = Double.parseDouble(query.get("implied_volatility")) / 100;
        double rate = Double.parseDouble(query.get("risk_free_interest_rate")) / 100;
        boolean call = Boolean.parseBoolean(query.get("call_flag"));
        double years = Math.max(Long.parseLong(query.get("to_expire_days")), 1) / 365.0;
        if (strike <= 0 || spot <= 0 || sigma <= 0) {
            throw new IllegalArgumentException("strike, spot and volatility must be above 0");
        }
        double[] greeks = OptionRoutes.blackScholes(spot, strike, years, sigma, rate, call);
        JsonObject answer = new JsonObject();
        answer.addProperty("theoretical_price", Math.round(greeks[0] * 10000));
        answer.addProperty("delta", greeks[1]);
        answer.addProperty("gamma", greeks[2]);
        answer.addProperty("theta", greeks[3]);
        answer.addProperty("vega", greeks[4]);
        answer.addProperty("rho", greeks[5]);
        return answer;
    }
}
