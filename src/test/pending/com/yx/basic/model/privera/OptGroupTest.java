package com.yx.basic.model.privera;

import static org.junit.Assert.assertEquals;

import com.yx.basic.TestApplication;
import com.yx.basic.bean.SecuType;
import com.yx.quote.domainmodel.model.Stock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * A watchlist group lists its stocks in the order they were first added, each rebuilt from its id
 * with the security types that were saved with it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class OptGroupTest {

    @Test
    public void stocksKeepFirstInsertionOrderAndSavedTypes() {
        OptGroup group = new OptGroup(OptGroup.GROUP_DIY_START, "mine");
        group.put("hk00700", new SecuType(1, 101, 50101));
        group.put("usAAPL", new SecuType(1, 101, 50201));
        // Putting an id again updates its types but keeps its place.
        group.put("hk00700", new SecuType(2, 202, 50102));

        List<Stock> stocks = group.getStocks();

        assertEquals(2, stocks.size());
        assertEquals("hk00700", stocks.get(0).getId());
        assertEquals(2, stocks.get(0).getType1());
        assertEquals(50102, stocks.get(0).getType3());
        assertEquals("usAAPL", stocks.get(1).getId());
    }
}
