/*
 * Handles the reply to a two-factor trade password request made by TwoFactorPasswordListener,
 * whose activity, callback and checkTradePwd flag it reads. Loading is dismissed first in both
 * onNext and onError. On success the RSA-encrypted password is saved as the 2FA trade password,
 * and the unlock time and trade-login flag are set only when checkTradePwd is false. Failure codes
 * follow the same routing as TradeLoginObserver: 600007 offers a retry that reopens the two-factor
 * password dialog, 600003 and 50002 show a message, 600006 opens the trade-error dialog, 409948
 * and 301005 a confirm box, and the rest are toasted and sent to onFailed.
 */
package com.fentalor.stock.utils;

import observer.ResponseObserver;
import androidx.fragment.app.FragmentActivity;

import com.fentalor.stock.R;
import com.fentalor.stock.common.secure.SecureManager;
import com.fentalor.stock.utils.tip.Tip;
import com.yx.basic.common.SingleManager;
import com.yx.basic.model.http.engine.base.BaseResponse;

// 内部辅助类
class TwoFactorLoginObserver extends ResponseObserver<BaseResponse> {
    final TwoFactorPasswordListener passwordListener;
    /**
     * Held as typed and encrypted only when saved after success.
     */
    final String password;

    TwoFactorLoginObserver(TwoFactorPasswordListener passwordListener, String password) {
        this.passwordListener = passwordListener;
        this.password = password;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        Tip.dismissLoading();
        if (passwordListener.callback != null) {
            passwordListener.callback.onFailed(-1, e.getMessage());
        }
    }

    @Override
    public void onNext(BaseResponse response) {
        super.onNext(response);
        Tip.dismissLoading();
        if (response.isSuccess()) {
            SecureManager.instance.saveTradePassword2fa(EncryptUtils.encryptRsa(password));
            // When only checking the password, the session state stays unchanged though the
            // encrypted password is still saved.
            if (!passwordListener.checkTradePwd) {
                SecureManager.instance.markTradeUnlockTime();
                SingleManager.getUserInfo().setTradeLogin(true);
            }

            if (passwordListener.callback != null) passwordListener.callback.onSuccess();
        } else if (response.getCode() == 600007) {
            // Locals fix the listener's values so the retry lambda rebuilds the dialog in the same
            // check or login mode.
            FragmentActivity activity = passwordListener.activity;
            UserUtil.TradePwdCallback callback = passwordListener.callback;
            boolean checkTradePwd = passwordListener.checkTradePwd;
            UserUtil.showTradePwdErrorDialog(activity, response, callback, () ->
                    retryCreateTradePwdDialog(activity, checkTradePwd, callback));
        } else if (response.getCode() == 600003 || response.getCode() == 50002) {
            Tip.showMessage(response.getMsg(), true);
        } else if (response.getCode() == 600006) {
            UserUtil.showTradeErrorDialog(passwordListener.activity, response, passwordListener.callback);
        } else if (response.getCode() == 409948 || response.getCode() == 301005) {
            Tip.showConfirmNoTitle(passwordListener.activity, response.getMsg(), null,
                    ResourceUtils.getString(R.string.i_know));
        } else {
            // Only this last branch calls onFailed; the coded branches above handle the failure
            // through dialogs or messages.
            if (passwordListener.callback == null || passwordListener.callback.shouldShowErrorTip()) {
                Tip.showToastMessage(response.getMsg(), true);
            }
            if (passwordListener.callback != null) passwordListener.callback.onFailed(response.getCode(), response.getMsg());
        }
    }

    private static void retryCreateTradePwdDialog(FragmentActivity activity, boolean checkTradePwd, UserUtil.TradePwdCallback callback) {
        UserUtil.createTradePwdDialog(activity, checkTradePwd, callback);
    }
}
