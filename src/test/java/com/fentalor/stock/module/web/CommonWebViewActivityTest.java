package com.fentalor.stock.module.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.fentalor.stock.R;
import com.fentalor.stock.views.TitleBar;
import com.yx.basic.DomainManager;
import com.yx.basic.common.AppConnEnvMgr;
import com.yx.basic.common.HttpDomainPath;
import com.yx.basic.common.webview.JSActionBridge;
import com.yx.basic.model.setting.GlobalSettingManager;
import com.yx.basic.utils.SharedPrefsUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandIns;

/**
 * The generic H5 container as the app's ~340 callers open it: the page loads the given URL under
 * the given title with the native JS bridge attached, whose calls the page makes act (a text
 * copied, the page closed); with no URL it closes.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonWebViewActivityTest {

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
    public void pageLoadsUnderItsTitleWithTheBridgeAndClosesWithoutUrl() {
        String url = HttpDomainPath.buildWebUrl("/webapp/market/help.html");
        Intent intent = CommonWebViewActivity.buildIntent(RuntimeEnvironment.getApplication(), "Help", url);
        CommonWebViewActivity activity = Robolectric.buildActivity(CommonWebViewActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        WebView webView = activity.findViewById(R.id.web_view);
        assertFalse(activity.isFinishing());
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        assertNotNull(shadowOf(webView).getJavascriptInterface("JSActionBridge"));
        assertEquals("Help", ((TitleBar) activity.findViewById(R.id.title_bar)).getTitleView().getText().toString());

        // the page's own calls through the bridge: copy a text, then close the page
        JSActionBridge bridge = (JSActionBridge) shadowOf(webView).getJavascriptInterface("JSActionBridge");
        bridge.handlerAction("command_copy_to_pasteboard", "{\"content\":\"HK-REF-7788\"}", "ok", "fail");
        shadowOf(Looper.getMainLooper()).idle();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("HK-REF-7788", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        bridge.handlerAction("command_close_webview", "{}", "ok", "fail");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());

        Intent noUrl = CommonWebViewActivity.buildIntent(RuntimeEnvironment.getApplication(), "Help", null);
        assertTrue(Robolectric.buildActivity(CommonWebViewActivity.class, noUrl).setup().get().isFinishing());
    }
}
