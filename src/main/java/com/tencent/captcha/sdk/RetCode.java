package com.tencent.captcha.sdk;

/**
 * 验证码结果码
 * <p>OK 为 0，其余为错误；msg 在每次使用时设置</p>
 */
public enum RetCode {
    OK(0),
    NOT_INIT(-1001),
    INIT_FAILED(-1002),
    INVALID_PARAMS(-1003),
    INVALID_WEBVIEW(-1004),
    POLICY_ERROR(-1005),
    CAPTCHA_EXCEPTION(-1006),
    CAPTCHA_TIMEOUT(-1007),
    CAPTCHA_RETDATA_EMPTY(-1008);

    private final int code;

    /**
     * Shared by every user of the same constant, so the last setMsg wins.
     */
    private String msg = "";

    RetCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
