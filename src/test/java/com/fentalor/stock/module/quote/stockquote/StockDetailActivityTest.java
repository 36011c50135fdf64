package com.fentalor.stock.module.quote.stockquote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.fentalor.stock.R;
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
 * A stock's detail page, opened the way a stock row opens it: its quote from the stand-in servers
 * fills the price header.
 */
@RunWith(RobolectricTestRunner.class)
public class StockDetailActivityTest {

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
    public void detailPageShowsTheStockAndItsQuote() throws Exception {
        StockDetailActivity.startActivity(RuntimeEnvironment.getApplication(), "hk", "00700");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        StockDetailActivity activity = Robolectric.buildActivity(StockDetailActivity.class, intent).setup().get();
        for (long end = System.currentTimeMillis() + 3000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(activity.isFinishing());
        // the stand-in's latest price of 00700 (385200 at price base 3) in the price header
        TextView price = activity.findViewById(R.id.tv_price_now);
        assertNotNull(price);
        assertEquals(View.VISIBLE, price.getVisibility());
        assertTrue(price.getText().toString().matches("38[0-9]\\.[0-9]00"));
    }
}
