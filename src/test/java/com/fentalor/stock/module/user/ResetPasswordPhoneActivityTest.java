package com.fentalor.stock.module.user;

import static com.fentalor.stock.module.user.LoginActivityTest.openLogin;
import static com.fentalor.stock.module.user.LoginActivityTest.started;
import static com.fentalor.stock.module.user.LoginActivityTest.toastText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.TestRuns.waitFor;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;

import androidx.fragment.app.Fragment;

import com.fentalor.stock.R;
import com.fentalor.stock.enter.MainActivity;
import com.fentalor.stock.module.user.login.LoginForPhonePwdFragment;
import com.fentalor.stock.views.AuthInputView;
import com.fentalor.stock.views.GridPasswordView;
import com.fentalor.stock.views.PhoneInputView;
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
 * Job 53: on the phone and password tab (the broker without ACCOUNT_LOGIN), "forgot password"
 * checks the phone, the SMS code the stand-in sent is typed, the new password is set; the old
 * password then fails and the new one logs in.
 */
@RunWith(RobolectricTestRunner.class)
public class ResetPasswordPhoneActivityTest {

    private StandIns mStandIns;

    @Before
    public void setUp() throws Exception {
        mStandIns = StandIns.start();
        mStandIns.data.navigation.getAsJsonObject("function").addProperty("ACCOUNT_LOGIN", false);
        TestRuns.launch(mStandIns);
    }

    @After
    public void tearDown() {
        mStandIns.stop();
    }

    @Test
    public void forgottenLoginPasswordIsResetBySmsCode() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        LoginActivity login = openLogin(controller);
        View tab = phonePasswordTab(login);
        tab.<PhoneInputView>findViewById(R.id.etPhoneNumber).setAreaCode("852");
        tab.<PhoneInputView>findViewById(R.id.etPhoneNumber).getEditText().setText("51234567");
        tab.findViewById(R.id.tvForgetPassword).performClick();

        ResetPasswordPhoneActivity phone = started(login, ResetPasswordPhoneActivity.class);
        phone.findViewById(R.id.next_btn).performClick();
        CaptchaActivity captcha = started(phone, CaptchaActivity.class);
        waitFor(() -> mStandIns.backend.accounts().sentCode("852", "51234567", 102) != null);
        captcha.<GridPasswordView>findViewById(R.id.grid_password_view).setPassword(mStandIns.backend.accounts().sentCode("852", "51234567", 102));
        ResetPasswordPasswordActivity reset = started(captcha, ResetPasswordPasswordActivity.class);
        reset.<AuthInputView>findViewById(R.id.password_et).getEditText().setText("N3wPassw0rd");
        reset.findViewById(R.id.set_btn).performClick();
        waitFor(reset::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(reset).getResultCode());

        tab = phonePasswordTab(openLogin(controller));
        tab.<PhoneInputView>findViewById(R.id.etPhoneNumber).setAreaCode("852");
        tab.<PhoneInputView>findViewById(R.id.etPhoneNumber).getEditText().setText("51234567");
        tab.<CheckBox>findViewById(R.id.cbPolicy).setChecked(true);
        tab.<AuthInputView>findViewById(R.id.etPassword).getEditText().setText("Passw0rd");
        tab.findViewById(R.id.btnLogin).performClick();
        waitFor(() -> "wrong phone number or password".equals(toastText()));
        assertEquals("wrong phone number or password", toastText());
        assertFalse(SingleManager.getUserInfo().isLogin());

        Thread.sleep(500); // the button's click throttle
        tab.<AuthInputView>findViewById(R.id.etPassword).getEditText().setText("N3wPassw0rd");
        tab.findViewById(R.id.btnLogin).performClick();
        waitFor(() -> SingleManager.getUserInfo().isLogin());
        assertTrue(SingleManager.getUserInfo().isLogin());
    }

    private static View phonePasswordTab(LoginActivity login) {
        for (Fragment fragment : login.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof LoginForPhonePwdFragment) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no phone and password tab");
    }
}
