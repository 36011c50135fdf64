package com.fentalor.stock.module.trade.exchange;

import static standin.TestRuns.await;
import static standin.TestRuns.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.fentalor.stock.R;
import com.fentalor.stock.enter.MainActivity;
import com.fentalor.stock.module.user.fund.TradeTabGateTest;
import com.fentalor.stock.module.quote.market.view.GapLayout;

import java.math.BigDecimal;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInData;
import standin.StandIns;
import standin.TestRuns;

/**
 * Currency exchange (route currency_exchange) for a user logged in on the login screen with the
 * trade tab unlocked, against the stand-in backend: the screen shows what of the source currency
 * can be exchanged, the typed amount is converted, confirmed and exchanged; the asset tab's total
 * then holds the converted cash.
 */
@RunWith(RobolectricTestRunner.class)
public class CurrencyExchangeActivityTest {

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

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void exchangeConvertsConfirmsAndSpendsTheCash() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        TradeTabGateTest.logInAndUnlock(controller);
        await(() -> main.findViewById(R.id.total_asset_tv) != null && main.<TextView>findViewById(R.id.total_asset_tv).length() > 0);
        TextView totalAsset = main.findViewById(R.id.total_asset_tv);
        BigDecimal total = new BigDecimal(totalAsset.getText().toString());

        MainActivity link = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("fentaLor-goto://currency_exchange"))).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(link).getNextStartedActivity();
        while (!CurrencyExchangeActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(link).getNextStartedActivity();
        }
        CurrencyExchangeActivity activity = Robolectric.buildActivity(CurrencyExchangeActivity.class, next).setup().get();
        TextView available = activity.findViewById(R.id.tv_available_money);
        waitFor(() -> available.getText().toString().startsWith("200,000.00"));
        // the HKD cash of the fund account can go, HKD to CNH being the first pair
        assertTrue(available.getText().toString(), available.getText().toString().startsWith("200,000.00"));

        EditText hkd = activity.findViewById(R.id.input_money);
        EditText other = activity.findViewById(R.id.input_money_in);
        assertTrue(hkd.getHeight() > 0);
        // 7800 HKD's confirm: the amount out, right-aligned beside the direction arrow, is drawn to its last letter (its edge was cut)
        hkd.requestFocus();
        hkd.setText("7800");
        Thread.sleep(600);
        activity.findViewById(R.id.exchange_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView out = ShadowDialog.getLatestDialog().<GapLayout>findViewById(R.id.mGap2).getmValue2Tv();
        android.graphics.Rect ink = new android.graphics.Rect();
        out.getPaint().getTextBounds(out.getText().toString(), 0, out.length(), ink);
        assertTrue(out.getLayout().getLineLeft(0) + ink.right <= out.getWidth() - out.getCompoundPaddingRight() + out.getShadowRadius());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        // 1000 HKD typed into the focused field buys 1000 / 1.08 = 925.92 CNH at the data file's rates
        assertTrue(hkd.requestFocus());
        hkd.setText("1000");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("925.92", other.getText().toString());

        // the confirm dialog shows both amounts; confirmed (trading unlocked), the exchange is done
        Thread.sleep(600);
        activity.findViewById(R.id.exchange_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        GapLayout amounts = confirm.findViewById(R.id.mGap2);
        assertTrue(amounts.getmValue1Tv().getText().toString().contains("925.92 CNH"));
        assertTrue(amounts.getmValue2Tv().getText().toString().contains("1,000.00"));
        // each row reads: "Amount" clear of its value, the balances after the exchange whole at 11sp at least
        assertTrue(amounts.getmKeyTv().getRight() <= amounts.getmValue2Tv().getLeft());
        for (int row : new int[] {R.id.mGap3, R.id.mGap4}) {
            TextView balance = confirm.<GapLayout>findViewById(row).getmValue1Tv();
            assertTrue(balance.getText() + " " + balance.getTextSize(), balance.getTextSize() >= 11 * balance.getResources().getDisplayMetrics().scaledDensity
                    && balance.getLayout().getLineEnd(0) == balance.length());
        }
        confirm.findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != confirm && ShadowDialog.getLatestDialog().findViewById(R.id.tv_content) != null);
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.exchange_success), done.<TextView>findViewById(R.id.tv_content).getText().toString());
        done.findViewById(R.id.tv_confirm).performClick();

        waitFor(() -> available.getText().toString().startsWith("199,000.00"));
        assertTrue(available.getText().toString(), available.getText().toString().startsWith("199,000.00"));
        assertEquals(0, new BigDecimal("199000").compareTo(mStandIns.data.findAccount("852", "51234567").cash.get("HKD")));

        // back on the asset tab: 1000 HKD went out, 925.92 CNH (999.99 HKD) came in
        String after = total.subtract(new BigDecimal("0.01")).toPlainString();
        controller.pause().resume();
        waitFor(() -> after.contentEquals(totalAsset.getText()));
        assertEquals(after, totalAsset.getText().toString());
    }

    /**
     * 1.05 HKD, over the 1 HKD minimum, buys 0.97 CNH: confirmed, it is exchanged (the minimum was
     * checked against the CNH bought, so the confirm showed the minimum's tip instead).
     */
    @Test
    public void anAmountOverTheMinimumThatBuysLessIsExchanged() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        TradeTabGateTest.logInAndUnlock(controller);
        MainActivity link = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("fentaLor-goto://currency_exchange"))).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(link).getNextStartedActivity();
        while (!CurrencyExchangeActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(link).getNextStartedActivity();
        }
        CurrencyExchangeActivity activity = Robolectric.buildActivity(CurrencyExchangeActivity.class, next).setup().get();
        TextView available = activity.findViewById(R.id.tv_available_money);
        waitFor(() -> available.getText().toString().startsWith("200,000.00"));
        EditText hkd = activity.findViewById(R.id.input_money);
        assertTrue(hkd.requestFocus());
        hkd.setText("1.05");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("0.97", activity.<EditText>findViewById(R.id.input_money_in).getText().toString());
        Thread.sleep(600);
        activity.findViewById(R.id.exchange_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != confirm && ShadowDialog.getLatestDialog().findViewById(R.id.tv_content) != null);
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.tv_content);
        assertTrue(activity.<TextView>findViewById(R.id.tv_tips).getText().toString(), content != null);
        assertEquals(activity.getString(R.string.exchange_success), content.getText().toString());
        assertEquals(0, new BigDecimal("199998.95").compareTo(mStandIns.data.findAccount("852", "51234567").cash.get("HKD")));
    }
}
