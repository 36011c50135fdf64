// Stand-in for the brokerage backend's account endpoints (a server that can't be had): the
// securities-account login, checked against the data file's accounts and the passwords the
// server's state holds; the SMS codes it sends (kept per phone and purpose, checked when they come
// back; each message printed to the run's output, standing for the SMS and mail gateway); SMS-code login, which registers an unknown phone, and unregistering; the phone check, the login password
// set, reset and check; the session's trade password; the profile (nickname, bio, avatar, inviter's code: another user's own); binding
// or changing the user's e-mail behind a code sent to it; changing the user's phone behind codes
// sent to the old and the new one; the account password changed behind the old one; and
// the response signature (SHA256withRSA over the body and the request id, with the private key of
// the Safety stand-in's pair) that SafetyUtil.checkResign verifies.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.zaldavex.safety.SafetyNative;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import standin.StandInData;

public class AccountRoutes {

    /** The code the app reads as "verification code expired, send a new one". */
    static final int CODE_CAPTCHA_EXPIRED = 300305;
    static final int CODE_WRONG_TRADE_PASSWORD = 301003;
    static final int CODE_WRONG_CAPTCHA = 300202;
    static final int CODE_NICKNAME_LENGTH = 300104;
    static final int CODE_WRONG_LOGIN_PASSWORD = 300702;
    static final int CODE_PHONE_REGISTERED = 300700;
    /** The login's "more steps needed" code (client choice, second verification). */
    static final int CODE_NEED_MORE_STEPS = 300125;

    private final BackendServer mServer;
    private final StandInData mData;
    /** The last SMS code sent to each phone for each purpose ("areaCode phone type"). */
    private final Map<String, String> mCodes = new ConcurrentHashMap<>();
    private final Random mRandom = new Random();
    /** The open sessions by token. */
    private final Map<String, StandInData.Account> mSessions;
    /** The login devices (DeviceRoutes) and the captcha service whose tickets the code sending takes. */
    final DeviceRoutes devices;
    final CaptchaRoutes captcha = new CaptchaRoutes();

    AccountRoutes(BackendServer server, StandInData data, Map<String, StandInData.Account> sessions) {
        mServer = server;
        mData = data;
        mSessions = sessions;
        devices = new DeviceRoutes(data, sessions);
    }

