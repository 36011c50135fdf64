package com.tencent.captcha.sdk;

/**
 * Immutable record of one dispatched task, with its creation time kept alongside the source
 * message and param.
 */
public class CaptchaTask implements CaptchaLoader.ResultListener {

    public final CaptchaTaskHandler session;
    public final CaptchaTaskHandler.TaskContext message;
    public final String key;
    public final long createdAt;
    public final TencentCaptchaParam captchaParam;

    public CaptchaTask(CaptchaTaskHandler session, CaptchaTaskHandler.TaskContext message, String key, long createdAt, TencentCaptchaParam captchaParam) {

        this.session = session;
        this.message = message;
        this.key = key;
        this.createdAt = createdAt;
        this.captchaParam = captchaParam;
    }
}
