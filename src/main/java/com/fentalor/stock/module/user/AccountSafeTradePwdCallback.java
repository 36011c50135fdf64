/*
 * Trade-password callback for AccountSafeActivity. Success re-clicks the activity's
 * tradeLockSwitch, and every other hook hands this callback and its arguments to
 * UserCallbackUtils.
 */
package com.fentalor.stock.module.user;

import com.fentalor.stock.utils.UserCallbackUtils;
import com.fentalor.stock.utils.UserUtil;
import com.fentalor.stock.views.dialog.YXDialog;
import com.yx.basic.model.http.engine.base.BaseResponse;

class AccountSafeTradePwdCallback implements UserUtil.TradePwdCallback {

    final AccountSafeActivity activity;

    AccountSafeTradePwdCallback(AccountSafeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        // Clicks tradeLockSwitch again so the switch's own click handling runs once the password
        // has been verified.
        activity.tradeLockSwitch.performClick();
    }

    @Override
    public boolean isForgetPasswordVisible() {
        return UserCallbackUtils.canRetry(this);
    }

    @Override
    public boolean shouldShowErrorTip() {
        return UserCallbackUtils.canProceed(this);
    }

    @Override
    public void onBioUnlock(YXDialog dialog) {
        UserCallbackUtils.onDialogShow(this, dialog);
    }

    @Override
    public void onFailed(int errorCode, String errorMsg) {
        UserCallbackUtils.onError(this, errorCode, errorMsg);
    }

    @Override
    public boolean isBioUnlockVisible() {
        return UserCallbackUtils.isLoginRequired(this);

    }

    @Override
    public void onSuccessResponse(BaseResponse info) {
        UserCallbackUtils.onResponse(this, info);
    }
}
