/*
 * Checks that SearchLoader's recommend call, pointed at a local server standing in for the quote
 * info host, parses the returned ETF list into a success response. It also checks that the change
 * this year comes back as a percentage, and that the request went to the recommend path.
 */
package com.fentalor.stock.module.quote.search.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.yx.basic.TestApplication;
import com.yx.basic.model.http.engine.HttpEngine;
import com.yx.basic.model.http.engine.LocalServer;
import com.yx.basic.model.http.engine.base.BaseResponse;

import io.reactivex.rxjava3.observers.TestObserver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Search page: the recommended ETFs come from the quote host's recommend path, with this
 * year's change kept in basis points (1234 is 12.34%).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class SearchLoaderTest {

    @Test
    public void recommendReadsEtfsFromQuoteHost() throws Exception {
        LocalServer server = new LocalServer("{\"code\":0,\"msg\":\"\",\"data\":{\"etf\":"
                + "[{\"name\":\"Tracker Fund\",\"symbol\":\"02800\",\"market\":\"hk\",\"pctChngThisYear\":1234}]}}");
        try {
            // The quote info domain is redirected before the loader is built, so the recommend
            // request reaches the local server and not a real host.
            HttpEngine.putDomain(HttpEngine.RETROFIT_DOMAIN_NAME_QUOTE_INFO_CENTER, server.url());
            TestObserver<BaseResponse<RecommendResponse>> observer = new SearchLoader().recommend().test();
            // Polls at most 500 times with 10 ms sleeps, about 5 s in all, and idles the main
            // looper each time so any result delivered on the main thread reaches the observer; it
            // stops as soon as one value has arrived.
            for (int i = 0; i < 500 && observer.values().isEmpty(); i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // If no value came within the polling window, get(0) throws and fails the test.
            BaseResponse<RecommendResponse> response = observer.values().get(0);
            assertTrue(response.isSuccess());
            RecommendResponse.EtfBean etf = response.getData().etfList.get(0);
            assertEquals("02800", etf.symbol);
            // The server sent 1234 basis points, which getThisYearRoc turns into 12.34; the 1e-9
            // tolerance absorbs floating-point rounding.
            assertEquals(12.34, etf.getThisYearRoc(), 1e-9);
            assertEquals("/quotes-search/api/v1/recommend", server.received.get(0).path);
        } finally {
            // Stopped in finally so the server is released even when an assertion above fails.
            server.stop();
        }
    }
}
