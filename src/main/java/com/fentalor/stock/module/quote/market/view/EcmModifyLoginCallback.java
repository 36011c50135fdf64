/*
 * Trade-password dialog callback for the ECM modify flow. When the password check passes, it
 * resends the modify request through the observer's sub view with the observer's ecm and apply
 * ids. All other callbacks pass this object and their arguments to UserCallbackUtils.
 */
package com.fentalor.stock.module.quote.market.view;

import com.fentalor.stock.utils.UserUtil;
import com.fentalor.stock.utils.UserCallbackUtils;
import com.fentalor.stock.views.dialog.YXDialog;
import com.yx.basic.model.http.engine.base.BaseResponse;

class EcmModifyLoginCallback implements UserUtil.TradePwdCallback {

    final EcmModifyObserver observer;

    EcmModifyLoginCallback(final EcmModifyObserver observer) { this.observer = observer; }

    @Override
    public boolean isBioUnlockVisible() { return UserCallbackUtils.isLoginRequired(this); }

    @Override
    public boolean isForgetPasswordVisible() { return UserCallbackUtils.canRetry(this); }

    @Override
    public void onBioUnlock(final YXDialog dialog) { UserCallbackUtils.onDialogShow(this, dialog); }

    @Override
    public void onFailed(final int code, final String msg) { UserCallbackUtils.onError(this, code, msg); }

    /**
     * Reuses the observer's ids so the retried modify targets the same application.
     */
    @Override
    public void onSuccess() { observer.subView.postEcmModify(observer.ecmId, observer.applyId, false); }

    @Override
    public void onSuccessResponse(final BaseResponse response) { UserCallbackUtils.onResponse(this, response); }

    @Override
    public boolean shouldShowErrorTip() { return UserCallbackUtils.canProceed(this); }
}
