/*
 * Fragment counterpart of the recycler base screen, binding the state layout, list, refresh
 * layout, notification text and go-to-top view from fragment_refresh_recycler_view, with no title
 * bar. The state helpers again enable load-more only on success.
 */
package com.fentalor.stock.base;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.tip.Tip;
import com.fentalor.stock.views.state.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yx.basic.base.BaseFragment;

public class BaseRecyclerFragment extends BaseFragment {

    protected StateLayout stateLayout;
    protected SmartRefreshLayout refreshLayout;
    protected RecyclerView recyclerView;
    protected TextView notificationView;
    protected View goHeadView;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_refresh_recycler_view;
    }

    @Override
    protected void initBaseView(View view) {
        super.initBaseView(view);
        stateLayout = view.findViewById(R.id.state_view);
        recyclerView = view.findViewById(R.id.recycler_view);
        refreshLayout = view.findViewById(R.id.refresh_layout);
        notificationView = view.findViewById(R.id.tv_notification);
        goHeadView = view.findViewById(R.id.go_head_iv);
    }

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


    protected void showTip(String tip) {
        // The toast appears only while isShowing() is true; otherwise the message is dropped.
        if (isShowing()) Tip.showShortToast(tip);
    }

    protected void setTitleRes(int res) {
        // With no title bar here, the resolved string is shown as a short toast through showTip.
        showTip(getString(res));
    }
}
