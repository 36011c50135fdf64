// Stand-in for more of the brokerage backend (see BackendServer): the steps that carry a user's
// action to its result (currency exchange apply, the update package download, ...), computed from the data file's accounts and
// the server's state. BackendServer.route hands every path it does not know to route(...).
package standin.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import standin.StandInData;

class ResultRoutes {

    /** Where the app-update check's package is downloaded from. */
    static final String DOWNLOADS = "/download/";

    private final StandInData mData;
    private final Map<String, StandInData.Account> mSessions;
    /** The uploaded log files' paths and ELK log rows, in the order they came. */
    private final java.util.List<String> mLogPaths = new java.util.concurrent.CopyOnWriteArrayList<>();
    private final java.util.List<JsonElement> mLogRows = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** Each user's settings as modify-user-config left them (colour, language, notices), by uuid. */
    private final Map<Long, JsonObject> mConfigs = new java.util.concurrent.ConcurrentHashMap<>();

    ResultRoutes(StandInData data, Map<String, StandInData.Account> sessions) {
        mData = data;
        mSessions = sessions;
    }

    /** The envelope for a path of these steps, or null when the path is not one of them. */
    JsonObject route(String path, String token, JsonObject body) {
        StandInData.Account account = token == null ? null : mSessions.get(token);
        switch (path) {
            case "/intel-trade/api/exchange-apply/apply/v2":
                return account == null || account.fundAccount == null ? illegal() : exchange(account, body);
            case "/intel-trade/api/user/update-login-password/v1": {
                // the old login password (RSA) checked, the new one kept for the next login
                if (account == null) {
                    return illegal();
                }
                if (account.password == null || !account.password.equals(BackendServer.decrypt(string(body, "oldPassword")))) {
                    return envelope(BackendServer.CODE_FAILED, "wrong login password", null);
                }
                account.password = BackendServer.decrypt(string(body, "password"));
                return envelope(0, "", null);
            }
            case "/quotes-applogupload/api/v1/logpath":
                mLogPaths.add(string(body, "path"));
                return envelope(0, "", null);
            case "/quotes-applogupload/api/v1/logjson":
                body.getAsJsonArray("list").forEach(mLogRows::add);
                return envelope(0, "", null);
            case "/intel-trade/api/account/check-counter-pwd/v1": {
                // the counter password of one of the user's fund accounts (the sub-accounts share the trade password)
                if (account == null || account.fundAccount == null) {
                    return illegal();
                }
                String fund = string(body, "fundAccount");
                boolean own = account.fundAccount.equals(fund) || account.subAccounts.stream().anyMatch(sub -> sub.fundAccount.equals(fund));
                return own && account.tradePassword.equals(BackendServer.decrypt(string(body, "password")))
                        ? envelope(0, "", null) : envelope(BackendServer.CODE_FAILED, "wrong securities account password", null);
            }
            case "/intel-trade/api/user/modify-user-config/v1":
                if (account == null) {
                    return illegal();
                }
                JsonObject config = mConfigs.computeIfAbsent(account.uuid, uuid -> new JsonObject());
                body.entrySet().forEach(field -> config.add(field.getKey(), field.getValue()));
                return envelope(0, "", null);
            default:
                return null;
        }
    }

    /** The paths of the log files the app uploaded. */
    java.util.List<String> logPaths() {
        return new java.util.ArrayList<>(mLogPaths);
    }

    /** The ELK log rows the app uploaded. */
    java.util.List<JsonElement> logRows() {
        return new java.util.ArrayList<>(mLogRows);
    }

    /** The user's saved settings (a copy). */
    JsonObject config(long uuid) {
        return mConfigs.getOrDefault(uuid, new JsonObject()).deepCopy();
    }

    /** The user's saved settings put into the user's answer (current user, login). */
    void addConfig(StandInData.Account account, JsonObject user) {
        mConfigs.getOrDefault(account.uuid, new JsonObject()).entrySet().forEach(field -> user.add(field.getKey(), field.getValue()));
    }

    /** The release's package as a small file: "app-<versionNo>.apk" of the data file's release, else 404. */
    void download(HttpExchange exchange) throws IOException {
        String version = string(mData.appRelease, "versionNo");
        byte[] bytes = ("release " + version + "\n" + string(mData.appRelease, "content") + "\n").getBytes(StandardCharsets.UTF_8);
        boolean known = exchange.getRequestURI().getPath().equals(DOWNLOADS + "app-" + version + ".apk");
        exchange.getResponseHeaders().add("Content-Type", "application/vnd.android.package-archive");
        exchange.sendResponseHeaders(known ? 200 : 404, known ? bytes.length : -1);
        try (OutputStream out = exchange.getResponseBody()) {
            if (known) {
                out.write(bytes);
            }
        }
    }

    /** Sells the source amount at the data file's rates: the target gets it cut to 2 decimals. */
    private JsonObject exchange(StandInData.Account account, JsonObject body) {
        String source = string(body, "sourceMoneyType");
        String target = string(body, "targetMoneyType");
        if (!mData.exchangeRates.containsKey(source) || !mData.exchangeRates.containsKey(target) || source.equals(target)) {
            return envelope(BackendServer.CODE_FAILED, "no such currency pair", null);
        }
        BigDecimal amount = new BigDecimal(string(body, "sourceAmount"));
        synchronized (account) {
            BigDecimal cash = account.cash.getOrDefault(source, BigDecimal.ZERO);
            if (amount.signum() <= 0 || amount.compareTo(cash) > 0) {
                return envelope(BackendServer.CODE_FAILED, "amount over the cash that can go", null);
            }
            BigDecimal bought = amount.multiply(mData.exchangeRates.get(source))
                    .divide(mData.exchangeRates.get(target), 2, RoundingMode.DOWN);
            account.cash.put(source, cash.subtract(amount));
            account.cash.merge(target, bought, BigDecimal::add);
        }
        return envelope(0, "", null);
    }

    private static JsonObject illegal() {
        return envelope(BackendServer.CODE_TOKEN_ILLEGAL, "token illegal", null);
    }

    private static String string(JsonObject object, String name) {
        JsonElement element = object.get(name);
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }

    private static JsonObject envelope(int code, String msg, JsonElement data) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", code);
        envelope.addProperty("msg", msg);
        envelope.add("data", data == null ? JsonNull.INSTANCE : data);
        return envelope;
    }
}