    /** The envelope for the account paths, or null for any other path. */
    JsonObject route(HttpExchange exchange, String path, Map<String, String> query, JsonObject body) {
        switch (path) {
            case "/intel-trade/api/user/login-security-account/v1":
                return fundAccountLogin(BackendServer.string(body, "account"), BackendServer.decrypt(BackendServer.string(body, "password")), body);
            case "/intel-trade/api/user/send-selectEmail-captcha/v1":
            case "/intel-trade/api/user/send-email-captcha/v1":
                return sendCode("email", BackendServer.string(body, "email"), BackendServer.string(body, "type"));
            case "/intel-trade/api/user/bindOrChangeEmail/v1":
                return bindEmail(mServer.session(exchange), body);
            case "/intel-trade/api/user/get-flowCode-otp/v1":
                return securityCodeOtp(mServer.session(exchange), BackendServer.string(body, "account"));
            case "/intel-trade/api/user/verify-flowCode-otp/v1":
                return setSecurityCode(mServer.session(exchange), body);
            case "/intel-trade/api/user/update-flowCode-secret/v1": {
                // a new security code in place of the one the user still knows
                StandInData.Account account = mServer.session(exchange);
                if (account == null || account.securityCode == null) {
                    return BackendServer.envelope(account == null ? BackendServer.CODE_TOKEN_ILLEGAL : BackendServer.CODE_FAILED, "no security code", null);
                }
                if (!account.securityCode.equals(BackendServer.string(body, "oldSecret"))) {
                    return BackendServer.envelope(BackendServer.CODE_FAILED, "wrong security code", null);
                }
                account.securityCode = BackendServer.string(body, "secret");
                account.swTokenSecret = UUID.randomUUID().toString().replace("-", "");
                return BackendServer.success(securityCodeKey(account));
            }
            case "/intel-trade/api/user/close-flowCode/v1": {
                StandInData.Account account = mServer.session(exchange);
                if (account == null) {
                    return BackendServer.envelope(BackendServer.CODE_TOKEN_ILLEGAL, "token illegal", null);
                }
                account.securityCode = account.swToken = account.swTokenSecret = null;
                return BackendServer.success(null);
            }
            case "/intel-trade/api/user/send-account-reset-phone-captcha/v1":
            case "/intel-trade/api/user/send-account-reset-email-captcha/v1":
                return sendFundAccountResetCode(BackendServer.string(body, "account"), path.contains("email"));
            case "/intel-trade/api/user/account-password-reset/v1":
                return resetFundAccountPassword(BackendServer.string(body, "account"), BackendServer.string(body, "captcha"),
                        "2".equals(BackendServer.string(body, "captchaType")));
            case "/intel-trade/api/user/user-otp-list/v1":
                return otpList(mServer.session(exchange));
            case "/intel-trade/api/user/user-otp-check/v1": {
                StandInData.Account account = mServer.session(exchange);
                if (account == null) {
                    return BackendServer.envelope(BackendServer.CODE_TOKEN_ILLEGAL, "token illegal", null);
                }
                return checkOtp(account, BackendServer.string(body, "otpType"), BackendServer.string(body, "otpCode"), false)
                        ? BackendServer.success(null) : BackendServer.envelope(BackendServer.CODE_FAILED, "wrong verification code", null);
            }
            case "/intel-trade/api/user/new-check-phone/v1":
                return checkPhone(query.get("areaCode"), BackendServer.decrypt(query.get("phoneNumber")));
            case "/intel-trade/api/user/send-phone-captcha/v3":
                // with the broker's picture check on, the code goes out for a ticket the captcha service issued
                if (!captcha.redeem(BackendServer.string(body, "ticket"), BackendServer.string(body, "randStr"))) {
                    return BackendServer.envelope(BackendServer.CODE_FAILED, "picture verification failed", null);
                }
                // fall through
            case "/intel-trade/api/user/send-phone-captcha/v1":
                return sendCode(BackendServer.string(body, "areaCode"), BackendServer.decrypt(BackendServer.string(body, "phoneNumber")),
                        BackendServer.string(body, "type"));
            case "/intel-trade/api/user/check-captcha-with-phone/v1":
                return checkCode(query.get("areaCode"), BackendServer.decrypt(query.get("phoneNumber")), query.get("type"), query.get("captcha"));
            case "/intel-trade/api/user/reset-login-password/v1":
                return resetLoginPassword(body);
            case "/intel-trade/api/user/password/check/v1": {
                // the lock screen's check of the logged-in user's login password
                StandInData.Account account = mServer.session(exchange);
                String password = BackendServer.decrypt(BackendServer.string(body, "password"));
                if (account == null) {
                    return BackendServer.envelope(BackendServer.CODE_TOKEN_ILLEGAL, "token illegal", null);
                }
                return account.password != null && account.password.equals(password) ? BackendServer.success(null)
                        : BackendServer.envelope(BackendServer.CODE_FAILED, "wrong login password", null);
            }
            case "/intel-trade/api/user/update-base-user-info/v1": {
                // the profile pages: each field sent replaces the user's own; a nickname can't be blank
                StandInData.Account account = mServer.session(exchange);
                if (account == null) {
                    return BackendServer.envelope(BackendServer.CODE_TOKEN_ILLEGAL, "token illegal", null);
                }
                String nickname = BackendServer.string(body, "nickname");
                if (nickname != null && nickname.trim().isEmpty()) {
                    return BackendServer.envelope(CODE_NICKNAME_LENGTH, "nickname required", null);
                }
                account.nickname = nickname != null ? nickname : account.nickname;
                account.profile = body.has("profile") ? BackendServer.string(body, "profile") : account.profile;
                account.avatar = body.has("avatar") ? BackendServer.string(body, "avatar") : account.avatar;
                return BackendServer.success(null);
            }
            case "/intel-trade/api/user/bind-invite-code-relation/v1": {
                // the code of the user who invited this one, kept with the user (get-current-user reads it back)
                StandInData.Account account = mServer.session(exchange);
                if (account == null) {
                    return BackendServer.envelope(BackendServer.CODE_TOKEN_ILLEGAL, "token illegal", null);
                }
                if (inviter(account, BackendServer.string(body, "parentInviteCode")) == null) {
                    return BackendServer.envelope(BackendServer.CODE_FAILED, "invalid invite code", null);
                }
                account.parentInviteCode = BackendServer.string(body, "parentInviteCode");
                return BackendServer.success(null);
            }
            case "/intel-trade/api/user/verify-invite-code/v1":
                // sign-up's check of the code typed as the inviter's (no one is logged in yet)
                return inviter(mServer.session(exchange), query.get("inviteCode")) != null ? BackendServer.success(null)
                        : BackendServer.envelope(BackendServer.CODE_FAILED, "invalid invite code", null);
            case "/intel-trade/api/user/captcha/login/v1":
                return codeLogin(body);
            case "/intel-trade/api/user/cancel/v1": {
                // the session's user unregisters: gone from the accounts (its phone is then unknown) and its sessions ended
                StandInData.Account account = mServer.session(exchange);
                if (account == null) {
                    return BackendServer.envelope(BackendServer.CODE_TOKEN_ILLEGAL, "token illegal", null);
                }
                synchronized (mData.accounts) {
                    mData.accounts.remove(account);
                }
                mSessions.values().removeIf(session -> session == account);
                return BackendServer.success(null);
            }
            case "/intel-trade/api/user/set-login-password/v1":
                return setLoginPassword(mServer.session(exchange), body);
            case "/intel-trade/api/account/app-verify-trade-pwd-2fa/v1":
                return checkTradePassword(mServer.session(exchange), BackendServer.decrypt(BackendServer.string(body, "appTraderPwd")));
            case "/user-account-server/api/save-cust-us-stock-market-statement/v1": {
                // the US quote statement: the page's form (with the user's job) signs it; "skip" only leaves the page
                StandInData.Account account = mServer.session(exchange);
                if (account == null) {
                    return BackendServer.envelope(BackendServer.CODE_TOKEN_ILLEGAL, "token illegal", null);
                }
                account.quoteStatement |= !body.has("skip") && body.has("jobStatusCode");
                return BackendServer.success(null);
            }
            case "/intel-trade/api/account/verify-trade-password/v1":
                return checkTradePassword(mServer.session(exchange), BackendServer.decrypt(BackendServer.string(body, "password")));
            case "/intel-trade/api/account/app-modify-trade-pwd-2fa/v1": {
                StandInData.Account account = mServer.session(exchange);
                JsonObject checked = checkTradePassword(account, BackendServer.decrypt(BackendServer.string(body, "traderPwd")));
                if (checked.get("code").getAsInt() == 0) {
                    account.tradePassword = BackendServer.decrypt(BackendServer.string(body, "newTraderPwd"));
                }
                return checked;
            }
            case "/intel-trade/api/account/update-trade-password/v1": {
                // the account password (without two factors, the one the trade login takes): the old one, then the new
                StandInData.Account account = mServer.session(exchange);
                JsonObject checked = checkTradePassword(account, BackendServer.decrypt(BackendServer.string(body, "oldPassword")));
                if (checked.get("code").getAsInt() == 0) {
                    account.tradePassword = BackendServer.decrypt(BackendServer.string(body, "password"));
                }
                return checked;
            }
            case "/intel-trade/api/user/set-trade-password/v1": {
                StandInData.Account account = mServer.session(exchange);
                if (account == null) {
                    return BackendServer.envelope(BackendServer.CODE_TOKEN_ILLEGAL, "token illegal", null);
                }
                if (account.tradePassword != null) {
                    return BackendServer.envelope(BackendServer.CODE_FAILED, "trade password already set", null);
                }
                account.tradePassword = BackendServer.decrypt(BackendServer.string(body, "appTraderPwd"));
                return BackendServer.success(null);
            }
            case "/intel-trade/api/account/get-customer-identify-type/v1":
            case "/intel-trade/api/account/verify-identify-id/v1": {
                // the identity document the user opened the account with (data file `identities`, by uuid)
                StandInData.Account account = mServer.session(exchange);
                JsonObject identity = account == null ? null : mData.identities.getAsJsonObject(String.valueOf(account.uuid));
                if (identity == null) {
                    return BackendServer.envelope(account == null ? BackendServer.CODE_TOKEN_ILLEGAL : BackendServer.CODE_FAILED, "no identity document", null);
                }
                if (path.contains("identify-type")) {
                    JsonObject type = new JsonObject();
                    type.add("identifyType", identity.get("identifyType"));
                    return BackendServer.success(type);
                }
                return identity.get("identifyId").getAsString().equalsIgnoreCase(query.get("identifyId")) ? BackendServer.success(null)
                        : BackendServer.envelope(BackendServer.CODE_FAILED, "identity number does not match", null);
            }
            case "/intel-trade/api/user/verify-replace-phone/v1":
                return verifyReplacePhone(mServer.session(exchange), body);
            case "/intel-trade/api/user/replace-phone/v1":
                return replacePhone(mServer.session(exchange), body);
            case "/intel-trade/api/user/token-send-phone-captcha/v1":
            case "/intel-trade/api/user/check-phone-captcha/v1": {
                // a code sent to the session user's own phone, and its check
                StandInData.Account account = mServer.session(exchange);
                if (account == null) {
                    return BackendServer.envelope(BackendServer.CODE_TOKEN_ILLEGAL, "token illegal", null);
                }
                return path.contains("send") ? sendCode(account.areaCode, account.phoneNumber, query.get("type"))
                        : checkCode(account.areaCode, account.phoneNumber, query.get("type"), query.get("captcha"));
            }
            case "/intel-trade/api/account/app-forget-trade-pwd-2fa/v1": {
                // the forgotten trade password reset with the phone code (purpose 201), once
                StandInData.Account account = mServer.session(exchange);
                if (account == null) {
                    return BackendServer.envelope(BackendServer.CODE_TOKEN_ILLEGAL, "token illegal", null);
                }
                JsonObject checked = checkCode(account.areaCode, account.phoneNumber, "201", BackendServer.string(body, "phoneCaptcha"));
                if (checked.get("code").getAsInt() != 0) {
                    return BackendServer.envelope(CODE_WRONG_CAPTCHA, "wrong verification code", null);
                }
                mCodes.remove(account.areaCode + " " + account.phoneNumber + " 201");
                account.tradePassword = BackendServer.decrypt(BackendServer.string(body, "newTraderPwd"));
                return BackendServer.success(null);
            }
            default:
                return devices.route(mServer.session(exchange), path, body);
        }
    }

