/*
 * Handles the reply to a user-info save: on success it stores the returned user info, dismisses
 * the dialog and passes true to the consumer; on a server failure or an error it passes false and
 * leaves the dialog shown.
 */
package com.fentalor.stock.utils;

import observer.ResponseObserver;
import androidx.core.util.Consumer;

import com.fentalor.stock.utils.tip.Tip;
import com.fentalor.stock.views.dialog.YXDialog;
import com.yx.basic.common.SingleManager;
import com.yx.basic.model.http.api.user.response.UserInfoResponse;
import com.yx.basic.model.http.engine.base.BaseResponse;

// 内部辅助类
class SaveUserInfoObserver extends ResponseObserver<BaseResponse> {
    final YXDialog dialog;
    final Consumer<Boolean> consumer;

    SaveUserInfoObserver(YXDialog dialog, Consumer<Boolean> consumer) {
        super();
        this.dialog = dialog;
        this.consumer = consumer;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // Errors do not touch the dialog, so it stays shown while the consumer is told false.
        consumer.accept(false);
    }

    @Override
    public void onNext(BaseResponse response) {
        super.onNext(response);
        if (response.isSuccess()) {
            // The cast expects the response data to be a UserInfoResponse; any other type throws
            // ClassCastException before the dialog is dismissed or the consumer is called.
            SingleManager.getUserInfo().saveUserInfo((UserInfoResponse) response.getData());
            dialog.dismiss();
            consumer.accept(true);
        } else {
            Tip.showShortMessage(response.getMsg());
            consumer.accept(false);
        }
    }
}
