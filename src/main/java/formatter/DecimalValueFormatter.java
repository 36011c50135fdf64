package formatter;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DecimalFormat;

/**
 * Writes a chart value with the given decimal pattern, e.g. "###,###,##0.00" turns 42.5 into
 * "42.50".
 */
public class DecimalValueFormatter extends ValueFormatter {

    private final DecimalFormat format;

    public DecimalValueFormatter(DecimalFormat format) {
        this.format = format;
    }

    @Override
    public String getFormattedValue(float value) {
        return format.format(value);
    }
}
