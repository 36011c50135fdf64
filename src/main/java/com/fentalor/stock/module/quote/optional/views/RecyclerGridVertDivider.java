/*
 * Item decoration for a vertical grid: it puts half the horizontal spacing on each side of every
 * item and adds bottom spacing to every row except the last.
 */
package com.fentalor.stock.module.quote.optional.views;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 用于RecyclerView 使用GridLayoutManager 并且是垂直布局
 */
public class RecyclerGridVertDivider extends RecyclerView.ItemDecoration {

    private int spacing;

    private int spanCount;

    private int bottomSpacing;

    /**
     * The first argument is the bottom (vertical) gap and the second the horizontal gap, which is
     * split in half between the two sides of each item.
     */
    public RecyclerGridVertDivider(int spacingV, int spacingH, int spanCount) {
        this.bottomSpacing = spacingV;
        this.spacing = spacingH;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // item总数
        int total = parent.getAdapter().getItemCount();
        // 当前列数
        int columnCount = spanCount;
        // 行数
        int rows = (total + columnCount - 1) / columnCount;

        // 当前item的位置
        int itemPosition = parent.getChildAdapterPosition(view);
        // 前item位于第多少行
        int row = (itemPosition + columnCount) / columnCount;

        // row is 1-based. With 7 items and 3 columns, rows = 3: position 6 gives row 3, so no
        // bottom gap, while position 5 gives row 2 and gets the gap.
        outRect.set(spacing / 2, 0, spacing / 2, row < rows ? bottomSpacing : 0);
    }
}
