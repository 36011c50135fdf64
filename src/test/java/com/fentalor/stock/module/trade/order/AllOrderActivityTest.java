package com.fentalor.stock.module.trade.order;

import static standin.TestRuns.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.enter.MainActivity;
import com.fentalor.stock.enter.SchemeActivity;
import com.fentalor.stock.module.trade.TradeOrderActivity;
import com.fentalor.stock.module.trade.TradeOrderActivityTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandIns;
import standin.TestRuns;

/**
 * Job 35: the order record (route order_record) against the stand-in backend lists the order just
 * placed through the order form, filled.
 */
@RunWith(RobolectricTestRunner.class)
public class AllOrderActivityTest {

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
    public void orderRecordListsTheOrderPlacedThroughTheForm() throws Exception {
        TradeOrderActivity form = TodayOrderFragmentTest.openOrderForm(Robolectric.buildActivity(MainActivity.class).setup());
        TradeOrderActivityTest.type(form, "390", "100");
        TradeOrderActivityTest.confirm(form, R.id.btn_buy);
        waitFor(() -> mStandIns.backend.orders("80000001").size() == 1);

        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("fentaLor-goto://order_record?market=hk"));
        SchemeActivity scheme = Robolectric.buildActivity(SchemeActivity.class, link).setup().get();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, TestRuns.nextStarted()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(main).getNextStartedActivity();
        while (next != null && !AllOrderActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(main).getNextStartedActivity();
        }
        AllOrderActivity activity = Robolectric.buildActivity(AllOrderActivity.class, next).setup().get();
        RecyclerView list = TradeOrderActivityTest.find(activity.getSupportFragmentManager(), StockOrderRecordFrag.class)
                .getView().findViewById(R.id.recycler_view);
        waitFor(() -> TradeOrderActivityTest.rows(list, "TENCENT") == 1);
        assertEquals(1, TradeOrderActivityTest.rows(list, "TENCENT"));
    }
}
