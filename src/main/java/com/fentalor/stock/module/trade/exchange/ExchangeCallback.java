/*
 * Bridges the trade-password flow back to the currency exchange screen. UserCallbackUtils answers
 * every dialog query and handles the response and failure outcomes, and it receives this callback
 * itself. onSuccess alone uses the stored activity and exchange type, going on to the activity's
 * trade-login check.
 */
package com.fentalor.stock.module.trade.exchange;

import com.fentalor.stock.utils.UserCallbackUtils;
import com.fentalor.stock.utils.UserUtil;
import com.fentalor.stock.views.dialog.YXDialog;
import com.yx.basic.model.http.engine.base.BaseResponse;

/**
 * UserUtil.TradePwdCallback 的实现，成功后调用 CurrencyExchangeActivity.checkTradeLogin
 */
class ExchangeCallback implements UserUtil.TradePwdCallback {

    final CurrencyExchangeActivity activity;
    /**
     * Handed back unchanged to checkTradeLogin, so the value chosen before the password prompt
     * reaches the login check as it was.
     */
    final int exchangeType;

    ExchangeCallback(CurrencyExchangeActivity activity, int exchangeType) {
        this.activity = activity;
        this.exchangeType = exchangeType;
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
    public boolean isBioUnlockVisible() {
        return UserCallbackUtils.isLoginRequired(this);
    }

    @Override
    public void onBioUnlock(YXDialog dialog) {
        UserCallbackUtils.onDialogShow(this, dialog);
    }

    /**
     * Runs only after the trade password is set, and then goes on to the trade-login check.
     */
    @Override
    public void onSuccess() {
        activity.checkTradeLogin(exchangeType);
    }

    @Override
    public void onSuccessResponse(BaseResponse response) {
        UserCallbackUtils.onResponse(this, response);
    }

    @Override
    public void onFailed(int code, String msg) {
        UserCallbackUtils.onError(this, code, msg);
    }
}
