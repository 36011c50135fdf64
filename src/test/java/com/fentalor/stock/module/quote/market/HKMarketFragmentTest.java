package com.fentalor.stock.module.quote.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.TestRuns.waitFor;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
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

import java.util.ArrayList;
import java.util.List;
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

    @Test
    public void rankSectionsShowTheStandInsRows() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((RadioGroup) activity.findViewById(R.id.bottom_tab_radio_group)).check(R.id.radio_market);
        shadowOf(Looper.getMainLooper()).idle();
        HKMarketFragment market = find(activity.getSupportFragmentManager(), HKMarketFragment.class);
        RecyclerView list = market.getView().findViewById(R.id.recycler_view);
        // the hot industries (plates of the data file), then all HK stocks by change, high to low
        waitFor(() -> texts(list).contains("HSBC HOLDINGS"));
        List<String> texts = texts(list);
        assertTrue(texts.toString(), texts.contains("Internet") && texts.contains("Banks"));
        assertTrue(texts.toString(), texts.indexOf("TENCENT") < texts.indexOf("HSBC HOLDINGS"));
        assertTrue(texts.toString(), texts.contains("+1.37%"));
    }

    /** The texts the list's rows show, top to bottom (the list laid out at full height). */
    private static List<String> texts(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            collect(list.getChildAt(i), texts);
        }
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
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
