/*
 * Drives the login screen with ACCOUNT_LOGIN turned off and SETTING_LOGIN_PICTURE turned on: one
 * user logs in on the phone-password tab, another on the phone-SMS tab, and the phone field's
 * drop-down is then checked. setUp changes the navigation data before TestRuns.launch and points
 * the captcha page preference at the backend's page route. The test uses LoginActivityTest's
 * openLogin, tab, started and logOut helpers, which share one static login controller, so each
 * logOut must come after the login it closes. On the SMS path the test calls the captcha WebView's
 * page finish and jsBridge success itself, using a ticket fetched from the backend's verify route;
 * only after that does the backend hold a sent code, which is typed into the captcha screen's
 * grid.
 */
package com.fentalor.stock.module.user;

import static com.fentalor.stock.module.user.LoginActivityTest.logOut;
import static com.fentalor.stock.module.user.LoginActivityTest.openLogin;
import static com.fentalor.stock.module.user.LoginActivityTest.started;
import static com.fentalor.stock.module.user.LoginActivityTest.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.TestRuns.await;
import static standin.TestRuns.waitFor;

import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.enter.MainActivity;
import com.fentalor.stock.module.user.login.LoginForPhonePwdFragment;
import com.fentalor.stock.module.user.login.LoginForPhoneSmsFragment;
import com.fentalor.stock.views.AuthInputView;
import com.fentalor.stock.views.GridPasswordView;
import com.fentalor.stock.utils.tip.Tip;
import com.fentalor.stock.views.PhoneInputView;
import com.tencent.captcha.sdk.CaptchaLoader;
import com.yx.basic.common.SingleManager;
import com.yx.basic.utils.SharedPrefsUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.net.URL;
import java.nio.charset.StandardCharsets;

import standin.StandIns;
import standin.TestRuns;
import standin.backend.CaptchaRoutes;