    /**
     * SMS-code login (purpose 106): the phone's user, or a new user registered to an unknown
     * phone, without a login password until one is set; 300202 is the app's "wrong code" answer.
     */
    private JsonObject codeLogin(JsonObject body) {
        String areaCode = BackendServer.string(body, "areaCode");
        String phone = BackendServer.decrypt(BackendServer.string(body, "phoneNumber"));
        String type = body.has("captchaType") ? BackendServer.string(body, "captchaType") : "106";
        JsonObject checked = checkCode(areaCode, phone, type, BackendServer.string(body, "captcha"));
        if (checked.get("code").getAsInt() != 0) {
            return checked.get("code").getAsInt() == BackendServer.CODE_FAILED
                    ? BackendServer.envelope(CODE_WRONG_CAPTCHA, "wrong verification code", null) : checked;
        }
        StandInData.Account account;
        synchronized (mData.accounts) {
            account = mData.findAccount(areaCode, phone);
            if (account == null) {
                account = new StandInData.Account();
                account.areaCode = areaCode;
                account.phoneNumber = phone;
                account.uuid = mData.accounts.stream().mapToLong(a -> a.uuid).max().orElse(700000) + 1;
                account.nickname = "User" + phone.substring(Math.max(0, phone.length() - 4));
                account.inviteCode = String.valueOf(account.uuid);
                account.parentInviteCode = BackendServer.string(body, "inviterCode");
                mData.accounts.add(account);
            }
        }
        return BackendServer.success(mServer.openSession(account, phone));
    }

