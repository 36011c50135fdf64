/*
 * Single-method callback whose three parameters are boxed types, so each may be null.
 */
package callback;

/**
 * 交易账户 2FA 登录的结果回调：是否成功、错误码、提示信息（UserUtil、BaseTradeOrderFragment）。
 */
public interface ConfirmClickCallback {

    void onResult(Boolean isSuccess, Integer code, String msg);
}
