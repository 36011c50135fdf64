/*
 * Handles the trade-token reply for TradePasswordInputListener, reading that listener's activity
 * and callback. Success marks the user trade-logged-in and hands the whole response to
 * onSuccessResponse. Codes 600003 and 600007 open the password-error dialog with a retry that
 * reopens the password input dialog, 600006 goes to the shared trade-failure handler, 409948 and
 * 301005 show a confirm box, and other codes are toasted and passed to onFailed.
 */
package com.fentalor.stock.utils;

import observer.ResponseObserver;
import android.app.Activity;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.tip.Tip;
import com.yx.basic.common.SingleManager;
import com.yx.basic.model.http.engine.base.BaseResponse;

// 内部辅助类
class TradeTokenObserver extends ResponseObserver<BaseResponse> {
    final TradePasswordInputListener passwordListener;

    TradeTokenObserver(TradePasswordInputListener passwordListener) {
        this.passwordListener = passwordListener;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        if (passwordListener.callback != null) {
            // A transport error has no server code, so -1 is reported with the exception message.
            passwordListener.callback.onFailed(-1, e.getMessage());
        }
    }

    @Override
    public void onNext(BaseResponse response) {
        super.onNext(response);
        if (response.isSuccess()) {
            SingleManager.getUserInfo().setTradeLogin(true);
            if (passwordListener.callback != null) passwordListener.callback.onSuccessResponse(response);
        } else if (response.getCode() == 600003 || response.getCode() == 600007) {
            // Only code and message are copied into a fresh BaseResponse, so the error dialog gets
            // no data from the original reply.
            BaseResponse response1 = new BaseResponse();
            response1.setCode(response.getCode());
            response1.setMsg(response.getMsg());

            // Locals let the retry lambda capture this activity and callback to reopen the input
            // dialog.
            Activity activity = passwordListener.activity;
            UserUtil.TradePwdCallback callback = passwordListener.callback;
            UserUtil.showTradePwdErrorDialog(activity, response1, callback, () ->
                    retryCreateInputTradePwdDialog(activity, callback));
        } else if (response.getCode() == 600006) {
            // The same code-and-message copy is what handleTradeFailure receives.
            BaseResponse response1 = new BaseResponse();
            response1.setCode(response.getCode());
            response1.setMsg(response.getMsg());
            UserUtil.handleTradeFailure(passwordListener.activity, response1, passwordListener.callback);
        } else if (response.getCode() == 409948 || response.getCode() == 301005) {
            Tip.showConfirmNoTitle(passwordListener.activity, response.getMsg(), null,
                    ResourceUtils.getString(R.string.i_know));
        } else {
            // Only this last branch calls onFailed; the coded branches above handle the failure
            // themselves.
            if (passwordListener.callback == null || passwordListener.callback.shouldShowErrorTip()) {
                Tip.showShortToast(response.getMsg());
            }
            if (passwordListener.callback != null) passwordListener.callback.onFailed(response.getCode(), response.getMsg());
        }
    }

    private static void retryCreateInputTradePwdDialog(Activity activity, UserUtil.TradePwdCallback callback) {
        UserUtil.createInputTradePwdDialog(activity, callback);
    }
}
