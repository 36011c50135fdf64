// Stand-in for the brokerage backend's image translation (a server that can't be had): the
// picture-to-stocks recognition of the watchlist import, computed from the uploaded picture and the
// data file's instruments. BackendServer hands the recognition path to translate(...).
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import standin.StandInData;

class ImageTranslationRoutes {

    /** The picture recognition (a multipart upload, so it reads its own body). */
    static final String PHOTOS = "/news-imagetranslator/api/v1/query/translation";
    /** The recognition's answer when the picture names no stock the server knows. */
    static final int CODE_NO_STOCK = 910001;

    private final StandInData mData;

    ImageTranslationRoutes(StandInData data) {
        mData = data;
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
