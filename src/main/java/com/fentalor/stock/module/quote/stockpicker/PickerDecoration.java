/*
 * Sets spacing in a grid list that mixes group rows and element cells, and paints a band in the
 * background colour above each group row except the first. Element cells get a side inset chosen
 * by their span index. A group row gets a top gap unless it is at position 0. The item list is
 * shared with the adapter, so positions must match it.
 */
package com.fentalor.stock.module.quote.stockpicker;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.picker.PickerElementBean;
import app.picker.PickerGroupBean;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.ResourceUtils;
import com.yx.basic.utils.UIUtil;

import java.util.List;

public class PickerDecoration extends RecyclerView.ItemDecoration {

    private final Rect bounds = new Rect();
    private final int spacing;
    private final Paint dividerPaint = new Paint();
    private List items;

    public PickerDecoration(List items) {
        super();
        spacing = UIUtil.dip2px(4);
        this.items = items;
        dividerPaint.setColor(ResourceUtils.getColor(R.color.backgroundMain));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int pos = parent.getChildAdapterPosition(view);


        // Positions outside the list, including NO_POSITION, get no offset.
        if (pos >= 0 && pos < items.size()) {

            if (items.get(pos) instanceof PickerElementBean) {
                // The cast needs a GridLayoutManager on this RecyclerView.
                int spanPos = ((GridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
                // Span index 2 gets a 6 dp right inset and span 0 a 6 dp left inset, so the outer
                // columns sit in from the edges; any other span index gets none.
                if (spanPos == 2) outRect.set(0, 0, UIUtil.dip2px(6), 0);
                else if (spanPos == 0) outRect.set(UIUtil.dip2px(6), 0, 0, 0);
                else outRect.set(0, 0, 0, 0);
            } else if (items.get(pos) instanceof PickerGroupBean) {
                // The first group row gets no gap at the top of the list.
                outRect.set(0, pos == 0 ? 0 : spacing, 0, 0);
            }
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
        c.save();
        int right = parent.getWidth();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; ++i) {
            View view = parent.getChildAt(i);
            int pos = parent.getChildAdapterPosition(view);

            // Paints only for non-element rows after position 0, which matches the positions that
            // got a top gap.
            if (pos > 0 && pos < items.size() && !(items.get(pos) instanceof PickerElementBean)) {
                parent.getDecoratedBoundsWithMargins(view, bounds);
                // Adding the translation keeps the band on its row during item animations.
                final int top = bounds.top + Math.round(view.getTranslationY());
                c.drawRect(0, top + spacing, right, top, dividerPaint);
            }


        }
        c.restore();
    }
}
