// Stand-in for the quote data service's time-sharing answer (a server that can't be had): the
// minutes of a stock's session day in its market's hours, from the open to the current minute
// (the whole session once it has closed, the last weekday's before today's open), walking from the
// instrument's open to its latest price as the trade steps left it, and for a multi-day chart the
// weekdays before it, each walking from its day K-line's open to its close, by day (queryTimeSharingPro)
// or in one list (queryTimeSharing). DetailRoutes hands the paths on.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import standin.StandInData;
import standin.quote.QuoteHistory;

public final class TimeSharingRoutes {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyyMMddHHmmss'000'");
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyyMMdd'000000'");

    private TimeSharingRoutes() {
    }

    /** A market's zone and its sessions' open and close minutes (HHmm pairs). */
    private static Object[] hours(String market) {
        switch (market) {
            case "us": return new Object[]{ZoneId.of("America/New_York"), new int[]{930, 1600}};
            case "sh": case "sz": case "hs": return new Object[]{ZoneId.of("Asia/Shanghai"), new int[]{930, 1130, 1300, 1500}};
            default: return new Object[]{ZoneId.of("Asia/Hong_Kong"), new int[]{930, 1200, 1300, 1600}};
        }
    }

    /**
     * queryTimeSharingPro: QuoteHttpHandler sends the stream's id, days, quote level, session and
     * date under the names the loader gives its parameters: stockId, slotTime, action, count and
     * timestamp. The days asked are answered (the 5-day chart asks five): the current session's
     * day and the weekdays before it, each older day's whole session walking from its day K-line's
     * open to its close (QuoteHistory's bars).
     */
    static JsonObject timeSharing(StandInData data, JsonObject body) {
        JsonObject id = body.getAsJsonObject("stockId");
        StandInData.Instrument instrument = data.find(id.get("market").getAsString(), id.get("symbol").getAsString());
        if (instrument == null) {
            throw new IllegalArgumentException("no such stock");
        }
        int days = Math.max(1, Integer.parseInt(body.get("slotTime").getAsString()));
        Object[] hours = hours(instrument.market);
        int[] sessions = (int[]) hours[1];
        LocalDateTime now = LocalDateTime.now((ZoneId) hours[0]);
        LocalDateTime day = now.toLocalDate().atStartOfDay();
        int nowMinute = now.getHour() * 100 + now.getMinute();
        if (nowMinute < sessions[0] || day.getDayOfWeek().getValue() > 5) {
            nowMinute = 2400;
            do {
                day = day.minusDays(1);
            } while (day.getDayOfWeek().getValue() > 5);
        }
        List<QuoteHistory.Bar> bars = QuoteHistory.kLines(instrument, 7, 0, days);
        List<JsonObject> newestFirst = new ArrayList<>();
        for (int age = 0; age < days && age < bars.size(); age++) {
            QuoteHistory.Bar bar = bars.get(bars.size() - 1 - age);
            newestFirst.add(day(instrument, day, age == 0 ? nowMinute : 2400, sessions, bar.open, bar.close, bar.preClose));
            do {
                day = day.minusDays(1);
            } while (day.getDayOfWeek().getValue() > 5);
        }
        JsonArray dates = new JsonArray();
        for (int i = newestFirst.size() - 1; i >= 0; i--) {
            dates.add(newestFirst.get(i));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("market", instrument.market);
        answer.addProperty("symbol", instrument.symbol);
        answer.addProperty("days", Integer.parseInt(body.get("slotTime").getAsString()));
        answer.add("session", body.get("count"));
        answer.add("level", body.get("action"));
        answer.addProperty("priceBase", instrument.priceBase);
        answer.add("data", dates);
        return answer;
    }

    /**
     * queryTimeSharing (the classic page's chart): the same days' minutes as queryTimeSharingPro,
     * oldest first in one list, with the type asked (QuoteHttpHandler sends it under count).
     */
    static JsonObject timeSharingList(StandInData data, JsonObject body) {
        JsonObject pro = timeSharing(data, body);
        JsonArray list = new JsonArray();
        for (JsonElement date : pro.getAsJsonArray("data")) {
            list.addAll(date.getAsJsonObject().getAsJsonArray("list").get(0).getAsJsonObject().getAsJsonArray("list"));
        }
        JsonObject answer = new JsonObject();
        answer.add("market", pro.get("market"));
        answer.add("symbol", pro.get("symbol"));
        answer.add("type", body.get("count"));
        answer.add("days", pro.get("days"));
        answer.add("priceBase", pro.get("priceBase"));
        answer.add("list", list);
        return answer;
    }

    /** One day's minutes up to nowMinute, walking from open to close (the latest price today). */
    private static JsonObject day(StandInData.Instrument instrument, LocalDateTime day, int nowMinute, int[] sessions,
                                  long open, long close, long preClose) {
        List<LocalDateTime> minutes = new ArrayList<>();
        for (int s = 0; s < sessions.length; s += 2) {
            for (int t = sessions[s]; t <= Math.min(sessions[s + 1], nowMinute); t = t % 100 == 59 ? t + 41 : t + 1) {
                minutes.add(day.withHour(t / 100).withMinute(t % 100));
            }
        }
        JsonArray list = new JsonArray();
        long amount = 0;
        long volume = 0;
        int count = minutes.size();
        synchronized (instrument) {
            for (int i = 0; i < count; i++) {
                // from the open to the latest price, a tick or two either side between them
                long price = open + (close - open) * i / Math.max(1, count - 1);
                if (i > 0 && i < count - 1) {
                    price += instrument.tick * (Math.floorMod((instrument.symbol.hashCode() * 31 + i) * 0x9E3779B1, 5) - 2);
                }
                long minuteVolume = instrument.lotSize * (1 + Math.floorMod(instrument.symbol.hashCode() + i * 7, 20));
                volume += minuteVolume;
                amount += price * minuteVolume;
                JsonObject point = new JsonObject();
                point.addProperty("latestTime", Long.parseLong(TIME.format(minutes.get(i))));
                point.addProperty("price", price);
                point.addProperty("avg", amount / volume);
                point.addProperty("preClose", preClose);
                point.addProperty("netchng", price - preClose);
                point.addProperty("pctchng", (price - preClose) * 10000 / preClose);
                point.addProperty("volume", minuteVolume);
                point.addProperty("amount", price * minuteVolume);
                list.add(point);
            }
        }
        JsonObject type = new JsonObject();
        type.addProperty("type", 0);
        type.add("list", list);
        JsonArray types = new JsonArray();
        types.add(type);
        JsonObject date = new JsonObject();
        date.addProperty("date", Long.parseLong(DAY.format(day)));
        date.add("list", types);
        return date;
    }

    /** The day's latest minute as the answer above ends it (the quote server pushes it after each trade step). */
    public static JsonObject lastMinute(StandInData data, StandInData.Instrument instrument) {
        JsonArray minutes = sessions(data, instrument, "1").get(0).getAsJsonObject()
                .getAsJsonArray("list").get(0).getAsJsonObject().getAsJsonArray("list");
        return minutes.get(minutes.size() - 1).getAsJsonObject();
    }

    /** The answer's sessions for one stock and slot time ("1" today, "2" today and the day before). */
    static JsonArray sessions(StandInData data, StandInData.Instrument instrument, String slotTime) {
        JsonObject id = new JsonObject();
        id.addProperty("market", instrument.market);
        id.addProperty("symbol", instrument.symbol);
        JsonObject body = new JsonObject();
        body.add("stockId", id);
        body.addProperty("slotTime", slotTime);
        return timeSharing(data, body).getAsJsonArray("data");
    }
}
