// Stand-in for the IPO centre's filed and listed tabs (a server that can't be had): the filed
// (ready-offering) list from the data file's "ipo.filings" of the asked market, newest filing first,
// dated from today; and the listed tab's rank rows ("NEW_ALL", answered by MarketRoutes' rank list):
// the market's offerings whose listing day is past, each on its instrument's row with the issue
// price (the offering's top price), the listing date and the trade days since, the first day's close
// (the instrument's day K-line of that day) and its change and the change since over the issue price,
// the grey market's change (the offering's "greyClose") and the one-lot winning rate.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import standin.StandInData;
import standin.quote.QuoteHistory;

class IpoListRoutes {

    /** The row fields the app's listed-tab sort types 22..29 order by. */
    static final String[] SORT_FIELDS = {"listDate", "issuePrice", "ipoDayClose", "ipoDayPctchng", "listDays", "accuPctchng", "greyChgPct", "winningRate"};

    private final StandInData mData;

    IpoListRoutes(StandInData data) {
        mData = data;
    }

    /** The envelope for the filed list's path, or null when the path is another. */
    JsonObject route(String path, Map<String, String> query) {
        if (!path.equals("/quotes-basic-service/api/v1/ipo/ready-offering-list")) {
            return null;
        }
        List<JsonObject> filings = new ArrayList<>();
        for (JsonElement element : mData.ipo.getAsJsonArray("filings")) {
            if (element.getAsJsonObject().get("exchangeType").getAsString().equals(query.get("market"))) {
                filings.add(element.getAsJsonObject());
            }
        }
        filings.sort((a, b) -> a.get("filedDaysAgo").getAsInt() - b.get("filedDaysAgo").getAsInt());
        JsonArray list = new JsonArray();
        for (JsonObject filing : filings) {
            JsonObject row = new JsonObject();
            row.add("companyName", filing.get("companyName"));
            row.addProperty("pubDate", LocalDate.now().minusDays(filing.get("filedDaysAgo").getAsInt()).toString());
            row.add("statusDesc", filing.get("statusDesc"));
            list.add(row);
        }
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", 0);
        envelope.addProperty("msg", "");
        envelope.add("data", list);
        return envelope;
    }

    /** The market's instruments whose offering listed before today. */
    static List<StandInData.Instrument> listed(StandInData data, String market) {
        List<StandInData.Instrument> listed = new ArrayList<>();
        for (StandInData.Instrument instrument : data.instruments) {
            if (instrument.market.equals(market) && offering(data, instrument) != null) {
                listed.add(instrument);
            }
        }
        return listed;
    }

    /** A listed offering's figures on its instrument's rank row. */
    static void addListing(StandInData data, JsonObject row, StandInData.Instrument instrument) {
        JsonObject offering = offering(data, instrument);
        if (offering == null) {
            return;
        }
        long scale = (long) Math.pow(10, instrument.priceBase);
        long issue = Math.round(offering.get("priceMax").getAsDouble() * scale);
        long listDate = Long.parseLong(LocalDate.now().plusDays(offering.get("publishDaysAhead").getAsInt()).format(DateTimeFormatter.BASIC_ISO_DATE));
        List<QuoteHistory.Bar> days = new ArrayList<>();
        for (QuoteHistory.Bar bar : QuoteHistory.kLines(instrument, 7, 0, QuoteHistory.DEPTH)) {
            if (bar.time / 1000000000L >= listDate) {
                days.add(bar);
            }
        }
        long firstClose = days.isEmpty() ? row.get("latestPrice").getAsLong() : days.get(0).close;
        row.addProperty("ipoFlag", true);
        row.addProperty("issuePrice", issue);
        row.addProperty("listDate", listDate);
        row.addProperty("listDays", days.size());
        row.addProperty("ipoDayClose", firstClose);
        row.addProperty("ipoDayPctchng", (firstClose - issue) * 10000 / issue);
        row.addProperty("accuPctchng", (row.get("latestPrice").getAsLong() - issue) * 10000 / issue);
        if (offering.has("greyClose")) {
            row.addProperty("greyChgPct", Math.round((offering.get("greyClose").getAsDouble() * scale - issue) * 10000 / issue));
        }
        if (offering.has("winningRate")) {
            row.addProperty("winningRate", Math.round(offering.get("winningRate").getAsDouble() * 100));
        }
    }

    /** The instrument's offering if its listing day is past, else null. */
    private static JsonObject offering(StandInData data, StandInData.Instrument instrument) {
        for (JsonElement element : data.ipo.getAsJsonArray("offerings")) {
            JsonObject offering = element.getAsJsonObject();
            if (offering.get("exchangeType").getAsString().equals(instrument.market) && offering.get("stockCode").getAsString().equals(instrument.symbol)
                    && offering.get("publishDaysAhead").getAsInt() < 0) {
                return offering;
            }
        }
        return null;
    }
}
