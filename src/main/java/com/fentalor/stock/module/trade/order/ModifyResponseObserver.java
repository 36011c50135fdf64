/*
 * Handles the server reply to an order modification. It closes the order dialog unless the code is
 * 407295, then chooses one outcome. On success it shows a toast, sets RESULT_OK and finishes the
 * activity. On 100058 it asks for the trade password and retries through ModifyRetryCallback. On
 * 407295 it offers a continue-submit that resends the request with the force flag. Any other code
 * shows a submit-failed dialog with the server message. The fields keep the modify request, stock
 * and dialog so that both resend paths can rebuild the same call.
 */
package com.fentalor.stock.module.trade.order;

import android.app.Activity;
import android.app.Dialog;

import com.fentalor.stock.R;
import com.fentalor.stock.module.trade.api.request.ModifyOrderRequest;
import com.fentalor.stock.utils.UserUtil;
import com.fentalor.stock.utils.tip.Tip;
import com.fentalor.stock.views.dialog.YXDialog;
import com.yx.basic.common.SingleManager;
import com.yx.basic.model.http.engine.base.BaseResponse;
import com.yx.quote.domainmodel.model.Stock;

import observer.ResponseObserver;

class ModifyResponseObserver extends ResponseObserver {
    final ModifyOrderRequest request;
    final YXDialog orderDialog;
    final OrderPresenter presenter;
    /**
     * The stock is not read here; it is only passed back into submitModify on either resend path.
     */
    final Stock stock;

    ModifyResponseObserver(OrderPresenter orderPresenter, YXDialog yXDialog, Stock stock, ModifyOrderRequest modifyOrderRequest) {
        this.presenter = orderPresenter;
        this.orderDialog = yXDialog;
        this.stock = stock;
        this.request = modifyOrderRequest;
    }

    /**
     * Unlike the entrust force path, this draws a new snowflake id instead of reusing one. It also
     * sets the force flag on the shared request, so a later password retry of this order sends the
     * flag too.
     */
    private void forceSubmitModify(ModifyOrderRequest modifyOrderRequest, Stock stock, YXDialog yXDialog) {
        modifyOrderRequest.setForceEntrustFlag(true);
        this.presenter.submitModify(SingleManager.getSnowflakeIdTools().nextId(), stock, modifyOrderRequest, yXDialog);
    }

    @Override
    public void onNext(Object obj) {
        onNext((BaseResponse) obj);
    }

    public void onNext(BaseResponse baseResponse) {
        super.onNext(baseResponse);
        Dialog yXDialog = this.orderDialog;
        // 407295 keeps the order dialog open while the continue-submit prompt is shown
        if (yXDialog != null && yXDialog.isShowing() && baseResponse.getCode() != 407295) {
            this.orderDialog.dismiss();
        }
        // Success is decided by isSuccess rather than by checking for code 0 as the entrust
        // observer does.
        if (baseResponse.isSuccess()) {
            Tip.showShortToastRes(R.string.modify_success);
            // A RESULT_OK result lets the calling screen know the modification went through
            // before this activity finishes.
            OrderPresenter.getActivity(this.presenter).setResult(Activity.RESULT_OK);
            OrderPresenter.getActivity(this.presenter).finish();
        } else if (baseResponse.getCode() == 100058) {
            UserUtil.showTradePwdLoginDialog(OrderPresenter.getActivity(this.presenter), new ModifyRetryCallback(this));
        } else if (baseResponse.getCode() == 407295) {
            Tip.showConfirmDialog(OrderPresenter.getActivity(this.presenter), OrderPresenter.getActivity(this.presenter).getString(R.string.warm_prompt), baseResponse.getMsg(), OrderPresenter.getActivity(this.presenter).getString(R.string.continue_submit), () -> forceSubmitModify(this.request, this.stock, this.orderDialog), OrderPresenter.getActivity(this.presenter).getString(R.string.cancel), () -> dismissModifyDialog(this.orderDialog), false);
        } else {
            Tip.showConfirmWithMessage(OrderPresenter.getActivity(this.presenter), OrderPresenter.getActivity(this.presenter).getString(R.string.submit_failed), baseResponse.getMsg(), null, OrderPresenter.getActivity(this.presenter).getString(R.string.ok));
        }
    }

    /**
     * Null and isShowing are checked so that cancelling is harmless if the order dialog is already
     * gone.
     */
    private static void dismissModifyDialog(YXDialog yXDialog) {
        if (yXDialog != null && yXDialog.isShowing()) {
            yXDialog.dismiss();
        }
    }
}
