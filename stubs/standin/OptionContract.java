// Stand-in for the quote server's US option contracts (market "usoption"): one instrument per strike,
// expiry and side of the data file's "options", coded as the option chain codes them. Its price is
// Black-Scholes from the underlying's latest price in the instrument table with the file's
// volatility and rate (so it follows the underlying's trade steps); the previous close is the same
// option at the underlying's previous close a day further from expiry. StandInData.find falls back
// to these, so the realtime answers and the quote server serve them as they serve the file's own.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;

import standin.StandInData.Instrument;
import standin.backend.OptionRoutes;
import standin.quote.QuoteHistory;

public class OptionContract extends StandInData.Instrument {

    public final Instrument underlying;
    public final double strike;
    public final boolean call;
    public final LocalDate expiry;
    public final double volatility;
    public final double rate;
    /** The expiry's period type (1 week, 2 month ...), as the option dates give it. */
    public final int periodType;

    private OptionContract(Instrument underlying, double strike, boolean call, LocalDate expiry, double volatility,
                           double rate, int periodType) {
        this.underlying = underlying;
        this.strike = strike;
        this.call = call;
        this.expiry = expiry;
        this.volatility = volatility;
        this.rate = rate;
        this.periodType = periodType;
        market = "usoption";
        symbol = String.format("%s%s%s%08d", underlying.symbol, expiry.format(DateTimeFormatter.ofPattern("yyMMdd")),
                call ? "C" : "P", Math.round(strike * 1000));
        name = String.format("%s %s %s %s", underlying.symbol, expiry, strike, call ? "Call" : "Put");
        exchange = underlying.exchange;
        type1 = 5;
        type2 = 504;
        type3 = 50401;
        priceBase = 3;
        tick = 10;
        lotSize = 1;
        preClose = scaled(greeks(underlying.preClose, 1)[0]);
        latestPrice = open = start = scaled(greeks(underlying.latestPrice, 0)[0]);
        high = Math.max(open, latestPrice);
        low = Math.min(open, latestPrice);
        // the day's volume so far, fewer contracts the further from the money; the turnover of 100 shares a contract
        volume = startVolume = Math.round(1500 * Math.exp(-20 * Math.abs(Math.log(strike / (underlying.latestPrice / Math.pow(10, underlying.priceBase))))));
        amount = volume * latestPrice * 100;
    }

    /** Price, delta, gamma, theta, vega and rho at an underlying price (scaled as the underlying's) that many days earlier. */
    public double[] greeks(long underlyingPrice, int daysEarlier) {
        double years = Math.max(ChronoUnit.DAYS.between(LocalDate.now(), expiry) + daysEarlier, 0.5) / 365.0;
        return OptionRoutes.blackScholes(underlyingPrice / Math.pow(10, underlying.priceBase), strike, years,
                volatility, rate, call);
    }

    /**
     * The volatility (hundredths of a percent) at which the option's K-line bar close is its price
     * against the underlying's bar of the same time and period, the days to expiry counted from the
     * bar's day; found by halving between 1% and 300%.
     */
    public long volatility(QuoteHistory.Bar bar, int type) {
        List<QuoteHistory.Bar> same = QuoteHistory.kLines(underlying, type, bar.time + 1, 1);
        if (same.isEmpty()) {
            return Math.round(volatility * 10000);
        }
        LocalDate day = LocalDate.parse(String.valueOf(bar.time).substring(0, 8), DateTimeFormatter.BASIC_ISO_DATE);
        double years = Math.max(ChronoUnit.DAYS.between(day, expiry), 0.5) / 365.0;
        double spot = same.get(0).close / Math.pow(10, underlying.priceBase);
        double low = 0.01;
        double high = 3;
        for (int i = 0; i < 30; i++) {
            double middle = (low + high) / 2;
            if (OptionRoutes.blackScholes(spot, strike, years, middle, rate, call)[0] < bar.close / Math.pow(10, priceBase)) {
                low = middle;
            } else {
                high = middle;
            }
        }
        return Math.round((low + high) / 2 * 10000);
    }

    /** A trade step prices the option again from the underlying, one contract traded. */
    @Override
    public synchronized void trade() {
        latestPrice = scaled(greeks(underlying.latestPrice, 0)[0]);
        high = Math.max(high, latestPrice);
        low = Math.min(low, latestPrice);
        volume += lotSize;
        amount += lotSize * latestPrice * 100;
        trades.add(new long[]{System.currentTimeMillis(), latestPrice, lotSize, latestPrice >= preClose ? 1 : -1, 0});
    }

    private static long scaled(double price) {
        return Math.max(10, Math.round(price * 100) * 10);
    }

    /** Every contract of the data file's options. */
    static List<Instrument> all(StandInData data) {
        List<Instrument> contracts = new ArrayList<>();
        for (JsonElement element : data.options) {
            JsonObject options = element.getAsJsonObject();
            Instrument underlying = data.find(options.get("market").getAsString(), options.get("symbol").getAsString());
            for (JsonElement expiry : options.getAsJsonArray("expiries")) {
                LocalDate date = LocalDate.now().plusDays(expiry.getAsJsonObject().get("daysAhead").getAsInt());
                for (JsonElement strike : options.getAsJsonArray("strikes")) {
                    for (boolean call : new boolean[]{true, false}) {
                        contracts.add(new OptionContract(underlying, strike.getAsDouble(), call, date,
                                options.get("volatility").getAsDouble(), options.get("rate").getAsDouble(),
                                expiry.getAsJsonObject().get("periodType").getAsInt()));
                    }
                }
            }
        }
        return contracts;
    }
}
