/*
 * Handles the server reply to an entrust (order submit) request by branching on the response code.
 * First it closes the order dialog, except for code 407295. Code 0 selects the stored tab and
 * reports success to the order view. 100058 asks for the trade password and retries through
 * EntrustRetryCallback. The 2100xx codes show a confirm dialog whose positive button opens a web
 * page. The continue-submit codes resend the same request with the force flag set. 416016 loads
 * user space info, and any other code shows a submit-failed dialog with the server message.
 */
package com.fentalor.stock.module.trade.order;

import android.app.Dialog;

import com.fentalor.stock.R;
import com.fentalor.stock.module.trade.api.request.EntrustOrderRequest;
import com.fentalor.stock.module.web.CommonWebViewActivity;
import com.fentalor.stock.utils.UserUtil;
import com.fentalor.stock.utils.tip.Tip;
import com.fentalor.stock.views.dialog.YXDialog;
import com.yx.basic.common.HttpDomainPath;
import com.yx.basic.model.http.engine.base.BaseResponse;

import observer.ResponseObserver;

import app.trade.OrderDialogs;

/**
 * One instance serves one submission, so its final fields hold everything the retry and
 * force-submit paths need to resend that exact order.
 */
class EntrustResponseObserver extends ResponseObserver {
    final OrderPresenter presenter;
    final YXDialog orderDialog;
    /**
     * The order view selects this tab only when the reply code is 0.
     */
    final int tabIndex;
    final String entrustSide;
    /**
     * The same object is reused, not copied, by both the password retry and the force-submit path,
     * so a force flag set on it stays set.
     */
    final EntrustOrderRequest request;
    /**
     * The password retry draws a fresh id, while forceSubmitEntrust sends this one again.
     */
    final long requestId;

    EntrustResponseObserver(OrderPresenter orderPresenter, YXDialog yXDialog, int tabIndex, String entrustSide, EntrustOrderRequest entrustOrderRequest, long requestId) {
        this.presenter = orderPresenter;
        this.orderDialog = yXDialog;
        this.tabIndex = tabIndex;
        this.entrustSide = entrustSide;
        this.request = entrustOrderRequest;
        this.requestId = requestId;
    }

    @Override
    public void onNext(Object obj) {
        onNext((BaseResponse) obj);
    }

    public void onNext(BaseResponse baseResponse) {
        // The base observer sees the reply before the order dialog is closed or any branch runs.
        super.onNext(baseResponse);
        Dialog yXDialog = this.orderDialog;
        // 407295 keeps the order dialog open while the continue-submit prompt is shown
        if (yXDialog != null && yXDialog.isShowing() && baseResponse.getCode() != 407295) {
            this.orderDialog.dismiss();
        }
        // Only the codes listed below get special handling; every other non-zero code, including
        // unknown ones, falls to the generic failure dialog.
        switch (baseResponse.getCode()) {
            case 0:
                // The tab is selected before onSubmitSuccess, so the success handler runs with the
                // target tab already active.
                OrderPresenter.getOrderView(this.presenter).selectTab(this.tabIndex);
                OrderPresenter.getOrderView(this.presenter).onSubmitSuccess();
                break;
            case 100058:
                // After the password check succeeds, the callback resubmits through this
                // observer's stored fields rather than through the reply.
                UserUtil.showTradePwdLoginDialog(OrderPresenter.getActivity(this.presenter), new EntrustRetryCallback(this));
                break;
            case 210002:
                // The message text always comes from the server reply; cancel only runs the
                // null-safe dismiss helper.
                Tip.showConfirmDialog(OrderPresenter.getActivity(this.presenter), OrderPresenter.getActivity(this.presenter).getString(R.string.warm_prompt), baseResponse.getMsg(), OrderPresenter.getActivity(this.presenter).getString(R.string.go_answer2), () -> openKnowledgeAssessmentPage(), OrderPresenter.getActivity(this.presenter).getString(R.string.cancel), () -> dismissKnowledgeDialog(this.orderDialog), false);
                break;
            case 210003:
                // Unlike the other confirm branches, this prompt is shown with an empty title.
                Tip.showConfirmDialog(OrderPresenter.getActivity(this.presenter), "", baseResponse.getMsg(), OrderPresenter.getActivity(this.presenter).getString(R.string.go_auth), () -> openProfessionalInvestorPage(), OrderPresenter.getActivity(this.presenter).getString(R.string.cancel), () -> dismissProfessionDialog(this.orderDialog), false);
                break;
            case 210006:
                Tip.showConfirmDialog(OrderPresenter.getActivity(this.presenter), OrderPresenter.getActivity(this.presenter).getString(R.string.warm_prompt), baseResponse.getMsg(), OrderPresenter.getActivity(this.presenter).getString(R.string.re_certification), () -> openRiskAssessmentPage(), OrderPresenter.getActivity(this.presenter).getString(R.string.let_me_think), () -> dismissAssessmentDialog(this.orderDialog), false);
                break;
            case 210007:
                Tip.showConfirmDialog(OrderPresenter.getActivity(this.presenter), OrderPresenter.getActivity(this.presenter).getString(R.string.warm_prompt), baseResponse.getMsg(), OrderPresenter.getActivity(this.presenter).getString(R.string.re_certification), () -> openAccountExamPage(), OrderPresenter.getActivity(this.presenter).getString(R.string.let_me_think), () -> dismissCertificationDialog(this.orderDialog), false);
                break;
            case 407295:
            case 410207:
            case 410211:
                // The 410207 and 410211 replies have already closed the order dialog above, so
                // only 407295 keeps it visible under this prompt; all three resend through
                // forceSubmitEntrust.
                Tip.showConfirmDialog(OrderPresenter.getActivity(this.presenter), OrderPresenter.getActivity(this.presenter).getString(R.string.warm_prompt), baseResponse.getMsg(), OrderPresenter.getActivity(this.presenter).getString(R.string.continue_submit), () -> forceSubmitEntrust(this.request, this.entrustSide, this.requestId, this.orderDialog), OrderPresenter.getActivity(this.presenter).getString(R.string.cancel), () -> dismissContinueDialog(this.orderDialog), false);
                break;
            case 416016:
                // No dialog is shown here; the reply is handled only by loading user space info on
                // the activity.
                OrderDialogs.loadUserSpaceInfo(OrderPresenter.getActivity(this.presenter));
                break;
            default:
                // A null is passed between the message and the OK label, and the dialog only
                // reports the failure without retrying.
                Tip.showConfirmWithMessage(OrderPresenter.getActivity(this.presenter), OrderPresenter.getActivity(this.presenter).getString(R.string.submit_failed), baseResponse.getMsg(), null, OrderPresenter.getActivity(this.presenter).getString(R.string.ok));
                break;
        }
    }

