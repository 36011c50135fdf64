/*
 * One test drives the app lock, the trade lock interval and asset protection for a logged-in user,
 * each reached from AccountSafeActivity. Activities are held through their controllers so the test
 * can move them to the background and back by hand. Time away is produced by moving the
 * key_background_time kept in the secure_settings prefs back by SecureManager's lock time, not by
 * waiting. After each switch, SecureManager.INSTANCE is read for the device setting and
 * mStandIns.backend.userConfig for the server one.
 */
package com.fentalor.stock.module.user;

import static com.fentalor.stock.module.user.LoginActivityTest.logIn;
import static com.fentalor.stock.module.user.LoginActivityTest.startedController;
import static com.fentalor.stock.module.user.LoginActivityTest.toastText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.TestRuns.await;
import static standin.TestRuns.waitFor;

import android.hardware.biometrics.BiometricManager;
import android.os.Looper;
import android.text.InputType;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.common.secure.SecureManager;
import com.fentalor.stock.enter.MainActivity;
import com.fentalor.stock.views.AuthInputView;
import com.fentalor.stock.views.DialogAuthInputView;
import com.yx.basic.common.SharedPrefsTools;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowDialog;

import standin.StandIns;
import standin.TestRuns;

/**
 * The app lock (broker switch SETTING_LOGIN_FACEFINGERPRINT, no ACCOUNT_LOGIN) is turned
 * on in account security behind a biometric prompt; after the lock time in the background the app
 * shows LockActivity, which the login password (checked by a signed answer) opens; the trade lock's
 * interval is then picked in account security (told in minutes). With asset protection on, the
 * asset tab is covered after time away by a centred form asking the trade password, which opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class LockActivityTest {

    /**
     * Started anew for each test, its switches set before launch, and stopped in tearDown.
     */
    private StandIns mStandIns;

    @Before
    public void setUp() throws Exception {
        mStandIns = StandIns.start();
        // ACCOUNT_LOGIN is turned off and both face and fingerprint switches on, all before
        // launch.
        mStandIns.data.navigation.getAsJsonObject("function").addProperty("ACCOUNT_LOGIN", false);
        mStandIns.data.navigation.getAsJsonObject("function").addProperty("SETTING_LOGIN_FACEFINGERPRINT", true);
        mStandIns.data.navigation.getAsJsonObject("function").addProperty("SETTING_ACCOUNT_FACEFINGERPRINT", true);
        // After launch the next line marks the shadow BiometricManager as able to authenticate, so
        // the lock switch can raise a prompt.
        TestRuns.launch(mStandIns);
        ((ShadowBiometricManager) Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(BiometricManager.class))).setCanAuthenticate(true);
    }

    @After
    public void tearDown() {
        mStandIns.stop();
    }

    @Test
    public void appLockShowsTheLockScreenAfterTheLockTimeAway() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        logIn(controller);
        main.findViewById(R.id.account_security).performClick();
        ActivityController<AccountSafeActivity> safe = startedController(main, AccountSafeActivity.class);
        // The lock switch asks for biometrics first; the prompt succeeds and idling runs its
        // callback, after which SecureManager reports the lock on.
        safe.get().findViewById(R.id.lock_switch).performClick();
        await(() -> ShadowBiometricPrompt.getCurrentPrompt() != null);
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(SecureManager.INSTANCE.isUserLockOn());

        // Pausing and stopping both activities puts the app in the background, where the
        // background time is kept.
        safe.pause().stop();
        controller.pause().stop();
        // the lock time passes in the background (SecureManager keeps the wall-clock time it went there)
        SharedPrefsTools secure = new SharedPrefsTools("secure_settings");
        // Moves the stored time back by the lock time, so on return the gap seen is at least the
        // lock time: a stored 1,000,000 ms with a lock time of 300,000 ms becomes 700,000 ms.
        secure.saveLong("key_background_time", secure.getLong("key_background_time", 0L) - SecureManager.INSTANCE.getLockTime());
        safe.restart();
        // Restarting the account-security screen brings the app back, and that screen starts
        // LockActivity.
        ActivityController<LockActivity> lockController = startedController(safe.get(), LockActivity.class);
        LockActivity lock = lockController.get();
        lock.findViewById(R.id.tv_verify_by_password).performClick();
        DialogAuthInputView password = ShadowDialog.getLatestDialog().findViewById(R.id.password_et);
        // The password field of the dialog must mask its input as a text password.
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, password.getEditText().getInputType());
        password.getEditText().setText("Passw0rd");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        waitFor(lock::isFinishing);
        assertTrue(lock.isFinishing());

        // the trade lock: the interval picked is kept by the server (in minutes) and on the device
        safe.get().findViewById(R.id.trade_lock_interval).performClick();
        ActivityController<TradeLockSettingActivity> tradeLockController = startedController(safe.get(), TradeLockSettingActivity.class);
        TradeLockSettingActivity tradeLock = tradeLockController.get();
        RecyclerView intervals = tradeLock.findViewById(R.id.rv);
        // The list is measured at exactly 720 px wide and at most 1200 px high, then laid out, so
        // its rows exist for getChildAt.
        intervals.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.AT_MOST));
        intervals.layout(0, 0, 720, 1200);
        // The third row (index 2) is picked; the checks below show it is the 60-minute interval.
        intervals.getChildAt(2).findViewById(R.id.root).performClick();
        // 60 * 60 * 1000 = 3,600,000 ms on the device, while the server's config for user 700001
        // keeps 60, in minutes.
        waitFor(() -> SecureManager.INSTANCE.getTradeUnlockMillis() == 60 * 60 * 1000);
        assertEquals(60 * 60 * 1000, SecureManager.INSTANCE.getTradeUnlockMillis());
        assertEquals(60, mStandIns.backend.userConfig(700001).get("tradeUnlockTime").getAsInt());
        assertEquals("Trade lock time set to 60 minutes", toastText());

        // asset protection: once on, the asset tab's amounts are covered after time away until the trade password is given
        safe.get().findViewById(R.id.asset_protect).performClick();
        ActivityController<AssetProtectActivity> protect = startedController(safe.get(), AssetProtectActivity.class);
        protect.get().findViewById(R.id.sw_account_page_unlock).performClick();
        assertTrue(SecureManager.INSTANCE.isAccountLockSwitchOn());
        // Every screen started above MainActivity is destroyed and MainActivity is restarted, so
        // it is in front again with the trade tab to choose.
        protect.pause().stop().destroy();
        tradeLockController.pause().stop().destroy();
        lockController.pause().stop().destroy();
        safe.pause().stop().destroy();
        controller.restart().resume();
        main.<RadioGroup>findViewById(R.id.bottom_tab_radio_group).check(R.id.radio_trade);
        await(() -> main.findViewById(R.id.login_btn) != null);
        // Trade password 135790 logs in on the trade tab; only after that login is the asset lock
        // layout awaited.
        main.<AuthInputView>findViewById(R.id.password_et).getEditText().setText("135790");
        main.findViewById(R.id.login_btn).performClick();
        waitFor(() -> main.findViewById(R.id.layout_lock) != null && main.findViewById(R.id.layout_lock).getVisibility() == View.VISIBLE);
        View assetLock = main.findViewById(R.id.layout_lock);
        assertEquals(View.VISIBLE, assetLock.getVisibility());
        // a form in the middle that names the password it checks
        TextView desc = assetLock.findViewById(R.id.tv_password_desc);
        assertEquals("Please enter the trade password to unlock", desc.getText().toString());
        assertTrue(desc.isShown());
        // Centres are compared within a delta of 2 px.
        assertEquals(centreX(assetLock), centreX(desc), 2);
        assertEquals(centreX(assetLock), centreX(assetLock.findViewById(R.id.tv_name)), 2);
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, assetLock.<DialogAuthInputView>findViewById(R.id.et_password).getEditText().getInputType());
        assetLock.<DialogAuthInputView>findViewById(R.id.et_password).getEditText().setText("135790");
        assetLock.findViewById(R.id.tv_trade_login_confirm).performClick();
        waitFor(() -> assetLock.getVisibility() != View.VISIBLE);
        // Unlocking hides the cover as INVISIBLE, not GONE, and the total asset view is then
        // shown.
        assertEquals(View.INVISIBLE, assetLock.getVisibility());
        assertTrue(main.findViewById(R.id.total_asset_tv).isShown());
    }

    /**
     * Horizontal centre in screen coordinates, the width halved in integers: a left edge of 100
     * and a width of 301 give 250.
     */
    private static int centreX(View view) {
        int[] place = new int[2];
        view.getLocationOnScreen(place);
        return place[0] + view.getWidth() / 2;
    }
}
