/*
 * Grid RecyclerView decoration that reserves 1dp gaps beside and below cells and fills those gaps
 * with the divider color. getItemOffsets looks up each adapter position in the stored items list.
 * EtfItemBean cells get a right and bottom gap, or only a bottom gap in the last column, and
 * EtfTitleBean rows get only a bottom gap. onDraw then reads the gap sizes the layout manager
 * recorded for each visible child and paints them, so what is drawn always follows the offsets.
 * The list must match the adapter's data and order, and the layout manager must be a
 * GridLayoutManager.
 */
package com.fentalor.stock.module.quote.market.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import etf.EtfItemBean;
import etf.EtfTitleBean;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.ResourceUtils;
import com.yx.basic.utils.UIUtil;

import java.util.List;

public class ETFDecoration extends RecyclerView.ItemDecoration {
    private Paint dividerPaint;
    /**
     * Held by reference, not copied, so it reflects later changes the caller makes to the same
     * list.
     */
    private List items;

    public ETFDecoration(List items) {
        this.items = items;
        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint.setColor(ResourceUtils.getColor(R.color.dividerColor));
        // SRC_OVER is ordinary alpha blending, so a translucent divider color is drawn over
        // whatever lies beneath it.
        dividerPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
        dividerPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The base call clears outRect to zero, so items of any other type keep no gap.
        super.getItemOffsets(outRect, view, parent, state);
        int pos = parent.getChildAdapterPosition(view);

        // Positions beyond the list, and NO_POSITION (-1) from a removed view, get no offset.
        if(pos >= 0 && pos < items.size()) {
            Object item = items.get(pos);
            if(item instanceof EtfItemBean) {
                // Cells ending in the last span get only a bottom line, so the last column has
                // no trailing divider.
                GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
                int spanCount = layoutManager.getSpanCount();
                GridLayoutManager.SpanSizeLookup lookup = layoutManager.getSpanSizeLookup();
                // With spanCount 3, a one-span cell at span index 2 gives 2 + 1 = 3 and gets no
                // right gap, while index 0 gives 1 and gets one.
                if(lookup.getSpanIndex(pos, spanCount) + lookup.getSpanSize(pos) == spanCount) {
                    outRect.set(0, 0, 0, UIUtil.dip2px(1));
                } else {
                    outRect.set(0, 0, UIUtil.dip2px(1), UIUtil.dip2px(1));
                }
            } else if(item instanceof EtfTitleBean) {
                outRect.set(0, 0, 0, UIUtil.dip2px(1));
            }
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
        for (int i = 0; i < parent.getChildCount(); i++) {
            // 遍历每个item，画每个item与其下、右方的分割线
            View view = parent.getChildAt(i);

            // These sizes are the insets set in getItemOffsets, so children that were given no
            // offset draw nothing.
            int bottomDecorationHeight = layoutManager.getBottomDecorationHeight(view);
            int rightDecorationWidth = layoutManager.getRightDecorationWidth(view);
            if(rightDecorationWidth > 0) {
                Rect dividerRect = new Rect(view.getRight(), view.getTop(), view.getRight() + rightDecorationWidth, view.getBottom());
                c.drawRect(dividerRect, dividerPaint);
            }
            if(bottomDecorationHeight > 0) {
                // The bottom strip extends by rightDecorationWidth, so it also fills the corner
                // where a right gap and a bottom gap meet.
                Rect dividerRect = new Rect(view.getLeft(), view.getBottom(), view.getRight() + rightDecorationWidth, view.getBottom() + bottomDecorationHeight);
                c.drawRect(dividerRect, dividerPaint);
            }
        }

    }
}
