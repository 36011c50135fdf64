package com.fentalor.stock.module.user;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.trade.OrderDialogs;

import com.fentalor.stock.R;
import com.fentalor.stock.views.CommonSettingItemSwitchView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Trade confirmation switches: each starts on (confirm), a tap turns its confirmation off for the
 * order screens, and the screen opens again with the saved state.
 */
@RunWith(RobolectricTestRunner.class)
public class TradeSettingsActivityTest {

    @Test
    public void tapTurnsTheConfirmationOffAndItStaysOff() {
        TradeSettingsActivity activity = Robolectric.buildActivity(TradeSettingsActivity.class).setup().get();
        CommonSettingItemSwitchView cancel = activity.findViewById(R.id.switch_cancel);
        assertTrue(cancel.isChecked());
        assertTrue(OrderDialogs.isCancelDoubleCheck());

        cancel.performClick();

        assertFalse(OrderDialogs.isCancelDoubleCheck());
        assertTrue(OrderDialogs.Companion.isOrderDoubleCheck());
        TradeSettingsActivity reopened = Robolectric.buildActivity(TradeSettingsActivity.class).setup().get();
        assertFalse(((CommonSettingItemSwitchView) reopened.findViewById(R.id.switch_cancel)).isChecked());
    }
}
