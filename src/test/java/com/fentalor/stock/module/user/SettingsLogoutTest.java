package com.fentalor.stock.module.user;

import static standin.TestRuns.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.fentalor.stock.R;
import com.fentalor.stock.module.user.login.LoginAction;
import com.fentalor.stock.views.CommonNextItemView;
import com.yx.basic.DomainManager;
import com.yx.basic.common.AppConnEnvMgr;
import com.yx.basic.common.SingleManager;
import com.yx.basic.model.setting.GlobalSettingManager;
import com.yx.basic.utils.SafetyUtil;
import com.yx.basic.utils.SharedPrefsUtils;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.StandIns;

/**
 * Log out from Settings after a phone and password login: once confirmed, the session ends, the
 * account rows go and the app carries on as a guest.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsLogoutTest {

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
    public void confirmedLogoutEndsTheSession() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        LoginAction.loginWithPhone(login, "852", "51234567", SafetyUtil.rsaEncrypt("Passw0rd"), false, null, null, null);
        waitFor(() -> SingleManager.getUserInfo().isLogin());

        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        View logout = activity.findViewById(R.id.logout_tv);
        assertEquals(View.VISIBLE, logout.getVisibility());

        logout.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> logout.getVisibility() == View.GONE);

        assertFalse(SingleManager.getUserInfo().isLogin());
        assertEquals(activity.getString(R.string.not_login),
                ((CommonNextItemView) activity.findViewById(R.id.mine_info)).getMessageTv().getText().toString());
    }
}
