/*
 * Trade-password callback for a failed entrust submission. On success it resubmits the order
 * stored in the linked EntrustResponseObserver, keeping the side, request and dialog but using a
 * new snowflake id. All other callback hooks pass straight through to UserCallbackUtils with this
 * callback as the argument, so their behaviour is decided there.
 */
package com.fentalor.stock.module.trade.order;

import com.fentalor.stock.utils.UserUtil;
import com.fentalor.stock.utils.UserCallbackUtils;
import com.fentalor.stock.views.dialog.YXDialog;
import com.yx.basic.common.SingleManager;
import com.yx.basic.model.http.engine.base.BaseResponse;

class EntrustRetryCallback implements UserUtil.TradePwdCallback {

    /**
     * The observer's package-private fields are read directly, so this class must stay in the same
     * package as EntrustResponseObserver.
     */
    final EntrustResponseObserver observer;

    EntrustRetryCallback(EntrustResponseObserver entrustResponseObserver) {
        this.observer = entrustResponseObserver;
    }

    @Override
    public void onSuccess() {
        // 用户校验成功，重新提交同一张订单
        EntrustResponseObserver entrustResponseObserver = this.observer;
        OrderPresenter orderPresenter = entrustResponseObserver.presenter;
        String entrustSide = entrustResponseObserver.entrustSide;
        // A fresh snowflake id is drawn for the retry, while the entrust side, request and dialog
        // are reused from the failed attempt.
        long nextId = SingleManager.getSnowflakeIdTools().nextId();
        EntrustResponseObserver entrustResponseObserver2 = this.observer;
        // Because the request object is shared, a force flag set earlier by a continue-submit on
        // the same order is still set in this retry.
        orderPresenter.submitEntrustRequest(entrustSide, nextId, entrustResponseObserver2.request, entrustResponseObserver2.orderDialog);
    }

    @Override
    public boolean isForgetPasswordVisible() {
        // Each hook below returns or does whatever UserCallbackUtils decides for this callback,
        // with no logic of its own.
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
