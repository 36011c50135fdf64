package com.yx.basic.model.http.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.yx.basic.TestApplication;
import com.yx.basic.base.BaseApplication;
import com.yx.basic.model.http.engine.base.BaseResponse;
import com.yx.basic.model.http.engine.exception.NetworkNotConnectedException;

import io.reactivex.rxjava3.core.Observable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import retrofit2.http.GET;
import retrofit2.http.Headers;

/**
 * Every request of the engine carries the signed common headers and goes to the host that its
 * Domain-Name header names.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class HttpEngineTest {

    interface Service {
        @Headers({"Domain-Name: trade_center"})
        @GET("/user-server/api/get-user-info/v1")
        Observable<BaseResponse<Object>> userInfo();
    }

    private LocalServer mServer;

    @Before
    public void setUp() throws Exception {
        mServer = new LocalServer("{\"code\":0,\"msg\":\"ok\",\"data\":null}");
        HttpEngine.putDomain(HttpEngine.RETROFIT_DOMAIN_NAME_TRADE_CENTER, mServer.url());
    }

    @After
    public void tearDown() {
        mServer.stop();
    }

    @Test
    public void requestGoesToItsDomainWithSignedCommonHeaders() {
        BaseResponse<Object> response = HttpEngine.get().create(Service.class).userInfo().blockingFirst();

        assertTrue(response.isSuccess());
        assertEquals(1, mServer.received.size());
        LocalServer.Received request = mServer.received.get(0);
        assertEquals("/user-server/api/get-user-info/v1", request.path);
        // The routing header is consumed on this side and never reaches the server.
        assertNull(request.header("Domain-Name"));
        assertEquals("t1", request.header("X-Dt"));
        assertNotNull(request.header("X-Uid"));
        assertNotNull(request.header("X-Trans-Id"));
        assertNotNull(request.header("X-Request-Id"));
        String token = request.header("X-Token");
        assertTrue(token != null && !token.isEmpty());
        assertEquals(token.toLowerCase(), token);
    }

    @Test
    public void offlineRequestFailsBeforeReachingTheServer() {
        ConnectivityManager cm = (ConnectivityManager) BaseApplication.get().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        try {
            HttpEngine.get().create(Service.class).userInfo().blockingFirst();
            fail();
        } catch (RuntimeException e) {
            assertTrue(String.valueOf(e), e.getCause() instanceof NetworkNotConnectedException);
        }
        assertEquals(0, mServer.received.size());
    }
}
