package com.fentalor.stock.module.user;

import static com.fentalor.stock.module.user.LoginActivityTest.logIn;
import static com.fentalor.stock.module.user.LoginActivityTest.openLogin;
import static com.fentalor.stock.module.user.LoginActivityTest.started;
import static com.fentalor.stock.module.user.LoginActivityTest.startedController;
import static com.fentalor.stock.module.user.LoginActivityTest.tab;
import static com.fentalor.stock.module.user.LoginActivityTest.toastText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.TestRuns.await;
import static standin.TestRuns.waitFor;

import android.app.Dialog;
import android.os.Looper;
import android.text.InputType;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.enter.MainActivity;
import com.fentalor.stock.module.trade.hold.AssetContainerFragment;
import com.fentalor.stock.module.user.fund.FundPwdLoginFragment;
import com.fentalor.stock.module.user.fund.ModifyFundPasswordActivity;
import com.fentalor.stock.module.user.login.LoginForPhonePwdFragment;
import com.fentalor.stock.module.user.login.LoginForPhoneSmsFragment;
import com.fentalor.stock.utils.TradeConfigManager;
import com.fentalor.stock.views.AuthInputView;
import com.fentalor.stock.views.GridPasswordView;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicBoolean;

import standin.StandIns;
import standin.TestRuns;

