/*
 * Shows a row of index names given as string resource ids. The name whose type code matches
 * selectedIndex is highlighted, and the divider after the last name is hidden. Tapping a name
 * sends its type code to the OnIndexClickListener. getIndexType turns resource ids into the codes
 * used for both the highlight and the click.
 */
package com.fentalor.stock.module.quote.optional.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.views.OnIndexClickListener;

public class OptIndexAdapter extends RecyclerView.Adapter<OptIndexAdapter.ViewHolder> {
    private Context context;
    private int[] indexNames;
    private OnIndexClickListener indexListener;
    /**
     * A type code from getIndexType, not a position; it is set once in the constructor.
     */
    private int selectedIndex;

    public OptIndexAdapter(Context context, int[] indexNames, int selectedIndex, OnIndexClickListener indexListener) {
        this.context = context;
        this.indexNames = indexNames;
        this.selectedIndex = selectedIndex;
        this.indexListener = indexListener;
    }

    @Override
    public int getItemCount() {
        return indexNames.length;
    }

    @Override
    public OptIndexAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_opt_stock_index, parent, false);
        return new OptIndexAdapter.ViewHolder(view);
    }

    /**
     * For example, R.string.index_vol gives 4 and index_after_or_before gives 20. Any id not
     * listed falls back to 1, the same code as index_roc.
     */
    public int getIndexType(int nameResId) {
        if (nameResId == R.string.index_roc) {
            return 1;
        } else if (nameResId == R.string.index_change) {
            return 2;
        } else if (nameResId == R.string.index_vol) {
            return 4;
        } else if (nameResId == R.string.index_turnover) {
            return 5;
        } else if (nameResId == R.string.index_after_or_before) {
            return 20;
        } else {
            return 1;
        }
    }

    @Override
    public void onBindViewHolder(OptIndexAdapter.ViewHolder holder, int position) {
        holder.nameView.setText(indexNames[position]);

        // Accent color when this name's code equals selectedIndex, default text color otherwise.
        holder.nameView.setTextColor(ContextCompat.getColor(context, selectedIndex == getIndexType(indexNames[position]) ? R.color.colorAccent : R.color.dark_default_text_color));
        // Only the last item hides its divider, so dividers appear between names.
        holder.splitView.setVisibility(position == indexNames.length - 1 ? View.GONE : View.VISIBLE);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public View splitView;

        public ViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_index_name);
            splitView = itemView.findViewById(R.id.split);
            itemView.setOnClickListener(this::onItemClick);
        }

        private void onItemClick(View v) {
            // With no listener, taps do nothing.
            if (indexListener != null) {
                // getAdapterPosition can be -1 while a layout change is pending; such a tap is
                // ignored.
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                indexListener.onIndexClick(getIndexType(indexNames[position]));
            }
        }




    }
}
