package com.fentalor.stock.module.option;

import static standin.TestRuns.await;
import static standin.TestRuns.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.module.option.fragment.OptionChainContainerFragment;
import com.fentalor.stock.module.option.fragment.OptionChainAllListFragment;
import com.fentalor.stock.module.option.fragment.OptionChainTFragment;
import com.fentalor.stock.module.quote.market.MarketTestBase;
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity;
import com.fentalor.stock.module.quote.stockquote.port.fragment.OptionAnalyzeFragment;
import com.fentalor.stock.module.quote.view.kline_chart.KLineView;
import com.fentalor.stock.module.user.LoginActivity;
import com.fentalor.stock.module.user.LoginActivityTest;
import com.fentalor.stock.module.user.login.LoginForPhonePwdFragment;
import com.fentalor.stock.module.option.view.OptionChainPopup;
import com.fentalor.stock.enter.MainActivity;
import com.fentalor.stock.module.trade.TradeOrderActivityTest;
import com.fentalor.stock.views.AuthInputView;
import com.fentalor.stock.views.PhoneInputView;
import com.yx.basic.common.SingleManager;
import com.yx.quote.domainmodel.model.Stock;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.quote.KlineType;
import standin.OptionContract;
import standin.StandIns;
import standin.quote.QuoteHistory;
import standin.TestRuns;

/**
 * The US option chain: for the data file's user with US option quotes (the statement signed), logged in on the
 * login screen's phone tab (its only login: the broker's form without ACCOUNT_LOGIN), the stock_quote_option_chain
 * link opens APPLE's detail on its option tab: the stand-in's two expiries, and the T-shaped chain of the
 * first one (calls and puts by strike around the price, priced from APPLE's latest price); the second
 * expiry's chain on its tap; the option search (route option_search) lists APPLE for its symbol and its
 * row opens APPLE's chain. A put's row opens its own detail page: the profit/loss at expiry of buying and
 * selling it, the calculator's price from the option's quote, and the implied volatility under its day K-line.
 * The chain's settings icon offers its type and strike count, the saved ones marked: the list type and
 * 20 strikes saved show the chain as a list.
 */
@RunWith(RobolectricTestRunner.class)
public class OptionChainContainerFragmentTest extends MarketTestBase {

    @Override
    @Before
    public void setUp() throws Exception {
        mStandIns = StandIns.start();
        mStandIns.data.navigation.getAsJsonObject("function").addProperty("ACCOUNT_LOGIN", false);
        TestRuns.launch(mStandIns);
    }

