/*
 * Drives one captcha session as a two-stage message flow on a registered Handler. Stage 1
 * validates the parameters, gets a device token from the risk-detection service and posts stage 3.
 * Stage 3 checks that the captcha page answers HTTP 200, then passes the WebView, token and
 * remaining time to CaptchaLoader. Each stage appends a status record to the shared-preferences
 * key "k4" under a shared lock. finishCaptcha starts a thread that uploads those records and
 * removes the ones the server accepted. The TaskContext carried in each message holds the
 * per-session state both stages share.
 */
package com.tencent.captcha.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.tencent.turingfd.sdk.antibot_oversea.RiskDetectReq;
import com.tencent.turingfd.sdk.antibot_oversea.RiskDetectResp;
import com.tencent.turingfd.sdk.antibot_oversea.TuringRiskService;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public final class CaptchaTaskHandler implements CaptchaMessageTarget {
    public final AtomicBoolean initialized = new AtomicBoolean(false);
    public final AtomicBoolean finished = new AtomicBoolean(false);
    public int defaultErrorCode = 400058;

    /**
     * finishCaptcha calls this once and then clears it, so later finishes reach no one until a new
     * callback is set.
     */
    public TencentCaptchaCallback callback;
    /**
     * Stage 1 uses this key to find the session's Handler in CaptchaWorkerRegistry when it posts
     * stage 3.
     */
    public String taskId;
    public Context context;
    public String riskServerUrl = "https://www.turingfraud.net";
    public int verifyTimeoutMillis = 400058;
    public long unknownErrorCode = -2014;
    public TencentCaptchaParam param;
    /**
     * validateParams replaces this with a valid user host or resets it to this default when the
     * user host is malformed; an empty user host leaves it unchanged.
     */
    public String captchaHost = "ca.turing.captcha.qcloud.com";

    /**
     * Holder idiom: the single handler is created the first time SingletonHolder is used, and JVM
     * class initialization makes that happen once.
     */
    public static class SingletonHolder {
        public static final CaptchaTaskHandler INSTANCE = new CaptchaTaskHandler();
    }

    /**
     * Per-session state passed as the message object between stages. params must hold, in order,
     * the TencentCaptchaParam, the cache flag, the total timeout, the pack timeout and the request
     * timeout. Stage 1 appends the request cost, which stage 3 reads at index 5, so the list must
     * hold exactly five items when stage 1 runs. state moves through 2, 3 and 4 and is copied into
     * each report.
     */
    public static final class TaskContext {
        public int state;
        public String deviceToken;
        /**
         * Generated once per context and sent both to the loader and in every report.
         */
        public String deviceInfo = new Token.Generator().generate().toString();
        public List<Object> params = new ArrayList<>();
    }

    /**
     * Checks the param, its app id and its WebView in that order. The first failure records a
     * report with the elapsed time, ends the session through finishCaptcha and returns false. On
     * success it may change captchaHost, so it must run before anything reads that host.
     */
    public final boolean validateParams(TencentCaptchaParam param, CaptchaTaskHandler.TaskContext ctx, long startTime) {
        if (param == null) {
            RetCode retCode = RetCode.INVALID_PARAMS;
            retCode.setMsg("empty TencentCaptchaParam.");
            this.saveReport(ctx, "", retCode.getCode(), System.currentTimeMillis() - startTime, retCode.getMsg());
            this.finishCaptcha(retCode, (JSONObject) null, (TencentCaptchaParam) null);
            return false;
        }
        String captchaAppid = param.getCaptchaAppid();
        if (TextUtils.isEmpty(captchaAppid)) {
            RetCode retCode = RetCode.INVALID_PARAMS;
            retCode.setMsg("empty captchaAppid.");
            this.saveReport(ctx, "", retCode.getCode(), System.currentTimeMillis() - startTime, retCode.getMsg());
            this.finishCaptcha(retCode, (JSONObject) null, param);
            return false;
        } else if (param.getWebView() == null) {
            RetCode retCode = RetCode.INVALID_WEBVIEW;
            retCode.setMsg("tcaptchaWebView null.");
            this.saveReport(ctx, captchaAppid, retCode.getCode(), System.currentTimeMillis() - startTime, retCode.getMsg());
            this.finishCaptcha(retCode, (JSONObject) null, param);
            return false;
        } else {
            String userDefHost = param.getHost();
            // On this shared instance, an empty host keeps whatever an earlier session left in
            // captchaHost.
            if (!userDefHost.isEmpty()) {
                // Needs at least one dot and a last label of two or more letters: a name like
                // captcha.example.com passes, while a single label such as localhost, or a numeric
                // address, falls back to the default host.
                if (userDefHost.matches("^(?!-)[A-Za-z0-9-]{1,63}(?<!-)(\\.[A-Za-z0-9-]{1,63})*\\.[A-Za-z]{2,}$")) {
                    this.captchaHost = userDefHost;
                } else {
                    this.captchaHost = "ca.turing.captcha.qcloud.com";
                }
            }

            return true;
        }
    }

    /**
     * Only what == 1 is handled. arg1 picks the stage: 1 for the token request, 3 for the page
     * check and load. Other values are ignored, and msg.obj must be a TaskContext.
     */
    public void dispatchMessage(Message msg) throws JSONException {
        long startTime;
        Object msgParam = msg.obj;
        TaskContext ctx = (TaskContext)msgParam;
        int msgType = msg.arg1;
        switch(msg.what) {
            case 1:
                switch(msgType) {
                    case 1:
                        startTime = System.currentTimeMillis();
                        ctx.state = 2;
                        // These casts throw ClassCastException if params were put in another order
                        // or with other types.
                        TencentCaptchaParam param = (TencentCaptchaParam) ctx.params.get(0);
                        boolean cache = (Boolean)ctx.params.get(1);
                        int packTimeout = ((Number)ctx.params.get(3)).intValue();
                        int reqTimeout = ((Number)ctx.params.get(4)).intValue();
                        if (!this.validateParams(param, ctx, startTime)) {
                            return;
                        }

                        String appid = param.getCaptchaAppid();
                        RiskDetectReq.Builder builder = new RiskDetectReq.Builder().cache(cache);
                        // Zero or negative timeouts leave the builder's defaults in place.
                        if (reqTimeout > 0) {
                            builder.reqTimeoutMillis(reqTimeout);
                        }

                        if (packTimeout > 0) {
                            builder.packTimeoutMillis(packTimeout);
                        }

                        long reqStartTime = System.currentTimeMillis();
                        // This call is synchronous, so the stage blocks the handler's thread until
                        // the service answers.
                        RiskDetectResp resp = TuringRiskService.reqRiskDetectV3(builder.build());
                        long reqCost = System.currentTimeMillis() - reqStartTime;
                        // Stage 3 subtracts this cost from the total timeout.
                        ctx.params.add(reqCost);
                        long stageReqTimeMillis = resp.getStageReqTimeMillis();
                        long stagePackTimeMillis = resp.getStagePackTimeMillis();
                        boolean isDowngrade = resp.isDowngrade();
                        long err = resp.getErrorCode();
                        // Only -10019 stops the flow, as a policy error. Any other nonzero code is
                        // reported, and the flow still goes on to stage 3.
                        if (err != 0L) {
                            this.saveReport(ctx, appid, (int)resp.getErrorCode(), System.currentTimeMillis() - startTime, String.valueOf(resp.getErrorCode()));
                            if (err == -10019L) {
                                RetCode retCode = RetCode.POLICY_ERROR;
                                retCode.setMsg("agree policy first.");
                                this.finishCaptcha(retCode, (JSONObject) null, param);
                                return;
                            }
                        } else {
                            this.saveReport(ctx, appid, 0, System.currentTimeMillis() - startTime, "");
                        }

                        ctx.state = 3;
                        String deviceToken = resp.getDeviceToken();
                        String encodedToken = "";
                        // A null or empty token, or an encoding failure, leaves encodedToken
                        // empty; these cases are reported with status -1 and -2.
                        if (deviceToken != null && !deviceToken.isEmpty()) {
                            try {
                                encodedToken = URLEncoder.encode(deviceToken, "UTF-8");
                            } catch (UnsupportedEncodingException encodingException) {
                                ErrorCode ec = ErrorCode.URL_ENCODED_DEVICE_TOKEN_FAILED;
                                ec.message = "urlencode error_" + encodingException.toString();
                                this.saveReport(ctx, appid, -2, System.currentTimeMillis() - startTime, ec.message);
                                encodingException.toString();
                            }
                        } else {
                            ErrorCode ec = ErrorCode.EMPTY;
                            ec.message = "empty";
                            this.saveReport(ctx, appid, -1, System.currentTimeMillis() - startTime, ec.message);
                        }

                        ctx.deviceToken = encodedToken;
                        CaptchaWorkerRegistry registry = CaptchaWorkerRegistry.RegistryHolder.instance;
                        // With no handler registered for taskId, nothing is posted and the session
                        // stops here without calling the callback.
                        Handler handler = registry.handlers.get(this.taskId);
                        if (handler != null) {
                            // arg1 = 3 selects the page check. Posting queues it behind pending
                            // messages instead of running it inline.
                            handler.sendMessageDelayed(Message.obtain(handler, 1, 3, 0, ctx), 0L);
                        }
                        break;
                    case 3:
                        startTime = System.currentTimeMillis();
                        ctx.state = 4;
                        String token = ctx.deviceToken;
                        String dinfo = ctx.deviceInfo;
                        param = (TencentCaptchaParam) ctx.params.get(0);
                        int timeoutSeconds = ((Number)ctx.params.get(2)).intValue();
                        // Element 2 (the total timeout TencentCaptcha.start puts) and element 5
                        // (the token request's cost) are both milliseconds.
                        int preCost = ((Number)ctx.params.get(5)).intValue();
                        // Example: a total of 10000 and a token cost of 1200 give 8800. A result
                        // of zero or less is replaced by 60000 before loading.
                        int remainSeconds = timeoutSeconds - preCost;
                        // This runs again because stage 3 is a separate message, and it re-applies
                        // the user host before the default URL is built from captchaHost.
                        if (!this.validateParams(param, ctx, startTime)) {
                            return;
                        }

                        String captchaAppid = param.getCaptchaAppid();
                        String urlString = param.getWebViewURL();
                        // Only an empty URL is replaced, by the default page path on captchaHost
                        // over HTTPS. A null URL makes the URL constructor throw, and the check
                        // below counts that as unreachable.
                        if (urlString != null && urlString.isEmpty()) {
                            urlString = "https://" + this.captchaHost + "/captcha_android_sdk.html";
                        }

                        // check that the captcha page is reachable before loading it
                        boolean found = false;
                        HttpURLConnection connection = null;

                        // A GET with 5-second connect and read timeouts. Only status 200 counts;
                        // any exception leaves found false.
                        try {
                            connection = (HttpURLConnection)(new URL(urlString)).openConnection();
                            connection.setRequestMethod("GET");
                            connection.setConnectTimeout(5000);
                            connection.setReadTimeout(5000);
                            int resCode = connection.getResponseCode();
                            if (resCode == 200) {
                                found = true;
                            }
                        } catch (Exception ignored) {
                        } finally {
                            if (connection != null) {
                                connection.disconnect();
                            }

                        }

                        if (!found) {
                            RetCode retCode = RetCode.CAPTCHA_EXCEPTION;
                            retCode.setMsg("tcaptchaWebView invalid captchaURL. check the host:" + this.captchaHost);
                            // The failure message also carries the encoded device token.
                            this.saveReport(ctx, captchaAppid, retCode.getCode(), System.currentTimeMillis() - startTime, retCode.getMsg() + " " + ctx.deviceToken);
                            this.finishCaptcha(retCode, (JSONObject) null, param);
                            return;
                        }

                        RetCode okCode = RetCode.OK;
                        long cost = System.currentTimeMillis() - startTime;
                        // OK is recorded once the page check passes, before the WebView starts
                        // loading.
                        this.saveReport(ctx, captchaAppid, okCode.getCode(), cost, "");
                        if (remainSeconds <= 0) {
                            remainSeconds = 60000;
                        }

                        // CaptchaTask and CaptchaErrorHandler receive this handler, the context,
                        // the app id, the start time and the param.
                        CaptchaLoader.InstanceHolder.INSTANCE.load(param.getWebView(), urlString, captchaAppid, param.getOptionParams(), token, dinfo, remainSeconds, this.captchaHost, new CaptchaTask(this, ctx, captchaAppid, startTime, param), new CaptchaErrorHandler(this, param, ctx, captchaAppid, startTime));
                }
        }

    }

    /**
     * Starts a background upload of the stored reports on every call, even with no callback set.
     * It then passes the code and the optional result to the callback and clears it.
     */
    public final void finishCaptcha(RetCode retCode, JSONObject resultOfNotInit, TencentCaptchaParam param) {
        this.finished.set(false);
        (new Thread(CaptchaTaskHandler::reportTrace)).start();
        if (param != null) {
            param.getOptionsCallback();
        }

        if (this.callback != null) {
            this.callback.finish(retCode, resultOfNotInit);
            this.callback = null;
        }

    }

    /**
     * Posts every stored report entry and removes the sent entries from key "k4" only when the
     * server replies 200 with JSON code 0. Reports saved while the request is in flight are kept.
     */
    public static void reportTrace() {
        List reports;
        synchronized (ReportStore.LockHolder.LOCK) {
            // An empty store splits into one empty string, so a request is still sent. split drops
            // trailing empty strings, so a final ';' adds no entry.
            String[] entries = CaptchaPrefsHolder.InstanceHolder.instance.preferences.getString("k4", "").split(";");
            reports = new ArrayList<>(Arrays.asList(entries));
        }
        long now = System.currentTimeMillis();
        int code = -1;
        HttpURLConnection conn = null;

        try {
            URL url = new URL(" https://trace.inlong.qq.com/atta10th/dataproxy/message");
            conn = (HttpURLConnection)url.openConnection();
            // A form-encoded POST with a 5-second connect timeout and a 10-second read timeout;
            // Connection: close stops the connection being reused.
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Connection", "close");
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            conn.setDoOutput(true);
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(10000);
            reports.toString();
            // Builds form parameters from the snapshot, two constant strings and the current time,
            // encoded as UTF-8.
            String data = RequestParams.ParamEncoder.encodeParams(RequestParams.buildParams(reports, "REPORT_APP_ID", "REPORT_TOKEN", now), StandardCharsets.UTF_8.name());
            BufferedOutputStream os = new BufferedOutputStream(conn.getOutputStream());

            // Written-out form of try-with-resources: on a write failure the stream is closed, any
            // close error is attached as suppressed, and the original error is rethrown.
            try {
                byte[] bytes = data.getBytes(StandardCharsets.UTF_8);
                os.write(bytes, 0, bytes.length);
            } catch (Throwable writeError) {
                try {
                    os.close();
                } catch (Throwable closeError) {
                    writeError.addSuppressed(closeError);
                }

                throw writeError;
            }

            // Closing flushes the buffered bytes; reading the response before this would leave the
            // body unsent.
            os.close();
            // For statuses of 400 and above, getInputStream throws, and the outer catch counts the
            // upload as failed.
            BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream(), StandardCharsets.UTF_8));

            String resp;
            try {
                StringBuilder response = new StringBuilder();

                while((resp = br.readLine()) != null) {
                    resp = resp.trim();
                    response.append(resp);
                }

                resp = response.toString();
            } catch (Throwable readError) {
                try {
                    br.close();
                } catch (Throwable closeError) {
                    readError.addSuppressed(closeError);
                }

                throw readError;
            }

            br.close();
            if (resp != null) {
                // Only HTTP 200 with a JSON code field of 0 counts as accepted. A body that isn't
                // JSON throws and is caught below.
                int responseCode = conn.getResponseCode();
                if (responseCode == 200) {
                    JSONObject jsonResponse = new JSONObject(resp);
                    if (jsonResponse.has("code")) {
                        int respCode = jsonResponse.getInt("code");
                        if (respCode == 0) {
                            code = 0;
                        }
                    }
                }
            } else {
                conn.getResponseCode();
            }
        } catch (Exception e) {
            e.toString();
        } finally {
            if (conn != null) {
                conn.disconnect();
            }

        }

        // reported entries are dropped once the server accepted them
        if (code == 0) {
            synchronized (ReportStore.LockHolder.LOCK) {
                SharedPreferences prefs = CaptchaPrefsHolder.InstanceHolder.instance.preferences;
                String current = prefs.getString("k4", "");
                // The store is read again because saveReport may have added entries during the
                // request. Each sent entry removes one matching copy: a store of A;B; when sent
                // and A;B;C; now leaves C, written back as C;.
                List<String> remaining = new ArrayList<>(Arrays.asList(current.split(";")));
                for (Object sent : reports) {
                    remaining.remove(sent);
                }
                SharedPreferences.Editor editor = prefs.edit();
                if (remaining.isEmpty()) {
                    editor.remove("k4");
                } else {
                    // split dropped the trailing ';', so it is put back when the stored string had
                    // one.
                    editor.putString("k4", TextUtils.join(";", remaining) + (current.endsWith(";") ? ";" : ""));
                }
                editor.apply();
            }
        }

    }

    /**
     * Appends a report built from the context's device info and current state, plus the given app
     * id, status, cost and message. This read-modify-write of k4 holds the same lock as
     * reportTrace, and apply updates the in-memory preferences at once, so the next read sees the
     * entry.
     */
    public final void saveReport(TaskContext ctx, String appid, int statusCode, long costMils, String response) {
        long now = System.currentTimeMillis();
        ReportStore.ReportRecord report = new ReportStore.ReportRecord(appid, 1, ctx.deviceInfo, ctx.state, statusCode, response, costMils, now, "");
        String msg = report.toString();
        synchronized (ReportStore.LockHolder.LOCK) {
            String entry = report.toString();
            CaptchaPrefsHolder store = CaptchaPrefsHolder.InstanceHolder.instance;
            String stored = store.preferences.getString("k4", "");
            // keeps at most 20 entries by dropping the oldest one
            String updated = (stored.split(";").length >= 20 ? stored.substring(stored.indexOf(";") + 1, stored.length())
                    : stored) + entry;
            SharedPreferences.Editor editor = store.preferences.edit();
            editor.putString("k4", updated);
            editor.apply();
        }
    }

    /**
     * Exposes a risk-detection response through the SDK's own response interface by forwarding
     * each getter to the wrapped object.
     */
    public static class RiskResponseWrapper implements TencentCaptchaRiskDetectResp {
        public RiskDetectResp response;

        public RiskResponseWrapper(RiskDetectResp response) {
            this.response = response;
        }

        @Override
        public String getDeviceToken() {
            return this.response.getDeviceToken();
        }

        @Override
        public long getErrorCode() {
            return this.response.getErrorCode();
        }

        @Override
        public long getStagePackTimeMillis() {
            return this.response.getStagePackTimeMillis();
        }

        @Override
        public long getStageReqTimeMillis() {
            return this.response.getStageReqTimeMillis();
        }

        @Override
        public boolean isDowngrade() {
            return this.response.isDowngrade();
        }
    }
}
