// Stand-in for the quote server's history store (a server that can't be had): the K-line bars of an
// instrument, made from the data file's prices and the instrument's state. The newest bar is the
// current session (open, high, low, latest price; a day's volume as the file and the trade steps left
// it, a minute bar's the trades in it); each older bar
// closes where the next one opened from (its previous close) and moves a few ticks from it, by a
// walk that the symbol and the bar's age fix, pulled back towards the file's previous close.
package standin.quote;

import java.time.DayOfWeek;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import standin.StandInData;

public final class QuoteHistory {

    /** Bars kept per instrument and period; older requests get nothing more. */
    public static final int DEPTH = 400;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyyMMddHHmmss'000'");

    /** One bar, prices scaled like the instrument's (value * 10^priceBase). */
    public static final class Bar {
        public long time;
        public long open;
        public long high;
        public long low;
        public long close;
        public long preClose;
        public long volume;
        public long amount;
    }

    private QuoteHistory() {
    }

    /**
     * Up to count bars of a period (app.quote.KlineType: 1..6 one to sixty minutes, 7 day, 8 week,
     * 9 month, 10 quarter, 11 half year, 12 year), oldest first, each older than before
     * (yyyyMMddHHmmssSSS; 0 for the newest).
     */
    public static List<Bar> kLines(StandInData.Instrument instrument, int type, long before, int count) {
        List<Bar> bars = new ArrayList<>();
        LocalDateTime now = LocalDateTime.now().truncatedTo(ChronoUnit.MINUTES);
        Bar newer = null;
        synchronized (instrument) {
            for (int age = 0; age < DEPTH && bars.size() < count; age++) {
                Bar bar = new Bar();
                bar.time = Long.parseLong(TIME.format(timeOf(now, type, age)));
                if (newer == null) {
                    bar.close = instrument.latestPrice;
                    bar.open = type >= 7 ? instrument.open : instrument.latestPrice - step(instrument, age, 3);
                    bar.preClose = type >= 7 ? instrument.preClose : bar.open;
                    bar.high = Math.max(Math.max(instrument.high(), bar.open), bar.close);
                    bar.low = Math.min(Math.min(instrument.low(), bar.open), bar.close);
                    bar.volume = Math.max(type >= 7 ? instrument.volume() : tradedSince(instrument, timeOf(now, type, 0)), instrument.lotSize);
                } else {
                    bar.close = newer.preClose;
                    long pull = (instrument.preClose - bar.close) / 8 / instrument.tick * instrument.tick;
                    bar.preClose = Math.max(instrument.tick, bar.close - step(instrument, age, 8) * scale(type) + pull);
                    bar.open = Math.max(instrument.tick, bar.preClose + step(instrument, age + 7, 2));
                    bar.high = Math.max(bar.open, bar.close) + Math.abs(step(instrument, age + 13, 3));
                    bar.low = Math.max(instrument.tick, Math.min(bar.open, bar.close) - Math.abs(step(instrument, age + 29, 3)));
                    // a day trades about as much as the file's day (250 lots when it gives none)
                    long lots = type >= 7 && instrument.startVolume > 0 ? Math.max(1, instrument.startVolume / instrument.lotSize / 250) : 1;
                    bar.volume = instrument.lotSize * lots * (50 + Math.floorMod(hash(instrument, age), 400)) * scale(type);
                }
                bar.amount = bar.volume * (bar.high + bar.low) / 2;
                newer = bar;
                if (before <= 0 || bar.time < before) {
                    bars.add(bar);
                }
            }
        }
        Collections.reverse(bars);
        return bars;
    }

    /** The shares the stand-in's trades moved since the time (the newest minute bar's start). */
    private static long tradedSince(StandInData.Instrument instrument, LocalDateTime start) {
        long since = start.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        return instrument.trades().stream().filter(trade -> trade[0] >= since).mapToLong(trade -> trade[2]).sum();
    }

    /** A move of -range..range ticks, fixed by the symbol and the bar's age. */
    private static long step(StandInData.Instrument instrument, int age, int range) {
        return instrument.tick * (Math.floorMod(hash(instrument, age), 2 * range + 1) - range);
    }

    private static int hash(StandInData.Instrument instrument, int age) {
        int h = instrument.id().hashCode() * 31 + age * 0x9E3779B1;
        return h ^ (h >>> 15);
    }

    /** Longer periods move and trade more per bar. */
    private static int scale(int type) {
        switch (type) {
            case 8: return 2;
            case 9: return 4;
            case 10: return 6;
            case 11: return 8;
            case 12: return 10;
            default: return 1;
        }
    }

    private static LocalDateTime timeOf(LocalDateTime now, int type, int age) {
        LocalDateTime day = now.truncatedTo(ChronoUnit.DAYS);
        switch (type) {
            case 7: {
                // trading days: today, or the Friday before a weekend, then the weekdays before it
                LocalDateTime date = day;
                while (date.getDayOfWeek().getValue() > 5) {
                    date = date.minusDays(1);
                }
                for (int i = 0; i < age; ) {
                    date = date.minusDays(1);
                    if (date.getDayOfWeek().getValue() <= 5) {
                        i++;
                    }
                }
                return date;
            }
            case 8: return day.with(DayOfWeek.MONDAY).minusWeeks(age);
            case 9: return day.withDayOfMonth(1).minusMonths(age);
            case 10: return day.withDayOfMonth(1).withMonth((day.getMonthValue() - 1) / 3 * 3 + 1).minusMonths(3L * age);
            case 11: return day.withDayOfMonth(1).withMonth((day.getMonthValue() - 1) / 6 * 6 + 1).minusMonths(6L * age);
            case 12: return day.withDayOfYear(1).minusYears(age);
            default: {
                int minutes = new int[]{1, 5, 10, 15, 30, 60}[Math.max(0, Math.min(5, type - 1))];
                LocalDateTime slot = now.minusMinutes(now.getMinute() % minutes);
                return slot.minusMinutes((long) minutes * age);
            }
        }
    }
}
