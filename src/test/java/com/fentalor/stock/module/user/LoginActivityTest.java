package com.fentalor.stock.module.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.TestRuns.await;
import static standin.TestRuns.waitFor;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.InputType;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.fentalor.stock.R;
import com.fentalor.stock.enter.MainActivity;
import com.fentalor.stock.module.trade.hold.AssetContainerFragment;
import com.fentalor.stock.module.user.login.LoginForAccountPwdFragment;
import com.fentalor.stock.views.AuthInputView;
import com.yx.basic.common.SingleManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandIns;
import standin.TestRuns;

/**
 * The Mine tab's header opens the login screen, whose securities-account tab (the
 * broker's ACCOUNT_LOGIN switch) logs in against the stand-in: a wrong password is refused with
 * the server's message, the right one logs the user in and the Mine tab shows them.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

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
    public void securitiesAccountLoginFromTheMineTab() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        LoginActivity login = openLogin(controller);

        login.<AuthInputView>findViewById(R.id.etFundAccount).getEditText().setText("80000001");
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, login.<AuthInputView>findViewById(R.id.etPassword).getEditText().getInputType());
        login.<AuthInputView>findViewById(R.id.etPassword).getEditText().setText("Passw0rd1");
        login.<CheckBox>findViewById(R.id.cbPolicy).setChecked(true);
        login.findViewById(R.id.btnLogin).performClick();
        waitFor(() -> "wrong securities account or password".equals(toastText()));
        assertEquals("wrong securities account or password", toastText());
        assertFalse(SingleManager.getUserInfo().isLogin());

        Thread.sleep(500); // the button's click throttle
        login.<AuthInputView>findViewById(R.id.etPassword).getEditText().setText("Passw0rd");
        login.findViewById(R.id.btnLogin).performClick();
        waitFor(login::isFinishing);
        assertTrue(login.isFinishing());
        assertTrue(SingleManager.getUserInfo().isLogin());

        controller.restart().resume();
        waitFor(() -> "Demo".contentEquals(main.<TextView>findViewById(R.id.nickname_tv).getText()));
        assertEquals("Demo", main.<TextView>findViewById(R.id.nickname_tv).getText().toString());
    }

    public static View tab(LoginActivity login, Class<? extends Fragment> type) {
        for (Fragment fragment : login.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        return null;
    }

    /** Back on the main screen, the Mine tab's log-out, confirmed. */
    static void logOut(ActivityController<MainActivity> controller) throws InterruptedException {
        sLogin.pause().stop().destroy();
        controller.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
        controller.get().findViewById(R.id.tv_logout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        await(() -> !SingleManager.getUserInfo().isLogin());
    }

    private static ActivityController<LoginActivity> sLogin;

    /** The Mine tab's header opens the login screen; the main screen goes to the background meanwhile. */
    public static LoginActivity openLogin(ActivityController<MainActivity> controller) {
        MainActivity main = controller.get();
        main.<RadioGroup>findViewById(R.id.bottom_tab_radio_group).check(R.id.radio_mine);
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.user_info_layout).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        while (!LoginActivity.class.getName().equals(intent.getComponent().getClassName())) {
            intent = shadowOf(main).getNextStartedActivity();
        }
        controller.pause().stop();
        sLogin = Robolectric.buildActivity(LoginActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return sLogin.get();
    }

    /** The screen the activity started (after its server answer; the start-up update dialog aside), built and shown. */
    public static <T extends Activity> T started(Activity from, Class<T> type) throws InterruptedException {
        return startedController(from, type).get();
    }

    static <T extends Activity> ActivityController<T> startedController(Activity from, Class<T> type) throws InterruptedException {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null
                && type.getName().equals(next[0].getComponent().getClassName()));
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        return Robolectric.buildActivity(type, next[0]).setup();
    }

    /** The user logs in on the securities-account tab (of one or three tabs) and comes back to the main screen. */
    public static void logIn(ActivityController<MainActivity> controller) throws InterruptedException {
        logIn(controller, "80000001");
    }

    /** The same with another of the data file's fund accounts. */
    public static void logIn(ActivityController<MainActivity> controller, String fundAccount) throws InterruptedException {
        signIn(openLogin(controller), fundAccount);
        sLogin.pause().stop().destroy();
        controller.restart().resume();
    }

    /** The trade tab's gate takes the fund account's trade password; the tab then shows the assets. */
    public static void unlockTrading(MainActivity main) throws InterruptedException {
        unlockTrading(main, "135790");
    }

    /** The same with another fund account's trade password. */
    public static void unlockTrading(MainActivity main, String tradePassword) throws InterruptedException {
        main.<RadioGroup>findViewById(R.id.bottom_tab_radio_group).check(R.id.radio_trade);
        shadowOf(Looper.getMainLooper()).idle();
        await(() -> main.getSupportFragmentManager().findFragmentByTag("trade").getView().findViewById(R.id.password_et) != null);
        View gate = main.getSupportFragmentManager().findFragmentByTag("trade").getView();
        gate.<AuthInputView>findViewById(R.id.password_et).getEditText().setText(tradePassword);
        gate.findViewById(R.id.login_btn).performClick();
        await(() -> main.getSupportFragmentManager().findFragmentByTag("trade") instanceof AssetContainerFragment);
    }

    /** The securities-account tab's login with the fund account (its password Passw0rd), until the screen closes. */
    public static void signIn(LoginActivity login, String fundAccount) throws InterruptedException {
        View tab = null;
        for (Fragment fragment : login.getSupportFragmentManager().getFragments()) {
            tab = fragment instanceof LoginForAccountPwdFragment ? fragment.getView() : tab;
        }
        tab.<AuthInputView>findViewById(R.id.etFundAccount).getEditText().setText(fundAccount);
        tab.<AuthInputView>findViewById(R.id.etPassword).getEditText().setText("Passw0rd");
        tab.<CheckBox>findViewById(R.id.cbPolicy).setChecked(true);
        tab.findViewById(R.id.btnLogin).performClick();
        await(login::isFinishing);
    }

    /** The app's toasts carry their text in their own view. */
    public static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : toast.getView().<TextView>findViewById(R.id.toast_text_tv).getText().toString();
    }
}
