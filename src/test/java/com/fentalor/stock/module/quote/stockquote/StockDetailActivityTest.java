package com.fentalor.stock.module.quote.stockquote;

import static com.fentalor.stock.module.user.LoginActivityTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.TextView;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.robolectric.RuntimeEnvironment;

import com.fentalor.stock.R;
import com.fentalor.stock.base.PdfActivity;
import com.fentalor.stock.module.quote.stockquote.adapter.TickTradeAdapter;
import com.fentalor.stock.module.quote.stockquote.views.ChartTabLayout;
import com.fentalor.stock.module.quote.view.kline_chart.KLineView;
import com.fentalor.stock.module.quote.view.ts_chart.TimeSharingView;
import com.fentalor.stock.module.quote.stockquote.port.CrossSuspendPortLayout;
import com.fentalor.stock.module.quote.view.chipdistribution.ChipDistributionView;
import com.fentalor.stock.module.quote.view.drawLine.BaseDrawView;
import com.fentalor.stock.module.quote.view.drawLine.db.DrawDb;
import com.fentalor.stock.module.quote.stockquote.land.ShapeSelectorLayout;
import com.fentalor.stock.module.quote.stockquote.land.StockQuoteLandActivity;
import com.fentalor.stock.module.quote.kcompare.KCompareSelectActivity;
import com.fentalor.stock.module.quote.MultiKlineActivity;
import app.db.DbManager;
import com.zaldavex.draw.DrawPoint;
import com.fentalor.stock.enter.MainActivity;
import com.fentalor.stock.enter.SchemeActivity;
import com.fentalor.stock.module.quote.stockquote.tickanddeal.DealStaticsAdapter;
import com.fentalor.stock.module.quote.stockquote.tickanddeal.TickDealActivity;
import com.fentalor.stock.module.user.LoginActivity;
import com.fentalor.stock.module.user.LoginActivityTest;
import com.fentalor.stock.module.user.QuoteSettingActivity;
import com.fentalor.stock.module.user.SettingsActivity;
import com.fentalor.stock.module.quote.view.stockdetail.StockBasicTraditionalView;
import com.fentalor.stock.module.quote.view.stockdetail.StockBrokerTraditionalView;
import com.fentalor.stock.module.quote.view.stockdetail.StockDealTraditionalView;
import com.fentalor.stock.module.quote.view.stockdetail.StockPankouTraditionalView;
import com.fentalor.stock.module.quote.view.stockdetail.StockChartTraditionalView;
import com.fentalor.stock.module.quote.stockquote.views.TraditionalTimeShareView;
import com.fentalor.stock.module.web.CommonWebViewActivity;
import com.yx.basic.common.SingleManager;
import com.yx.basic.model.quote.QuoteModelHelper;
import com.fentalor.stock.module.quote.view.stockdetail.GoldValueView;
import com.fentalor.stock.module.quote.view.stockdetail.InsightBriefView;
import com.fentalor.stock.module.quote.stockquote.views.StockChipView;
import com.fentalor.stock.utils.TradeConfigManager;

import app.kline.AppConfig;
import app.quote.KlineType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInData;
import standin.StandIns;
import standin.quote.QuoteHistory;
import standin.backend.TimeSharingRoutes;
import standin.TestRuns;

/**
 * A stock's detail page, opened the way a stock row opens it: its quote from the stand-in servers
 * fills the price header.
 */
@RunWith(RobolectricTestRunner.class)
public class StockDetailActivityTest {

    private StandIns mStandIns;
    /** Whether this test's user has picked the standard quote style in Settings (openDetail). */
    private boolean mStandardQuotes;

    @Before
    public void setUp() throws Exception {
        mStandIns = TestRuns.launch(StandIns.start());
    }

    @After
    public void tearDown() {
        // the user and the quote connection are the process's own (static): the next test starts as a
        // guest (a stale token would log its user out) and connects to its own stand-in; its
        // screens are closed first, in this test's run (left open, an account switch's late
        // answers reach them after it, when the next test's clean-up closes them)
        TestRuns.closeScreens();
        SingleManager.getUserInfo().clearUserInfo();
        QuoteModelHelper.release();
        mStandIns.stop();
    }

    /** The detail page of 00700 as the goto link stock_quote opens it, after its first answers came. */
    private StockDetailActivity openDetail() throws Exception {
        return openDetail("hk", "00700");
    }

    /**
     * The detail page of that stock as the goto link stock_quote opens it from the app's start
     * (SchemeActivity, then the main shell's router), after its first answers came.
     */
    private StockDetailActivity openDetail(String market, String code) throws Exception {
        // these tests read the standard quote page, which the user of an HK stock picks in Settings
        if ("hk".equals(market) && !mStandardQuotes) {
            TestRuns.pickStandardQuotes();
            mStandardQuotes = true;
        }
        StockDetailActivity activity = openRoute("stock_quote?market=" + market + "&code=" + code, StockDetailActivity.class);
        TabLayout tabs = activity.findViewById(R.id.stock_tab_layout);
        TestRuns.await(() -> tabs.getTabCount() > 1);
        return activity;
    }

    /** The screen of that type a goto link opens through SchemeActivity and the main shell, set up. */
    private static <T extends android.app.Activity> T openRoute(String route, Class<T> type) {
        return Robolectric.buildActivity(type, routed(route, type)).setup().get();
    }

