/*
 * Watches connectivity broadcasts with a receiver registered on construction and unregistered by
 * destroy. On each change while the app is in the foreground, it posts a NetStateChangedEvent
 * through RxBus. When a network is available, it also restarts the quote TCP server on a
 * background handler.
 */
package com.yx.basic.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.yx.basic.base.BaseApplication;
import com.yx.basic.base.feature.Destroyable;
import com.yx.basic.bean.NetStateChangedEvent;
import com.yx.basic.model.quote.QuoteModelHelper;
import com.yx.basic.utils.log.YXLog;

/**
 * 监听网络
 */
public class NetMonitor implements Destroyable {
    private static final String TAG = "NetMonitor";

    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Changes that arrive while the app is in the background are dropped, not queued, so
            // subscribers only hear of the next foreground change.
            if (!BaseApplication.isAppInForeground() || !action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                return;
            }

            YXLog.i(TAG, "network change");

            ConnectivityManager connectivityManager = (ConnectivityManager) BaseApplication.get().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isAvailable()) {
                SingleManager.getRxBus().post(new NetStateChangedEvent(true));

                // The restart is posted to a background handler because a receiver registered this
                // way gets onReceive on the main thread.
                SingleManager.getHandlerTools().postToBg(() -> QuoteModelHelper.reStartTcpServer());
            } else {
                YXLog.i(TAG, "network disconn");
                SingleManager.getRxBus().post(new NetStateChangedEvent(false));
            }
        }
    };

    /**
     * Construction registers at once, so each instance needs exactly one destroy. Unregistering a
     * receiver that is not registered throws IllegalArgumentException.
     */
    NetMonitor() {
        registerReceiver();
    }

    private void registerReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        BaseApplication.get().registerReceiver(mReceiver, intentFilter);
    }

    private void unregisterReceiver() {
        BaseApplication.get().unregisterReceiver(mReceiver);
    }

    @Override
    public void destroy() {
        unregisterReceiver();
    }
}
