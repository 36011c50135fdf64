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
import android.widget.TextView;

import com.fentalor.stock.R;
import com.fentalor.stock.enter.MainActivity;
import com.fentalor.stock.enter.SchemeActivity;
import com.fentalor.stock.module.trade.TradeOrderActivityTest;
import com.fentalor.stock.module.user.LoginActivityTest;
import com.fentalor.stock.views.DialogAuthInputView;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.StandIns;
import standin.TestRuns;

/**
 * The purchase_record_detail link opens the demo user's ECM subscription record from the
 * stand-in (200 NOVALUX THERAPEUTICS shares, applied); its revoke asks for the trade password and
 * cancels it, and the page shows it cancelled; an HK placing record of a closed offering is shown in HKD
 * without change or revoke.
 */
@RunWith(RobolectricTestRunner.class)
public class NewStockSubscribeRecordDetailActivityTest {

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
    public void recordShownAndRevokedWithTheTradePassword() throws Exception {
        TradeOrderActivityTest.login();
        NewStockSubscribeRecordDetailActivity record = open("E1001");
        TextView status = record.findViewById(R.id.tv_status_name);
        await(() -> "Applied".contentEquals(status.getText()));
        assertEquals("NOVALUX THERAPEUTICS", record.<TextView>findViewById(R.id.stock_name_tv).getText().toString());
        // 200 shares at the top of the range, 17.00 USD
        assertTrue(record.<TextView>findViewById(R.id.subscribe_money_value).getText().toString().contains("3,400.00"));
        assertEquals(View.VISIBLE, record.findViewById(R.id.tv_subscribe_revocation).getVisibility());

        // revoke: confirm, then the trade password
        record.findViewById(R.id.tv_subscribe_revocation).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog password = ShadowDialog.getLatestDialog();
        password.<DialogAuthInputView>findViewById(R.id.password_et).getEditText().setText("135790");
        password.findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> "Cancelled".contentEquals(status.getText()));
        assertEquals("Cancelled", status.getText().toString());
        JsonObject kept = mStandIns.data.ipo.getAsJsonArray("ecmRecords").get(0).getAsJsonObject();
        assertTrue(kept.get("cancelled").getAsBoolean());

        // an HK placing record of an offering that closed yesterday: shown in HKD, no longer changed or revoked
        NewStockSubscribeRecordDetailActivity hk = open("E1002");
        TextView hkStatus = hk.findViewById(R.id.tv_status_name);
        await(() -> "Applied".contentEquals(hkStatus.getText()));
        assertEquals("KESTRELVANE LOGISTICS", hk.<TextView>findViewById(R.id.stock_name_tv).getText().toString());
        // 2,000 shares at the top of the range, 6.20 HKD
        String money = hk.<TextView>findViewById(R.id.subscribe_money_value).getText().toString();
        assertTrue(money, money.startsWith("12,400.00"));
        assertEquals(View.GONE, hk.findViewById(R.id.tv_subscribe_revocation).getVisibility());
        assertEquals(View.GONE, hk.findViewById(R.id.tv_subscribe_change).getVisibility());
    }

    /** The ECM record's applied quantity (200 shares) is labelled as shares, not as a price. */
    @Test
    public void appliedQuantityLabelledAsShares() throws Exception {
        TradeOrderActivityTest.login();
        NewStockSubscribeRecordDetailActivity record = open("E1001");
        View row = record.findViewById(R.id.gap_subscribe_stock_num);
        await(() -> "200 shares".contentEquals(row.<TextView>findViewById(R.id.gap_value1).getText()));
        assertEquals("Reference shares", row.<TextView>findViewById(R.id.gap_key).getText().toString());
    }

    /** The record page the purchase_record_detail link of the apply id opens. */
    static NewStockSubscribeRecordDetailActivity open(String applyId) throws InterruptedException {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("fentaLor-goto://purchase_record_detail?applyId=" + applyId));
        SchemeActivity scheme = Robolectric.buildActivity(SchemeActivity.class, link).setup().get();
        // the screens of their types started (the update prompt's 2 s restarts can land after any start)
        MainActivity main = LoginActivityTest.started(scheme, MainActivity.class);
        return LoginActivityTest.started(main, NewStockSubscribeRecordDetailActivity.class);
    }
}
