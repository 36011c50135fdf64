package com.fentalor.stock.module.quote.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.enter.MainActivity;
import com.fentalor.stock.utils.TradeConfigManager;
import com.yx.basic.DomainManager;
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

import standin.StandIns;

/**
 * The HK market overview, the market tab's first page: its entrance grid is laid out and an
 * entrance opens its screen through the goto router.
 */
@RunWith(RobolectricTestRunner.class)
public class HKMarketFragmentTest {

    private StandIns mStandIns;

    @Before
    public void setUp() throws Exception {
        mStandIns = StandIns.start();
        SharedPrefsUtils.getTools().saveString("global_setting_" + AppConnEnvMgr.getCurrEnvValue(), mStandIns.backend.settingJson());
        SharedPrefsUtils.getTools().saveString(DomainManager.KEY_CONFIG_HOSTS, mStandIns.backend.url().replace("http://", ""));
        GlobalSettingManager.get().initGlobalSetting();
        // the broker's feature switches, fetched as the launcher does before the main screen
        AtomicBoolean loaded = new AtomicBoolean();
        TradeConfigManager.INSTANCE.requestAllConfigs(() -> loaded.set(true));
        for (long end = System.currentTimeMillis() + 10000; !loaded.get() && System.currentTimeMillis() < end; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @After
    public void tearDown() {
        mStandIns.stop();
    }

    @Test
    public void entranceGridOpensTheRangeRank() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((RadioGroup) activity.findViewById(R.id.bottom_tab_radio_group)).check(R.id.radio_market);
        shadowOf(Looper.getMainLooper()).idle();

        HKMarketFragment market = find(activity.getSupportFragmentManager(), HKMarketFragment.class);
        assertNotNull(market);
        RecyclerView entrances = market.getView().findViewById(R.id.market_entrance_rv);
        assertNotNull(entrances);
        View rangeRank = null;
        for (int i = 0; i < entrances.getChildCount(); i++) {
            View item = entrances.getChildAt(i);
            if (activity.getString(R.string.range_roc).equals(((TextView) item.findViewById(R.id.tv_entrance)).getText().toString())) {
                rangeRank = item.findViewById(R.id.container);
            }
        }
        assertNotNull(rangeRank);
        rangeRank.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(RangeRankActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("hk", next.getStringExtra("key_market"));
    }

    static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
            T child = find(fragment.getChildFragmentManager(), type);
            if (child != null) {
                return child;
            }
        }
        return null;
    }
}
