package com.fentalor.stock.module.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.fentalor.stock.R;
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
import org.robolectric.android.controller.ActivityController;

import standin.StandIns;

/**
 * The quote display style from Settings: traditional is the default mark, picking standard closes
 * the page and Settings names the new style when it shows again.
 */
@RunWith(RobolectricTestRunner.class)
public class QuoteSettingActivityTest {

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
    public void pickedStyleIsKeptAndNamedInSettings() {
        ActivityController<SettingsActivity> settings = Robolectric.buildActivity(SettingsActivity.class).setup();
        CommonNextItemView row = settings.get().findViewById(R.id.quote_setting);
        assertEquals(settings.get().getString(R.string.quote_traditional), row.getMessageTv().getText().toString());

        row.performClick();
        Intent intent = shadowOf(settings.get()).getNextStartedActivity();
        assertEquals(QuoteSettingActivity.class.getName(), intent.getComponent().getClassName());
        QuoteSettingActivity quote = Robolectric.buildActivity(QuoteSettingActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, quote.findViewById(R.id.view_traditional).getVisibility());
        quote.findViewById(R.id.ic_quote_standard).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(quote.isFinishing());

        settings.pause().resume();
        assertEquals(settings.get().getString(R.string.quote_standard), row.getMessageTv().getText().toString());
    }
}