/**
 * The account security centre from the Mine tab after a login: the phone row leads to changing
 * the number and the e-mail row to binding one (behind the code sent to it), then to changing it; the login password changed there (old one typed,
 * new one twice) is kept by the stand-in, the session ends and "log in again" opens the login.
 * Before that, the login devices list this device and the data file's other one, which is logged
 * out from its detail (its logins listed). A user just signed up unregisters there.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountSafeActivityTest {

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
    public void loggedInUserChangesTheLoginPassword() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        logIn(controller);
        MainActivity main = controller.get();
        // The Mine tab is checked and the main looper idled so its rows are in place before the
        // security row is clicked.
        main.<RadioGroup>findViewById(R.id.bottom_tab_radio_group).check(R.id.radio_mine);
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.account_security).performClick();
        AccountSafeActivity activity = started(main, AccountSafeActivity.class);

        activity.findViewById(R.id.phone_number).performClick();
        // The phone row is only checked to start the modify-phone screen; nextStarted consumes
        // that intent, so later lookups do not meet it.
        assertEquals(ModifyPhoneActivity.class.getName(),
                TestRuns.nextStarted().getComponent().getClassName());
        // the e-mail row binds one: the code the stand-in sends there and the login password
        activity.findViewById(R.id.modify_email).performClick();
        BindEmailActivity email = started(activity, BindEmailActivity.class);
        // The login password field must be masked, as a text input with the password variation.
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, email.<AuthInputView>findViewById(R.id.et_login_password).getEditText().getInputType());
        email.<AuthInputView>findViewById(R.id.et_email).getEditText().setText("demo@example.com");
        email.findViewById(R.id.resend_sms_tv).performClick();
        waitFor(() -> mStandIns.backend.accounts().sentCode("email", "demo@example.com", 3) != null);
        email.<AuthInputView>findViewById(R.id.et_captcha).getEditText().setText(mStandIns.backend.accounts().sentCode("email", "demo@example.com", 3));
        email.<AuthInputView>findViewById(R.id.et_login_password).getEditText().setText("Passw0rd");
        email.findViewById(R.id.bt_confirm).performClick();
        waitFor(email::isFinishing);
        assertEquals("demo@example.com", mStandIns.data.findAccount("852", "51234567").email);
        // bound, the row changes it: the form in the order it is filled, then the code sent to the new address
        activity.findViewById(R.id.modify_email).performClick();
        // With an address bound, the same row now opens the change screen rather than the bind
        // one.
        ModifyEmailActivity change = started(activity, ModifyEmailActivity.class);
        assertEquals(change.getString(R.string.modify_email_title), change.<TitleBar>findViewById(R.id.title_bar).getTitleView().getText().toString());
        AuthInputView newEmail = change.findViewById(R.id.et_email);
        AuthInputView password = change.findViewById(R.id.et_login_password);
        AuthInputView code = change.findViewById(R.id.et_captcha);
        TextView send = change.findViewById(R.id.resend_sms_tv);
        TextView confirm = change.findViewById(R.id.bt_confirm);
        assertEquals(change.getString(R.string.email_title), newEmail.getEditText().getHint().toString());
        assertEquals(change.getString(R.string.input_login_password), password.getEditText().getHint().toString());
        assertEquals(change.getString(R.string.verification_code_hint), code.getEditText().getHint().toString());
        assertEquals(change.getString(R.string.get_captcha), send.getText().toString());
        // Fields must lie strictly top to bottom in the order new address, password, code,
        // confirm, compared by their screen y positions.
        assertTrue(top(newEmail) < top(password) && top(password) < top(code) && top(code) < top(confirm));
        newEmail.getEditText().setText("new@example.com");
        password.getEditText().setText("Passw0rd");
        send.performClick();
        code.getEditText().setText(TestRuns.printed("e-mail to new@example.com (4): code "));
        confirm.performClick();
        waitFor(change::isFinishing);
        assertEquals("new@example.com", mStandIns.data.findAccount("852", "51234567").email);

        // the login devices: this one (its session) and the data file's tablet, which is logged out
        activity.findViewById(R.id.login_device_management).performClick();
        // The controller is kept so the list screen's lifecycle can be driven after the logout.
        ActivityController<LoginDeviceManagementActivity> devices = startedController(activity, LoginDeviceManagementActivity.class);
        RecyclerView rows = devices.get().findViewById(R.id.recycler_view);
        // The list loads two rows: this device first, marked as such, and the data file's tablet
        // second.
        waitFor(() -> rows.getChildCount() == 2);
        assertEquals("2/3", devices.get().<TextView>findViewById(R.id.total_device).getText().toString());
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById(R.id.is_this_device).getVisibility());
        assertEquals("Demo's tablet", rows.getChildAt(1).<TextView>findViewById(R.id.device_name).getText().toString());
        // The second row is the tablet, whose detail lists its logins.
        rows.getChildAt(1).performClick();
        LoginDeviceDetailActivity detail = started(devices.get(), LoginDeviceDetailActivity.class);
        LinearLayout logins = detail.findViewById(R.id.login_history);
        waitFor(() -> logins.getChildCount() == 2);
        assertEquals("Hong Kong", logins.getChildAt(0).<TextView>findViewById(R.id.other_record_place).getText().toString());
        detail.findViewById(R.id.logout_this_device).performClick();
        waitFor(detail::isFinishing);
        // Pausing and resuming the list screen lets it load again; the wait below expects the
        // logged-out tablet gone and only this device's row left.
        devices.pause().resume();
        waitFor(() -> rows.getChildCount() == 1);
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById(R.id.is_this_device).getVisibility());

        activity.findViewById(R.id.modify_login_password).performClick();
        ModifyLoginPasswordActivity modify = started(activity, ModifyLoginPasswordActivity.class);
        // All three password fields must be masked.
        for (int field : new int[]{R.id.old_password_edit, R.id.new_password_edit1, R.id.new_password_edit2}) {
            assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, modify.<AuthInputView>findViewById(field).getEditText().getInputType());
        }
        modify.<AuthInputView>findViewById(R.id.old_password_edit).getEditText().setText("Passw0rd");
        modify.<AuthInputView>findViewById(R.id.new_password_edit1).getEditText().setText("Newpass1");
        modify.<AuthInputView>findViewById(R.id.new_password_edit2).getEditText().setText("Newpass1");
        // With the old password and two matching new ones typed, submit is enabled.
        assertTrue(modify.findViewById(R.id.submit_btn).isEnabled());
        modify.findViewById(R.id.submit_btn).performClick();
        waitFor(() -> !SingleManager.getUserInfo().isLogin());
        assertFalse(SingleManager.getUserInfo().isLogin());
        assertEquals("Newpass1", mStandIns.data.findAccount("852", "51234567").password);

        Dialog done = ShadowDialog.getLatestDialog();
        // The latest dialog is the success notice; its confirm opens the login screen.
        assertEquals(modify.getString(R.string.modify_login_password_success), done.<TextView>findViewById(R.id.tv_content).getText().toString());
        done.findViewById(R.id.tv_confirm).performClick();
        assertEquals(LoginActivity.class.getName(), TestRuns.nextStarted().getComponent().getClassName());
    }

    /**
     * A login device renamed: the data file's tablet, from its detail; the name screen takes the
     * new name, closes once the stand-in keeps it, and the detail shows it.
     */
    @Test
    public void anotherDeviceIsRenamed() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        logIn(controller);
        MainActivity main = controller.get();
        main.findViewById(R.id.account_security).performClick();
        AccountSafeActivity safe = started(main, AccountSafeActivity.class);
        safe.findViewById(R.id.login_device_management).performClick();
        LoginDeviceManagementActivity devices = started(safe, LoginDeviceManagementActivity.class);
        RecyclerView rows = devices.findViewById(R.id.recycler_view);
        waitFor(() -> rows.getChildCount() == 2);
        rows.getChildAt(1).performClick();
        LoginDeviceDetailActivity detail = started(devices, LoginDeviceDetailActivity.class);
        detail.findViewById(R.id.name).performClick();
        // The detail starts the name screen for a result, so the intent is taken together with its
        // request.
        ShadowActivity.IntentForResult edit = TestRuns.nextStartedForResult(detail);
        DeviceNameModificationActivity rename = Robolectric.buildActivity(DeviceNameModificationActivity.class, edit.intent).setup().get();
        rename.<EditText>findViewById(R.id.device_name_input).setText("Demo's iPad");
        // The title bar's right view submits the new name.
        rename.<TitleBar>findViewById(R.id.title_bar).getRightView().performClick();
        waitFor(rename::isFinishing);
        assertTrue(rename.isFinishing());
        // Robolectric does not pass the name screen's result back by itself, so its code and
        // intent are handed to the detail with receiveResult; the detail's name then shows the new
        // one.
        shadowOf(detail).receiveResult(edit.intent, shadowOf(rename).getResultCode(), shadowOf(rename).getResultIntent());
        assertEquals("Demo's iPad", detail.<TextView>findViewById(R.id.name).getText().toString());
    }

    /**
     * The trade and fund password with the data file's switches (no SETTING_2FA): "Modify account password" refuses a
     * wrong old password, takes the right one, and the new one then unlocks the trade tab.
     */
    @Test
    public void changedAccountPasswordUnlocksTrading() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        logIn(controller);
        MainActivity main = controller.get();
        main.findViewById(R.id.account_security).performClick();
        AccountSafeActivity safe = started(main, AccountSafeActivity.class);
        safe.findViewById(R.id.modify_trade_password).performClick();
        ModifyFundPasswordActivity modify = started(safe, ModifyFundPasswordActivity.class);
        for (int field : new int[]{R.id.old_password_edit, R.id.new_password_edit1, R.id.new_password_edit2}) {
            assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, modify.<AuthInputView>findViewById(field).getEditText().getInputType());
        }
        modify.<AuthInputView>findViewById(R.id.old_password_edit).getEditText().setText("111111");
        modify.<AuthInputView>findViewById(R.id.new_password_edit1).getEditText().setText("246802");
        modify.<AuthInputView>findViewById(R.id.new_password_edit2).getEditText().setText("246802");
        modify.findViewById(R.id.submit_btn).performClick();
        waitFor(() -> "wrong trade password".equals(toastText()));
        assertEquals("wrong trade password", toastText());
        assertFalse(modify.isFinishing());
        // Only the old field is retyped; both new fields still hold 246802 from before.
        modify.<AuthInputView>findViewById(R.id.old_password_edit).getEditText().setText("135790");
        modify.findViewById(R.id.submit_btn).performClick();
        waitFor(modify::isFinishing);
        assertTrue(modify.isFinishing());

        main.<RadioGroup>findViewById(R.id.bottom_tab_radio_group).check(R.id.radio_trade);
        // The trade tab first shows the fund-password gate under the fragment tag trade.
        await(() -> main.getSupportFragmentManager().findFragmentByTag("trade") instanceof FundPwdLoginFragment);
        View gate = main.getSupportFragmentManager().findFragmentByTag("trade").getView();
        gate.<AuthInputView>findViewById(R.id.password_et).getEditText().setText("246802");
        gate.findViewById(R.id.login_btn).performClick();
        // The new password passes the gate, and the same tag then holds the asset container.
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("trade") instanceof AssetContainerFragment);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("trade") instanceof AssetContainerFragment);
    }

    /**
     * Account security, unregister: a user just signed up on the broker's phone login (no fund account)
     * confirms "unregister" in the security centre; the screen closes with its success message, the
     * user is logged out, and the same phone and password are then refused as an unknown one's.
     */
    @Test
    public void newUserUnregisters() throws Exception {
        // The data file's navigation is changed, with a new version, before the configs are
        // requested again and awaited, so the app runs with it when the main screen starts.
        mStandIns.data.navigation.getAsJsonObject("function").addProperty("ACCOUNT_LOGIN", false);
        mStandIns.data.navigation.addProperty("version", 3);
        AtomicBoolean configured = new AtomicBoolean();
        TradeConfigManager.INSTANCE.requestAllConfigs(() -> configured.set(true));
        await(configured::get);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        LoginActivity login = openLogin(controller);
        // The SMS tab of the login screen signs the new phone up.
        View sms = tab(login, LoginForPhoneSmsFragment.class);
        sms.<PhoneInputView>findViewById(R.id.etPhoneNumber).setAreaCode("852");
        sms.<PhoneInputView>findViewById(R.id.etPhoneNumber).getEditText().setText("59997777");
        sms.<CheckBox>findViewById(R.id.cbPolicy).setChecked(true);
        sms.findViewById(R.id.btnLogin).performClick();
        CaptchaActivity captcha = started(login, CaptchaActivity.class);
        captcha.<GridPasswordView>findViewById(R.id.grid_password_view).setPassword(TestRuns.printed("SMS to +852 59997777 (106): code"));
        captcha.findViewById(R.id.bt_confirm).performClick();
        // A phone with no account goes on from the code screen to setting a login password.
        SetLoginPwdActivity password = started(captcha, SetLoginPwdActivity.class);
        password.<AuthInputView>findViewById(R.id.password_et).getEditText().setText("Fr3shPass");
        password.findViewById(R.id.set_btn).performClick();
        waitFor(password::isFinishing);
        // The sign-up screens have closed, so the main screen is restarted and resumed to be on
        // top again.
        controller.restart().resume();

        controller.get().findViewById(R.id.account_security).performClick();
        AccountSafeActivity safe = started(controller.get(), AccountSafeActivity.class);
        // The main screen is paused and stopped while the security centre is on top, and restarted
        // after it closes, before the toast is read.
        controller.pause().stop();
        safe.findViewById(R.id.un_register_account).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        waitFor(safe::isFinishing);
        controller.restart().resume();
        // Success is shown by toast, and the user is logged out.
        assertEquals(safe.getString(R.string.un_register_success), toastText());
        assertFalse(SingleManager.getUserInfo().isLogin());

        View pwd = tab(openLogin(controller), LoginForPhonePwdFragment.class);
        pwd.<PhoneInputView>findViewById(R.id.etPhoneNumber).setAreaCode("852");
        pwd.<PhoneInputView>findViewById(R.id.etPhoneNumber).getEditText().setText("59997777");
        pwd.<AuthInputView>findViewById(R.id.etPassword).getEditText().setText("Fr3shPass");
        pwd.<CheckBox>findViewById(R.id.cbPolicy).setChecked(true);
        // Logging in again with the same phone and password must fail as for an unknown user, with
        // the session still logged out.
        pwd.findViewById(R.id.btnLogin).performClick();
        waitFor(() -> "wrong phone number or password".equals(toastText()));
        assertEquals("wrong phone number or password", toastText());
        assertFalse(SingleManager.getUserInfo().isLogin());
    }

    /**
     * Returns the view's y position on screen, taken from the second of the two coordinates
     * getLocationOnScreen fills.
     */
    private static int top(View view) {
        int[] place = new int[2];
        view.getLocationOnScreen(place);
        return place[1];
    }
}
