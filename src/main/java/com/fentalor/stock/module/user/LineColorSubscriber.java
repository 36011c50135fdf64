/*
 * Handles the server reply to a quote colour change. On success it stores the chosen index on the
 * shared user info, refreshes the settings screen's colour row and broadcasts the new value on the
 * bus. On failure it only shows the server message and leaves the stored colour as it was.
 */
package com.fentalor.stock.module.user;

import com.fentalor.stock.utils.tip.Tip;
import com.yx.basic.common.SingleManager;
import com.yx.basic.model.http.engine.base.BaseResponse;

import observer.ResponseObserver;

import event.LineColorEvent;

class LineColorSubscriber extends ResponseObserver<BaseResponse> {
    private final SettingsActivity settingsActivity;
    private final int lineColor;

    LineColorSubscriber(SettingsActivity settingsActivity, int lineColor) {
        this.settingsActivity = settingsActivity;
        this.lineColor = lineColor;
    }

    @Override
    public void onNext(BaseResponse response) {
        if (response.isSuccess()) {
            SingleManager.getUserInfo().setLineColorHk(lineColor);
            settingsActivity.updateQuoteColorView();
            //行情颜色修改
            SingleManager.getRxBus().post(new LineColorEvent(SingleManager.getUserInfo().getLineColorHk()));

        } else {
            Tip.showShortToast(response.getMsg());
        }
    }

}
