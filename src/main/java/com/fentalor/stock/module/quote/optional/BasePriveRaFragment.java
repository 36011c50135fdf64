/*
 * Base class for the stock list of one watchlist group. getBundleData reads the group name and id
 * from the arguments and seeds sort field, order and mode from ChartSettingsManager. initBaseView
 * registers the fragment as a settings listener and wires the PriveRaMenu callbacks, which write
 * sort changes to ChartSettingsManager instead of sorting directly. The manager calls back
 * onRankChanged, which updates the menu and, only while the page is showing, re-sorts stockList or
 * reloads it through loadData. List mode and name/code mode changes arrive as RxBus events;
 * subclasses implement loadData.
 */
package com.fentalor.stock.module.quote.optional;

import com.trello.rxlifecycle4.android.FragmentEvent;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.optional.adapter.PriveRaAdapter;
import com.fentalor.stock.module.quote.optional.views.PriveRaMenu;
import com.fentalor.stock.module.quote.optional.views.StockItemMenuPopup;
import com.fentalor.stock.module.user.LoginActivity;
import com.fentalor.stock.utils.tip.Tip;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.base.BaseFragment;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.rx.NextObserver;
import com.yx.basic.model.privera.OptListAction;
import com.yx.basic.model.privera.utils.OptSortUtil;
import com.yx.quote.domainmodel.model.Stock;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import event.ChartModeEvent;
import event.NameCodeModeEvent;

import app.stock.StockGroupDialogHelper;
import app.stock.ChartSettingsManager;

/**
 * Base for watchlist stock lists; sort state is mirrored from ChartSettingsManager and changes
 * flow back through onRankChanged.
 */
public abstract class BasePriveRaFragment extends BaseFragment implements ChartSettingsManager.OnRankSettingsChangeListener {


    /**
     * Sorted column; onLastPriceSort uses 0 for the last price column.
     */
    protected int sortField;

    /**
     * Sort direction; 0 makes sortStocks reload the unsorted list, and 1 and 2 are the two sorted
     * directions.
     */
    protected int sortOrder;
    /**
     * Passed to the adapter as its list type in onRankChanged.
     */
    protected int sortMode;


    /**
     * Group id from the arguments; Bundle.getInt gives 0 when the key is absent. It is sent to the
     * landscape page, the menu and the sort call.
     */
    public int groupId;

    protected String groupName;

    protected PriveRaAdapter priveRaAdapter;
    protected StockGroupDialogHelper dataSource;


    protected RecyclerView recyclerView;
    protected SmartRefreshLayout refreshLayout;
    protected StockItemMenuPopup priveRaHeader;
    protected PriveRaMenu priveRaMenu;


    /**
     * 列表 数据
     */
    protected List<Stock> stockList = new ArrayList<>();
    protected ObservableEmitter emitter;
    protected int listPosition = -1;

    /**
     * 直接列表，迷你列表
     */
    protected int listMode = OptListAction.getOptListMode();

    /**
     * 中文名称，股票代码
     */
    protected int nameCodeMode = OptListAction.getOptListNameCodeMode();

    @Override
    protected void getBundleData() {
        super.getBundleData();
        Bundle arguments = getArguments();
        if (arguments != null) {
            groupName = arguments.getString("group_name");
            groupId = arguments.getInt("group_id");
        }
        // All three sort values come from the shared settings, so every page opens with the same
        // sort state.
        sortField = ChartSettingsManager.getInstance().getRankLike();

        sortOrder = ChartSettingsManager.getInstance().getSortLike();

        sortMode = ChartSettingsManager.getInstance().getRocRankLike();


    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_optional_stock;
    }


    @Override
    protected void initBaseView(View contentView) {
        super.initBaseView(contentView);
        // Registered here and removed in onDestroy; the listener outlives the view, so
        // onRankChanged may arrive while the page is hidden.
        ChartSettingsManager.getInstance().addListener(this);
        priveRaMenu = contentView.findViewById(R.id.opt_stock_menu);

        // Needs the sort fields set in getBundleData and priveRaMenu found above, so it must run
        // after both.
        setupMenu();


    }

    /**
     * Changes the stored mode through ChartSettingsManager instead of changing local fields.
     */
    protected void requestRefresh() {
        ChartSettingsManager.getInstance().cycleRocRank();
    }


    /**
     * Reached from the menu's recover action; it resets the shared settings instead of reloading
     * here.
     */
    private void requestStocks() {
        ChartSettingsManager.getInstance().reset();
    }

    @Override
    protected boolean keepContentView() {
        return true;
    }

