// Stand-in for the outside captcha service (an anti-bot service that can't be had): the page the
// captcha SDK loads into its WebView (the service's page, whose script hands the SDK's jsBridge a
// ticket once the user passed the check), the check that issues the ticket, and the backend's
// redeeming of a ticket it issued (once, with its random string).
package standin.backend;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class CaptchaRoutes {

    /** The page the SDK loads (its default page's name). */
    public static final String PAGE = "/captcha_android_sdk.html";
    /** The check the page's script calls when the user passed it; answers the ticket. */
    public static final String VERIFY = "/captcha/verify";

    private static final String HTML = "<!DOCTYPE html><html><body><button id=\"verify\" hidden>Verify</button><script>"
            + "function showCaptcha(appId, params) {"
            + " var button = document.getElementById('verify'); button.hidden = false;"
            + " button.onclick = function () {"
            + "  fetch('" + VERIFY + "?aid=' + encodeURIComponent(appId)).then(function (r) { return r.text(); })"
            + "   .then(function (ticket) { window.jsBridge.onSuccess(ticket); });"
            + " };"
            + "}</script></body></html>";

    /** The random string of each ticket issued and not yet redeemed. */
    private final Map<String, String> mTickets = new ConcurrentHashMap<>();

    void page(HttpExchange exchange) throws IOException {
        byte[] bytes;
        if (exchange.getRequestURI().getPath().equals(VERIFY)) {
            String query = exchange.getRequestURI().getQuery();
            JsonObject ticket = new JsonObject();
            ticket.addProperty("ret", 0);
            ticket.addProperty("ticket", "t" + UUID.randomUUID().toString().replace("-", ""));
            ticket.addProperty("randstr", "@" + Long.toString(System.nanoTime(), 36));
            ticket.addProperty("appid", query == null ? "" : query.replaceFirst("^aid=", ""));
            mTickets.put(ticket.get("ticket").getAsString(), ticket.get("randstr").getAsString());
            bytes = ticket.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        } else {
            bytes = HTML.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "text/html; charset=utf-8");
        }
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** True once for a ticket this service issued, with its random string. */
    boolean redeem(String ticket, String randStr) {
        return ticket != null && randStr != null && mTickets.remove(ticket, randStr);
    }
}
