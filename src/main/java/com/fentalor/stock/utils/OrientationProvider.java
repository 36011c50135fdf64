package com.fentalor.stock.utils;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Interface with methods to query orientation from a RecyclerView.
 */
public interface OrientationProvider {

    /**
     * True when items are laid out from the end toward the start.
     */
    boolean isReverseLayout(RecyclerView recyclerView);

    int getOrientation(RecyclerView recyclerView);

}
