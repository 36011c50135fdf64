/*
 * Sets the default locale to US before each test, so grouping is a comma and the decimal mark a
 * point. It then checks NumberFormatter's grouped, fixed and scaled formats against exact text.
 */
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
        // DOWN truncates 1234.56789 to 1,234.5678; the optional format drops trailing zeros, so
        // 2.5 stays 2.5.
        assertEquals("1,234.5678", NumberFormatter.formatGroupedOptional(1234.56789, 4, RoundingMode.DOWN));
        assertEquals("2.5", NumberFormatter.formatGroupedOptional(2.5, 4, RoundingMode.DOWN));
        assertEquals("1,234.50", NumberFormatter.formatGroupedFixed(1234.5, 2, RoundingMode.HALF_UP));
        assertEquals("12345.67", NumberFormatter.formatFixed(12345.678, 2, RoundingMode.DOWN));
        // A null value prints the dashes placeholder.
        assertEquals("--", NumberFormatter.formatFixed(null, 2, RoundingMode.DOWN));
    }

    @Test
    public void scaledFormatRoundsFromTheDecimalText() {
        // The double 2.675 lies just below 2.675, so getting 2.68 shows rounding starts from the
        // decimal text.
        assertEquals("2.68", NumberFormatter.formatScaled(2.675, 2, java.math.BigDecimal.ROUND_HALF_UP));
        assertEquals("NaN", NumberFormatter.formatScaled(Double.NaN, 2, java.math.BigDecimal.ROUND_HALF_UP));
        assertEquals(3, NumberFormatter.countDecimals(1.125));
    }
}
