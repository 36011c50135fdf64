/*
 * An abstract drop-down base for items of any type. Each item is shown with String.valueOf and
 * counts as selected when that string equals the code given to showWithSelected. mData comes from
 * the base class and the constructor passes null to it. The static helpers give the inner adapter
 * access to the popup's selected code and data.
 */
package com.fentalor.stock.module.trade.hold.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.stockquote.views.BubbleDropDownPopup;
import com.fentalor.stock.utils.ResourceUtils;

import java.util.List;

public abstract class StopWinTypePopup extends BubbleDropDownPopup {
    private String selectedCode;

    public class AccountTypeAdapter extends RecyclerView.Adapter<StopWinTypePopup.ViewHolder> {

        @Override
        public int getItemCount() {
            // The count goes through getCountData, so a null mData gives zero rows and
            // onBindViewHolder, which reads mData without a null check, is never reached.
            return StopWinTypePopup.getCountData(StopWinTypePopup.this).size();
        }

        @Override
        public void onBindViewHolder(StopWinTypePopup.ViewHolder viewHolder, int i) {
            TextView nameText = viewHolder.nameText;
            Object type = StopWinTypePopup.getBindData(StopWinTypePopup.this).get(i);
            // The selected type is drawn in the primary colour, the others in the second text colour.
            boolean selected = String.valueOf(type).equals(StopWinTypePopup.getSelectedCode(StopWinTypePopup.this));
            nameText.setTextColor(ResourceUtils.getColor(selected ? R.color.colorPrimary : R.color.dark_second_text_color));
            nameText.setText(String.valueOf(type));
            viewHolder.itemView.setOnClickListener(view -> {
                // A click on the selected item fires no callback, and every click closes the
                // popup.
                if (mCallback != null && !selected) {
                    mCallback.onItemSelected(i, type);
                }
                StopWinTypePopup.this.dismiss();
            });
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_notice_pop, viewGroup, false);
            return new ViewHolder(view);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;

        public ViewHolder(View view) {
            super(view);
            this.nameText = (TextView) view.findViewById(R.id.notice_name_tv);
        }
    }


    static String getSelectedCode(StopWinTypePopup stopWinTypePopup) {
        return stopWinTypePopup.selectedCode;
    }

    static List getBindData(StopWinTypePopup stopWinTypePopup) {
        return stopWinTypePopup.mData;
    }

    static List getCountData(StopWinTypePopup stopWinTypePopup) {
        // A null mData is reported as an empty list; getBindData returns the field as it is.
        return stopWinTypePopup.mData == null ? java.util.Collections.emptyList() : stopWinTypePopup.mData;
    }

    /**
     * Shows the types below the view with the given one marked as selected.
     */
    public void showWithSelected(View view, String selectedCode) {
        this.selectedCode = selectedCode;
        showAsDropDown(view);
    }

    /**
     * Only subclasses and code in this package can call this constructor, and it passes null to
     * the base popup.
     */
    protected StopWinTypePopup() {
        super(null);
    }

}
