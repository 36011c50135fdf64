/*
 * Scroll listener that, each time the scroll state changes, asks a SnapHelper for the snapped
 * child and reads that child's adapter position from the layout manager. onScrolled only calls the
 * base class.
 */
package com.fentalor.stock.module.quote.stockquote.views;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

public class RecyclerViewPageChangeListenerHelper extends RecyclerView.OnScrollListener {

    private SnapHelper snapHelper;

    public RecyclerViewPageChangeListenerHelper() {
        super();
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

        // snapHelper is never assigned in this class, so there is nothing to look up unless a value is set
        // elsewhere.
        if (snapHelper == null) {
            return;
        }
        // findSnapView returns null when the layout manager has no view to snap to, so a position
        // is read only when a child exists.
        View snapView = snapHelper.findSnapView(layoutManager);
        //该position下的view为主要view
        if (snapView != null) {
            int currentPos = layoutManager.getPosition(snapView);

        }
    }
}
