/*
 * Drives the guest trade tab's web page end to end under Robolectric. The test finds the WebView
 * inside the "trade" fragment and takes the JSActionBridge object registered on it. It then calls
 * handlerAction with an action name, JSON params and the names of a success and a failure
 * callback. Each picker action opens a MaterialDialog list: choose clicks a row, takes the
 * activity started for result and feeds a file URI back. pick then waits until the WebView
 * evaluates new javascript, which is the answer the test checks. setUp must save both preferences
 * before initGlobalSetting runs, and tearDown stops mStandIns.
 */
package com.yx.basic.common.webview.handler;

import static com.fentalor.stock.module.user.fund.fragment.FundOpenAccountFragmentTest.webView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.TestRuns.nextStartedForResult;
import static standin.TestRuns.waitFor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.fentalor.stock.R;
import com.fentalor.stock.enter.MainActivity;
import com.yx.basic.DomainManager;
import com.yx.basic.common.AppConnEnvMgr;
import com.yx.basic.common.webview.JSActionBridge;
import com.yx.basic.model.setting.GlobalSettingManager;
import com.yx.basic.utils.SharedPrefsUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.StandIns;

/**
 * The account application page (the trade tab of a guest) asks through the JS bridge for
 * the ID card's two sides and a file, and its file input asks for a picture; each is picked from
 * the album or the file manager and goes back to the page. Liveness and Jumio, outside SDKs not in the app, answer the page
 * that they are not available.
 */
@RunWith(RobolectricTestRunner.class)
public class GetJSActionHandlerTest {

    /**
     * Started in setUp and stopped in tearDown; its backend supplies the setting JSON and the host
     * list saved into preferences.
     */
    private StandIns mStandIns;

    @Before
    public void setUp() throws Exception {
        mStandIns = StandIns.start();
        // Cleared first so hosts resolved by an earlier test do not carry over into this one.
        DomainManager.INSTANCE.clear();
        // The setting is keyed by the current environment value, so the key matches whatever
        // environment AppConnEnvMgr reports in this build.
        SharedPrefsUtils.getTools().saveString("global_setting_" + AppConnEnvMgr.getCurrEnvValue(), mStandIns.backend.settingJson());
        SharedPrefsUtils.getTools().saveString(DomainManager.KEY_CONFIG_HOSTS, mStandIns.backend.tlsHost());
        // Runs after both saves because it reads the cached setting; called earlier, it would read
        // whatever was cached before.
        GlobalSettingManager.get().initGlobalSetting();
    }

    @After
    public void tearDown() {
        mStandIns.stop();
    }

    @Test
    public void theApplicationPageGetsPickedPicturesAndHearsTheSdksAreNotAvailable() throws Exception {
        // setup() takes the activity through create, start and resume, so the bottom tab bar
        // exists before the trade radio is checked.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.<RadioGroup>findViewById(R.id.bottom_tab_radio_group).check(R.id.radio_trade);
        // Idling the main looper lets the tab switch commit the "trade" fragment and create its
        // WebView before the lookup below.
        shadowOf(Looper.getMainLooper()).idle();
        WebView web = webView(activity.getSupportFragmentManager().findFragmentByTag("trade").getView());
        // The bridge is fetched by the name it was registered under, and calling it directly plays
        // the part of the page's own javascript.
        JSActionBridge bridge = (JSActionBridge) shadowOf(web).getJavascriptInterface("JSActionBridge");

        // A real PNG is written so the handler has image bytes to send back; the two colors only
        // make the two sides differ.
        File front = picture(activity, "front.png", 0xff3366cc);
        // The last two arguments become the script's function names, so success shows up as
        // javascript:onFront(...) and failure as javascript:onNoFront(...).
        bridge.handlerAction("get_idcard_image_side_front", "{\"title\":\"ID card front\"}", "onFront", "onNoFront");
        // Row 1 of the picker list is used for both ID card sides, and row 2 for the file below.
        String js = pick(activity, web, 1, front);
        // The floor of 120 characters shows that the callback carries more than a short status
        // string.
        assertTrue(js, js.startsWith("javascript:onFront(") && js.contains("success") && js.length() > 120);
        File back = picture(activity, "back.png", 0xffcc6633);
        bridge.handlerAction("get_idcard_image_side_back", "{\"title\":\"ID card back\"}", "onBack", "onNoBack");
        js = pick(activity, web, 1, back);
        assertTrue(js, js.startsWith("javascript:onBack(") && js.contains("success") && js.length() > 120);

        File proof = new File(activity.getCacheDir(), "address-proof.pdf");
        // A tiny file that starts with a PDF header; its exact bytes are checked below in Base64
        // form.
        Files.write(proof.toPath(), "%PDF-1.4 address proof".getBytes());
        bridge.handlerAction("get_image_or_file_from_camera_or_album_or_filemanager", "{\"title\":\"Address proof\"}", "onFile", "onNoFile");
        js = pick(activity, web, 2, proof);
        // Both the file's extension and its Base64 content must appear; the escaped quote after
        // .pdf shows the name sits inside a JSON string embedded in the script.
        assertTrue(js, js.startsWith("javascript:onFile(") && js.contains(".pdf\\\"") && js.contains(Base64.encodeToString("%PDF-1.4 address proof".getBytes(), Base64.NO_WRAP)));

        // the page's <input type="file" accept="image/*">: the web engine asks the app, the album's picture goes back
        Uri[][] chosen = new Uri[1][];
        // Calling the chrome client directly plays the web engine's part. The lambda is the
        // ValueCallback that receives the chosen URIs, stored in a one-slot array because a lambda
        // can only capture effectively final locals.
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, uris -> chosen[0] = uris, new WebChromeClient.FileChooserParams() {
            // A single-file open that accepts images; title, filename hint and intent are left
            // null.
            @Override public int getMode() { return MODE_OPEN; }
            @Override public String[] getAcceptTypes() { return new String[]{"image/*"}; }
            @Override public boolean isCaptureEnabled() { return false; }
            @Override public CharSequence getTitle() { return null; }
            @Override public String getFilenameHint() { return null; }
            @Override public Intent createIntent() { return null; }
        });
        // choose rather than pick, because this path answers through the ValueCallback, not
        // through evaluated javascript, so there is no new script to wait for.
        choose(activity, 1, front);
        // The URI returned by the picker reaches the callback unchanged.
        assertEquals(Uri.fromFile(front), chosen[0][0]);

