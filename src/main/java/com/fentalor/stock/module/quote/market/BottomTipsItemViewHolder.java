/*
 * Shows one of two fixed tip strings in a list row, chosen by the type given at construction: 0
 * sets tip_quote_permission_delay and 1 sets permission_tips_bmp.
 */
package com.fentalor.stock.module.quote.market;

import android.view.View;
import android.widget.TextView;

import com.fentalor.stock.R;
import com.fentalor.stock.views.hvscroll.HVSRecyclerViewHolder;

public class BottomTipsItemViewHolder extends HVSRecyclerViewHolder {

    private int tipType;

    public BottomTipsItemViewHolder(View view, int type) {
        super(view);
        tipType = type;
    }
    @Override
    protected void bindData(int pos, Object data) {
        // Position and data are ignored; other types, or a view that is not a TextView, leave the
        // text unchanged.
        if(itemView instanceof TextView) {
            switch (tipType) {
                case 0:
                    ((TextView) itemView).setText(itemView.getContext().getString(R.string.tip_quote_permission_delay));
                    break;
                case 1:
                    ((TextView) itemView).setText(itemView.getContext().getString(R.string.permission_tips_bmp));
                    break;
            }
        }
    }
}
