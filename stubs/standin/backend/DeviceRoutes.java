// Stand-in for the brokerage backend's login-device endpoints (a server that can't be had): the
// devices a user is logged in on (the data file's `loginDevices` and the devices whose sessions
// this server saw, by the app's X-Dev-* headers, each new one told to the quote server as a login),
// each device's logins, its name, and logging a device out (its sessions end).
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import standin.StandInData;

class DeviceRoutes {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final StandInData mData;
    private final Map<String, StandInData.Account> mSessions;
    /** Each session's device and first request (its login), by token, in the order seen. */
    private final Map<String, JsonObject> mSeen = new ConcurrentHashMap<>();
    private final List<String> mSeenOrder = new ArrayList<>();
    /** Names the users gave their devices, and the data file's devices logged out ("uuid deviceId"). */
    private final Map<String, String> mNames = new ConcurrentHashMap<>();
    private final Set<String> mLoggedOut = ConcurrentHashMap.newKeySet();

    DeviceRoutes(StandInData data, Map<String, StandInData.Account> sessions) {
        mData = data;
        mSessions = sessions;
    }

    /** Notes the device of a request's session the first time its token comes. */
    void seen(HttpExchange exchange) {
        String token = exchange.getRequestHeaders().getFirst("Authorization");
        StandInData.Account account = token == null ? null : mSessions.get(token);
        if (account == null || mSeen.containsKey(token)) {
            return;
        }
        JsonObject device = new JsonObject();
        device.addProperty("deviceId", exchange.getRequestHeaders().getFirst("X-Dev-Id"));
        device.addProperty("deviceInfo", exchange.getRequestHeaders().getFirst("X-Dev-Info"));
        device.addProperty("deviceName", exchange.getRequestHeaders().getFirst("X-Dev-Name"));
        device.addProperty("deviceType", exchange.getRequestHeaders().getFirst("X-Type"));
        device.addProperty("creteTime", LocalDateTime.now().format(TIME));
        device.addProperty("ipDetails", exchange.getRemoteAddress().getAddress().getHostAddress());
        device.addProperty("token", token);
        device.addProperty("uuid", account.uuid);
        synchronized (mSeenOrder) {
            if (mSeen.putIfAbsent(token, device) == null) {
                mSeenOrder.add(token);
                mData.loggedIn.accept(exchange.getRequestHeaders().getFirst("X-Dev-Id"), account);
            }
        }
    }

