package src;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.fentalor.stock.enter.MainActivity;
import com.fentalor.stock.module.quote.market.MarketContainerFragment;
import com.fentalor.stock.module.quote.search.SearchActivity;
import com.fentalor.stock.module.user.MessageSettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandIns;
import standin.TestRuns;

/**
 * Goto links as the main shell receives them (SchemeActivity and the launcher hand theirs on): a
 * route opens its screen through the router, and a push whose route is a tab of the shell switches
 * to that tab.
 */
@RunWith(RobolectricTestRunner.class)
public class GotoRouterTest {

    private StandIns mStandIns;

    @Before
    public void setUp() throws Exception {
        // launch resets the statics an earlier test left and waits for the start-up configs before
        // any screen is built.
        mStandIns = TestRuns.launch(StandIns.start());
    }

    @After
    public void tearDown() {
        // stop runs after every test, including failed ones.
        mStandIns.stop();
    }

    @Test
    public void deepLinkOpensTheRoutesScreen() {
        // The scheme is given as it stands, and search is the route.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("fentaLor-goto://search"));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, link).setup().get();
        // Idling runs what was posted to the main looper during setup, so starts made from there
        // are recorded too.
        shadowOf(Looper.getMainLooper()).idle();

        // the start-up update check may open its dialog too
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Each getNextStartedActivity call takes the next start off the record, so the loop drops
        // other screens until it reaches the search screen or runs out.
        while (next != null && !SearchActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(activity).getNextStartedActivity();
        }
        // next is null when no start matched, which gives a failed comparison instead of a
        // NullPointerException.
        assertEquals(SearchActivity.class.getName(), next == null ? null : next.getComponent().getClassName());
    }

    @Test
    public void messageNoticeSettingsLinkOpensMessageSettings() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("fentaLor-goto://message_notice_settings"));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, link).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(activity).getNextStartedActivity();
        // The same scan as for search, for the message settings screen.
        while (next != null && !MessageSettingActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(MessageSettingActivity.class.getName(), next == null ? null : next.getComponent().getClassName());
    }

    @Test
    public void pushToATabRouteSwitchesTheShellsTab() {
        // isJumpPage 1 with a tab route in jumpPageUrl, given as the zaldavex_push_param extra.
        Intent push = new Intent().putExtra("zaldavex_push_param",
                "{\"isJumpPage\":1,\"jumpPageUrl\":\"fentaLor-goto://main_usmarket\"}");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, push).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        Fragment shown = null;
        // If more than one fragment is visible, the last one in the manager's list is the one
        // checked.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                shown = fragment;
            }
        }
        // The fragment's string, or "null", is the failure message when another screen is shown.
        assertTrue(String.valueOf(shown), shown instanceof MarketContainerFragment);
    }
}
