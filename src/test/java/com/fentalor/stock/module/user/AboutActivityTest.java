package com.fentalor.stock.module.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.fentalor.stock.R;
import com.fentalor.stock.enter.MainActivity;
import com.fentalor.stock.module.update.view.UpdateDialogActivity;
import com.fentalor.stock.utils.TradeConfigManager;
import com.yx.basic.DomainManager;
import com.yx.basic.base.BaseApplication;
import com.yx.basic.common.AppConnEnvMgr;
import com.yx.basic.model.setting.GlobalSettingManager;
import com.yx.basic.utils.SharedPrefsUtils;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandIns;
import standin.TestRuns;

/**
 * From the app's start, Mine -> About: the stand-in's newer release turns the version button into
 * "new version"; a tap opens the update dialog on its download page, which downloads the package
 * from the stand-in and raises the install intent for the downloaded file.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    private StandIns mStandIns;

    @Before
    public void setUp() throws Exception {
        TestRuns.freshStatics();
        mStandIns = StandIns.start();
        DomainManager.INSTANCE.clear();
        // The key joins the prefix with the current environment value, so the setting is stored
        // where the app looks for the environment it runs in.
        SharedPrefsUtils.getTools().saveString("global_setting_" + AppConnEnvMgr.getCurrEnvValue(), mStandIns.backend.settingJson());
        SharedPrefsUtils.getTools().saveString(DomainManager.KEY_CONFIG_HOSTS, mStandIns.backend.tlsHost());
        // The saved setting and hosts are in place before this call reads them.
        GlobalSettingManager.get().initGlobalSetting();
    }

    @After
    public void tearDown() {
        mStandIns.stop();
    }

    @Test
    public void newerReleaseIsDownloadedFromTheAboutPageAndInstalled() throws Exception {
        // the launcher's part of a signed build, then the main shell and its Mine tab
        SharedPrefsUtils.getTools().saveBoolean("key_user_privacy_agreement_agree", true);
        // The SDK is initialised only after the privacy agreement flag is saved.
        BaseApplication.get().initSDK();
        AtomicBoolean configured = new AtomicBoolean();
        TradeConfigManager.INSTANCE.requestAllConfigs(() -> configured.set(true));
        // The configs must have arrived before the main screen is set up.
        TestRuns.waitFor(configured::get);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioGroup) main.findViewById(R.id.bottom_tab_radio_group)).check(R.id.radio_mine);
        // Idling the main looper lets the Mine tab's view, with its about row, be attached before
        // the click.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.about).performClick();
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class, next(AboutActivity.class)).setup().get();

        TextView versionButton = activity.findViewById(R.id.tv_version_op);
        String newVersion = activity.getString(R.string.check_new_version);
        TestRuns.waitFor(() -> newVersion.contentEquals(versionButton.getText()));
        assertEquals(newVersion, versionButton.getText().toString());
        assertTrue(((TextView) activity.findViewById(R.id.tv_version_info)).getText().toString().contains("3.6.1"));
        assertEquals("All right reserved: Stand-in Securities", ((TextView) activity.findViewById(R.id.tv_all_right)).getText().toString());

        versionButton.performClick();
        UpdateDialogActivity dialog = Robolectric.buildActivity(UpdateDialogActivity.class, next(UpdateDialogActivity.class)).setup().get();
        TextView progress = dialog.findViewById(R.id.tv_progress);
        String done = dialog.getString(R.string.update_download_success);
        // the written file is handed on a second later (the main looper's clock is moved on)
        TestRuns.waitFor(() -> {
            // Each poll moves the main looper's clock on by 100 ms, so a hand-on delayed by a
            // second runs after about ten polls.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            return done.contentEquals(progress.getText());
        });
        assertEquals(done, progress.getText().toString());
        assertEquals(dialog.getString(R.string.install), ((TextView) dialog.findViewById(R.id.tv_confirm)).getText().toString());

        // The install intent is the next activity start after the download finished.
        Intent install = TestRuns.nextStarted();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        java.io.File apk = new java.io.File(update.AppUpdater.getUpdateDirectory(), "update.apk");
        assertTrue(new String(java.nio.file.Files.readAllBytes(apk.toPath())).startsWith("release 3.7.0"));
    }

    /** The next started activity of the class, skipping the others (the start-up update dialog, on its tip page). */
    private static Intent next(Class<?> type) throws Exception {
        // Starts are read from the application's shadow, so starts made by any activity are seen.
        Application app = RuntimeEnvironment.getApplication();
        Intent[] found = new Intent[1];
        TestRuns.waitFor(() -> {
            // The loop consumes started intents until one matches or none are left; intents it
            // passes over are gone for later calls.
            for (Intent next; found[0] == null && (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                // An intent matches when its class is the one asked for and its pageMode is the
                // download mode; with no pageMode extra the default is the download mode, so such
                // an intent also matches, while the start-up dialog on another page mode is
                // skipped.
                found[0] = type.getName().equals(next.getComponent().getClassName())
                        && next.getIntExtra("pageMode", UpdateDialogActivity.downloadPageMode) == UpdateDialogActivity.downloadPageMode ? next : null;
            }
            return found[0] != null;
        });
        return found[0];
    }
}
