// Stand-in for the backend's AI answers on the stock detail page (servers that can't be had): the
// insight brief (signals by horizon from the day K-lines: the close against 5, 20 and 60 days
// before, a score of their sum, support and resistance as the 20 days' low and high) and the AI
// trading notes of a stock (the day's note from the instrument's state, the week's from its week
// K-line), each made from the data file's instrument and the trades stepped. DealRoutes hands on
// the paths it does not know.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import standin.StandInData;
import standin.quote.QuoteHistory;

class InsightRoutes {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** The horizons (short, medium, long) and the trading days each looks back. */
    private static final String[] HORIZONS = {"S", "I", "L"};
    private static final int[] DAYS = {5, 20, 60};

    private final StandInData mData;

    InsightRoutes(StandInData data) {
        mData = data;
    }

    /** The data of the answer to an insight or AI path, or null when the path is not one of them. */
    JsonElement route(String path, Map<String, String> query, JsonObject body) {
        switch (path) {
            case "/zt-gold-stock-apiserver/api/v1/stock-pick/form-insight-brief":
                return insightBrief(mData.findById(query.get("stockId")));
            case "/datacenter-chatagent/admin-api/ai/manager/getTrading":
                return trading(mData.findById(body.getAsJsonArray("stock_codes").get(0).getAsString()));
            default:
                return null;
        }
    }

    private static String price(StandInData.Instrument instrument, long value) {
        return String.format(Locale.US, "%." + instrument.priceBase + "f", value / Math.pow(10, instrument.priceBase));
    }

    /**
     * One signal per horizon: rising (L) when the close is above the close that many days before,
     * falling (S) when below; the score is the rising ones less the falling ones.
     */
    private JsonElement insightBrief(StandInData.Instrument instrument) {
        if (instrument == null) {
            throw new IllegalArgumentException("no such stock");
        }
        List<QuoteHistory.Bar> bars = QuoteHistory.kLines(instrument, 7, 0, 61);
        QuoteHistory.Bar latest = bars.get(bars.size() - 1);
        JsonArray signals = new JsonArray();
        int bullish = 0;
        int bearish = 0;
        for (int i = 0; i < HORIZONS.length; i++) {
            QuoteHistory.Bar from = bars.get(Math.max(0, bars.size() - 1 - DAYS[i]));
            JsonObject signal = new JsonObject();
            signal.addProperty("end_date", String.valueOf(latest.time / 1000000000L));
            signal.addProperty("event_type_id", i + 1);
            signal.addProperty("event_type_name", DAYS[i] + "-day trend");
            signal.addProperty("trade_type", latest.close >= from.close ? "L" : "S");
            signal.addProperty("trading_horizon", HORIZONS[i]);
            signals.add(signal);
            bullish += latest.close >= from.close ? 1 : 0;
            bearish += latest.close >= from.close ? 0 : 1;
        }
        long support = Long.MAX_VALUE;
        long resistance = 0;
        for (QuoteHistory.Bar bar : bars.subList(Math.max(0, bars.size() - 20), bars.size())) {
            support = Math.min(support, bar.low);
            resistance = Math.max(resistance, bar.high);
        }
        JsonObject summary = new JsonObject();
        summary.addProperty("bullish_count", bullish);
        summary.addProperty("bearish_count", bearish);
        summary.addProperty("normalized_score", String.valueOf(bullish - bearish));
        summary.addProperty("support", price(instrument, support));
        summary.addProperty("resistance", price(instrument, resistance));
        JsonObject data = new JsonObject();
        data.addProperty("market", instrument.market);
        data.addProperty("jump_h5_flag", true);
        data.addProperty("not_show_flag", false);
        data.add("sign_rank_list", signals);
        data.add("summary_data", summary);
        return data;
    }

    /** The day's note from the instrument's open, range, latest price and volume; the week's from its week bar. */
    private JsonElement trading(StandInData.Instrument instrument) {
        if (instrument == null) {
            throw new IllegalArgumentException("no such stock");
        }
        QuoteHistory.Bar week = QuoteHistory.kLines(instrument, 8, 0, 1).get(0);
        String now = TIME.format(LocalDateTime.now());
        JsonObject daily = new JsonObject();
        JsonObject weekly = new JsonObject();
        synchronized (instrument) {
            daily.addProperty("news_title", String.format(Locale.US, "%s today: %s (%+.2f%%)", instrument.name,
                    price(instrument, instrument.latestPrice), instrument.pctChange() / 100.0));
            daily.addProperty("news_content", String.format(Locale.US, "%s opened at %s and traded between %s and %s; %d shares changed hands.",
                    instrument.name, price(instrument, instrument.open), price(instrument, instrument.low()),
                    price(instrument, instrument.high()), instrument.volume()));
        }
        weekly.addProperty("news_title", String.format(Locale.US, "%s this week: %s to %s", instrument.name,
                price(instrument, week.open), price(instrument, week.close)));
        weekly.addProperty("news_content", String.format(Locale.US, "%s moved between %s and %s this week.",
                instrument.name, price(instrument, week.low), price(instrument, week.high)));
        for (JsonObject note : new JsonObject[]{daily, weekly}) {
            note.addProperty("news_type", note == daily ? "daily" : "weekly");
            note.addProperty("unique_secu_code", instrument.id());
            note.addProperty("publish_time", now);
        }
        JsonObject data = new JsonObject();
        data.add("tradingDaily", daily);
        data.add("tradingWeekly", weekly);
        return data;
    }
}
