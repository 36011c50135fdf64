package com.fentalor.stock.module.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.TestRuns.waitFor;

import android.os.Looper;
import android.view.View;
import android.widget.RadioGroup;

import app.trade.OrderDialogs;

import com.fentalor.stock.R;
import com.fentalor.stock.enter.MainActivity;
import com.fentalor.stock.views.AuthInputView;
import com.fentalor.stock.views.CommonSettingItemSwitchView;
import com.yx.basic.DomainManager;
import com.yx.basic.common.AppConnEnvMgr;
import com.yx.basic.common.SingleManager;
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
 * Trade confirmation switches, reached from the Mine tab's account security by a user logged in
 * with trading unlocked: each starts on (confirm), a tap turns its confirmation off for the order screens, and the screen
 * opens again with the saved state.
 */
@RunWith(RobolectricTestRunner.class)
public class TradeSettingsActivityTest {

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
    public void tapTurnsTheConfirmationOffAndItStaysOff() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        LoginActivityTest.logIn(controller);
        // trading unlocked on the trade tab with the trade password, then back to the Mine tab
        RadioGroup tabs = controller.get().findViewById(R.id.bottom_tab_radio_group);
        tabs.check(R.id.radio_trade);
        waitFor(() -> controller.get().findViewById(R.id.password_et) != null);
        controller.get().<AuthInputView>findViewById(R.id.password_et).getEditText().setText("135790");
        controller.get().findViewById(R.id.login_btn).performClick();
        waitFor(() -> SingleManager.getUserInfo().isAuthStatus());
        tabs.check(R.id.radio_mine);
        Thread.sleep(600); // the app's click throttle
        controller.get().findViewById(R.id.account_security).performClick();
        AccountSafeActivity safe = LoginActivityTest.started(controller.get(), AccountSafeActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, safe.findViewById(R.id.layout_trade_setting).getVisibility());
        safe.findViewById(R.id.trade_setting).performClick();

        TradeSettingsActivity activity = LoginActivityTest.started(safe, TradeSettingsActivity.class);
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
