/*
 * Trade-password callback for a failed modification. On success it calls submitModify again with
 * the stock, request and dialog held by the linked ModifyResponseObserver and a newly drawn
 * snowflake id. Every other hook delegates to UserCallbackUtils with this callback.
 */
package com.fentalor.stock.module.trade.order;

import com.fentalor.stock.utils.UserUtil;
import com.fentalor.stock.utils.UserCallbackUtils;
import com.fentalor.stock.views.dialog.YXDialog;
import com.yx.basic.common.SingleManager;
import com.yx.basic.model.http.engine.base.BaseResponse;

class ModifyRetryCallback implements UserUtil.TradePwdCallback {

    final ModifyResponseObserver observer;

    ModifyRetryCallback(ModifyResponseObserver modifyObserver) {
        this.observer = modifyObserver;
    }

    @Override
    public void onSuccess() {
        OrderPresenter orderPresenter = this.observer.presenter;
        // A new id is drawn on each retry, as in both force-submit and password-retry paths for
        // modifications.
        long nextId = SingleManager.getSnowflakeIdTools().nextId();
        ModifyResponseObserver modifyObserver = this.observer;
        orderPresenter.submitModify(nextId, modifyObserver.stock, modifyObserver.request, modifyObserver.orderDialog);
    }

    @Override
    public boolean isForgetPasswordVisible() {
        // These hooks add no logic; their results come entirely from UserCallbackUtils.
        return UserCallbackUtils.canRetry(this);
    }

    @Override
    public boolean isBioUnlockVisible() {
        return UserCallbackUtils.isLoginRequired(this);
    }

    @Override
    public void onBioUnlock(YXDialog dialog) {
        UserCallbackUtils.onDialogShow(this, dialog);
    }

    @Override
    public void onFailed(int code, String msg) {
        UserCallbackUtils.onError(this, code, msg);
    }

    @Override
    public boolean shouldShowErrorTip() {
        return UserCallbackUtils.canProceed(this);
    }

    @Override
    public void onSuccessResponse(BaseResponse baseResponse) {
        UserCallbackUtils.onResponse(this, baseResponse);
    }
}
