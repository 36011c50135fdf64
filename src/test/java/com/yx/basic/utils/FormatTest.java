/*
 * Pins the output of the DateUtil and Utils formatters. setUp sets the default locale to US so
 * that separators match the expected strings on any machine.
 */
package com.yx.basic.utils;

import static org.junit.Assert.assertEquals;

import java.util.Locale;

import org.junit.Before;
import org.junit.Test;

/**
 * How quote times and amounts are printed.
 */
public class FormatTest {

    @Before
    public void setUp() {
        Locale.setDefault(Locale.US);
    }

    @Test
    public void quoteTimeIsCutFromItsSeventeenDigits() {
        // The hour and minute come from the middle of the 17 digits and the seconds from right
        // after them; the trailing three digits are dropped.
        assertEquals("09:30", DateUtil.formatQuoteTimeToHHmm(20240102093015123L));
        assertEquals("09:30:15", DateUtil.formatQuoteTimeToHHmmss(20240102093015123L));
        // Anything but 17 digits is not a quote time.
        assertEquals("", DateUtil.formatQuoteTimeToHHmm(202401020930L));
    }

    @Test
    public void fixedDecimalsRoundHalfUpWithoutNegativeZero() {
        // Half up: 2.345 becomes 2.35, and -0.001 rounds to zero and prints without a minus sign.
        assertEquals("2.35", Utils.reBuildNum(2, 2.345));
        assertEquals("0.00", Utils.reBuildNum(2, -0.001));
        // reBuildNumForHalfUp rounds -1.25 away from zero to -1.3, while down truncates toward
        // zero, turning -1.239 into -1.23.
        assertEquals("-1.3", Utils.reBuildNumForHalfUp(1, -1.25));
        assertEquals(-1.23, Utils.down(-1.239, 2), 0);
    }

    @Test
    public void strippedTrailingZerosLeavePlainDigits() {
        // an ETF's 10x leverage, as its profile shows it
        assertEquals("10", Utils.stripTrailingZeros(2, 10f));
        assertEquals("1.5", Utils.stripTrailingZeros(2, 1.5f));
    }

    @Test
    public void largeAmountsTakeTheirUnit() {
        // 1500000 prints as 1.5 with suffix M, -2500 keeps its sign with K, and 999 stays without
        // a unit. formatNumWithWan divides by 10000, so -15000 gives -1.5.
        assertEquals("1.5M", Utils.formatWithUnit(1500000));
        assertEquals("-2.5K", Utils.formatWithUnit(-2500));
        assertEquals("999", Utils.formatWithUnit(999));
        assertEquals("-1.5", Utils.formatNumWithWan(-15000));
    }
}
