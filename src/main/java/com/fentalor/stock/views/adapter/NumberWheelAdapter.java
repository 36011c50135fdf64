/*
 * Supplies a spinner wheel with the whole numbers from minValue to maxValue, showing each through
 * an optional formatter and applying the colour, size and style settings to the wheel's text
 * views. Each setter that changes what is shown fires a data-changed event so the wheel redraws.
 */
package com.fentalor.stock.views.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import antistatic.spinnerwheel.adapters.AbstractWheelTextAdapter;

/**
 * Wheel adapter over the whole numbers minValue..maxValue: item i shows minValue + i, written by
 * the formatter. The pickers read a wheel's value back as getMinValue() + its current item.
 */
public class NumberWheelAdapter extends AbstractWheelTextAdapter {

    public interface ValueFormatter {
        String format(int value);
    }

    private int minValue;
    private int maxValue;
    private final ValueFormatter formatter;
    private int selectedTextColor;
    private int textStyle = Typeface.NORMAL;

    public NumberWheelAdapter(Context context, int minValue, int maxValue, ValueFormatter formatter) {
        super(context);
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.formatter = formatter;
    }

    @Override
    public int getItemsCount() {
        // Both ends count, so 1..12 gives 12 items; maxValue must not be below minValue.
        return maxValue - minValue + 1;
    }

    @Override
    protected CharSequence getItemText(int index) {
        int value = minValue + index;
        // Without a formatter the plain decimal value is shown, so index 0 with minValue 1 shows
        // "1".
        return formatter != null ? formatter.format(value) : String.valueOf(value);
    }

    @Override
    protected void configureTextView(TextView view) {
        super.configureTextView(view);
        // Masking with BOLD_ITALIC keeps only the bold and italic bits of the stored style, which
        // are the bits defaultFromStyle takes.
        view.setTypeface(Typeface.defaultFromStyle(textStyle & Typeface.BOLD_ITALIC));
    }

    public int getMinValue() {
        return minValue;
    }

    public int getMaxValue() {
        return maxValue;
    }

    /**
     * Changing a bound shifts the value that every index shows, so the wheel is told to rebuild
     * its items.
     */
    public void setMinValue(int minValue) {
        this.minValue = minValue;
        notifyDataChangedEvent();
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        notifyDataChangedEvent();
    }

    public void setItemTextColor(int color) {
        setTextColor(color);
        notifyDataChangedEvent();
    }

    /** Kept for the picked row; the wheel draws every row in the item colour. */
    public void setSelectedTextColor(int color) {
        selectedTextColor = color;
    }

    public void setItemTextSize(int size) {
        setTextSize(size);
        notifyDataChangedEvent();
    }

    public void setItemTextStyle(int style) {
        textStyle = style;
        notifyDataChangedEvent();
    }
}
