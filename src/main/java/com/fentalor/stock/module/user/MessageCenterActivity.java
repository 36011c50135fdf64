/*
 * Opens the H5 message center inside the shared web view screen, or the login screen when no user
 * is logged in.
 */
package com.fentalor.stock.module.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.fentalor.stock.R;
import com.fentalor.stock.module.web.CommonWebViewActivity;
import com.yx.basic.common.HttpDomainPath;
import com.yx.basic.common.SingleManager;

/**
 * 消息中心（H5），需要登录；未登录时打开登录页。
 */
public class MessageCenterActivity extends CommonWebViewActivity {

    /**
     * Same as start, for callers holding an Activity.
     */
    public static void openMessageCenter(Activity activity) {
        start(activity);
    }

    public static void start(Context context) {
        if (context == null) {
            return;
        }
        // A logged-out user gets only the login screen; the message center is not opened after
        // login by this code.
        if (!SingleManager.getUserInfo().isLogin()) {
            LoginActivity.start(context);
            return;
        }
        Intent intent = new Intent(context, MessageCenterActivity.class);
        intent.putExtra(KEY_URL, HttpDomainPath.buildWebUrl("/webapp/market/msg-center.html"));
        intent.putExtra(KEY_TITLE, context.getString(R.string.message_center));
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-Activity
        // context such as the application.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
