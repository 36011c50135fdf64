/*
 * Reports the outcome of a feedback request. On success or error the user gets the same short
 * toast, and a response not marked successful is also logged under the popup's tag.
 */
package com.fentalor.stock.module.information.views;

import com.fentalor.stock.utils.tip.Tip;
import com.yx.basic.common.rx.NextObserver;
import com.yx.basic.model.http.engine.base.BaseResponse;
import com.yx.basic.utils.log.YXLog;

class FeedbackObserver extends NextObserver<BaseResponse> {
    final InverseFeedbackPopup popup;

    FeedbackObserver(InverseFeedbackPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        Tip.showShortToast("将为你减少此类推荐");
    }

    @Override
    public void onNext(BaseResponse baseResponse) {
        super.onNext(baseResponse);
        Tip.showShortToast("将为你减少此类推荐");
        if (!baseResponse.isSuccess()) {
            YXLog.e(InverseFeedbackPopup.TAG, "反馈失败");
        }
    }
}
