package com.fentalor.stock.module.trade.api.response;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import org.junit.Test;

/**
 * A holding as the holdings list reads it from the server: the forced-sell and alert prices are
 * sent as percentages below the cost price and shown as prices.
 */
public class HoldInfoTest {

    @Test
    public void percentagesBelowCostBecomePrices() {
        HoldInfo hold = new Gson().fromJson(
                "{\"costPrice\":10,\"forceSellPrice\":\"20\",\"alertPrice\":\"15\"}", HoldInfo.class);
        assertEquals("8", hold.getForceSellPrice());
        assertEquals("8.5", hold.getAlertPrice());
    }

    @Test
    public void missingPercentOrCostShowsDashes() {
        HoldInfo noPercent = new Gson().fromJson("{\"costPrice\":10}", HoldInfo.class);
        HoldInfo noCost = new Gson().fromJson("{\"forceSellPrice\":\"20\"}", HoldInfo.class);
        assertEquals("--", noPercent.getForceSellPrice());
        assertEquals("--", noCost.getForceSellPrice());
    }
}
