/*
 * Base screen for refreshable lists. initBaseView binds the title bar, refresh layout, list, state
 * layout, notification text and go-to-top view from activity_refresh_recycler_view. The show*State
 * helpers pair each state view with switching load-more on or off, and network changes toggle the
 * title bar's notice.
 */
package com.fentalor.stock.base;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.views.TitleBar;
import com.fentalor.stock.views.state.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.base.feature.INetStateable;

public class BaseRecyclerActivity extends BaseActivity implements INetStateable {

    protected TitleBar titleBar;
    protected StateLayout stateLayout;
    protected TextView notificationView;
    protected View goHeadView;
    protected SmartRefreshLayout refreshLayout;
    protected RecyclerView recyclerView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_refresh_recycler_view;
    }

    /**
     * Must run before any helper below, since those helpers dereference these fields.
     */
    @Override
    protected void initBaseView() {
        super.initBaseView();
        titleBar = findViewById(R.id.title_bar);
        refreshLayout = findViewById(R.id.refresh_layout);
        recyclerView = findViewById(R.id.recycler_view);
        stateLayout = findViewById(R.id.state_view);
        notificationView = findViewById(R.id.tv_notification);
        goHeadView = findViewById(R.id.go_head_iv);
    }

    /**
     * Only the success state enables load-more; the empty, timeout and error states disable it.
     */
    protected void showSuccessState() {
        stateLayout.showSuccessView();
        refreshLayout.setEnableLoadMore(true);
    }

    protected void showEmptyState() {
        stateLayout.showEmptyView();
        refreshLayout.setEnableLoadMore(false);
    }

    protected void showTimeoutState() {
        stateLayout.showTimeoutView();
        refreshLayout.setEnableLoadMore(false);
    }

    protected void showErrorState() {
        stateLayout.showErrorView();
        refreshLayout.setEnableLoadMore(false);
    }

    protected void setTitleBarText(String title) {
        titleBar.setTitle(title);
    }

    /**
     * Resolves a string resource and sets it as the title bar text.
     */
    protected void setTitleRes(int res) {
        setTitleBarText(getString(res));
    }

    @Override
    public void onNetStateChanged(boolean isNetConnected) {
        // When connected, the title bar's network notice is hidden; when disconnected, it is
        // shown.
        if (isNetConnected) titleBar.dismissNetNotification();
        else titleBar.showNetNotification();
    }
}
