package com.fentalor.stock.views.slidinguppanel;

import android.view.View;

/**
 * The states and the slide listener of the sliding-up panel that the watchlist's hot panel
 * (OptHotPanelView) listens to. No screen of the app lays the panel out, so only these types stand.
 */
public final class SlidingUpPanelLayout {

    private SlidingUpPanelLayout() {
    }

    public enum PanelState {
        EXPANDED,
        COLLAPSED,
        ANCHORED,
        HIDDEN,
        DRAGGING
    }

    public interface PanelSlideListener {
        void onPanelSlide(View panel, float slideOffset);

        void onPanelStateChanged(View panel, PanelState previousState, PanelState newState);
    }
}
