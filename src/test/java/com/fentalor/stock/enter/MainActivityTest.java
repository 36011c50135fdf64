/*
 * Each test resets shared statics, starts the backend with StandIns.start() and seeds preferences
 * with that backend's global setting JSON and TLS host before the global setting is initialised.
 * The tests then drive the launcher, main shell and update dialog through Robolectric, idling the
 * main looper after each step so posted work runs before the checks. Waits on network-fed state go
 * through TestRuns polling. The prices, find and shown helpers only read the fragment tree and
 * never change it. tearDown stops the servers that setUp started.
 */
package com.fentalor.stock.enter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.module.information.fragment.NewsInformationFragment;
import com.fentalor.stock.module.quote.market.MarketContainerFragment;
import com.fentalor.stock.module.quote.optional.OptContainerFragment;
import com.fentalor.stock.module.quote.optional.PriveRaFragment;
import com.fentalor.stock.module.update.view.UpdateDialogActivity;
import com.fentalor.stock.utils.TradeConfigManager;
import com.yx.basic.base.BaseApplication;
import com.fentalor.stock.module.user.MineFragment;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.StandIns;
import standin.TestRuns;

/**
 * The app's start as a new user meets it, under its own Application against the stand-in servers:
 * the launcher stops at the signature check (this build is not signed with the configured
 * certificate); the run then does the launcher's part of a signed build (privacy consent and SDK
 * set-up, the start-up configs) and opens the main shell, which offers the data file's optional
 * update, shows the broker's default watchlist with prices and each tab on its button.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1280dp")
public class MainActivityTest {

    /**
     * Created in setUp and stopped in tearDown, so each test gets its own servers.
     */
    private StandIns mStandIns;

    @Before
    public void setUp() throws Exception {
        TestRuns.freshStatics();
        mStandIns = StandIns.start();
        // The hosts are cleared before the saved hosts key is written, so the tests run against
        // the TLS host of the servers started above.
        DomainManager.INSTANCE.clear();
        // The key carries the current environment value, so the setting JSON is stored under the
        // environment that the app reads.
        SharedPrefsUtils.getTools().saveString("global_setting_" + AppConnEnvMgr.getCurrEnvValue(), mStandIns.backend.settingJson());
        SharedPrefsUtils.getTools().saveString(DomainManager.KEY_CONFIG_HOSTS, mStandIns.backend.tlsHost());
        // Called only after both saves, so it starts with the seeded values already in
        // preferences.
        GlobalSettingManager.get().initGlobalSetting();
    }

    @After
    public void tearDown() {
        mStandIns.stop();
    }

    @Test
    public void launcherStopsAtTheSignatureCheck() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // Runs the launcher's posted work; without this, the checks below would pass before the
        // launcher had done anything.
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(launcher.findViewById(R.id.skipButton));
        // No skip button and no started activity show that the launcher went no further than its
        // check.
        assertNull(shadowOf(launcher).getNextStartedActivity());
    }

    @Test
    public void mainShellShowsTheDefaultWatchlistWithPricesAndEachTabOnItsButton() throws Exception {
        MainActivity activity = startAsTheLauncherDoes();
        assertTrue(shown(activity) instanceof OptContainerFragment);

        // the optional update: offered once, closed by its button
        UpdateDialogActivity update = Robolectric.buildActivity(UpdateDialogActivity.class, nextUpdateDialog()).setup().get();
        assertEquals("New version 3.7.0", ((TextView) update.findViewById(R.id.tv_title)).getText().toString());
        update.findViewById(R.id.ic_close).performClick();
        // The close button finishes the dialog's activity, so isFinishing turns true.
        assertTrue(update.isFinishing());

        // the broker's default watchlist (its HK and US codes: the broker offers both markets), each with its price
        List<String> codes = new ArrayList<>();
        // The rows fill in as quotes arrive, so the count is polled until all five rows show a
        // price.
        TestRuns.waitFor(() -> prices(activity, codes) == 5);
        // Natural String order puts digits before capitals, giving 00005.HK, 00700.HK, AAPL.US,
        // HSI.HK, TSLA.US.
        codes.sort(null);
        assertEquals("[00005.HK, 00700.HK, AAPL.US, HSI.HK, TSLA.US]", codes.toString());

        RadioGroup tabs = activity.findViewById(R.id.bottom_tab_radio_group);
        tabs.check(R.id.radio_market);
        // Lets the tab's fragment transaction commit before shown() reads which fragment is
        // visible.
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
        // Fragment.equals is identity, so this passes only if the earlier instance is reused.
        assertEquals(watchlist, shown(activity));
        assertFalse(activity.isFinishing());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.radio_market).getVisibility());

        // back once only warns; back again within two seconds leaves the app
        activity.onBackPressed();
        // The toast uses a custom view, so its text is read from toast_text_tv inside that view.
        assertEquals("Press again exit", ShadowToast.getLatestToast().getView().<TextView>findViewById(R.id.toast_text_tv).getText().toString());
        assertFalse(activity.isFinishing());
        // The second press comes straight after the first, well within the two seconds.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void forcedUpdateCannotBeClosed() throws Exception {
        // Added before start-up so that the update check sees the forced mode in the release it is
        // served.
        mStandIns.data.appRelease.addProperty("updateMode", 1);
        startAsTheLauncherDoes();

        UpdateDialogActivity update = Robolectric.buildActivity(UpdateDialogActivity.class, nextUpdateDialog()).setup().get();
        // With a forced update the close button is hidden and back is ignored, so the activity
        // keeps running.
        assertEquals(View.GONE, update.findViewById(R.id.ic_close).getVisibility());
        update.onBackPressed();
        assertFalse(update.isFinishing());
    }

    /** What the launcher does on a signed build once the privacy terms are agreed, then the main shell. */
    private static MainActivity startAsTheLauncherDoes() throws Exception {
        // Consent is saved first because the launcher calls initSDK only after the terms are
        // agreed.
        SharedPrefsUtils.getTools().saveBoolean("key_user_privacy_agreement_agree", true);
        BaseApplication.get().initSDK();
        AtomicBoolean configured = new AtomicBoolean();
        TradeConfigManager.INSTANCE.requestAllConfigs(() -> configured.set(true));
        TestRuns.waitFor(configured::get);
        // Fails the test if the wait ended without the config callback ever running.
        assertTrue(configured.get());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static Intent nextUpdateDialog() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        List<Intent> started = new ArrayList<>();
        TestRuns.await(() -> {
            // getNextStartedActivity removes each intent it returns, so every poll moves all of
            // them into started.
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                started.add(next);
            }
            return started.stream().anyMatch(i -> UpdateDialogActivity.class.getName().equals(i.getComponent().getClassName()));
        });
        // The dialog intent is picked from the collected list, because the queue has already been
        // drained.
        return started.stream().filter(i -> UpdateDialogActivity.class.getName().equals(i.getComponent().getClassName())).findFirst().orElse(null);
    }

    /** The watchlist rows that show a price (each scrolled to), their codes put in the list. */
    private static int prices(MainActivity activity, List<String> codes) {
        // waitFor calls this repeatedly, so the codes of the previous pass are dropped first.
        codes.clear();
        PriveRaFragment page = find(activity.getSupportFragmentManager());
        // Before the watchlist page exists, list stays null and the loop returns 0.
        RecyclerView list = page == null ? null : page.getView().findViewById(R.id.recycler_view);
        for (int i = 0; list != null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            // A holder is bound only once its row is scrolled on screen and the looper has run.
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            TextView price = row == null ? null : row.itemView.findViewById(R.id.tv_price);
            // Only digits, commas and dots count, so "1,234.50" is a price and a placeholder such
            // as "--" is not.
            if (price != null && price.getText().toString().matches("[\\d,.]+")) {
                codes.add(((TextView) row.itemView.findViewById(R.id.stock_code)).getText().toString());
            }
        }
        return codes.size();
    }

    private static PriveRaFragment find(FragmentManager manager) {
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof PriveRaFragment && fragment.isVisible()) {
                return (PriveRaFragment) fragment;
            }
            // Searches depth-first. getChildFragmentManager throws on a fragment that is not
            // attached, hence the isAdded check.
            PriveRaFragment child = fragment.isAdded() ? find(fragment.getChildFragmentManager()) : null;
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    private static Fragment shown(MainActivity activity) {
        // Returns the first visible top-level fragment, or null when none is visible yet.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                return fragment;
            }
        }
        return null;
    }
}
