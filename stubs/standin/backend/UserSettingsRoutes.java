// Stand-in for the brokerage backend's user settings (a server that can't be had): the login
// password change (the old one checked), the counter password check of one of the user's fund
// accounts, and the user's settings (modify-user-config: up/down colour, language, notices) kept per
// user and returned with the current user; from the data file's accounts and the server's state.
package standin.backend;

import com.google.gson.JsonObject;

import java.util.Map;

import standin.StandInData;

class UserSettingsRoutes {

    private final Map<String, StandInData.Account> mSessions;
    /** Each user's settings as modify-user-config left them (colour, language, notices), by uuid. */
    private final Map<Long, JsonObject> mConfigs = new java.util.concurrent.ConcurrentHashMap<>();

    UserSettingsRoutes(Map<String, StandInData.Account> sessions) {
        mSessions = sessions;
    }

    /** The envelope for a path of these settings, or null when the path is not one of them. */
    JsonObject route(String path, String token, JsonObject body) {
        StandInData.Account account = token == null ? null : mSessions.get(token);
        switch (path) {
            case "/intel-trade/api/user/update-login-password/v1": {
                // the old login password (RSA) checked, the new one kept for the next login
                if (account == null) {
                    return illegal();
                }
                if (account.password == null || !account.password.equals(BackendServer.decrypt(BackendServer.string(body, "oldPassword")))) {
                    return BackendServer.envelope(BackendServer.CODE_FAILED, "wrong login password", null);
                }
                account.password = BackendServer.decrypt(BackendServer.string(body, "password"));
                return BackendServer.envelope(0, "", null);
            }
            case "/intel-trade/api/account/check-counter-pwd/v1": {
                // the counter password of one of the user's fund accounts (the sub-accounts share the trade password)
                if (account == null || account.fundAccount == null) {
                    return illegal();
                }
                String fund = BackendServer.string(body, "fundAccount");
                boolean own = account.fundAccount.equals(fund) || account.subAccounts.stream().anyMatch(sub -> sub.fundAccount.equals(fund));
                return own && account.tradePassword.equals(BackendServer.decrypt(BackendServer.string(body, "password")))
                        ? BackendServer.envelope(0, "", null) : BackendServer.envelope(BackendServer.CODE_FAILED, "wrong securities account password", null);
            }
            case "/intel-trade/api/user/modify-user-config/v1":
                if (account == null) {
                    return illegal();
                }
                JsonObject config = mConfigs.computeIfAbsent(account.uuid, uuid -> new JsonObject());
                body.entrySet().forEach(field -> config.add(field.getKey(), field.getValue()));
                return BackendServer.envelope(0, "", null);
            default:
                return null;
        }
    }

    /** The user's saved settings (a copy). */
    JsonObject config(long uuid) {
        return mConfigs.getOrDefault(uuid, new JsonObject()).deepCopy();
    }

    /** The user's saved settings put into the user's answer (current user, login). */
    void addConfig(StandInData.Account account, JsonObject user) {
        mConfigs.getOrDefault(account.uuid, new JsonObject()).entrySet().forEach(field -> user.add(field.getKey(), field.getValue()));
    }

    private static JsonObject illegal() {
        return BackendServer.envelope(BackendServer.CODE_TOKEN_ILLEGAL, "token illegal", null);
    }
}
