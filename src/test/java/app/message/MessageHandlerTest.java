package app.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static standin.TestRuns.waitFor;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.fentalor.stock.R;
import com.fentalor.stock.enter.MainActivity;
import com.fentalor.stock.module.update.view.PermissionKickActivity;
import com.fentalor.stock.module.user.LoginActivityTest;
import com.fentalor.stock.module.web.InfoDetailActivity;
import com.fentalor.stock.views.FringeLayout;

import java.math.BigDecimal;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import standin.StandInData;
import standin.StandIns;
import standin.TestRuns;

/**
 * In-app messages come over the quote connection while the app runs: a top banner (type 12)
 * shows over the screen and opens its page on a tap, an asset change (17) refreshes the asset
 * tab, and a kick (15) for this device opens the quote-permission notice.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageHandlerTest {

    private StandIns mStandIns;

    @Before
    public void setUp() throws Exception {
        // no trades during the test, so the asset total moves by the deposit only
        mStandIns = new StandIns(StandInData.load(StandInData.DEFAULT_FILE), 0, 0, 3_600_000);
        // guests have the basic HK quote level, which the kick notice is about
        mStandIns.data.navigation.getAsJsonObject("function").addProperty("BMP_QUOTE_HK", true);
        TestRuns.launch(mStandIns);
    }

    @After
    public void tearDown() {
        mStandIns.stop();
    }

    private static Intent started(Activity activity, Class<?> type) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        while (next != null && !type.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(activity).getNextStartedActivity();
        }
        return next;
    }

    @Test
    public void aTopBannerAnAssetChangeAndAKickArriveOverTheQuoteLink() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        LoginActivityTest.logIn(controller);
        LoginActivityTest.unlockTrading(activity);
        activity.<RadioGroup>findViewById(R.id.bottom_tab_radio_group).check(R.id.radio_trade);
        waitFor(() -> activity.findViewById(R.id.total_asset_tv) != null
                && activity.<TextView>findViewById(R.id.total_asset_tv).getText().toString().matches("[0-9.]+"));
        TextView total = activity.findViewById(R.id.total_asset_tv);
        BigDecimal before = new BigDecimal(total.getText().toString());
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        waitFor(() -> mStandIns.quoteServer.sendMessage(12) > 0);
        waitFor(() -> decor.getChildAt(decor.getChildCount() - 1) instanceof FringeLayout);

        View banner = decor.getChildAt(decor.getChildCount() - 1);
        assertEquals("Price alert", ((TextView) banner.findViewById(R.id.title)).getText().toString());
        assertEquals("00700 rose 3 percent", ((TextView) banner.findViewById(R.id.content)).getText().toString());
        banner.performClick();
        Intent page = started(activity, InfoDetailActivity.class);
        assertNotNull(page);
        assertEquals("N1003", page.getStringExtra(InfoDetailActivity.KEY_NEWS_ID));

        // a deposit lands; the asset change message then brings the tab's total up to date
        StandInData.Account demo = mStandIns.data.accounts.stream().filter(a -> "80000001".equals(a.fundAccount)).findFirst().get();
        demo.cash.merge("HKD", new BigDecimal("1000"), BigDecimal::add);
        mStandIns.quoteServer.sendMessage(17);
        waitFor(() -> !total.getText().toString().equals(before.toPlainString()));
        assertEquals(before.add(new BigDecimal("1000")).toPlainString(), total.getText().toString());

        mStandIns.quoteServer.sendMessage(15);
        Intent[] kick = new Intent[1];
        waitFor(() -> (kick[0] = started(activity, PermissionKickActivity.class)) != null);

        PermissionKickActivity notice = Robolectric.buildActivity(PermissionKickActivity.class, kick[0]).setup().get();
        assertEquals("Your account signed in on another device", ((TextView) notice.findViewById(R.id.tv_msg)).getText().toString());
    }
}
