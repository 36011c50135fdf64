package com.fentalor.stock.module.information.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.fentalor.stock.module.information.api.response.OptionalNewsResponse;
import com.yx.basic.TestApplication;
import com.yx.basic.model.http.engine.HttpEngine;
import com.yx.basic.model.http.engine.LocalServer;
import com.yx.basic.model.http.engine.base.BaseResponse;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.observers.TestObserver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Watchlist news pages by article id: the first page asks from article 0, a later page from the
 * last article shown, and the rows come back from news_list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class InformationLoaderTest {

    private static final String PAGE =
            "{\"code\":0,\"msg\":\"\",\"data\":{\"news_list\":[{\"title\":\"Fed holds\",\"picture_url\":\"a.jpg\"}]}}";

    private static String request(LocalServer server, Observable<BaseResponse<OptionalNewsResponse>> call,
                                  TestObserver<BaseResponse<OptionalNewsResponse>> observer) throws Exception {
        call.subscribe(observer);
        for (int i = 0; i < 500 && observer.values().isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return server.received.get(server.received.size() - 1).path;
    }

    @Test
    public void firstPageStartsAtArticleZeroAndLaterPagesAtTheLastArticle() throws Exception {
        LocalServer server = new LocalServer(PAGE);
        try {
            HttpEngine.putDomain(HttpEngine.RETROFIT_DOMAIN_NAME_QUOTE_INFO_CENTER, server.url());
            InformationLoader loader = new InformationLoader();

            TestObserver<BaseResponse<OptionalNewsResponse>> first = new TestObserver<>();
            String firstPath = request(server, loader.getSelfStockNewsList(null, 30, 1, 0), first);
            String nextPath = request(server, loader.getSelfStockNewsList("8812", 30, 1, 0), new TestObserver<>());

            assertTrue(firstPath, firstPath.startsWith("/news-relatedwithstock/api/v1/query/selfselectnewsbylang?"));
            assertTrue(firstPath, firstPath.contains("articleId=0&pageSize=30&lang=1"));
            assertTrue(nextPath, nextPath.contains("articleId=8812&pageSize=30"));
            BaseResponse<OptionalNewsResponse> page = first.values().get(0);
            assertTrue(page.isSuccess());
            assertEquals("Fed holds", page.getData().getNewsBeanList().get(0).getTitle());
        } finally {
            server.stop();
        }
    }
}
