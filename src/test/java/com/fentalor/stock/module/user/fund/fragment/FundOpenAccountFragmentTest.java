/*
 * Checks the guest's trade tab against the StandIns servers: it must hold a web page for the
 * account application, and a login request from that page's script must pass through LoginActivity
 * and come back to the page. The WebView is found by walking the fragment's view tree. The login
 * round trip is driven by hand: the request the main activity started for a result becomes a real
 * LoginActivity, and that activity's result code and intent are then fed back to the main
 * activity. After that, the page's success callback must be evaluated in the WebView.
 */
package com.fentalor.stock.module.user.fund.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.TestRuns.waitFor;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import com.fentalor.stock.R;
import com.fentalor.stock.enter.MainActivity;
import com.fentalor.stock.module.user.LoginActivity;
import com.fentalor.stock.module.user.login.LoginForAccountPwdFragment;
import com.fentalor.stock.views.AuthInputView;
import com.yx.basic.common.webview.JSActionBridge;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import standin.StandIns;
import standin.TestRuns;

/**
 * The trade tab of a guest, with the stand-in servers, shows the account application web page; when
 * the page asks for the user, the login screen opens and the user logged in there goes back to the
 * page.
 */
@RunWith(RobolectricTestRunner.class)
public class FundOpenAccountFragmentTest {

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
    public void tradeTabOfAGuestShowsTheAccountApplication() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.<RadioGroup>findViewById(R.id.bottom_tab_radio_group).check(R.id.radio_trade);
        shadowOf(Looper.getMainLooper()).idle();

        // The cast holds for a guest only, which is the case here because the test never logs in
        // before this point.
        FundOpenAccountFragment page = (FundOpenAccountFragment) activity.getSupportFragmentManager().findFragmentByTag("trade");
        WebView web = webView(page.getView());
        // Robolectric's WebView records the last URL it was asked to load and fetches nothing, so
        // only the address can be checked.
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.endsWith("/acct/open-account-hk/apply.html#/"));

        // the application asks for the user: the login screen, and the user it logged in back to the page
        JSActionBridge bridge = (JSActionBridge) shadowOf(web).getJavascriptInterface("JSActionBridge");
        // Calls the bridge the way page script would; the last two arguments name script
        // callbacks, and the final check expects the first of them, onUser, to be called.
        bridge.handlerAction("command_user_login", "{}", "onUser", "onNoUser");
        shadowOf(Looper.getMainLooper()).idle();
        // The request intent is used twice: once to build the login screen and once to return that
        // screen's result to the main activity.
        ShadowActivity.IntentForResult request = TestRuns.nextStartedForResult(activity);
        assertEquals(LoginActivity.class.getName(), request.intent.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, request.intent).setup().get();
        View tab = null;
        for (Fragment fragment : login.getSupportFragmentManager().getFragments()) {
            // Keeps the last account-and-password fragment it meets; if there is none, tab stays
            // null and the first findViewById below throws NullPointerException.
            tab = fragment instanceof LoginForAccountPwdFragment ? fragment.getView() : tab;
        }
        tab.<AuthInputView>findViewById(R.id.etFundAccount).getEditText().setText("80000001");
        tab.<AuthInputView>findViewById(R.id.etPassword).getEditText().setText("Passw0rd");
        // Ticks the policy box as well as filling both fields, so the form is complete when Login
        // is pressed.
        tab.<CheckBox>findViewById(R.id.cbPolicy).setChecked(true);
        tab.findViewById(R.id.btnLogin).performClick();
        // waitFor polls until the login screen finishes, and at that point its result code and
        // result intent are set.
        waitFor(login::isFinishing);
        // Robolectric does not pass one activity's result to another by itself, so the result is
        // delivered by hand under the original request intent.
        shadowOf(activity).receiveResult(request.intent, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        // The app answers the page by evaluating a javascript: URL; it must call onUser, and the
        // expected number must appear in its arguments.
        String js = shadowOf(web).getLastEvaluatedJavascript();
        assertTrue(js, js.startsWith("javascript:onUser(") && js.contains("51234567"));
    }

    /**
     * Depth-first search for the first WebView, testing a view before its children and children in
     * index order; it returns null when the tree has none.
     */
    public static WebView webView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
