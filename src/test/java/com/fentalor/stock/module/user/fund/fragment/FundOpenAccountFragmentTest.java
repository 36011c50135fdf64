package com.fentalor.stock.module.user.fund.fragment;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RadioGroup;

import com.fentalor.stock.R;
import com.fentalor.stock.enter.MainActivity;
import com.yx.basic.DomainManager;
import com.yx.basic.common.AppConnEnvMgr;
import com.yx.basic.model.setting.GlobalSettingManager;
import com.yx.basic.utils.SharedPrefsUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandIns;

/**
 * The trade tab of a guest, with the stand-in servers, shows the account application web page.
 */
@RunWith(RobolectricTestRunner.class)
public class FundOpenAccountFragmentTest {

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
    public void tradeTabOfAGuestShowsTheAccountApplication() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.<RadioGroup>findViewById(R.id.bottom_tab_radio_group).check(R.id.radio_trade);
        shadowOf(Looper.getMainLooper()).idle();

        FundOpenAccountFragment page = (FundOpenAccountFragment) activity.getSupportFragmentManager().findFragmentByTag("trade");
        String url = shadowOf(webView(page.getView())).getLastLoadedUrl();
        assertTrue(url, url.endsWith("/acct/open-account-hk/apply.html#/"));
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
