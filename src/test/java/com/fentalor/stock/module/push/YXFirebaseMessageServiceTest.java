package com.fentalor.stock.module.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static standin.TestRuns.waitFor;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.fentalor.stock.enter.LauncherActivity;
import com.fentalor.stock.enter.MainActivity;
import com.fentalor.stock.module.web.InfoDetailActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.yx.basic.utils.AppUtils;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandIns;
import standin.TestRuns;

/**
 * An FCM message is shown as a notification whose tap starts this app's launcher with the push,
 * which the main shell routes to the linked page; a new FCM token is registered with the push
 * server for this device.
 */
@RunWith(RobolectricTestRunner.class)
public class YXFirebaseMessageServiceTest {

    private StandIns mStandIns;
    private final Application mApp = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        mStandIns = TestRuns.launch(StandIns.start());
    }

    @After
    public void tearDown() {
        mStandIns.stop();
    }

    private void deliver(Intent event) {
        // The intent's action decides which path FirebaseMessagingService takes, the message path
        // or the new-token path; startId 1 stands for a single fresh start.
        Robolectric.buildService(YXFirebaseMessageService.class, event).create().startCommand(0, 1);
        // Idling runs whatever the service posted to the main thread, such as the notification,
        // before the assertions read it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aPushIsShownAndItsTapOpensTheLinkedPage() {
        // The gcm.notification extras form the visible payload, and the custom extra carries JSON
        // whose jumpPageUrl names news N1002, which the last assertion expects.
        deliver(new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT)
                .putExtra("from", "fcm")
                .putExtra("gcm.notification.title", "Market news")
                .putExtra("gcm.notification.body", "Chipmakers extend gains")
                .putExtra("zaldavex_push_param", "{\"isJumpPage\":1,\"jumpPageUrl\":\"fentaLor-goto://info_detail?newsid=N1002&type=1\"}"));

        List<Notification> shown = shadowOf((NotificationManager) mApp.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("Market news", shown.get(0).extras.getString(Notification.EXTRA_TITLE));
        Intent tap = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        assertEquals(LauncherActivity.class.getName(), tap.getComponent().getClassName());

        // the launcher stops at the signature check; on a signed build it hands the push to the shell
        Robolectric.buildActivity(LauncherActivity.class, tap).setup();
        // Only the tap's extras are copied, so the push payload reaches MainActivity even though
        // the launcher was skipped.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(mApp, MainActivity.class).putExtras(tap.getExtras())).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(main).getNextStartedActivity();
        // The shell may start other screens first, so this skips ahead to the detail page; if none
        // is found, next ends up null and the assertion below fails.
        while (next != null && !InfoDetailActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(main).getNextStartedActivity();
        }
        assertNotNull(next);
        assertEquals("N1002", next.getStringExtra(InfoDetailActivity.KEY_NEWS_ID));
    }

    @Test
    public void aNewTokenIsRegisteredForThisDevice() throws Exception {
        deliver(new Intent(FirebaseMessagingService.ACTION_NEW_TOKEN).putExtra("token", "fcm-token-1"));
        String device = AppUtils.getDeviceId(mApp);
        // Registration reaches the backend asynchronously, so the test polls for the token stored
        // under this device's id.
        waitFor(() -> "fcm-token-1".equals(mStandIns.backend.news.pushToken(device)));
        assertEquals("fcm-token-1", mStandIns.backend.news.pushToken(device));
    }
}
