/*
 * Gives each RecyclerView item a divider gap and draws divider strips on every draw pass.
 * getItemOffsets reserves dividerHeight pixels below each item. drawVertical paints a strip
 * dividerHeight pixels wide just to the right of each visible child. Each strip is drawn with the
 * drawable, the paint, or both, whichever are set.
 */
package com.fentalor.stock.views;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerList分隔线(垂直方向)
 */
public class RecyclerListVertivalDivider extends RecyclerView.ItemDecoration {
    private static int[] dividerAttrs = new int[]{android.R.attr.listDivider};
    /**
     * Either of these may be null; drawVertical draws only with the ones that are set, so with
     * both null nothing is painted.
     */
    private Paint dividerPaint;
    private Drawable divider;
    /**
     * 分隔线高度
     */
    private int dividerHeight;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // set overwrites whatever the super call wrote, so each item gets only a bottom offset;
        // with dividerHeight at its default of zero, no space is reserved.
        outRect.set(0, 0, 0, dividerHeight);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        drawVertical(c, parent);
    }

    private void drawVertical(Canvas c, RecyclerView parent) {
        // Top and bottom come from the parent's padding, so every strip spans the whole padded
        // height of the list rather than the child's own height.
        final int top = parent.getPaddingTop();
        final int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The strip starts past the child's right margin: a right edge of 300, a margin of 8
            // and a dividerHeight of 2 give left 308 and right 310.
            final int left = child.getRight() + params.rightMargin;
            final int right = left + dividerHeight;
            //画分隔线
            if (divider != null) {
                // The drawable and the paint are drawn separately, so when both are set the paint
                // rectangle lands on top of the drawable.
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
            //画分隔线
            if (dividerPaint != null) {
                c.drawRect(left, top, right, bottom, dividerPaint);
            }
        }

    }
}
