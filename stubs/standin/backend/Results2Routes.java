// Stand-in for more of the brokerage backend (see BackendServer): the picture-to-stocks recognition
// of the watchlist import, computed from the uploaded picture and the data file's instruments, and
// the app's log upload (the log rows, and the log archive read from the object storage its path
// names), kept for a run to read. BackendServer hands the recognition path to translate(...) and
// every path it does not know to route(...).
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import standin.StandInData;

public class Results2Routes {

    /** The picture recognition (a multipart upload, so it reads its own body). */
    static final String PHOTOS = "/news-imagetranslator/api/v1/query/translation";
    /** The recognition's answer when the picture names no stock the server knows. */
    static final int CODE_NO_STOCK = 910001;

    private final StandInData mData;
    /** The log rows the app sent, in the order they came. */
    private final List<JsonObject> mLogs = new CopyOnWriteArrayList<>();
    /** The log archives the app reported, by path: the names of the files in each. */
    private final Map<String, List<String>> mLogFiles = new ConcurrentHashMap<>();

    Results2Routes(StandInData data) {
        mData = data;
    }

    /** The log rows the app uploaded. */
    public List<JsonObject> logs() {
        return new ArrayList<>(mLogs);
    }

    /** The log archives the app uploaded: the names of the files in each, by its path. */
    public Map<String, List<String>> logFiles() {
        return new HashMap<>(mLogFiles);
    }

    /** The envelope for a path of these steps, or null when the path is not one of them. */
    JsonObject route(String path, String token, JsonObject body) {
        switch (path) {
            case "/quotes-applogupload/api/v1/logjson": {
                JsonArray rows = body.has("list") ? body.getAsJsonArray("list") : new JsonArray();
                if (rows.size() == 0) {
                    return BackendServer.envelope(BackendServer.CODE_FAILED, "no log rows", null);
                }
                rows.forEach(row -> mLogs.add(row.getAsJsonObject()));
                return BackendServer.success(JsonNull.INSTANCE);
            }
            case "/quotes-applogupload/api/v1/logpath":
                return logPath(body.has("path") ? body.get("path").getAsString() : "");
            default:
                return null;
        }
    }

    /** The archive at the reported path (the storage's object URL) read as a zip: its entries kept. */
    private JsonObject logPath(String path) {
        List<String> names = new ArrayList<>();
        try (ZipInputStream zip = new ZipInputStream(URI.create(path).toURL().openStream())) {
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                names.add(entry.getName());
            }
        } catch (IOException | IllegalArgumentException e) {
            return BackendServer.envelope(BackendServer.CODE_FAILED, "no log archive at " + path, null);
        }
        if (names.isEmpty()) {
            return BackendServer.envelope(BackendServer.CODE_FAILED, "empty log archive", null);
        }
        mLogFiles.put(path, names);
        return BackendServer.success(JsonNull.INSTANCE);
    }

    /**
     * The stocks a picture shows: the stand-in reads the picture's text from its JPEG comment
     * segments (what a recognition service reads off the pixels), and each word that is a symbol of
     * the data file names that stock, once, in the order written.
     */
    void translate(HttpExchange exchange) throws IOException {
        byte[] body;
        try (InputStream in = exchange.getRequestBody()) {
            body = in.readAllBytes();
        }
        JsonArray stocks = new JsonArray();
        java.util.Set<String> named = new java.util.HashSet<>();
        for (String word : jpegComments(body).split("[^A-Za-z0-9.]+")) {
            for (StandInData.Instrument instrument : mData.instruments) {
                if (instrument.symbol.equalsIgnoreCase(word) && named.add(instrument.market + instrument.symbol)) {
                    JsonObject stock = new JsonObject();
                    stock.addProperty("market", instrument.market);
                    stock.addProperty("symbol", instrument.symbol);
                    stock.addProperty("stock_name", instrument.name);
                    stocks.add(stock);
                }
            }
        }
        JsonObject data = new JsonObject();
        data.add("arr_list", stocks);
        JsonObject envelope = stocks.size() == 0
                ? BackendServer.envelope(CODE_NO_STOCK, "no stock in the picture", null) : BackendServer.success(data);
        byte[] bytes = envelope.toString().getBytes(StandardCharsets.UTF_8);
        String requestId = AccountRoutes.requestId(exchange);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.getResponseHeaders().add("X-Request-Id", requestId);
        exchange.getResponseHeaders().add("resp-sign", AccountRoutes.sign(envelope + requestId));
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The text of every JPEG comment segment (0xFFFE, a two-byte length, the text) in the bytes. */
    private static String jpegComments(byte[] bytes) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i + 3 < bytes.length; i++) {
            if ((bytes[i] & 0xFF) == 0xFF && (bytes[i + 1] & 0xFF) == 0xFE) {
                int length = ((bytes[i + 2] & 0xFF) << 8 | (bytes[i + 3] & 0xFF)) - 2;
                if (length > 0 && i + 4 + length <= bytes.length) {
                    text.append(new String(bytes, i + 4, length, StandardCharsets.UTF_8)).append(' ');
                    i += 3 + length;
                }
            }
        }
        return text.toString();
    }
}
