/*
 * Handles the reply to a trade login made with a password, dismissing loading first in both onNext
 * and onError. On success it saves the RSA-encrypted password through SecureManager and, unless
 * recordUnlock is set, records the unlock time and marks the user trade-logged-in. Failures are
 * routed by server code: 600007 opens the password-error dialog with a retry that builds a new
 * login dialog, 600003 and 50002 show a message, 600006 opens the trade-error dialog, 409948 and
 * 301005 show a confirm box, and any other code is toasted and sent to onFailed.
 */
package com.fentalor.stock.utils;

import observer.ResponseObserver;
import androidx.fragment.app.FragmentActivity;

import com.fentalor.stock.R;
import com.fentalor.stock.common.secure.SecureManager;
import com.fentalor.stock.utils.tip.Tip;
import com.yx.basic.common.SingleManager;
import com.yx.basic.model.http.engine.base.BaseResponse;

/**
 * 交易登录观察者
 */
class TradeLoginObserver extends ResponseObserver<BaseResponse> {
    /**
     * Held as typed and encrypted only when it is saved after the server accepts it.
     */
    final String password;
    final boolean recordUnlock;
    final UserUtil.TradePwdCallback callback;
    final FragmentActivity activity;

    TradeLoginObserver(String password, boolean recordUnlock, UserUtil.TradePwdCallback callback, FragmentActivity activity) {
        this.password = password;
        this.recordUnlock = recordUnlock;
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        Tip.dismissLoading();
        if (callback != null) {
            callback.onFailed(-1, e.getMessage());
        }
    }

    @Override
    public void onNext(BaseResponse response) {
        super.onNext(response);
        Tip.dismissLoading();
        if (response.isSuccess()) {
            SecureManager.instance.saveTradePassword(EncryptUtils.encryptRsa(password));
            // With recordUnlock set the password is still saved, but the unlock time and
            // trade-login flag are left as they were.
            if (!recordUnlock) {
                SecureManager.instance.markTradeUnlockTime();
                SingleManager.getUserInfo().setTradeLogin(true);
            }

            if (callback != null) callback.onSuccess();
        } else if (response.getCode() == 600007) {
            // Locals let the retry lambda capture the same activity, callback and recordUnlock to
            // rebuild the login dialog.
            FragmentActivity activity1 = activity;
            UserUtil.TradePwdCallback callback2 = callback;
            UserUtil.showTradePwdErrorDialog(activity1, response, callback2, () ->
                    retryCreateTradePwdLoginDialog(activity1, recordUnlock, callback2));
        } else if (response.getCode() == 600003 || response.getCode() == 50002) {
            Tip.showMessage(response.getMsg(), true);
        } else if (response.getCode() == 600006) {
            UserUtil.showTradeErrorDialog(activity, response, callback);
        } else if (response.getCode() == 409948 || response.getCode() == 301005) {
            Tip.showConfirmNoTitle(activity, response.getMsg(), null, ResourceUtils.getString(R.string.i_know));
        } else {
            // Only this last branch calls onFailed; the coded branches above handle the failure
            // through dialogs or messages.
            if (callback == null || callback.shouldShowErrorTip()) {
                Tip.showToastMessage(response.getMsg(), true);
            }

            if (callback != null) callback.onFailed(response.getCode(), response.getMsg());
        }
    }

    private static void retryCreateTradePwdLoginDialog(FragmentActivity activity1, boolean recordUnlock, UserUtil.TradePwdCallback callback2) {
        UserUtil.createTradePwdLoginDialog(activity1, recordUnlock, callback2);
    }
}
