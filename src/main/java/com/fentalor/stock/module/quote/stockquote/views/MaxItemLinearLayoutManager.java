/*
 * Measures a RecyclerView so that its height fits at most a fixed number of items and its width
 * matches the width spec.
 */
package com.fentalor.stock.module.quote.stockquote.views;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class MaxItemLinearLayoutManager extends LinearLayoutManager {

    /**
     * A value of zero or below means no cap: every item is measured.
     */
    private int maxItemCount;


    protected MaxItemLinearLayoutManager(int maxItemCount) {
        super(null);
        this.maxItemCount = maxItemCount;
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        super.onMeasure(recycler, state, widthSpec, heightSpec);
        //获取item个数

        int count = state.getItemCount();

        if (count > 0) {

            // For example, 10 items with a cap of 4 measure only positions 0 to 3.
            if (count > maxItemCount && maxItemCount > 0) {
                count = maxItemCount;
            }
            //测出宽高

            int measuredWidth = 0, measuredHeight = 0;

            for (int i = 0; i < count; i ++) {

                View itemView = recycler.getViewForPosition(i);

                if (itemView != null) {
                    measureChild(itemView, widthSpec, heightSpec);
                    // The width comes from the spec size, not from the item, so each item yields
                    // the same value.
                    int width = View.MeasureSpec.getSize(widthSpec);
                    int height = itemView.getMeasuredHeight();
                    measuredHeight += height;
                    measuredWidth = measuredWidth <= width ? width : measuredWidth;
                }
            }
            // The summed height replaces the height that super.onMeasure set.
            setMeasuredDimension(measuredWidth, measuredHeight);
        } else {
            super.onMeasure(recycler, state, widthSpec, heightSpec);

        }

    }

}
