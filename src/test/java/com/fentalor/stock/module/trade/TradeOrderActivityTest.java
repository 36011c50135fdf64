package com.fentalor.stock.module.trade;

import static standin.TestRuns.await;
import static standin.TestRuns.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.text.InputType;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.module.trade.views.OrderTypeBottomDialog;
import com.fentalor.stock.module.trade.views.OrderTypePopup;
import com.fentalor.stock.enter.MainActivity;
import com.fentalor.stock.enter.SchemeActivity;
import com.fentalor.stock.module.trade.order.TodayOrderFragment;
import com.fentalor.stock.module.update.view.UpdateDialogActivity;
import com.fentalor.stock.module.user.LoginActivityTest;
import com.fentalor.stock.module.web.CommonWebViewActivity;
import com.fentalor.stock.utils.ResourceUtils;
import com.fentalor.stock.utils.TradeConfigManager;
import com.fentalor.stock.views.DialogAuthInputView;
import com.fentalor.stock.views.TradeCountInputView;
import com.fentalor.stock.views.TradeInputViewV3;
import com.yx.basic.common.SingleManager;

import java.math.BigDecimal;

import update.UpdateManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInData;
import standin.StandIns;
import standin.TestRuns;

/**
 * An order placed through the order form as the stock_trade route opens it, for a
 * logged-in user with an unlocked fund account against the stand-in backend: the form refuses a
 * price of 0 and an empty quantity and shows its lot check for an odd quantity; an enhanced limit
 * buy and sell that meet the price and a market buy (the order type sheet) go through the confirm
 * dialog (its order money the price times the quantity), fill, move the cash and the position in the stand-in's state,
 * and are listed in today's orders.
 */
@RunWith(RobolectricTestRunner.class)
public class TradeOrderActivityTest {

    private StandIns mStandIns;

    @Before
    public void setUp() throws Exception {
        mStandIns = TestRuns.launch(StandIns.start());
    }

    @After
    public void tearDown() {
        mStandIns.stop();
    }

