/*
 * Takes one logged-in user with trading unlocked from the mine tab into AccountSafeActivity and
 * through the flow-code screens: setting the code with a confirm and an SMS code, showing the
 * rolling code, changing the code, and switching it off, with a side trip to
 * TokenAppConnectActivity. After each step the account record in mStandIns.data and the swToken in
 * SingleManager are compared, so both the client side and the server side are checked. The flow
 * screen's controller is kept so that pause and resume can make it refresh once a code exists.
 */
package com.fentalor.stock.module.user;

import static com.fentalor.stock.module.user.LoginActivityTest.logIn;
import static com.fentalor.stock.module.user.LoginActivityTest.started;
import static com.fentalor.stock.module.user.LoginActivityTest.toastText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.TestRuns.waitFor;

import android.os.Looper;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.fentalor.stock.R;
import com.fentalor.stock.enter.MainActivity;
import com.fentalor.stock.views.AuthInputView;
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
import standin.StandInData;
import standin.backend.AccountRoutes;

/**
 * The security code (broker switches SETTING_EMBEDDED_OLDTOKEN and SETTING_LOGIN_TOKEN): a user with trading
 * unlocked sets a security code in account security behind an SMS code, sees the rolling code (the
 * TOTP of the bound token, as the stand-in works it out), changes the code, finds the token app
 * missing, and turns the code off.
 */
@RunWith(RobolectricTestRunner.class)
public class FlowSecurityCodeActivityTest {

    /**
     * Started anew for each test, its switches set before launch, and stopped in tearDown.
     */
    private StandIns mStandIns;

    @Before
    public void setUp() throws Exception {
        mStandIns = StandIns.start();
        // Both token switches go into the navigation's function object before TestRuns.launch is
        // handed this StandIns.
        mStandIns.data.navigation.getAsJsonObject("function").addProperty("SETTING_EMBEDDED_OLDTOKEN", true);
        mStandIns.data.navigation.getAsJsonObject("function").addProperty("SETTING_LOGIN_TOKEN", true);
        TestRuns.launch(mStandIns);
    }

    @After
    public void tearDown() {
        mStandIns.stop();
    }

    @Test
    public void securityCodeSetShownChangedAndTurnedOff() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        logIn(controller);
        LoginActivityTest.unlockTrading(main);
        // Checking the mine radio button and idling the looper lets that tab build, so
        // account_security can be found.
        main.<RadioGroup>findViewById(R.id.bottom_tab_radio_group).check(R.id.radio_mine);
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.account_security).performClick();
        AccountSafeActivity safe = started(main, AccountSafeActivity.class);
        safe.findViewById(R.id.security_code).performClick();
        // startedController rather than started, because the flow screen is paused and resumed
        // later in the test.
        ActivityController<FlowSecurityCodeActivity> flowController = LoginActivityTest.startedController(safe, FlowSecurityCodeActivity.class);
        FlowSecurityCodeActivity flow = flowController.get();
        // With no security code set, the fetch button starts hidden.
        assertEquals(View.GONE, flow.findViewById(R.id.fetch_flow_security_code).getVisibility());

        flow.findViewById(R.id.switch_flow_security_code).performClick();
        SecurityCodeSettingActivity setting = started(flow, SecurityCodeSettingActivity.class);
        // Both code fields must mask their input as a text password.
        for (int field : new int[]{R.id.security_code, R.id.security_code_confirm}) {
            assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, setting.<AuthInputView>findViewById(field).getEditText().getInputType());
        }
        setting.<AuthInputView>findViewById(R.id.security_code).getEditText().setText("246810");
        setting.<AuthInputView>findViewById(R.id.security_code_confirm).getEditText().setText("246810");
        setting.findViewById(R.id.submit_btn).performClick();
        FlowSecurityCodeCaptchaActivity captcha = started(setting, FlowSecurityCodeCaptchaActivity.class);
        // The SMS code is filed under a purpose built from flowCode and the RANDOM_CODE extra the
        // captcha screen got; for example an extra of ab12 gives the purpose "flowCode ab12".
        String purpose = "flowCode " + captcha.getIntent().getStringExtra("RANDOM_CODE");
        captcha.<EditText>findViewById(R.id.captcha).setText(mStandIns.backend.accounts().sentCode("852", "51234567", purpose));
        captcha.findViewById(R.id.submit_btn).performClick();
        waitFor(captcha::isFinishing);
        StandInData.Account account = mStandIns.data.findAccount("852", "51234567");
        // The account keeps the MD5 of the code, as AccountRoutes.md5 works it out, not the code
        // itself, and after setting it the client holds the account's swToken.
        assertEquals(AccountRoutes.md5("246810"), account.securityCode);
        assertEquals(account.swToken, SingleManager.getUserInfo().getSwToken());

        // Cycling pause and resume runs the flow screen's resume step again before its fetch
        // button is checked.
        flowController.pause().resume();
        assertEquals(View.VISIBLE, flow.findViewById(R.id.fetch_flow_security_code).getVisibility());
        flow.findViewById(R.id.fetch_flow_security_code).performClick();
        // Idling lets the dialog fragment be added under its tag before findFragmentByTag looks
        // for it.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment dialog = flow.getSupportFragmentManager().findFragmentByTag("flowSecurityCodeDialog");
        String shown = dialog.getView().<TextView>findViewById(R.id.tv_flow_code).getText().toString();
        long now = System.currentTimeMillis();
        // The code shown must be the TOTP for now or for 30 s earlier, so a step boundary crossed
        // between display and check still passes: shown at 59.9 s and checked at 60.1 s, now minus
        // 30000 falls back into the step it was shown in.
        assertTrue(shown, shown.equals(AccountRoutes.totp(account.swToken, now)) || shown.equals(AccountRoutes.totp(account.swToken, now - 30000)));

        flow.findViewById(R.id.modify_security_code).performClick();
        SecurityCodeModifyActivity modify = started(flow, SecurityCodeModifyActivity.class);
        for (int field : new int[]{R.id.security_code, R.id.security_code_new, R.id.security_code_new_confirm}) {
            assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, modify.<AuthInputView>findViewById(field).getEditText().getInputType());
        }
        modify.<AuthInputView>findViewById(R.id.security_code).getEditText().setText("246810");
        // The new code has seven digits, one more than the first.
        modify.<AuthInputView>findViewById(R.id.security_code_new).getEditText().setText("1357913");
        modify.<AuthInputView>findViewById(R.id.security_code_new_confirm).getEditText().setText("1357913");
        modify.findViewById(R.id.submit_btn).performClick();
        waitFor(modify::isFinishing);
        // The Account object read earlier now holds the new hash, so the record was changed in
        // place.
        assertEquals(AccountRoutes.md5("1357913"), account.securityCode);

        safe.findViewById(R.id.token_app).performClick();
        TokenAppConnectActivity tokenApp = started(safe, TokenAppConnectActivity.class);
        tokenApp.findViewById(R.id.sw).performClick();
        // With no token app on the device, the switch shows the download-first tip as a toast.
        assertEquals(tokenApp.getString(R.string.download_token_app_first_tips), toastText());

        // The same switch on the flow screen now turns the code off: the client's swToken becomes
        // empty, the account's hash becomes null, and the fetch button is hidden again.
        flow.findViewById(R.id.switch_flow_security_code).performClick();
        waitFor(() -> SingleManager.getUserInfo().getSwToken().isEmpty());
        assertNull(account.securityCode);
        assertEquals(View.GONE, flow.findViewById(R.id.fetch_flow_security_code).getVisibility());
    }
}
