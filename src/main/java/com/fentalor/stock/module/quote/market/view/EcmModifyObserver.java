/*
 * Handles the server reply to an ECM modify request. Success is checked first: it opens the
 * subscription record web page with exchangeType 5, shows a committed toast, sets the activity
 * result and closes the activity. Code 100058 opens the trade-password dialog, whose callback
 * resends the modify; 409919 shows the cash-not-enough dialog with the stored amount; any other
 * code shows the server message.
 */
package com.fentalor.stock.module.quote.market.view;

import com.fentalor.stock.R;
import com.fentalor.stock.module.web.CommonWebViewActivity;
import com.fentalor.stock.utils.UserUtil;
import com.fentalor.stock.utils.tip.Tip;
import com.yx.basic.common.HttpDomainPath;
import com.yx.basic.model.http.engine.base.BaseResponse;

import observer.ResponseObserver;

class EcmModifyObserver extends ResponseObserver {

    final String applyId;

    final double amount;

    final String ecmId;

    EcmModifyObserver(final UsInternationalSubView subView, final String ecmId, final String applyId, final double amount) {

        this.subView = subView;
        this.ecmId = ecmId;
        this.applyId = applyId;
        this.amount = amount;

    }

    /**
     * Casts each item to BaseResponse before dispatching; an item of another type throws
     * ClassCastException.
     */
    @Override
    public void onNext(final Object obj) { this.onNext((BaseResponse) obj); }

    public void onNext(final BaseResponse response) {
        super.onNext(response);
        if (response.isSuccess()) {
            CommonWebViewActivity.start(UsInternationalSubView.getActivity(this.subView), "",
                    HttpDomainPath.buildWebUrl(String.format("/acct/ecm/index.html#/subscription-record?exchangeType=%s", new Object[]{Integer.valueOf(5)})));
            Tip.showShortToast(this.subView.getResources().getString(R.string.subscribe_commited));
            UsInternationalSubView.getActivity(this.subView).setResult(-1);
            UsInternationalSubView.getActivity(this.subView).finish();
            return;
        }
        // Each branch returns, so exactly one outcome runs per response.
        if (response.getCode() == 100058) {
            UserUtil.showTradePwdLoginDialog(UsInternationalSubView.getActivity(this.subView), new EcmModifyLoginCallback(this));
            return;
        }
        if (response.getCode() == 409919) {
            StringBuilder sb = new StringBuilder();
            sb.append("");
            // The amount is passed as the double's Java text, so 2000.0 becomes "2000.0".
            sb.append(this.amount);
            UsInternationalSubView.callShowCashNotEnoughDialog(this.subView, sb.toString());
            return;
        }
        Tip.showShortMessage(response.getMsg());
    }

    final UsInternationalSubView subView;
}
