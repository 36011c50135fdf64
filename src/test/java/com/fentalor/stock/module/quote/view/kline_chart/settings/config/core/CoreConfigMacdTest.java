/*
 * Checks that MACD and CR indicator configs write to storage only when a value differs, with
 * saveIfChanged reporting whether a write happened, and that a newly constructed config reads back
 * what the previous one saved. Each test calls reset first so values saved by earlier runs cannot
 * leak in.
 */
package com.fentalor.stock.module.quote.view.kline_chart.settings.config.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.yx.basic.TestApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * K-line indicator settings: a changed MACD period is saved once and read back by the next chart;
 * an unchanged config writes nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class CoreConfigMacdTest {

    @Test
    public void changedPeriodIsSavedOnceAndRestoredByTheNextConfig() {
        CoreConfigMacd config = new CoreConfigMacd();
        config.reset();
        // Right after reset nothing differs from what is stored, so no write happens.
        assertFalse(config.saveIfChanged());

        config.setShortPeriod(10);
        // Setting the same value twice still counts as one change: the first save writes and the
        // second finds nothing new.
        config.setShortPeriod(10);
        assertTrue(config.saveIfChanged());
        assertFalse(config.saveIfChanged());

        CoreConfigMacd next = new CoreConfigMacd();
        // Only the short period was changed, so the long and DEA periods read back as 26 and 9,
        // the values reset left.
        assertEquals(10, next.getShortPeriod());
        assertEquals(26, next.getLongPeriod());
        assertEquals(9, next.getDeaPeriod());
    }

    @Test
    public void changedCrLineIsRestoredByTheNextConfig() {
        CoreConfigCR config = new CoreConfigCR();
        config.reset();
        config.setLinePeriod(1, 12);
        config.setLineEnabled(2, false);
        assertTrue(config.saveIfChanged());

        CoreConfigCR next = new CoreConfigCR();
        assertEquals(12, next.getLinePeriod(1));
        assertFalse(next.isLineEnabled(2));
    }
}
