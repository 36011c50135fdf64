/*
 * Listens to a grid password field and, once the password is complete, dismisses the dialog and
 * asks the loader for a trade token with the RSA-encrypted password, wrapped in WithLoading for
 * the activity. The reply goes to TradeTokenObserver, which reads this listener's activity and
 * callback.
 */
package com.fentalor.stock.utils;

import android.app.Activity;

import com.fentalor.stock.views.GridPasswordView;
import com.fentalor.stock.views.dialog.YXDialog;
import com.yx.basic.common.rx.WithLoading;
import com.yx.basic.model.http.api.user.UserLoader;

// 内部辅助类
class TradePasswordInputListener implements GridPasswordView.PasswordChangedListener {
    final YXDialog dialog;
    final UserLoader loader;
    final Activity activity;
    final UserUtil.TradePwdCallback callback;

    TradePasswordInputListener(YXDialog dialog, UserLoader loader, Activity activity, UserUtil.TradePwdCallback callback) {
        this.dialog = dialog;
        this.loader = loader;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onPasswordChanged(String s) {
        // Not used
    }

    @Override
    public void onPasswordComplete(String password) {
        dialog.dismiss();
        // Passing this listener gives the observer the activity and callback it needs for error
        // dialogs and retries.
        loader.getTradeToken(EncryptUtils.encryptRsa(password))
                .compose(new WithLoading<>(activity))
                .subscribe(new TradeTokenObserver(this));
    }
}
