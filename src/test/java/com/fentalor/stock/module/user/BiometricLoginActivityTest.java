/*
 * Drives one Robolectric run of MainActivity through a fund-account password login that turns on
 * biometric login, then a logout, then a second login through the biometric screen, using the
 * static helpers of LoginActivityTest and TestRuns to open and reach each screen. The shadow
 * BiometricPrompt never resolves by itself: each prompt waits until the test calls authenticate or
 * fail on it. Whether the user is logged in is read from SingleManager's user info at each step.
 */
package com.fentalor.stock.module.user;

import static com.fentalor.stock.module.user.LoginActivityTest.openLogin;
import static com.fentalor.stock.module.user.LoginActivityTest.started;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.TestRuns.await;
import static standin.TestRuns.waitFor;

import android.hardware.biometrics.BiometricManager;
import android.os.Looper;
import android.widget.CheckBox;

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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowDialog;

import standin.StandIns;
import standin.TestRuns;

/**
 * Biometric login: with the broker's SETTING_LOGIN_BIOMETRICLOGIN, the login offers biometric login, which
 * the user turns on behind a prompt; after logging out the login screen opens the biometric login,
 * where a failed match keeps the user out and a match logs them in.
 */
@RunWith(RobolectricTestRunner.class)
public class BiometricLoginActivityTest {

    /**
     * Started anew for each test in setUp, its navigation data edited before launch, and stopped
     * in tearDown.
     */
    private StandIns mStandIns;

    @Before
    public void setUp() throws Exception {
        mStandIns = StandIns.start();
        // The switch goes into the navigation's function object ahead of TestRuns.launch, which is
        // handed this same StandIns.
        mStandIns.data.navigation.getAsJsonObject("function").addProperty("SETTING_LOGIN_BIOMETRICLOGIN", true);
        // After launch the next line marks the application's shadow BiometricManager as able to
        // authenticate, so canAuthenticate checks pass under Robolectric.
        TestRuns.launch(mStandIns);
        ((ShadowBiometricManager) Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(BiometricManager.class))).setCanAuthenticate(true);
    }

    @After
    public void tearDown() {
        mStandIns.stop();
    }

    @Test
    public void biometricLoginAfterLogout() throws Exception {
        // setup() takes MainActivity through create, start and resume; the controller is kept
        // because the login is opened from it and it is restarted later.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        LoginActivity login = openLogin(controller);
        login.<AuthInputView>findViewById(R.id.etFundAccount).getEditText().setText("80000001");
        login.<AuthInputView>findViewById(R.id.etPassword).getEditText().setText("Passw0rd");
        login.<CheckBox>findViewById(R.id.cbPolicy).setChecked(true);
        login.findViewById(R.id.btnLogin).performClick();
        // Waits for the newest dialog that carries the no-more-alert view, so an earlier dialog is
        // not mistaken for the offer.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.iv_no_more_alert) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        await(() -> ShadowBiometricPrompt.getCurrentPrompt() != null);
        // The prompt succeeds, and idling the main looper runs the callbacks it posted, so the
        // next dialog exists before it is read.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick(); // "turned on"
        waitFor(login::isFinishing);
        assertTrue(login.isFinishing());
        // Brings MainActivity back to the front once the login screen closes, so its logout view
        // can be clicked.
        controller.restart().resume();

        main.findViewById(R.id.tv_logout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        // Logout goes through a confirm dialog; the await holds until SingleManager no longer
        // reports a login.
        await(() -> !SingleManager.getUserInfo().isLogin());
        // With biometric login turned on, opening the login now leads to BiometricLoginActivity,
        // which started() takes from what the login screen launched.
        BiometricLoginActivity biometric = started(openLogin(controller), BiometricLoginActivity.class);

        biometric.findViewById(R.id.layout_biometric).performClick();
        await(() -> ShadowBiometricPrompt.getCurrentPrompt() != null);
        // One failed match is fed and the looper idled so its callback runs; the user must still
        // be logged out afterwards.
        ShadowBiometricPrompt.failCurrentSessionOnce();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(SingleManager.getUserInfo().isLogin());

        // The same prompt is authenticated without a new click on layout_biometric, so a failed
        // match leaves the session open for a retry.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        waitFor(() -> SingleManager.getUserInfo().isLogin());
        assertTrue(SingleManager.getUserInfo().isLogin());
    }
}
