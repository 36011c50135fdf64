/*
 * Answers the OrientationProvider queries by reading the reverse-layout flag and the orientation
 * from the RecyclerView's LinearLayoutManager. Each query validates the manager before casting it.
 */
package com.fentalor.stock.utils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.LayoutManager;

public class LinearOrientationProvider implements OrientationProvider {

    @Override
    public boolean isReverseLayout(RecyclerView recyclerView) {
        LayoutManager layoutManager = recyclerView.getLayoutManager();
        checkLinearLayoutManager(layoutManager);
        return ((LinearLayoutManager) layoutManager).getReverseLayout();
    }

    @Override
    public int getOrientation(RecyclerView recyclerView) {
        LayoutManager layoutManager = recyclerView.getLayoutManager();
        checkLinearLayoutManager(layoutManager);
        return ((LinearLayoutManager) layoutManager).getOrientation();
    }

    /**
     * A null or non-linear layout manager fails here with IllegalStateException, before the cast
     * in the callers could throw a ClassCastException.
     */
    private void checkLinearLayoutManager(LayoutManager layoutManager) {
        if (!(layoutManager instanceof LinearLayoutManager)) {
            throw new IllegalStateException(
                    "StickyListHeadersDecoration can only be used with a LinearLayoutManager.");
        }
    }
}