    private final void openAccountExamPage() {
        // Each page opener passes an empty title and a URL that HttpDomainPath builds from a fixed
        // path, so the host comes from that helper.
        CommonWebViewActivity.start(OrderPresenter.getActivity(this.presenter), "", HttpDomainPath.buildWebUrl("/hqzx/market/open-account-crypto.html#/exam"));
    }

    private final void openKnowledgeAssessmentPage() {
        CommonWebViewActivity.start(OrderPresenter.getActivity(this.presenter), "", HttpDomainPath.buildWebUrl("/hqzx/market/knowledge-assessment.html"));
    }

    /**
     * The null and isShowing guard makes this a no-op when onNext already closed the dialog, which
     * is the case for every code that routes here.
     */
    private static void dismissKnowledgeDialog(YXDialog yXDialog) {
        if (yXDialog != null && yXDialog.isShowing()) {
            yXDialog.dismiss();
        }
    }

    private final void openRiskAssessmentPage() {
        CommonWebViewActivity.start(OrderPresenter.getActivity(this.presenter), "", HttpDomainPath.buildWebUrl("/hqzx/market/risk-assessment.html"));
    }

    /**
     * Same guard as the other dismiss helpers; it exists separately only as the cancel action of
     * the 210006 prompt.
     */
    private static void dismissAssessmentDialog(YXDialog yXDialog) {
        if (yXDialog != null && yXDialog.isShowing()) {
            yXDialog.dismiss();
        }
    }

    /**
     * This sets the force flag on the shared request object, so any later resubmit of the same
     * request also carries it. Unlike the password retry, it reuses the original request id rather
     * than drawing a new one.
     */
    private final void forceSubmitEntrust(EntrustOrderRequest entrustOrderRequest, String entrustSide, long requestId, YXDialog yXDialog) {
        entrustOrderRequest.setForceEntrustFlag(true);
        this.presenter.submitEntrustRequest(entrustSide, requestId, entrustOrderRequest, yXDialog);
    }

    /**
     * Used as cancel for the continue-submit prompt, which for 407295 is the only case where the
     * order dialog is still open at this point.
     */
    private static void dismissContinueDialog(YXDialog yXDialog) {
        if (yXDialog != null && yXDialog.isShowing()) {
            yXDialog.dismiss();
        }
    }

    private static void dismissProfessionDialog(YXDialog yXDialog) {
        if (yXDialog != null && yXDialog.isShowing()) {
            yXDialog.dismiss();
        }
    }

    private final void openProfessionalInvestorPage() {
        CommonWebViewActivity.start(OrderPresenter.getActivity(this.presenter), "", HttpDomainPath.buildWebUrl("/acct/professional-investor/profession.html#/"));
    }

    private static void dismissCertificationDialog(YXDialog yXDialog) {
        if (yXDialog != null && yXDialog.isShowing()) {
            yXDialog.dismiss();
        }
    }
}
