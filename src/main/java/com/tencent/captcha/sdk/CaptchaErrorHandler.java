/*
 * Error sink for one captcha task. reportError prefixes the message, records a CAPTCHA_EXCEPTION
 * report with the time since startTime and the URL suffix appended, then finishes the captcha with
 * no result data.
 */
package com.tencent.captcha.sdk;

public class CaptchaErrorHandler implements CaptchaLoader.ErrorListener {

    public final CaptchaTaskHandler session;

    public final TencentCaptchaParam param;

    public final CaptchaTaskHandler.TaskContext loader;

    public final String sessionId;

    public final long startTime;

    public CaptchaErrorHandler(CaptchaTaskHandler session, TencentCaptchaParam param, CaptchaTaskHandler.TaskContext message,
                               String key, long startTime) {
        this.session = session;
        this.param = param;
        // The task context arrives through the parameter named message, and saveReport receives
        // it.
        this.loader = message;
        this.sessionId = key;
        this.startTime = startTime;
    }

    public void reportError(String message, String url) {
        String errMsg = "showCaptcha exception_" + message;
        RetCode code = RetCode.CAPTCHA_EXCEPTION;
        code.setMsg(errMsg);
        session.saveReport(loader, sessionId, code.getCode(), System.currentTimeMillis() - startTime, code.getMsg() + url);
        session.finishCaptcha(code, null, param);
    }
}
