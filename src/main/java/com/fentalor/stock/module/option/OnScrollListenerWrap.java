/*
 * Turns RecyclerView scroll-state changes into three optional hooks that subclasses override:
 * reaching the bottom, reaching the top, and the range of visible positions. They are checked only
 * when scrolling settles to idle, so none of them fire during a drag or a fling.
 */
package com.fentalor.stock.module.option;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class OnScrollListenerWrap extends RecyclerView.OnScrollListener {

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            if (!recyclerView.canScrollVertically(1)) {
                onReachBottom();
            }
            // The two edge checks are independent, so a list too short to scroll fires both
            // onReachBottom and onReachTop on the same idle event.
            if (!recyclerView.canScrollVertically(-1)) {
                onReachTop();
            }

            RecyclerView.LayoutManager layout = recyclerView.getLayoutManager();
            if (!(layout instanceof LinearLayoutManager)) {
                return;
            }
            LinearLayoutManager linearLayoutManager = ((LinearLayoutManager) layout);
            int firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
            int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
            onVisibleItemsChanged(firstVisibleItem, lastVisibleItem);
        }
    }

    protected void onReachBottom() {
    }

    protected void onReachTop() {
    }

    protected void onVisibleItemsChanged(int firstVisibleItem, int lastVisibleItem) {
    }
}