    JsonObject route(StandInData.Account account, String path, JsonObject body) {
        switch (path) {
            case "/intel-trade/api/user/getOnlineTokens/v1":
            case "/intel-trade/api/user/listLoginLog/v1":
            case "/intel-trade/api/user/kickout/v1":
            case "/intel-trade/api/user/modifyDeviceName/v1":
                break;
            default:
                return null;
        }
        if (account == null) {
            return BackendServer.envelope(BackendServer.CODE_TOKEN_ILLEGAL, "token illegal", null);
        }
        String deviceId = BackendServer.string(body, "deviceId");
        switch (path) {
            case "/intel-trade/api/user/getOnlineTokens/v1": {
                // each device by its latest login, the latest first
                List<JsonObject> latest = new ArrayList<>();
                for (List<JsonObject> logins : logins(account, true).values()) {
                    latest.add(logins.get(logins.size() - 1));
                }
                latest.sort((a, b) -> BackendServer.string(b, "creteTime").compareTo(BackendServer.string(a, "creteTime")));
                JsonArray list = new JsonArray();
                latest.forEach(list::add);
                JsonObject data = new JsonObject();
                data.addProperty("concurrent", true);
                data.addProperty("maxLoginCount", mData.loginDevices.has("maxLoginCount") ? mData.loginDevices.get("maxLoginCount").getAsLong() : 0);
                data.add("tokenRespVOList", list);
                return BackendServer.success(data);
            }
            case "/intel-trade/api/user/listLoginLog/v1": {
                // the device's logins, newest first
                List<JsonObject> logins = logins(account, false).getOrDefault(deviceId, new ArrayList<>());
                JsonArray list = new JsonArray();
                for (int i = logins.size() - 1; i >= 0; i--) {
                    JsonObject login = new JsonObject();
                    login.addProperty("deviceId", deviceId);
                    login.addProperty("createTime", BackendServer.string(logins.get(i), "creteTime"));
                    login.addProperty("ipDetails", BackendServer.string(logins.get(i), "ipDetails"));
                    list.add(login);
                }
                JsonObject data = new JsonObject();
                data.add("list", list);
                return BackendServer.success(data);
            }
            case "/intel-trade/api/user/kickout/v1": {
                if (!logins(account, true).containsKey(deviceId)) {
                    return BackendServer.envelope(BackendServer.CODE_FAILED, "device not logged in", null);
                }
                mLoggedOut.add(account.uuid + " " + deviceId);
                for (JsonObject device : mSeen.values()) {
                    if (device.get("uuid").getAsLong() == account.uuid && deviceId.equals(BackendServer.string(device, "deviceId"))) {
                        mSessions.remove(BackendServer.string(device, "token"));
                    }
                }
                return BackendServer.success(null);
            }
            default: {
                String name = BackendServer.string(body, "deviceName");
                if (name == null || name.trim().isEmpty()) {
                    return BackendServer.envelope(BackendServer.CODE_FAILED, "device name required", null);
                }
                mNames.put(account.uuid + " " + deviceId, name.trim());
                return BackendServer.success(null);
            }
        }
    }

    /**
     * The user's logins by device, oldest first: the data file's devices (unless logged out), then
     * the sessions this server saw (only those still open when online is asked).
     */
    private Map<String, List<JsonObject>> logins(StandInData.Account account, boolean online) {
        Map<String, List<JsonObject>> byDevice = new LinkedHashMap<>();
        if (mData.loginDevices.has("devices")) {
            for (JsonElement element : mData.loginDevices.getAsJsonArray("devices")) {
                JsonObject device = element.getAsJsonObject();
                String id = BackendServer.string(device, "deviceId");
                if (device.get("uuid").getAsLong() != account.uuid || online && mLoggedOut.contains(account.uuid + " " + id)) {
                    continue;
                }
                List<JsonObject> logins = byDevice.computeIfAbsent(id, k -> new ArrayList<>());
                for (JsonElement past : device.getAsJsonArray("logins")) {
                    // each past login is so many days before today, at its time of day
                    JsonObject login = device.deepCopy();
                    login.remove("logins");
                    login.remove("uuid");
                    login.addProperty("creteTime", LocalDate.now().minusDays(past.getAsJsonObject().get("daysAgo").getAsLong())
                            + " " + BackendServer.string(past.getAsJsonObject(), "time"));
                    login.addProperty("ipDetails", BackendServer.string(past.getAsJsonObject(), "ipDetails"));
                    logins.add(0, login);
                }
            }
        }
        List<String> order;
        synchronized (mSeenOrder) {
            order = new ArrayList<>(mSeenOrder);
        }
        for (String token : order) {
            JsonObject device = mSeen.get(token);
            if (device.get("uuid").getAsLong() == account.uuid && (!online || mSessions.containsKey(token))) {
                JsonObject login = device.deepCopy();
                login.remove("uuid");
                byDevice.computeIfAbsent(BackendServer.string(device, "deviceId"), k -> new ArrayList<>()).add(login);
            }
        }
        for (Map.Entry<String, List<JsonObject>> entry : byDevice.entrySet()) {
            String name = mNames.get(account.uuid + " " + entry.getKey());
            for (JsonObject login : entry.getValue()) {
                if (name != null) {
                    login.addProperty("deviceName", name);
                }
            }
        }
        return byDevice;
    }
}
