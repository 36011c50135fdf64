/*
 * Enumerates result codes, each an int code with a message; toString renders OK, for example, as
 * Code{errorCode=0, errorMsg=''}.
 */
package com.tencent.captcha.sdk;

/**
 * 验证码返回信息
 */
public enum ErrorCode {
    // 正常
    OK(0, ""),

    /**
     * 空请求
     */
    EMPTY(-1, ""),

    /**
     * 设备令牌URL编码失败
     */
    URL_ENCODED_DEVICE_TOKEN_FAILED(-2, "");

    public final int code;

    /**
     * Public and not final on a shared constant, so any change is seen by every user of that
     * constant.
     */
    public String message;

    ErrorCode(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "Code{" +
                "errorCode=" + code +
                ", errorMsg='" + message + '\'' +
                '}';
    }
}
