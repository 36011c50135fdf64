/*
 * Handles the server reply to an identify-type request made from ModifyTradePwdActivity. On
 * success it opens TradePwdIdentifyActivity with the returned identify type; otherwise it shows
 * the server message as a short toast.
 */
package com.fentalor.stock.module.user;

import android.app.Activity;
import android.content.Intent;

import com.fentalor.stock.utils.tip.Tip;
import com.yx.basic.model.http.api.user.response.IdentifyTypeResponse;
import com.yx.basic.model.http.engine.base.BaseResponse;

import observer.ResponseObserver;

class IdentifyTypeObserver extends ResponseObserver<BaseResponse> {
    final ModifyTradePwdActivity modifyTradePwdActivity;

    IdentifyTypeObserver(ModifyTradePwdActivity modifyTradePwdActivity) {
        this.modifyTradePwdActivity = modifyTradePwdActivity;
    }

    @Override
    public void onNext(BaseResponse response) {
        if (response.isSuccess()) {
            Intent intent = new Intent(modifyTradePwdActivity, TradePwdIdentifyActivity.class);
            // The cast assumes that a successful response carries an IdentifyTypeResponse as its
            // data, and the type is passed under the extra key_identify_type.
            intent.putExtra("key_identify_type", ((IdentifyTypeResponse) response.getData()).getIdentifyType());
            // Only RESULT_OK from the identify screen is forwarded to the trade-password screen's
            // caller, and that screen then closes; other results leave it open.
            modifyTradePwdActivity.startActivityForResult(intent, (activity, requestCode, resultCode, data) -> {
                if (resultCode == Activity.RESULT_OK) {
                    activity.setResult(resultCode);
                    activity.finish();
                }
            });
        } else {
            Tip.showShortToast(response.getMsg());
        }
    }
}
