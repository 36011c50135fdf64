/*
 * An item decoration that adds no offsets of its own and instead toggles a divider view inside
 * each item during layout. The divider is shown only for an item that spans one column and sits in
 * the first column, and hidden otherwise. Items without a divider view are skipped.
 */
package com.fentalor.stock.views;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;

public class NavigationDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        if (view.findViewById(R.id.divider_view) == null) {
            return;
        }

        // These casts require the RecyclerView to use a GridLayoutManager; other layout params
        // would throw ClassCastException.
        int spanSize = ((GridLayoutManager.LayoutParams)view.getLayoutParams()).getSpanSize();
        int spanIndex = ((GridLayoutManager.LayoutParams)view.getLayoutParams()).getSpanIndex();

        // With two spans, a single-span item in column 0 shows the divider. An item in column 1
        // hides it, and so does a full-width item with span size 2.
        if (spanSize == 1 && spanIndex == 0) {
            view.findViewById(R.id.divider_view).setVisibility(View.VISIBLE);
        } else {
            view.findViewById(R.id.divider_view).setVisibility(View.GONE);
        }
    }
}
