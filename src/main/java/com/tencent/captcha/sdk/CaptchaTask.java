/*
 * Groups the session handler, task context, session id, start time and parameters of one captcha
 * run, and implements CaptchaLoader.ResultListener; the constructor only stores its arguments in
 * final fields.
 */
package com.tencent.captcha.sdk;

public class CaptchaTask implements CaptchaLoader.ResultListener {

    public final CaptchaTaskHandler session;
    public final CaptchaTaskHandler.TaskContext taskContext;
    public final String sessionId;
    public final long startTime;
    public final TencentCaptchaParam param;

    public CaptchaTask(CaptchaTaskHandler session, CaptchaTaskHandler.TaskContext message, String key, long createdAt, TencentCaptchaParam captchaParam) {

        this.session = session;
        this.taskContext = message;
        this.sessionId = key;
        this.startTime = createdAt;
        this.param = captchaParam;
    }
}
