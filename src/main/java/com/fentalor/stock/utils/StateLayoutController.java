/*
 * Wraps a StateLayout, which may be null, and switches it between the error, empty, timeout,
 * loading and success views. Each call is forwarded only when a layout was given and does nothing
 * otherwise, so callers need no null checks.
 */
package com.fentalor.stock.utils;

import com.fentalor.stock.views.state.StateLayout;

public class StateLayoutController {

    private final StateLayout stateLayout;

    private StateLayoutController(StateLayout layout) {
        this.stateLayout = layout;
    }

    /**
     * This factory is the only way to create an instance, and it accepts a null layout.
     */
    public static StateLayoutController of(StateLayout layout) {
        return new StateLayoutController(layout);
    }

    public void showError() {
        if (null != stateLayout) {
            stateLayout.showErrorView();
        }
    }

    public void showEmpty() {
        if (null != stateLayout) {
            stateLayout.showEmptyView();
        }
    }

    public void showTimeout() {
        if (null != stateLayout) {
            stateLayout.showTimeoutView();
        }
    }

    public void showLoading() {
        if (null != stateLayout) {
            stateLayout.showLoadingView();
        }
    }

    public void showSuccess() {
        if (null != stateLayout) {
            stateLayout.showSuccessView();
        }
    }
}
