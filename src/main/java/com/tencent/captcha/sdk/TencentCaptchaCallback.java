package com.tencent.captcha.sdk;

import org.json.JSONObject;

/**
 * Results arrive on the worker thread; after exception() the session drops the callback, so no
 * later finish follows.
 */
public interface TencentCaptchaCallback {

    /**
     * 验证码处理完成回调
     * @param returnCode 返回码
     * @param result 返回的数据
     */
    void finish(RetCode returnCode, JSONObject result);

    /**
     * 异常回调
     * @param e 异常
     */
    void exception(Throwable e);
}