/**
 * Login, the broker's other form (no ACCOUNT_LOGIN; its own class, as the switches are read once
 * per process): the phone tabs log in by password and by SMS code (the code sent once the broker's
 * picture check, SETTING_LOGIN_PICTURE, took the captcha service's ticket), and after logging out
 * the phone field's drop-down offers both numbers.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginPhoneTabsTest {

    private StandIns mStandIns;

    @Before
    public void setUp() throws Exception {
        mStandIns = StandIns.start();
        // Both switches are set on the navigation data before TestRuns.launch starts the app
        // against it.
        mStandIns.data.navigation.getAsJsonObject("function").addProperty("ACCOUNT_LOGIN", false);
        mStandIns.data.navigation.getAsJsonObject("function").addProperty("SETTING_LOGIN_PICTURE", true);
        TestRuns.launch(mStandIns);
        SharedPrefsUtils.getTools().saveString(Tip.KEY_CAPTCHA_PAGE, mStandIns.backend.url() + CaptchaRoutes.PAGE);
    }

    @After
    public void tearDown() {
        mStandIns.stop();
    }

    @Test
    public void phoneTabsAndTheSavedUserDropDown() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        LoginActivity login = openLogin(controller);
        // tab gives the view of the first fragment of that class, or null if there is none, so a
        // missing tab fails at the next line.
        View pwd = tab(login, LoginForPhonePwdFragment.class);
        pwd.<PhoneInputView>findViewById(R.id.etPhoneNumber).setAreaCode("852");
        pwd.<PhoneInputView>findViewById(R.id.etPhoneNumber).getEditText().setText("51234567");
        pwd.<AuthInputView>findViewById(R.id.etPassword).getEditText().setText("Passw0rd");
        pwd.<CheckBox>findViewById(R.id.cbPolicy).setChecked(true);
        pwd.findViewById(R.id.btnLogin).performClick();
        waitFor(login::isFinishing);
        // The stored phone number is the bare number, without the 852 area code.
        assertEquals("51234567", SingleManager.getUserInfo().getPhoneNumber());
        // logOut destroys the shared login controller, brings the main screen back, confirms the
        // Mine tab's log-out and waits until the user is a guest, so the next openLogin starts
        // logged out.
        logOut(controller);

        login = openLogin(controller);
        View sms = tab(login, LoginForPhoneSmsFragment.class);
        sms.<PhoneInputView>findViewById(R.id.etPhoneNumber).setAreaCode("852");
        sms.<PhoneInputView>findViewById(R.id.etPhoneNumber).getEditText().setText("51234568");
        sms.<CheckBox>findViewById(R.id.cbPolicy).setChecked(true);
        sms.findViewById(R.id.btnLogin).performClick();
        // started waits for an intent from the login screen naming CaptchaActivity, then builds
        // that activity.
        CaptchaActivity captcha = started(login, CaptchaActivity.class);
        // the broker's picture check (SETTING_LOGIN_PICTURE) first: the captcha page loads in its
        // dialog, and the page's script (played here) hands the SDK the ticket the service issued
        WebView page = ShadowDialog.getLatestDialog().findViewById(R.id.tcaptchaWebview);
        // The page URL is only set once the dialog has loaded it, so the test waits for it first.
        waitFor(() -> shadowOf(page).getLastLoadedUrl() != null);
        assertEquals(mStandIns.backend.url() + CaptchaRoutes.PAGE, shadowOf(page).getLastLoadedUrl());
        // The page finish is called by hand; it makes the client evaluate the showCaptcha script
        // checked on the next line.
        shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
        assertTrue(shadowOf(page).getLastEvaluatedJavascript().startsWith("javascript:showCaptcha(\"YOUR_CAPTCHA_APP_ID\""));
        // No code has been sent yet, so the SMS waits for the picture check.
        assertNull(mStandIns.backend.accounts().sentCode("852", "51234568", 106));
        // The ticket is read over plain HTTP from the verify route as UTF-8 text, with the same
        // app id the script was given.
        String ticket = new String(new URL(mStandIns.backend.url() + CaptchaRoutes.VERIFY + "?aid=YOUR_CAPTCHA_APP_ID")
                .openStream().readAllBytes(), StandardCharsets.UTF_8);
        ((CaptchaLoader.JsBridge) shadowOf(page).getJavascriptInterface("jsBridge")).onSuccess(ticket);
        waitFor(() -> mStandIns.backend.accounts().sentCode("852", "51234568", 106) != null);
        // The code the backend recorded for this number is typed into the grid. The test then only
        // waits for the captcha screen to finish, so filling the grid is what completes the login.
        captcha.<GridPasswordView>findViewById(R.id.grid_password_view).setPassword(mStandIns.backend.accounts().sentCode("852", "51234568", 106));
        waitFor(captcha::isFinishing);
        assertEquals("51234568", SingleManager.getUserInfo().getPhoneNumber());
        logOut(controller);

        // both numbers are offered on the phone field, the newest first
        PhoneInputView phone = tab(openLogin(controller), LoginForPhonePwdFragment.class).findViewById(R.id.etPhoneNumber);
        // The clear-end view gets its click listener later, so the test waits for it; here,
        // tapping it opens the saved-user drop-down.
        await(() -> phone.getClearEndView().hasOnClickListeners());
        phone.getClearEndView().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.recyclerView);
        // There is one row for each number that logged in above.
        assertEquals(2, rows.getAdapter().getItemCount());
        // A RecyclerView creates its child views only when laid out; without this measure and
        // layout at 720 by 400, getChildAt would return null.
        rows.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 720, 400);
        // 51234568 logged in second, so it is the first row.
        assertEquals("51234568", rows.getChildAt(0).<TextView>findViewById(R.id.tvMainText).getText().toString());
        // Tapping the second row fills the field with the older number, 51234567.
        rows.getChildAt(1).performClick();
        assertEquals("51234567", phone.getEditText().getText().toString());
    }

}
