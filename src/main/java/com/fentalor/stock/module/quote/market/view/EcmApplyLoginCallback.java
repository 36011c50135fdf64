/*
 * Trade-password dialog callback for the ECM apply flow. When the password check passes, it sends
 * the apply again through the observer's sub view, using the observer's ecm and apply ids. Each
 * other callback hands this object and its arguments to UserCallbackUtils and returns that result.
 */
package com.fentalor.stock.module.quote.market.view;

import com.fentalor.stock.utils.UserUtil;
import com.fentalor.stock.utils.UserCallbackUtils;
import com.fentalor.stock.views.dialog.YXDialog;
import com.yx.basic.model.http.engine.base.BaseResponse;

class EcmApplyLoginCallback implements UserUtil.TradePwdCallback {

  final EcmApplyObserver observer;

  EcmApplyLoginCallback(final EcmApplyObserver observer) {
    this.observer = observer;
  }

  @Override
  public boolean isBioUnlockVisible() {
    return UserCallbackUtils.isLoginRequired(this);
  }

  @Override
  public boolean isForgetPasswordVisible() {
    return UserCallbackUtils.canRetry(this);
  }

  @Override
  public void onBioUnlock(final YXDialog dialog) {
    UserCallbackUtils.onDialogShow(this, dialog);
  }

  @Override
  public void onFailed(final int code, final String msg) {
    UserCallbackUtils.onError(this, code, msg);
  }

  @Override
  public void onSuccess() {
    // The ids come from the observer that opened the dialog, so the retried request targets the
    // same application.
    this.observer.subView.postEcmApply(observer.ecmId, observer.applyId, false);
  }

  @Override
  public void onSuccessResponse(final BaseResponse response) {
    UserCallbackUtils.onResponse(this, response);
  }

  @Override
  public boolean shouldShowErrorTip() { return UserCallbackUtils.canProceed(this); }

}
