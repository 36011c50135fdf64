/*
 * Turns RecyclerView scroll events into a loadMore() trigger for a subclass to implement.
 * onScrolled records whether the latest scroll step moved downward. onScrollStateChanged then
 * checks, once scrolling stops, whether the list end is fully in view. Plain linear lists need the
 * final item completely visible. Grids accept any item in roughly the final row's span.
 */
package com.fentalor.stock.module.quote.stockquote;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
    /**
     * Holds only the direction of the latest onScrolled call, so a short upward flick just before
     * stopping suppresses loading even after a long downward scroll.
     */
    private boolean scrolledDown = false;

    public abstract void loadMore();

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // GridLayoutManager is itself a LinearLayoutManager, so it must be excluded here or grids
        // would take the stricter single-item check.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager
                && !(recyclerView.getLayoutManager() instanceof GridLayoutManager)) { // LinearLayoutManager
            if (newState == RecyclerView.SCROLL_STATE_IDLE && layoutManager != null) {
                int lastItemVisible = layoutManager.findLastCompletelyVisibleItemPosition();
                int itemCount = layoutManager.getItemCount();
                // Example: with 20 items, loading fires only when position 19 is completely
                // visible and the last step was downward.
                if (lastItemVisible == itemCount - 1 && scrolledDown) {
                    loadMore();
                }
            }
        } else if (recyclerView.getLayoutManager() instanceof GridLayoutManager) { // GridLayoutManager
            GridLayoutManager gridLayoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
            if (newState == RecyclerView.SCROLL_STATE_IDLE && layoutManager != null) {
                int lastItemVisible = layoutManager.findLastCompletelyVisibleItemPosition();
                int itemCount = layoutManager.getItemCount();
                int spanCount = gridLayoutManager.getSpanCount();
                // Number of items after the last fully visible one; example: 20 items, span 3,
                // last visible 17 gives 2, which is below 3, so loadMore runs.
                int value = itemCount - 1 - lastItemVisible;
                if (value < spanCount && scrolledDown) {
                    loadMore();
                }
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Zero or negative dy (idle layout passes, upward scrolls) clears the flag.
        scrolledDown = dy > 0;
    }
}
