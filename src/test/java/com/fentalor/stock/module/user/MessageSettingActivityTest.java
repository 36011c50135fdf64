package com.fentalor.stock.module.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import com.fentalor.stock.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Notification settings follow the system permission: while it is off the page says so, hides the
 * per-type rows and, once the user agrees, opens the app's system settings; back with it on, the
 * rows show.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageSettingActivityTest {

    @Test
    public void pageFollowsTheSystemPermissionAndLeadsToTheAppSettings() {
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        shadowOf(notifications).setNotificationsEnabled(false);
        ActivityController<MessageSettingActivity> controller = Robolectric.buildActivity(MessageSettingActivity.class).setup();
        MessageSettingActivity activity = controller.get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.mTextCloseTip).getVisibility());
        assertFalse(activity.findViewById(R.id.newsNoti).isShown());

        activity.findViewById(R.id.mSwitchMessage).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals(activity.getPackageName(), settings.getData().getSchemeSpecificPart());

        shadowOf(notifications).setNotificationsEnabled(true);
        controller.pause().resume();
        assertEquals(View.GONE, activity.findViewById(R.id.mTextCloseTip).getVisibility());
        assertTrue(activity.findViewById(R.id.newsNoti).isShown());
    }
}