    /** The user whose invite code this is, if it is not the one asking; else null. */
    private StandInData.Account inviter(StandInData.Account self, String code) {
        synchronized (mData.accounts) {
            for (StandInData.Account account : mData.accounts) {
                if (account != self && account.inviteCode != null && account.inviteCode.equals(code)) {
                    return account;
                }
            }
        }
        return null;
    }

    /** The session's user sets a login password with a code sent to their phone: 104 fetched here, or the login's 106. */
    private JsonObject setLoginPassword(StandInData.Account account, JsonObject body) {
        if (account == null) {
            return BackendServer.envelope(BackendServer.CODE_TOKEN_ILLEGAL, "token illegal", null);
        }
        String type = body.has("needCaptcha") && body.get("needCaptcha").getAsBoolean() ? "104" : "106";
        JsonObject checked = checkCode(account.areaCode, account.phoneNumber, type, BackendServer.string(body, "phoneCaptcha"));
        if (checked.get("code").getAsInt() == 0) {
            mCodes.remove(account.areaCode + " " + account.phoneNumber + " " + type);
            account.password = BackendServer.decrypt(BackendServer.string(body, "password"));
        }
        return checked;
    }

    /**
     * Changing the phone, first step: the code sent to the session user's phone (purpose 202) and
     * the login password (300702, the app's "wrong password, find it?" code) let the user name a
     * new phone.
     */
    private JsonObject verifyReplacePhone(StandInData.Account account, JsonObject body) {
        if (account == null) {
            return BackendServer.envelope(BackendServer.CODE_TOKEN_ILLEGAL, "token illegal", null);
        }
        JsonObject checked = checkCode(account.areaCode, account.phoneNumber, "202", BackendServer.string(body, "captcha"));
        if (checked.get("code").getAsInt() != 0) {
            return checked;
        }
        if (account.password == null || !account.password.equals(BackendServer.decrypt(BackendServer.string(body, "password")))) {
            return BackendServer.envelope(CODE_WRONG_LOGIN_PASSWORD, "wrong login password", null);
        }
        mCodes.remove(account.areaCode + " " + account.phoneNumber + " 202");
        mCodes.put(account.uuid + " replacePhone", "verified");
        return BackendServer.success(null);
    }