    @Test
    public void datesChainAndAnOptionsAnalysis() throws Exception {
        // the user's phone login on the login screen's phone tab (the broker's other form, without ACCOUNT_LOGIN)
        ActivityController<MainActivity> main = TradeOrderActivityTest.startMain();
        LoginActivity login = LoginActivityTest.openLogin(main);
        View pwd = LoginActivityTest.tab(login, LoginForPhonePwdFragment.class);
        pwd.<PhoneInputView>findViewById(R.id.etPhoneNumber).setAreaCode("852");
        pwd.<PhoneInputView>findViewById(R.id.etPhoneNumber).getEditText().setText("51234569");
        pwd.<AuthInputView>findViewById(R.id.etPassword).getEditText().setText("Passw0rd");
        pwd.<CheckBox>findViewById(R.id.cbPolicy).setChecked(true);
        pwd.findViewById(R.id.btnLogin).performClick();
        waitFor(login::isFinishing);
        assertTrue(SingleManager.getUserInfo().isLogin());
        main.restart().resume();
        StockDetailActivity detail = (StockDetailActivity) openRoute("stock_quote_option_chain?market=us&code=AAPL");
        await(() -> find(detail.getSupportFragmentManager(), OptionChainContainerFragment.class) != null);
        RecyclerView dates = find(detail.getSupportFragmentManager(), OptionChainContainerFragment.class).getView().findViewById(R.id.rv_option_date);
        await(() -> texts(dates).size() == 2);
        // in English dates read "dd MMM, yyyy"
        DateTimeFormatter english = DateTimeFormatter.ofPattern("dd MMM, yyyy", Locale.ENGLISH);
        assertEquals(LocalDate.now().plusDays(5).format(english) + "(5)", texts(dates).get(0));
        assertEquals(LocalDate.now().plusDays(33).format(english) + "(33)", texts(dates).get(1));

        RecyclerView chain = find(detail.getSupportFragmentManager(), OptionChainTFragment.class).getView().findViewById(R.id.recycler_view);
        waitFor(() -> texts(chain).contains("190"));
        List<String> rows = texts(chain);
        assertTrue(rows.toString(), rows.contains("185") && rows.contains("195"));

        dates.getChildAt(1).performClick();
        // (the list empties before the second expiry's rows come)
        await(() -> dates.getChildAt(1).isSelected() && !texts(chain).equals(rows) && texts(chain).contains("190"));
        assertTrue(texts(chain).toString(), texts(chain).contains("190"));

        // the option search (route option_search): typing the symbol lists it, its row opens its chain
        OptionSearchActivity search = (OptionSearchActivity) openRoute("option_search");
        search.<EditText>findViewById(R.id.search_key_et).setText("AAPL");
        RecyclerView found = search.findViewById(R.id.recycler_view);
        await(() -> texts(found).contains("AAPL.US"));
        found.getChildAt(0).performClick();
        Intent next = TestRuns.nextStarted();
        assertEquals(OptionChainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("AAPL", ((Stock) next.getExtras().get("key_stock")).getCode());
        // its chain's screen: titled, with APPLE's strip (name, price, search icon) one row under the chain
        OptionChainActivity underlying = Robolectric.buildActivity(OptionChainActivity.class, next).setup().get();
        await(() -> underlying.<TextView>findViewById(R.id.tv_price).getText().toString().matches("[0-9.]+"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(underlying.getString(R.string.option_chain_tab), underlying.<com.fentalor.stock.views.TitleBar>findViewById(R.id.title_bar).getTitleView().getText().toString());
        assertTrue(underlying.<com.fentalor.stock.views.TitleBar>findViewById(R.id.title_bar).getTitleView().isShown());
        android.graphics.Rect strip = onScreen(underlying.findViewById(R.id.tv_stock_name));
        assertTrue(strip.toString(), !strip.isEmpty() && strip.top >= onScreen(underlying.findViewById(R.id.fragment_container_view)).bottom);
        for (int id : new int[] {R.id.tv_price, R.id.tv_roc, R.id.iv_search}) {
            android.graphics.Rect part = onScreen(underlying.findViewById(id));
            assertTrue(strip + " " + part, !part.isEmpty() && part.left >= strip.right && part.top < strip.bottom && part.bottom > strip.top);
        }

        // a put's row on the second expiry opens the option's own detail page: under its quote the
        // profit and loss at expiry of buying and of selling it, and the calculator's Black-Scholes
        // price and Greeks from the option's quote; its day K-line has the implied volatility below it
        await(() -> texts(chain).contains("190"));
        // (the app's click throttle counts on the frozen clock: a moment goes by before the tap)
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(1));
        String openInterest = null;
        for (int i = 0; i < chain.getChildCount(); i++) {
            if ("190".equals(((TextView) chain.getChildAt(i).findViewById(R.id.tv_strike_price)).getText().toString())) {
                openInterest = ((TextView) chain.getChildAt(i).findViewById(R.id.right_chain_open)).getText().toString();
                chain.getChildAt(i).findViewById(R.id.right_view).performClick();
            }
        }
        next = TestRuns.nextStarted();
        String code = "AAPL" + LocalDate.now().plusDays(33).format(DateTimeFormatter.ofPattern("yyMMdd")) + "P00190000";
        assertEquals("usoption" + code, next.getStringExtra("KEY_MARKET") + next.getStringExtra("KEY_CODE"));
        StockDetailActivity option = (StockDetailActivity) Robolectric.buildActivity(StockDetailActivity.class, next).setup().get();
        await(() -> find(option.getSupportFragmentManager(), OptionAnalyzeFragment.class) != null);
        // its header's open interest is the chain's
        java.util.function.Supplier<String> openCount = () -> {
            List<String> header = new java.util.ArrayList<>();
            collect(option.getWindow().getDecorView(), header);
            int at = header.indexOf(option.getString(R.string.option_open_count));
            return at < 0 ? "" : header.get(at + 1);
        };
        waitFor(() -> openCount.get().endsWith(" contracts"));
        assertEquals(openInterest + " contracts", openCount.get());
        java.util.function.Supplier<View> analysis = () -> find(option.getSupportFragmentManager(), OptionAnalyzeFragment.class).getView();
        // the profit and loss at expiry of buying and of selling it, as the stand-in computed them, and
        // the calculator's inputs from the option's quote (the underlying's price, the volatility, the rate)
        await(() -> analysis.get().findViewById(R.id.buy_chart_view).isShown() && analysis.get().findViewById(R.id.sell_chart_view).isShown()
                && analysis.get().<TextView>findViewById(R.id.price_input_et).length() > 0
                && analysis.get().<TextView>findViewById(R.id.iv_input_et).length() > 0
                && analysis.get().<TextView>findViewById(R.id.rate_input_et).length() > 0);
        View page = analysis.get();
        TextView spot = page.findViewById(R.id.price_input_et);
        TextView volatility = page.findViewById(R.id.iv_input_et);
        TextView rate = page.findViewById(R.id.rate_input_et);
        assertEquals("28.00", volatility.getText().toString());
        assertEquals("4.00", rate.getText().toString());
        // the calculator's price: Black-Scholes of them (one day is added to the 33 left, so the expiry day itself is priced)
        java.util.function.Supplier<String> price = () -> String.format(java.util.Locale.US, "%.3f", standin.backend.OptionRoutes.blackScholes(
                Double.parseDouble(spot.getText().toString()), 190, 34 / 365.0, 0.28, 0.04, false)[0]);
        String[] shown = new String[2];
        waitFor(() -> (shown[0] = price.get()).equals(shown[1] = page.<TextView>findViewById(R.id.price_tv).getText().toString()));
        assertEquals(shown[0], shown[1]);
        assertTrue(page.<TextView>findViewById(R.id.delta_tv).getText().toString().startsWith("-0."));

        // the day K-line with the option's implied volatility below it, each day's from its close and the underlying's
        ((ViewGroup) option.findViewById(R.id.chats_tab)).getChildAt(2).performClick();
        KLineView kLine = find(option.getWindow().getDecorView(), KLineView.class);
        await(() -> kLine.getNode(0) != null);
        assertEquals("iv", kLine.getTechChartType());
        OptionContract put = (OptionContract) mStandIns.data.find("usoption", code);
        List<QuoteHistory.Bar> bars = QuoteHistory.kLines(put, KlineType.KT_DAY.getValue(), 0, 300);
        int last = 0;
        while (kLine.getNode(last + 1) != null) {
            last++;
        }
        assertEquals(put.volatility(bars.get(bars.size() - 2), KlineType.KT_DAY.getValue()) / 100.0, kLine.getNode(last - 1).impliedVolatility, 1e-9);
        assertTrue(kLine.getNode(last - 1).impliedVolatility > 0);

        // the chain's settings icon: its type (T-shaped saved) and strike count (10 saved) marked;
        // the list type and 20 strikes saved show the chain as a list
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(1));
        tap(detail::dispatchTouchEvent, find(detail.getSupportFragmentManager(), OptionChainContainerFragment.class).getView().findViewById(R.id.iv_chain_type));
        Dialog settings = ShadowDialog.getLatestDialog();
        assertTrue(String.valueOf(settings), settings instanceof OptionChainPopup && settings.isShowing());
        ViewGroup groups = settings.findViewById(R.id.layout_condition);
        assertEquals(2, groups.getChildCount());
        RecyclerView types = groups.getChildAt(0).findViewById(R.id.recycler_view);
        RecyclerView counts = groups.getChildAt(1).findViewById(R.id.recycler_view);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(java.util.Arrays.asList("T-shaped", "List"), shown(types));
        assertEquals(java.util.Arrays.asList("All", "10 strikes", "20 strikes", "40 strikes"), shown(counts));
        assertTrue(types.getChildAt(0).findViewById(R.id.settings_text).isSelected());
        assertTrue(counts.getChildAt(1).findViewById(R.id.settings_text).isSelected());
        tap(settings::dispatchTouchEvent, types.getChildAt(1));
        tap(settings::dispatchTouchEvent, counts.getChildAt(2));
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(1));
        settings.findViewById(R.id.tv_save).performClick();
        await(() -> find(detail.getSupportFragmentManager(), OptionChainAllListFragment.class) != null
                && find(detail.getSupportFragmentManager(), OptionChainAllListFragment.class).isVisible()
                && texts(find(detail.getSupportFragmentManager(), OptionChainAllListFragment.class).getView().findViewById(R.id.recycler_view)).contains("190"));
        assertFalse(settings.isShowing());
        // each row: its strike, then the call's and the put's titled prices
        List<String> listed = texts(find(detail.getSupportFragmentManager(), OptionChainAllListFragment.class).getView().findViewById(R.id.recycler_view));
        assertTrue(listed.toString(), listed.containsAll(java.util.Arrays.asList("190", "Call", "Put", "Latest price", "Implied volatility")));

        // the quote tab's US depth book (the user's usaArca quotes): its first row reads a price of the stand-in's book
        tap(detail::dispatchTouchEvent, detail.<com.google.android.material.tabs.TabLayout>findViewById(R.id.stock_tab_layout).getTabAt(0).view);
        java.util.function.Supplier<String> bookTop = () -> java.util.Optional.ofNullable(find(detail.getWindow().getDecorView(), com.fentalor.stock.module.quote.stockquote.views.DeepLayout.class))
                .map(deep -> ((TextView) deep.findViewById(R.id.tv_bid_price)).getText().toString()).orElse("");
        waitFor(() -> bookTop.get().matches("[0-9]+\\.[0-9]+"));
        assertTrue(bookTop.get(), bookTop.get().matches("[0-9]+\\.[0-9]+"));
        // its settings: the rows shown (price, quantity, chart) read in another colour than Merge, not shown
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(1));
        find(detail.getWindow().getDecorView(), com.fentalor.stock.module.quote.stockquote.views.DeepLayout.class).findViewById(R.id.btn_deep_set).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.widget.PopupWindow deepSettings = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView deepRows = deepSettings.getContentView().findViewById(R.id.recycler_view);
        assertEquals(java.util.Arrays.asList("Price", "Quantity", "Merge", "Chart"), texts(deepRows));
        int shownColour = ((TextView) deepRows.getChildAt(0)).getCurrentTextColor();
        assertTrue(shownColour == ((TextView) deepRows.getChildAt(3)).getCurrentTextColor() && shownColour != ((TextView) deepRows.getChildAt(2)).getCurrentTextColor());
        deepSettings.dismiss();
    }

    /** The texts of the list's rows as laid out in their window. */
    private static List<String> shown(RecyclerView list) {
        List<String> texts = new java.util.ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            collect(list.getChildAt(i), texts);
        }
        return texts;
    }

    /** The view's bounds in its window. */
    private static android.graphics.Rect onScreen(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new android.graphics.Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    /** A finger put down and lifted at the view's centre, through its window's touch dispatch. */
    private static void tap(java.util.function.Predicate<MotionEvent> window, View view) {
        shadowOf(Looper.getMainLooper()).idle();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        window.test(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        window.test(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}

