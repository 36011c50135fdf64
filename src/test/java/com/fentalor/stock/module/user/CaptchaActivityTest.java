package com.fentalor.stock.module.user;

import static com.fentalor.stock.module.user.LoginActivityTest.openLogin;
import static com.fentalor.stock.module.user.LoginActivityTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static standin.TestRuns.await;
import static standin.TestRuns.waitFor;

import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.fentalor.stock.R;
import com.fentalor.stock.enter.MainActivity;
import com.fentalor.stock.module.user.login.LoginForPhoneSmsFragment;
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

import standin.StandIns;
import standin.TestRuns;

/**
 * Registration: an unknown number on the SMS tab (the broker without ACCOUNT_LOGIN) registers: the code
 * the stand-in sent is typed on the captcha screen, a login password is set, and the new user is
 * logged in, with the password kept by the stand-in. The inviter's code typed with the SMS code is
 * checked first: an unknown one is refused with the answer's message, another user's own one passes.
 */
@RunWith(RobolectricTestRunner.class)
public class CaptchaActivityTest {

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
    public void unknownNumberRegistersWithTheSmsCodeAndAPassword() throws Exception {
        LoginActivity login = openLogin(Robolectric.buildActivity(MainActivity.class).setup());
        View tab = null;
        for (Fragment fragment : login.getSupportFragmentManager().getFragments()) {
            tab = fragment instanceof LoginForPhoneSmsFragment ? fragment.getView() : tab;
        }
        tab.<PhoneInputView>findViewById(R.id.etPhoneNumber).setAreaCode("852");
        tab.<PhoneInputView>findViewById(R.id.etPhoneNumber).getEditText().setText("59998888");
        tab.<CheckBox>findViewById(R.id.cbPolicy).setChecked(true);
        tab.findViewById(R.id.btnLogin).performClick();

        CaptchaActivity captcha = started(login, CaptchaActivity.class);
        assertTrue(captcha.getIntent().getBooleanExtra("KEY_IS_REGISTER", false));
        // the code as the stand-in's SMS gateway printed it to the run's output
        captcha.<GridPasswordView>findViewById(R.id.grid_password_view).setPassword(TestRuns.printed("SMS to +852 59998888 (106): code"));
        // the invite code field is shown on sign-up: the six digits wait for Confirm, which first checks the inviter's code typed
        AuthInputView invite = captcha.findViewById(R.id.et_invite_code);
        TextView inviteMessage = captcha.findViewById(R.id.tv_invite_code_msg);
        typeDigits(invite.getEditText(), "799999");
        captcha.findViewById(R.id.bt_confirm).performClick();
        await(() -> inviteMessage.getVisibility() == View.VISIBLE);
        assertEquals("invalid invite code", inviteMessage.getText().toString());
        typeDigits(invite.getEditText(), "700002"); // the second user's own code
        captcha.findViewById(R.id.bt_confirm).performClick();
        SetLoginPwdActivity password = started(captcha, SetLoginPwdActivity.class);
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, password.<AuthInputView>findViewById(R.id.password_et).getEditText().getInputType());
        password.<AuthInputView>findViewById(R.id.password_et).getEditText().setText("Fr3shPass");
        password.findViewById(R.id.set_btn).performClick();
        waitFor(password::isFinishing);

        assertTrue(SingleManager.getUserInfo().isLogin());
        assertEquals("59998888", SingleManager.getUserInfo().getPhoneNumber());
        assertEquals("Fr3shPass", mStandIns.data.findAccount("852", "59998888").password);
        assertEquals("700002", mStandIns.data.findAccount("852", "59998888").parentInviteCode);
    }

    /** Types the digits on the number keyboard the invite code field opens: a key press each. */
    static void typeDigits(EditText field, String digits) {
        assertEquals(InputType.TYPE_CLASS_NUMBER, field.getInputType() & InputType.TYPE_MASK_CLASS);
        field.setText("");
        for (char digit : digits.toCharArray()) {
            field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_0 + digit - '0'));
            field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_0 + digit - '0'));
        }
        assertEquals(digits, field.getText().toString());
    }
}
