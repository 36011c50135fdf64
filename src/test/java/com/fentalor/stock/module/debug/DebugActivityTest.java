package com.fentalor.stock.module.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.enter.MainActivity;
import com.fentalor.stock.module.web.CommonWebViewActivity;
import com.fentalor.stock.module.user.SettingsActivity;
import com.fentalor.stock.views.CommonNextItemView;
import com.fentalor.stock.views.TitleBar;
import com.yx.basic.DomainManager;
import com.yx.basic.common.AppConnEnvMgr;
import com.yx.basic.common.HttpDomainPath;
import com.yx.basic.model.setting.GlobalSettingManager;
import com.yx.basic.utils.SharedPrefsUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import standin.StandIns;

/**
 * Settings (its goto route) "debug" opens the debug page with the app's version; its feature entry
 * lists every feature switch, the search narrows the list to the codes that hold all the typed
 * words, and the H5 test entry opens the page typed there in the web container.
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
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("fentaLor-goto://app_settings"))).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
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

        // the H5 test entry: the page typed there opens in the web container under its name
        debug.findViewById(R.id.h5_test).performClick();
        ShadowActivity.IntentForResult edit = shadowOf(debug).getNextStartedActivityForResult();
        WebTestEditActivity page = Robolectric.buildActivity(WebTestEditActivity.class, edit.intent).setup().get();
        String url = HttpDomainPath.buildWebUrl("/webapp/market/help.html");
        ((EditText) page.findViewById(R.id.name_edit)).setText("Help");
        ((EditText) page.findViewById(R.id.url_edit)).setText(url);
        page.findViewById(R.id.confirm_btn).performClick();
        assertTrue(page.isFinishing());
        shadowOf(debug).receiveResult(edit.intent, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        Intent webIntent = shadowOf(debug).getNextStartedActivity();
        CommonWebViewActivity web = Robolectric.buildActivity(CommonWebViewActivity.class, webIntent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(url, shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
        assertEquals("Help", ((TitleBar) web.findViewById(R.id.title_bar)).getTitleView().getText().toString());
    }
}
