/*
 * Edits the stock list of one watch group: it shows the group's stocks in a drag-sortable list,
 * lets the user select some to delete or add to another group, and can move a stock to the top.
 * newInstance packs the group id and an optional stock id into the arguments, and initBaseView
 * reads them before initViews builds the list and bindListeners wires the buttons. reloadStocks
 * refills the same list instance that was handed to the adapter and then notifies it. Reordering
 * by drag or by the to-top action is written back through the manager's resetStocks, and each
 * selection change flows back through onSelectionChanged into updateButtons.
 */
package com.fentalor.stock.module.quote.optional;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import theme.ThemeManager;

import com.h6ah4i.android.widget.advrecyclerview.decoration.SimpleListDividerDecorator;
import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.optional.adapter.PriveRaManageAdapter;
import com.fentalor.stock.module.user.LoginActivity;
import com.fentalor.stock.utils.ResourceUtils;
import com.fentalor.stock.utils.tip.Tip;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.base.BaseFragment;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.feature.Feature;
import com.yx.basic.model.privera.utils.OptSortUtil;
import com.yx.basic.utils.Check;
import com.yx.quote.domainmodel.model.Stock;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager;

import app.stock.StockGroupDialogHelper;

public class PriveRaEditFragment extends BaseFragment implements
        PriveRaManageAdapter.SelectionListener {

    private RecyclerView recyclerView;
    private RecyclerViewDragDropManager dragDropManager;
    private TextView tvAll;
    private TextView tvDelete;
    private TextView tvUpdateGroup;
    /**
     * Read from the arguments, or left at 0 when there are none; the value 4 hides the delete
     * button, and values below 11 choose a different delete confirmation text.
     */
    public int groupId;
    /**
     * Optional id to preselect and scroll to when the view is built.
     */
    private String stockId;
    private ArrayList<Stock> stocks = new ArrayList<>();
    private PriveRaManageAdapter adapter;
    /**
     * The drag manager's wrapper around the adapter; the RecyclerView is given this wrapper so
     * that items can be dragged.
     */
    private RecyclerView.Adapter listAdapter;
    private LinearLayout emptyLayout;
    private StockGroupDialogHelper addToGroupHelper;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_opt_stock_edit_group;
    }

    /**
     * 初始化视图
     */
    private void initViews(View view) {
        emptyLayout = view.findViewById(R.id.empty_layout);
        recyclerView = view.findViewById(R.id.recycler_view);
        tvAll = view.findViewById(R.id.tv_all);


        // The wrapped adapter is created before it is set on the RecyclerView, and the manager is
        // attached only after that.
        dragDropManager = new RecyclerViewDragDropManager();
        adapter = new PriveRaManageAdapter(mActivity, stocks, this);
        listAdapter = dragDropManager.createWrappedAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(listAdapter);

        recyclerView.addItemDecoration(new SimpleListDividerDecorator(
                ThemeManager.getDrawable(mActivity, R.drawable.line_divider), true));
        dragDropManager.attachRecyclerView(recyclerView);

        tvDelete = view.findViewById(R.id.delete);
        // INVISIBLE rather than GONE keeps the button's space in the layout.
        tvDelete.setVisibility(groupId == 4 ? View.INVISIBLE : View.VISIBLE);
        tvUpdateGroup = view.findViewById(R.id.tv_update_group);
        if (SingleManager.getFeatureStrategy().isSupportFeature(Feature.OPTIONAL_CUSTOM))
            tvUpdateGroup.setVisibility(View.VISIBLE);
        else
            tvUpdateGroup.setVisibility(View.INVISIBLE);

        // A preset stock id counts as one selected item, so the buttons show a count of 1 and are
        // enabled.
        if (!Check.isEmpty(stockId)) {
            adapter.addSelectedId(stockId);
            updateButtons(1);
        } else {
            updateButtons(0);
        }
        // Finds the first stock whose id equals stockId; index 0 means either no match or a match
        // already at the top, and neither needs a scroll.
        int stockIndex = 0;
        for (int i = 0; i < stocks.size(); i++) {
            if (TextUtils.equals(stocks.get(i).getId(), stockId)) {
                stockIndex = i;
                break;
            }
        }
        if (stockIndex > 0) {
            recyclerView.scrollToPosition(stockIndex);
        }
    }


    /**
     * 更新按钮
     */
    private void updateButtons(int p) {

        // The select-all toggle is on only when every item is selected and the list is not empty,
        // so 0 selected of 0 items leaves it off.
        tvAll.setSelected((p == adapter.getItemCount() && p > 0));
        // The count p is formatted into both labels, so p = 3 shows 3 in the delete and
        // add-to-group texts.
        tvDelete.setText(ResourceUtils.getFormattedString(
                R.string.optionalStockManager_deleteWithNumber, p));
        tvUpdateGroup.setText(ResourceUtils.getFormattedString(
                R.string.add_to_group_unit, p));

        tvDelete.setEnabled(p > 0);
        tvUpdateGroup.setEnabled(p > 0);
    }

    /**
     * Loads the group's stocks from the manager, applies the optional market sort, then shows the
     * empty layout when nothing is left.
     */
    private void reloadStocks() {
        stocks.clear();
        stocks.addAll(SingleManager.getPriveRaManager().getStocks(groupId));
        sortStocks();
        adapter.notifyDataSetChanged();
        emptyLayout.setVisibility(stocks.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void sortStocks() {
        // Sorts only when smart sort is on; Collections.sort is stable, so stocks that compare
        // equal keep their stored order.
        if (SingleManager.getPriveRaManager().isSmartSort()) {
            Collections.sort(stocks, (stock1, stock2) -> compareByMarket(stock1, stock2));
        }
    }

    private static int compareByMarket(Stock stock1, Stock stock2) {
        return OptSortUtil.sortByMarket(stock1, stock2);
    }

    /**
     * Builds the fragment with its group and stock ids stored under the keys that initBaseView
     * reads back.
     */
    public static PriveRaEditFragment newInstance(int groupId, String stockId) {
        Bundle bundle = new Bundle();
        bundle.putString("key_stock_id", stockId);
        bundle.putInt("key_group_id", groupId);
        PriveRaEditFragment editGroupFragment = new PriveRaEditFragment();
        editGroupFragment.setArguments(bundle);
        return editGroupFragment;
    }

    @Override
    protected boolean keepContentView() {
        return true;
    }

    @Override
    public void onSelectionChanged() {
        // The button count is the number of selected ids held by the adapter.
        updateButtons(adapter.getSelectedIds().size());
    }

    @Override
    protected void initBaseView(View view) {
        super.initBaseView(view);
        Bundle bundle = getArguments();
        if (bundle != null) {
            groupId = bundle.getInt("key_group_id");
            stockId = bundle.getString("key_stock_id");
        }
        initViews(view);
        bindListeners();
    }

    private void bindListeners() {
        tvAll.setOnClickListener(this::onSelectAllClick);

        tvUpdateGroup.setOnClickListener(this::onAddToGroupClick);

        tvDelete.setOnClickListener(this::onDeleteClick);
        dragDropManager.setOnItemDragEventListener(new RecyclerViewDragDropManager.OnItemDragEventListener() {
            @Override
            public void onItemDragPositionChanged(int fromPosition, int toPosition) {

            }

            @Override
            public void onItemDragStarted(int fromPosition) {

            }

            @Override
            public void onItemDragMoveDistanceUpdated(int position, int id) {

            }

            // After a drop, the list is re-sorted (which has no effect unless smart sort is on),
            // and a copy of it is passed to resetStocks as the group's stored order.
            @Override
            public void onItemDragFinished(int fromPosition, int toPosition, boolean status) {
                resortStocks(PriveRaEditFragment.this);
                List<Stock> list = new ArrayList<>();
                list.addAll(getStocksOf(PriveRaEditFragment.this));
                SingleManager.getPriveRaManager().resetStocks(groupId, list);
            }
        });
    }

    /**
     * 添加到分组
     */
    private void onAddToGroupClick(View v) {
        // A guest is asked to log in first and gets no group dialog; choosing to log in starts the
        // login screen.
        if (!SingleManager.getUserInfo().isLogin()) {
            Tip.showConfirmDialog(mActivity, "",
                    getString(R.string.pls_login),
                    getString(R.string.login), () -> {
                        startLogin();
                    }, getString(R.string.next_time),
                    PriveRaEditFragment::onNextTimeClick, true);

        } else {
            // The dialog helper is created on the first use and reused for later clicks.
            if (addToGroupHelper == null) {
                addToGroupHelper = new StockGroupDialogHelper((BaseActivity) mActivity, null);
            }
            addToGroupHelper.showStockListGroupDialogNoCallback(getSelectedStocks(),
                    groupId);
        }
    }

    private static void onNextTimeClick() {
    }

    private void startLogin() {
        ((BaseActivity) mActivity)
                .startActivityForResult(new Intent(mActivity, LoginActivity.class),
                        PriveRaEditFragment::onLoginResult);
    }

    /**
     * After a successful login the hosting activity is finished; any other result leaves it open.
     */
    private static void onLoginResult(BaseActivity activity, int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            activity.finish();
        }
    }

    /**
     * Walks the stocks in display order, keeps those whose ids are selected and stops once it has
     * as many as there are selected ids, then reverses the list: with A, B, C shown and {A, C}
     * selected, the result is [C, A].
     */
    private List getSelectedStocks() {
        List list = new ArrayList<>();
        for (Stock stock : stocks) {
            if (!adapter.getSelectedIds().contains(stock.getId())) {
                continue;
            }
            list.add(stock);
            if (list.size() >= adapter.getSelectedIds().size()) {
                break;
            }
        }
        Collections.reverse(list);
        return list;
    }

    /**
     * 删除选中的股票
     */
    private void onDeleteClick(View v) {
        // Groups below 11 get the confirmation text about deleting from all groups; the rest get
        // the plain delete text.
        int resId = groupId < 11 ? R.string.tips_for_delete_stock_from_all_group : R.string.tip_for_delete_optional_stock;
        Tip.showConfirmDialog(mActivity, "",
                getString(resId),
                getString(R.string.confirm), this::onDeleteConfirmed, getString(R.string.cancel),
                PriveRaEditFragment::onCancelDelete, true);
    }

    /**
     * Deletes the selection, resets the delete label to its text without a count and disables it,
     * then clears the adapter's selection.
     */
    private void onDeleteConfirmed() {
        deleteSelectedStocks();
        tvDelete.setText(R.string.optionalStockManager_delete);
        tvDelete.setEnabled(false);
        adapter.clearSelection();
    }

    private static void onCancelDelete() {
    }

    /**
     * Each selected id is looked up in the local list; ids with no match are skipped, and matched
     * stocks are removed from both the manager and the list. The success message is shown even
     * when nothing matched.
     */
    private void deleteSelectedStocks() {
        for (String id : adapter.getSelectedIds()) {
            Stock stock = findStock(id);
            if (stock != null) {
                SingleManager.getPriveRaManager().removeStock(groupId, stock);
                stocks.remove(stock);
            }
        }
        Tip.showShortMessageRes(R.string.delete_success);
    }

    /**
     * Compares ids without regard to case and returns the first match, or null when none is found.
     */
    private Stock findStock(String id) {
        for (Stock stock : stocks) {
            if (TextUtils.equals(stock.getId().toLowerCase(), id.toLowerCase()))
                return stock;
        }
        return null;
    }

    /**
     * Selects everything unless everything is already selected, in which case it clears the
     * selection.
     */
    private void onSelectAllClick(View view) {
        if (adapter.getSelectedIds().size() != adapter.getItemCount()) {
            adapter.selectAll();
        } else {
            adapter.clearSelection();
        }
    }

    /**
     * Static accessors that the anonymous drag listener calls with the fragment instance.
     */
    static void resortStocks(PriveRaEditFragment fragment) {
        fragment.sortStocks();
    }

    static ArrayList<Stock> getStocksOf(PriveRaEditFragment fragment) {
        return fragment.stocks;
    }

    /**
     * Moves the stock at originIndex to the front, so index 2 of [A, B, C] gives [C, A, B], and
     * stores that order before reloading. After the reload, smart sort may move the stock again.
     */
    @Override
    public void onTopClick(int originIndex) {
        Stock stock = stocks.remove(originIndex);
        stocks.add(0, stock);
        SingleManager.getPriveRaManager().resetStocks(groupId, stocks);
        reloadStocks();
        Tip.showShortToast(String.format(getResources().getString(R.string.stock_toTop), stock.getName()));
    }

    @Override
    protected void onVisibleChange(boolean isVisible) {
        super.onVisibleChange(isVisible);
        if (isVisible) {
            reloadStocks();
        }
    }

}
