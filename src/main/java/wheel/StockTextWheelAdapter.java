package wheel;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import antistatic.spinnerwheel.adapters.AbstractWheelTextAdapter;

/**
 * Text wheel over a fixed array of labels with one typeface. The selected item's colour and size
 * are kept for the wheel to apply to its current item; every item is drawn in the normal style.
 */
public class StockTextWheelAdapter extends AbstractWheelTextAdapter {
    private final String[] items;
    private int selectedTextColor;
    private int selectedTextSize;
    private Typeface typeface;

    public StockTextWheelAdapter(Context context, String[] items) {
        super(context);
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items == null ? 0 : items.length;
    }

    @Override
    protected CharSequence getItemText(int index) {
        return index >= 0 && index < getItemsCount() ? items[index] : null;
    }

    public void setSelectedTextColor(int color) {
        selectedTextColor = color;
    }

    public void setSelectedTextSize(int size) {
        selectedTextSize = size;
    }

    public void setTextTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    @Override
    protected void configureTextView(TextView view) {
        super.configureTextView(view);
        if (typeface != null) {
            view.setTypeface(typeface);
        }
    }
}