    @Test
    public void ordersPlacedThroughTheFormFillAndMoveCashAndPosition() throws Exception {
        TradeOrderActivity activity = openOrderForm(mStandIns);
        StandInData.Account account = mStandIns.data.accounts.get(0);
        BigDecimal cash = account.cash.get("HKD");
        // the account row names the demo user's margin account as a user says it (it read "Account type margin")
        assertEquals("Margin account", activity.<android.widget.TextView>findViewById(R.id.title_account_tv).getText().toString());
        // the holdings tab at the form's foot titles its first column as the asset page does (it was blank)
        assertEquals(activity.getString(R.string.optionalStockManager_nameCode), find(activity.getSupportFragmentManager(), com.fentalor.stock.module.trade.hold.HoldRecordFragment.class)
                .getView().<android.widget.TextView>findViewById(R.id.name_tv).getText().toString());

        // the form's own checks: a price of 0 leaves Buy off, an odd quantity shows the lot tip
        type(activity, "0", "100");
        assertFalse(activity.findViewById(R.id.btn_buy).isEnabled());
        type(activity, "390", "150");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_count_check_tip).getVisibility());
        // the quantity emptied in its field (while the user is in it the form does not refill one lot) leaves Buy off
        activity.<TradeCountInputView>findViewById(R.id.count_input).getEditText().requestFocus();
        type(activity, "390", "");
        assertFalse(activity.findViewById(R.id.btn_buy).isEnabled());
        // and looks off: its text greyed on the selector's disabled background (it stayed white on red)
        assertEquals(ResourceUtils.getColorInt(activity, R.color.btnTextColorDisable), activity.<android.widget.TextView>findViewById(R.id.btn_buy).getCurrentTextColor());
        activity.<TradeCountInputView>findViewById(R.id.count_input).getEditText().clearFocus();

        // the form opens on the enhanced limit order: a buy above the market fills at the latest price
        assertEquals(OrderTypePopup.OrderType.fromCode("ELMT").getLabel(), activity.<android.widget.TextView>findViewById(R.id.order_type).getText().toString());
        type(activity, "390", "100");
        // an order by quantity has no estimated quantity to show (its empty line stood under the quick quantities)
        assertFalse(activity.findViewById(R.id.tv_estimated_qty).isShown());
        // the quick quantities' row with its Custom stays on an HK form
        assertTrue(activity.findViewById(R.id.layout_root_custom_quantity).isShown());
        confirm(activity, R.id.btn_buy, "39,000.00");
        waitFor(() -> account.holdings.get(0).quantity == 300);
        assertEquals(300, account.holdings.get(0).quantity);
        assertTrue(account.cash.get("HKD").compareTo(cash.subtract(new BigDecimal("39000"))) >= 0);
        assertTrue(account.cash.get("HKD").compareTo(cash) < 0);

        // an enhanced limit sell below the market
        type(activity, "380", "100");
        confirm(activity, R.id.btn_sell);
        waitFor(() -> account.holdings.get(0).quantity == 200);
        assertEquals(200, account.holdings.get(0).quantity);

        // a market buy, chosen on the order type sheet, fills at the latest price
        String market = chooseOrderType(activity, "MKT");
        assertEquals(market, activity.<android.widget.TextView>findViewById(R.id.order_type).getText().toString());
        activity.<TradeCountInputView>findViewById(R.id.count_input).getEditText().setText("100");
        confirm(activity, R.id.btn_buy);
        waitFor(() -> account.holdings.get(0).quantity == 300);
        assertEquals(300, account.holdings.get(0).quantity);

        // all three in today's orders on the form's tab
        RecyclerView list = find(activity.getSupportFragmentManager(), TodayOrderFragment.class).getView().findViewById(R.id.recycler_view);
        waitFor(() -> rows(list, "TENCENT") == 3);
        assertEquals(3, rows(list, "TENCENT"));
    }

    /**
     * A limit buy two ticks under the latest price (00700 ticks 0.2 there) is well within 24
     * spreads of the ask: Buy goes straight to the confirm, without the far-price warning (the
     * stock's quote had no spread table, so the form walked 24 steps of 0.001 from the ask).
     */
    @Test
    public void buyJustUnderTheAskGoesStraightToTheConfirm() throws Exception {
        TradeOrderActivity activity = openOrderForm(mStandIns);
        StandInData.Instrument tencent = mStandIns.data.find("hk", "00700");
        type(activity, BigDecimal.valueOf(tencent.latestPrice - 2 * tencent.tick, tencent.priceBase).toPlainString(), "100");
        Thread.sleep(600);
        Dialog before = ShadowDialog.getLatestDialog();
        activity.findViewById(R.id.btn_buy).performClick();
        await(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() != null);
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn));
    }

    /**
     * The form's "Max buy": the user's HKD cash over the typed price, in whole lots of 100
     * (200,000 / (390 x 100): 5 lots).
     */
    @Test
    public void maxBuyFromCashAndPrice() throws Exception {
        TradeOrderActivity activity = openOrderForm(mStandIns);
        long lots = mStandIns.data.accounts.get(0).cash.get("HKD").longValue() / (390 * 100);
        type(activity, "390", "100");
        android.widget.TextView maxBuy = activity.findViewById(R.id.tv_max_buy_info);
        await(() -> String.valueOf(lots * 100).contentEquals(maxBuy.getText()));
    }

    /**
     * "Position" opens its picker (a tap ended the app: its bubble was measured with params its
     * parent could not take); the row picked is taken as the form's position and closes it.
     */
    @Test
    public void positionPickerOpensAndTakesTheRowPicked() throws Exception {
        TradeOrderActivity activity = openOrderForm(mStandIns);
        activity.findViewById(R.id.trade_position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.widget.PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView rows = picker.getContentView().findViewById(R.id.recycler_view);
        assertEquals(3, rows.getChildCount());
        Thread.sleep(600);
        rows.getChildAt(1).performClick();
        assertFalse(picker.isShowing());
        assertEquals(activity.getString(R.string.trade_position_100), activity.<android.widget.TextView>findViewById(R.id.tv_iceberg_qty).getText().toString());
    }

    /**
     * A typed 380, then "Follow the ask" on the price keyboard: the price box takes the quote's
     * ask (the choice only closed the keyboard and 380 stayed).
     */
    @Test
    public void followTheAskOnTheKeyboardFillsTheAsk() throws Exception {
        TradeOrderActivity activity = openOrderForm(mStandIns);
        type(activity, "380", "100");
        TradeInputViewV3 price = activity.findViewById(R.id.price_input);
        price.getEditText().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.widget.TextView ask = ShadowDialog.getLatestDialog().findViewById(R.id.ask_tv);
        Thread.sleep(600);
        ask.performClick();
        // the book's best ask is a tick above the latest price, which moves with every trade
        StandInData.Instrument tencent = mStandIns.data.find("hk", "00700");
        await(() -> BigDecimal.valueOf(tencent.latestPrice + tencent.tick, tencent.priceBase).setScale(3).toPlainString().contentEquals(price.getText()));
    }

    /**
     * The form's stall tab, showing 00700's book, switched to 00005 (its public setStock, as the
     * form calls it on a stock change): the first row bids 00005's latest price (the stream kept
     * watching 00700 and filled 00005's book with 00700's prices).
     */
    @Test
    public void stallSwitchedToAnotherStockShowsThatStocksBook() throws Exception {
        TradeOrderActivity activity = openOrderForm(mStandIns);
        com.fentalor.stock.module.trade.order.StallFragment stall = find(activity.getSupportFragmentManager(), com.fentalor.stock.module.trade.order.StallFragment.class);
        RecyclerView book = stall.requireView().findViewById(R.id.recycler_view);
        StandInData.Instrument tencent = mStandIns.data.find("hk", "00700");
        await(() -> bestBid(book) == BigDecimal.valueOf(tencent.latestPrice, tencent.priceBase).doubleValue());
        StandInData.Instrument hsbc = mStandIns.data.find("hk", "00005");
        stall.setStock(com.yx.quote.domainmodel.model.Stock.newStock("hk", "00005", hsbc.name));
        await(() -> bestBid(book) == BigDecimal.valueOf(hsbc.latestPrice, hsbc.priceBase).doubleValue());
    }

    /** The best bid the stall book's first price row shows, laid out as the rows above; 0 while it shows none. */
    private static double bestBid(RecyclerView book) {
        rows(book, "");
        android.widget.TextView bid = book.getChildCount() > 1 ? book.getChildAt(1).findViewById(R.id.buy_price_tv) : null;
        return bid == null || !bid.getText().toString().matches("[0-9.]+") ? 0 : Double.parseDouble(bid.getText().toString());
    }

    /**
     * A typed 390 selected whole and deleted with the delete key (as the price keyboard sends it):
     * the price box reads empty (the filter put the first character back: it read "3").
     */
    @Test
    public void priceSelectedAndDeletedLeavesThePriceEmpty() throws Exception {
        TradeOrderActivity activity = openOrderForm(mStandIns);
        type(activity, "390", "100");
        android.widget.EditText price = activity.<TradeInputViewV3>findViewById(R.id.price_input).getEditText();
        price.requestFocus();
        price.selectAll();
        price.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_DEL));
        price.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_DEL));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", price.getText().toString());
    }

    /**
     * The broker's HK BCAN check on: the form, left and shown again, taps nothing; Buy asks for
     * the BCAN statement, and after its page the form, shown again, checks the user's statement.
     */
    @Test
    public void bcanStatementAskedOnBuyAndCheckedAfterItsPage() throws Exception {
        com.google.gson.JsonObject navigation = mStandIns.data.navigation;
        navigation.getAsJsonObject("function").addProperty("ORDER_BCAN_HK", true);
        navigation.addProperty("version", navigation.get("version").getAsInt() + 1);
        java.util.concurrent.atomic.AtomicBoolean configured = new java.util.concurrent.atomic.AtomicBoolean();
        TradeConfigManager.INSTANCE.requestAllConfigs(() -> configured.set(true));
        await(configured::get);
        ActivityController<TradeOrderActivity> form = Robolectric.buildActivity(TradeOrderActivity.class, orderLink()).setup();
        TradeOrderActivity activity = unlock(form.get());
        type(activity, "390", "100");

        Dialog before = ShadowDialog.getLatestDialog();
        form.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(before, ShadowDialog.getLatestDialog());

        Thread.sleep(600);
        activity.findViewById(R.id.btn_buy).performClick();
        await(() -> ShadowDialog.getLatestDialog() != before);
        Dialog bcan = ShadowDialog.getLatestDialog();
        String shortName = TradeConfigManager.INSTANCE.getOrganizationShortName();
        assertEquals(activity.getString(R.string.bcan_dialog_content_pattern, shortName), text(bcan, R.id.tv_content));
        bcan.findViewById(R.id.tv_confirm).performClick();
        assertEquals(CommonWebViewActivity.class.getName(), TestRuns.nextStarted().getComponent().getClassName());

        form.pause().resume();
        waitFor(() -> ShadowDialog.getLatestDialog() != bcan && ShadowDialog.getLatestDialog().findViewById(R.id.tv_content) != null);
        assertEquals(activity.getString(R.string.bcan_disagree_dialog_content_pattern, shortName), text(ShadowDialog.getLatestDialog(), R.id.tv_content));
    }

    /**
     * An A-share's sell form (stock_trade for 600519 in Shanghai) with the broker's CN limit and
     * stop-loss switches on, and the US trailing stop on but the CN one off: its order type sheet
     * lists the stop loss and no trailing stop (it went by the US switch).
     */
    @Test
    public void aShareOrderTypesFollowTheCnTrailingStopSwitch() throws Exception {
        com.google.gson.JsonObject navigation = mStandIns.data.navigation;
        navigation.getAsJsonObject("function").addProperty("ORDER_LIMIT_CN", true);
        navigation.getAsJsonObject("function").addProperty("SMART_STOP_LOSS_CN", true);
        navigation.getAsJsonObject("function").addProperty("SMART_TRAILING_STOP_US", true);
        navigation.addProperty("version", navigation.get("version").getAsInt() + 1);
        java.util.concurrent.atomic.AtomicBoolean configured = new java.util.concurrent.atomic.AtomicBoolean();
        TradeConfigManager.INSTANCE.requestAllConfigs(() -> configured.set(true));
        await(configured::get);
        login();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("fentaLor-goto://stock_trade?market=sh&code=600519&type=2"));
        Robolectric.buildActivity(SchemeActivity.class, link).setup();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, TestRuns.nextStarted()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(main).getNextStartedActivity();
        while (next != null && !TradeOrderActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(main).getNextStartedActivity();
        }
        TradeOrderActivity activity = unlock(Robolectric.buildActivity(TradeOrderActivity.class, next).setup().get());

        Thread.sleep(600);
        activity.findViewById(R.id.order_type).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView types = find(activity.getSupportFragmentManager(), OrderTypeBottomDialog.class).requireView().findViewById(R.id.rv);
        types.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        types.layout(0, 0, 1080, 4000);
        java.util.List<String> titles = new java.util.ArrayList<>();
        for (int i = 0; i < types.getChildCount(); i++) {
            android.widget.TextView title = types.getChildAt(i).findViewById(R.id.item_tv_title);
            if (title != null) {
                titles.add(title.getText().toString());
            }
        }
        assertTrue(titles.toString(), titles.contains(OrderTypePopup.OrderType.fromCode("2").getLabel()));
        assertFalse(titles.toString(), titles.contains(OrderTypePopup.OrderType.fromCode("13").getLabel()));
    }

    /**
     * GTD on the form's expiry chooser: the row shows the chooser (on DAY, no date); GTD picked
     * shows the date, whose picker takes the day two on from tomorrow (the month's last if that is
     * next month); the confirm reads GTD till that day, and so does the order the stand-in
     * receives (the row, chooser and all, was hidden unless GTD was already chosen).
     */
    @Test
    public void goodTillDatePickedOnTheExpiryChooserReachesTheOrder() throws Exception {
        TradeOrderActivity activity = openOrderForm(mStandIns);
        type(activity, "390", "100");
        android.widget.TextView chooser = activity.findViewById(R.id.expiry_date_type);
        android.widget.TextView date = activity.findViewById(R.id.expiry_date);
        assertTrue(chooser.isShown());
        assertFalse(date.isShown());

        Thread.sleep(600);
        chooser.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.widget.PopupWindow expiries = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView rows = expiries.getContentView().findViewById(R.id.recycler_view);
        String gtd = activity.getString(R.string.good_till_date);
        // the chooser's choice (DAY) reads in another colour than the other rows
        java.util.Map<String, Integer> colours = new java.util.HashMap<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            android.widget.TextView row = rows.getChildAt(i).findViewById(R.id.notice_name_tv);
            colours.put(row.getText().toString(), row.getCurrentTextColor());
        }
        assertTrue(colours.toString(), !colours.get(chooser.getText().toString()).equals(colours.get(gtd)));
        Thread.sleep(600);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (gtd.contentEquals(rows.getChildAt(i).<android.widget.TextView>findViewById(R.id.notice_name_tv).getText())) {
                rows.getChildAt(i).performClick();
            }
        }
        assertFalse(expiries.isShowing());
        assertEquals(gtd, chooser.getText().toString());
        assertTrue(date.isShown());

        // the date's picker: a finger drags the day wheel up two days and confirms
        Thread.sleep(600);
        date.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog picker = ShadowDialog.getLatestDialog();
        View day = picker.findViewById(R.id.wheel_day);
        int item = day.getHeight() / 5;
        long t = android.os.SystemClock.uptimeMillis();
        float x = day.getWidth() / 2f;
        float y = day.getHeight() / 2f;
        day.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        day.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 300, android.view.MotionEvent.ACTION_MOVE, x, y - 2 * item, 0));
        day.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 900, android.view.MotionEvent.ACTION_MOVE, x, y - 2 * item, 0));
        day.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 1000, android.view.MotionEvent.ACTION_UP, x, y - 2 * item, 0));
        picker.findViewById(R.id.confirm_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        java.time.LocalDate tomorrow = java.time.LocalDate.now().plusDays(1);
        String till = java.time.LocalDate.of(tomorrow.getYear(), tomorrow.getMonth(), Math.min(tomorrow.getDayOfMonth() + 2, tomorrow.lengthOfMonth())).toString();
        assertEquals(till, date.getText().toString());

        Dialog confirm = confirmDialog(activity, R.id.btn_buy);
        assertEquals(gtd, text(confirm, R.id.expiry_date_type_tv));
        assertEquals(till, text(confirm, R.id.valid_date_tv));
        confirm.findViewById(R.id.confirm_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        String fundAccount = mStandIns.data.accounts.get(0).fundAccount;
        await(() -> mStandIns.backend.orders(fundAccount).size() == 1);
        com.google.gson.JsonObject order = mStandIns.backend.orders(fundAccount).get(0);
        assertEquals("GTD", order.get("orderValidity").getAsString());
        assertEquals(till, order.get("orderExpiryDate").getAsString());
    }

    /**
     * A crypto order: the data file's crypto user logs in, unlocks the trade tab with its trade
     * password, opens BTC/USD on the market tab's crypto list and taps Trade on its page: a limit
     * buy of 0.01 above the market fills (the stand-in's USD cash and coins move) and shows in the
     * form's today orders; a buy under the market waits, and its Cancel takes it off. The pair
     * picker then lists the pairs, and ETH/USD picked there opens the form on it. The trade
     * tab's crypto page then counts and lists both orders, and its Order record tile opens their record.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp")
    public void cryptoLimitBuyPlacedListedAndCancelled() throws Exception {
        ActivityController<MainActivity> start = startMain();
        LoginActivityTest.logIn(start, "80000051");
        LoginActivityTest.unlockTrading(start.get(), "246802");
        start.pause().stop();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("zaldavex_push_param",
                "{\"isJumpPage\":1,\"jumpPageUrl\":\"fentaLor-goto://main_hkmarket\"}")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View markets = find(main.getSupportFragmentManager(), com.fentalor.stock.module.quote.market.MarketsFragment.class).getView();
        androidx.viewpager.widget.ViewPager pager = markets.findViewById(R.id.viewPager);
        await(() -> main.getString(R.string.digital_currency_title).contentEquals(pager.getAdapter().getPageTitle(pager.getAdapter().getCount() - 1)));
        // the tab words dragged left by a finger, the crypto tab's word and then the first pair's row tapped
        com.flyco.tablayout.SlidingTabLayout tabs = markets.findViewById(R.id.tab_layout);
        finger(main, tabs, -2 * tabs.getWidth());
        finger(main, tabs.getTitleView(pager.getAdapter().getCount() - 1), 0);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        pager.computeScroll(); // the frame that shows the page the pager slid to (Robolectric draws none)
        RecyclerView pairs = find(main.getSupportFragmentManager(), com.fentalor.stock.cryptos.CryptosFragment.class).getView().findViewById(R.id.recycler_view);
        await(() -> pairs.getChildCount() > 1);
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(600);
        finger(main, pairs.getChildAt(0), 0);
        Intent next = shadowOf(main).getNextStartedActivity();
        while (!com.fentalor.stock.cryptos.CryptoDetailActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(main).getNextStartedActivity();
        }
        com.fentalor.stock.cryptos.CryptoDetailActivity detail = Robolectric.buildActivity(com.fentalor.stock.cryptos.CryptoDetailActivity.class, next).setup().get();
        await(() -> detail.findViewById(R.id.stock_trade_view) != null && detail.findViewById(R.id.stock_trade_view).isShown());
        Thread.sleep(600);
        detail.findViewById(R.id.stock_trade_view).performClick();
        Intent trade = shadowOf(detail).getNextStartedActivity();
        assertEquals(TradeOrderActivity.class.getName(), trade.getComponent().getClassName());
        TradeOrderActivity activity = Robolectric.buildActivity(TradeOrderActivity.class, trade).setup().get();
        await(() -> activity.<TradeInputViewV3>findViewById(R.id.price_input).getText().length() > 0);

        StandInData.Account account = mStandIns.data.accounts.stream().filter(a -> "80000051".equals(a.fundAccount)).findFirst().get();
        BigDecimal cash = account.cash.get("USD");
        type(activity, "98000", "0.01");
        // the quick quantities count in the pair's step of a coin: the first is the whole max buy
        await(() -> activity.<android.widget.TextView>findViewById(R.id.tv_max_buy_info).getText().toString().matches("0\\.[0-9]+")
                && activity.<android.widget.TextView>findViewById(R.id.tv_max_buy_info).getText().toString().equals(((android.widget.TextView) activity.<android.view.ViewGroup>findViewById(R.id.layout_max_buy).getChildAt(0)).getText().toString()));
        // the stock-only preset row ("Custom" and its add mark) is not on a crypto form (it showed)
        assertFalse(activity.findViewById(R.id.layout_root_custom_quantity).isShown());
        Dialog dialog = confirmDialog(activity, R.id.btn_buy);
        // the quantity counts in the pair's coin
        assertEquals("0.01BTC", text(dialog, R.id.dialog_entrust_count_tv));
        assertTrue(text(dialog, R.id.dialog_order_money).startsWith("980.00"));
        dialog.findViewById(R.id.confirm_btn).performClick();
        await(() -> "Filled".equals(mStandIns.backend.orders("80000051").get(0).get("statusName").getAsString()));
        assertTrue(account.cash.get("USD").compareTo(cash.subtract(new BigDecimal("980"))) >= 0 && account.cash.get("USD").compareTo(cash) < 0);
        RecyclerView today = find(activity.getSupportFragmentManager(), TodayOrderFragment.class).getView().findViewById(R.id.recycler_view);
        await(() -> rows(today, "BTC/USD") == 1);

        // a buy under the market waits in the list; its Cancel, confirmed, takes it off the book
        type(activity, "90000", "0.01");
        confirm(activity, R.id.btn_buy, "900.00");
        await(() -> rows(today, "BTC/USD") == 2);
        com.google.gson.JsonObject waiting = mStandIns.backend.orders("80000051").get(1);
        assertEquals("0", waiting.get("finalStateFlag").getAsString());
        // the form scrolled to its foot, a finger on its Today order tab, on the waiting row and on its Modify:
        // the form opens on the order (a tap ended the app); a new price, confirmed, is the order's and listed
        androidx.core.widget.NestedScrollView scroll = activity.findViewById(R.id.layout_scroll);
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        com.flyco.tablayout.SlidingTabLayout foot = activity.findViewById(R.id.tab_layout);
        for (int i = 0; i < foot.getTabCount(); i++) {
            if (foot.getTitleView(i).getText().toString().startsWith(activity.getString(R.string.today_order))) {
                finger(activity, foot.getTitleView(i), 0);
            }
        }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        activity.findViewById(R.id.view_pager).computeScroll(); // the frame that shows the page the pager slid to
        Thread.sleep(600);
        finger(activity, row(today, "90000"), 0);
        Thread.sleep(600);
        finger(activity, row(today, "90000").findViewById(R.id.layout_edit), 0);
        Intent change = shadowOf(activity).getNextStartedActivity();
        assertEquals(TradeOrderActivity.class.getName(), change.getComponent().getClassName());
        ActivityController<TradeOrderActivity> modifying = Robolectric.buildActivity(TradeOrderActivity.class, change).setup();
        TradeOrderActivity modify = modifying.get();
        await(() -> modify.<TradeInputViewV3>findViewById(R.id.price_input).getText().startsWith("90000"));
        // the quantity is the order's (it read 0)
        assertEquals("0.01", modify.<TradeCountInputView>findViewById(R.id.count_input).getEditText().getText().toString());
        type(modify, "91000", "0.01");
        confirm(modify, R.id.btn_buy);
        await(() -> waiting.get("entrustPrice").getAsDouble() == 91000);
        // the modify form left as a user leaves it (a form still resumed would take the pair picked below)
        modify.finish();
        modifying.pause().stop().destroy();
        await(() -> row(today, "91000") != null);
        scroll.scrollTo(0, 0);
        rows(today, "BTC/USD");
        Thread.sleep(600);
        today.findViewById(R.id.layout_revoke).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        await(() -> "Cancelled".equals(waiting.get("statusName").getAsString()));

        // a finger on the pair picker (the ▾ by the pair) lists the pairs (a tap ended the app); one on ETH/USD opens the form on it
        Thread.sleep(600);
        finger(activity, activity.findViewById(R.id.iv_cryptos_down), 0);
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView list = pop.findViewById(R.id.pop_rv);
        await(() -> list.getChildCount() == 2);
        shadowOf(Looper.getMainLooper()).idle();
        View eth = list.getChildAt("ETH".contentEquals(list.getChildAt(0).<android.widget.TextView>findViewById(R.id.tv_left).getText()) ? 0 : 1);
        int[] at = new int[2];
        eth.getLocationInWindow(at);
        long down = android.os.SystemClock.uptimeMillis();
        pop.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, at[0] + 10, at[1] + eth.getHeight() / 2f, 0));
        pop.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + 50, android.view.MotionEvent.ACTION_UP, at[0] + 10, at[1] + eth.getHeight() / 2f, 0));
        shadowOf(Looper.getMainLooper()).idle();
        await(() -> activity.findViewById(R.id.tv_stock_name) != null && "ETHUSD".contentEquals(activity.<android.widget.TextView>findViewById(R.id.tv_stock_name).getText()));

        // the trade tab's crypto page counts the day's two orders and lists them under Today order;
        // its Order record tile opens the crypto account's record, which lists them too
        activity.finish();
        detail.finish();
        main.<android.widget.RadioGroup>findViewById(R.id.bottom_tab_radio_group).check(R.id.radio_trade);
        Thread.sleep(600);
        main.findViewById(R.id.tv_crypto).performClick();
        await(() -> find(main.getSupportFragmentManager(), com.fentalor.stock.module.trade.hold.CryptoAssetFragment.class) != null);
        Fragment crypto = find(main.getSupportFragmentManager(), com.fentalor.stock.module.trade.hold.CryptoAssetFragment.class);
        com.flyco.tablayout.SlidingTabLayout pages = crypto.requireView().findViewById(R.id.tab_layout);
        await(() -> (main.getString(R.string.today_order) + "(0/2)").contentEquals(pages.getTitleView(1).getText()));
        finger(main, pages.getTitleView(1), 0);
        RecyclerView listed = find(crypto.getChildFragmentManager(), com.fentalor.stock.module.trade.hold.AccountListTodayOrderFragment.class).requireView().findViewById(R.id.recycler_view);
        await(() -> rows(listed, "BTC/USD") == 2);
        RecyclerView grid = crypto.requireView().findViewById(R.id.operation_rv);
        for (int i = 0; i < grid.getChildCount(); i++) {
            if ("Order record".contentEquals(grid.getChildAt(i).<android.widget.TextView>findViewById(R.id.name_tv).getText())) {
                finger(main, grid.getChildAt(i), 0);
            }
        }
        Intent record = shadowOf(main).getNextStartedActivity();
        while (!com.fentalor.stock.module.trade.order.AllOrderActivity.class.getName().equals(record.getComponent().getClassName())) {
            record = shadowOf(main).getNextStartedActivity();
        }
        com.fentalor.stock.module.trade.order.AllOrderActivity all = Robolectric.buildActivity(com.fentalor.stock.module.trade.order.AllOrderActivity.class, record).setup().get();
        RecyclerView recorded = find(all.getSupportFragmentManager(), com.fentalor.stock.module.trade.order.StockOrderRecordFrag.class).requireView().findViewById(R.id.recycler_view);
        await(() -> rows(recorded, "BTC/USD") == 2);
        // the filled order's row tapped open, its Orders detail reads the quantity in the coin (it read "0.01 null")
        Thread.sleep(600);
        finger(all, row(recorded, "98000"), 0);
        Thread.sleep(600);
        finger(all, row(recorded, "98000").findViewById(R.id.layout_order_detail), 0);
        com.fentalor.stock.module.trade.order.OrderDetailActivity orderDetail = Robolectric.buildActivity(com.fentalor.stock.module.trade.order.OrderDetailActivity.class, shadowOf(all).getNextStartedActivity()).setup().get();
        await(() -> "0.01 BTC".contentEquals(orderDetail.<android.widget.TextView>findViewById(R.id.tv_entrust_amount).getText()));
    }

    /** A finger down on the middle of the view, moved by dx (none: a tap), and lifted, through the activity. */
    private static void finger(android.app.Activity activity, View view, float dx) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long down = android.os.SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; dx != 0 && step <= 6; step++) {
            // five steps, then held still a moment so that the lift flings nothing
            activity.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + (step < 6 ? 10 * step : 1000), android.view.MotionEvent.ACTION_MOVE, x + dx * Math.min(step, 5) / 5, y, 0));
        }
        activity.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + (dx == 0 ? 60 : 1100), android.view.MotionEvent.ACTION_UP, x + dx, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Dialog dialog, int id) {
        return dialog.<android.widget.TextView>findViewById(id).getText().toString();
    }

    /** The launcher's part, the login, the stock_trade link for 00700 through SchemeActivity, and the form's own trade unlock. */
    public static TradeOrderActivity openOrderForm(StandIns standIns) throws Exception {
        return unlock(Robolectric.buildActivity(TradeOrderActivity.class, orderLink()).setup().get());
    }

    /** The launcher's part, the login and the stock_trade link for 00700 through SchemeActivity: the order form's intent. */
    public static Intent orderLink() throws Exception {
        login();
        return stockTradeLink();
    }

    /** The stock_trade link for 00700 through SchemeActivity and the main screen: the order form's intent. */
    public static Intent stockTradeLink() throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("fentaLor-goto://stock_trade?market=hk&code=00700&type=1"));
        SchemeActivity scheme = Robolectric.buildActivity(SchemeActivity.class, link).setup().get();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, TestRuns.nextStarted()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(main).getNextStartedActivity();
        while (next != null && !TradeOrderActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(main).getNextStartedActivity();
        }
        return next;
    }

    /**
     * The main screen and the app's login as the data file's demo user through the Mine tab's
     * login screen; the main screen then goes to the background.
     */
    public static void login() throws Exception {
        ActivityController<MainActivity> main = startMain();
        LoginActivityTest.logIn(main);
        main.pause().stop();
    }

    /**
     * The main screen, its optional update closed if offered once the check has answered (the
     * offer is shown once a version, and a later test or rerun in the same process keeps the
     * app's saved preferences).
     */
    public static ActivityController<MainActivity> startMain() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(UpdateManager.getInstance()::hasNewVersion);
        for (Intent next; (next = shadowOf(main.get()).getNextStartedActivity()) != null; ) {
            if (UpdateDialogActivity.class.getName().equals(next.getComponent().getClassName())) {
                Robolectric.buildActivity(UpdateDialogActivity.class, next).setup().get().findViewById(R.id.ic_close).performClick();
            }
        }
        return main;
    }

    /** The form, once its price came with the stock's quote, unlocked with the trade password on its unlock row. */
    public static TradeOrderActivity unlock(TradeOrderActivity activity) throws Exception {
        // the price comes in with the stock's quote
        await(() -> activity.<TradeInputViewV3>findViewById(R.id.price_input).getText().length() > 0);

        // the form's unlock row asks for the trade password
        Thread.sleep(600);
        activity.findViewById(R.id.layout_unlock).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog unlock = ShadowDialog.getLatestDialog();
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, unlock.<DialogAuthInputView>findViewById(R.id.password_et).getEditText().getInputType());
        unlock.<DialogAuthInputView>findViewById(R.id.password_et).getEditText().setText("135790");
        unlock.findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> SingleManager.getUserInfo().isTradeLogin());
        assertTrue(SingleManager.getUserInfo().isTradeLogin());
        return activity;
    }

    /** Picks the order type of the given code on the form's order type sheet; its label. */
    public static String chooseOrderType(TradeOrderActivity activity, String code) {
        activity.findViewById(R.id.order_type).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView types = find(activity.getSupportFragmentManager(), OrderTypeBottomDialog.class).requireView().findViewById(R.id.rv);
        String label = OrderTypePopup.OrderType.fromCode(code).getLabel();
        types.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        types.layout(0, 0, 1080, 4000);
        for (int i = 0; i < types.getChildCount(); i++) {
            android.widget.TextView title = types.getChildAt(i).findViewById(R.id.item_tv_title);
            if (title != null && label.contentEquals(title.getText())) {
                types.getChildAt(i).performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        return label;
    }

    public static void type(TradeOrderActivity activity, String price, String count) {
        activity.<TradeInputViewV3>findViewById(R.id.price_input).getEditText().setText(price);
        activity.<TradeCountInputView>findViewById(R.id.count_input).getEditText().setText(count);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps Buy or Sell and then the confirm dialog's button. */
    public static void confirm(TradeOrderActivity activity, int button) throws InterruptedException {
        confirm(activity, button, null);
    }

    /** As above; the dialog's order money starts with the given figure (price times quantity) unless null. */
    public static void confirm(TradeOrderActivity activity, int button, String money) throws InterruptedException {
        Dialog dialog = confirmDialog(activity, button);
        String shown = dialog.<android.widget.TextView>findViewById(R.id.dialog_order_money).getText().toString();
        assertTrue(shown, money == null || shown.startsWith(money));
        dialog.findViewById(R.id.confirm_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps Buy or Sell: the confirm dialog, once a far price's warning is passed. */
    public static Dialog confirmDialog(TradeOrderActivity activity, int button) throws InterruptedException {
        // the app's click throttle lets a click through 500 ms after the last one
        Thread.sleep(600);
        Dialog before = ShadowDialog.getLatestDialog();
        activity.findViewById(button).performClick();
        await(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog.findViewById(R.id.confirm_btn) == null) {
            // a price more than 24 spreads off the current one is asked about first: the user submits anyway
            Dialog warning = dialog;
            warning.findViewById(R.id.tv_confirm).performClick();
            waitFor(() -> ShadowDialog.getLatestDialog() != warning);
            dialog = ShadowDialog.getLatestDialog();
        }
        assertNotNull(dialog.findViewById(R.id.confirm_btn));
        return dialog;
    }

    /** The order rows of the stock the list shows, laid out at the width its screen gives it, tall enough for all rows. */
    public static int rows(RecyclerView list, String name) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getTop() + 4000);
        int rows = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            android.widget.TextView stock = list.getChildAt(i).findViewById(R.id.tv_name);
            rows += stock != null && name.contentEquals(stock.getText()) ? 1 : 0;
        }
        return rows;
    }

    /** The row of the list whose entrusted price starts with the given figure, laid out as above, or null. */
    public static View row(RecyclerView list, String price) {
        rows(list, "");
        for (int i = 0; i < list.getChildCount(); i++) {
            android.widget.TextView shown = list.getChildAt(i).findViewById(R.id.tv_price_entrust);
            if (shown != null && shown.getText().toString().startsWith(price)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    public static <F> F find(FragmentManager manager, Class<F> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
            F found = find(fragment.getChildFragmentManager(), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
