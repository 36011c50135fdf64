package com.fentalor.stock.module.trade;

import static standin.TestRuns.await;
import static standin.TestRuns.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.enter.MainActivity;
import com.fentalor.stock.module.quote.market.MarketTestBase;
import com.fentalor.stock.module.user.LoginActivityTest;
import com.fentalor.stock.utils.StockAccountUtils;
import com.fentalor.stock.views.DialogAuthInputView;

import java.math.BigDecimal;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInData;
import standin.StandIns;
import standin.TestRuns;

/**
 * Moving money between sub-accounts (order screen "transfer", on the day-margin account's order
 * form) for a user logged in on the login screen with the trade tab unlocked, against the stand-in backend: the other account's cash is offered; an
 * amount typed and applied is moved in the stand-in, shown on the result screen and again on the
 * transfer screen.
 */
@RunWith(RobolectricTestRunner.class)
public class FundAllocationActivityTest {

    private StandIns mStandIns;

    @Before
    public void setUp() throws Exception {
        mStandIns = StandIns.start();
        // the broker's other form, without account login: the fund account's moves ask its trade password
        mStandIns.data.navigation.getAsJsonObject("function").addProperty("ACCOUNT_LOGIN", false);
        TestRuns.launch(mStandIns);
    }

    @After
    public void tearDown() {
        mStandIns.stop();
    }

    @Test
    public void transferOffersTheOtherAccountsCash() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        LoginActivityTest.logIn(main);
        LoginActivityTest.unlockTrading(main.get());

        FundAllocationActivity activity = Robolectric.buildActivity(FundAllocationActivity.class).setup().get();
        TextView from = activity.findViewById(R.id.tv_account_from);
        waitFor(() -> from.getText().toString().contains("80000002"));
        // out of the margin sub-account, its HKD cash at most, into the fund account
        assertTrue(from.getText().toString(), from.getText().toString().contains("80000002"));
        assertTrue(activity.<TextView>findViewById(R.id.tv_account_to).getText().toString().contains("80000001"));
        assertEquals("50,000", activity.<TextView>findViewById(R.id.tv_max_limit).getText().toString());

