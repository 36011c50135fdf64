/*
 * Feeds a grid one text label per string and tracks a single selected position. Tapping a label
 * stores its position and redraws the grid so that only that label shows the selected state.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fentalor.stock.R;

import java.util.List;

/**
 * Single-choice grid of filter conditions: a tap selects that item. Index 0 is the "no condition"
 * item and is selected at first.
 */
public class FilterGridAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    private final List<String> items;
    /**
     * Not checked against the list size, so select stores any int as given.
     */
    private int selectedIndex;

    public FilterGridAdapter(Context context, List<String> items) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list shows an empty grid instead of failing.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The grid recycles rows, so a reused view keeps its old text, selection and listener
        // until they are set again below.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_warrant_multi_condition, parent, false);
        }
        TextView label = convertView.findViewById(R.id.text);
        label.setText(items.get(position));
        label.setSelected(position == selectedIndex);
        // The listener is replaced on each bind, so a recycled view reports its current position
        // and not the one it was first made for.
        label.setOnClickListener(v -> select(position));
        return convertView;
    }

    public void select(int index) {
        selectedIndex = index;
        // Rebinds every visible row, and the setSelected call in getView clears the selected state
        // of the previously chosen label.
        notifyDataSetChanged();
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }
}
