/*
 * Tests the trade-password lifecycle for a fund account with SETTING_2FA switched on before
 * launch. It first sets a password, then changes it, then resets it through the forgotten-password
 * flow, and finally unlocks the trade tab with the reset password. After each set or reset, the
 * test checks the backend's copy of the password (an account entry in StandInData) rather than
 * only the screen. Each step starts its next activity from the one before it, and the account
 * security page is held by its controller so it can be paused and resumed to refresh its rows.
 */
package com.fentalor.stock.module.user;

import static com.fentalor.stock.module.user.LoginActivityTest.logIn;
import static com.fentalor.stock.module.user.LoginActivityTest.started;
import static com.fentalor.stock.module.user.LoginActivityTest.startedController;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.TestRuns.await;
import static standin.TestRuns.waitFor;

import android.app.Activity;
import android.text.InputType;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.fentalor.stock.R;
import com.fentalor.stock.enter.MainActivity;
import com.fentalor.stock.module.trade.hold.AssetContainerFragment;
import com.fentalor.stock.module.user.fund.FundPwdLoginFragment;
import com.fentalor.stock.views.AuthInputView;
import com.fentalor.stock.views.GridPasswordView;
import com.fentalor.stock.views.NumberFormatView;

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
 * The trade password: with the broker's two-factor switch (SETTING_2FA), a fund account without a trade
 * password sets one in account security, then changes it (the old one checked by a signed answer,
 * the new one typed twice); then, forgotten, it is reset behind the identity document and a code
 * sent to the phone; the trade tab's unlock then takes the reset one.
 */
@RunWith(RobolectricTestRunner.class)
public class ModifyTradePwdActivityTest {

    private StandIns mStandIns;

    @Before
    public void setUp() throws Exception {
        mStandIns = StandIns.start();
        // The switch is written before TestRuns.launch, so the launched app reads SETTING_2FA as
        // true.
        mStandIns.data.navigation.getAsJsonObject("function").addProperty("SETTING_2FA", true);
        TestRuns.launch(mStandIns);
    }

    @After
    public void tearDown() {
        mStandIns.stop();
    }

    @Test
    public void changedTradePasswordUnlocksTrading() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        logIn(controller, "80000021"); // a fund account without a trade password yet
        // This is the fifth entry of the StandInData account list. The asserts below read its
        // tradePassword field after each set and each reset.
        StandInData.Account user = mStandIns.data.accounts.get(4);

        main.findViewById(R.id.account_security).performClick();
        // The controller is kept rather than just the activity, because the page is paused and
        // resumed further down to redraw its rows.
        ActivityController<AccountSafeActivity> safeController = startedController(main, AccountSafeActivity.class);
        AccountSafeActivity safe = safeController.get();
        assertEquals(View.VISIBLE, safe.findViewById(R.id.set_trade_password).getVisibility());
        safe.findViewById(R.id.set_trade_password).performClick();
        SetTradePwdActivity set = started(safe, SetTradePwdActivity.class);
        // The same six digits are entered twice: the first entry picks the password, and the
        // second confirms it.
        set.<GridPasswordView>findViewById(R.id.grid_password_view).setPassword("135790");
        set.<GridPasswordView>findViewById(R.id.grid_password_view).setPassword("135790");
        waitFor(set::isFinishing);
        // The backend's copy matching proves the set reached the server, not just the screen.
        assertEquals("135790", user.tradePassword);
        // Pausing and resuming the security page refreshes it, so the set row gives way to the
        // modify row.
        safeController.pause().resume();
        assertEquals(View.VISIBLE, safe.findViewById(R.id.modify_trade_password).getVisibility());

        safe.findViewById(R.id.modify_trade_password).performClick();
        ModifyTradePwdActivity modify = started(safe, ModifyTradePwdActivity.class);
        GridPasswordView grid = modify.findViewById(R.id.grid_password_view);
        TextView step = modify.findViewById(R.id.step_tv);
        // The old password is checked before the grid is reused. The step label turns to
        // new_trade_password only after that check answers, so the test waits for the label.
        grid.setPassword("135790");
        waitFor(() -> modify.getString(R.string.new_trade_password).contentEquals(step.getText()));
        assertEquals(modify.getString(R.string.new_trade_password), step.getText().toString());
        // The new password is typed twice in the same grid, as entry and confirmation.
        grid.setPassword("246802");
        grid.setPassword("246802");
        waitFor(modify::isFinishing);
        // The change page finishes with RESULT_OK, which reports success back to the security
        // page.
        assertEquals(Activity.RESULT_OK, shadowOf(modify).getResultCode());

        // the new one forgotten: the identity document, the code sent to the phone, a new one twice
        safe.findViewById(R.id.modify_trade_password).performClick();
        // A fresh change page is opened from the same security page to reach the
        // forgotten-password link.
        ModifyTradePwdActivity again = started(safe, ModifyTradePwdActivity.class);
        again.findViewById(R.id.forget_password_tv).performClick();
        TradePwdIdentifyActivity identify = started(again, TradePwdIdentifyActivity.class);
        // The identity document number is the first gate of the reset flow.
        identify.<NumberFormatView>findViewById(R.id.identify_et).getEditText().setText("B7654321");
        identify.findViewById(R.id.next_btn).performClick();
        TradePwdPhoneActivity phone = started(identify, TradePwdPhoneActivity.class);
        // the code as the stand-in's SMS gateway printed it to the run's output
        phone.<AuthInputView>findViewById(R.id.captcha_et).getEditText().setText(TestRuns.printed("SMS to +852 51234570 (201): code"));
        phone.findViewById(R.id.next_btn).performClick();
        // Each page of the reset flow is started by the page before it, in this order: identity,
        // phone code, new password.
        ResetTradePwdActivity reset = started(phone, ResetTradePwdActivity.class);
        reset.<GridPasswordView>findViewById(R.id.grid_password_view).setPassword("975310");
        reset.<GridPasswordView>findViewById(R.id.grid_password_view).setPassword("975310");
        waitFor(reset::isFinishing);
        // The reset overwrote the backend's copy, replacing 246802 with 975310.
        assertEquals("975310", user.tradePassword);

        main.<RadioGroup>findViewById(R.id.bottom_tab_radio_group).check(R.id.radio_trade);
        // The trade tab's fragment is replaced asynchronously, so the test waits until the unlock
        // form, FundPwdLoginFragment, is the one tagged "trade".
        await(() -> tradePage(main) instanceof FundPwdLoginFragment);
        // The unlock field is a masked text password field, not a number pad.
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, tradePage(main).getView().<AuthInputView>findViewById(R.id.password_et).getEditText().getInputType());
        tradePage(main).getView().<AuthInputView>findViewById(R.id.password_et).getEditText().setText("975310");
        tradePage(main).getView().findViewById(R.id.login_btn).performClick();
        // Once the reset password is accepted, the unlock form gives way to AssetContainerFragment
        // under the same tag.
        waitFor(() -> tradePage(main) instanceof AssetContainerFragment);
        assertTrue(tradePage(main) instanceof AssetContainerFragment);
    }

    /**
     * Looks the trade tab's fragment up by its "trade" tag. It returns null before that fragment
     * exists, so the instanceof checks stay false until then.
     */
    private static Fragment tradePage(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentByTag("trade");
    }
}
