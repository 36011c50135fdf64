/*
 * Writes the backend's global setting and config hosts into shared preferences, builds the global
 * settings from them, and registers the feature strategy and PriveRaManager in SingleManager. It
 * then runs TradeConfigManager.requestAllConfigs, waits for its callback, and checks three feature
 * switches through FeatureGate and the app name of the kept organisation info. initGlobalSetting
 * is called only after DomainManager has been cleared and both values have been saved.
 */
package com.fentalor.stock.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.feature.FeatureGate;
import app.feature.SupportedFeatureStrategy;

import com.yx.basic.DomainManager;
import com.yx.basic.TestApplication;
import com.yx.basic.common.AppConnEnvMgr;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.feature.Feature;
import com.yx.basic.model.privera.PriveRaManager;
import com.yx.basic.model.setting.GlobalSettingManager;
import com.yx.basic.utils.SharedPrefsUtils;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.StandIns;

/**
 * The start-up configs against the backend stand-in: the broker's navigation config becomes the
 * feature switches the screens read, and the organisation info is kept.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class TradeConfigManagerTest {

    private StandIns mStandIns;

    @Before
    public void setUp() throws Exception {
        mStandIns = StandIns.start();
        DomainManager.INSTANCE.clear();
        // The key ends with the current environment's value, so the setting is saved under the
        // environment the app is running in.
        SharedPrefsUtils.getTools().saveString("global_setting_" + AppConnEnvMgr.getCurrEnvValue(), mStandIns.backend.settingJson());
        SharedPrefsUtils.getTools().saveString(DomainManager.KEY_CONFIG_HOSTS, mStandIns.backend.tlsHost());
        GlobalSettingManager.get().initGlobalSetting();
        // as HKApplication's set-up puts them (the product's Application is not in this test)
        SingleManager.putFeatureStrategy(new SupportedFeatureStrategy());
        SingleManager.putSingle(new PriveRaManager());
    }

    @After
    public void tearDown() {
        mStandIns.stop();
    }

    @Test
    public void startUpConfigsSwitchFeaturesAndKeepTheOrganisation() throws Exception {
        AtomicBoolean completed = new AtomicBoolean();
        TradeConfigManager.INSTANCE.requestAllConfigs(() -> completed.set(true));
        // The flag is set only by the completion callback; the assertion below fails if the wait
        // ended without it.
        standin.TestRuns.waitFor(completed::get);

        assertTrue(completed.get());
        // Login and HK IPO margin come out enabled while HK IPO ECM stays off, so each switch is
        // read from the config rather than all being turned on together.
        assertTrue(FeatureGate.isEnabled(Feature.ACCOUNT_LOGIN));
        assertTrue(FeatureGate.isEnabled(Feature.IPO_HK_MARGIN));
        assertFalse(FeatureGate.isEnabled(Feature.IPO_HK_ECM));
        assertEquals("Stand-in Securities", TradeConfigManager.INSTANCE.getOrganizationInfo().getAppName());
    }
}
