package com.fentalor.stock.module.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.fentalor.stock.module.user.LoginActivityTest.started;
import static org.robolectric.Shadows.shadowOf;
import static standin.TestRuns.await;
import static standin.TestRuns.waitFor;

import android.app.Dialog;
import android.os.Looper;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.trade.OrderDialogs;

import com.fentalor.stock.R;
import com.fentalor.stock.enter.MainActivity;
import com.fentalor.stock.module.trade.TradeOrderActivity;
import com.fentalor.stock.module.trade.TradeOrderActivityTest;
import com.fentalor.stock.module.trade.order.TodayOrderFragment;
import com.fentalor.stock.module.trade.order.TodayOrderFragmentTest;
import com.fentalor.stock.views.CommonSettingItemSwitchView;
import com.google.gson.JsonObject;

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
 * Trade confirmation switches (Mine tab, account security, trade settings): each starts on (confirm); taps turn the order and cancel
 * confirmations off, the screen opens again with them off, and an order is then placed and cancelled from its row at once,
 * with no dialog asked.
 */
@RunWith(RobolectricTestRunner.class)
public class TradeSettingsActivityTest {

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
    public void orderAndCancelConfirmationsTurnedOffPlaceAndCancelAnOrderWithoutAsking() throws Exception {
        // logged in and trade unlocked on the order form; Mine tab -> account security -> trade settings
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        TradeOrderActivity order = TodayOrderFragmentTest.openOrderForm(controller);
        MainActivity main = controller.get();
        main.<RadioGroup>findViewById(R.id.bottom_tab_radio_group).check(R.id.radio_mine);
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.account_security).performClick();
        AccountSafeActivity safe = started(main, AccountSafeActivity.class);
        safe.findViewById(R.id.trade_setting).performClick();
        TradeSettingsActivity activity = started(safe, TradeSettingsActivity.class);
        CommonSettingItemSwitchView cancel = activity.findViewById(R.id.switch_cancel);
        CommonSettingItemSwitchView orderSwitch = activity.findViewById(R.id.switch_order);
        assertTrue(cancel.isChecked() && orderSwitch.isChecked());
        cancel.performClick();
        orderSwitch.performClick();
        assertFalse(OrderDialogs.isCancelDoubleCheck());
        assertFalse(OrderDialogs.Companion.isOrderDoubleCheck());
        assertTrue(OrderDialogs.Companion.isModifyDoubleCheck());
        Thread.sleep(600);
        safe.findViewById(R.id.trade_setting).performClick();
        TradeSettingsActivity reopened = started(safe, TradeSettingsActivity.class);
        assertFalse(((CommonSettingItemSwitchView) reopened.findViewById(R.id.switch_cancel)).isChecked());
        assertFalse(((CommonSettingItemSwitchView) reopened.findViewById(R.id.switch_order)).isChecked());

        // an order placed on the Buy tap alone (no confirm dialog), then cancelled from its row
        TradeOrderActivityTest.type(order, "370", "100");
        Thread.sleep(600);
        Dialog before = ShadowDialog.getLatestDialog();
        order.findViewById(R.id.btn_buy).performClick();
        // the price, far under the last one, is asked about first (not the order confirmation): the user goes on
        await(() -> ShadowDialog.getLatestDialog() != before);
        Dialog warning = ShadowDialog.getLatestDialog();
        warning.findViewById(R.id.tv_confirm).performClick();
        RecyclerView list = TradeOrderActivityTest.find(order.getSupportFragmentManager(), TodayOrderFragment.class)
                .getView().findViewById(R.id.recycler_view);
        waitFor(() -> TradeOrderActivityTest.rows(list, "TENCENT") == 1);
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(shown -> shown.findViewById(R.id.confirm_btn) != null));
        JsonObject placed = mStandIns.backend.orders("80000001").get(0);
        TradeOrderActivityTest.rows(list, "TENCENT");
        Thread.sleep(600);
        list.findViewById(R.id.layout_revoke).performClick();
        waitFor(() -> "Cancelled".equals(placed.get("statusName").getAsString()));
        assertEquals("Cancelled", placed.get("statusName").getAsString());
    }
}
