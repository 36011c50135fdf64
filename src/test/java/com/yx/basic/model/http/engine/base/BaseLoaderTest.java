/*
 * Runs OrderLoader.entrust against a new LocalServer for each answer call. answer starts the
 * server with the given body, points trade_center at it, subscribes a TestObserver and pumps the
 * main looper until a value arrives. It then stops the server and returns the envelope that
 * BaseLoader.observe delivered.
 */
package com.yx.basic.model.http.engine.base;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.yx.basic.TestApplication;
import com.yx.basic.model.http.engine.HttpEngine;
import com.yx.basic.model.http.engine.LocalServer;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.observers.TestObserver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import retrofit2.http.GET;
import retrofit2.http.Headers;

/**
 * A loader hands the {code, msg, data} envelope on, and the counter-timeout
 * code 510001 loses its message.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class BaseLoaderTest {

    interface Service {
        @Headers({"Domain-Name: trade_center"})
        @GET("/order-server/api/entrust/v1")
        Observable<BaseResponse<Object>> entrust();
    }

    /**
     * mBaseServices is inherited from BaseLoader and typed by its Service argument. observe
     * applies the loader's handling, which includes the message blanking checked below.
     */
    static class OrderLoader extends BaseLoader<Service> {
        Observable<BaseResponse<Object>> entrust() {
            return observe(mBaseServices.entrust());
        }
    }

    private static BaseResponse<Object> answer(String body) throws Exception {
        LocalServer server = new LocalServer(body);
        try {
            HttpEngine.putDomain(HttpEngine.RETROFIT_DOMAIN_NAME_TRADE_CENTER, server.url());
            TestObserver<BaseResponse<Object>> observer = new OrderLoader().entrust().test();
            // Results are delivered on the main thread.
            for (int i = 0; i < 500 && observer.values().isEmpty(); i++) {
                // Up to 500 rounds of 10 ms, about 5 seconds in all, each followed by idling the
                // main looper so a queued result is delivered. If nothing arrives, get(0) throws
                // and the test fails.
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            return observer.values().get(0);
        } finally {
            // Stopped in finally, so a failed wait does not leave the port open.
            server.stop();
        }
    }

    @Test
    public void counterTimeoutMessageIsBlanked() throws Exception {
        // Code 510001 keeps its code, but its message comes back as an empty string.
        BaseResponse<Object> response = answer("{\"code\":510001,\"msg\":\"counter timeout\",\"data\":null}");
        assertEquals(510001, response.getCode());
        assertEquals("", response.getMsg());
    }
}
