package com.fentalor.stock.module.quote.market;

import static standin.TestRuns.await;
import static standin.TestRuns.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.enter.MainActivity;
import com.fentalor.stock.enter.SchemeActivity;
import com.fentalor.stock.module.trade.TradeOrderActivityTest;
import com.fentalor.stock.module.user.LoginActivityTest;
import com.fentalor.stock.views.DialogAuthInputView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.yx.basic.common.SingleManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import standin.StandIns;
import standin.TestRuns;

/**
 * IPO subscription, HK (its own class: the app's statics from the US run change the HK form): the demo user's
 * HK placing record (route purchase_record_detail) is changed through the declarations and the HK
 * cash form, whose lots, sent with the trade password, change the record in the stand-in; short of
 * cash for a lot, the form's margin subscription (its available row turned vertical, its value in
 * full) is kept as a financed record.
 */
@RunWith(RobolectricTestRunner.class)
public class NewStockSubscribeHkTest {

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
    public void hkCashSubscriptionFromAPlacingRecordsChange() throws Exception {
        NewStockSubscribeActivity subscribe = openForm();

        // the cash form: 200,000.00 HKD less what E1002 holds (12,524.00); the changed record's 9,292.00 counts as free
        View form = subscribe.findViewById(R.id.mPublicModeLayout);
        TextView available = form.findViewById(R.id.tv_avail_value);
        await(() -> available.getText().toString().contains("187,476.00"));
        assertEquals("LUMENTA HOLDINGS", form.<TextView>findViewById(R.id.stock_name_tv).getText().toString());
        // the booking fee row says what its amount is
        List<String> feeRow = new ArrayList<>();
        MarketTestBase.collect(form.findViewById(R.id.rl_commission_charge), feeRow);
        assertTrue(feeRow.toString(), feeRow.contains("Subscription fee"));
        // the lots picker: 5 lots, 2,500 shares
        form.findViewById(R.id.tv_subscribe_money_value).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        View picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView lots = picker.findViewById(R.id.recycler_view);
        MarketTestBase.texts(lots);
        lots.getChildAt(2).performClick();
        picker.findViewById(R.id.tv_confirm).performClick();
        assertTrue(form.<TextView>findViewById(R.id.tv_subscribe_money_value).getText().toString().contains("2500"));
        Thread.sleep(600);
        JsonObject kept = subscribeNow(subscribe);
        assertEquals("E1003", kept.get("applyId").getAsString());
        assertEquals(1, kept.get("applyType").getAsInt());
        assertEquals(2500, kept.get("applyQuantity").getAsInt());
        assertEquals(3, mStandIns.data.ipo.getAsJsonArray("ecmRecords").size());
    }

    @Test
    public void hkMarginSubscriptionWithCashShort() throws Exception {
        // 14,000.00 HKD: 1,476.00 free for the offering (E1003's 9,292.00 counted), short of a lot (4,646.00)
        mStandIns.data.accounts.get(0).cash.put("HKD", new java.math.BigDecimal("14000"));
        NewStockSubscribeActivity subscribe = openForm();
        View form = subscribe.findViewById(R.id.mPublicModeLayout);
        TextView available = form.findViewById(R.id.tv_avail_value);
        await(() -> available.getText().toString().contains("1,476.00"));
        // financed: the available row, turned vertical for the cash short, shows its value in full
        form.findViewById(R.id.mFinanceRb).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        String value = available.getText().toString();
        assertTrue(value, value.contains("1,476.00"));
        assertTrue(available.getWidth() + " wide for " + value, available.getWidth() >= available.getPaint().measureText(value));
        // the help beside the radios shows the help mark, not a plain dot
        assertEquals(R.drawable.ic_question, shadowOf(form.<android.widget.ImageView>findViewById(R.id.mFQAImage_1).getDrawable()).getCreatedFromResId());
        // its tap tells what the margin terms mean, closed by its "Got it"
        form.findViewById(R.id.mFQAImage_1).performClick();
        Dialog help = ShadowDialog.getLatestDialog();
        List<String> helpTexts = new ArrayList<>();
        MarketTestBase.collect(help.getWindow().getDecorView(), helpTexts);
        assertTrue(helpTexts.toString(), helpTexts.toString().contains("Interest days: ") && helpTexts.contains("Got it"));
        help.findViewById(R.id.mConfirmTv).performClick();
        assertTrue(!help.isShowing());
        // a lot of 500 shares: 474.60 own cash at least (4,646.00 and the 100.00 financing fee over 10), 500.00 typed
        form.<EditText>findViewById(R.id.et_crash_use).setText("500");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("4246.00", form.<TextView>findViewById(R.id.mFinanceAmountValueTv).getText().toString());
        JsonObject kept = subscribeNow(subscribe);
        assertEquals(2, kept.get("applyType").getAsInt());
        assertEquals(500, kept.get("applyQuantity").getAsInt());
        assertEquals(500.0, kept.get("cash").getAsDouble(), 0.001);
        assertEquals(4246.0, kept.get("financingAmount").getAsDouble(), 0.001);
    }

    /** Subscribe now: the session is not unlocked yet, so the stand-in asks for the trade password; the record the stand-in keeps. */
    private JsonObject subscribeNow(NewStockSubscribeActivity subscribe) throws Exception {
        subscribe.findViewById(R.id.tv_subscribe_now).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.password_et) != null);
        Dialog password = ShadowDialog.getLatestDialog();
        password.<DialogAuthInputView>findViewById(R.id.password_et).getEditText().setText("135790");
        password.findViewById(R.id.tv_confirm).performClick();
        waitFor(subscribe::isFinishing);
        return mStandIns.data.ipo.getAsJsonArray("ecmRecords").get(2).getAsJsonObject();
    }

    /** The demo user's HK placing record of an open offering: its change opens the declarations, then the HK form. */
    static NewStockSubscribeActivity openForm() throws Exception {
        TradeOrderActivityTest.login();
        NewStockSubscribeRecordDetailActivity record = NewStockSubscribeRecordDetailActivityTest.open("E1003");
        await(() -> "Applied".contentEquals(record.<TextView>findViewById(R.id.tv_status_name).getText()));
        assertEquals(View.VISIBLE, record.findViewById(R.id.tv_subscribe_change).getVisibility());
        record.findViewById(R.id.tv_subscribe_change).performClick();
        UsSubscribeConfirmActivity confirm = LoginActivityTest.started(record, UsSubscribeConfirmActivity.class);
        confirm.<EditText>findViewById(R.id.mSignatureEt).setText("Demo User");
        confirm.findViewById(R.id.tv_subscribe_now).performClick();
        return LoginActivityTest.started(confirm, NewStockSubscribeActivity.class);
    }
}
