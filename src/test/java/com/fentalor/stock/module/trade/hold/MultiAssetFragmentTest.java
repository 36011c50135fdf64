package com.fentalor.stock.module.trade.hold;

import static standin.TestRuns.await;
import static standin.TestRuns.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.enter.MainActivity;
import com.fentalor.stock.module.quote.market.MarketTestBase;
import com.fentalor.stock.module.trade.TradeOrderActivity;
import com.fentalor.stock.module.trade.TradeOrderActivityTest;
import com.fentalor.stock.module.trade.exchange.CurrencyExchangeActivity;
import com.fentalor.stock.module.trade.order.TodayOrderFragment;
import com.fentalor.stock.module.user.LoginActivityTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import standin.StandInData;
import standin.StandIns;
import standin.TestRuns;

/**
 * The asset overview of a fund account the user logged in to and unlocked on the trade tab: the
 * total of its cash and its position in HKD, the function grid, today's profit, the accounts to
 * switch to, and the eye button that hides the amounts.
 */
@RunWith(RobolectricTestRunner.class)
public class MultiAssetFragmentTest {

    private StandIns mStandIns;

    @Before
    public void setUp() throws Exception {
        // no trades during the test, so the position keeps the data file's price
        mStandIns = TestRuns.launch(new StandIns(StandInData.load(StandInData.DEFAULT_FILE), 0, 0, 3_600_000));
    }

    @After
    public void tearDown() {
        mStandIns.stop();
    }

    private static List<String> texts(MainActivity activity, List<String> texts) {
        texts.clear();
        MarketTestBase.collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void assetsShowTheCashTotalAndHideOnTheEyeButton() throws Exception {
        StandInData.Instrument tencent = mStandIns.data.find("hk", "00700");
        // 200,000 HKD, 10,000 USD at 7.8, the fund (1,000 units at 10.36) and 200 shares of 00700
        String expected = new java.math.BigDecimal("288360").add(java.math.BigDecimal.valueOf(
                tencent.latestPrice / Math.pow(10, tencent.priceBase) * 200)).setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        LoginActivityTest.logIn(controller);
        LoginActivityTest.unlockTrading(activity);
        waitFor(() -> activity.findViewById(R.id.total_asset_tv) != null
                && expected.contentEquals(activity.<TextView>findViewById(R.id.total_asset_tv).getText()));
        TextView total = activity.findViewById(R.id.total_asset_tv);
        assertEquals(expected, total.getText().toString());

        // the function grid (the data file's GNPZ section, its shown links), today's profit of
        // the HK position ((385.20 - 380.00) x 200 from the previous close)
        RecyclerView grid = activity.findViewById(R.id.operation_rv);
        waitFor(() -> MarketTestBase.texts(grid).contains("Today orders"));
        assertTrue(MarketTestBase.texts(grid).toString(), MarketTestBase.texts(grid).contains("Screener") && !MarketTestBase.texts(grid).contains("Hidden"));
        List<String> texts = new ArrayList<>();
        waitFor(() -> texts(activity, texts).contains("+1,040.00"));
        assertTrue(texts.toString(), texts.contains("+1,040.00"));

        // unfolded, the total by kind: each currency's cash and stocks, and the fund
        activity.findViewById(R.id.down_more_iv).performClick();
        RecyclerView kinds = activity.findViewById(R.id.account_list);
        waitFor(() -> MarketTestBase.texts(kinds).contains("Fund(Hong Kong Dollar)"));
        List<String> breakdown = MarketTestBase.texts(kinds);
        assertTrue(breakdown.toString(), breakdown.contains("HK stock asset(HK dollar)") && breakdown.contains("200,000.00")
                && breakdown.contains("10,360.00"));

        // the account switch lists the user's two fund accounts; choosing the sub-account shows
        // its assets: 50,000 HKD and 400 shares of 00005
        activity.findViewById(R.id.iv_switch_trade_account).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = ShadowDialog.getLatestDialog().findViewById(R.id.rv);
        // each account number on one line beside the account's name
        assertEquals(1, rows.getChildAt(0).<TextView>findViewById(R.id.tv_number).getLineCount());
        List<String> accounts = MarketTestBase.texts(rows);
        assertTrue(accounts.toString(), accounts.contains("(80000001)") && accounts.contains("(80000002)"));
        for (int i = 0; i < rows.getChildCount(); i++) {
            if ("(80000002)".contentEquals(rows.getChildAt(i).<TextView>findViewById(R.id.tv_number).getText())) {
                rows.getChildAt(i).findViewById(R.id.item_root).performClick();
            }
        }
        StandInData.Instrument hsbc = mStandIns.data.find("hk", "00005");
        String subTotal = java.math.BigDecimal.valueOf(50000 + hsbc.latestPrice / Math.pow(10, hsbc.priceBase) * 400)
                .setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
        await(() -> "(80000002)".contentEquals(activity.<TextView>findViewById(R.id.fund_account_tv).getText())
                && subTotal.contentEquals(activity.<TextView>findViewById(R.id.total_asset_tv).getText()));
        total = activity.findViewById(R.id.total_asset_tv);

        // the currency exchange then offers the sub-account's HKD cash (the main account holds 200,000)
        MainActivity link = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("fentaLor-goto://currency_exchange"))).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(link).getNextStartedActivity();
        while (!CurrencyExchangeActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(link).getNextStartedActivity();
        }
        TextView available = Robolectric.buildActivity(CurrencyExchangeActivity.class, next).setup().get().findViewById(R.id.tv_available_money);
        waitFor(() -> available.getText().toString().matches("[0-9].*"));
        assertTrue(available.getText().toString(), available.getText().toString().startsWith("50,000.00"));

