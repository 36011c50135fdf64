/*
 * Drives the phone-number change end to end under Robolectric: it logs in by phone, walks the
 * account security rows to the old-phone check, then the new-phone screen, and finally logs out
 * and back in with the new number. setUp writes ACCOUNT_LOGIN false into the StandIns navigation
 * data before TestRuns.launch, so the login screen is already in its phone form when the test
 * starts. The one-time codes are never typed by hand: TestRuns.printed reads each one from the
 * run's output, using the exact prefix for the number the code was sent to.
 */
package com.fentalor.stock.module.user;

import static com.fentalor.stock.module.user.LoginActivityTest.logOut;
import static com.fentalor.stock.module.user.LoginActivityTest.openLogin;
import static com.fentalor.stock.module.user.LoginActivityTest.started;
import static com.fentalor.stock.module.user.LoginActivityTest.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.TestRuns.printed;
import static standin.TestRuns.waitFor;

import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.fentalor.stock.R;
import com.fentalor.stock.enter.MainActivity;
import com.fentalor.stock.module.user.login.LoginForPhonePwdFragment;
import com.fentalor.stock.views.AuthInputView;
import com.fentalor.stock.views.PhoneInputView;
import com.fentalor.stock.views.TitleBar;
import com.yx.basic.common.SingleManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import standin.StandIns;
import standin.TestRuns;

/**
 * Account security, the phone changed (the broker's phone login, no ACCOUNT_LOGIN; its own class, as the
 * switches are read once per process): account security's phone row asks the code sent to the
 * current phone and the login password, then the new phone and the code sent there; the user
 * then logs in with the new phone.
 */
@RunWith(RobolectricTestRunner.class)
public class ModifyPhoneActivityTest {

    private StandIns mStandIns;

    @Before
    public void setUp() throws Exception {
        mStandIns = StandIns.start();
        // This must run before TestRuns.launch on the next line, because whatever launch reads of
        // the navigation data has to see ACCOUNT_LOGIN already set to false.
        mStandIns.data.navigation.getAsJsonObject("function").addProperty("ACCOUNT_LOGIN", false);
        TestRuns.launch(mStandIns);
    }

    @After
    public void tearDown() {
        mStandIns.stop();
    }

    @Test
    public void userChangesThePhoneAndLogsInWithTheNewOne() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        phoneLogin(openLogin(controller), "51234567");
        // The login screen has closed, so MainActivity is restarted and resumed to bring it back
        // to the front before its tabs are tapped.
        controller.restart().resume();
        main.<RadioGroup>findViewById(R.id.bottom_tab_radio_group).check(R.id.radio_mine);
        // Running the queued main-looper work lets the Mine tab's fragment show its rows; without
        // it, account_security may not be found.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.account_security).performClick();
        AccountSafeActivity safe = started(main, AccountSafeActivity.class);
        safe.findViewById(R.id.phone_number).performClick();
        ModifyPhoneActivity modify = started(safe, ModifyPhoneActivity.class);

        // the form in the order it is filled: the code sent to the current phone, the login password, Next
        assertEquals(modify.getString(R.string.validate_old_phone), modify.<TitleBar>findViewById(R.id.title_bar).getTitleView().getText().toString());
        AuthInputView code = modify.findViewById(R.id.captcha_et);
        AuthInputView password = modify.findViewById(R.id.password_et);
        TextView next = modify.findViewById(R.id.next_btn);
        assertEquals(modify.getString(R.string.verification_code_hint), code.getEditText().getHint().toString());
        assertEquals(modify.getString(R.string.input_login_password), password.getEditText().getHint().toString());
        assertEquals(modify.getString(R.string.next_step_title), next.getText().toString());
        // Checks the on-screen order by y position: the code field is above the password field,
        // and the password field is above Next.
        assertTrue(top(code) < top(password) && top(password) < top(next));
        // The prefix names the old number, 51234567, so the code read is the one sent to the
        // current phone.
        code.getEditText().setText(printed("SMS to +852 51234567 (202): code "));
        password.getEditText().setText("Passw0rd");
        next.performClick();

        NewPhoneActivity newPhone = started(modify, NewPhoneActivity.class);
        // The area code and number are set before resend_sms_tv is tapped, so the code goes to
        // +852 51239999, which is the prefix read two lines down.
        newPhone.<PhoneInputView>findViewById(R.id.phone_number_et).setAreaCode("852");
        newPhone.<PhoneInputView>findViewById(R.id.phone_number_et).getEditText().setText("51239999");
        newPhone.findViewById(R.id.resend_sms_tv).performClick();
        newPhone.<AuthInputView>findViewById(R.id.captcha_et).getEditText().setText(printed("SMS to +852 51239999 (103): code "));
        newPhone.findViewById(R.id.confirm_btn).performClick();
        waitFor(newPhone::isFinishing);
        assertTrue(newPhone.isFinishing());
        // The stored user already carries the new number before any new login, so the change is
        // applied to the session itself.
        assertEquals("51239999", SingleManager.getUserInfo().getPhoneNumber());

        // The main screen is paused and stopped first, so logOut and the new openLogin start from
        // a backgrounded MainActivity, as after a real screen change.
        controller.pause().stop();
        logOut(controller);
        // Logging in with the new number and the unchanged password proves the backend now knows
        // the account by 51239999.
        phoneLogin(openLogin(controller), "51239999");
        assertTrue(SingleManager.getUserInfo().isLogin());
        assertEquals("51239999", SingleManager.getUserInfo().getPhoneNumber());
    }

    /** The phone tab's login with the password Passw0rd, until the screen closes. */
    private static void phoneLogin(LoginActivity login, String phone) throws InterruptedException {
        // tab returns the view of the login screen's LoginForPhonePwdFragment, so the fields below
        // are looked up inside that tab only.
        View pwd = tab(login, LoginForPhonePwdFragment.class);
        pwd.<PhoneInputView>findViewById(R.id.etPhoneNumber).setAreaCode("852");
        pwd.<PhoneInputView>findViewById(R.id.etPhoneNumber).getEditText().setText(phone);
        pwd.<AuthInputView>findViewById(R.id.etPassword).getEditText().setText("Passw0rd");
        pwd.<CheckBox>findViewById(R.id.cbPolicy).setChecked(true);
        pwd.findViewById(R.id.btnLogin).performClick();
        // Callers rely on the login screen having finished before they restart the main screen or
        // read the user info.
        waitFor(login::isFinishing);
    }

    /**
     * Returns the view's y position on screen: getLocationOnScreen fills the array with x and then
     * y, so a view drawn at (0, 120) gives 120.
     */
    private static int top(View view) {
        int[] place = new int[2];
        view.getLocationOnScreen(place);
        return place[1];
    }
}
