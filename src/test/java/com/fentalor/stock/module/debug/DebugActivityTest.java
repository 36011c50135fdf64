package com.fentalor.stock.module.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.module.user.SettingsActivity;
import com.fentalor.stock.views.CommonNextItemSwitchView;
import com.fentalor.stock.views.CommonNextItemView;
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
import org.robolectric.shadows.ShadowDialog;

import standin.StandIns;

/**
 * Settings "debug" opens the debug page with the app's version; its feature entry lists every
 * feature switch, the search narrows the list to the codes that hold all the typed words, and a
 * switch tapped flips, leaving the page then asking to restart the app with it.
 */
@RunWith(RobolectricTestRunner.class)
public class DebugActivityTest {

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
    public void debugPageShowsTheVersionAndSearchesTheFeatureSwitches() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.debug_info).performClick();
        Intent debugIntent = shadowOf(settings).getNextStartedActivity();
        assertEquals(DebugActivity.class.getName(), debugIntent.getComponent().getClassName());

        DebugActivity debug = Robolectric.buildActivity(DebugActivity.class, debugIntent).setup().get();
        String version = ((CommonNextItemView) debug.findViewById(R.id.version_info)).getMessageTv().getText().toString();
        assertTrue(version, version.startsWith("3.6.1("));
        debug.findViewById(R.id.feature_config).performClick();
        Intent featureIntent = shadowOf(debug).getNextStartedActivity();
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
        row.findViewById(R.id.feature_click).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        list.layout(0, 0, 1080, 1920);
        assertEquals(!before, ((CommonNextItemSwitchView) list.getChildAt(0).findViewById(R.id.feature_switch)).isChecked());
        features.onBackPressed();
        Dialog restart = ShadowDialog.getLatestDialog();
        assertTrue(restart.isShowing());
        restart.findViewById(R.id.tv_cancel).performClick();
        assertFalse(features.isFinishing());
    }
}
