package com.fentalor.stock.views.itemdivider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Space of the given size between the rows of a list, filled with a colour (transparent unless
 * given). orientation is the list's: in a vertical list the space lies under each row but the
 * last and its line is inset by the left and right margins; in a horizontal list it lies after
 * each item but the last, and the margins go before the first and after the last item.
 */
public class CommonItemDivider extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private final int orientation;
    private final int size;
    private int leftMargin;
    private int rightMargin;
    private int[] sizes;

    public CommonItemDivider(Context context, int orientation, int size) {
        this(context, orientation, size, Color.TRANSPARENT);
    }

    public CommonItemDivider(Context context, int orientation, int size, int color) {
        this.orientation = orientation;
        this.size = size;
        paint.setColor(color);
    }

    /** One size a row: the space after row i is sizes[i], rows past the array get none. */
    public CommonItemDivider(Context context, int orientation, int[] sizes, int color) {
        this(context, orientation, 0, color);
        this.sizes = sizes;
    }

    private int sizeAt(int position) {
        if (sizes == null) {
            return size;
        }
        return position >= 0 && position < sizes.length ? sizes[position] : 0;
    }

    public void setLeftMargin(int leftMargin) {
        this.leftMargin = leftMargin;
    }

    public void setRightMargin(int rightMargin) {
        this.rightMargin = rightMargin;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        boolean last = position == RecyclerView.NO_POSITION || position >= count - 1;
        if (orientation == RecyclerView.HORIZONTAL) {
            outRect.set(position == 0 ? leftMargin : 0, 0, last ? rightMargin : sizeAt(position), 0);
        } else {
            outRect.set(0, 0, 0, last ? 0 : sizeAt(position));
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (paint.getColor() == Color.TRANSPARENT) {
            return;
        }
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || position >= count - 1) {
                continue;
            }
            if (orientation == RecyclerView.HORIZONTAL) {
                int left = child.getRight();
                c.drawRect(left, child.getTop(), left + sizeAt(position), child.getBottom(), paint);
            } else {
                int top = child.getBottom();
                c.drawRect(parent.getPaddingLeft() + leftMargin, top,
                        parent.getWidth() - parent.getPaddingRight() - rightMargin, top + sizeAt(position), paint);
            }
        }
    }
}
