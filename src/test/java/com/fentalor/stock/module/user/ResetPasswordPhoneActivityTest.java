/*
 * Covers two forgotten-password flows against the StandIns backend: one for a phone-number login,
 * and one for a securities-account login. setUp does not use TestRuns.launch. Instead it resets
 * statics, stores the StandIns setting and config host in shared preferences, and has
 * GlobalSettingManager read them. configure then writes ACCOUNT_LOGIN into the navigation data,
 * raises its version, and blocks until TradeConfigManager has fetched every config, so each login
 * screen opened afterwards takes the chosen form. Codes and the issued password are read from the
 * run's output with TestRuns.printed.
 */
package com.fentalor.stock.module.user;

import static com.fentalor.stock.module.user.LoginActivityTest.logOut;
import static com.fentalor.stock.module.user.LoginActivityTest.openLogin;
import static com.fentalor.stock.module.user.LoginActivityTest.started;
import static com.fentalor.stock.module.user.LoginActivityTest.tab;
import static com.fentalor.stock.module.user.LoginActivityTest.toastText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.TestRuns.await;
import static standin.TestRuns.waitFor;

import android.app.Activity;
import android.text.InputType;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.fentalor.stock.R;
import com.fentalor.stock.enter.MainActivity;
import com.fentalor.stock.module.user.login.LoginForAccountPwdFragment;
import com.fentalor.stock.module.user.login.LoginForPhonePwdFragment;
import com.fentalor.stock.utils.TradeConfigManager;
import com.fentalor.stock.views.AuthInputView;
import com.fentalor.stock.views.GridPasswordView;
import com.fentalor.stock.views.PhoneInputView;
import com.fentalor.stock.views.TitleBar;
import com.yx.basic.DomainManager;
import com.yx.basic.common.AppConnEnvMgr;
import com.yx.basic.common.SingleManager;
import com.yx.basic.model.setting.GlobalSettingManager;
import com.yx.basic.utils.SharedPrefsUtils;

import java.util.concurrent.atomic.AtomicBoolean;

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
 * Forgotten passwords: on the phone and password tab (the broker without ACCOUNT_LOGIN), "forgot password"
 * checks the phone, the SMS code the stand-in sent is typed, the new password is set; the old
 * password then fails and the new one logs in. On the securities-account tab, the forgotten fund
 * account password is reset by the SMS code sent to the account's phone, and the new password the
 * stand-in sent there logs in.
 */
@RunWith(RobolectricTestRunner.class)
public class ResetPasswordPhoneActivityTest {

    private StandIns mStandIns;

    @Before
    public void setUp() throws Exception {
        // The statics are reset before anything starts, so no config or user left over from
        // another test carries in.
        TestRuns.freshStatics();
        mStandIns = StandIns.start();
        // The domains are cleared and the setting is stored for the current environment before
        // initGlobalSetting, which reads those stored values.
        DomainManager.INSTANCE.clear();
        SharedPrefsUtils.getTools().saveString("global_setting_" + AppConnEnvMgr.getCurrEnvValue(), mStandIns.backend.settingJson());
        SharedPrefsUtils.getTools().saveString(DomainManager.KEY_CONFIG_HOSTS, mStandIns.backend.tlsHost());
        GlobalSettingManager.get().initGlobalSetting();
    }

    /** The broker's form of the login screen (its navigation config, read again at a new version). */
    private void configure(boolean accountLogin) throws InterruptedException {
        mStandIns.data.navigation.getAsJsonObject("function").addProperty("ACCOUNT_LOGIN", accountLogin);
        // Each form gets a distinct version: configure(false) writes 3, and configure(true) writes
        // 2. Switching from one form to the other therefore always changes the version the config
        // fetch sees.
        mStandIns.data.navigation.addProperty("version", accountLogin ? 2 : 3);
        AtomicBoolean configured = new AtomicBoolean();
        // The callback only sets the flag, and await blocks until it is set. Without this wait,
        // the login screen could open with the previous form.
        TradeConfigManager.INSTANCE.requestAllConfigs(() -> configured.set(true));
        await(configured::get);
    }

    @After
    public void tearDown() {
        mStandIns.stop();
    }

    @Test
    public void forgottenPasswordsAreResetByCode() throws Exception {
        // The phone form is chosen before the main screen is built, so the first login screen
        // opens with the phone and password tab.
        configure(false);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        LoginActivity login = openLogin(controller);
        View tab = phonePasswordTab(login);
        // The password field is masked text.
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, tab.<AuthInputView>findViewById(R.id.etPassword).getEditText().getInputType());
        tab.<PhoneInputView>findViewById(R.id.etPhoneNumber).setAreaCode("852");
        tab.<PhoneInputView>findViewById(R.id.etPhoneNumber).getEditText().setText("51234567");
        // The number is typed before "forgot password", so the reset starts from the phone already
        // entered.
        tab.findViewById(R.id.tvForgetPassword).performClick();

