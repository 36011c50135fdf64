/*
 * Shows one app-wide loading dialog with a spinning image, a message and an optional timeout. The
 * static show replaces any current instance, and dismissCurrent closes it and forgets it; both
 * synchronize on the class. postTimeout schedules timeoutTask on the shared UI handler. When the
 * task fires, it dismisses the current instance and runs the stored callback. Any dismissal
 * removes a pending task through the dismiss listener.
 */
package com.fentalor.stock.utils.tip;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.fentalor.stock.R;
import com.yx.basic.common.SingleManager;
import com.yx.basic.utils.UIUtil;
import com.yx.basic.utils.log.YXLog;

public class LoadingDialog {

    /**
     * The dialog that show and dismissCurrent manage; null when neither has one open.
     */
    private static LoadingDialog instance;
    private MaterialDialog dialog;
    private ValueAnimator animator;
    private TimeoutCallback timeoutCallback;

    // Closes the current loading dialog once the timeout elapses
    public Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            LoadingDialog.dismissCurrent();
            // Null check because onDialogDismiss clears the callback and postTimeout may store
            // null.
            if (timeoutCallback != null) {
                timeoutCallback.onTimeout();
            }
        }
    };

    /**
     * Builds the dialog without showing it. The rotation animator is prepared here but started
     * only by showNow.
     */
    public LoadingDialog(Activity ctx, CharSequence msg, boolean cancelable) {
        dialog = Tip.createMaterialDialogBuilder(ctx, cancelable)
                .customView(R.layout.dialog_loading, false)
                .dismissListener(this::onDialogDismiss)
                .build();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // Fixed width of 100 dp converted to pixels; the height follows the content.
        params.width = UIUtil.dip2px(100);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;

        // One full turn per second at constant speed, repeating until dismissNow cancels it.
        animator = ObjectAnimator.ofFloat(dialog.getCustomView().findViewById(R.id.loading_iv), "rotation", 0f, 360f);
        animator.setDuration(1000);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setRepeatCount(ValueAnimator.INFINITE);

        TextView tv = (TextView) dialog.getCustomView().findViewById(R.id.loading_tv);
        tv.setText(msg);

    }

    public static synchronized LoadingDialog show(Activity ctx, CharSequence msg, boolean cancelable) {
        // The previous dialog is closed before it is replaced, so two loading dialogs never stack.
        // The new one is shown at once and returned so callers can chain postTimeout.
        if (instance != null) {
            instance.dismissNow();
        }

        instance = new LoadingDialog(ctx, msg, cancelable);
        instance.showNow();

        return instance;
    }

    public static synchronized void dismissCurrent() {
        // Does nothing when no instance is current. Clearing the reference makes a repeated call a
        // no-op.
        if (instance != null) {
            instance.dismissNow();
            instance = null;
        }
    }

    /**
     * Runs on every dismissal, whether by user cancel, dismissNow or timeout, so a timeout cannot
     * fire later for a dialog that is gone.
     */
    private void onDialogDismiss(DialogInterface dialog) {
        SingleManager.getHandlerTools().mUiHandler.removeCallbacks(timeoutTask);
        timeoutCallback = null;
    }

    public LoadingDialog postTimeout(long timeoutMillis, TimeoutCallback timeoutCallback) {
        // When a callback is already stored, the earlier task is removed first. For example,
        // postTimeout(15000, cb) fires timeoutTask after 15 s unless the dialog closes before
        // then.
        if (this.timeoutCallback != null) {
            SingleManager.getHandlerTools().mUiHandler.removeCallbacks(timeoutTask);
        }
        this.timeoutCallback = timeoutCallback;
        SingleManager.getHandlerTools().mUiHandler.postDelayed(timeoutTask, timeoutMillis);
        return this;
    }

    void dismissNow() {
        // Nothing happens when the dialog is not showing. Exceptions from dismissing are logged,
        // not thrown.
        if (dialog.isShowing()) {
            try {
                if (animator != null) {
                    animator.cancel();
                }
                dialog.dismiss();
            } catch (Exception e) {
                YXLog.e("LoadingWindow", e);
            }
        }
    }

    void showNow() {
        // The animator starts before show; an exception from either is logged instead of thrown.
        if (!dialog.isShowing()) {
            try {
                if (animator != null) {
                    animator.start();
                }
                dialog.show();
            } catch (Exception e) {
                YXLog.e("LoadingWindow", e);
            }
        }
    }

    public LoadingDialog postWithConfig(LoadingConfig config) {
        // Only the timeout and callback are read from config; attach is not called here.
        return postTimeout(config.getTimeout(), config.getCallback());
    }

    public interface TimeoutCallback {
        void onTimeout();
    }

    public interface LoadingConfig {

        TimeoutCallback getCallback();

        long getTimeout();

        void attach(Activity activity);

    }

    public static class DefaultLoadingConfig implements LoadingConfig {
        private Activity activity;
        /**
         * 15 * 1000 = 15000 ms, a 15-second default.
         */
        private long timeoutMillis = 15 * 1000;

        @Override
        public TimeoutCallback getCallback() {
            return () -> showTimeoutMessage();
        }

        @Override
        public long getTimeout() {
            return timeoutMillis;
        }

        @Override
        public void attach(Activity activity) {
            this.activity = activity;
        }

        private static void showTimeoutMessage() {
            Tip.showShortMessage("请求超时，请稍后重试!");
        }
    }
}
