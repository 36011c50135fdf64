/*
 * Shows a list of IpoDelivered rows, each with company name, date and status text, for the market
 * passed in the intent, plus a message-center entry in the title bar. Pull-to-refresh, load-more,
 * the state layout's reload and column state changes from the title container all end in loadData;
 * the refresh paths first reset pageNo to 1 and let load-more fire again. The message badge is
 * attached to the title bar's right view in initMessageEntry and removed in onDestroy, which
 * relies on titleBar having been set there.
 */
package com.fentalor.stock.module.quote.market;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.h6ah4i.android.widget.advrecyclerview.decoration.SimpleListDividerDecorator;
import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.optional.views.LandTitleContainer;
import com.fentalor.stock.module.user.LoginActivity;
import com.fentalor.stock.module.user.MessageCenterActivity;
import com.fentalor.stock.views.TitleBar;
import com.fentalor.stock.views.recycler.SlimAdapter;
import com.fentalor.stock.views.recycler.SlimInjector;
import com.fentalor.stock.views.recycler.inject.IViewInjector;
import com.fentalor.stock.views.state.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.common.SingleManager;
import com.yx.basic.model.http.api.ipo.response.IpoDelivered;
import com.yx.basic.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import app.message.MessageHandler;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import app.message.MessageHandler;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

@Deprecated
public class CommittedTableActivity extends BaseActivity implements
        OnRefreshListener,
        OnLoadMoreListener,
        LandTitleContainer.OnStateChangeListener {
    private StateLayout stateLayout;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private SlimAdapter adapter;
    private TitleBar titleBar;

    /**
     * Pages count from 1, and refresh goes back to 1.
     */
    private int pageNo = 1;//页码
    private String market;//市场
    private List<IpoDelivered> committedList = new ArrayList<>();
    /**
     * Sort key; the shown code only ever sets it to "apply_date".
     */
    private String sortBy = "apply_date";
    /**
     * Becomes false only when the title container reports state 2.
     */
    private boolean includeStatus = true;
    private LandTitleContainer titleContainer;

    private void initMessageEntry() {
        titleBar = findViewById(R.id.title_bar);
        titleBar.setRightImg(R.drawable.ic_message_black);
        MessageHandler.getInstance().addBadge(titleBar.getRightView());
        titleBar.getRightView().setOnClickListener(this::onMessageClick);
    }

    private void onMessageClick(View v) {
        // Logged-in users go straight to the message center; others see the login screen first,
        // and the callback opens the message center only on RESULT_OK.
        if (SingleManager.getUserInfo().isLogin()) {
            MessageCenterActivity.openMessageCenter(this);
        } else {
            startActivityForResult(new Intent(this, LoginActivity.class), (a, b, c, d) -> onLoginResult(a, b, c, d));
        }
    }

    /**
     * Static, so it works on the activity that the result callback passes in; if login is
     * cancelled or fails, the user stays on this screen.
     */
    private static void onLoginResult(BaseActivity activity, int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            MessageCenterActivity.openMessageCenter(activity);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_committed_table;
    }

    @Override
    protected void initBaseData() {
        super.initBaseData();
        MessageHandler.getInstance().record("msg_ecm_");
        market = getIntent().getStringExtra("market");
        // Without a market, the screen closes.
        if (TextUtils.isEmpty(market)) {
            finish();
        }
    }

    @Override
    protected void initBaseView() {
        super.initBaseView();

        initMessageEntry();
        titleContainer = findViewById(R.id.title_container);
        //设置双状态
        titleContainer.setDoubleStatus(true);
        //设置状态
        titleContainer.reSetChildState(0, 1);
        //注册点击事件
        titleContainer.registerListener();
        // The roc column is disabled and its compound drawables removed, so it takes no clicks and
        // shows no icon.
        TextView rocView = titleContainer.findViewById(R.id.roc_tv);
        rocView.setEnabled(false);
        rocView.setCompoundDrawables(null, null, null, null);
        // Column state changes are delivered to onStateChanged.
        titleContainer.setChangeListener(this);

        recyclerView = findViewById(R.id.mRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new SimpleListDividerDecorator(ContextCompat.getDrawable(this, R.drawable.line_divider), true));

        refreshLayout = findViewById(R.id.refresh_layout);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        stateLayout = findViewById(R.id.layout_state);
        // A reload from the state layout shows the loading view first, because it has no
        // pull-to-refresh indicator of its own.
        stateLayout.setOnReloadListener(this::reloadWithLoading);

        //绑定适配器
        adapter = SlimAdapter.create()
                .register(R.layout.item_had_committed, IpoDelivered.class, new SlimInjector<IpoDelivered>() {
                    @Override
                    public void onInject(IpoDelivered data, IViewInjector injector) {
                        // Each of the three fields goes through Utils.rebuildStringWithNoneEmpty
                        // before it is set.
                        injector.text(R.id.name_tv, Utils.rebuildStringWithNoneEmpty(data.getCompanyName()));
                        injector.text(R.id.date_tv, Utils.rebuildStringWithNoneEmpty(data.getPubDate()));
                        injector.text(R.id.status_tv, Utils.rebuildStringWithNoneEmpty(data.getStatusDesc()));

                        TextView bookView = (TextView) injector.findViewById(R.id.tv_book);
                    }
                })
                .attachTo(recyclerView);
        adapter.updateData(committedList);
        loadData();
    }

    private void loadData() {

    }

    /**
     * 重加载
     */
    private void reloadWithLoading() {
        stateLayout.showLoadingView();
        refresh();
    }

    /**
     * 刷新
     */
    private void refresh() {
        // Nothing happens if this is called before initBaseView has found refreshLayout.
        if (null != refreshLayout) {
            pageNo = 1;
            refreshLayout.setNoMoreData(false);
            loadData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with addBadge in initMessageEntry on the same right view.
        MessageHandler.getInstance().removeBadge(titleBar.getRightView());
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Load-more keeps the current pageNo, sortBy and includeStatus.
        loadData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        refresh();
    }

    @Override
    public void onStateChanged(int index, int state) {
        // Only the first column sets a sort key; other columns keep the previous one.
        if (index == 0) {
            sortBy = "apply_date";//时间
        }
        // States 0 and 1 keep includeStatus true; only state 2 sets it false.
        includeStatus = state != 2;//包含已上市

        TextView rocView = titleContainer.findViewById(R.id.roc_tv);
        // After every state change the icons on roc_tv are cleared again, and the list reloads
        // from page 1.
        rocView.setCompoundDrawables(null, null, null, null);
        refresh();
    }
}
