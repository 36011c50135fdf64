/*
 * Shows the stocks recognized from a photo as a checkable list. A footer holds a select-all
 * toggle, a checked count and a load button, and the button's color reflects whether anything is
 * checked. showPhotoResults fills the adapter and checks every row. After that, adapter callbacks
 * and footer clicks keep the toggle, count and color in step. Loading checks the limit first, then
 * adds the checked stocks, posts OptStockChangedEvent and opens the stock list page.
 */
package com.fentalor.stock.module.quote.search.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.search.adpter.StockAdapter;
import com.fentalor.stock.utils.ClickThrottle;
import com.fentalor.stock.utils.ResourceUtils;
import com.fentalor.stock.utils.tip.Tip;
import com.yx.basic.base.BaseApplication;
import com.yx.basic.common.SingleManager;
import com.yx.basic.model.http.api.user.response.PhotoToStockResponse;
import com.yx.basic.model.setting.GlobalSettingManager;
import com.yx.quote.domainmodel.model.Stock;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import event.OptStockChangedEvent;

public class StockSelectionView extends BaseStateView implements View.OnClickListener {

    private RecyclerView recyclerView;

    private StockAdapter adapter;
    private TextView selectAllView;
    private TextView countView;
    private View loadLayout;

    public StockSelectionView(ViewGroup parent) {
        super(parent);
    }

    @Override
    int getLayoutRes() {
        return R.layout.view_result_success;
    }

    @Override
    void initViews() {
        recyclerView = (RecyclerView) contentView.findViewById(R.id.v_list);
        selectAllView = (TextView) contentView.findViewById(R.id.tv_all);
        countView = (TextView) contentView.findViewById(R.id.tv_count);
        loadLayout = contentView.findViewById(R.id.layout_load);
        // The load button starts with its enabled color, before any results exist.
        updateLoadColor(true);

        recyclerView.setLayoutManager(new LinearLayoutManager(BaseApplication.get()));
        // The adapter starts with null items and calls refreshSelectionState back to recompute the
        // footer.
        adapter = new StockAdapter(
            null, BaseApplication.get(), () -> refreshSelectionState());
        recyclerView.setAdapter(adapter);

        selectAllView.setOnClickListener(this);
        loadLayout.setOnClickListener(this);
    }

    /**
     * For example, with 3 of 5 rows checked, the button is lit, select-all is off and the count
     * reads "3". With 5 of 5, select-all turns on. With 0, the button is greyed out.
     */
    private void refreshSelectionState() {
        int size = adapter.getCheckedItems().size();
        if (size > 0) {
            updateLoadColor(true);
            selectAllView.setSelected(size == adapter.getItemCount());
            countView.setText(String.valueOf(size));
        } else {
            countView.setText(String.valueOf(0));
            updateLoadColor(false);
            selectAllView.setSelected(false);
        }
    }

    private void updateLoadColor(boolean caseLight) {
        loadLayout.setBackgroundColor(
            ResourceUtils.getColor(caseLight ? R.color.guide_button_color
                : R.color.addstock_load_disable));
    }

    @Override
    public void onClick(View v) {
        if (v == selectAllView) {
            // Flips the toggle first; every following line reads the new state, so the count
            // becomes the full item count or 0.
            selectAllView.setSelected(!selectAllView.isSelected());
            adapter.setAllChecked(selectAllView.isSelected());
            updateLoadColor(selectAllView.isSelected());
            countView.setText(
                String.valueOf(selectAllView.isSelected() ? adapter.getItemCount() : 0));

        } else if (v == loadLayout) {
            if (ClickThrottle.tryAcquire()) {
                ArrayList<PhotoToStockResponse.ArrListBean> checkedItems =
                    adapter.getCheckedItems();
                // With nothing checked, only a tip is shown and nothing is added.
                if (checkedItems.size() == 0) {
                    Tip.showShortMessageRes(R.string.addstock_photo_not_selected);
                } else if (canImport(checkedItems)) {
                    // The checked list is reversed in place before each stock is added with 0 as
                    // the first argument.
                    Collections.reverse(checkedItems);
                    for (PhotoToStockResponse.ArrListBean bean : checkedItems) {
                        SingleManager.getPriveRaManager().addStock(0,
                            Stock.newStock(bean.market, bean.symbol, bean.stock_name));
                    }
                    Tip.showShortMessageRes(R.string.addstock_photo_imported);
                    // The event is posted only after every stock has been added.
                    SingleManager.getRxBus().post(new OptStockChangedEvent());
                    SingleManager.getGotoNativeTools().startActivity(
                        BaseApplication.getTopActivity(), "fentaLor-goto://main_optstocks");
                }
            }
        }
    }

    /**
     * Only stocks not already present, matched by market followed by symbol, count toward the
     * limit. For example, with 48 held, a max of 50 and 3 checked of which 1 is already held, 48+2
     * = 50 passes. Four new stocks would give 52, which shows a tip and returns false.
     */
    private boolean canImport(ArrayList<PhotoToStockResponse.ArrListBean> items) {
        int added = 0;
        for (PhotoToStockResponse.ArrListBean bean : items) {
            if (!SingleManager.getPriveRaManager()
                .isPriveRa(bean.market + bean.symbol)) {
                ++added;
            }
        }

        // Uses the same 0 argument that addStock receives.
        int priveRaCount = SingleManager.getPriveRaManager().getStockCount(0);
        if (priveRaCount + added > GlobalSettingManager.get()
            .getPriveRaMax()) {
            Tip.showShortMessageRes(R.string.addstock_photo_too_much);
            return false;
        }

        return true;
    }

    /**
     * list must not be null, because its size is read. setItems runs before setAllChecked so that
     * the check applies to the new rows.
     */
    public void showPhotoResults(List list) {
        adapter.setItems(list);
        selectAllView.setSelected(true);
        countView.setText(String.valueOf(list.size()));
        updateLoadColor(true);
        adapter.setAllChecked(true);
    }
}
