/*
 * Handles the response to a quick modify request sent by ListBean.quickOrder. On success it shows
 * a short tip and invokes the callback with TRUE. Code 100058 starts trade password or biometric
 * verification with a ModifyOrderRetryCallback. Any other result shows the server message and
 * invokes FALSE. The final fields keep the original submission inputs, which the retry callback
 * reads to rebuild the same request.
 */
package com.fentalor.stock.module.trade.api.response;

import kotlin.jvm.functions.Function1;

import androidx.fragment.app.FragmentActivity;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.ResourceUtils;
import com.fentalor.stock.utils.UserUtil;
import com.fentalor.stock.utils.tip.Tip;
import com.yx.basic.model.http.engine.base.BaseResponse;

import observer.ResponseObserver;

import order.item.OrderItem;

/**
 * Observer handling modify order responses.
 */
class ModifyOrderSubscriber extends ResponseObserver {

    final TradeOrderResponse.ListBean bean;
    final Function1 callback;
    final FragmentActivity activity;
    final OrderItem orderItem;
    final String price;

    ModifyOrderSubscriber(TradeOrderResponse.ListBean bean, Function1 callback, FragmentActivity activity, OrderItem orderItem, String price) {
        this.bean = bean;
        this.callback = callback;
        this.activity = activity;
        this.orderItem = orderItem;
        this.price = price;
    }

    @Override
    public void onNext(Object o) {
        // The untyped overload casts and forwards, so a value that is not a BaseResponse throws
        // ClassCastException.
        this.onNext((BaseResponse) o);
    }

    public void onNext(BaseResponse baseResponse) {
        super.onNext(baseResponse);
        if (baseResponse.isSuccess()) {
            Tip.showShortMessage(ResourceUtils.getString(R.string.commit_success));
            callback.invoke(Boolean.TRUE);
            return;
        } else if (baseResponse.getCode() == 100058) {//100058需要校验交易密码
            // The callback is not invoked on this path. The retry callback later either resubmits,
            // which gives a new result, or reports FALSE.
            UserUtil.startBiometricOrTradePwd(activity, new ModifyOrderRetryCallback(this));
            return;
        } else {
            Tip.showShortMessage(baseResponse.getMsg());
            callback.invoke(Boolean.FALSE);
        }
    }
}
