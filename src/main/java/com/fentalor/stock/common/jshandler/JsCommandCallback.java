/*
 * Trade-password callback bound to one JS handler and one command name. On failure or success it
 * first reports the outcome to the page through the handler, then clears the handler's pending
 * state with null. The visibility answers are delegated to UserCallbackUtils with this callback as
 * the argument.
 */
package com.fentalor.stock.common.jshandler;

import com.fentalor.stock.utils.UserCallbackUtils;
import com.fentalor.stock.utils.UserUtil;
import com.fentalor.stock.views.dialog.YXDialog;
import com.yx.basic.common.SingleManager;
import com.yx.basic.model.http.engine.base.BaseResponse;

class JsCommandCallback implements UserUtil.TradePwdCallback{
    final YXCommandJSActionHandler handler;
    final String command;

    JsCommandCallback(YXCommandJSActionHandler handler, String command) {
        this.handler = handler;
        this.command = command;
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
    public boolean shouldShowErrorTip() {
        // No error tip is requested; failures reach the page through onFailed.
        return false;
    }

    @Override
    public void onFailed(int code, String content) {
        handler.notifyErrorToJs(command, code, content);

        YXCommandJSActionHandler.clearPending(this.handler, null);
    }

    @Override
    public void onBioUnlock(YXDialog dialog) {
        UserCallbackUtils.onDialogShow(this, dialog);
    }

    @Override
    public void onSuccess() {
        handler.notifySuccessToJs(command, "success");
       YXCommandJSActionHandler.clearPending(this.handler, null);
    }

    //把响应数据转成JSON传给前端
    @Override
    public void onSuccessResponse(BaseResponse rsp) {
        // The response data is serialized with the shared Gson, and null data becomes the JSON
        // literal null. A null rsp throws before anything is sent.
        String data = SingleManager.getGson().toJson(rsp.getData());
        handler.notifySuccessToJs(command, data);

        YXCommandJSActionHandler.clearPending(this.handler, null);
    }
}