    /** The intent of the screen of that type a goto link starts through SchemeActivity and the main shell. */
    private static Intent routed(String route, Class<?> type) {
        Intent link = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("fentaLor-goto://" + route));
        SchemeActivity scheme = Robolectric.buildActivity(SchemeActivity.class, link).setup().get();
        // the link handed on to the main shell (the start-up update check may have opened its dialog first)
        Intent toMain = shadowOf(scheme).getNextStartedActivity();
        while (toMain.getData() == null) {
            toMain = shadowOf(scheme).getNextStartedActivity();
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(main).getNextStartedActivity();
        while (next != null && !type.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(main).getNextStartedActivity();
        }
        return next;
    }

    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The stock detail page: for the demo user (HK quotes: the page subscribes to the quote server's pushes, a
     * guest's polls) the price header shows the stand-in's price and the order book its rows; a
     * finger held at the time-sharing chart's end shows its last minute, which the time-sharing
     * pushes (q.ts) of the next trade steps move.
     */
    @Test
    public void detailPageShowsTheStockAndItsQuote() throws Exception {
        logIn("80000001");
        StockDetailActivity activity = openDetail();
        assertFalse(activity.isFinishing());
        // the stand-in's latest price of 00700 (385200 at price base 3) in the price header
        TextView price = activity.findViewById(R.id.tv_price_now);
        TestRuns.waitFor(() -> price.getText().toString().matches(".*[1-9].*"));
        assertEquals(View.VISIBLE, price.getVisibility());
        assertTrue(price.getText().toString(), price.getText().toString().matches("38[0-9]\\.[0-9]00"));
        // the analysis section's P/E: the price over the data file's 2025 earnings per share (205000 / 9200)
        java.util.function.Supplier<String> pe = () -> texts(activity.getWindow().getDecorView(), R.id.tv_currency_valuation).toString();
        TestRuns.waitFor(() -> pe.get().matches("\\[17\\.[0-9]{2}\\]"));
        assertTrue(pe.get(), pe.get().matches("\\[17\\.[0-9]{2}\\]"));
        // the quote fields, reckoned by the stand-in at the price shown from the data file's fundamentals of
        // 00700: P/E ttm over its 23.100 trailing earnings, the market cap of its 9.20B shares, the day's
        // average price (turnover over volume) and turnover rate (volume over its 9.20B float shares)
        java.util.function.Supplier<java.util.Map<String, String>> fields = () -> quoteFields(activity.getWindow().getDecorView(), new java.util.HashMap<>());
        TestRuns.waitFor(() -> fields.get().getOrDefault("P/E ttm", "").matches("16\\.[5-7][0-9]"));
        java.util.Map<String, String> quote = fields.get();
        assertTrue(quote.toString(), quote.get("P/E ttm").matches("16\\.[5-7][0-9]"));
        assertTrue(quote.toString(), quote.get("Market cap").matches("35[2-6][0-9]\\.[0-9]{2}B"));
        assertTrue(quote.toString(), quote.get("Avg price").matches("38[0-9]\\.[0-9]{3}"));
        assertEquals(quote.toString(), "0.20%", quote.get("Turnover rate"));
        // the order book (the demo user's HK LV2 quotes): five rows of the stand-in's bid and ask prices
        java.util.function.Supplier<Long> prices = () -> texts(find(activity.getWindow().getDecorView(),
                com.fentalor.stock.module.quote.view.stockdetail.StockDealView.class), 0).stream().filter(t -> t.matches("38[0-9]\\.[0-9]00")).count();
        TestRuns.waitFor(() -> find(activity.getWindow().getDecorView(), com.fentalor.stock.module.quote.view.stockdetail.StockDealView.class) != null && prices.get() == 10);
        assertEquals(10L, (long) prices.get());

        ((ChartTabLayout) activity.findViewById(R.id.chats_tab)).getChildAt(0).performClick();
        TimeSharingView chart = awaitChart(activity);
        StandInData.Instrument tencent = mStandIns.data.find("hk", "00700");
        int held = tencent.trades().size();
        long down = SystemClock.uptimeMillis();
        chart.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, chart.getWidth() - 2, chart.getHeight() / 3f, 0));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        List<String> first = texts(find(activity.getWindow().getDecorView(), CrossSuspendPortLayout.class), 0);
        List<String> shown = new java.util.ArrayList<>();
        TestRuns.waitFor(() -> {
            chart.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, chart.getWidth() - 2, chart.getHeight() / 3f, 0));
            shown.clear();
            shown.addAll(texts(find(activity.getWindow().getDecorView(), CrossSuspendPortLayout.class), 0));
            return !shown.equals(first) && steppedSince(tencent, held).stream().anyMatch(shown::contains);
        });
        assertTrue(first + " " + shown, !shown.equals(first) && steppedSince(tencent, held).stream().anyMatch(shown::contains));
        chart.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, chart.getWidth() - 2, chart.getHeight() / 3f, 0));

        // the 5-day tab: a finger at the chart's start shows the first minute of four weekdays ago (its day K-line's open)
        ((ChartTabLayout) activity.findViewById(R.id.chats_tab)).getChildAt(1).performClick();
        List<QuoteHistory.Bar> days = QuoteHistory.kLines(tencent, KlineType.KT_DAY.getValue(), 0, 5);
        String oldest = String.format(java.util.Locale.US, "%.3f", days.get(0).open / 1000.0);
        TimeSharingView fiveDays = awaitChart(activity);
        long at = SystemClock.uptimeMillis();
        TestRuns.waitFor(() -> {
            fiveDays.dispatchTouchEvent(MotionEvent.obtain(at, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 2, fiveDays.getHeight() / 3f, 0));
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
            fiveDays.dispatchTouchEvent(MotionEvent.obtain(at, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, 2, fiveDays.getHeight() / 3f, 0));
            return fiveDays.getDays() == 5 && texts(find(activity.getWindow().getDecorView(), CrossSuspendPortLayout.class), 0).contains(oldest);
        });
        assertTrue(oldest + " " + texts(find(activity.getWindow().getDecorView(), CrossSuspendPortLayout.class), 0),
                texts(find(activity.getWindow().getDecorView(), CrossSuspendPortLayout.class), 0).contains(oldest));
    }

    /**
     * A 5-day answer whose day starts with an empty list (a US stock's session with no
     * trade) still fills that day's minutes from its next list.
     */
    @Test
    public void fiveDayChartFillsADayWhoseFirstListIsEmpty() {
        quote.chart.TimeSharingFiveDayChart chart = new quote.chart.TimeSharingFiveDayChart(com.yx.quote.domainmodel.model.Stock.newStock("us", "AAPL"), 0);
        com.yx.quote.domainmodel.stream.TimeSharingProStream stream = new com.yx.quote.domainmodel.stream.TimeSharingProStream("us", "AAPL", 5);
        stream.setSource(com.yx.quote.domainmodel.base.DomainModelStream.SOURCE_REQUEST);
        List<com.yx.quote.domainmodel.model.quote.data.TimeSharingData> minutes = new java.util.ArrayList<>();
        for (int hhmm = 930; hhmm <= 931; hhmm++) {
            com.yx.quote.domainmodel.model.quote.data.TimeSharingData minute = new com.yx.quote.domainmodel.model.quote.data.TimeSharingData();
            minute.setTime(202412180000L + hhmm);
            minute.setPclose(10);
            minute.setPrice(hhmm - 920);
            minutes.add(minute);
        }
        stream.addData(20241218, 0, new java.util.ArrayList<>());
        stream.addData(20241218, 3, minutes);
        chart.updateFromProStream(stream);
        assertEquals(11.0, chart.nodes[0][chart.indexOfTime(931)].price, 0);
    }

    /** A stock_quote link to a market the app does not list closes the detail page, which a device then destroys. */
    @Test
    public void linkToAnUnlistedMarketClosesThePage() throws Exception {
        Intent detail = routed("stock_quote?market=jp&code=7203", StockDetailActivity.class);
        assertTrue(Robolectric.buildActivity(StockDetailActivity.class, detail).create().destroy().get().isFinishing());
    }

    /** The stock detail page: a tap on the quote fields unfolds the rows below the first three. */
    @Test
    public void quoteFieldsUnfoldOnTap() throws Exception {
        StockDetailActivity activity = openDetail();
        View pankou = activity.findViewById(R.id.stock_pankou_view);
        ViewGroup grid = activity.findViewById(R.id.pankou_grid_layout);
        TestRuns.waitFor(() -> grid.getChildCount() > 9);
        int folded = grid.getLayoutParams().height;
        pankou.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertTrue(folded + " -> " + grid.getLayoutParams().height, grid.getLayoutParams().height > folded);
    }

    /**
     * Settings shows the quote style row and a tap opens the choice; with "Traditional"
     * picked, 00700 opens on the classic page: the price header, the quote fields (a name and its
     * value on each line), the order book (the demo user's LV2 rows) and the broker queue with the
     * data file's brokers, each part below the one before and no text over another.
     */
    @Test
    public void classicQuotePageFromSettings() throws Exception {
        logIn("80000001");
        // the session trades three times before the page opens
        StandInData.Instrument tencent = mStandIns.data.find("hk", "00700");
        for (int i = 0; i < 3; i++) {
            tencent.trade();
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.<android.widget.RadioGroup>findViewById(R.id.bottom_tab_radio_group).check(R.id.radio_mine);
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.setting).performClick();
        SettingsActivity settings = LoginActivityTest.started(main, SettingsActivity.class);
        View row = settings.findViewById(R.id.quote_setting);
        assertEquals(View.VISIBLE, row.getVisibility());
        row.performClick();
        QuoteSettingActivity choice = Robolectric.buildActivity(QuoteSettingActivity.class, TestRuns.nextStarted()).setup().get();
        choice.findViewById(R.id.iv_quote_traditional).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(choice.isFinishing());

        StockDetailActivity activity = openRoute("stock_quote?market=hk&code=00700", StockDetailActivity.class);
        View page = activity.getWindow().getDecorView();
        TestRuns.waitFor(() -> find(page, StockBasicTraditionalView.class) != null);
        StockBasicTraditionalView header = find(page, StockBasicTraditionalView.class);
        TextView price = header.findViewById(R.id.tv_price);
        TestRuns.waitFor(() -> price.getText().toString().matches("38[0-9]\\.[0-9]00"));
        assertTrue(price.getText().toString(), price.getText().toString().matches("38[0-9]\\.[0-9]00"));
        // the quote fields: each line a name and its value beside it, the lines one under another
        RecyclerView fields = find(page, StockPankouTraditionalView.class).findViewById(R.id.recycler_view);
        TestRuns.waitFor(() -> fields.getChildCount() >= 7 && !texts(fields.getChildAt(0), R.id.tv_key).get(0).isEmpty());
        for (int i = 0; i < 7; i++) {
            View line = fields.getChildAt(i);
            assertTrue("field " + i, line.findViewById(R.id.tv_key).getRight() < line.findViewById(R.id.tv_value).getLeft());
            assertTrue("field " + i, i == 0 || line.getTop() >= fields.getChildAt(i - 1).getBottom());
        }
        // the order book: five levels of the stand-in's bid and ask prices, each level's texts side by side
        ViewGroup book = find(page, StockDealTraditionalView.class).findViewById(R.id.deal_view);
        TestRuns.waitFor(() -> texts(book, 0).stream().filter(t -> t.matches("38[0-9]\\.[0-9]00")).count() == 10);
        for (int i = 0; i < 5; i++) {
            View level = book.getChildAt(i);
            int[] order = {R.id.tv_bid_price, R.id.tv_bid_size, R.id.tv_ask_price, R.id.tv_ask_size};
            for (int k = 1; k < order.length; k++) {
                assertTrue("level " + i, level.findViewById(order[k - 1]).getRight() <= level.findViewById(order[k]).getLeft());
            }
        }
        // the broker queue under it: the data file's brokers of 00700, seven lines one under another
        TestRuns.waitFor(() -> find(page, StockBrokerTraditionalView.class) != null
                && !texts(find(page, StockBrokerTraditionalView.class), R.id.tv_bid_id).get(0).isEmpty());
        StockBrokerTraditionalView queue = find(page, StockBrokerTraditionalView.class);
        ViewGroup brokers = queue.findViewById(R.id.broker_view);
        assertEquals(7, brokers.getChildCount());
        for (int i = 1; i < 7; i++) {
            assertTrue("broker line " + i, brokers.getChildAt(i).getTop() >= brokers.getChildAt(i - 1).getBottom());
        }
        assertTrue(top(queue) >= top(book) + book.getHeight() && top(book) >= top(fields) + fields.getHeight());
        // the tick rows: the stand-in's latest trades of 00700, the newest first (they came oldest first)
        java.util.function.Supplier<List<String>> rows = () -> texts(find(page, com.fentalor.stock.module.quote.view.stockdetail.StockTickTraditionalView.class), R.id.tv_price);
        TestRuns.waitFor(() -> find(page, com.fentalor.stock.module.quote.view.stockdetail.StockTickTraditionalView.class) != null && rows.get().size() > 2);
        List<String> newestFirst = rows.get();
        List<String> traded = new java.util.ArrayList<>();
        for (long[] trade : tencent.trades()) {
            traded.add(String.format(java.util.Locale.US, "%.3f", trade[1] / 1000.0));
        }
        List<String> oldestFirst = new java.util.ArrayList<>(newestFirst);
        java.util.Collections.reverse(oldestFirst);
        assertTrue(newestFirst + " " + traded, newestFirst.size() > 2 && java.util.Collections.indexOfSubList(traded, oldestFirst) >= 0);
    }

    /**
     * A guest opens 00700 on the classic page (the HK default); its chart draws each of
     * the stand-in's minutes of the day from the open to its latest (it showed the error view with
     * Retry and no line: the stand-in had no queryTimeSharing).
     */
    @Test
    public void classicChartForAGuest() throws Exception {
        StockDetailActivity activity = openRoute("stock_quote?market=hk&code=00700", StockDetailActivity.class);
        View page = activity.getWindow().getDecorView();
        TestRuns.await(() -> find(page, StockChartTraditionalView.class) != null);
        View chart = find(page, StockChartTraditionalView.class);
        TraditionalTimeShareView line = chart.findViewById(R.id.time_sharing_view);
        java.lang.reflect.Field field = TraditionalTimeShareView.class.getDeclaredField("tsChat");
        field.setAccessible(true);
        long last = TimeSharingRoutes.lastMinute(mStandIns.data, mStandIns.data.find("hk", "00700"))
                .get("latestTime").getAsLong() / 100000 % 10000;
        java.util.function.IntSupplier drawn = () -> {
            try {
                app.chart.TimeSharingChart ts = (app.chart.TimeSharingChart) field.get(line);
                return ts == null ? -1 : (int) java.util.Arrays.stream(ts.getDataModel().nodes[0]).filter(java.util.Objects::nonNull).count()
                        - ts.getDataModel().indexOfTime(last) - 1;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        };
        TestRuns.waitFor(() -> drawn.getAsInt() == 0);
        assertEquals(0, drawn.getAsInt());
        // the brokers' holdings under it: each broker's change and its unit after the figure
        TestRuns.await(() -> find(page, com.fentalor.stock.module.quote.view.stockdetail.StockBrokerBmpView.class) != null
                && !texts(find(page, com.fentalor.stock.module.quote.view.stockdetail.StockBrokerBmpView.class), R.id.text_shares).isEmpty());
        View brokers = find(page, com.fentalor.stock.module.quote.view.stockdetail.StockBrokerBmpView.class);
        String held = texts(brokers, R.id.text_shares).get(0);
        assertTrue(held, held.matches("[+]?[0-9]+\\.[0-9]{2}K shares"));
    }

    /** The view's top in its window. */
    private static int top(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[1];
    }

    private static int left(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[0];
    }

    /** The prices of the instrument's trade steps after the first n, as the page writes them. */
    private static List<String> steppedSince(StandInData.Instrument instrument, int n) {
        List<long[]> trades = instrument.trades();
        List<String> prices = new java.util.ArrayList<>();
        trades.subList(n, trades.size()).forEach(trade -> prices.add(String.format(java.util.Locale.US, "%.3f", trade[1] / 1000.0)));
        return prices;
    }

    /**
     * The K-line chart: the day tab shows the stand-in's K-line history ending with today's trading, the
     * MACD sub-chart is picked, and the chart settings dialog saves the candle shape; its settings card
     * lists the indicators in their order.
     */
    @Test
    public void dayKLineWithSubChartAndSettings() throws Exception {
        StockDetailActivity activity = openDetail();
        ChartTabLayout tabs = activity.findViewById(R.id.chats_tab);
        tabs.getChildAt(2).performClick();
        KLineView kLine = find(activity.getWindow().getDecorView(), KLineView.class);
        TestRuns.await(() -> kLine.getNode(0) != null);
        assertEquals(KlineType.KT_DAY.getValue(), kLine.getKLineType());
        StandInData.Instrument tencent = mStandIns.data.find("hk", "00700");
        List<QuoteHistory.Bar> bars = QuoteHistory.kLines(tencent, KlineType.KT_DAY.getValue(), 0, 300);
        int last = 0;
        while (kLine.getNode(last + 1) != null) {
            last++;
        }
        // today's bar from the previous close, the days before it as the stand-in's history made them
        assertEquals(tencent.preClose / 1000.0, kLine.getNode(last).preClose, 1e-9);
        assertEquals(tencent.preClose / 1000.0, kLine.getNode(last - 1).close, 1e-9);
        assertEquals(bars.get(bars.size() - 2).open / 1000.0, kLine.getNode(last - 1).open, 1e-9);
        assertEquals(bars.get(bars.size() - 9).low / 1000.0, kLine.getNode(last - 8).low, 1e-9);

        ViewGroup subCharts = activity.findViewById(R.id.rg3);
        for (int i = 0; i < subCharts.getChildCount(); i++) {
            if (((TextView) subCharts.getChildAt(i)).getText().toString().equals("MACD")) {
                subCharts.getChildAt(i).performClick();
            }
        }
        assertEquals("macd", kLine.getTechChartType());

        activity.findViewById(R.id.fl_setting).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog settings = ShadowDialog.getLatestDialog();
        ((RadioButton) settings.findViewById(R.id.rg_stroke)).performClick();
        assertEquals(1, AppConfig.getPrefs().getInteger("key_shape_type", 0));

        // its settings card: the main and sub-chart indicators in their order, each row draggable
        settings.findViewById(R.id.card_setting).performClick();
        KLineSettingActivity techs = LoginActivityTest.started(activity, KLineSettingActivity.class);
        TestRuns.await(() -> texts(techs.getWindow().getDecorView(), R.id.tv_tech).size() > 1);
        List<String> rows = texts(techs.getWindow().getDecorView(), R.id.tv_tech);
        assertEquals(activity.getString(R.string.ma_tech), rows.get(0));
        assertTrue(rows.toString(), rows.contains(activity.getString(R.string.macd_tech)));
        // each row has its drag handle to hold
        assertTrue(techs.findViewById(R.id.tv_action).getWidth() > 0);
    }

    /** Selects the detail page's tab of that title, as a tap on it does. */
    private static void selectTab(StockDetailActivity activity, String title) throws Exception {
        TabLayout tabs = activity.findViewById(R.id.stock_tab_layout);
        TestRuns.await(() -> tabs.getTabCount() > 1);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (title.contentEquals(tabs.getTabAt(i).getText())) {
                tabs.getTabAt(i).select();
            }
        }
    }

    /** The detail page's tab of that title, selected; its list once it has rows. */
    private static RecyclerView openTab(StockDetailActivity activity, String title) throws Exception {
        selectTab(activity, title);
        List<RecyclerView> lists = new java.util.ArrayList<>();
        TestRuns.await(() -> {
            lists.clear();
            for (Fragment page : activity.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments()) {
                RecyclerView list = page.isResumed() && page.getView() != null && page.getUserVisibleHint() ? find(page.getView(), RecyclerView.class, RecyclerView.Adapter.class) : null;
                if (list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0) {
                    lists.add(list);
                }
            }
            return !lists.isEmpty();
        });
        RecyclerView list = lists.get(0);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    /** The texts of the TextViews under root with that id (0 for all of them). */
    private static List<String> texts(View root, int id) {
        List<String> texts = new java.util.ArrayList<>();
        if ((id == 0 || root.getId() == id) && root instanceof TextView) {
            texts.add(((TextView) root).getText().toString());
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return texts;
    }

    /** The quote fields under root: each field's word (tv_key) with the value beside it (tv_value). */
    private static java.util.Map<String, String> quoteFields(View root, java.util.Map<String, String> fields) {
        if (root.getId() == R.id.tv_key && root instanceof TextView) {
            TextView value = ((View) root.getParent()).findViewById(R.id.tv_value);
            fields.put(((TextView) root).getText().toString(), value == null ? null : value.getText().toString());
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                quoteFields(((ViewGroup) root).getChildAt(i), fields);
            }
        }
        return fields;
    }

    /** The stock's news and notices tabs list the stand-in's items; a notice opens its PDF. */
    @Test
    public void newsAndNoticeWithPdf() throws Exception {
        StockDetailActivity activity = openDetail();
        RecyclerView news = openTab(activity, activity.getString(R.string.quote_tab_news));
        assertTrue(texts(news, R.id.tv_title).contains("TENCENT buys back 1.1 million shares"));
        // the newest article's row opens the article by its id
        for (int i = 0; i < news.getChildCount(); i++) {
            if (texts(news.getChildAt(i), R.id.tv_title).contains("TENCENT lifts its game licence count for the year")) {
                news.getChildAt(i).performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        com.fentalor.stock.module.web.InfoDetailActivity article = started(activity, com.fentalor.stock.module.web.InfoDetailActivity.class);
        assertEquals("hk00700-1765500000", article.getIntent().getStringExtra(com.fentalor.stock.module.web.InfoDetailActivity.KEY_NEWS_ID));

        RecyclerView notices = openTab(activity, activity.getString(R.string.stock_anouncement));
        List<String> titles = texts(notices, R.id.notice_title_tv);
        assertTrue(titles.toString(), titles.contains("Interim Report 2026"));
        View row = (View) find(notices, TextView.class).getParent();
        for (int i = 0; i < notices.getChildCount(); i++) {
            if (texts(notices.getChildAt(i), R.id.notice_title_tv).contains("Interim Report 2026")) {
                row = notices.getChildAt(i);
            }
        }
        row.performClick();
        PdfActivity page = started(activity, PdfActivity.class);
        try (java.io.InputStream in = new java.net.URL(page.getIntent().getStringExtra("key_url")).openStream()) {
            String file = new String(in.readAllBytes(), java.nio.charset.StandardCharsets.ISO_8859_1);
            assertTrue(file.startsWith("%PDF") && file.contains("(Interim Report 2026)"));
        }
        assertFalse(page.isFinishing());
        // the viewer page its web view loads is one of the built app's assets
        String viewer = shadowOf(page.mWebView).getLastLoadedUrl();
        assertTrue(viewer, viewer.startsWith("file:///android_asset/"));
        page.getAssets().open(android.net.Uri.parse(viewer).getPath().substring("/android_asset/".length())).close();
    }

    /** A news row the user opened reads as read (greyed) when the stock is opened again; the others don't. */
    @Test
    public void openedNewsGreyedWhenOpenedAgain() throws Exception {
        String opened = "TENCENT lifts its game licence count for the year";
        StockDetailActivity activity = openDetail();
        RecyclerView news = openTab(activity, activity.getString(R.string.quote_tab_news));
        for (int i = 0; i < news.getChildCount(); i++) {
            if (texts(news.getChildAt(i), R.id.tv_title).contains(opened)) {
                tap(news.getChildAt(i), 10, 10);
            }
        }
        started(activity, com.fentalor.stock.module.web.InfoDetailActivity.class).finish();
        activity.finish();

        StockDetailActivity again = openDetail();
        RecyclerView list = openTab(again, again.getString(R.string.quote_tab_news));
        int read = com.fentalor.stock.utils.ColorUtils2.getColor(R.color.textColorThird);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.tv_title);
            assertEquals(title.getText().toString(), opened.contentEquals(title.getText()), title.getCurrentTextColor() == read);
        }
    }

    /**
     * Profiles and financial statements: the profile tab shows the company's profile and top shareholders from the stand-in, the
     * finance tab its statements and primary business; an A-share's, an ETF's and a CBBC's profile
     * tabs show theirs.
     */
    @Test
    public void companyProfile() throws Exception {
        StockDetailActivity activity = openDetail();
        selectTab(activity, activity.getString(R.string.stock_brief));
        View page = activity.getWindow().getDecorView();
        TestRuns.waitFor(() -> texts(page, R.id.company_name_tv).contains("Tencent Holdings Limited"));
        assertTrue(texts(page, R.id.company_name_tv).contains("Tencent Holdings Limited"));
        assertTrue(texts(page, R.id.company_chairman_tv).contains("Ma Huateng"));

        // tab 300: the income statement chart of the data file's newest year
        selectTab(activity, activity.getString(R.string.quote_tab_finance));
        TestRuns.waitFor(() -> texts(page, R.id.tv_report_date).contains("(31 Dec, 2025)"));
        assertTrue(texts(page, R.id.tv_report_date).toString(), texts(page, R.id.tv_report_date).contains("(31 Dec, 2025)"));
        // the income chart's net profit: 205,000 million
        assertTrue(texts(page, R.id.tv_two).toString(), texts(page, R.id.tv_two).toString().contains("205.00B"));
        // below it the primary business of that year, by business; the Product tab's first five
        // products, and all seven after "Show all"
        TestRuns.waitFor(() -> texts(page, R.id.major_name_tv).contains("Value-added services"));
        assertEquals("46.94%", texts(page, R.id.major_proportion_tv).get(texts(page, R.id.major_name_tv).indexOf("Value-added services")));
        View product = page.findViewById(R.id.rb_2);
        tap(product, product.getWidth() / 2f, product.getHeight() / 2f);
        TestRuns.waitFor(() -> texts(page, R.id.major_name_tv).contains("Payment services"));
        assertFalse(texts(page, R.id.major_name_tv).toString(), texts(page, R.id.major_name_tv).contains("Cloud services"));
        View more = page.findViewById(R.id.business_more_iv);
        tap(more, more.getWidth() / 2f, more.getHeight() / 2f);
        TestRuns.waitFor(() -> texts(page, R.id.major_name_tv).contains("Cloud services"));
        assertTrue(texts(page, R.id.major_name_tv).toString(), texts(page, R.id.major_name_tv).contains("Cloud services"));

        // an A-share's profile tab (401): the data file's company, its industry plate and holders
        StockDetailActivity aShare = openDetail("sh", "600519");
        selectTab(aShare, aShare.getString(R.string.stock_brief));
        View aPage = aShare.getWindow().getDecorView();
        TestRuns.waitFor(() -> texts(aPage, R.id.company_name_tv).contains("Kweichow Moutai Co., Ltd."));
        assertTrue(texts(aPage, R.id.company_name_tv).toString(), texts(aPage, R.id.company_name_tv).contains("Kweichow Moutai Co., Ltd."));
        assertTrue(texts(aPage, R.id.industry_name_tv).contains("Liquor"));
        // the top holder beside its label, and the data file's dividend in the dividend rows
        assertTrue(texts((View) aPage.findViewById(R.id.top_holder_tv).getParent(), 0).contains(aShare.getString(R.string.stock_detail_major_shareholder)));
        TestRuns.waitFor(() -> texts(aPage, R.id.tv_program_description).contains("CNY 276.73 cash per 10 shares"));
        assertTrue(texts(aPage, R.id.tv_program_description).toString(), texts(aPage, R.id.tv_program_description).contains("CNY 276.73 cash per 10 shares"));

        // the US ETF's profile tab (type3 20102) shows the data file's profile
        StockDetailActivity etf = openDetail("us", "SPY");
        selectTab(etf, etf.getString(R.string.stock_brief));
        View etfPage = etf.getWindow().getDecorView();
        TestRuns.waitFor(() -> texts(etfPage, 0).contains("Harbour Asset Management"));
        assertTrue(texts(etfPage, 0).contains("SPDR S&P 500 ETF Trust"));
        // its holdings by weight at the latest prices, and the holding changes, newest first
        TestRuns.waitFor(() -> texts(etfPage, R.id.tv_stock_name).contains("[AAPL] APPLE"));
        assertEquals("[AAPL] APPLE", texts(etfPage, R.id.tv_stock_name).get(0));
        // (after the changes' column title "Code")
        assertEquals(List.of("TSLA", "AAPL"), texts(etfPage, R.id.tv_change_code).subList(1, 3));

        // a CBBC's profile: the data file's issuer, kind and call price
        StockDetailActivity cbbc = openDetail("hk", "60001");
        selectTab(cbbc, cbbc.getString(R.string.stock_brief));
        View cbbcPage = cbbc.getWindow().getDecorView();
        TestRuns.waitFor(() -> texts(cbbcPage, R.id.profile_issuer).contains("Harbour Bank"));
        assertTrue(texts(cbbcPage, R.id.profile_issuer).contains("Harbour Bank"));
        assertTrue(texts(cbbcPage, R.id.profile_stock_property).contains(cbbc.getString(R.string.ibbc_bull)));

        // a warrant's profile: the data file's underlying, strike, conversion ratio and expiry
        StockDetailActivity warrant = openDetail("hk", "12001");
        selectTab(warrant, warrant.getString(R.string.stock_brief));
        View warrantPage = warrant.getWindow().getDecorView();
        TestRuns.await(() -> texts(warrantPage, R.id.tv_deadline).contains("30 Jun, 2027"));
        assertEquals(List.of("TENCENT"), texts(warrantPage, R.id.tv_name_control));
        assertEquals(List.of("400.000"), texts(warrantPage, R.id.tv_price_ruler));
        assertEquals(List.of("100.00"), texts(warrantPage, R.id.tv_rate_exchange));

        // an index's constituents tab: the stocks of its plate in the data file
        StockDetailActivity index = openDetail("hk", "HSI");
        // its price header (a guest, without US index quotes): the index's level and change
        View header = find(index.getWindow().getDecorView(), com.fentalor.stock.module.quote.view.stockdetail.StockBasicView.class);
        TestRuns.await(() -> texts(header, R.id.tv_price_change).toString().matches(".*[1-9].*%.*"));
        assertTrue(texts(header, R.id.tv_price_now).toString(), texts(header, R.id.tv_price_now).toString().matches(".*17,?[0-9]{3}.*"));
        // its amplitude: the day's high less its low against the previous close
        StandInData.Instrument hsi = mStandIns.data.find("hk", "HSI");
        java.util.function.Supplier<String> amplitude = () -> texts(index.getWindow().getDecorView(), 0).get(texts(index.getWindow().getDecorView(), 0).indexOf("Amplitude") + 1);
        TestRuns.waitFor(() -> amplitude.get().equals(String.format(java.util.Locale.US, "%.2f%%", (hsi.high() - hsi.low()) * 100.0 / hsi.preClose)));
        assertEquals(String.format(java.util.Locale.US, "%.2f%%", (hsi.high() - hsi.low()) * 100.0 / hsi.preClose), amplitude.get());
        RecyclerView constituents = openTab(index, index.getString(R.string.stock_tab_constituents));
        assertTrue(texts(constituents, 0).toString(), texts(constituents, 0).containsAll(List.of("TENCENT", "HSBC HOLDINGS", "HARBOUR BANK H")));
        // its ETF tab: the column titles over the data file's ETFs, each row's name, price and change side by side
        RecyclerView etfs = openTab(index, index.getString(R.string.etf_all_fund));
        assertEquals(List.of("Name code", "Price", "Change %"), texts(((View) etfs.getParent().getParent()).findViewById(R.id.recycler_view_title), 0));
        assertTrue(texts(etfs, R.id.stock_name_tv).toString(), texts(etfs, R.id.stock_name_tv).contains("TRACKER FUND"));
        View etfName = etfs.getChildAt(0).findViewById(R.id.stock_name_tv);
        View etfPrice = etfs.getChildAt(0).findViewById(R.id.now_tv);
        assertTrue(left(etfName) + etfName.getWidth() <= left(etfPrice) && left(etfPrice) + etfPrice.getWidth() <= left(etfs.getChildAt(0).findViewById(R.id.roc_tv)));
    }

    /** A guest with the basic HK quotes (level 1) sees the first 20 of an index's 23 ETFs. */
    @Test
    public void basicQuotesShowTwentyEtfs() throws Exception {
        mStandIns.stop();
        mStandIns = TestRuns.launch(com.fentalor.stock.module.quote.market.MarketTestBase.moreStocks("02800", 21, (root, code) -> { }));
        StockDetailActivity index = openDetail("hk", "HSI");
        RecyclerView etfs = openTab(index, index.getString(R.string.etf_all_fund));
        TestRuns.await(() -> com.fentalor.stock.module.quote.market.MarketTestBase.texts(etfs).toString().contains("STOCK "));
        assertEquals(20, etfs.getChildCount());
    }

    /** The finance tab's primary business rows show their dots in the pie's colours, one each. */
    @Test
    public void majorBusinessDotsInTheirOwnColours() throws Exception {
        StockDetailActivity activity = openDetail();
        selectTab(activity, activity.getString(R.string.quote_tab_finance));
        View page = activity.getWindow().getDecorView();
        TestRuns.waitFor(() -> texts(page, R.id.major_name_tv).size() > 1);
        ViewGroup rows = (ViewGroup) page.findViewById(R.id.major_name_tv).getParent().getParent();
        int[] pie = activity.getResources().getIntArray(R.array.pieColors);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View dot = rows.getChildAt(i).findViewById(R.id.dot_view);
            assertEquals(pie[i % pie.length], ((android.graphics.drawable.GradientDrawable) dot.getBackground()).getColor().getDefaultColor());
        }
    }

    /**
     * HSBC has no primary business in the data file: its finance tab shows the empty view there,
     * and a tap on the report date arrow beside it opens nothing and leaves the page as it was.
     */
    @Test
    public void financeDateArrowWithoutPrimaryBusiness() throws Exception {
        StockDetailActivity activity = openDetail("hk", "00005");
        selectTab(activity, activity.getString(R.string.quote_tab_finance));
        java.util.function.Supplier<View> tab = () -> java.util.Optional.ofNullable(com.fentalor.stock.module.quote.market.MarketTestBase.find(activity.getSupportFragmentManager(),
                com.fentalor.stock.module.quote.stockquote.port.fragment.FinanceFragment.class)).map(Fragment::getView).orElse(null);
        TestRuns.await(() -> tab.get() != null && tab.get().<com.fentalor.stock.views.state.StateLayout>findViewById(R.id.state_business_layout).isEmptyShowing());
        View arrow = tab.get().findViewById(R.id.tv_date_filter);
        arrow.requestRectangleOnScreen(new android.graphics.Rect(0, 0, arrow.getWidth(), arrow.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        int[] at = new int[2];
        arrow.getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        float x = at[0] + arrow.getWidth() / 2f;
        float y = at[1] + arrow.getHeight() / 2f;
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tab.get().<com.fentalor.stock.views.state.StateLayout>findViewById(R.id.state_business_layout).isEmptyShowing());
        assertFalse(ShadowDialog.getLatestDialog() instanceof com.fentalor.stock.module.quote.view.WheelSelectDialog);
    }

    /**
     * AI stock insight: the gold-value card shows the stand-in's value status and expected return, the insight
     * brief its signals and the AI card its notes on the day and the week; the AI entry opens the chat.
     */
    @Test
    public void goldValueCard() throws Exception {
        StockDetailActivity activity = openDetail();
        View page = activity.getWindow().getDecorView();
        TestRuns.await(() -> !texts(page, R.id.value_grade).isEmpty());
        GoldValueView card = find(page, GoldValueView.class);
        assertEquals(View.VISIBLE, card.getVisibility());
        // 00700 trades near 385, more than 10% under the data file's fair value of 452
        assertEquals(activity.getString(R.string.stock_value_state) + activity.getString(R.string.stock_valuation_under),
                texts(card, R.id.value_grade).get(0));
        assertTrue(texts(card, R.id.value_rate).get(0).matches(".* 1[67]\\.[0-9]{2}%"));

        // the insight brief: a signal per horizon the stand-in read off its day K-lines
        TestRuns.waitFor(() -> find(page, InsightBriefView.class) != null && texts(page, R.id.insight_name).contains("20-day trend"));
        assertEquals(List.of("5-day trend", "20-day trend", "60-day trend"), texts(page, R.id.insight_name));
        // the AI card of the capital-flow section: the day's note from the stand-in's trades, the week's on its tab
        TestRuns.await(() -> texts(page, R.id.tv_ai_title).toString().contains("TENCENT today: 38"));
        assertTrue(texts(page, R.id.tv_ai_content).toString(), texts(page, R.id.tv_ai_content).get(0).startsWith("TENCENT opened at 381.000"));
        activity.findViewById(R.id.tv_ai_weekly_report).performClick();
        assertTrue(texts(page, R.id.tv_ai_title).get(0).startsWith("TENCENT this week: "));
        // the tab picked reads in another colour than the other
        assertTrue(activity.<TextView>findViewById(R.id.tv_ai_weekly_report).getCurrentTextColor()
                != activity.<TextView>findViewById(R.id.tv_ai_morning_and_evening_news).getCurrentTextColor());

        // the AI entry (AI_ACCESS on in the data file) asks a guest to log in, then opens the chat on the stock
        View ai = activity.findViewById(R.id.aiView);
        assertEquals(View.VISIBLE, ai.getVisibility());
        ai.performClick();
        LoginActivityTest.signIn(started(activity, LoginActivity.class), "80000001");
        // tapped again (the entry takes one tap in each half second) until it opens the chat
        Intent[] next = new Intent[1];
        TestRuns.await(() -> {
            ai.performClick();
            return (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                    && CommonWebViewActivity.class.getName().equals(next[0].getComponent().getClassName());
        });
        Intent chat = next[0];
        assertEquals(CommonWebViewActivity.class.getName(), chat.getComponent().getClassName());
        assertTrue(chat.getStringExtra(CommonWebViewActivity.KEY_URL), chat.getStringExtra(CommonWebViewActivity.KEY_URL).endsWith("/chatbot/#/chat/new?keyword=TENCENT"));
    }

    /**
     * TSLA (no fair value in the data file, so no value status) and AAPL's put show no
     * value row, not its close cross alone, down to the page's end once its side sections came;
     * AAPL (its fair value keyed "usAAPL") shows its row with its item, as 00700 does.
     */
    @Test
    public void noValueRowWithoutItsItem() throws Exception {
        StockDetailActivity apple = openRoute("stock_quote?market=us&code=AAPL", StockDetailActivity.class);
        View applePage = apple.getWindow().getDecorView();
        TestRuns.await(() -> !texts(applePage, R.id.value_grade).isEmpty());
        assertEquals(View.VISIBLE, find(applePage, GoldValueView.class).getVisibility());
        // AAPL trades near 191, more than 10% over the data file's fair value of 171
        assertEquals(apple.getString(R.string.stock_value_state) + apple.getString(R.string.stock_valuation_over),
                texts(applePage, R.id.value_grade).get(0));
        String put = "AAPL" + java.time.LocalDate.now().plusDays(33).format(java.time.format.DateTimeFormatter.ofPattern("yyMMdd")) + "P00190000";
        for (String stock : new String[] {"market=us&code=TSLA", "market=usoption&code=" + put}) {
            StockDetailActivity activity = openRoute("stock_quote?" + stock, StockDetailActivity.class);
            View page = activity.getWindow().getDecorView();
            // the brief came (the row was made) and the insight strip after it
            TestRuns.await(() -> find(page, GoldValueView.class) != null && !texts(page, R.id.insight_name).isEmpty());
            androidx.core.widget.NestedScrollView scroll = find(page, com.fentalor.stock.module.quote.stockquote.views.ObservableScrollView.class);
            scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
            assertFalse(stock, find(page, GoldValueView.class).isShown());
        }
    }

    /**
     * Profiles, a user with live HK quotes: the warrant's profile keeps its underlying once the quote
     * link's pushes (a trade step each second) replace the realtime answer's quote.
     */
    @Test
    public void warrantProfileLoggedIn() throws Exception {
        logIn("80000001");
        StockDetailActivity warrant = openDetail("hk", "12001");
        selectTab(warrant, warrant.getString(R.string.stock_brief));
        View page = warrant.getWindow().getDecorView();
        TestRuns.await(() -> texts(page, R.id.tv_deadline).contains("30 Jun, 2027"));
        // two trade steps of the warrant pushed over the quote link since
        StandInData.Instrument instrument = mStandIns.data.find("hk", "12001");
        int traded = instrument.trades().size();
        TestRuns.await(() -> instrument.trades().size() > traded + 1);
        assertEquals(List.of("TENCENT"), texts(page, R.id.tv_name_control));
        // its header, kept by the pushes: the conversion price (100 warrants at the price shown), the
        // break-even price (the strike 400 that far up), gearing, implied volatility, units outstanding
        View header = find(page, com.fentalor.stock.module.quote.view.stockdetail.StockBasicView.class);
        java.util.function.Function<String, String> row = title -> texts(page, 0).get(texts(page, 0).indexOf(title) + 1);
        java.util.function.DoubleSupplier conversion = () -> Double.parseDouble(texts(header, R.id.tv_price_now).get(0)) * 100;
        TestRuns.waitFor(() -> row.apply("Conv price").equals(String.format(java.util.Locale.US, "%.3f", conversion.getAsDouble()))
                && row.apply("Breakeven").equals(String.format(java.util.Locale.US, "%.3f", 400 + conversion.getAsDouble())));
        assertEquals(String.format(java.util.Locale.US, "%.3f", conversion.getAsDouble()), row.apply("Conv price"));
        assertEquals(String.format(java.util.Locale.US, "%.3f", 400 + conversion.getAsDouble()), row.apply("Breakeven"));
        assertTrue(row.apply("Gearing"), row.apply("Gearing").matches("1[0-9]\\.[0-9]{2}"));
        assertTrue(row.apply("Iv"), row.apply("Iv").matches("[1-9][0-9]\\.[0-9]+"));
        assertEquals("1.20M", row.apply("Outs quantity"));
    }

    /**
     * The title of a day-margin stock's page (00005, 3X), scrolled down, keeps its
     * leverage tag clear of the AI, search and share icons.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void dayMarginTagInTitle() throws Exception {
        StockDetailActivity activity = openDetail("hk", "00005");
        TestRuns.await(() -> texts(activity.findViewById(R.id.stock_title), 0).contains("3X"));
        find(activity.getWindow().getDecorView(), com.fentalor.stock.module.quote.stockquote.views.ObservableScrollView.class).scrollTo(0, 400);
        shadowOf(Looper.getMainLooper()).idle();
        // scrolled, the title's flipper shows the price in place of the name
        android.widget.ViewFlipper flipper = activity.findViewById(R.id.stock_flipper);
        assertEquals(1, flipper.getDisplayedChild());
        assertEquals(View.VISIBLE, flipper.getCurrentView().getVisibility());
        ViewGroup title = activity.findViewById(R.id.stock_title);
        View tag = null;
        for (int i = 0; i < title.getChildCount(); i++) {
            if (title.getChildAt(i) instanceof TextView && "3X".contentEquals(((TextView) title.getChildAt(i)).getText())) {
                tag = title.getChildAt(i);
            }
        }
        int[] tagAt = new int[2];
        int[] aiAt = new int[2];
        tag.getLocationInWindow(tagAt);
        activity.findViewById(R.id.aiView).getLocationInWindow(aiAt);
        assertTrue(tagAt[0] + tag.getWidth() + " > " + aiAt[0], tagAt[0] + tag.getWidth() <= aiAt[0]);
    }

    /**
     * A finger on the stock's name in the title (TENCENT, its day-margin label beside it)
     * opens the label popup with the name, the change and that label.
     */
    @Test
    public void stockNameOpensLabelPopup() throws Exception {
        StockDetailActivity activity = openDetail();
        View title = activity.findViewById(R.id.stock_title);
        TestRuns.await(() -> title.findViewById(R.id.daily_margin_view_stub).getVisibility() == View.VISIBLE);
        title.findViewById(R.id.stock_name_tv).performClick();
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertTrue(((TextView) pop.findViewById(R.id.stock_name_tv)).getText().toString().contains("00700"));
        String change = ((TextView) pop.findViewById(R.id.stock_change_tv)).getText().toString();
        assertTrue(change, change.matches("[+-]?[0-9]+\\.[0-9]+"));
        assertEquals("5X", ((TextView) pop.findViewById(R.id.daily_margin_icon)).getText().toString());
        // the user closes it before leaving (a page destroyed under an open popup breaks the next test's clean-up)
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
    }

    /**
     * An order from the detail page: the second user, on their cash account 80000003 (the data file's
     * current one; the day-margin account 80000004 beside it), taps Trade on 00700's bar (a 5X
     * day-margin stock); the menu over the page shows its rows with their words, and a finger on
     * "Day margin trade" opens the order form in day margin on the day-margin account.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp")
    public void tradeMenuOpensDayMarginOrder() throws Exception {
        org.robolectric.android.controller.ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        LoginActivityTest.logIn(main, "80000003");
        LoginActivityTest.unlockTrading(main.get(), "246800");
        assertEquals("80000003", SingleManager.getUserInfo().getFundAccount());
        main.pause().stop();
        StockDetailActivity activity = openDetail();
        TestRuns.await(() -> activity.findViewById(R.id.stock_title).findViewById(R.id.daily_margin_view_stub).getVisibility() == View.VISIBLE);
        activity.findViewById(R.id.stock_trade_view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.widget.PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        View margin = menu.getContentView().findViewById(R.id.daily_margin_layout);
        assertEquals(List.of(activity.getString(R.string.trade_menu_daily_margin)), texts(margin, 0));
        assertEquals(List.of(activity.getString(R.string.trade)), texts(menu.getContentView().findViewById(R.id.trade_layout), 0));
        int[] at = new int[2];
        margin.getLocationInWindow(at);
        tap(menu.getContentView().getRootView(), at[0] + margin.getWidth() / 2f, at[1] + margin.getHeight() / 2f);
        assertFalse(menu.isShowing());
        com.fentalor.stock.module.trade.TradeOrderActivity form = started(activity, com.fentalor.stock.module.trade.TradeOrderActivity.class);
        TestRuns.await(() -> form.findViewById(R.id.tr_daily_margin_ratio) != null && form.findViewById(R.id.tr_daily_margin_ratio).isShown());
        TestRuns.await(() -> "5X".contentEquals(form.<TextView>findViewById(R.id.daily_margin_ratio).getText()));
        assertEquals("80000004", SingleManager.getUserInfo().getFundAccount());
    }

    /**
     * A US short sale from the detail page: the second user, on their cash account 80000003
     * (the data file's current one), taps Trade on AAPL's bar and the menu's "Short sell"; the order
     * form opens as a short sale on their US short account (80000005, 20,000 USD; it opened a plain
     * sale on 80000003), its max short sell the account's buying power over the price times AAPL's
     * short margin ratio (it read 0); 10 sold short at 192 are taken by the stand-in as a short sale
     * (it refused them as a sale of shares not held) and today's orders list them as one.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp")
    public void tradeMenuOpensShortSell() throws Exception {
        org.robolectric.android.controller.ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        LoginActivityTest.logIn(main, "80000003");
        LoginActivityTest.unlockTrading(main.get(), "246800");
        assertEquals("80000003", SingleManager.getUserInfo().getFundAccount());
        main.pause().stop();
        StockDetailActivity activity = openDetail("us", "AAPL");
        StockDetailFragment page = com.fentalor.stock.module.quote.market.MarketTestBase.find(activity.getSupportFragmentManager(), StockDetailFragment.class);
        TestRuns.await(() -> page.viewModelOrNull().getMarginRatioLiveData().getValue() != null);
        activity.findViewById(R.id.stock_trade_view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.widget.PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        View shortSell = menu.getContentView().findViewById(R.id.short_trade_layout);
        assertEquals(List.of(activity.getString(R.string.short_sell)), texts(shortSell, 0));
        int[] at = new int[2];
        shortSell.getLocationInWindow(at);
        tap(menu.getContentView().getRootView(), at[0] + shortSell.getWidth() / 2f, at[1] + shortSell.getHeight() / 2f);
        com.fentalor.stock.module.trade.TradeOrderActivity form = started(activity, com.fentalor.stock.module.trade.TradeOrderActivity.class);
        TestRuns.await(() -> form.<com.fentalor.stock.views.TradeInputViewV3>findViewById(R.id.price_input).getText().length() > 0);
        assertEquals("(80000005)", form.<TextView>findViewById(R.id.fund_account_tv).getText().toString());
        com.fentalor.stock.module.trade.TradeOrderActivityTest.type(form, "192", "10");
        // 20,000 USD hold the 50% margin (AAPL's ratio in the data file) of 208 shares at 192
        TextView maxShort = (TextView) form.<ViewGroup>findViewById(R.id.layout_max_short_sell).getChildAt(0);
        TestRuns.await(() -> "208".contentEquals(maxShort.getText()));
        assertTrue(form.findViewById(R.id.tr_max_short_sell).isShown());
        // the summary's figures under Sell, each after its word
        assertEquals(activity.getString(R.string.max_short_sell), texts(form.findViewById(R.id.layout_short_sell_info), 0).get(0));
        assertEquals("Short sell power", texts(form.findViewById(R.id.layout_short_sell_power_info), 0).get(0));
        com.fentalor.stock.module.trade.TradeOrderActivityTest.confirm(form, R.id.btn_sell, "1,920.00");
        TestRuns.await(() -> mStandIns.backend.orders("80000005").size() == 1);
        com.google.gson.JsonObject order = mStandIns.backend.orders("80000005").get(0);
        assertEquals("Y", order.get("shortSell").getAsString());
        // above AAPL's last price, the limit order waits in the market
        assertEquals("Pending", order.get("statusName").getAsString());
        RecyclerView today = com.fentalor.stock.module.trade.TradeOrderActivityTest.find(form.getSupportFragmentManager(),
                com.fentalor.stock.module.trade.order.TodayOrderFragment.class).getView().findViewById(R.id.recycler_view);
        TestRuns.await(() -> texts(today, 0).contains(activity.getString(R.string.short_sell)));
    }

    /**
     * The option detail page, a user with live US option quotes: an option's quote header follows the quote link's
     * pushes (a trade step each second) and keeps its strike, expiry, implied volatility and Greeks.
     */
    @Test
    public void optionQuoteLoggedIn() throws Exception {
        logIn("80000031");
        java.time.LocalDate expiry = java.time.LocalDate.now().plusDays(33);
        StockDetailActivity option = openDetail("usoption", "AAPL" + expiry.format(java.time.format.DateTimeFormatter.ofPattern("yyMMdd")) + "C00190000");
        View page = option.getWindow().getDecorView();
        // a header row's value: the text after its title
        java.util.function.Function<String, String> row = title -> texts(page, 0).get(texts(page, 0).indexOf(title) + 1);
        TestRuns.await(() -> texts(page, 0).contains("Delta") && row.apply("Delta").matches("0\\.[0-9]+"));
        String volume = row.apply("Vol");
        TestRuns.await(() -> !row.apply("Vol").equals(volume));
        assertEquals("190.000", row.apply("Strike"));
        assertEquals(expiry.format(java.time.format.DateTimeFormatter.ofPattern("dd MMM, yyyy", java.util.Locale.ENGLISH)), row.apply("Maturity"));
        assertEquals("28.00%", row.apply("Implied volatility"));
        assertTrue(row.apply("Delta"), row.apply("Delta").matches("0\\.[0-9]+"));
    }

    /**
     * AAPL's option tab: the demo user (no quote statement) is asked to declare, the
     * button opening the statement; a user with the statement but no US option quotes is offered
     * them, the tap opening their page.
     */
    @Test
    public void optionTabWithoutOptionQuotes() throws Exception {
        logIn("80000001");
        StockDetailActivity demo = openRoute("stock_quote_option_chain?market=us&code=AAPL", StockDetailActivity.class);
        // the option tab's view once the page has it
        java.util.function.Function<StockDetailActivity, View> tab = page -> java.util.Optional.ofNullable(com.fentalor.stock.module.quote.market.MarketTestBase.find(
                page.getSupportFragmentManager(), com.fentalor.stock.module.option.fragment.OptionChainContainerFragment.class)).map(Fragment::getView).orElse(null);
        TestRuns.await(() -> tab.apply(demo) != null && tab.apply(demo).findViewById(R.id.no_permission_layout).isShown());
        TextView declare = tab.apply(demo).findViewById(R.id.btn_tv);
        assertEquals(demo.getString(R.string.quote_declare), declare.getText().toString());
        declare.performClick();
        started(demo, com.fentalor.stock.module.user.UsQuoteStatementActivity.class);
        SingleManager.getUserInfo().clearUserInfo();
        logIn("80000041");
        StockDetailActivity user = openRoute("stock_quote_option_chain?market=us&code=AAPL", StockDetailActivity.class);
        TestRuns.await(() -> tab.apply(user) != null && tab.apply(user).<com.fentalor.stock.views.state.StateLayout>findViewById(R.id.state_layout).getErrorView().isShown());
        com.fentalor.stock.views.state.StateLayout state = tab.apply(user).findViewById(R.id.state_layout);
        View error = state.getErrorView();
        TextView offer = state.getErrorRefreshView();
        shadowOf(Looper.getMainLooper()).idle();
        // the offer is drawn inside the error view, not pushed below it
        assertTrue(offer.getParent() == error && offer.getHeight() > 0 && offer.getBottom() <= error.getHeight());
        assertEquals(user.getString(R.string.option_right_button), offer.getText().toString());
        error.performClick();
        assertTrue(started(user, CommonWebViewActivity.class).getIntent().toUri(0).contains("usoption"));
    }

    /** AI stock insight, logged in: the insight strip still shows a signal after its marquee turned past the last one. */
    @Test
    public void insightStripLoggedIn() throws Exception {
        logIn("80000001");
        StockDetailActivity activity = openDetail();
        View page = activity.getWindow().getDecorView();
        TestRuns.await(() -> texts(page, R.id.insight_name).size() == 3);
        com.gongwen.marqueen.MarqueeView<?, ?> marquee = find(find(page, InsightBriefView.class), com.gongwen.marqueen.MarqueeView.class);
        // three turns or more (one each 3 s): past the third signal, round to the first ones again
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(10));
        assertNotNull(marquee.getCurrentView());
        assertTrue(texts(marquee.getCurrentView(), R.id.insight_desc).get(0).matches("(Short|Medium|Long) term (bullish|bearish)"));
    }

    /**
     * The capital-flow section shows the flows the stand-in worked out from its K-lines;
     * with the broker's HK quote switch on, its chip card opens the chip distribution page for the
     * demo user (HK quotes; a guest's card offers the login). The card's labels stand under its
     * heading in both forms.
     */
    @Test
    public void capitalFlowAndChips() throws Exception {
        mStandIns.data.navigation.getAsJsonObject("function").addProperty("BMP_QUOTE_HK", true);
        AtomicBoolean configured = new AtomicBoolean();
        TradeConfigManager.INSTANCE.requestAllConfigs(() -> configured.set(true));
        TestRuns.await(configured::get);
        // a guest's card on 00005 (no chip quotes) swaps its arrow for the level guide
        StockDetailActivity guest = openDetail("hk", "00005");
        TestRuns.await(() -> find(guest.getWindow().getDecorView(), StockChipView.class) != null
                && find(guest.getWindow().getDecorView(), StockChipView.class).findViewById(R.id.level_group).getVisibility() == View.VISIBLE);
        assertChipLabelsUnderHeading(guest);
        logIn("80000001");
        StockDetailActivity activity = openDetail();
        // (the capital-flow section comes with the page's later answers)
        TestRuns.waitFor(() -> activity.findViewById(R.id.tv_inflow) != null
                && ((TextView) activity.findViewById(R.id.tv_inflow)).getText().toString().matches(".*[1-9].*"));
        TextView inflow = activity.findViewById(R.id.tv_inflow);
        assertTrue(inflow.getText().toString(), inflow.getText().toString().matches(".*[1-9].*"));
        // the day's net inflow line (queryCapNet): its unit shows once the chart has the minutes
        TestRuns.waitFor(() -> com.fentalor.stock.module.quote.market.MarketTestBase.find(activity.getSupportFragmentManager(), StockCashFlowFragment.class) != null
                && com.fentalor.stock.module.quote.market.MarketTestBase.find(activity.getSupportFragmentManager(), StockCashFlowFragment.class).getView().<TextView>findViewById(R.id.tv_trend).getText().toString().startsWith("Stock finance wam"));
        assertTrue(com.fentalor.stock.module.quote.market.MarketTestBase.find(activity.getSupportFragmentManager(), StockCashFlowFragment.class).getView().<TextView>findViewById(R.id.tv_trend).getText().toString().startsWith("Stock finance wam"));
        TestRuns.await(() -> find(activity.getWindow().getDecorView(), StockChipView.class) != null
                && find(activity.getWindow().getDecorView(), StockChipView.class).hasOnClickListeners());
        assertChipLabelsUnderHeading(activity);
        find(activity.getWindow().getDecorView(), StockChipView.class).performClick();
        ChipDetailActivity page = started(activity, ChipDetailActivity.class);
        assertTrue(texts(page.getWindow().getDecorView(), 0).contains("TENCENT"));
        assertFalse(page.isFinishing());
        // the 88 days of chips the stand-in worked out: the day seek bar spans them, the chart is shown
        SeekBar days = find(page.getWindow().getDecorView(), SeekBar.class);
        TestRuns.waitFor(() -> days.getMax() > 0);
        assertEquals(87, days.getMax());
        assertEquals(87, days.getProgress());
        assertEquals(View.VISIBLE, find(page.getWindow().getDecorView(), ChipDistributionView.class).getVisibility());
    }

    /** The chip card's figure labels stand below its heading, whether its arrow shows or not. */
    private static void assertChipLabelsUnderHeading(StockDetailActivity activity) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        StockChipView chip = find(activity.getWindow().getDecorView(), StockChipView.class);
        int heading = chip.findViewById(R.id.support_label).getBottom();
        for (int label : new int[] {R.id.win_rate_label, R.id.average_label, R.id.win_rate_text, R.id.average_text}) {
            assertTrue(chip.findViewById(label).getTop() + " < " + heading, chip.findViewById(label).getTop() >= heading);
        }
    }

    /** That fund account of the data file logged in on the login screen the Mine tab opens. */
    private static void logIn(String fundAccount) throws Exception {
        LoginActivityTest.logIn(Robolectric.buildActivity(MainActivity.class).setup(), fundAccount);
    }

    /**
     * The detail page's tick list shows the trades the stand-in's quote server stepped; for
     * the demo user, whose HK quotes are LV2 (level 3) in the data file, a tap opens the tick page
     * with them and its statistics tab sums them by price; the broker queue and the brokers' buying
     * and selling show the data file's brokers.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void tickByTick() throws Exception {
        logIn("80000001");
        assertEquals(3, SingleManager.getUserInfo().getQuotePermission("hk"));
        // the session trades three times before the page opens
        StandInData.Instrument tencent = mStandIns.data.find("hk", "00700");
        for (int i = 0; i < 3; i++) {
            tencent.trade();
        }
        StockDetailActivity activity = openDetail();
        RecyclerView ticks = ticks(activity);
        ticks.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        ticks.layout(0, 0, 1080, 2000);
        List<String> traded = new java.util.ArrayList<>();
        for (long[] trade : tencent.trades()) {
            traded.add(String.format(java.util.Locale.US, "%.3f", trade[1] / 1000.0));
        }
        List<String> shown = texts(ticks, R.id.tv_price);
        assertFalse(shown.isEmpty());
        assertTrue(shown + " " + traded, traded.containsAll(shown));

        ticks.performClick();
        TickDealActivity page = started(activity, TickDealActivity.class);
        RecyclerView all = page.findViewById(R.id.tick_detail_recyclerview);
        TestRuns.waitFor(() -> all.getAdapter() != null && all.getAdapter().getItemCount() >= 3);
        assertTrue(all.getAdapter().getItemCount() >= 3);
        // the direction column's title (it was blank)
        assertEquals("Direction", page.<TextView>findViewById(R.id.tv_direction).getText().toString());

        // the statistics tab: each price's volume, most traded first
        page.findViewById(R.id.rb_deal).performClick();
        settle(page);
        TestRuns.await(() -> find(page.getWindow().getDecorView(), RecyclerView.class, DealStaticsAdapter.class) != null
                && find(page.getWindow().getDecorView(), RecyclerView.class, DealStaticsAdapter.class).getAdapter().getItemCount() > 1);
        RecyclerView stats = find(page.getWindow().getDecorView(), RecyclerView.class, DealStaticsAdapter.class);
        layout(stats, 1080, 2000);
        // (the statistics the screen fetched: the stand-in's trades go on ticking after the fetch)
        java.util.Map<String, Long> byPrice = new java.util.HashMap<>();
        for (com.yx.quote.domainmodel.model.quote.data.DealStaticsData.PriceData price : new androidx.lifecycle.ViewModelProvider(page)
                .get(com.fentalor.stock.module.quote.stockquote.tickanddeal.TickDealViewModel.class).getDealStaticsLiveData().getValue().priceData) {
            byPrice.put(String.format(java.util.Locale.US, "%.3f", price.tradePrice), price.volume);
        }
        String top = texts(stats, R.id.tv_price).get(0);
        for (long[] trade : tencent.trades()) {
            traded.add(String.format(java.util.Locale.US, "%.3f", trade[1] / 1000.0));
        }
        assertTrue(byPrice + " " + traded, traded.containsAll(byPrice.keySet()));
        assertEquals(java.util.Collections.max(byPrice.values()), byPrice.get(top));
        // the direction filter at the foot shows its first entry before a pick (it was an empty line)
        assertEquals(page.getResources().getStringArray(R.array.deal_directions)[0], page.<TextView>findViewById(R.id.spinner_direction).getText().toString());

        // the broker queue of the stock's page opened again (the main screen's start stops the first
        // page's queue pushes), its brokers named from the list the main screen fetched
        TestRuns.waitFor(() -> !app.finance.BrokerManager.getInstance().getAbbName("B1002").isEmpty());
        StockDetailActivity again = openDetail();
        View queue = find(again.getWindow().getDecorView(), com.fentalor.stock.module.quote.view.stockdetail.BrokerView.class);
        TestRuns.waitFor(() -> texts(queue, 0).contains("Harbour Securities"));
        assertTrue(texts(queue, 0).toString(), texts(queue, 0).containsAll(List.of("Harbour Securities", "Victoria Brokerage")));
        again.findViewById(R.id.arrow_economic).performClick();
        EconomicActivity analysis = started(again, EconomicActivity.class);
        View buySell = analysis.getWindow().getDecorView();
        // the brokers' holdings: both of the data file's, 5.2% and 3.1% of the float as the price moved since
        TestRuns.waitFor(() -> texts(buySell, 0).toString().contains("count: 2 "));
        assertTrue(texts(buySell, 0).toString(), texts(buySell, 0).toString().matches(".*count: 2 [78]\\.[0-9]{2}%.*"));
        // each row named from the broker list the main screen saved in the DB
        TestRuns.waitFor(() -> texts(buySell, 0).contains("Harbour Securities"));
        assertTrue(texts(buySell, 0).toString(), texts(buySell, 0).containsAll(List.of("Harbour Securities", "Victoria Brokerage")));
        // the top holder's name reads whole with its bar
        java.util.ArrayList<View> holder = new java.util.ArrayList<>();
        buySell.findViewsWithText(holder, "Harbour Securities", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(0, ((TextView) holder.get(0)).getLayout().getEllipsisCount(0));

        // route broker_stock_detail: a broker's holding of the stock by day (5.2% of the float in the data file)
        String param = java.net.URLEncoder.encode("{\"market\":\"hk\",\"symbol\":\"00700\",\"brokerInfo\":[{\"code\":\"B1001\"}]}", "UTF-8");
        EconomicDetailActivity broker = openRoute("broker_stock_detail?param=" + param, EconomicDetailActivity.class);
        RecyclerView days = broker.findViewById(R.id.economic_recycler_view);
        TestRuns.waitFor(() -> days.getAdapter().getItemCount() > 0);
        layout(days, 1080, 2000);
        List<String> held = texts(days, R.id.economic_hold_ratio);
        assertTrue(held.toString(), !held.isEmpty() && held.get(0).matches("[45]\\.[0-9]{2}%"));
    }

    /**
     * Ticks of a US stock: for the data file's user with all US quotes (national quotes, the grey
     * bit of all US quotes), the tick page's statistics of APPLE switch to the venues, each row a
     * venue of the stand-in's trades (the data file's US venues, taken in turn) with its volume.
     */
    @Test
    public void usDealStatisticsByExchange() throws Exception {
        logIn("80000041");
        StandInData.Instrument apple = mStandIns.data.find("us", "AAPL");
        for (int i = 0; i < 6; i++) {
            apple.trade();
        }
        StockDetailActivity detail = openDetail("us", "AAPL");
        ticks(detail).performClick();
        TickDealActivity page = started(detail, TickDealActivity.class);
        // the tick list's venue column, shown for national quotes, has its title (it was blank)
        TestRuns.await(() -> page.findViewById(R.id.tv_exchange) != null && page.findViewById(R.id.tv_exchange).isShown());
        assertEquals("Exchange", page.<TextView>findViewById(R.id.tv_exchange).getText().toString());
        page.findViewById(R.id.rb_deal).performClick();
        settle(page);
        TestRuns.await(() -> page.findViewById(R.id.radio_exchange) != null);
        page.findViewById(R.id.radio_exchange).performClick();
        TestRuns.await(() -> find(page.getWindow().getDecorView(), RecyclerView.class,
                com.fentalor.stock.module.quote.stockquote.tickanddeal.DealStaticsExchangeAdapter.class) != null);
        RecyclerView venues = find(page.getWindow().getDecorView(), RecyclerView.class,
                com.fentalor.stock.module.quote.stockquote.tickanddeal.DealStaticsExchangeAdapter.class);
        layout(venues, 1080, 2000);
        List<String> names = texts(venues, R.id.name_tv);
        assertTrue(names.toString(), names.containsAll(List.of("NASDAQ", "NYSE", "ARCA", "BATS", "IEX", "FINRA")));
        assertEquals(6, names.size());
    }

    /**
     * The detail page's tick list once it shows trades: the panel comes with the page's first quote
     * (the realtime answer or push, slow on a JVM's first run), its trades with the tick answer after it.
     */
    private static RecyclerView ticks(StockDetailActivity activity) throws Exception {
        TestRuns.waitFor(() -> activity.findViewById(R.id.tv_price_now) != null
                && ((TextView) activity.findViewById(R.id.tv_price_now)).getText().toString().matches(".*[1-9].*"));
        TestRuns.waitFor(() -> find(activity.getWindow().getDecorView(), RecyclerView.class, TickTradeAdapter.class) != null);
        RecyclerView ticks = find(activity.getWindow().getDecorView(), RecyclerView.class, TickTradeAdapter.class);
        assertNotNull(ticks);
        return ticks;
    }

    /** The tick page's pager scrolled to the tab's page and settled (its pages load only then). */
    private static void settle(TickDealActivity page) {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            page.findViewById(R.id.viewpager).computeScroll();
        }
    }

    /** Lays the view out at that size, as the window does. */
    private static void layout(View view, int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, width, view.getMeasuredHeight());
    }

    /** A finger put down and lifted at x, y of the view. */
    private static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The chart settings dialog's card of that id tapped; the activity it started, set up. */
    private static <T extends android.app.Activity> T openFromSettings(StockDetailActivity activity, int card, Class<T> type) throws Exception {
        activity.findViewById(R.id.fl_setting).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(card).performClick();
        T page = started(activity, type);
        layout(page.getWindow().getDecorView(), 2280, 1080);
        return page;
    }

    /** The page's time-sharing chart once it is laid out with the day's prices (a point on it reads as a price). */
    private static TimeSharingView awaitChart(android.app.Activity page) throws Exception {
        TimeSharingView[] chart = new TimeSharingView[1];
        TestRuns.await(() -> {
            chart[0] = find(page.getWindow().getDecorView(), TimeSharingView.class);
            try {
                return chart[0] != null && chart[0].getWidth() > 0
                        && chart[0].dataConvertValue(new DrawPoint(chart[0].getWidth() * 0.3f, chart[0].getHeight() * 0.3f), false).getPrice() > 0;
            } catch (NullPointerException e) {
                return false; // (no first minute yet to count a point's time from)
            }
        });
        return chart[0];
    }

    /**
     * The chart settings' drawing card opens the landscape chart with its shapes; a straight
     * line drawn with two taps is kept in DrawDb and, on the page opened again, can be selected there.
     */
    @Test
    public void landscapeDrawingKeptAndShownAgain() throws Exception {
        int before = DbManager.getInstance().getDrawDbDao().loadAll().size();
        StockDetailActivity activity = openDetail();
        StockQuoteLandActivity land = openFromSettings(activity, R.id.card_draw, StockQuoteLandActivity.class);
        awaitChart(land);
        ShapeSelectorLayout shapes = land.findViewById(R.id.shape_selector_layout);
        layout(shapes, 200, 2000);
        shapes.getChildAt(0).performClick();
        RecyclerView lines = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.shape_list);
        layout(lines, 400, 2000);
        lines.getChildAt(0).performClick();
        View chart = land.findViewById(R.id.chart_view_container);
        tap(chart, chart.getWidth() * 0.3f, chart.getHeight() * 0.3f);
        tap(chart, chart.getWidth() * 0.6f, chart.getHeight() * 0.4f);
        land.findViewById(R.id.exit_draw_tv).performClick();
        TestRuns.waitFor(() -> DbManager.getInstance().getDrawDbDao().loadAll().size() > before);
        List<DrawDb> kept = DbManager.getInstance().getDrawDbDao().loadAll();
        assertEquals(before + 1, kept.size());
        assertEquals("00700", kept.get(before).getCode());
        assertEquals(1, kept.get(before).getDrawType());
        // both ends kept as a minute of the stand-in's time-sharing day and a price on the chart
        String points = kept.get(before).getPointJson();
        assertFalse(points, points.contains("\"time\":0,") || points.contains("\"price\":0.0,"));

        // opened again: a tap where the line starts selects it, a tap away lets go and the drawing tools close
        StockQuoteLandActivity again = Robolectric.buildActivity(StockQuoteLandActivity.class, land.getIntent()).setup().get();
        View page = again.getWindow().getDecorView();
        layout(page, 2280, 1080);
        awaitChart(again);
        page.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(2280, 1080, android.graphics.Bitmap.Config.ARGB_8888)));
        View chartAgain = again.findViewById(R.id.chart_view_container);
        tap(chartAgain, chartAgain.getWidth() * 0.3f, chartAgain.getHeight() * 0.3f);
        tap(chartAgain, chartAgain.getWidth() * 0.45f, chartAgain.getHeight() * 0.65f);
        assertEquals(View.GONE, again.findViewById(R.id.draw_tools).getVisibility());
    }

    /**
     * The chart settings' chip card opens the landscape chart with its chips; after the next stock
     * of the watchlist, the chips' detail opens for that stock.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h800dp")
    public void landscapeChipsOfTheNextStock() throws Exception {
        logIn("80000001");
        TestRuns.pickStandardQuotes();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView[] watchlist = new RecyclerView[1];
        TestRuns.await(() -> {
            com.fentalor.stock.module.quote.optional.PriveRaFragment page = com.fentalor.stock.module.quote.market.MarketTestBase.find(
                    main.getSupportFragmentManager(), com.fentalor.stock.module.quote.optional.PriveRaFragment.class);
            watchlist[0] = page == null ? null : page.getView().findViewById(R.id.recycler_view);
            return watchlist[0] != null && watchlist[0].findViewHolderForAdapterPosition(4) != null;
        });
        // the row of 00005, whose next stock in the list is 00700 (both HK, whose chips the user may see)
        for (int i = 0; i < watchlist[0].getChildCount(); i++) {
            if (texts(watchlist[0].getChildAt(i), 0).toString().contains("00005")) {
                TestRuns.tap(main, watchlist[0].getChildAt(i));
            }
        }
        StockDetailActivity activity = started(main, StockDetailActivity.class);
        List<String> stocks = activity.getIntent().getStringArrayListExtra("key_stocks");
        assertEquals("hk00005", stocks.get(activity.getIntent().getIntExtra("key_position", 0)));
        String next = stocks.get((activity.getIntent().getIntExtra("key_position", 0) + 1) % stocks.size());
        TabLayout tabs = activity.findViewById(R.id.stock_tab_layout);
        TestRuns.await(() -> tabs.getTabCount() > 1);
        StockQuoteLandActivity land = openFromSettings(activity, R.id.card_chip, StockQuoteLandActivity.class);
        TestRuns.await(() -> land.findViewById(R.id.bg_detail).hasOnClickListeners());
        land.findViewById(R.id.next_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        land.findViewById(R.id.bg_detail).performClick();
        ChipDetailActivity chips = started(land, ChipDetailActivity.class);
        assertEquals(next, chips.getIntent().<com.yx.quote.domainmodel.model.Stock>getParcelableExtra(StockWarningActivity.stockIdKey).getId());
    }

    /**
     * A slow finger drag up on the tick list, which has no more rows below, scrolls the quote
     * page: the list hands the drag to the page once the steps add up past the touch slop.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h900dp")
    public void slowDragOnTicksScrollsThePage() throws Exception {
        logIn("80000001");
        StockDetailActivity activity = openDetail();
        RecyclerView ticks = ticks(activity);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        assertTrue(ticks instanceof com.fentalor.stock.module.quote.stockquote.views.AppbarRecyclerView);
        assertFalse(ticks.canScrollVertically(1));
        View page = ticks;
        while (!(page instanceof com.fentalor.stock.module.quote.stockquote.views.ObservableScrollView)) {
            page = (View) page.getParent();
        }
        // the finger goes down on the list below its last row (a row passes the drag on by itself)
        int[] at = new int[2];
        ticks.getLocationInWindow(at);
        float x = at[0] + ticks.getWidth() / 2f;
        float y = at[1] + ticks.getHeight() - 10;
        assertTrue(ticks.getChildAt(ticks.getChildCount() - 1).getBottom() < ticks.getHeight() - 10);
        int before = page.getScrollY();
        long down = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 30; i++) {
            activity.dispatchTouchEvent(MotionEvent.obtain(down, down + 16 * i, MotionEvent.ACTION_MOVE, x, y - 3 * i, 0));
        }
        activity.dispatchTouchEvent(MotionEvent.obtain(down, down + 16 * 31, MotionEvent.ACTION_UP, x, y - 90, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(before + " -> " + page.getScrollY(), page.getScrollY() > before);
    }

    /**
     * The chart settings' compare card opens the compare page with 00700; AAPL found by the
     * search joins it, both K-lines come from the stand-in, and the chart opens the compare page.
     * With TSLA as the third, each stock's legend shows inside the page's width.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void compareKLines() throws Exception {
        StockDetailActivity activity = openDetail();
        KCompareSelectActivity compare = openFromSettings(activity, R.id.card_compare, KCompareSelectActivity.class);
        ((EditText) compare.findViewById(R.id.search_key_et)).setText("AAPL");
        RecyclerView results = compare.findViewById(R.id.rv_stock_search);
        TestRuns.await(() -> results.getAdapter().getItemCount() > 0);
        layout(results, 1080, 2000);
        results.getChildAt(0).performClick();
        RecyclerView selected = compare.findViewById(R.id.rv_stock_selected);
        layout(selected, 1080, 2000);
        assertEquals(java.util.Arrays.asList("00700.HK", "AAPL.US"), texts(selected, R.id.stock_code_tv));
        TestRuns.waitFor(() -> compare.findViewById(R.id.multi_kline_view).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, compare.findViewById(R.id.multi_kline_view).getVisibility());
        ((EditText) compare.findViewById(R.id.search_key_et)).setText("TSLA");
        List<String> found = new java.util.ArrayList<>();
        TestRuns.await(() -> {
            layout(results, 1080, 2000);
            found.clear();
            found.addAll(texts(results, R.id.stock_code_tv));
            return found.contains("TSLA.US");
        });
        results.getChildAt(found.indexOf("TSLA.US")).performClick();

        compare.findViewById(R.id.multi_kline_view).performClick();
        MultiKlineActivity multi = started(compare, MultiKlineActivity.class);
        assertFalse(multi.isFinishing());
        // the legend's words (each stock's name and change, and the first date) all end inside the chart
        View chart = multi.findViewById(R.id.multi_kline_view);
        List<Float> ends = new java.util.ArrayList<>();
        TestRuns.await(() -> leftTextEnds(chart, ends).size() == 7);
        for (float end : ends) {
            assertTrue(ends + " in " + chart.getWidth(), end <= chart.getWidth());
        }
    }

    @Test
    public void compareKLinesAfterRemovingOne() throws Exception {
        KCompareSelectActivity compare = openFromSettings(openDetail(), R.id.card_compare, KCompareSelectActivity.class);
        RecyclerView results = compare.findViewById(R.id.rv_stock_search);
        View chart = compare.findViewById(R.id.multi_kline_view);
        for (String code : new String[] {"AAPL.US", "TSLA.US"}) {
            ((EditText) compare.findViewById(R.id.search_key_et)).setText(code.substring(0, 4));
            TestRuns.await(() -> { layout(results, 1080, 2000); return texts(results, R.id.stock_code_tv).contains(code); });
            results.getChildAt(texts(results, R.id.stock_code_tv).indexOf(code)).performClick();
            TestRuns.await(() -> chart.getVisibility() == View.VISIBLE);
        }
        // the user taps AAPL in the compared list to remove it; the chart reloads for the two left
        RecyclerView selected = compare.findViewById(R.id.rv_stock_selected);
        layout(selected, 1080, 2000);
        selected.getChildAt(1).performClick();
        layout(selected, 1080, 2000);
        assertEquals(java.util.Arrays.asList("00700.HK", "TSLA.US"), texts(selected, R.id.stock_code_tv));
        TestRuns.await(() -> chart.getVisibility() == View.VISIBLE);
        // the chart draws one line (in its own colour) per stock still compared
        layout(chart, 1080, 600);
        java.util.Set<Integer> lines = new java.util.HashSet<>();
        chart.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(1080, chart.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawPath(android.graphics.Path path, android.graphics.Paint paint) {
                if (!path.isEmpty()) {
                    lines.add(paint.getColor());
                }
            }
        });
        assertEquals(2, lines.size());
    }

    /**
     * The compare page (singleTop) opened again while on top, for 00700 and TSLA only: its legend
     * then shows those two stocks, not the three it had with the two added.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void compareKLinesOpenedAgainShowsTheNewStocks() throws Exception {
        KCompareSelectActivity compare = openFromSettings(openDetail(), R.id.card_compare, KCompareSelectActivity.class);
        RecyclerView results = compare.findViewById(R.id.rv_stock_search);
        for (String code : new String[] {"AAPL.US", "TSLA.US"}) {
            ((EditText) compare.findViewById(R.id.search_key_et)).setText(code.substring(0, 4));
            TestRuns.await(() -> { layout(results, 1080, 2000); return texts(results, R.id.stock_code_tv).contains(code); });
            results.getChildAt(texts(results, R.id.stock_code_tv).indexOf(code)).performClick();
        }
        compare.findViewById(R.id.multi_kline_view).performClick();
        Intent[] open = new Intent[1];
        TestRuns.await(() -> (open[0] = shadowOf(compare).getNextStartedActivity()) != null);
        org.robolectric.android.controller.ActivityController<MultiKlineActivity> multi = Robolectric.buildActivity(MultiKlineActivity.class, open[0]).setup();
        View chart = multi.get().findViewById(R.id.multi_kline_view);
        List<Float> ends = new java.util.ArrayList<>();
        // three stocks: each one's name and change, and the first date
        TestRuns.await(() -> leftTextEnds(chart, ends).size() == 7);
        java.util.ArrayList<com.yx.quote.domainmodel.model.Stock> stocks = open[0].getParcelableArrayListExtra("ket_intent_kline_stocks");
        stocks.remove(1);
        multi.newIntent(new Intent(open[0]).putParcelableArrayListExtra("ket_intent_kline_stocks", stocks));
        TestRuns.await(() -> leftTextEnds(chart, ends).size() != 7);
        assertEquals(5, ends.size());
    }

    /** Where each left-aligned text the view draws ends (x plus its width). */
    private static List<Float> leftTextEnds(View view, List<Float> ends) {
        ends.clear();
        if (view.getWidth() > 0) {
            view.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(view.getWidth(), view.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)) {
                @Override
                public void drawText(String text, float x, float y, android.graphics.Paint paint) {
                    if (paint.getTextAlign() == android.graphics.Paint.Align.LEFT) {
                        ends.add(x + paint.measureText(text));
                    }
                    super.drawText(text, x, y, paint);
                }
            });
        }
        return ends;
    }

    /** The first view under root of that type whose adapter is of that type and has items. */
    private static RecyclerView find(View root, Class<RecyclerView> type, Class<?> adapter) {
        if (root instanceof RecyclerView && adapter.isInstance(((RecyclerView) root).getAdapter()) && ((RecyclerView) root).getAdapter().getItemCount() > 0) {
            return (RecyclerView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                RecyclerView found = find(((ViewGroup) root).getChildAt(i), type, adapter);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
