package com.fentalor.stock.module.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.TestRuns.waitFor;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RadioGroup;

import com.fentalor.stock.R;
import com.fentalor.stock.enter.MainActivity;
import com.fentalor.stock.module.user.LoginActivityTest;
import com.yx.basic.DomainManager;
import com.yx.basic.common.AppConnEnvMgr;
import com.yx.basic.model.setting.GlobalSettingManager;
import com.yx.basic.utils.SharedPrefsUtils;
import com.fentalor.stock.utils.TradeConfigManager;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import standin.StandIns;
import standin.TestRuns;

/**
 * The fund tab, switched on by the broker's navigation config from the stand-in backend, shows the
 * fund mall web page of the configured web host, and loads it again as the user's once they log in.
 */
@RunWith(RobolectricTestRunner.class)
public class FundFragmentTest {

    private StandIns mStandIns;

    @Before
    public void setUp() throws Exception {
        TestRuns.freshStatics();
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
    public void fundTabShowsTheFundMall() throws Exception {
        AtomicBoolean configured = new AtomicBoolean();
        TradeConfigManager.INSTANCE.requestAllConfigs(() -> configured.set(true));
        waitFor(configured::get);

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.radio_fund).getVisibility());
        activity.<RadioGroup>findViewById(R.id.bottom_tab_radio_group).check(R.id.radio_fund);
        shadowOf(Looper.getMainLooper()).idle();

        FundFragment fund = (FundFragment) activity.getSupportFragmentManager().findFragmentByTag("fund");
        String url = shadowOf(webView(fund.getView())).getLastLoadedUrl();
        assertTrue(url, url.endsWith("/hqzx/market/fund.html"));

        // once the user logs in, the page is loaded again as the user's, their fund account told
        WebView page = webView(fund.getView());
        LoginActivityTest.logIn(controller);
        waitFor(() -> page.getSettings().getUserAgentString().contains(" fundAccount/80000001 "));
        assertTrue(page.getSettings().getUserAgentString().contains(" fundAccount/80000001 "));
        assertTrue(shadowOf(page).getReloadInvocations() > 0);
    }

    static WebView webView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