        ResetPasswordPhoneActivity phone = started(login, ResetPasswordPhoneActivity.class);
        phone.findViewById(R.id.next_btn).performClick();
        // Next on the phone page leads to the code page. Filling the grid completely is enough to
        // go on, with no button to tap.
        CaptchaActivity captcha = started(phone, CaptchaActivity.class);
        // the codes as the stand-in's SMS gateway printed them to the run's output
        captcha.<GridPasswordView>findViewById(R.id.grid_password_view).setPassword(TestRuns.printed("SMS to +852 51234567 (102): code"));
        ResetPasswordPasswordActivity reset = started(captcha, ResetPasswordPasswordActivity.class);
        assertEquals(reset.getString(R.string.forget_password_title), reset.<TitleBar>findViewById(R.id.title_bar).getTitleView().getText().toString());
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, reset.<AuthInputView>findViewById(R.id.password_et).getEditText().getInputType());
        reset.<AuthInputView>findViewById(R.id.password_et).getEditText().setText("N3wPassw0rd");
        // set_btn sends the new password, and the page then finishes with RESULT_OK.
        reset.findViewById(R.id.set_btn).performClick();
        waitFor(reset::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(reset).getResultCode());

        // A new login screen is opened, so its tab view replaces the one from the first screen.
        tab = phonePasswordTab(openLogin(controller));
        tab.<PhoneInputView>findViewById(R.id.etPhoneNumber).setAreaCode("852");
        tab.<PhoneInputView>findViewById(R.id.etPhoneNumber).getEditText().setText("51234567");
        tab.<CheckBox>findViewById(R.id.cbPolicy).setChecked(true);
        tab.<AuthInputView>findViewById(R.id.etPassword).getEditText().setText("Passw0rd");
        tab.findViewById(R.id.btnLogin).performClick();
        // The old password is now refused, and the refusal shows as a toast, which the test waits
        // for.
        waitFor(() -> "wrong phone number or password".equals(toastText()));
        assertEquals("wrong phone number or password", toastText());
        assertFalse(SingleManager.getUserInfo().isLogin());

        Thread.sleep(500); // the button's click throttle
        tab.<AuthInputView>findViewById(R.id.etPassword).getEditText().setText("N3wPassw0rd");
        tab.findViewById(R.id.btnLogin).performClick();
        waitFor(() -> SingleManager.getUserInfo().isLogin());
        assertTrue(SingleManager.getUserInfo().isLogin());

        // the broker's securities-account form: its forgotten password, by the code sent to the account's phone
        logOut(controller);
        // The account form is chosen after logging out and before the next login screen opens, so
        // that screen shows the securities-account tab.
        configure(true);
        login = openLogin(controller);
        tab = tab(login, LoginForAccountPwdFragment.class);
        // The fund account is typed first, so the forgotten-password page acts for account
        // 80000001.
        tab.<AuthInputView>findViewById(R.id.etFundAccount).getEditText().setText("80000001");
        tab.findViewById(R.id.tvForgetPassword).performClick();

        FundAccountForgetPasswordActivity forget = started(login, FundAccountForgetPasswordActivity.class);
        forget.findViewById(R.id.confirm_btn).performClick();
        captcha = started(forget, CaptchaActivity.class);
        // The code page shows the phone number that belongs to that account.
        assertEquals("+852 51234567", captcha.<TextView>findViewById(R.id.phone_number_tv).getText().toString());
        captcha.<GridPasswordView>findViewById(R.id.grid_password_view).setPassword(TestRuns.printed("SMS to +852 51234567 (fundReset): code"));
        // A confirm dialog follows the code. The test waits until it exists with its confirm
        // button before tapping it.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        assertTrue(captcha.isFinishing());

        // The same login screen is still open. The phone reset's password is refused here because
        // the account's password is separate.
        tab.<AuthInputView>findViewById(R.id.etPassword).getEditText().setText("N3wPassw0rd");
        tab.<CheckBox>findViewById(R.id.cbPolicy).setChecked(true);
        tab.findViewById(R.id.btnLogin).performClick();
        waitFor(() -> "wrong securities account or password".equals(toastText()));
        assertEquals("wrong securities account or password", toastText());

        Thread.sleep(500); // the button's click throttle
        // The new login password is the one the backend sent to the account's phone, read from the
        // run's output.
        tab.<AuthInputView>findViewById(R.id.etPassword).getEditText().setText(TestRuns.printed("SMS to +852 51234567 (newPassword): new login password"));
        tab.findViewById(R.id.btnLogin).performClick();
        // Waiting for the login screen to finish confirms the login went through before the user
        // info is checked.
        waitFor(login::isFinishing);
        assertTrue(SingleManager.getUserInfo().isLogin());
    }

    /**
     * Returns the view of the first fragment on the login screen that is a
     * LoginForPhonePwdFragment. If there is none, it throws an AssertionError so the test fails
     * here rather than on a null view.
     */
    private static View phonePasswordTab(LoginActivity login) {
        for (Fragment fragment : login.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof LoginForPhonePwdFragment) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no phone and password tab");
    }
}
