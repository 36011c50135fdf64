/*
 * Runs DoubleVerifyActivity twice in one test: first as a step of a fund-account password login,
 * then as a check that an H5 page asks for through JSActionBridge on CommonWebViewActivity once
 * the user is logged in. Each code is read back from mStandIns.backend.accounts().sentCode by area
 * or channel, address and a number, so the test types what was sent rather than a fixed value.
 * resultOk hands each finished screen's RESULT_OK to the activity that started it, which
 * Robolectric leaves to the test.
 */
package com.fentalor.stock.module.user;

import static com.fentalor.stock.module.user.LoginActivityTest.openLogin;
import static com.fentalor.stock.module.user.LoginActivityTest.started;
import static com.fentalor.stock.module.user.LoginActivityTest.toastText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.TestRuns.tap;
import static standin.TestRuns.waitFor;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.enter.MainActivity;
import com.fentalor.stock.module.user.login.DoubleVerifyActivity;
import com.fentalor.stock.module.web.CommonWebViewActivity;
import com.fentalor.stock.views.AuthInputView;
import com.yx.basic.common.HttpDomainPath;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.webview.JSActionBridge;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import standin.StandIns;
import standin.TestRuns;

/**
 * Two-factor verification: a fund account with second factors logs in on the login screen, then the SMS code the
 * stand-in sent completes the login on DoubleVerifyActivity; an H5 page's command_otp_verify then
 * asks the logged-in user again, who switches to the e-mail code, and the page hears the success.
 * "Customer service" and "Other way to verify" are tapped by finger where their words are.
 */
@RunWith(RobolectricTestRunner.class)
public class DoubleVerifyActivityTest {

    /**
     * Started anew for each test and stopped in tearDown.
     */
    private StandIns mStandIns;

    @Before
    public void setUp() throws Exception {
        // The default navigation switches are kept: nothing is edited before launch.
        mStandIns = TestRuns.launch(StandIns.start());
    }

    @After
    public void tearDown() {
        mStandIns.stop();
    }

    @Test
    public void smsCodeAfterThePasswordThenEmailCodeForTheH5Page() throws Exception {
        LoginActivity login = openLogin(Robolectric.buildActivity(MainActivity.class).setup());
        login.<AuthInputView>findViewById(R.id.etFundAccount).getEditText().setText("80000011");
        login.<AuthInputView>findViewById(R.id.etPassword).getEditText().setText("Passw0rd");
        login.<CheckBox>findViewById(R.id.cbPolicy).setChecked(true);
        login.findViewById(R.id.btnLogin).performClick();

        DoubleVerifyActivity verify = started(login, DoubleVerifyActivity.class);
        // The customer service sheet that opens must be closed through its cancel view before the
        // code step goes on.
        tap(verify, verify.findViewById(R.id.tv_service));
        View serviceCancel = ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel);
        assertNotNull("the customer service sheet", serviceCancel);
        serviceCancel.performClick();
        // Waits until a code has been sent to that number under 108, so the read below is not
        // null.
        waitFor(() -> mStandIns.backend.accounts().sentCode("852", "51234568", 108) != null);
        // Picks a code that is sure to be wrong: a sent code of 000000 gives 111111, and any other
        // sent code gives 000000.
        verify.<AuthInputView>findViewById(R.id.et_code).getEditText().setText("000000".equals(
                mStandIns.backend.accounts().sentCode("852", "51234568", 108)) ? "111111" : "000000");
        verify.findViewById(R.id.btn_login).performClick();
        // A wrong code shows the toast and leaves the user logged out.
        waitFor(() -> "wrong verification code".equals(toastText()));
        assertFalse(SingleManager.getUserInfo().isLogin());
        Thread.sleep(500); // the button's click throttle
        // The code that was actually sent is typed now, and the second click finishes the login.
        verify.<AuthInputView>findViewById(R.id.et_code).getEditText().setText(mStandIns.backend.accounts().sentCode("852", "51234568", 108));
        verify.findViewById(R.id.btn_login).performClick();
        waitFor(verify::isFinishing);
        assertTrue(SingleManager.getUserInfo().isLogin());
        assertEquals("80000011", SingleManager.getUserInfo().getFundAccount());
        // The verify screen's RESULT_OK is handed to the login screen, which then finishes.
        resultOk(login, DoubleVerifyActivity.class);
        assertTrue(login.isFinishing());

        // The withdraw page is opened in CommonWebViewActivity so that a JSActionBridge exists to
        // call.
        String url = HttpDomainPath.buildWebUrl("/webapp/account/withdraw.html");
        CommonWebViewActivity web = Robolectric.buildActivity(CommonWebViewActivity.class,
                CommonWebViewActivity.buildIntent(login, "Withdraw", url)).setup().get();
        // The bridge is taken from the shadow WebView by the name it was added under and called as
        // the page would call it, with onOk and onFail as the callbacks to answer.
        JSActionBridge bridge = (JSActionBridge) shadowOf((android.webkit.WebView) web.findViewById(R.id.web_view)).getJavascriptInterface("JSActionBridge");
        bridge.handlerAction("command_otp_verify", "{}", "onOk", "onFail");
        DoubleVerifyActivity check = started(web, DoubleVerifyActivity.class);
        // Other way to verify opens a list dialog; its first row is clicked and the looper idled
        // so the switch to the e-mail code applies before the code field is used.
        tap(check, check.findViewById(R.id.tvOtherStyle));
        Dialog types = ShadowDialog.getLatestDialog();
        RecyclerView list = types.findViewById(R.id.recycler_view);
        list.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        check.<AuthInputView>findViewById(R.id.etCode).getTextBtn().performClick();
        waitFor(() -> mStandIns.backend.accounts().sentCode("email", "second@example.com", 5) != null);
        check.<AuthInputView>findViewById(R.id.etCode).getEditText().setText(mStandIns.backend.accounts().sentCode("email", "second@example.com", 5));
        check.findViewById(R.id.btnLogin).performClick();
        waitFor(check::isFinishing);
        // The check screen must return RESULT_OK; resultOk passes it to the web activity, and
        // idling lets the answer to the page run.
        assertEquals(Activity.RESULT_OK, shadowOf(check).getResultCode());
        resultOk(web, DoubleVerifyActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        String js = shadowOf((android.webkit.WebView) web.findViewById(R.id.web_view)).getLastEvaluatedJavascript();
        // The page hears success when the last evaluated script calls onOk; js is also the assert
        // message, so a failure shows what was sent.
        assertTrue(js, js.startsWith("javascript:onOk("));
    }

    /** The started screen's RESULT_OK goes back to the activity that started it for a result. */
    private static void resultOk(Activity from, Class<?> type) {
        // Each call takes one recorded start-for-result, oldest first, so entries for other
        // screens before the match are skipped and dropped.
        ShadowActivity.IntentForResult next = shadowOf(from).getNextStartedActivityForResult();
        while (!type.getName().equals(next.intent.getComponent().getClassName())) {
            next = shadowOf(from).getNextStartedActivityForResult();
        }
        // The result reaches from's result handler with the request code recorded for that intent,
        // and no data.
        shadowOf(from).receiveResult(next.intent, Activity.RESULT_OK, null);
    }
}
