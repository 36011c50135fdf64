package com.fentalor.stock.module.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static standin.TestRuns.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.CompoundButton;

import com.fentalor.stock.R;
import com.fentalor.stock.views.CommonNextItemView;
import com.yx.basic.DomainManager;
import com.yx.basic.common.AppConnEnvMgr;
import com.yx.basic.common.SingleManager;
import com.yx.basic.model.setting.GlobalSettingManager;
import com.yx.basic.utils.SharedPrefsUtils;

import update.AppUpdater;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.StandIns;

/**
 * Settings as a guest opens it from the Mine tab: each row acts on its tap, the up/down colour
 * picked in its dialog is applied at once, the smart-sort switch is kept by the watchlist, and clearing
 * the cache, confirmed, empties the update download.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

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
    public void rowsActOnTheirTapAndTheChoicesAreKept() throws Exception {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R.id.skin_setting).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SkinSettingActivity.class.getName(), next.getComponent().getClassName());

        SingleManager.getUserInfo().setLineColorHk(0);
        activity.findViewById(R.id.quote_color).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.item2_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, SingleManager.getUserInfo().getLineColorHk());
        assertEquals(activity.getString(R.string.red_rise_and_fall_green),
                ((CommonNextItemView) activity.findViewById(R.id.quote_color)).getMessageTv().getText().toString());

        CompoundButton smartSort = activity.findViewById(R.id.smart_sort_switch);
        boolean before = SingleManager.getPriveRaManager().isSmartSort();
        smartSort.setChecked(!before);
        assertEquals(!before, SingleManager.getPriveRaManager().isSmartSort());
        assertTrue(!dialog.isShowing());

        // clear cache, confirmed, empties the downloaded update
        java.io.File apk = new java.io.File(AppUpdater.getUpdateDirectory(), "update.apk");
        apk.getParentFile().mkdirs();
        java.nio.file.Files.write(apk.toPath(), new byte[]{1});
        activity.findViewById(R.id.clear_cache).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> !apk.exists());
        assertTrue(!apk.exists());
    }
}