    private void setupMenu() {
        priveRaMenu.setSortLike(sortField, sortOrder, sortMode);
        priveRaMenu.setMenuCallback(new PriveRaMenu.MenuCallback() {
            @Override
            public void onEdit() {
                // The login result is checked again after LoginActivity returns, because the user
                // may leave without logging in; the editor opens only for a logged-in user.
                if (!SingleManager.getUserInfo().isLogin()) {
                    Tip.showConfirmDialog(getActivity(), "", mActivity.getString(R.string.pls_login),
                            mActivity.getString(R.string.login), () -> {
                                Intent intent = new Intent(mActivity, LoginActivity.class);
                                ((BaseActivity) mActivity).startActivityForResult(intent, (activity, requestCode, resultCode, data) -> {
                                    if (SingleManager.getUserInfo().isLogin()) {
                                        PriveRaEditActivity.launch(mActivity);
                                    }
                                });

                            }, mActivity.getString(R.string.next_time), null, true);
                } else {
                    PriveRaEditActivity.launch(mActivity);
                }
            }

            @Override
            public void onListModeChanged(int mode) {
                ChartSettingsManager.getInstance().setOptListMode(mode);

            }

            @Override
            public void onRefresh() {
                BasePriveRaFragment.this.onRefresh();
            }

            @Override
            public void onRecover() {
                requestStocks();
            }

            @Override
            public void onLandscapeSwitch() {
                // The landscape list gets the same group name and id extras this fragment read
                // from its arguments.
                startActivity(new Intent(getActivity(), PriveRaListLandActivity.class).putExtra("group_name", groupName).putExtra("group_id", groupId));

            }

            @Override
            public void onSortChanged(int sortField, int sortOrder, int sortMode) {
                // The fields are set before update so they are current whether or not the listener
                // callback arrives.
                BasePriveRaFragment.this.sortField = sortField;
                BasePriveRaFragment.this.sortOrder = sortOrder;
                BasePriveRaFragment.this.sortMode = sortMode;
                // Saving notifies listeners, which calls onRankChanged on this and other pages
                // with the same values.
                ChartSettingsManager.getInstance().update(BasePriveRaFragment.this.sortField, sortOrder, BasePriveRaFragment.this.sortMode);

            }

            /**
             * 最新价 排序
             */
            @Override
            public void onLastPriceSort() {
                // Moving to the last price column from any other column starts at order 2. For
                // example, field 3 becomes field 0 with order 2; a second tap on field 0 then
                // cycles 2 to 1.
                if (sortField != 0) {
                    BasePriveRaFragment.this.sortField = 0;
                    sortOrder = 2;
                    ChartSettingsManager.getInstance().update(BasePriveRaFragment.this.sortField, sortOrder, BasePriveRaFragment.this.sortMode);

                    return;
                }
                // cycle the order: 0 -> 2 -> 1 -> 0
                if (sortOrder == 0) {
                    BasePriveRaFragment.this.sortOrder = 2;
                } else if (sortOrder == 2) {

                    BasePriveRaFragment.this.sortOrder = 1;
                } else {
                    BasePriveRaFragment.this.sortOrder = 0;
                }
                ChartSettingsManager.getInstance().update(BasePriveRaFragment.this.sortField, sortOrder, BasePriveRaFragment.this.sortMode);

            }
        });
        priveRaMenu.setMGroupId(groupId);
    }


    @Override
    public void onOptListModeChanged(int listMode) {

        // A repeated mode is ignored, so the menu and adapter are not refreshed for nothing.
        if (listMode == this.listMode) return;
        this.listMode = listMode;
        // 更新按钮
        priveRaMenu.updateListMode(listMode);
        // 更新 adapter
        priveRaAdapter.setDisplayMode(listMode);
    }

    public void setNameCodeMode(int nameCodeMode) {
        // Same early return as onOptListModeChanged, so the adapter only redraws on a real change.
        if (nameCodeMode == this.nameCodeMode) return;
        this.nameCodeMode = nameCodeMode;
        priveRaAdapter.setNameCodeMode(nameCodeMode);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the addListener call in initBaseView so the settings manager stops calling
        // this fragment.
        ChartSettingsManager.getInstance().removeListener(this);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        observeEvents();
    }

    /**
     * Called on each view creation. The LiveData observer follows the view lifecycle, and the two
     * RxBus subscriptions end at fragment DESTROY and deliver on the main thread.
     */
    private void observeEvents() {
        SingleManager.getPriveRaManager().getStocksIconResult().observe(getViewLifecycleOwner(), list -> setStockList(list));
        // 列表和迷你图切换
        SingleManager.getRxBus().toAutoLifecycleObservable(this, ChartModeEvent.class, FragmentEvent.DESTROY).observeOn(AndroidSchedulers.mainThread()).subscribe(new NextObserver<ChartModeEvent>() {
            @Override
            public void onNext(ChartModeEvent event) {
                onOptListModeChanged(event.getMode());
            }
        });
        // 中文名称和股票代码切换
        SingleManager.getRxBus().toAutoLifecycleObservable(this, NameCodeModeEvent.class, FragmentEvent.DESTROY).observeOn(AndroidSchedulers.mainThread()).subscribe(new NextObserver<NameCodeModeEvent>() {
            @Override
            public void onNext(NameCodeModeEvent event) {
                setNameCodeMode(event.getMode());
            }
        });
    }

    /**
     * Empty hook reached from the menu's refresh action.
     */
    public void onRefresh() {

    }

    @Override
    public void onRankChanged(int sortField, int sortOrder, int sortMode) {
        this.sortField = sortField;

        this.sortOrder = sortOrder;
        this.sortMode = sortMode;

        // The menu is updated even while hidden; the adapter type and the list order change only
        // while isShowing() is true.
        priveRaMenu.setSortLike(this.sortField, sortOrder, sortMode);
        if (isShowing()) {
            priveRaAdapter.setListType(this.sortMode);
            sortStocks();
        }

    }

    protected abstract void loadData();

    /**
     * 接口返回列表，填充数据
     */
    private void setStockList(List stocks) {
        // The icon list is dropped when it arrives before priveRaAdapter is set.
        if (priveRaAdapter != null) {
            priveRaAdapter.setIconList(stocks);
        }
    }

    protected void sortStocks() {
        // order 0 means unsorted: reload in the original order
        if (sortOrder == 0) {
            loadData();
            return;
        }
        // Sorts stockList in place, then redraws the whole adapter.
        OptSortUtil.sortStockByRankIndex(stockList, sortOrder, sortField, groupId);
        priveRaAdapter.notifyDataSetChanged();
    }

    protected void onSubclassHook() {

    }
}
