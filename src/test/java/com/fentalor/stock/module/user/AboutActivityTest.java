package com.fentalor.stock.module.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.fentalor.stock.R;
import com.fentalor.stock.module.update.api.CheckUpdateResponse;
import com.fentalor.stock.module.update.view.UpdateDialogActivity;
import com.yx.basic.DomainManager;
import com.yx.basic.common.AppConnEnvMgr;
import com.yx.basic.model.setting.GlobalSettingManager;
import com.yx.basic.utils.SharedPrefsUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandIns;

/**
 * The About page checks for an update with the app's version: the stand-in's newer release turns
 * the version button into "new version", and a tap opens the update dialog with its notes.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    private StandIns mStandIns;

    @Before
    public void setUp() throws Exception {
        mStandIns = StandIns.start();
        SharedPrefsUtils.getTools().saveString("global_setting_" + AppConnEnvMgr.getCurrEnvValue(), mStandIns.backend.settingJson());
        SharedPrefsUtils.getTools().saveString(DomainManager.KEY_CONFIG_HOSTS, mStandIns.backend.url().replace("http://", ""));
        GlobalSettingManager.get().initGlobalSetting();
    }

    @After
    public void tearDown() {
        mStandIns.stop();
    }

    @Test
    public void newerReleaseIsOfferedAndOpensTheUpdateDialog() throws Exception {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        TextView versionButton = activity.findViewById(R.id.tv_version_op);
        String newVersion = activity.getString(R.string.check_new_version);
        long deadline = System.currentTimeMillis() + 10000;
        while (!newVersion.contentEquals(versionButton.getText()) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(newVersion, versionButton.getText().toString());
        assertTrue(((TextView) activity.findViewById(R.id.tv_version_info)).getText().toString().contains("3.6.1"));

        versionButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent dialog = shadowOf(activity).getNextStartedActivity();
        assertEquals(UpdateDialogActivity.class.getName(), dialog.getComponent().getClassName());
        assertEquals("3.7.0", ((CheckUpdateResponse) dialog.getSerializableExtra("data")).versionNo);
    }
}
