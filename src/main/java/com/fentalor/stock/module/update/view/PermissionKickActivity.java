/*
 * Dialog-style screen that tells the user their quote permission has been taken away and offers
 * real-time or delayed quotes. startIfNeeded opens it only when the current user holds at least
 * one of the checked quote permissions, passing the message in the intent extra. The real-time
 * button refreshes user info and quotes with isLock true. The delay button first posts a
 * RefreshQuoteEvent on the bus and then refreshes with false. Both finish the page from the
 * refresh callback, while back presses and outside touches do nothing.
 */
package com.fentalor.stock.module.update.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.UserUtil;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.base.BaseApplication;
import com.yx.basic.common.SingleManager;
import com.yx.basic.utils.log.YXLog;

import event.RefreshQuoteEvent;

public class PermissionKickActivity extends BaseActivity {
    /**
     * The same key is written by startIfNeeded and read in initBaseView.
     */
    public static String EXTRA_MESSAGE_KEY = "EXTRA_MSG";

    // 刷新行情权限，回调后关闭本页面。
    private void refreshQuotePermission(boolean isLock) {
        UserUtil.refreshUserInfoAndQuote(this, isLock, bindToLifecycle(), this::onRefreshQuoteSuccess);
    }

    private void onDelayClick(View view) {
        // Posted before the refresh starts, so subscribers hear of the choice even if the refresh
        // never calls back.
        SingleManager.getRxBus().post(new RefreshQuoteEvent());
        refreshQuotePermission(false);
    }

    private void onRealTimeClick(View view) {
        refreshQuotePermission(true);
    }

    private void onRefreshQuoteSuccess(Object o) {
        finish();
    }

    public static void startWithMessage(String msg) {
        Activity activity = BaseApplication.getTopActivity();
        startIfNeeded(activity, msg);
    }

    public static void startIfNeeded(Context ctx, String msg) {
        // The thresholds differ per market: us needs level 2 or more, hk level 1 or more, while
        // usoption and the US index must equal exactly 2. A user with us at 1 and hk at 0 and
        // nothing else gets no dialog.
        boolean isAnyPermissionValid = SingleManager.getUserInfo().getHighestQuotePermission("us") >= 2
                || SingleManager.getUserInfo().getHighestQuotePermission("hk") >= 1
                || SingleManager.getUserInfo().getHighestQuotePermission("usoption") == 2
                || SingleManager.getUserInfo().getHighestUSIndexQuotePermission() == 2;

        // 没有任何行情权限时，不需要弹框
        if (!isAnyPermissionValid) {
            return;
        }

        // Checked after the permission test; startWithMessage passes the top activity, which may
        // be null.
        if (ctx == null) {
            return;
        }

        try {
            Intent intent = new Intent(ctx, PermissionKickActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            // NEW_TASK lets a non-activity context start it, and REORDER_TO_FRONT brings an
            // existing instance forward instead of stacking another.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(EXTRA_MESSAGE_KEY, msg);
            ctx.startActivity(intent);
        } catch (Exception e) {
            YXLog.e("PermissionKickActivity", e);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // A failure to lock portrait is logged instead of aborting creation.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Throwable throwable) {
            YXLog.e(TAG, throwable);
        }
        setupWindow();
    }


    // 设置窗口属性
    private void setupWindow() {
        setFinishOnTouchOutside(false);
        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();

        //设置窗口属性
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(wl);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.CENTER);
    }

    @Override
    public void finish() {
        super.finish();
        // Zero animations make the dialog vanish without a transition.
        overridePendingTransition(0, 0);
    }

    /**
     * Left empty on purpose so back cannot dismiss the dialog.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_permission_out;
    }

    @Override
    protected void initBaseView() {
        super.initBaseView();
        TextView tvMessage = findViewById(R.id.tv_msg);
        TextView btnRealTime = findViewById(R.id.btn_real_time);
        TextView btnDelay = findViewById(R.id.btn_delay);

        // A missing extra yields null, which leaves the message view empty.
        tvMessage.setText(getIntent().getStringExtra(EXTRA_MESSAGE_KEY));
        btnRealTime.setOnClickListener(this::onRealTimeClick);
        btnDelay.setOnClickListener(this::onDelayClick);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
