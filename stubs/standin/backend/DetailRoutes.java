// Stand-in for the brokerage backend's stock-detail services (a server that can't be had): the quote
// data service's K-line history, computed by standin.quote.QuoteHistory from the instrument table,
// the tick-by-tick trades the quote server's trade steps made, the stock's news and exchange notices
// from the data file, and each notice's PDF (a one-page file made from the notice), the company
// profile with its top shareholders.
// BackendServer.route hands every path it does not know to route(); null means not a detail path.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Map;

import standin.StandInData;
import standin.quote.QuoteHistory;

class DetailRoutes {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyyMMddHHmmssSSS");

    /** Path of the files the stand-in serves: a notice's PDF at FILES + "notice/<stock>/<n>.pdf". */
    static final String FILES = "/standin-files/";

    private final StandInData mData;
    private final String mUrl;

    DetailRoutes(StandInData data, String url) {
        mData = data;
        mUrl = url;
    }

    /** The data of the answer to a detail path, or null when the path is not one of them. */
    JsonElement route(String path, Map<String, String> query, JsonObject body) {
        switch (path) {
            case "/quotes-dataservice-app/api/v1/queryKLineDatas":
                return kLines(body);
            case "/quotes-dataservice-app/api/v1/queryTick":
                return ticks(body);
            case "/news-relatedwithstock/api/v1/query/individualbylang":
                return news(query);
            case "/news-basicinfo/api/v1/announcementinfo":
                return notices(query);
            case "/news-basicinfo/api/v1/companyprofile":
                return profile(query.get("stock"));
            case "/news-basicinfo/api/v1/stockdetail":
                // the data file holds no dividends, buybacks or splits: the profile hides those sections
                return new JsonObject();
            default:
                return null;
        }
    }

    private StandInData.Instrument instrument(JsonObject id) {
        return id == null ? null : mData.find(string(id, "market"), string(id, "symbol"));
    }

