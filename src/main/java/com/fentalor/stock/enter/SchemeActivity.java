/*
 * Forwards an incoming link intent. Push URIs with scheme yxpush and host yx.zaldavex.push go to
 * LauncherActivity; other links go to MainActivity when it reports active instances, otherwise to
 * LauncherActivity. The URI and extras are copied over, then this activity finishes.
 */
package com.fentalor.stock.enter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.yx.basic.base.BaseActivity;
import com.yx.basic.utils.log.YXLog;

public class SchemeActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        Intent sendIntent = null;
        if (intent != null && intent.getData() != null
                && TextUtils.equals(intent.getData().getScheme(), "yxpush")
                && TextUtils.equals(intent.getData().getHost(), "yx.zaldavex.push")) {
            sendIntent = new Intent(this, LauncherActivity.class);
        } else {
            if (MainActivity.getActiveInstanceCount() > 0) {
                YXLog.i(TAG, "App已经启动了，直接启动MainActivity");
                sendIntent = new Intent(this, MainActivity.class);
            } else {
                YXLog.i(TAG, "App还没有启动，启动LauncherActivity");
                sendIntent = new Intent(this, LauncherActivity.class);
            }
        }

        // Every branch above assigns sendIntent, so only the copying of data and extras depends on
        // a present intent.
        if (intent != null) {
            sendIntent.setData(intent.getData());
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                sendIntent.putExtras(bundle);
            }
        }
        startActivity(sendIntent);
        finish();
    }

    @Override
    protected boolean isImmersiveStatusBar() {
        return false;
    }

}
