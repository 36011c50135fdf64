/*
 * Covers CommonWebViewActivity when it is opened from a goto deep link on MainActivity and when it
 * is built directly with buildIntent. The first test follows one screen through its whole life: it
 * fishes the started intent out of the main activity's starts, rebuilds it as a real activity,
 * checks its URL and title, and then retitles and closes it by calling the JS bridge the way page
 * script would. A second build with a null URL must finish during setup. The second test hands a
 * certificate error straight to the WebViewClient, taps a choice on the warning dialog and checks
 * that the handler's proceed was not called.
 */
package com.fentalor.stock.module.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

import com.fentalor.stock.R;
import com.fentalor.stock.enter.MainActivity;
import com.fentalor.stock.views.TitleBar;
import com.yx.basic.common.HttpDomainPath;
import com.yx.basic.common.webview.JSActionBridge;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.StandIns;
import standin.TestRuns;

/**
 * The generic H5 container as its goto route opens it: the page loads the given URL under the given
 * title, its script retitles and closes the screen through the native JS bridge; with no URL it
 * closes at once.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonWebViewActivityTest {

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
    public void pageLoadsUnderItsTitleWithTheBridgeAndClosesWithoutUrl() {
        // the goto link a banner or another page hands the main screen
        String url = HttpDomainPath.buildWebUrl("/webapp/market/help.html");
        // The web address goes into the goto link as an encoded query parameter, so its own
        // slashes and query do not mix with the link's.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("fentaLor-goto://webview?title=Help&url=" + Uri.encode(url)))).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent;
        do {
            // Skips the other screens the main activity starts at launch until it reaches
            // CommonWebViewActivity; if none matches, the intent becomes null and the loop throws.
            intent = shadowOf(main).getNextStartedActivity();
        } while (!CommonWebViewActivity.class.getName().equals(intent.getComponent().getClassName()));
        CommonWebViewActivity activity = Robolectric.buildActivity(CommonWebViewActivity.class, intent).setup().get();
        // Idling runs the work the new screen queued on the main looper during setup, before its
        // page and title are checked.
        shadowOf(Looper.getMainLooper()).idle();

        WebView webView = activity.findViewById(R.id.web_view);
        assertFalse(activity.isFinishing());
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        assertEquals("Help", ((TitleBar) activity.findViewById(R.id.title_bar)).getTitleView().getText().toString());

        // the page's script retitles the screen through the bridge, then closes it
        JSActionBridge bridge = (JSActionBridge) shadowOf(webView).getJavascriptInterface("JSActionBridge");
        // The arguments are the command, its JSON parameters, and the names of the success and
        // failure callbacks; the new title shows only after the main looper is idled.
        bridge.handlerAction("command_set_title", "{\"title\":\"Help centre\"}", "onOk", "onFail");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Help centre", ((TitleBar) activity.findViewById(R.id.title_bar)).getTitleView().getText().toString());
        bridge.handlerAction("command_close_webview", "{}", "onOk", "onFail");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());

        // With a null URL the screen finishes during setup, so isFinishing is already true when
        // get returns.
        Intent noUrl = CommonWebViewActivity.buildIntent(RuntimeEnvironment.getApplication(), "Help", null);
        assertTrue(Robolectric.buildActivity(CommonWebViewActivity.class, noUrl).setup().get().isFinishing());
    }

    @Test
    public void continueOnACertificateErrorDoesNotLoadThePage() {
        // a page whose certificate fails: the user taps continue on the warning
        CommonWebViewActivity activity = Robolectric.buildActivity(CommonWebViewActivity.class, CommonWebViewActivity.buildIntent(
                RuntimeEnvironment.getApplication(), "Help", HttpDomainPath.buildWebUrl("/webapp/market/help.html"))).setup().get();
        WebView webView = activity.findViewById(R.id.web_view);
        boolean[] proceeded = {false};
        // Calls the client's certificate error callback directly, with a handler that only records
        // proceed and a null SslError.
        webView.getWebViewClient().onReceivedSslError(webView, new SslErrorHandler() {
            @Override
            public void proceed() {
                proceeded[0] = true;
            }

            @Override
            public void cancel() {
            }
        }, null);
        // Taps tv_three on the warning; proceed must still be uncalled afterwards, so the page is
        // not loaded despite the error.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_three).performClick();
        assertFalse(proceeded[0]);
    }
}