    /**
     * QuoteHttpHandler sends the stream's type, from-time, direction and count under the names the
     * loader gives its parameters: startTime, endTime, market and code.
     */
    private JsonElement kLines(JsonObject body) {
        JsonObject id = body.has("stockId") ? body.getAsJsonObject("stockId") : body.getAsJsonObject("secuId");
        StandInData.Instrument instrument = instrument(id);
        if (instrument == null) {
            throw new IllegalArgumentException("no such stock");
        }
        int type = Integer.parseInt(string(body, "startTime"));
        long before = Long.parseLong(string(body, "endTime"));
        int count = Integer.parseInt(string(body, "code"));
        JsonArray list = new JsonArray();
        for (QuoteHistory.Bar bar : QuoteHistory.kLines(instrument, type, before, count)) {
            JsonObject item = new JsonObject();
            item.addProperty("time", bar.time);
            item.addProperty("open", bar.open);
            item.addProperty("high", bar.high);
            item.addProperty("low", bar.low);
            item.addProperty("close", bar.close);
            item.addProperty("pclose", bar.preClose);
            item.addProperty("change", bar.close - bar.preClose);
            item.addProperty("roc", Math.round((bar.close - bar.preClose) * 10000.0 / bar.preClose));
            item.addProperty("volume", bar.volume);
            item.addProperty("amount", bar.amount);
            item.addProperty("avg", bar.amount / bar.volume);
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.addProperty("market", instrument.market);
        data.addProperty("symbol", instrument.symbol);
        data.addProperty("price_base", instrument.priceBase);
        data.add("list", list);
        return data;
    }

    /**
     * The instrument's trades after the start sequence id (the trade's number), newest first, at
     * most count of them. QuoteHttpHandler sends start id, trade time and count as beginTime,
     * endTime and beginId (endId by a SecuID); the answer echoes the start id.
     */
    private JsonElement ticks(JsonObject body) {
        JsonObject id = body.has("stockId") ? body.getAsJsonObject("stockId") : body.getAsJsonObject("secuId");
        StandInData.Instrument instrument = instrument(id);
        if (instrument == null) {
            throw new IllegalArgumentException("no such stock");
        }
        long start = Long.parseLong(string(body, "beginTime"));
        int count = Integer.parseInt(string(body, body.has("beginId") ? "beginId" : "endId"));
        List<long[]> trades = instrument.trades();
        JsonArray list = new JsonArray();
        for (int seq = trades.size(); seq > start && list.size() < count; seq--) {
            long[] trade = trades.get(seq - 1);
            JsonObject item = new JsonObject();
            item.addProperty("id", seq);
            item.addProperty("time", Long.parseLong(TIME.format(Instant.ofEpochMilli(trade[0]).atZone(ZoneId.systemDefault()))));
            item.addProperty("price", trade[1]);
            item.addProperty("volume", trade[2]);
            item.addProperty("direction", trade[3] > 0 ? 1 : 2);
            item.addProperty("trdType", 0);
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.addProperty("market", instrument.market);
        data.addProperty("symbol", instrument.symbol);
        data.addProperty("priceBase", instrument.priceBase);
        data.addProperty("start", start);
        data.add("list", list);
        return data;
    }

    /** The stock's news published before lastTime (seconds; 0 for the newest), pageSize at most. */
    private JsonElement news(Map<String, String> query) {
        long lastTime = Long.parseLong(query.getOrDefault("lastTime", "0"));
        int pageSize = Integer.parseInt(query.getOrDefault("pageSize", "30"));
        JsonArray list = new JsonArray();
        for (JsonObject news : mData.stockNews) {
            long time = news.get("releaseTime").getAsLong();
            if (news.get("stock").getAsString().equalsIgnoreCase(query.get("stock"))
                    && (lastTime == 0 || time < lastTime) && list.size() < pageSize) {
                JsonObject item = new JsonObject();
                item.addProperty("title", news.get("title").getAsString());
                item.addProperty("source", news.get("source").getAsString());
                item.addProperty("release_time", time);
                list.add(item);
            }
        }
        JsonObject data = new JsonObject();
        data.add("news_list", list);
        return data;
    }

    /**
     * The stock's notices of a type (0 for all) from position index, num at most; each links to
     * its PDF, which serveFile makes.
     */
    private JsonElement notices(Map<String, String> query) {
        String stock = query.get("stock");
        int type = Integer.parseInt(query.getOrDefault("type", "0"));
        int index = Integer.parseInt(query.getOrDefault("index", "0"));
        int num = Integer.parseInt(query.getOrDefault("num", "20"));
        JsonArray list = new JsonArray();
        int position = 0;
        for (int n = 0; n < mData.notices.size(); n++) {
            JsonObject notice = mData.notices.get(n);
            if (!notice.get("stock").getAsString().equalsIgnoreCase(stock)
                    || (type != 0 && notice.get("type").getAsInt() != type)) {
                continue;
            }
            if (position++ >= index && list.size() < num) {
                JsonObject item = new JsonObject();
                item.addProperty("symbol", stock);
                item.addProperty("info_title", notice.get("title").getAsString());
                item.addProperty("media", notice.get("media").getAsString());
                item.addProperty("info_pub_date", notice.get("date").getAsString());
                item.addProperty("info_type", notice.get("type").getAsInt());
                item.addProperty("file_type", 1);
                item.addProperty("website", mUrl + FILES + "notice/" + stock + "/" + n + ".pdf");
                list.add(item);
            }
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return data;
    }

    /** The stock's company profile and top shareholders from the data file, with its change today. */
    private JsonElement profile(String stock) {
        JsonObject source = stock == null ? null : mData.profiles.get(stock.toLowerCase());
        StandInData.Instrument instrument = stock == null ? null : mData.findById(stock);
        JsonObject data = new JsonObject();
        if (source == null || instrument == null) {
            return data;
        }
        JsonObject profile = source.deepCopy();
        JsonArray shareholders = (JsonArray) profile.remove("shareholders");
        profile.addProperty("secu_code", instrument.symbol);
        profile.addProperty("pctchng", instrument.pctChange());
        data.add("profile", profile);
        data.add("toptenshareholders", shareholders);
        return data;
    }

    /** A notice's PDF: one page with its title, date and source, made from the data file. */
    static void serveFile(StandInData data, HttpExchange exchange) throws IOException {
        String[] parts = exchange.getRequestURI().getPath().substring(FILES.length()).split("/");
        byte[] bytes = null;
        if (parts.length == 3 && parts[0].equals("notice") && parts[2].endsWith(".pdf")) {
            int n = Integer.parseInt(parts[2].substring(0, parts[2].length() - 4));
            if (n >= 0 && n < data.notices.size() && data.notices.get(n).get("stock").getAsString().equalsIgnoreCase(parts[1])) {
                JsonObject notice = data.notices.get(n);
                bytes = pdf(notice.get("title").getAsString(), notice.get("media").getAsString() + " " + notice.get("date").getAsString());
            }
        }
        if (bytes == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().add("Content-Type", "application/pdf");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A one-page PDF with two lines of text (Helvetica), with its cross-reference table. */
    static byte[] pdf(String... lines) {
        StringBuilder text = new StringBuilder("BT /F1 14 Tf 50 780 Td 18 TL");
        for (String line : lines) {
            text.append(" (").append(line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") Tj T*");
        }
        text.append(" ET");
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(start).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    private static String string(JsonObject object, String name) {
        JsonElement element = object.get(name);
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }
}
