/*
 * Gives the first three adapter positions right and/or bottom gaps and all other items none. With
 * items laid out two per row, this puts one gap between the columns and one between the rows.
 */
package com.fentalor.stock.module.quote.optional.views;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yx.basic.utils.UIUtil;

public class StockCommendDecoration extends RecyclerView.ItemDecoration {
    /**
     * Held in dp and converted to pixels with dip2px each time offsets are computed.
     */
    private float spacing;
    public StockCommendDecoration(float spacing) {

        this.spacing = spacing;
    }
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Items with no adapter position (NO_POSITION) fall into the default case and get no
        // offset.
        int pos = parent.getChildAdapterPosition(view);
        switch (pos){
            case 0:
                outRect.set(0,0,UIUtil.dip2px(spacing),UIUtil.dip2px(spacing));
                break;
            case 1:
                outRect.set(0,0,0,UIUtil.dip2px(spacing));
                break;
            case 2:
                outRect.set(0,0,UIUtil.dip2px(spacing),0);
                break;
            default:
                outRect.set(0,0,0,0);
                break;
        }
    }
}
