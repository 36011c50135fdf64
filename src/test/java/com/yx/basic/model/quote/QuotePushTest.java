/*
 * Starts the quote path from a saved global setting: setUp saves mStandIns' setting JSON under the
 * current environment key and runs initGlobalSetting. Each test then watches a RealtimeStream
 * through QuoteModelHelper's QuoteManager and collects every emission into mSeen. await scans
 * mSeen while pumping the main looper, so the same wait serves request answers and socket pushes.
 * trade() on the quote server causes a new push. tearDown releases QuoteModelHelper, then stops
 * mStandIns.
 */
package com.yx.basic.model.quote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.yx.basic.DomainManager;
import com.yx.basic.TestApplication;
import com.yx.basic.common.AppConnEnvMgr;
import com.yx.basic.model.privera.quote.QuoteDepository;
import com.yx.basic.model.setting.GlobalSettingManager;
import com.yx.basic.utils.SharedPrefsUtils;
import com.yx.quote.conduct.http.api.StockID;
import com.yx.quote.domainmodel.manager.QuoteManager;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;
import com.yx.quote.domainmodel.stream.RealtimeStream;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.StandInData;
import standin.StandIns;

/**
 * A watched realtime quote, end to end through the saved global setting: the TCP node comes from
 * the backend stand-in, the first answer from its data service, then the quote socket connects,
 * subscribes, and each trade the quote server pushes reaches the watcher.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class QuotePushTest {

    private StandIns mStandIns;
    /**
     * Copy-on-write because emissions are added while await iterates the list, and the second test
     * clears it between phases.
     */
    private final List<RealtimeStream> mSeen = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        // trades only when the test asks for one
        mStandIns = new StandIns(StandInData.load(StandInData.DEFAULT_FILE), 0, 0, 3600000L);
        // Cleared first so hosts resolved by an earlier test are not reused.
        DomainManager.INSTANCE.clear();
        SharedPrefsUtils.getTools().saveString("global_setting_" + AppConnEnvMgr.getCurrEnvValue(), mStandIns.backend.settingJson());
        GlobalSettingManager.get().initGlobalSetting();
    }

    @After
    public void tearDown() {
        QuoteModelHelper.release();
        mStandIns.stop();
    }

    private RealtimeStream await(Predicate<RealtimeStream> condition) throws InterruptedException {
        // Polls for up to 15 seconds, every 10 ms. It returns the first stream in arrival order
        // that matches, or null on timeout so the caller's assertNotNull reports it.
        long deadline = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < deadline) {
            for (RealtimeStream stream : mSeen) {
                if (condition.test(stream)) {
                    return stream;
                }
            }
            // Idling the main looper delivers emissions queued on the main thread into mSeen.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return null;
    }

    /**
     * Reads only the first info, which here is the first stock of the watched stream.
     */
    private static double now(RealtimeStream stream) {
        // a subscribe reply carries no quote
        return stream.getInfos() == null ? Double.NaN : stream.getInfos().get(0).getQuote_data().getNow();
    }

    @Test
    public void tradesOfASubscribedStockArePushedToItsWatcher() throws Exception {
        RealtimeStream watched = QuoteManager.buildRealtimeStream(new StockID("hk", "00700"), 0, true, "rt", 2);
        // Every emission, whether a request answer or a push, lands in mSeen.
        Disposable watch = QuoteModelHelper.getQuoteManager().beginWatchStream(watched).subscribe(mSeen::add);
        try {
            // The first answer comes from the data service request, before any socket push.
            RealtimeStream answered = await(RealtimeStream::isRequestSource);
            assertNotNull(answered);
            assertEquals(385.2, now(answered), 1e-9);
            // the quote server pushes the current quote as soon as the socket has subscribed
            assertNotNull(await(RealtimeStream::isPushSource));

            mStandIns.quoteServer.trade();

            // Waits for a push whose price has moved away from the answered 385.2.
            RealtimeStream pushed = await(stream -> stream.isPushSource() && now(stream) != 385.2);
            assertNotNull(pushed);
            // The data keeps prices as integers in thousandths, so latestPrice / 1000.0 gives the
            // pushed price; for example, 385200 would be 385.2.
            assertEquals(mStandIns.data.find("hk", "00700").latestPrice / 1000.0, now(pushed), 1e-9);
            assertEquals(380.0, pushed.getInfos().get(0).getQuote_data().getPclose(), 1e-9);
        } finally {
            // Disposed in finally so the watch ends even when an assertion fails.
            watch.dispose();
        }
    }

    @Test
    public void aListWatcherKeepsItsPushesWhenAnotherWatcherOfTheListLeaves() throws Exception {
        List<StockID> ids = Arrays.asList(new StockID("hk", "00700"), new StockID("hk", "00005"));
        // Two watchers of the same two-stock list; only the second records into mSeen.
        Disposable other = QuoteModelHelper.getQuoteManager().beginWatchStream(QuoteManager.buildRealtimeStream(ids, 0, true, "rt", 2)).subscribe();
        Disposable watch = QuoteModelHelper.getQuoteManager().beginWatchStream(QuoteManager.buildRealtimeStream(ids, 0, true, "rt", 2)).subscribe(mSeen::add);
        try {
            assertNotNull(await(RealtimeStream::isPushSource));
            // The first watcher leaves once pushes have started. Clearing mSeen afterwards means
            // the next await sees only pushes that arrived after it left.
            other.dispose();
            mSeen.clear();

            mStandIns.quoteServer.trade();

            // each stock's push is still fanned out to the list's remaining watcher
            assertNotNull(await(RealtimeStream::isPushSource));
        } finally {
            watch.dispose();
        }
    }

    @Test
    public void aGreyStockInAnAnsweredListAsksForARestartWhateverFollowsIt() {
        // the watchlist's answered (not pushed) quotes: a grey-market stock, then an ordinary one
        QuoteInfo grey = new QuoteInfo();
        grey.setStock(Stock.newStock("hk", "08001"));
        // A grey_flag of 1 marks the grey-market stock.
        grey.getStock().setGrey_flag(1);
        QuoteInfo plain = new QuoteInfo();
        plain.setStock(Stock.newStock("hk", "00700"));
        // mValue being true is the restart request; the ordinary stock after the grey one must not
        // reset it.
        assertTrue(new QuoteDepository().putQuoteInfosToCache(Arrays.asList(grey, plain), false, 2, true).mValue);
    }
}
