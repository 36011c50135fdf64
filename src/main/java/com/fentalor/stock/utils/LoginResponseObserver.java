/*
 * Forwards a stored login response to a consumer once a follow-up request reports success; on
 * failure the server message is shown as a short toast and the consumer is not called.
 */
package com.fentalor.stock.utils;

import observer.ResponseObserver;
import androidx.core.util.Consumer;

import com.fentalor.stock.utils.tip.Tip;
import com.yx.basic.model.http.api.user.response.LoginResponse;
import com.yx.basic.model.http.engine.base.BaseResponse;

// 内部辅助类
class LoginResponseObserver extends ResponseObserver<BaseResponse> {
    final Consumer<LoginResponse> consumer;
    final LoginResponse loginResponse;

    LoginResponseObserver(Consumer<LoginResponse> consumer, LoginResponse loginResponse) {
        this.consumer = consumer;
        this.loginResponse = loginResponse;
    }

    @Override
    public void onNext(BaseResponse response) {
        // The response passed here only picks the branch; the consumer receives the login response
        // captured at construction, not this one.
        if (response.isSuccess()) {
            consumer.accept(loginResponse);
        } else {
            Tip.showShortToast(response.getMsg());
        }
    }
}
