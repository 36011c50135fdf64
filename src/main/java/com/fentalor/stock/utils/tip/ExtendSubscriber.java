/*
 * Handles the server response for a dialog-driven request. On success it sets bit 0x20 in the
 * shared user's extend status, dismisses the dialog and runs the callback. On failure it shows the
 * server message as a short toast and leaves the dialog open.
 */
package com.fentalor.stock.utils.tip;

import com.fentalor.stock.views.dialog.YXDialog;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.UserInfo;
import com.yx.basic.model.http.engine.base.BaseResponse;

import kotlin.jvm.functions.Function0;
import observer.ResponseObserver;

class ExtendSubscriber extends ResponseObserver<BaseResponse> {
    final YXDialog dialog;
    final Function0 callback;

    ExtendSubscriber(YXDialog dialog, Function0 callback) {
        this.dialog = dialog;
        this.callback = callback;
    }


    @Override
    public void onNext(BaseResponse response) {
        if (response.isSuccess()) {
            UserInfo userInfo = SingleManager.getUserInfo();
            // OR keeps the other bits, so status 0x03 becomes 0x23.
            userInfo.setExtendStatus(userInfo.getExtendStatus() | 0x20);
            dialog.dismiss();
            callback.invoke();
        } else {
            Tip.showShortToast(response.getMsg());
        }
    }
}
