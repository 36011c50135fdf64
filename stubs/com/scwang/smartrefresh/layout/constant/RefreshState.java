// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), not served by Maven Central:
// the states a refresh layout passes through.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None(false),
    PullDownToRefresh(false), PullUpToLoad(false),
    PullDownCanceled(false), PullUpCanceled(false),
    ReleaseToRefresh(false), ReleaseToLoad(false),
    Refreshing(true), Loading(true),
    RefreshFinish(true), LoadFinish(true);

    public final boolean isOpening;

    RefreshState(boolean isOpening) {
        this.isOpening = isOpening;
    }
}