    /**
     * The second step, once the first passed: the code sent to the new phone (purpose 103; 300202
     * lets the app verify again) makes it the user's phone, which then logs in; a phone another
     * user has answers 300700.
     */
    private JsonObject replacePhone(StandInData.Account account, JsonObject body) {
        if (account == null) {
            return BackendServer.envelope(BackendServer.CODE_TOKEN_ILLEGAL, "token illegal", null);
        }
        String areaCode = BackendServer.string(body, "areaCode");
        String phone = BackendServer.decrypt(BackendServer.string(body, "phoneNumber"));
        if (!mCodes.containsKey(account.uuid + " replacePhone")) {
            return BackendServer.envelope(CODE_WRONG_CAPTCHA, "verify the current phone first", null);
        }
        JsonObject checked = checkCode(areaCode, phone, "103", BackendServer.string(body, "captcha"));
        if (checked.get("code").getAsInt() != 0) {
            return checked.get("code").getAsInt() == BackendServer.CODE_FAILED
                    ? BackendServer.envelope(CODE_WRONG_CAPTCHA, "wrong verification code", null) : checked;
        }
        synchronized (mData.accounts) {
            if (mData.findAccount(areaCode, phone) != null) {
                return BackendServer.envelope(CODE_PHONE_REGISTERED, "phone number already registered", null);
            }
            mCodes.remove(areaCode + " " + phone + " 103");
            mCodes.remove(account.uuid + " replacePhone");
            account.areaCode = areaCode;
            account.phoneNumber = phone;
        }
        return BackendServer.success(null);
    }

    /** The session's fund account and its trade password; 301003 is the app's "wrong trade password, find it?" code. */
    private static JsonObject checkTradePassword(StandInData.Account account, String password) {
        if (account == null) {
            return BackendServer.envelope(BackendServer.CODE_TOKEN_ILLEGAL, "token illegal", null);
        }
        if (account.tradePassword == null || !account.tradePassword.equals(password)) {
            return BackendServer.envelope(CODE_WRONG_TRADE_PASSWORD, "wrong trade password", null);
        }
        return BackendServer.success(null);
    }

    /** The last code sent to the phone for the purpose (what the user reads off the SMS), or null. */
    public String sentCode(String areaCode, String phone, int type) {
        return mCodes.get(areaCode + " " + phone + " " + type);
    }

