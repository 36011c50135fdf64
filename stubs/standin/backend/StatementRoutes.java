// Stand-in for the brokerage backend's account statements (a server that can't be had): the list
// of a fund account's daily statements (one per weekday before today) and monthly statements (one
// per month before this one) in the asked time scope, paged; each statement's PDF, a small file
// written from the account's cash and positions; and the statements' language setting, kept per
// fund account in this server's state.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import standin.StandInData;

class StatementRoutes {

    /** Where a statement's PDF is downloaded from (statementId in the query). */
    static final String EXPORT = "/intel-trade/api/statement/export-user-statement/v1";

    /** The session's account by its token, as its current fund account holds it (BackendServer.current). */
    private final java.util.function.Function<String, StandInData.Account> mSessions;
    /** The statement language of each fund account (1 simplified, 2 traditional Chinese, 3 English). */
    private final Map<String, Integer> mLanguages = new java.util.concurrent.ConcurrentHashMap<>();

    StatementRoutes(java.util.function.Function<String, StandInData.Account> sessions) {
        mSessions = sessions;
    }

    /** The envelope for a statement path, or null when the path is not one of them. */
    JsonObject route(String path, String token, JsonObject body) {
        StandInData.Account account = mSessions.apply(token);
        switch (path) {
            case "/intel-trade/api/statement/list-user-statement":
                return account == null ? illegal() : envelope(0, "", list(body));
            case "/intel-trade/api/user/get-user-config/v1": {
                if (account == null) {
                    return illegal();
                }
                JsonObject data = new JsonObject();
                data.addProperty("languageStatement", mLanguages.getOrDefault(account.fundAccount, 3));
                return envelope(0, "", data);
            }
            case "/intel-trade/api/user/modify-statement-config/v1": {
                if (account == null) {
                    return illegal();
                }
                int language = body.get("language").getAsInt();
                if (language < 1 || language > 3) {
                    return envelope(BackendServer.CODE_FAILED, "no such language " + language, null);
                }
                mLanguages.put(account.fundAccount, language);
                return envelope(0, "", null);
            }
            default:
                return null;
        }
    }

    /**
     * The statements of the query's type (0 all, 1 daily, 2 monthly) from its start date (or the
     * timeScope in months back from today, 0 for a year) to its end date (or yesterday), newest
     * first, as the asked page.
     */
    private static JsonObject list(JsonObject body) {
        JsonObject query = body.has("query") ? body.getAsJsonObject("query") : new JsonObject();
        int type = query.has("statementType") ? query.get("statementType").getAsInt() : 0;
        LocalDate today = LocalDate.now();
        LocalDate end = query.has("endDate") ? LocalDate.parse(query.get("endDate").getAsString()) : today.minusDays(1);
        int months = query.has("timeScope") ? query.get("timeScope").getAsInt() : 0;
        LocalDate start = query.has("startDate") ? LocalDate.parse(query.get("startDate").getAsString())
                : today.minusMonths(months == 0 ? 12 : months);
        if (end.isAfter(today.minusDays(1))) {
            end = today.minusDays(1);
        }
        List<JsonObject> statements = new ArrayList<>();
        for (LocalDate day = end; !day.isBefore(start); day = day.minusDays(1)) {
            boolean weekday = day.getDayOfWeek() != DayOfWeek.SATURDAY && day.getDayOfWeek() != DayOfWeek.SUNDAY;
            if (type != 2 && weekday) {
                statements.add(statement("D" + day, day, 1));
            }
            // a month's statement is dated its last day, once the month is over
            if (type != 1 && day.getDayOfMonth() == day.lengthOfMonth() && day.isBefore(today.withDayOfMonth(1))) {
                statements.add(statement("M" + day.toString().substring(0, 7), day, 2));
            }
        }
        int pageNum = Math.max(1, body.has("pageNum") ? body.get("pageNum").getAsInt() : 1);
        int pageSize = body.has("pageSize") && body.get("pageSize").getAsInt() > 0 ? body.get("pageSize").getAsInt() : 15;
        JsonArray page = new JsonArray();
        for (int i = (pageNum - 1) * pageSize; i < Math.min(statements.size(), pageNum * pageSize); i++) {
            page.add(statements.get(i));
        }
        JsonObject data = new JsonObject();
        data.addProperty("pageNum", pageNum);
        data.addProperty("pageSize", pageSize);
        data.addProperty("total", statements.size());
        data.addProperty("pages", (statements.size() + pageSize - 1) / pageSize);
        data.add("list", page);
        return data;
    }

    private static JsonObject statement(String id, LocalDate date, int type) {
        JsonObject item = new JsonObject();
        item.addProperty("id", id);
        item.addProperty("statementDate", date + " 00:00:00");
        item.addProperty("statementType", type);
        // downloaded through this server (the gateway), not from object storage
        item.addProperty("pathType", "2");
        return item;
    }

    /** A statement's PDF: its id and the account's cash and positions, for the session's account; 404 for another id. */
    void export(HttpExchange exchange) throws IOException {
        String token = exchange.getRequestHeaders().getFirst("Authorization");
        StandInData.Account account = mSessions.apply(token);
        String query = String.valueOf(exchange.getRequestURI().getRawQuery());
        String id = query.startsWith("statementId=") ? java.net.URLDecoder.decode(query.substring(12), "UTF-8") : "";
        byte[] bytes = null;
        if (account != null && id.matches("D\\d{4}-\\d{2}-\\d{2}|M\\d{4}-\\d{2}")) {
            List<String> lines = new ArrayList<>();
            lines.add((id.startsWith("D") ? "Daily statement " : "Monthly statement ") + id.substring(1) + " - account " + account.fundAccount);
            synchronized (account) {
                for (Map.Entry<String, java.math.BigDecimal> cash : new java.util.TreeMap<>(account.cash).entrySet()) {
                    lines.add("Cash " + cash.getKey() + " " + cash.getValue().toPlainString());
                }
                for (StandInData.Holding holding : account.holdings) {
                    lines.add("Position " + holding.market.toUpperCase() + " " + holding.symbol + " " + holding.quantity + " @ cost " + holding.costPrice);
                }
            }
            bytes = DetailRoutes.pdf(lines.toArray(new String[0]));
        }
        exchange.getResponseHeaders().add("Content-Type", "application/pdf");
        exchange.sendResponseHeaders(bytes != null ? 200 : 404, bytes != null ? bytes.length : -1);
        try (OutputStream out = exchange.getResponseBody()) {
            if (bytes != null) {
                out.write(bytes);
            }
        }
    }

    private static JsonObject illegal() {
        return envelope(BackendServer.CODE_TOKEN_ILLEGAL, "token illegal", null);
    }

    private static JsonObject envelope(int code, String msg, JsonElement data) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", code);
        envelope.addProperty("msg", msg);
        envelope.add("data", data == null ? com.google.gson.JsonNull.INSTANCE : data);
        return envelope;
    }
}
