package com.fentalor.stock.module.user;

import static com.fentalor.stock.module.user.LoginActivityTest.logIn;
import static com.fentalor.stock.module.user.LoginActivityTest.signIn;
import static com.fentalor.stock.module.user.LoginActivityTest.startedController;
import static standin.TestRuns.await;
import static standin.TestRuns.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.enter.MainActivity;
import com.yx.basic.common.SingleManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import standin.StandIns;
import standin.TestRuns;

/**
 * Switching accounts and logging out from the Mine tab's Settings: "switch account" adds a second account by its login and
 * the Mine tab shows it; switching back picks the first from the saved list; log out, confirmed,
 * ends the session and the Mine tab shows its login entry.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsLogoutTest {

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
    public void switchToAnotherAccountAndBackThenLogOut() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        logIn(controller);
        MainActivity main = controller.get();
        TextView nickname = main.findViewById(R.id.nickname_tv);
        await(() -> "Demo".contentEquals(nickname.getText()));

        // add the second account: its login from the switch screen
        ActivityController<SettingsActivity> settings = openSettings(controller);
        ActivityController<SwitchAccountActivity> switcher = open(settings, R.id.tvSwitchAccount, SwitchAccountActivity.class);
        switcher.get().findViewById(R.id.tvAddAccount).performClick();
        ActivityController<LoginActivity> login = startedController(switcher.get(), LoginActivity.class);
        signIn(login.get(), "80000003");
        // The login controller is passed so its result reaches the switch screen first. The switch
        // screen's result then reaches Settings.
        back(switcher, login, settings, controller);
        waitFor(() -> "Second".contentEquals(nickname.getText()));
        assertEquals("Second", nickname.getText().toString());

        // back to the first, picked from the list
        settings = openSettings(controller);
        switcher = open(settings, R.id.tvSwitchAccount, SwitchAccountActivity.class);
        RecyclerView users = switcher.get().findViewById(R.id.recyclerView);
        // Idling the main looper lets the RecyclerView bind and lay out its rows, so the child
        // views below exist.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, users.getAdapter().getItemCount());
        for (int i = 0; i < users.getChildCount(); i++) {
            View row = users.getChildAt(i);
            // Only the row showing the first account's login is clicked. If no row matched,
            // nothing is clicked and the wait on the next step would not see the screen finish.
            if ("51234567".contentEquals(row.<TextView>findViewById(R.id.tvAccount).getText())) {
                row.performClick();
            }
        }
        waitFor(switcher.get()::isFinishing);
        // Null because no login screen was opened this round, so back skips that step and starts
        // from the switch screen's result.
        back(switcher, null, settings, controller);
        waitFor(() -> "Demo".contentEquals(nickname.getText()));
        assertEquals("Demo", nickname.getText().toString());

        // log out, confirmed: the Mine tab shows its login entry
        settings = openSettings(controller);
        View logout = settings.get().findViewById(R.id.logout_tv);
        logout.performClick();
        // Checks that the confirmation dialog shows the logout text before its confirm button is
        // pressed.
        assertEquals(settings.get().getString(R.string.logout), ShadowDialog.getLatestDialog().<TextView>findViewById(R.id.tv_content).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        // The logout entry becoming hidden is the signal that the confirmed logout has been
        // handled.
        waitFor(() -> logout.getVisibility() == View.GONE);
        assertFalse(SingleManager.getUserInfo().isLogin());
        // Settings hands no result back here, so it is finished and torn down by hand. The main
        // screen is then restarted so the Mine tab redraws as a guest.
        settings.get().finish();
        settings.pause().stop().destroy();
        controller.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, main.findViewById(R.id.click_login_layout).getVisibility());
        assertTrue(!main.findViewById(R.id.tv_logout).isShown());
    }

    /**
     * Selects the Mine tab and idles so its views exist, then opens Settings from it. The main
     * controller is paused and stopped as if it were covered, so a caller must later restart and
     * resume it.
     */
    private static ActivityController<SettingsActivity> openSettings(ActivityController<MainActivity> controller) throws InterruptedException {
        MainActivity main = controller.get();
        main.<RadioGroup>findViewById(R.id.bottom_tab_radio_group).check(R.id.radio_mine);
        shadowOf(Looper.getMainLooper()).idle();
        ActivityController<SettingsActivity> settings = open(controller, R.id.setting, SettingsActivity.class);
        controller.pause().stop();
        return settings;
    }

    /**
     * Clicks the button on the starting screen and returns a controller for the activity of the
     * given type that the click started.
     */
    private static <T extends Activity> ActivityController<T> open(ActivityController<?> from, int button, Class<T> type) throws InterruptedException {
        from.get().findViewById(button).performClick();
        return startedController(from.get(), type);
    }

    /** Each screen's result handed to the one that started it, back down to the main screen. */
    private static void back(ActivityController<SwitchAccountActivity> switcher, ActivityController<LoginActivity> login,
                             ActivityController<SettingsActivity> settings, ActivityController<MainActivity> main) {
        if (login != null) {
            shadowOf(switcher.get()).receiveResult(login.get().getIntent(), shadowOf(login.get()).getResultCode(), null);
            login.pause().stop().destroy();
        }
        // Both a finished login and a picked row must make the switch screen finish itself before
        // its result can be handed on.
        assertTrue(switcher.get().isFinishing());
        shadowOf(settings.get()).receiveResult(switcher.get().getIntent(), shadowOf(switcher.get()).getResultCode(), null);
        switcher.pause().stop().destroy();
        assertTrue(settings.get().isFinishing());
        settings.pause().stop().destroy();
        // Undoes the pause and stop made by openSettings, and idles so the main screen handles the
        // results.
        main.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