        // The SDK actions answer through their failure callback. waitFor polls because that answer
        // may arrive after handlerAction returns.
        bridge.handlerAction("get_meglive_data", "{\"idcard_name\":\"Demo\",\"idcard_number\":\"A1234567\"}", "onLive", "onNoLive");
        waitFor(() -> shadowOf(web).getLastEvaluatedJavascript().startsWith("javascript:onNoLive("));
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().startsWith("javascript:onNoLive("));
        bridge.handlerAction("command_jumio_recognize", "{\"apiSecret\":\"s\",\"apiToken\":\"t\",\"callBackUrl\":\"u\"}", "onJumio", "onNoJumio");
        waitFor(() -> shadowOf(web).getLastEvaluatedJavascript().startsWith("javascript:onNoJumio("));
        assertTrue(shadowOf(web).getLastEvaluatedJavascript(), shadowOf(web).getLastEvaluatedJavascript().contains("Not support."));
    }

    /**
     * Fills a 16x10 ARGB_8888 bitmap with one color, writes it as PNG into the cache dir and
     * returns the file; PNG is lossless, so the quality value of 100 has no effect.
     */
    private static File picture(Activity activity, String name, int color) throws Exception {
        File file = new File(activity.getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(16, 10, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The page's answer to the picker choice. */
    private static String pick(MainActivity activity, WebView web, int position, File file) throws Exception {
        // Snapshot of the last script, so the wait can tell a new answer from the previous
        // action's. It is null on a first call, and equals(null) is false, so any script then
        // counts as new.
        String before = shadowOf(web).getLastEvaluatedJavascript();
        choose(activity, position, file);
        waitFor(() -> shadowOf(web).getLastEvaluatedJavascript() != null && !shadowOf(web).getLastEvaluatedJavascript().equals(before));
        return shadowOf(web).getLastEvaluatedJavascript();
    }

    /** The choice at the position of the picker list, the picker app handing back the file. */
    private static void choose(MainActivity activity, int position, File file) {
        // Idle first so the dialog opened by handlerAction is showing and ShadowDialog reports it
        // as the latest one.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = ((MaterialDialog) ShadowDialog.getLatestDialog()).getRecyclerView();
        // Measuring at 720 wide and up to 1000 tall, then laying out, binds the list's view
        // holders, so the row at the requested position exists to be clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, 1000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The row click starts a picker activity for result. Sending the result back with that
        // same intent lets Robolectric match its request code.
        Intent picker = nextStartedForResult(activity).intent;
        // RESULT_OK with a file URI as the data is the shape a picker app returns.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }
}
