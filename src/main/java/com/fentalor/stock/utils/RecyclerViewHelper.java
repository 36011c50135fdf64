package com.fentalor.stock.utils;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

/**
 * Common set-up of lists refreshed in place by quote and order pushes.
 */
public final class RecyclerViewHelper {
    private RecyclerViewHelper() {
    }

    /**
     * Turns off the change animation, so rows rebound on every push do not flash.
     */
    public static void setup(RecyclerView recyclerView) {
        if (recyclerView != null && recyclerView.getItemAnimator() instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }
    }
}
