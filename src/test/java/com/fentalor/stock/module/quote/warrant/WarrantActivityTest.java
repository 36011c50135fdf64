package com.fentalor.stock.module.quote.warrant;

import static org.junit.Assert.assertTrue;
import static standin.TestRuns.waitFor;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.market.MarketTestBase;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The warrant list (route warrant_all): the stand-ins' warrants and CBBCs, each with its price and
 * the figures computed against the underlying's price (leverage, moneyness, call distance).
 */
@RunWith(RobolectricTestRunner.class)
public class WarrantActivityTest extends MarketTestBase {

    @Test
    public void listShowsTheWarrantsWithTheirFigures() throws Exception {
        Activity activity = openRoute("warrant_all");
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        waitFor(() -> texts(list).contains("TCENT HB 2712 R"));
        List<String> texts = texts(list);
        // the call: 385.2 / (0.28 x 100) = 13.76 times, (385.2 - 400) / 400 = -3.70% in the money
        assertTrue(texts.toString(), texts.contains("TCENT HB 2706 C") && texts.contains("13.76") && texts.contains("-3.70%"));
        assertTrue(texts.toString(), texts.contains("TCENT PS 2703 P") && texts.contains("2027-03-31"));
    }
}
