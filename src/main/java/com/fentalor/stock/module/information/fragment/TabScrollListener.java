package com.fentalor.stock.module.information.fragment;

/**
 * A news tab page that can go back to the top of its list: reloaded at once, or through the
 * pull-to-refresh animation. The hosting tab bar also tells it when it becomes (in)active.
 */
public interface TabScrollListener {

    void scrollToTopAndReload();

    void scrollToTopAndRefresh();

    default void onTabSelected() {
    }

    default void onTabDeselected() {
    }
}
