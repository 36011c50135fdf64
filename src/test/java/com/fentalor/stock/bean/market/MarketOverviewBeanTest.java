package com.fentalor.stock.bean.market;

import static org.junit.Assert.assertEquals;

import com.yx.quote.domainmodel.stream.bean.RankInfo;

import java.util.Collections;
import java.util.Locale;

import org.junit.Test;

public class MarketOverviewBeanTest {

    // The market overview shows the rise and fall counts of the distribution with grouping.
    @Test
    public void bindRankInfoGroupsRiseAndFallCounts() {
        Locale saved = Locale.getDefault();
        Locale.setDefault(Locale.US);
        try {
            RankInfo info = new RankInfo("hk", "", 0, 0, 0, 20, 0);
            info.setRise_num(1234);
            info.setFall_num(987654);
            info.setDetails(Collections.<Integer>emptyList());
            MarketOverviewBean bean = new MarketOverviewBean("hk");
            bean.bindRankInfo(info);
            assertEquals("1,234", bean.getRiseCount());
            assertEquals("987,654", bean.getFallCount());
        } finally {
            Locale.setDefault(saved);
        }
    }
}
