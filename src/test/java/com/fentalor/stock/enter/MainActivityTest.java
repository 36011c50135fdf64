package com.fentalor.stock.enter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import com.fentalor.stock.R;
import com.fentalor.stock.module.information.fragment.NewsInformationFragment;
import com.fentalor.stock.module.quote.market.MarketContainerFragment;
import com.fentalor.stock.module.quote.optional.OptContainerFragment;
import com.fentalor.stock.module.user.MineFragment;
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
 * The app's start under its own Application, against the stand-in servers: the launcher stops at
 * the signature check (this build is not signed with the configured certificate), and the main
 * shell, which the launcher opens on a signed build, shows the watchlist first and each tab on its
 * button.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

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
    public void launcherStopsAtTheSignatureCheck() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(launcher.findViewById(R.id.skipButton));
        assertNull(shadowOf(launcher).getNextStartedActivity());
    }

    @Test
    public void mainShellShowsTheWatchlistFirstAndEachTabOnItsButton() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(activity) instanceof OptContainerFragment);

        RadioGroup tabs = activity.findViewById(R.id.bottom_tab_radio_group);
        tabs.check(R.id.radio_market);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(activity) instanceof MarketContainerFragment);

        tabs.check(R.id.radio_info);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(activity) instanceof NewsInformationFragment);

        tabs.check(R.id.radio_mine);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(activity) instanceof MineFragment);

        // back on the watchlist, the same page is shown again rather than a new one
        Fragment watchlist = activity.getSupportFragmentManager().getFragments().get(0);
        tabs.check(R.id.radio_optional);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(watchlist, shown(activity));
        assertFalse(activity.isFinishing());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.radio_market).getVisibility());
    }

    private static Fragment shown(MainActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                return fragment;
            }
        }
        return null;
    }
}