        // the app's one click throttle lets a click through 500 ms after the last one (of any test)
        Thread.sleep(600);
        activity.findViewById(R.id.iv_show_state).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("***", total.getText().toString());
    }

    /**
     * The asset overview's market page: a finger on the HK card's asset information (its info arrow) opens
     * the HK account page, which shows the market's total (its cash and the 200 TENCENT), the
     * holding and today's order (a limit buy below the market placed on the order form).
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void aFingerOnTheMarketCardOpensItsAccountPage() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        LoginActivityTest.logIn(controller);
        LoginActivityTest.unlockTrading(activity);
        TradeOrderActivity form = Robolectric.buildActivity(TradeOrderActivity.class, TradeOrderActivityTest.stockTradeLink()).setup().get();
        await(() -> form.findViewById(R.id.btn_buy).isEnabled());
        TradeOrderActivityTest.type(form, "370", "100");
        TradeOrderActivityTest.confirm(form, R.id.btn_buy);
        await(() -> mStandIns.backend.orders("80000001").size() == 1);

        activity.<RadioGroup>findViewById(R.id.bottom_tab_radio_group).check(R.id.radio_trade);
        RecyclerView cards = MarketTestBase.find(activity.getSupportFragmentManager(), AccountListFragment.class).getView().findViewById(R.id.recycler_view);
        String hk = activity.getString(R.string.hk_stock_account) + "(1)";
        View[] card = new View[1];
        await(() -> (card[0] = card(cards, hk)) != null);
        View info = card[0].findViewById(R.id.item_iv_info_arrow);
        int[] at = new int[2];
        info.getLocationInWindow(at);
        long down = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, at[0] + info.getWidth() / 2f, at[1] + info.getHeight() / 2f, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, at[0] + info.getWidth() / 2f, at[1] + info.getHeight() / 2f, 0));
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null
                && AccountActivity.class.getName().equals(next[0].getComponent().getClassName()));
        AccountActivity page = Robolectric.buildActivity(AccountActivity.class, next[0]).setup().get();

        StandInData.Instrument tencent = mStandIns.data.find("hk", "00700");
        java.math.BigDecimal value = java.math.BigDecimal.valueOf(tencent.latestPrice).movePointLeft(tencent.priceBase).multiply(java.math.BigDecimal.valueOf(200));
        TextView total = page.findViewById(R.id.tv_total_asset);
        waitFor(() -> total.getText().toString().matches("[0-9.]+"));
        assertEquals(0, new java.math.BigDecimal("200000").add(value).compareTo(new java.math.BigDecimal(total.getText().toString())));
        RecyclerView holds = MarketTestBase.find(page.getSupportFragmentManager(), HoldRecordFragment.class).getView().findViewById(R.id.recycler_view);
        assertTrue(MarketTestBase.texts(holds).toString(), MarketTestBase.texts(holds).contains("TENCENT"));
        // the holdings' first column titled as on the asset page (it was blank)
        assertEquals(page.getString(R.string.optionalStockManager_nameCode), MarketTestBase.find(page.getSupportFragmentManager(), HoldRecordFragment.class).getView().<TextView>findViewById(R.id.name_tv).getText().toString());
        RecyclerView orders = MarketTestBase.find(page.getSupportFragmentManager(), TodayOrderFragment.class).getView().findViewById(R.id.recycler_view);
        await(() -> TradeOrderActivityTest.rows(orders, "TENCENT") == 1);
    }

    /**
     * The asset overview's crypto assets: the crypto user, logged in and unlocked, taps the asset tab's crypto
     * word; the crypto page shows its coins and the total of its USD cash (50,000) and coins (0.5
     * BTC, 2 ETH at the pairs' prices). Its account switch's row then goes to the other crypto
     * account (8,000 USD cash).
     */
    @Test
    public void theCryptoWordShowsTheCoinsAndTotal() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        LoginActivityTest.logIn(controller, "80000051");
        LoginActivityTest.unlockTrading(activity, "246802");
        TextView word = activity.findViewById(R.id.tv_crypto);
        assertEquals(activity.getString(R.string.basic_cryptos), word.getText().toString());
        // the stock page holds no stock money: the crypto account's cash is the crypto page's
        waitFor(() -> activity.<TextView>findViewById(R.id.total_asset_tv).getText().toString().matches("[0-9.]+"));
        assertEquals(0, new java.math.BigDecimal(activity.<TextView>findViewById(R.id.total_asset_tv).getText().toString()).signum());
        word.performClick();
        StandInData.Instrument btc = mStandIns.data.find("cryptoosl", "BTCUSD");
        StandInData.Instrument eth = mStandIns.data.find("cryptoosl", "ETHUSD");
        java.math.BigDecimal expected = new java.math.BigDecimal("50000").add(java.math.BigDecimal.valueOf(btc.latestPrice, btc.priceBase).multiply(new java.math.BigDecimal("0.5")))
                .add(java.math.BigDecimal.valueOf(eth.latestPrice, eth.priceBase).multiply(new java.math.BigDecimal("2")));
        waitFor(() -> MarketTestBase.find(activity.getSupportFragmentManager(), CryptoAssetFragment.class) != null
                && activity.<TextView>findViewById(R.id.total_asset_tv).getText().toString().matches("[0-9.]+"));
        assertEquals(0, expected.compareTo(new java.math.BigDecimal(activity.<TextView>findViewById(R.id.total_asset_tv).getText().toString())));
        List<String> texts = new ArrayList<>();
        waitFor(() -> texts(activity, texts).contains("ETH"));
        assertTrue(texts.toString(), texts.contains("BTC") && texts.contains("ETH") && texts.contains("(80000051)"));

        activity.findViewById(R.id.iv_switch_trade_account).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = ShadowDialog.getLatestDialog().findViewById(R.id.rv);
        rows.getChildAt(1).performClick();
        await(() -> "(80000052)".contentEquals(activity.<TextView>findViewById(R.id.fund_account_tv).getText())
                && "8000.00".contentEquals(activity.<TextView>findViewById(R.id.total_asset_tv).getText()));
        ShadowDialog.getLatestDialog().dismiss();
    }

    /**
     * A market card worth under a dollar: with 10 US cents left, the US card reads 0.10, with its
     * leading zero.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void aCardUnderOneDollarShowsItsLeadingZero() throws Exception {
        mStandIns.data.findAccount("852", "51234567").cash.put("USD", new java.math.BigDecimal("0.10"));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        LoginActivityTest.logIn(controller);
        LoginActivityTest.unlockTrading(activity);
        RecyclerView cards = MarketTestBase.find(activity.getSupportFragmentManager(), AccountListFragment.class).getView().findViewById(R.id.recycler_view);
        View[] card = new View[1];
        await(() -> (card[0] = card(cards, activity.getString(R.string.us_stock_account) + "(0)")) != null);
        assertEquals("0.10", card[0].<TextView>findViewById(R.id.total_asset_tv).getText().toString());
    }

    /** The account card whose header names the account, once laid out. */
    private static View card(RecyclerView cards, String name) {
        for (int i = 0; i < cards.getChildCount(); i++) {
            TextView title = cards.getChildAt(i).findViewById(R.id.account_name_tv);
            if (title != null && name.contentEquals(title.getText())) {
                return cards.getChildAt(i);
            }
        }
        return null;
    }
}
