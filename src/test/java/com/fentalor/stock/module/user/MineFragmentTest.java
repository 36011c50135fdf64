package com.fentalor.stock.module.user;

import static com.fentalor.stock.module.user.LoginActivityTest.signIn;
import static com.fentalor.stock.module.user.LoginActivityTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.TestRuns.waitFor;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.fentalor.stock.R;
import com.fentalor.stock.enter.MainActivity;
import com.fentalor.stock.module.web.CommonWebViewActivity;
import com.yx.basic.common.SingleManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import standin.StandIns;
import standin.TestRuns;

/**
 * The Mine tab: a guest sees the login row; help centre opens its H5 page in the web container;
 * account security asks for a login first, the login row logs in and the tab then shows the user
 * with the switch-account and log-out rows, and the quote card opens the quotes page; the
 * log-out row, confirmed, logs the user out.
 */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    private StandIns mStandIns;

    @Before
    public void setUp() throws Exception {
        mStandIns = TestRuns.launch(StandIns.start());
    }

    @After
    public void tearDown() {
        mStandIns.stop();
    }

    @Test
    public void guestLogsInFromTheHubAndTheEntriesOpenTheirPages() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.<RadioGroup>findViewById(R.id.bottom_tab_radio_group).check(R.id.radio_mine);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, main.findViewById(R.id.click_login_layout).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.tv_logout).getVisibility());

        main.findViewById(R.id.help_center).performClick();
        page(main, "/webapp/market/help.html");

        main.findViewById(R.id.account_security).performClick();
        LoginActivity login = started(main, LoginActivity.class);
        signIn(login, "80000001");
        controller.pause().stop().restart().resume();
        TextView nickname = main.findViewById(R.id.nickname_tv);
        waitFor(() -> "Demo".contentEquals(nickname.getText()));
        assertEquals("Demo", nickname.getText().toString());
        assertEquals(View.GONE, main.findViewById(R.id.click_login_layout).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_logout).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_switch_account).getVisibility());

        assertTrue(main.findViewById(R.id.mine_quote).isShown());
        main.findViewById(R.id.mine_quote).performClick();
        page(main, "/transaction/marketing/quotes.html");

        // the log-out row asks to log out (not to quit the app)
        main.findViewById(R.id.tv_logout).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.logout), confirm.<TextView>findViewById(R.id.tv_content).getText().toString());
        confirm.findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> !SingleManager.getUserInfo().isLogin());
        assertFalse(SingleManager.getUserInfo().isLogin());
    }

    /** With the broker's theme switch off, the Mine tab's title bar shows neither the theme icon nor its label. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp")
    public void themeSwitchOffHidesTheThemeEntry() throws Exception {
        mStandIns.data.navigation.getAsJsonObject("function").addProperty("SETTING_THEME", false);
        mStandIns.data.navigation.addProperty("version", mStandIns.data.navigation.get("version").getAsInt() + 1);
        java.util.concurrent.atomic.AtomicBoolean configured = new java.util.concurrent.atomic.AtomicBoolean();
        com.fentalor.stock.utils.TradeConfigManager.INSTANCE.requestAllConfigs(() -> configured.set(true));
        TestRuns.await(configured::get);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.<RadioGroup>findViewById(R.id.bottom_tab_radio_group).check(R.id.radio_mine);
        shadowOf(Looper.getMainLooper()).idle();
        java.util.ArrayList<View> shown = new java.util.ArrayList<>();
        main.getSupportFragmentManager().findFragmentByTag("me").getView().findViewsWithText(shown, main.getString(R.string.background_theme), View.FIND_VIEWS_WITH_TEXT);
        assertTrue(shown.isEmpty());
    }

    /** The web container the tap opened, with the stand-in's page of that path loaded. */
    private void page(MainActivity main, String path) throws InterruptedException {
        CommonWebViewActivity web = started(main, CommonWebViewActivity.class);
        String url = shadowOf(web.<WebView>findViewById(R.id.web_view)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(mStandIns.backend.url()) && url.contains(path));
    }
}
