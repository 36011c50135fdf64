package com.fentalor.stock.views.itemdivider;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spaces the items of a linear or grid list evenly: horizontalSpace between columns, verticalSpace
 * between rows and, when includeEdge is set, edgeSpace around the outside. orientation is the
 * scroll direction (RecyclerView.VERTICAL or HORIZONTAL).
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int horizontalSpace;
    private final int verticalSpace;
    private final int edgeSpace;
    private final boolean includeEdge;
    private final int orientation;

    public SpaceItemDecoration(int space, boolean includeEdge, int orientation) {
        this(space, space, space, includeEdge, orientation);
    }

    public SpaceItemDecoration(int horizontalSpace, int verticalSpace, int edgeSpace, boolean includeEdge, int orientation) {
        this.horizontalSpace = horizontalSpace;
        this.verticalSpace = verticalSpace;
        this.edgeSpace = edgeSpace;
        this.includeEdge = includeEdge;
        this.orientation = orientation;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position < 0) {
            return;
        }
        int spanCount = 1;
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        }
        int itemCount = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        int line = position / spanCount;
        boolean lastLine = line == (itemCount - 1) / spanCount;
        int edge = includeEdge ? edgeSpace : 0;
        boolean vertical = orientation == RecyclerView.VERTICAL;
        // across the lines every item gets the same total inset, so the cells keep one size
        int across = vertical ? horizontalSpace : verticalSpace;
        int along = vertical ? verticalSpace : horizontalSpace;
        int column = position % spanCount;
        int total = (2 * edge + (spanCount - 1) * across) / spanCount;
        int start = edge + column * (across - total);
        int end = total - start;
        int before = line == 0 ? edge : along;
        int after = lastLine ? edge : 0;
        if (vertical) {
            outRect.set(start, before, end, after);
        } else {
            outRect.set(before, start, after, end);
        }
    }
}
