/*
 * Drives the main screen's trade tab through three states against the StandIns backend: as a
 * guest, after logIn, and after the trade password. The tab's page is looked up again by the
 * fragment tag "trade" at each check, because the tab swaps its fragment as the login state
 * changes, so a reference kept from before a login would point at the old page. A wrong password
 * is tried before the right one, so the test sees that a failed unlock leaves the user's trade
 * login flag and the gate page as they were. logInAndUnlock runs the same two steps for tests that
 * need an unlocked user.
 */
package com.fentalor.stock.module.user.fund;

import static standin.TestRuns.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.fentalor.stock.R;
import com.fentalor.stock.enter.MainActivity;
import com.fentalor.stock.module.trade.TradeOrderActivity;
import com.fentalor.stock.module.trade.TradeOrderActivityTest;
import com.fentalor.stock.module.trade.hold.AssetContainerFragment;
import com.fentalor.stock.module.user.LoginActivityTest;
import com.fentalor.stock.module.user.fund.fragment.FundOpenAccountFragment;
import com.fentalor.stock.views.AuthInputView;
import com.fentalor.stock.views.TradeInputViewV3;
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
 * The trade tab's gate against the stand-in backend: a guest sees the open-account page, a user
 * with a fund account the trade-password page, and the right trade password unlocks the assets.
 */
@RunWith(RobolectricTestRunner.class)
public class TradeTabGateTest {

    /**
     * Set in setUp and stopped in tearDown, so each test runs against servers of its own.
     */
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
    public void tradePasswordUnlocksTheAssetsOfALoggedInUser() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        RadioGroup tabs = activity.findViewById(R.id.bottom_tab_radio_group);
        tabs.check(R.id.radio_trade);
        // Idling the main looper runs the work the tab switch queued, so the trade fragment is
        // attached before the instanceof check reads it.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tradePage(activity) instanceof FundOpenAccountFragment);

        LoginActivityTest.logIn(controller);
        tabs.check(R.id.radio_trade);
        // The page turns into FundPwdLoginFragment only after the login's effects reach the tab,
        // so the test polls with waitFor instead of idling the looper once.
        waitFor(() -> tradePage(activity) instanceof FundPwdLoginFragment);
        FundPwdLoginFragment gate = (FundPwdLoginFragment) tradePage(activity);
        // The gate comes up with the logged-in user's fund account already filled in, leaving only
        // the password field for the test.
        assertEquals("80000001", gate.getView().<AuthInputView>findViewById(R.id.fund_account).getInputString());

        AuthInputView password = gate.getView().findViewById(R.id.password_et);
        // A wrong password comes first: the failed answer must leave the user locked and the gate
        // page in place.
        password.getEditText().setText("000000");
        gate.getView().findViewById(R.id.login_btn).performClick();
        // the answer's dialog (not an earlier one) tells the password is wrong
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_content) != null
                && "wrong trade password".equals(ShadowDialog.getLatestDialog().<TextView>findViewById(R.id.tv_content).getText().toString()));
        assertEquals("wrong trade password", ShadowDialog.getLatestDialog().<TextView>findViewById(R.id.tv_content).getText().toString());
        // isTradeLogin is still false after the failed attempt, so the error was not taken as an
        // unlock.
        assertFalse(SingleManager.getUserInfo().isTradeLogin());
        assertTrue(tradePage(activity) instanceof FundPwdLoginFragment);

        // The same password field and button are reused; they still belong to the gate because the
        // page did not change after the failure.
        password.getEditText().setText("135790");
        gate.getView().findViewById(R.id.login_btn).performClick();
        waitFor(() -> tradePage(activity) instanceof AssetContainerFragment);
        assertTrue(tradePage(activity) instanceof AssetContainerFragment);

        // the unlock holds on the order form: no unlock row covers its Buy
        TradeOrderActivity form = Robolectric.buildActivity(TradeOrderActivity.class, TradeOrderActivityTest.stockTradeLink()).setup().get();
        // Waiting until the price input holds text lets the order form finish loading before the
        // unlock row's visibility is read.
        waitFor(() -> form.<TradeInputViewV3>findViewById(R.id.price_input).getText().length() > 0);
        // GONE means the unlock row takes no room at all, so the unlock done on the trade tab
        // carries over to this separate activity.
        assertEquals(View.GONE, form.findViewById(R.id.layout_unlock).getVisibility());
    }

    /** The user logs in on the login screen and unlocks the trade tab with the trade password. */
    public static void logInAndUnlock(ActivityController<MainActivity> controller) throws InterruptedException {
        // Login comes first because the trade password gate only shows for a logged-in user.
        LoginActivityTest.logIn(controller);
        LoginActivityTest.unlockTrading(controller.get());
    }

    private static Fragment tradePage(MainActivity activity) {
        // findFragmentByTag returns null while no fragment holds the tag, so the instanceof checks
        // fail quietly instead of throwing while the tab is still switching.
        return activity.getSupportFragmentManager().findFragmentByTag("trade");
    }
}
