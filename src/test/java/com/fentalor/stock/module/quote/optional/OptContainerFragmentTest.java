package com.fentalor.stock.module.quote.optional;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.TestRuns.tap;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.enter.MainActivity;
import com.fentalor.stock.module.quote.market.MarketTestBase;
import com.fentalor.stock.module.quote.search.PictureToLoadStockActivity;
import com.fentalor.stock.module.quote.search.SearchActivity;
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity;
import com.fentalor.stock.module.user.LoginActivityTest;
import com.fentalor.stock.utils.TradeConfigManager;
import com.fentalor.stock.views.YxSlidingTabLayout;
import com.yx.basic.DomainManager;
import com.yx.basic.common.AppConnEnvMgr;
import com.yx.basic.model.privera.PriveRaManager;
import com.yx.basic.model.setting.GlobalSettingManager;
import com.yx.basic.utils.SharedPrefsUtils;
import com.yx.quote.domainmodel.model.Stock;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import standin.StandIns;
import standin.TestRuns;

/**
 * The watchlist, the main shell's first tab: after the start-up configs (which hand a new user the
 * broker's default watchlist), the "all" group lists those stocks. On a phone's screen: the page is
 * the broker's banner over a list fixed to the height left, which Robolectric's default 320x470dp
 * (its text lines measured twice a device's) leaves shorter than a row.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class OptContainerFragmentTest {

    private StandIns mStandIns;

    @Before
    public void setUp() throws Exception {
        // as a new process has them (an earlier test in this JVM logged in and left the Hold tab chosen)
        TestRuns.freshStatics();
        mStandIns = StandIns.start();
        DomainManager.INSTANCE.clear();
        SharedPrefsUtils.getTools().saveString("global_setting_" + AppConnEnvMgr.getCurrEnvValue(), mStandIns.backend.settingJson());
        SharedPrefsUtils.getTools().saveString(DomainManager.KEY_CONFIG_HOSTS, mStandIns.backend.tlsHost());
        GlobalSettingManager.get().initGlobalSetting();
        // a first launch (the saved settings outlive a test in this process)
        SharedPrefsUtils.getTools().saveBoolean("init_launch", true);
    }

    @After
    public void tearDown() {
        mStandIns.stop();
    }

    @Test
    public void watchlistListsTheDefaultStocks() throws Exception {
        AtomicBoolean configured = new AtomicBoolean();
        TradeConfigManager.INSTANCE.requestAllConfigs(() -> configured.set(true));
        awaitTrue(configured::get);

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        awaitTrue(() -> rows(activity) > 1);

        // the HK and US codes of the preset (the broker offers both markets), then the "add" row
        assertEquals(6, rows(activity));

        // each stock with its live change
        List<Double> changes = new ArrayList<>();
        awaitTrue(() -> changes(activity, changes) == 5);
        assertEquals(5, changes.size());

        // the intraday title tapped: its page's title is marked as the watchlist's was, the watchlist's no more
        View title = find(activity.getSupportFragmentManager(), OptContainerFragment.class).getView();
        TextView watchlist = title.findViewById(R.id.title_tv);
        TextView intraday = title.findViewById(R.id.title_intraday);
        int marked = watchlist.getCurrentTextColor();
        Typeface bold = watchlist.getTypeface();
        intraday.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(marked, intraday.getCurrentTextColor());
        assertEquals(bold, intraday.getTypeface());
        assertTrue(marked != watchlist.getCurrentTextColor() && bold != watchlist.getTypeface());
    }

    /** A finger on a stock row (a touch the pagers around the list see first) opens that stock's page. */
    @Test
    public void tappingAStockRowOpensItsPage() throws Exception {
        AtomicBoolean configured = new AtomicBoolean();
        TradeConfigManager.INSTANCE.requestAllConfigs(() -> configured.set(true));
        awaitTrue(configured::get);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        awaitTrue(() -> rows(activity) > 1);

        PriveRaFragment page = find(activity.getSupportFragmentManager(), PriveRaFragment.class);
        View row = page.getView().<RecyclerView>findViewById(R.id.recycler_view).findViewHolderForAdapterPosition(0).itemView;
        int[] at = new int[2];
        row.getLocationInWindow(at);
        float x = at[0] + row.getWidth() / 2f;
        float y = at[1] + row.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();

        Intent detail = TestRuns.nextStarted();
        assertEquals(StockDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(page.stockList.get(0).getId(), detail.getStringArrayListExtra("key_stocks").get(detail.getIntExtra("key_position", -1)));
    }

    /** A finger on "Add stock" under the list (the list's touch listener takes it) opens search; one on the import, its picture page. */
    @Test
    public void addStockUnderTheListOpensSearch() throws Exception {
        TestRuns.launch(mStandIns);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        awaitTrue(() -> rows(activity) > 1);
        RecyclerView list = find(activity.getSupportFragmentManager(), PriveRaFragment.class).getView().findViewById(R.id.recycler_view);
        // the list scrolled to its end, the footer's top (its add row) at the list's top
        ((LinearLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(list.getAdapter().getItemCount() - 1, 0);
        shadowOf(Looper.getMainLooper()).idle();
        View footer = list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1).itemView;

        tap(activity, footer.findViewById(R.id.tv_add_stock));
        Intent search = TestRuns.nextStarted();
        assertEquals(SearchActivity.class.getName(), search == null ? null : search.getComponent().getClassName());
        tap(activity, footer.findViewById(R.id.tv_import_stock));
        assertEquals(PictureToLoadStockActivity.class.getName(), TestRuns.nextStarted().getComponent().getClassName());
    }

    /**
     * The Landscape switch opens the list one row a stock under its column titles: a finger on the
     * "Change %" title sorts the rows by that column (within each market), down, then up.
     */
    @Test
    public void landscapeListSortsByTheTappedTitle() throws Exception {
        AtomicBoolean configured = new AtomicBoolean();
        TradeConfigManager.INSTANCE.requestAllConfigs(() -> configured.set(true));
        awaitTrue(configured::get);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        awaitTrue(() -> changes(main, new ArrayList<>()) == 5);
        find(main.getSupportFragmentManager(), PriveRaFragment.class).getView().findViewById(R.id.iv_to_land).performClick();
        Intent land = TestRuns.nextStarted();
        assertEquals(PriveRaListLandActivity.class.getName(), land.getComponent().getClassName());
        org.robolectric.RuntimeEnvironment.setQualifiers("w640dp-h360dp-land");
        PriveRaListLandActivity activity = Robolectric.buildActivity(PriveRaListLandActivity.class, land).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        awaitTrue(() -> landRocs(list).size() == 5);

        View title = activity.<ViewGroup>findViewById(R.id.title_container).getChildAt(1);
        assertEquals(activity.getString(R.string.optionalStockManager_roc), ((TextView) title).getText().toString());
        for (int order : new int[] {-1, 1}) {
            int[] at = new int[2];
            title.getLocationInWindow(at);
            float x = at[0] + title.getWidth() / 2f;
            float y = at[1] + title.getHeight() / 2f;
            long down = SystemClock.uptimeMillis();
            activity.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
            activity.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
            shadowOf(Looper.getMainLooper()).idle();
            // each market's rows (the list keeps the markets together) in that order of change %
            List<String[]> rows = landRocs(list);
            assertEquals(5, rows.size());
            for (int i = 1; i < rows.size(); i++) {
                if (rows.get(i)[0].equals(rows.get(i - 1)[0])) {
                    double before = Double.parseDouble(rows.get(i - 1)[1]);
                    double after = Double.parseDouble(rows.get(i)[1]);
                    assertTrue(rows.get(i - 1)[1] + " then " + rows.get(i)[1], order * (after - before) >= 0);
                }
            }
        }
    }

    /** Each stock row's market and change % on the landscape list, top to bottom (laid out tall enough for all). */
    private static List<String[]> landRocs(RecyclerView list) {
        List<String[]> rows = new ArrayList<>();
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, list.getWidth(), 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView code = list.getChildAt(i).findViewById(R.id.stock_code_tv);
            TextView roc = list.getChildAt(i).findViewById(R.id.roc_tv);
            if (code != null && roc != null && roc.getText().toString().matches("[+-]?[\\d.]+%")) {
                rows.add(new String[] {code.getText().toString().replaceAll(".*\\.", ""), roc.getText().toString().replace("%", "")});
            }
        }
        return rows;
    }

    @Test
    public void defaultsComingBeforeTheSavedWatchlistIsReadAreKept() {
        // as the Application builds it: the saved watchlist is read on the thread pool
        PriveRaManager manager = new PriveRaManager();
        Stock stock = Stock.newStock("hk", "00700", "--");
        manager.initIndexStockIfNeed(Collections.singletonList(stock));
        assertEquals("00700", manager.getGroup(0).getStocks().get(0).getCode());
    }

    /** Unlocked on the trade tab, the account is open: back on the watchlist, its tabs show "Hold". */
    @Test
    public void holdTabShowsAfterTheTradeUnlock() throws Exception {
        TestRuns.launch(mStandIns);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        LoginActivityTest.logIn(controller);
        MainActivity activity = controller.get();
        LoginActivityTest.unlockTrading(activity);

        activity.<RadioGroup>findViewById(R.id.bottom_tab_radio_group).check(R.id.radio_optional);
        shadowOf(Looper.getMainLooper()).idle();
        awaitTrue(() -> tabTitles(activity).contains("Hold"));
        assertTrue(tabTitles(activity).toString(), tabTitles(activity).contains("Hold"));

        // its page lists the account's positions
        YxSlidingTabLayout tabs = find(activity.getSupportFragmentManager(), PriveRaContainerFragment.class).getView().findViewById(R.id.tab_layout);
        ((View) tabs.getTitleView(tabTitles(activity).indexOf("Hold")).getParent()).performClick();
        awaitTrue(() -> holdRows(activity).contains("TENCENT"));
        assertTrue(holdRows(activity).toString(), holdRows(activity).contains("00700.HK"));
    }

    /**
     * A guest's watchlist ends in the delayed-quotes tip; logged in on the login screen (the Mine
     * tab's header) as the demo user, who has HK LV2, back on the watchlist the tip shows no more.
     */
    @Test
    public void footerReadsTheLoggedInUsersQuotes() throws Exception {
        TestRuns.launch(mStandIns);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        String delayed = activity.getString(R.string.tip_quote_permission_delay_no_login);
        awaitTrue(() -> delayed.equals(footerTip(activity)));
        LoginActivityTest.logIn(controller);
        activity.<RadioGroup>findViewById(R.id.bottom_tab_radio_group).check(R.id.radio_optional);
        shadowOf(Looper.getMainLooper()).idle();
        standin.TestRuns.waitFor(() -> footerTip(activity) == null);
        assertEquals(null, footerTip(activity));
    }

    /** The quote tip the footer (the list's last row, scrolled to) shows; null while it shows none. */
    private static String footerTip(MainActivity activity) {
        RecyclerView list = find(activity.getSupportFragmentManager(), PriveRaFragment.class).getView().findViewById(R.id.recycler_view);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder footer = list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1);
        TextView tip = footer == null ? null : footer.itemView.findViewById(R.id.tv_tip_for_quote_permission);
        return tip != null && tip.isShown() ? tip.getText().toString() : null;
    }

    /** The texts of the Hold page's rows, once it shows. */
    private static List<String> holdRows(MainActivity activity) {
        List<String> texts = new ArrayList<>();
        PriveRaHoldFragment page = find(activity.getSupportFragmentManager(), PriveRaHoldFragment.class);
        RecyclerView list = page == null ? null : page.getView().findViewById(R.id.recycler_view);
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            MarketTestBase.collect(list.getChildAt(i), texts);
        }
        return texts;
    }

    /** The titles of the watchlist's group tabs. */
    private static List<String> tabTitles(MainActivity activity) {
        List<String> titles = new ArrayList<>();
        PriveRaContainerFragment container = find(activity.getSupportFragmentManager(), PriveRaContainerFragment.class);
        YxSlidingTabLayout tabs = container == null ? null : container.getView().findViewById(R.id.tab_layout);
        for (int i = 0; tabs != null && i < tabs.getTabCount(); i++) {
            titles.add(tabs.getTitleView(i).getText().toString());
        }
        return titles;
    }

    /** Rows of the list on the page shown (the pages are rebuilt once the groups are read). */
    private static int rows(MainActivity activity) {
        PriveRaFragment page = find(activity.getSupportFragmentManager(), PriveRaFragment.class);
        RecyclerView list = page == null ? null : page.getView().findViewById(R.id.recycler_view);
        return list == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The change each stock row shows, each row scrolled to; the count of them. */
    private static int changes(MainActivity activity, List<Double> changes) {
        changes.clear();
        RecyclerView list = find(activity.getSupportFragmentManager(), PriveRaFragment.class).getView().findViewById(R.id.recycler_view);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            TextView change = row == null ? null : row.itemView.findViewById(R.id.tv_other_2);
            if (change != null && change.getText().toString().matches("[+-]?[\\d,.]+%?")) {
                changes.add(Double.parseDouble(change.getText().toString().replaceAll("[%,]", "")));
            }
        }
        return changes.size();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment) && fragment.isVisible()) {
                return (T) fragment;
            }
            T child = fragment.isAdded() ? find(fragment.getChildFragmentManager(), type) : null;
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    private static void awaitTrue(java.util.function.BooleanSupplier condition) throws InterruptedException {
        standin.TestRuns.waitFor(condition);
        assertTrue(condition.getAsBoolean());
    }
}
