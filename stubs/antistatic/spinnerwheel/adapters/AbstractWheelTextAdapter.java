// Stand-in for spinnerwheel (antistatic.spinnerwheel), not served by Maven Central:
// an adapter whose items are text views (a plain TextView, or a given item layout with the text
// view id inside it), filled from getItemText.
package antistatic.spinnerwheel.adapters;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public abstract class AbstractWheelTextAdapter implements WheelViewAdapter {

    protected final Context context;
    private final DataSetObservable mObservable = new DataSetObservable();
    private int mTextColor = Color.DKGRAY;
    private int mTextSize = 24;
    private int mItemResourceId;
    private int mItemTextResourceId;

    protected AbstractWheelTextAdapter(Context context) {
        this.context = context;
    }

    protected abstract CharSequence getItemText(int index);

    public void setTextColor(int textColor) {
        mTextColor = textColor;
    }

    public void setTextSize(int textSize) {
        mTextSize = textSize;
    }

    public void setItemResource(int itemResourceId) {
        mItemResourceId = itemResourceId;
    }

    public void setItemTextResource(int itemTextResourceId) {
        mItemTextResourceId = itemTextResourceId;
    }

    protected void configureTextView(TextView view) {
        view.setTextColor(mTextColor);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSize);
        view.setLines(1);
    }

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        View view = convertView;
        if (view == null) {
            view = mItemResourceId != 0
                    ? LayoutInflater.from(context).inflate(mItemResourceId, parent, false) : new TextView(context);
        }
        TextView textView = mItemTextResourceId != 0 ? view.findViewById(mItemTextResourceId)
                : (view instanceof TextView ? (TextView) view : null);
        if (textView != null) {
            CharSequence text = getItemText(index);
            textView.setText(text == null ? "" : text);
            // In this stub, colour, size and the single line are applied to every item's text
            // view, including one inside a custom item layout. The library's adapter styles only
            // the plain TextView items it creates itself.
            configureTextView(textView);
        }
        return view;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        mObservable.registerObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        mObservable.unregisterObserver(observer);
    }

    /** Tells the wheels showing this adapter that its items changed. */
    protected void notifyDataChangedEvent() {
        mObservable.notifyChanged();
    }
}
