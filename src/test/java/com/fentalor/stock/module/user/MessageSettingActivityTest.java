/*
 * Checks that the notification settings page follows the system notification permission, and that
 * the trade-unlock push is saved. The test turns notifications off through NotificationManager's
 * shadow before MainActivity is built. It logs in with LoginActivityTest.logIn, then goes from the
 * Mine tab to Settings and on to the message settings page. While the permission is off, the page
 * shows a tip and hides the per-type rows; its switch and a confirm dialog start the system's
 * application-details intent for the app's package. With the permission turned on, a pause and
 * resume of the page's controller shows the rows. The test then switches the unlock push on in
 * MessageSettingsActivity, checks both the user info and the backend's stored config for the
 * user's uuid, and opens the page again to see the switch still checked.
 */
package com.fentalor.stock.module.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.fentalor.stock.module.user.LoginActivityTest.logIn;
import static com.fentalor.stock.module.user.LoginActivityTest.started;
import static com.fentalor.stock.module.user.LoginActivityTest.startedController;
import static org.robolectric.Shadows.shadowOf;
import static standin.TestRuns.waitFor;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.RadioGroup;

import com.fentalor.stock.R;
import com.fentalor.stock.enter.MainActivity;
import com.fentalor.stock.views.CommonSettingItemSwitchView;
import com.yx.basic.common.SingleManager;

import org.junit.After;
import org.junit.Before;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import standin.StandIns;
import standin.TestRuns;

/**
 * Notification settings (Mine tab, Settings, logged in) follow the system permission: while it is
 * off the page says so, hides the per-type rows and, once the user agrees, opens the app's system
 * settings; back with it on, the rows show. Settings' notification row opens the security pushes: the trade-unlock
 * push switched on is saved by the stand-in and shown again when the page opens anew.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageSettingActivityTest {

    private StandIns mStandIns;

    @Before
    public void setUp() throws Exception {
        mStandIns = TestRuns.launch(StandIns.start());
    }

    @After
    public void tearDown() {
        mStandIns.stop();
    }

    @Test
    public void pageFollowsTheSystemPermissionAndTheSecurityPushIsSaved() throws Exception {
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // The permission is off before the main screen is built, so the settings page first opens
        // in the disabled state.
        shadowOf(notifications).setNotificationsEnabled(false);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // logIn signs in with fund account 80000001 and resumes the main screen.
        logIn(main);
        main.get().<RadioGroup>findViewById(R.id.bottom_tab_radio_group).check(R.id.radio_mine);
        shadowOf(Looper.getMainLooper()).idle();
        main.get().findViewById(R.id.setting).performClick();
        SettingsActivity prefs = started(main.get(), SettingsActivity.class);
        prefs.findViewById(R.id.message_settings).performClick();
        ActivityController<MessageSettingActivity> controller = startedController(prefs, MessageSettingActivity.class);
        MessageSettingActivity activity = controller.get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.mTextCloseTip).getVisibility());
        // isShown is false unless the view and all its ancestors are visible, so a hidden parent
        // row also fails this.
        assertFalse(activity.findViewById(R.id.newsNoti).isShown());

        activity.findViewById(R.id.mSwitchMessage).performClick();
        // The dialog's confirm button is the user agreeing to open the system settings.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = TestRuns.nextStarted();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The intent's package URI must name this app's own package.
        assertEquals(activity.getPackageName(), settings.getData().getSchemeSpecificPart());

        shadowOf(notifications).setNotificationsEnabled(true);
        // The checks after this expect the tip gone and the rows shown, so the page re-reads the
        // permission on resume.
        controller.pause().resume();
        assertEquals(View.GONE, activity.findViewById(R.id.mTextCloseTip).getVisibility());
        assertTrue(activity.findViewById(R.id.newsNoti).isShown());

        // The test waits more than half a second before the next tap, as the other tests do
        // between clicks.
        Thread.sleep(600);
        prefs.findViewById(R.id.notification_settings).performClick();
        MessageSettingsActivity pushes = started(prefs, MessageSettingsActivity.class);
        CommonSettingItemSwitchView unlock = pushes.findViewById(R.id.switch_trade_unlock);
        // The unlock push starts switched off for this user.
        assertFalse(unlock.isChecked());
        unlock.performClick();
        // The test waits for the user info to change, then checks that the backend stored the same
        // value under the user's uuid.
        waitFor(() -> SingleManager.getUserInfo().getUnlockTradePasswordNotice() == 1);
        assertEquals(1, mStandIns.backend.userConfig(SingleManager.getUserInfo().getUuid()).get("unlockTradePasswordNotice").getAsInt());
        prefs.findViewById(R.id.notification_settings).performClick();
        assertTrue(started(prefs, MessageSettingsActivity.class).<CommonSettingItemSwitchView>findViewById(R.id.switch_trade_unlock).isChecked());
    }
}
