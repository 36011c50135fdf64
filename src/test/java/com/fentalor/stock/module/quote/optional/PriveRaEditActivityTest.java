package com.fentalor.stock.module.quote.optional;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.TradeConfigManager;
import com.yx.basic.DomainManager;
import com.yx.basic.common.AppConnEnvMgr;
import com.yx.basic.common.SingleManager;
import com.yx.basic.model.setting.GlobalSettingManager;
import com.yx.basic.utils.SharedPrefsUtils;
import com.yx.quote.domainmodel.model.Stock;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.StandIns;

/**
 * Editing the watchlist, opened as a row's long-press menu opens it (the stock preselected): delete,
 * confirmed in its dialog, takes the stock out of the group and leaves the others.
 */
@RunWith(RobolectricTestRunner.class)
public class PriveRaEditActivityTest {

    private StandIns mStandIns;

    @Before
    public void setUp() throws Exception {
        mStandIns = StandIns.start();
        SharedPrefsUtils.getTools().saveString("global_setting_" + AppConnEnvMgr.getCurrEnvValue(), mStandIns.backend.settingJson());
        SharedPrefsUtils.getTools().saveString(DomainManager.KEY_CONFIG_HOSTS, mStandIns.backend.url().replace("http://", ""));
        GlobalSettingManager.get().initGlobalSetting();
        // a first launch (the saved settings outlive a test in this process)
        SharedPrefsUtils.getTools().saveBoolean("init_launch", true);
    }

    @After
    public void tearDown() {
        mStandIns.stop();
    }

    @Test
    public void deletingThePreselectedStockTakesItOutOfTheGroup() throws Exception {
        // the start-up configs: the broker's markets
        // as on a launch, the watchlist is read before the configs come back
        for (long end = System.currentTimeMillis() + 10000; SingleManager.getPriveRaManager().getGroup(0) == null
                && System.currentTimeMillis() < end; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        AtomicBoolean configured = new AtomicBoolean();
        TradeConfigManager.INSTANCE.requestAllConfigs(() -> configured.set(true));
        for (long end = System.currentTimeMillis() + 10000; !configured.get() && System.currentTimeMillis() < end; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        // the stocks the user added (the default watchlist is for guests)
        SingleManager.getPriveRaManager().addStock(0, Stock.newStock("hk", "00700"));
        SingleManager.getPriveRaManager().addStock(0, Stock.newStock("us", "AAPL"));
        assertTrue(ids().contains("hk00700"));

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PriveRaEditActivity.launchWithGroup(host, "hk00700", "", 0);
        Intent intent = shadowOf(host).getNextStartedActivity();
        PriveRaEditActivity activity = Robolectric.buildActivity(PriveRaEditActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R.id.delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();

        assertFalse(ids().contains("hk00700"));
        assertTrue(ids().contains("usAAPL"));
    }

    private static List<String> ids() {
        List<String> ids = new ArrayList<>();
        for (Stock stock : SingleManager.getPriveRaManager().getStocks(0)) {
            ids.add(stock.getId());
        }
        return ids;
    }
}
