package com.fentalor.stock.module.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.model.storage.sharedpreferences.SettingsPrefs;
import com.fentalor.stock.enter.LauncherActivity;
import com.fentalor.stock.enter.MainActivity;
import com.fentalor.stock.module.web.CommonWebViewActivity;
import com.fentalor.stock.module.user.SettingsActivity;
import com.fentalor.stock.views.CommonNextItemSwitchView;
import com.fentalor.stock.views.CommonNextItemView;
import com.fentalor.stock.views.TitleBar;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.yx.basic.base.BaseApplication;
import com.yx.basic.common.AppConnEnvMgr;
import com.yx.basic.common.Global;
import com.yx.basic.common.HttpDomainPath;
import com.yx.basic.utils.SharedPrefsUtils;

import java.io.File;
import java.nio.file.Files;
import java.security.Permission;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

import app.locale.LanguageSettings;
import standin.StandIns;
import standin.TestRuns;

/**
 * Settings (its goto route) "debug" opens the debug page with the app's version; its feature entry
 * lists every feature switch, the search narrows the list to the codes that hold all the typed
 * words, a switch tapped flips (leaving the page then asks to restart the app with it; confirmed, it
 * is saved and the app relaunched), and the H5
 * test entry opens the page typed there in the web container. Its switches show and flip the settings
 * the app reads (captcha fill, global setting, log, proxy, ratels, TCP toast), seen again on the page
 * reopened; its crash report test records a report, and its clear language drops the copied language files.
 */
@RunWith(RobolectricTestRunner.class)
public class DebugActivityTest {

    private StandIns mStandIns;

    @Before
    public void setUp() throws Exception {
        mStandIns = TestRuns.launch(StandIns.start());
    }

    @After
    public void tearDown() {
        mStandIns.stop();
    }

