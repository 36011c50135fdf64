/*
 * Listens to the grid password field of a two-factor dialog and, once the password is complete,
 * dismisses the dialog, shows loading and sends the RSA-encrypted password to checkTradePwd2FA or
 * tradeLogin2FA, chosen by checkTradePwd. The plain password goes to TwoFactorLoginObserver, which
 * encrypts it again to save it on success.
 */
package com.fentalor.stock.utils;

import androidx.fragment.app.FragmentActivity;

import com.fentalor.stock.utils.tip.Tip;
import com.fentalor.stock.views.GridPasswordView;
import com.fentalor.stock.views.dialog.YXDialog;
import com.yx.basic.model.http.api.user.UserLoader;

// 内部辅助类
class TwoFactorPasswordListener implements GridPasswordView.PasswordChangedListener {
    final YXDialog dialog;
    final FragmentActivity activity;
    /**
     * True means the password is only checked; false means a trade login, which the observer also
     * uses to decide whether to set the unlock state.
     */
    final boolean checkTradePwd;
    final UserLoader loader;
    final UserUtil.TradePwdCallback callback;

    TwoFactorPasswordListener(YXDialog dialog, FragmentActivity activity, boolean checkTradePwd,
                              UserLoader loader, UserUtil.TradePwdCallback callback) {
        this.dialog = dialog;
        this.activity = activity;
        this.checkTradePwd = checkTradePwd;
        this.loader = loader;
        this.callback = callback;
    }

    @Override
    public void onPasswordChanged(String s) {
        // Not used
    }

    @Override
    public void onPasswordComplete(String password) {
        dialog.dismiss();
        Tip.showLoading(activity);
        (checkTradePwd ? loader.checkTradePwd2FA(EncryptUtils.encryptRsa(password))
                : loader.tradeLogin2FA(EncryptUtils.encryptRsa(password)))
                .subscribe(new TwoFactorLoginObserver(this, password));
    }
}