        // 1000 HKD typed and applied: the result screen shows the move, the stand-in holds it
        activity.<EditText>findViewById(R.id.et_input).setText("1000");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.findViewById(R.id.bt_confirm).isEnabled());
        activity.findViewById(R.id.bt_confirm).performClick();
        // the out account's password, asked in its dialog
        Dialog password = ShadowDialog.getLatestDialog();
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, password.<DialogAuthInputView>findViewById(R.id.password_et).getEditText().getInputType());
        password.<DialogAuthInputView>findViewById(R.id.password_et).getEditText().setText("135790");
        password.findViewById(R.id.submit_btn).performClick();
        FundAllocateApplyResultActivity result = LoginActivityTest.started(activity, FundAllocateApplyResultActivity.class);
        assertTrue(activity.isFinishing());
        assertEquals("1,000.00" + StockAccountUtils.getMarketName("HKD"), result.<TextView>findViewById(R.id.tv_money).getText().toString());
        assertEquals("80000002", result.<TextView>findViewById(R.id.tv_account_from).getText().toString());
        assertEquals("80000001", result.<TextView>findViewById(R.id.tv_account_to).getText().toString());
        StandInData.Account account = mStandIns.data.findAccount("852", "51234567");
        assertEquals(0, new BigDecimal("49000").compareTo(account.subAccounts.get(0).cash.get("HKD")));
        assertEquals(0, new BigDecimal("201000").compareTo(account.cash.get("HKD")));

        // shown again: the margin account has 49,000 left to move
        FundAllocationActivity again = Robolectric.buildActivity(FundAllocationActivity.class).setup().get();
        TextView limit = again.findViewById(R.id.tv_max_limit);
        waitFor(() -> "49,000".contentEquals(limit.getText()));
        assertEquals("49,000", limit.getText().toString());
    }

    /** An amount typed key by key keeps a zero after its point: 10.05 (the zero was dropped: 105). */
    @Test
    public void typedAmountKeepsAZeroDecimal() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        LoginActivityTest.logIn(main);
        LoginActivityTest.unlockTrading(main.get());

        FundAllocationActivity activity = Robolectric.buildActivity(FundAllocationActivity.class).setup().get();
        EditText input = activity.findViewById(R.id.et_input);
        for (char key : "10.05".toCharArray()) {
            input.append(String.valueOf(key));
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("10.05", input.getText().toString());
    }

    /**
     * The order screen's "transfer" on an HK day-margin account: the second user switches the
     * trade tab to the data file's day-margin sub-account; the order form shows the day-margin
     * power row with its transfer link, which opens the transfer into that account; 500 HKD
     * applied move from the fund account in the stand-in; the asset page's HK card then totals
     * what the page does.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void transferFromTheDayMarginOrderForm() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        LoginActivityTest.logIn(main, "80000003");
        LoginActivityTest.unlockTrading(main.get(), "246800");
        main.get().findViewById(R.id.iv_switch_trade_account).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = ShadowDialog.getLatestDialog().findViewById(R.id.rv);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if ("(80000004)".contentEquals(rows.getChildAt(i).<TextView>findViewById(R.id.tv_number).getText())) {
                rows.getChildAt(i).findViewById(R.id.item_root).performClick();
            }
        }
        await(() -> "(80000004)".contentEquals(main.get().<TextView>findViewById(R.id.fund_account_tv).getText()));
        main.pause().stop();

        TradeOrderActivity form = Robolectric.buildActivity(TradeOrderActivity.class, TradeOrderActivityTest.stockTradeLink()).setup().get();
        TextView transfer = form.findViewById(R.id.tv_max_power_daily_margin_transfer);
        await(transfer::isShown);
        // at 360dp the account number reads on one line; the day-margin rows show the stock's
        // leverage (not "--") and the margin 100 shares at 385.20 take, beside its currency
        assertEquals(1, form.<TextView>findViewById(R.id.fund_account_tv).getLineCount());
        await(() -> "5X".contentEquals(form.<TextView>findViewById(R.id.daily_margin_ratio).getText()));
        TextView margin = form.findViewById(R.id.tv_margin_amount);
        assertEquals(R.id.layout_daily_margin_amount, ((View) margin.getParent().getParent()).getId());
        await(() -> "7,704.00".contentEquals(margin.getText()));
        assertTrue(form.<TextView>findViewById(R.id.daily_margin_money_desc).length() > 0);
        // the max buy takes the 5X leverage: 50,000 HKD buy 600 at 385.20, a quarter of it a lot (it read 100, its quick quantities 0)
        android.widget.LinearLayout quick = form.findViewById(R.id.layout_max_buy);
        await(() -> "600".contentEquals(((TextView) quick.getChildAt(0)).getText()));
        assertEquals("100", ((TextView) quick.getChildAt(3)).getText().toString());
        // a market buy's confirm shows the order total the form shows (it was blank) and the margin used grouped as the initial margin (it read 30816)
        TradeOrderActivityTest.chooseOrderType(form, "MKT");
        Dialog confirm = TradeOrderActivityTest.confirmDialog(form, R.id.btn_buy);
        assertTrue(confirm.<TextView>findViewById(R.id.dialog_order_money).getText().toString().startsWith("38,520.00"));
        assertTrue(confirm.<TextView>findViewById(R.id.margin_money_tv).getText().toString().contains("30,816.00"));
        confirm.findViewById(R.id.cancel_buy_btn).performClick();
        // a buy of the offered 600 takes their margin (46,224 of the 50,000): the form then offers 0 and the 3,776 left (it read -2,300 and "--")
        quick.getChildAt(0).performClick();
        TradeOrderActivityTest.confirm(form, R.id.btn_buy, "231,120.00");
        waitFor(() -> "0".contentEquals(form.<TextView>findViewById(R.id.tv_max_buy_info).getText()));
        assertEquals("0", form.<TextView>findViewById(R.id.tv_max_buy_info).getText().toString());
        assertEquals("3,776.00", form.<TextView>findViewById(R.id.tv_max_power_daily_margin_info).getText().toString());
        transfer.performClick();
        FundAllocationActivity activity = LoginActivityTest.started(form, FundAllocationActivity.class);
        TextView from = activity.findViewById(R.id.tv_account_from);
        await(() -> from.getText().toString().contains("80000003"));
        assertTrue(activity.<TextView>findViewById(R.id.tv_account_to).getText().toString().contains("80000004"));

        activity.<EditText>findViewById(R.id.et_input).setText("500");
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.bt_confirm).performClick();
        Dialog password = ShadowDialog.getLatestDialog();
        password.<DialogAuthInputView>findViewById(R.id.password_et).getEditText().setText("246800");
        password.findViewById(R.id.submit_btn).performClick();
        FundAllocateApplyResultActivity result = LoginActivityTest.started(activity, FundAllocateApplyResultActivity.class);
        assertEquals("80000004", result.<TextView>findViewById(R.id.tv_account_to).getText().toString());
        StandInData.Account account = mStandIns.data.findAccount("852", "62345678");
        assertEquals(0, new BigDecimal("500").compareTo(account.cash.get("HKD")));
        assertEquals(0, new BigDecimal("4276").compareTo(account.subAccounts.get(0).cash.get("HKD")));

        // back on the asset page the HK card's total is the account's own money, as the page's is:
        // its cash less what the buy borrowed (the card read the 4,276 left plus the 231,120 bought)
        main.restart().resume();
        RecyclerView cards = main.get().findViewById(R.id.viewPager).findViewById(R.id.recycler_view);
        await(() -> MarketTestBase.texts(cards).stream().anyMatch(text -> text.endsWith("(1)")));
        TextView card = null;
        for (int i = 0; i < cards.getChildCount(); i++) {
            TextView name = cards.getChildAt(i).findViewById(R.id.account_name_tv);
            if (name != null && name.getText().toString().endsWith("(1)")) {
                card = cards.getChildAt(i).findViewById(R.id.total_asset_tv);
            }
        }
        TextView page = main.get().findViewById(R.id.assets_collapse).findViewById(R.id.total_asset_tv);
        assertEquals(new BigDecimal(page.getText().toString()).setScale(2, java.math.RoundingMode.HALF_UP),
                new BigDecimal(card.getText().toString()).setScale(2, java.math.RoundingMode.HALF_UP));
    }
}
