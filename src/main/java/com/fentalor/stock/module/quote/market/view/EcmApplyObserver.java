/*
 * Handles the server reply to an ECM apply request sent by UsInternationalSubView. A code of
 * 100058 opens the trade-password dialog, whose callback resends the request. Otherwise, success
 * opens the subscription record web page, shows a tip and closes the activity; 409919 shows the
 * cash-not-enough dialog with the stored amount; any other code shows the server message.
 */
package com.fentalor.stock.module.quote.market.view;

import com.fentalor.stock.R;
import com.fentalor.stock.module.web.CommonWebViewActivity;
import com.fentalor.stock.utils.UserUtil;
import com.fentalor.stock.utils.tip.Tip;
import com.yx.basic.common.HttpDomainPath;
import com.yx.basic.model.http.engine.base.BaseResponse;

import observer.ResponseObserver;

/**
 * Handles the response to an ECM apply request. It is like the modify handler, but it also calls
 * addPriveRa on every result except the password prompt, including network errors.
 */
class EcmApplyObserver extends ResponseObserver {


    /**
     * Keeps the request's ids and amount so a password retry and the cash dialog can reuse them.
     */
    EcmApplyObserver(final UsInternationalSubView subView, final String ecmId, final String applyId, final double amount) {

        this.subView = subView;
        this.ecmId = ecmId;
        this.applyId = applyId;
        this.amount = amount;

    }

    @Override
    public void onError(final Throwable th) {
        super.onError(th);
        UsInternationalSubView.addPriveRa(this.subView);
    }

    @Override
    public void onNext(final Object obj) { this.onNext((BaseResponse) obj); }

    public void onNext(final BaseResponse response) {
        super.onNext(response);
        // This check comes before addPriveRa, so the watchlist step runs only once, on the
        // response after the password is entered.
        if (response.getCode() == 100058) {
            UserUtil.showTradePwdLoginDialog(UsInternationalSubView.getActivity(this.subView), new EcmApplyLoginCallback(this));
            return;
        }

        // The returned flag picks the tip: true adds the second line, false shows only the
        // committed text.
        final boolean addPriveRa = UsInternationalSubView.addPriveRa(this.subView);
        if (response.isSuccess()) {
            CommonWebViewActivity.start(UsInternationalSubView.getActivity(this.subView), "",
                    HttpDomainPath.buildWebUrl(String.format("/acct/ecm/index.html#/subscription-record?exchangeType=%s", new Object[]{Integer.valueOf(5)})));
            if (addPriveRa) {
                Tip.showShortMessage(String.format("%s\n%s", new Object[]{this.subView.getResources().getString(R.string.subscribe_commited), this.subView.getResources().getString(R.string.subscribe_add_opt)}));
            } else {
                Tip.showShortMessage(this.subView.getResources().getString(R.string.subscribe_commited));
            }
            // -1 is Activity.RESULT_OK, telling the caller the apply was committed before the
            // activity closes.
            UsInternationalSubView.getActivity(this.subView).setResult(-1);
            UsInternationalSubView.getActivity(this.subView).finish();
        } else if (response.getCode() == 409919) {
            final StringBuilder sb = new StringBuilder();
            sb.append("");
            // Appending the double gives its Java text form, so 1500.0 becomes "1500.0".
            sb.append(this.amount);
            UsInternationalSubView.callShowCashNotEnoughDialog(this.subView, sb.toString());
        } else {
            Tip.showShortMessage(response.getMsg());
        }

    }

    final String applyId;

    final double amount;

    final String ecmId;

    final UsInternationalSubView subView;
}
