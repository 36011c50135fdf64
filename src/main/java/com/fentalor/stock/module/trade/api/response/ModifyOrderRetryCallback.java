/*
 * Lets a trade order modification be sent again after the user verifies with a trade password or
 * biometrics. ModifyOrderSubscriber passes this callback to UserUtil.startBiometricOrTradePwd. On
 * success it resubmits through TradeOrderResponse.ListBean.submitQuickOrder, using the inputs the
 * subscriber holds. On failure it reports false to the caller. The remaining hooks delegate to
 * UserCallbackUtils.
 */
package com.fentalor.stock.module.trade.api.response;

import com.fentalor.stock.utils.UserCallbackUtils;
import com.fentalor.stock.utils.UserUtil;
import com.fentalor.stock.views.dialog.YXDialog;
import com.yx.basic.model.http.engine.base.BaseResponse;

/**
 * Retry callback that resubmits the modify order request after user authentication.
 */
class ModifyOrderRetryCallback implements UserUtil.TradePwdCallback {

    final ModifyOrderSubscriber subscriber;

    ModifyOrderRetryCallback(ModifyOrderSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void onSuccessResponse(BaseResponse response) {
        UserCallbackUtils.onResponse(this, response);
    }

    @Override
    public void onSuccess() {
        // The resubmission subscribes a new ModifyOrderSubscriber, so if verification is demanded
        // again, the prompt opens again with a fresh retry callback.
        TradeOrderResponse.ListBean.submitQuickOrder(subscriber.bean, subscriber.activity, subscriber.orderItem, subscriber.price, subscriber.callback);
    }

    @Override
    public void onFailed(int code, String msg) {
        // Only the boolean reaches the caller here; code and msg are dropped.
        subscriber.callback.invoke(Boolean.FALSE);
    }

    @Override
    public boolean shouldShowErrorTip() {
        return UserCallbackUtils.canProceed(this);
    }

    @Override
    public boolean isForgetPasswordVisible() {
        return UserCallbackUtils.canRetry(this);
    }

    @Override
    public boolean isBioUnlockVisible() {
        return UserCallbackUtils.isLoginRequired(this);
    }

    @Override
    public void onBioUnlock(YXDialog yxDialog) {
        UserCallbackUtils.onDialogShow(this, yxDialog);
    }
}
