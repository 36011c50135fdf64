/*
 * Bridges the basic module's TipTools calls onto Tip and LoadingDialog. Toasts pass straight
 * through. showLoading schedules the dialog on the shared UI handler and keeps the single pending
 * Runnable in pendingLoading. dismissLoading cancels that Runnable before closing any dialog
 * already shown. The dialog methods wrap the possibly null callbacks in lambdas that check them
 * before calling.
 */
package com.fentalor.stock.utils.tip;

import android.app.Activity;
import android.app.Dialog;

import com.yx.basic.common.SingleManager;
import com.yx.basic.common.ui.TipTools;

/**
 * The app's TipTools for the basic module (SingleManager.getTipTools()): toasts, the loading dialog
 * and message/list dialogs, all drawn by Tip.
 */
public class Tip2 implements TipTools {

    private Runnable pendingLoading;

    @Override
    public void toast(String msg) {
        Tip.showLongToast(msg);
    }

    @Override
    public void toastShort(String msg) {
        Tip.showShortToast(msg);
    }

    /**
     * The dialog shows only once delay ms have passed, so a quick request never flashes it.
     */
    @Override
    public void showLoading(Activity activity, CharSequence message, long delay) {
        // A new request drops any earlier one still waiting, so two quick calls show at most one
        // dialog.
        cancelPendingLoading();
        // The Runnable clears pendingLoading first, so a later cancel does not try to remove one
        // that has already run. It also skips an activity that is null or finishing by the time it
        // fires.
        pendingLoading = () -> {
            pendingLoading = null;
            if (activity == null || activity.isFinishing()) {
                return;
            }
            // A null message picks Tip's plain loading dialog; any other message goes to
            // LoadingDialog, which shows the text.
            if (message == null) {
                Tip.createLoadingDialog(activity, false);
            } else {
                LoadingDialog.show(activity, message, false);
            }
        };
        // A negative delay is posted as 0, so it runs on a later pass of the UI loop. With a delay
        // of 300, the dialog appears only if dismissLoading has not come within 300 ms.
        SingleManager.getHandlerTools().mUiHandler.postDelayed(pendingLoading, Math.max(delay, 0));
    }

    @Override
    public void dismissLoading() {
        // Cancelling first covers a dismiss that comes before the delay is up, so that dialog
        // never appears. Tip.dismissLoading then closes one that is already shown.
        cancelPendingLoading();
        Tip.dismissLoading();
    }

    private void cancelPendingLoading() {
        if (pendingLoading != null) {
            SingleManager.getHandlerTools().mUiHandler.removeCallbacks(pendingLoading);
            pendingLoading = null;
        }
    }

    @Override
    public Dialog showMessage(Activity activity, CharSequence title, CharSequence content, CharSequence positiveText,
                              ButtonCallback positCallback, CharSequence negativeText, ButtonCallback negativeCallback,
                              boolean canCancel) {
        // Null callbacks are allowed: the wrapping lambdas make a button without a callback just
        // run Tip's own handling.
        return Tip.showConfirmDialog(activity, title, content, positiveText,
                () -> {
                    if (positCallback != null) {
                        positCallback.onClick();
                    }
                },
                negativeText,
                () -> {
                    if (negativeCallback != null) {
                        negativeCallback.onClick();
                    }
                },
                canCancel);
    }

    /**
     * The int array is handed to the list as its divider heights, as YXWebView passes it.
     */
    @Override
    public Dialog showBottomList(Activity activity, CharSequence title, CharSequence[] list, int[] disableIndex, ListCallback listCallback) {
        return Tip.showBottomMaterialDialog(activity, title, list, disableIndex,
                (dialog, itemView, position, text) -> {
                    if (listCallback != null) {
                        listCallback.onSelection(dialog, itemView, position, text);
                    }
                });
    }
}
