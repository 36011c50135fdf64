/*
 * Opens an H5 news page from a deep link and drives it by calling its JSActionBridge the way the
 * page's script would. MainActivity only records the request for CommonWebViewActivity, so the
 * test builds that activity from the recorded intent, then sends a link share, a picture save, an
 * image share and a screenshot request in turn. Each result is read from what Robolectric records:
 * started intents, files in the pictures folder, toasts, and the JavaScript evaluated back into
 * the web view. The steps share one web view and one bridge, so every check of the last evaluated
 * JavaScript reads the answer to the command just before it.
 */
package com.fentalor.stock.module.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.TestRuns.waitFor;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.fentalor.stock.R;
import com.fentalor.stock.enter.MainActivity;
import com.fentalor.stock.module.share.base.ShareSnapshotDialogFragment;
import com.fentalor.stock.module.user.LoginActivityTest;
import com.yx.basic.common.Global;
import com.yx.basic.common.webview.JSActionBridge;

import java.io.ByteArrayOutputStream;
import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandIns;
import standin.TestRuns;

/**
 * An H5 page (the broker's internal news, route internal_information) shares through the JS
 * bridge: a link goes to the share sheet as text, a picture is saved to the pictures folder, and an
 * image opens the snapshot share dialog, whose "save picture" item saves it.
 */
@RunWith(RobolectricTestRunner.class)
public class WebShareTest {

    /**
     * Kept from setUp for tearDown and for url(), which builds the page link the share text must
     * contain.
     */
    private StandIns mStandIns;

    @Before
    public void setUp() throws Exception {
        mStandIns = TestRuns.launch(StandIns.start());
    }

    @After
    public void tearDown() {
        mStandIns.stop();
    }

    /**
     * Depth-first search that tests the view itself before its children and returns the first
     * WebView met, or null when the tree holds none.
     */
    private static WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Depth-first search for the first TextView whose characters equal the text; contentEquals
     * compares the CharSequence directly, so styled text matches without a toString, and the loop
     * condition ends at once on a view that is not a group.
     */
    private static View findText(View view, String text) {
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = findText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Drains Robolectric's queue of started intents until one names the class as its component or
     * carries it as its action, so the same helper finds an explicit activity and a chooser.
     * Intents passed over are consumed and can't be read again, and null means the queue ran out.
     */
    private static Intent started(android.app.Activity activity, String className) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        while (next != null && (next.getComponent() == null || !className.equals(next.getComponent().getClassName()))
                && !className.equals(next.getAction())) {
            next = shadowOf(activity).getNextStartedActivity();
        }
        return next;
    }

    @Test
    public void anH5PageSharesALinkSavesAPictureAndSharesItsScreenshot() throws Exception {
        // The news id N1001 in this link must reach the loaded page URL checked below.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("fentaLor-goto://internal_information?newsid=N1001&title=Notice"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, link).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric doesn't start the requested activity itself, so it is built here from the
        // intent MainActivity recorded.
        Intent page = started(main, CommonWebViewActivity.class.getName());
        CommonWebViewActivity activity = Robolectric.buildActivity(CommonWebViewActivity.class, page).setup().get();
        WebView webView = findWebView(activity.getWindow().getDecorView());
        assertTrue(shadowOf(webView).getLastLoadedUrl().endsWith("/webapp/market/news-broker.html?newsid=N1001"));
        // Taken from the interface registered on the web view under that JavaScript name, so the
        // calls below take the same path as a page's window.JSActionBridge call.
        JSActionBridge bridge = (JSActionBridge) shadowOf(webView).getJavascriptInterface("JSActionBridge");

        // shareType "more" sends the link as text through the system share sheet; onOk and onFail
        // are the JavaScript function names the bridge answers with.
        bridge.handlerAction("command_share", "{\"title\":\"Holiday hours\",\"description\":\"Broker notice\","
                + "\"pageUrl\":\"" + mStandIns.backend.url() + "/n/N1001\",\"shareType\":\"more\"}", "onOk", "onFail");
        shadowOf(Looper.getMainLooper()).idle();
        // The chooser carries the real ACTION_SEND intent in its EXTRA_INTENT.
        Intent chooser = started(activity, Intent.ACTION_CHOOSER);
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT), send.getStringExtra(Intent.EXTRA_TEXT).contains(mStandIns.backend.url() + "/n/N1001"));
        // the page's title first, then its description
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT), send.getStringExtra(Intent.EXTRA_TEXT).startsWith("Holiday hours\nBroker notice\n"));

        // An 8x8 PNG encoded with NO_WRAP, so the base64 has no line breaks and sits in the JSON
        // string as it is; the same data feeds both the save and the image share.
        Bitmap picture = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        String data = Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP);
        // A null listing, as when the folder doesn't exist yet, counts as zero files, so the wait
        // below looks for one more file than before instead of a file name.
        File[] before = new File(Global.PICTURE_DIR).listFiles();
        bridge.handlerAction("command_save_picture", "{\"pictureData\":\"" + data + "\"}", "onOk", "onFail");
        waitFor(() -> new File(Global.PICTURE_DIR).listFiles() != null
                && new File(Global.PICTURE_DIR).listFiles().length > (before == null ? 0 : before.length));
        assertTrue(shadowOf(webView).getLastEvaluatedJavascript().startsWith("javascript:onOk("));

        // an image from the page opens the snapshot share dialog
        bridge.handlerAction("command_share", "{\"imageData\":\"" + data + "\",\"shareType\":\"freedom\"}", "onOk", "onFail");
        shadowOf(Looper.getMainLooper()).idle();
        Fragment dialog = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ShareSnapshotDialogFragment) {
                dialog = fragment;
            }
        }
        assertNotNull(dialog);
        // its "save picture" item saves the image to the pictures
        View save = findText(dialog.getView(), activity.getString(R.string.save_picture));
        while (!save.hasOnClickListeners()) {
            save = (View) save.getParent();
        }
        save.performClick();
        // Formatting the success message with an empty path leaves its fixed prefix, so the toast
        // is matched without knowing where the file was saved.
        String saved = activity.getString(R.string.basic_save_success_path, "");
        waitFor(() -> String.valueOf(LoginActivityTest.toastText()).startsWith(saved));
        assertTrue(LoginActivityTest.toastText(), String.valueOf(LoginActivityTest.toastText()).startsWith(saved));

        // a screenshot needs the page's drawn content, which this host's web view has none of
        bridge.handlerAction("command_screenshot_share_save", "{}", "onOk", "onFail");
        shadowOf(Looper.getMainLooper()).idle();
        // The screenshot command is answered through onFail, not by an exception reaching the
        // test.
        assertTrue(shadowOf(webView).getLastEvaluatedJavascript().startsWith("javascript:onFail("));
    }
}
