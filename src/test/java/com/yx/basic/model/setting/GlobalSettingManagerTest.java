/*
 * Checks where GlobalSettingManager takes its server URLs from, in three cases. The first is the
 * built-in release domains. The second is a complete cached setting saved under
 * global_setting_prd, whose hosts then serve both web URLs and HttpEngine requests. The third is a
 * cached setting without static_page_inner, which is ignored. Each test that saves a setting
 * clears DomainManager and runs initGlobalSetting only after the save, since the cache is read at
 * that point.
 */
package com.yx.basic.model.setting;

import static org.junit.Assert.assertEquals;

import com.yx.basic.DomainManager;
import com.yx.basic.TestApplication;
import com.yx.basic.common.HttpDomainPath;
import com.yx.basic.model.http.engine.HttpEngine;
import com.yx.basic.model.http.engine.LocalServer;
import com.yx.basic.model.http.engine.base.BaseResponse;
import com.yx.basic.utils.SharedPrefsUtils;

import io.reactivex.rxjava3.core.Observable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import retrofit2.http.GET;
import retrofit2.http.Headers;

/**
 * The server URLs come from the settings cached for the current environment when every required
 * URL is there, and from the environment's built-in domains otherwise; requests and H5 pages
 * follow them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class GlobalSettingManagerTest {

    /**
     * Routed by the quote_info_center entry of the setting.
     */
    interface Service {
        @Headers({"Domain-Name: quote_info_center"})
        @GET("/quotes-dataservice-app/api/v1/ping")
        Observable<BaseResponse<Object>> ping();
    }

    /**
     * Builds setting JSON whose server_urls entries all point at base. With withInnerWeb false,
     * static_page_inner is left out, which makes the setting incomplete.
     */
    private static String cachedSetting(String base, boolean withInnerWeb) {
        return "{\"server_urls\":{"
                + "\"jy_center\":{\"url\":\"" + base + "\"},"
                + "\"jy_center_inner\":{\"url\":\"" + base + "\"},"
                + "\"quote_info_center\":{\"url\":\"" + base + "\"},"
                + "\"wj_center\":{\"url\":\"" + base + "\"},"
                + "\"static_page\":{\"url\":\"" + base + "\"}"
                + (withInnerWeb ? ",\"static_page_inner\":{\"url\":\"" + base + "\"}" : "")
                + "},\"parameter\":{},\"version\":3}";
    }

    @Test
    public void builtInDomainsOfTheReleaseEnvironment() {
        // The manifest builds a release app, whose environment is always prd.
        assertEquals("https://m-partner.webportal.example:443/webapp/market/help.html",
                HttpDomainPath.buildWebUrl("/webapp/market/help.html"));
        assertEquals("https://jy-partner.apihost.example:443", HttpDomainPath.getJyDomainUrl());
    }

    @Test
    public void completeCachedSettingPointsRequestsAndPagesAtItsHosts() throws Exception {
        LocalServer server = new LocalServer("{\"code\":0,\"msg\":\"\",\"data\":null}");
        try {
            DomainManager.INSTANCE.clear();
            // Saved under the prd key because the release environment is prd.
            SharedPrefsUtils.getTools().saveString("global_setting_prd", cachedSetting(server.url(), true));
            GlobalSettingManager.get().initGlobalSetting();

            assertEquals(server.url() + "/webapp/market/help.html", HttpDomainPath.buildWebUrl("/webapp/market/help.html"));
            // The ping reaching the local server shows that quote_info_center was taken from the
            // cache.
            HttpEngine.get().create(Service.class).ping().blockingFirst();
            assertEquals("/quotes-dataservice-app/api/v1/ping", server.received.get(0).path);
        } finally {
            // Stopped in finally, so the port is freed even when an assertion fails.
            server.stop();
        }
    }

    @Test
    public void cachedSettingMissingARequiredUrlFallsBackToBuiltInDomains() {
        DomainManager.INSTANCE.clear();
        // The cache holds every URL except static_page_inner, so the setting is not used and
        // buildWebUrl goes back to the built-in web host.
        SharedPrefsUtils.getTools().saveString("global_setting_prd", cachedSetting("http://127.0.0.1:9", false));
        GlobalSettingManager.get().initGlobalSetting();

        assertEquals("https://m-partner.webportal.example:443/a", HttpDomainPath.buildWebUrl("/a"));
    }
}
