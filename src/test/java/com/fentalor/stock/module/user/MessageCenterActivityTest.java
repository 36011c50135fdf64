package com.fentalor.stock.module.user;

import static standin.TestRuns.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.fentalor.stock.R;
import com.fentalor.stock.module.user.login.LoginAction;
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

import standin.StandIns;

/**
 * The bell on the Mine tab: a guest is sent to log in first; once logged in it opens the message
 * centre page.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageCenterActivityTest {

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
    public void bellAsksAGuestToLogInThenOpensTheMessageCentre() throws Exception {
        MineCenterActivity mine = Robolectric.buildActivity(MineCenterActivity.class).setup().get();
        mine.findViewById(R.id.message_iv).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(mine).getNextStartedActivity().getComponent().getClassName());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        LoginAction.loginWithPhone(login, "852", "51234567", SafetyUtil.rsaEncrypt("Passw0rd"), false, null, null, null);
        waitFor(() -> SingleManager.getUserInfo().isLogin());

        // the bell takes one tap in each half second
        Thread.sleep(600);
        mine.findViewById(R.id.message_iv).performClick();
        Intent intent = shadowOf(mine).getNextStartedActivity();
        assertEquals(MessageCenterActivity.class.getName(), intent.getComponent().getClassName());
        MessageCenterActivity centre = Robolectric.buildActivity(MessageCenterActivity.class, intent).setup().get();
        WebView page = centre.findViewById(R.id.web_view);
        assertEquals(mStandIns.backend.url() + "/webapp/market/msg-center.html", shadowOf(page).getLastLoadedUrl());
    }
}
