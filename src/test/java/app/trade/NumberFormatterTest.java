package app.trade;

import static org.junit.Assert.assertEquals;

import java.math.RoundingMode;
import java.util.Locale;
import org.junit.Before;
import org.junit.Test;

/** The number formats that order and holding screens print amounts with. */
public class NumberFormatterTest {

    @Before
    public void setUp() {
        Locale.setDefault(Locale.US);
    }

    @Test
    public void groupedFormatsTruncateOrRoundAsNamed() {
        assertEquals("1,234.5678", NumberFormatterKt.formatGroupedOptional(1234.56789, 4, RoundingMode.DOWN));
        assertEquals("2.5", NumberFormatterKt.formatGroupedOptional(2.5, 4, RoundingMode.DOWN));
        assertEquals("1,234.50", NumberFormatterKt.formatGroupedFixed(1234.5, 2, RoundingMode.HALF_UP));
        assertEquals("12345.67", NumberFormatterKt.formatFixed(12345.678, 2, RoundingMode.DOWN));
        assertEquals("--", NumberFormatterKt.formatFixed(null, 2, RoundingMode.DOWN));
    }

    @Test
    public void scaledFormatRoundsFromTheDecimalText() {
        assertEquals("2.68", NumberFormatterKt.formatScaled(2.675, 2, java.math.BigDecimal.ROUND_HALF_UP));
        assertEquals("NaN", NumberFormatterKt.formatScaled(Double.NaN, 2, java.math.BigDecimal.ROUND_HALF_UP));
        assertEquals(3, NumberFormatterKt.countDecimals(1.125));
    }
}
