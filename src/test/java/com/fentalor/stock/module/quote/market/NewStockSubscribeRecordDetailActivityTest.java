package com.fentalor.stock.module.quote.market;

import static standin.TestRuns.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.SlidingTabLayout;

import com.fentalor.stock.R;
import com.fentalor.stock.module.web.HkSubscribeRecordWebFragment;
import com.fentalor.stock.module.trade.TradeOrderActivityTest;
import com.fentalor.stock.views.DialogAuthInputView;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.StandIns;
import standin.TestRuns;

/**
 * Job 42: the IPO centre's record link opens the records (HK: the web page; US: the demo user's
 * records from the stand-in); the US row opens its record (200 NOVALUX THERAPEUTICS shares,
 * applied); its revoke asks for the trade password and cancels it, and the page shows it cancelled.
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
        // the IPO centre's record link: the HK records (the web page) and the US ones
        MarketTestBase.openRoute("ipo_center").findViewById(R.id.subscribe_record_layout).performClick();
        NewStockSubscribeRecordActivity records = Robolectric.buildActivity(NewStockSubscribeRecordActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        assertTrue(MarketTestBase.find(records.getSupportFragmentManager(), HkSubscribeRecordWebFragment.class).isAdded());
        ((View) records.<SlidingTabLayout>findViewById(R.id.news_tab).getTitleView(1).getParent()).performClick();
        RecyclerView us = MarketTestBase.find(records.getSupportFragmentManager(), UsSubscribeRecordFragment.class).getView().findViewById(R.id.recycler_view);
        waitFor(() -> MarketTestBase.texts(us).contains("NOVALUX THERAPEUTICS"));
        assertTrue(MarketTestBase.texts(us).toString(), MarketTestBase.texts(us).contains("Applied"));
        us.getChildAt(0).performClick();
        NewStockSubscribeRecordDetailActivity record = Robolectric.buildActivity(NewStockSubscribeRecordDetailActivity.class,
                shadowOf(records).getNextStartedActivity()).setup().get();
        TextView status = record.findViewById(R.id.tv_status_name);
        waitFor(() -> "Applied".contentEquals(status.getText()));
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
    }
}
