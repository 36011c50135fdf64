/*
 * Turns the result of a trade-password request into TradePwdCallback calls, closing the loading
 * indicator first on every outcome. The callback may be null, and failure messages are still
 * toasted in that case.
 */
package com.fentalor.stock.utils;

import observer.ResponseObserver;
import com.fentalor.stock.utils.tip.Tip;
import com.yx.basic.model.http.engine.base.BaseResponse;

// 内部辅助类
class LoginResultObserver extends ResponseObserver<BaseResponse> {
    final UserUtil.TradePwdCallback callback;

    LoginResultObserver(UserUtil.TradePwdCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        Tip.dismissLoading();
        if (callback != null) {
            // A transport error has no server code, so the failure is reported with code -1 and
            // the exception message.
            callback.onFailed(-1, e.getMessage());
        }
    }

    @Override
    public void onNext(BaseResponse response) {
        super.onNext(response);
        Tip.dismissLoading();
        if (response.isSuccess()) {
            if (callback != null) callback.onSuccess();
        } else {
            // The toast shows when there is no callback or the callback asks for it; any callback
            // gets onFailed either way.
            if (callback == null || callback.shouldShowErrorTip()) {
                Tip.showToastMessage(response.getMsg(), true);
            }

            if (callback != null) callback.onFailed(response.getCode(), response.getMsg());
        }
    }
}