    /** The last code sent for a purpose named otherwise (the security code's "flowCode <random code>"). */
    public String sentCode(String areaCode, String phone, String purpose) {
        return mCodes.get(areaCode + " " + phone + " " + purpose);
    }

    /**
     * The SMS and mail gateway: each message it sends (to whom, for what, what it says) is printed
     * to the run's output, where the run's user reads it.
     */
    private static void sent(String areaCode, String to, String purpose, String text) {
        System.out.println(("email".equals(areaCode) ? "e-mail to " + to : "SMS to +" + areaCode + " " + to) + " (" + purpose + "): " + text);
    }

    /** A registered phone lists its (normal) user; an unknown one lists nobody. */
    private JsonObject checkPhone(String areaCode, String phone) {
        JsonArray list = new JsonArray();
        if (mData.findAccount(areaCode, phone) != null) {
            JsonObject user = new JsonObject();
            user.addProperty("userType", "0");
            user.addProperty("registered", true);
            list.add(user);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return BackendServer.success(data);
    }

    private JsonObject sendCode(String areaCode, String phone, String type) {
        if (areaCode == null || phone == null || type == null) {
            return BackendServer.envelope(BackendServer.CODE_FAILED, "phone number required", null);
        }
        String code = String.format("%06d", mRandom.nextInt(1000000));
        mCodes.put(areaCode + " " + phone + " " + type, code);
        sent(areaCode, phone, type, "code " + code);
        return BackendServer.success(new JsonObject());
    }

    /** The session's user binds (a code of type 3) or changes to (type 4) the e-mail the code went to, behind the login password. */
    private JsonObject bindEmail(StandInData.Account account, JsonObject body) {
        if (account == null) {
            return BackendServer.envelope(BackendServer.CODE_TOKEN_ILLEGAL, "token illegal", null);
        }
        if (account.password == null || !account.password.equals(BackendServer.decrypt(BackendServer.string(body, "password")))) {
            return BackendServer.envelope(BackendServer.CODE_FAILED, "wrong login password", null);
        }
        String email = BackendServer.string(body, "newEmail");
        String code = BackendServer.string(body, "code");
        if (email == null || code == null || !(mCodes.remove("email " + email + " 3", code) || mCodes.remove("email " + email + " 4", code))) {
            return BackendServer.envelope(CODE_WRONG_CAPTCHA, "wrong verification code", null);
        }
        account.email = email;
        return BackendServer.success(null);
    }

    private JsonObject checkCode(String areaCode, String phone, String type, String code) {
        String sent = mCodes.get(areaCode + " " + phone + " " + type);
        if (sent == null) {
            return BackendServer.envelope(CODE_CAPTCHA_EXPIRED, "verification code expired", null);
        }
        return sent.equals(code) ? BackendServer.success(new JsonObject())
                : BackendServer.envelope(BackendServer.CODE_FAILED, "wrong verification code", null);
    }

    /** The password-reset code (purpose 102) sets the phone's user's new login password, once. */
    private JsonObject resetLoginPassword(JsonObject body) {
        String areaCode = BackendServer.string(body, "areaCode");
        String phone = BackendServer.decrypt(BackendServer.string(body, "phoneNumber"));
        JsonObject checked = checkCode(areaCode, phone, "102", BackendServer.string(body, "captcha"));
        StandInData.Account account = mData.findAccount(areaCode, phone);
        if (checked.get("code").getAsInt() != 0 || account == null) {
            return account == null ? BackendServer.envelope(BackendServer.CODE_FAILED, "phone number not registered", null) : checked;
        }
        mCodes.remove(areaCode + " " + phone + " 102");
        account.password = BackendServer.decrypt(BackendServer.string(body, "password"));
        return BackendServer.success(null);
    }

    /**
     * The fund account and the user's login password open a session, as the phone login does; an
     * account with second factors (otpTypes) first answers 300125 with them, and opens the session
     * when the login comes back with one of them right.
     */
    private JsonObject fundAccountLogin(String fundAccount, String password, JsonObject body) {
        StandInData.Account account = byFundAccount(fundAccount);
        if (account == null || account.password == null || !account.password.equals(password)) {
            return BackendServer.envelope(BackendServer.CODE_FAILED, "wrong securities account or password", null);
        }
        if (account.otpTypes != null && !account.otpTypes.isEmpty()) {
            String otpType = BackendServer.string(body, "otpType");
            if (otpType == null) {
                JsonObject data = otpList(account).getAsJsonObject("data");
                data.addProperty("needOtpAuth", true);
                data.addProperty("clientId", account.fundAccount);
                data.addProperty("email", account.email);
                JsonArray clients = new JsonArray();
                clients.add(data.remove("userClientInfoVO"));
                data.add("userClientInfolist", clients);
                return BackendServer.envelope(CODE_NEED_MORE_STEPS, "second verification required", data);
            }
            if (!checkOtp(account, otpType, BackendServer.string(body, "otpCode"), true)) {
                return BackendServer.envelope(BackendServer.CODE_FAILED, "wrong verification code", null);
            }
        }
        return BackendServer.success(mServer.openSession(account, fundAccount));
    }

    private StandInData.Account byFundAccount(String fundAccount) {
        for (StandInData.Account account : mData.accounts) {
            if (account.fundAccount != null && account.fundAccount.equals(fundAccount)) {
                return account;
            }
        }
        return null;
    }

    /** A forgotten fund-account password: a code to the account's phone (or e-mail), and where it went. */
    private JsonObject sendFundAccountResetCode(String fundAccount, boolean byEmail) {
        StandInData.Account account = byFundAccount(fundAccount);
        if (account == null || byEmail && account.email == null) {
            return BackendServer.envelope(BackendServer.CODE_FAILED, byEmail ? "no e-mail for this account" : "no such securities account", null);
        }
        if (byEmail) {
            sendCode("email", account.email, "fundReset");
        } else {
            sendCode(account.areaCode, account.phoneNumber, "fundReset");
        }
        JsonObject data = new JsonObject();
        data.addProperty("areaCode", account.areaCode);
        data.addProperty("phoneNumber", account.phoneNumber);
        data.addProperty("email", account.email);
        return BackendServer.success(data);
    }

    /** The code right, the account gets a new login password, sent where the code went ("newPassword"). */
    private JsonObject resetFundAccountPassword(String fundAccount, String code, boolean byEmail) {
        StandInData.Account account = byFundAccount(fundAccount);
        if (account == null) {
            return BackendServer.envelope(BackendServer.CODE_FAILED, "no such securities account", null);
        }
        String to = byEmail ? "email " + account.email : account.areaCode + " " + account.phoneNumber;
        if (code == null || !mCodes.remove(to + " fundReset", code)) {
            return BackendServer.envelope(CODE_WRONG_CAPTCHA, "wrong verification code", null);
        }
        account.password = "Pw" + String.format("%06d", mRandom.nextInt(1000000));
        mCodes.put(to + " newPassword", account.password);
        sent(byEmail ? "email" : account.areaCode, byEmail ? account.email : account.phoneNumber, "newPassword", "new login password " + account.password);
        return BackendServer.success(null);
    }

    /** Setting a security code starts with an SMS code to the user's phone, named by a random code. */
    private JsonObject securityCodeOtp(StandInData.Account account, String fundAccount) {
        if (account == null || fundAccount == null || !fundAccount.equals(account.fundAccount)) {
            return BackendServer.envelope(account == null ? BackendServer.CODE_TOKEN_ILLEGAL : BackendServer.CODE_FAILED, "no such fund account", null);
        }
        String randomCode = UUID.randomUUID().toString().replace("-", "");
        sendCode(account.areaCode, account.phoneNumber, "flowCode " + randomCode);
        JsonObject data = new JsonObject();
        String phone = account.phoneNumber;
        data.addProperty("otpDestination", "+" + account.areaCode + " ****" + phone.substring(Math.max(0, phone.length() - 4)));
        data.addProperty("otpRandomCode", randomCode);
        data.addProperty("otpResendInterval", 120);
        data.addProperty("otpType", "S");
        return BackendServer.success(data);
    }

    /** The SMS code right, the security code (its MD5) is set and a new token binds the rolling code to it. */
    private JsonObject setSecurityCode(StandInData.Account account, JsonObject body) {
        if (account == null) {
            return BackendServer.envelope(BackendServer.CODE_TOKEN_ILLEGAL, "token illegal", null);
        }
        String key = account.areaCode + " " + account.phoneNumber + " flowCode " + BackendServer.string(body, "randomCode");
        String sent = mCodes.get(key);
        if (sent == null || !sent.equals(BackendServer.string(body, "otp"))) {
            return BackendServer.envelope(sent == null ? CODE_CAPTCHA_EXPIRED : CODE_WRONG_CAPTCHA, "wrong verification code", null);
        }
        mCodes.remove(key);
        account.securityCode = BackendServer.string(body, "secret");
        account.swToken = UUID.randomUUID().toString().replace("-", "");
        account.swTokenSecret = UUID.randomUUID().toString().replace("-", "");
        return BackendServer.success(securityCodeKey(account));
    }

    private static JsonObject securityCodeKey(StandInData.Account account) {
        JsonObject data = new JsonObject();
        data.addProperty("swToken", account.swToken);
        data.addProperty("swTokenSecret", account.swTokenSecret);
        return data;
    }

    /** The user's second factors, phone and client (the fund account, its e-mail and security-code token). */
    private JsonObject otpList(StandInData.Account account) {
        if (account == null) {
            return BackendServer.envelope(BackendServer.CODE_TOKEN_ILLEGAL, "token illegal", null);
        }
        JsonObject client = new JsonObject();
        client.addProperty("clientId", account.fundAccount);
        client.addProperty("clientAccCode", account.fundAccount);
        client.addProperty("email", account.email);
        client.addProperty("swToken", account.swToken);
        JsonObject data = new JsonObject();
        data.addProperty("areaCode", account.areaCode);
        data.addProperty("phoneNumber", account.phoneNumber);
        data.add("otpTypes", new com.google.gson.Gson().toJsonTree(account.otpTypes != null ? account.otpTypes : java.util.List.of()));
        data.add("userClientInfoVO", client);
        return BackendServer.success(data);
    }

    /**
     * One second factor: the SMS code sent for purpose 108, the e-mail code sent for purpose 5, the
     * security code (its MD5 at login, as typed on the H5 check) or the rolling code of its token.
     */
    private boolean checkOtp(StandInData.Account account, String type, String code, boolean login) {
        if (code == null || type == null) {
            return false;
        }
        switch (type) {
            case "SMS":
                return mCodes.remove(account.areaCode + " " + account.phoneNumber + " 108", code);
            case "EMAIL":
                return mCodes.remove("email " + account.email + " 5", code);
            case "EMBEDDED_OLD_TOKEN":
                return account.securityCode != null && account.securityCode.equals(login ? code : md5(code));
            case "TOKEN":
            case "OLD_TOKEN":
                long now = System.currentTimeMillis();
                return account.swToken != null && (code.equals(totp(account.swToken, now)) || code.equals(totp(account.swToken, now - 30000)));
            default:
                return false;
        }
    }

    /** The six-digit RFC 6238 code (HMAC-SHA1, 30 s) keyed by the token's UTF-8 bytes. */
    public static String totp(String key, long time) {
        try {
            javax.crypto.Mac mac = javax.crypto.Mac.getInstance("HmacSHA1");
            mac.init(new javax.crypto.spec.SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            byte[] hash = mac.doFinal(java.nio.ByteBuffer.allocate(8).putLong(time / 30000).array());
            int offset = hash[hash.length - 1] & 0x0f;
            int binary = java.nio.ByteBuffer.wrap(hash, offset, 4).getInt() & 0x7fffffff;
            return String.format("%06d", binary % 1000000);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : java.security.MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The resp-sign header: URL-safe base64 of the SHA256withRSA signature of body + request id. */
    static String sign(String text) {
        try {
            Signature signature = Signature.getInstance("SHA256withRSA");
            signature.initSign(KeyFactory.getInstance("RSA").generatePrivate(
                    new PKCS8EncodedKeySpec(Base64.getDecoder().decode(SafetyNative.PRIVATE_KEY_PKCS8))));
            signature.update(text.getBytes(StandardCharsets.UTF_8));
            return Base64.getUrlEncoder().encodeToString(signature.sign());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String requestId(HttpExchange exchange) {
        String id = exchange.getRequestHeaders().getFirst("X-Request-Id");
        return id != null ? id : UUID.randomUUID().toString();
    }
}