    /** Runs the action until it calls System.exit, and returns the exit status it gave (null without). */
    @SuppressWarnings("removal")
    private static Integer exitStatus(Runnable action) {
        Integer[] status = new Integer[1];
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int code) {
                status[0] = code;
                throw new SecurityException("exit " + code);
            }
        });
        try {
            action.run();
        } catch (SecurityException stopped) {
            // the exit, stopped
        } finally {
            System.setSecurityManager(null);
        }
        return status[0];
    }

    @Test
    public void debugPageShowsTheVersionAndSearchesTheFeatureSwitches() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("fentaLor-goto://app_settings"))).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, TestRuns.nextStarted()).setup().get();
        settings.findViewById(R.id.debug_info).performClick();
        Intent debugIntent = TestRuns.nextStarted();
        assertEquals(DebugActivity.class.getName(), debugIntent.getComponent().getClassName());

        DebugActivity debug = Robolectric.buildActivity(DebugActivity.class, debugIntent).setup().get();
        String version = ((CommonNextItemView) debug.findViewById(R.id.version_info)).getMessageTv().getText().toString();
        assertTrue(version, version.startsWith("3.6.1("));
        debug.findViewById(R.id.feature_config).performClick();
        Intent featureIntent = TestRuns.nextStarted();
        assertEquals(FeatureSettingTestActivity.class.getName(), featureIntent.getComponent().getClassName());

        FeatureSettingTestActivity features = Robolectric.buildActivity(FeatureSettingTestActivity.class, featureIntent).setup().get();
        RecyclerView list = features.findViewById(R.id.rv);
        int all = list.getAdapter().getItemCount();
        ((EditText) features.findViewById(R.id.et_search)).setText("news fast");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(all > 3);
        assertEquals(3, list.getAdapter().getItemCount());

        // a switch tapped flips; leaving then asks to restart the app with it (cancel stays on the page)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View row = list.getChildAt(0);
        boolean before = ((CommonNextItemSwitchView) row.findViewById(R.id.feature_switch)).isChecked();
        // a finger on the row's switch
        View knob = row.findViewById(R.id.switch_compat);
        float x = row.getLeft() + knob.getLeft() + knob.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long down = android.os.SystemClock.uptimeMillis();
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        list.layout(0, 0, 1080, 1920);
        assertEquals(!before, ((CommonNextItemSwitchView) list.getChildAt(0).findViewById(R.id.feature_switch)).isChecked());
        features.onBackPressed();
        Dialog restart = ShadowDialog.getLatestDialog();
        assertTrue(restart.isShowing());
        restart.findViewById(R.id.tv_cancel).performClick();
        assertFalse(features.isFinishing());

        // the H5 test entry: the page typed there opens in the web container under its name
        debug.findViewById(R.id.h5_test).performClick();
        ShadowActivity.IntentForResult edit = TestRuns.nextStartedForResult(debug);
        WebTestEditActivity page = Robolectric.buildActivity(WebTestEditActivity.class, edit.intent).setup().get();
        String url = HttpDomainPath.buildWebUrl("/webapp/market/help.html");
        ((EditText) page.findViewById(R.id.name_edit)).setText("Help");
        ((EditText) page.findViewById(R.id.url_edit)).setText(url);
        page.findViewById(R.id.confirm_btn).performClick();
        assertTrue(page.isFinishing());
        shadowOf(debug).receiveResult(edit.intent, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        Intent webIntent = TestRuns.nextStarted();
        CommonWebViewActivity web = Robolectric.buildActivity(CommonWebViewActivity.class, webIntent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(url, shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
        assertEquals("Help", ((TitleBar) web.findViewById(R.id.title_bar)).getTitleView().getText().toString());

        // confirm saves the switches and relaunches the app (its System.exit is stopped here)
        String code = ((TextView) list.getChildAt(0).findViewById(R.id.title_tv)).getText().toString();
        features.onBackPressed();
        View confirm = ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm);
        assertEquals(Integer.valueOf(0), exitStatus(confirm::performClick));
        String saved = SharedPrefsUtils.getTools().getString("KEY_NAVIGATION_CONFIG_DEBUG_" + AppConnEnvMgr.getCurrEnvValue());
        assertEquals(!before, new Gson().fromJson(saved, JsonObject.class).getAsJsonObject("function").get(code).getAsBoolean());
        assertTrue(features.isFinishing() && debug.isFinishing() && web.isFinishing());
        Intent relaunch = TestRuns.nextStarted();
        assertEquals(LauncherActivity.class.getName(), relaunch.getComponent().getClassName());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void debugRowsSwitchTheSettingsTheAppReads() throws Exception {
        // the start-up as on a signed build: consent, then the SDKs (the crash reporter among them)
        SharedPrefsUtils.getTools().saveBoolean("key_user_privacy_agreement_agree", true);
        BaseApplication.get().initSDK();
        Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("fentaLor-goto://app_settings"))).setup();
        shadowOf(Looper.getMainLooper()).idle();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, TestRuns.nextStarted()).setup().get();
        settings.findViewById(R.id.debug_info).performClick();
        Intent debugIntent = TestRuns.nextStarted();
        DebugActivity debug = Robolectric.buildActivity(DebugActivity.class, debugIntent).setup().get();

        int[] rows = {R.id.captcha_switch, R.id.global_setting_switch, R.id.log_switch, R.id.proxy_switch,
                R.id.ratels_switch, R.id.tcp_connecting_toast_switch};
        // as the app reads them in a release build: captcha filled, the rest off
        boolean[] before = {true, false, false, false, false, false};
        for (int i = 0; i < rows.length; i++) {
            assertEquals(debug.getResources().getResourceEntryName(rows[i]), before[i], ((CommonNextItemSwitchView) debug.findViewById(rows[i])).isChecked());
            debug.findViewById(rows[i]).findViewById(R.id.switch_compat).performClick();
        }
        assertEquals(false, SettingsPrefs.getSettingsPrefs().getBoolean("key_fill_captcha", true));
        assertTrue(SharedPrefsUtils.getTools().getBoolean("key_global_setting_open"));
        assertTrue(Global.isLogOpen());
        assertTrue(SharedPrefsUtils.getTools().getBoolean("KEY_PROXY", false));
        assertTrue(Global.isRatelsOpen());
        assertTrue(SharedPrefsUtils.getTools().getBoolean("key_tcp_connecting_toast_switch"));
        DebugActivity again = Robolectric.buildActivity(DebugActivity.class, debugIntent).setup().get();
        for (int i = 0; i < rows.length; i++) {
            assertEquals(debug.getResources().getResourceEntryName(rows[i]), !before[i], ((CommonNextItemSwitchView) again.findViewById(rows[i])).isChecked());
        }

        // the crash report test records a report; clear language drops the copied language files
        File reports = new File(debug.getFilesDir(), "bugly");
        again.findViewById(R.id.bugly_test).performClick();
        int tests = 0;
        for (File report : reports.listFiles()) {
            tests += new String(Files.readAllBytes(report.toPath())).contains("crash report test") ? 1 : 0;
        }
        assertEquals(1, tests);
        File english = new File(debug.getFilesDir(), "language-e.json");
        assertTrue(english.exists());
        again.findViewById(R.id.clear_language).performClick();
        assertFalse(english.exists());
        assertEquals("0", LanguageSettings.getLanguageUpdate());
    }
}
