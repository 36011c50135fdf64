/*
 * Routes gestures from the watchlist RecyclerView to the owning PriveRaFragment, reading and
 * writing its fields directly (listPosition, priveRaHeader, dataSource, refreshLayout). A long
 * press records the row position and shows a popup menu; the menu's option codes call back into
 * the fragment, and those later actions use the stored position, so a long press must come before
 * them. A tap opens a web page for OTC funds and otherwise the stock detail screen. The remaining
 * callbacks start the picture import, search and sort flows.
 */
package com.fentalor.stock.module.quote.optional;

import com.scwang.smartrefresh.layout.constant.RefreshState;

import android.content.Intent;
import android.view.View;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.optional.util.RecyclerClickListener;
import com.fentalor.stock.module.quote.optional.views.StockItemMenuPopup;
import com.fentalor.stock.module.quote.search.PictureToLoadStockActivity;
import com.fentalor.stock.module.quote.search.SearchActivity;
import com.fentalor.stock.module.user.LoginActivity;
import com.fentalor.stock.module.web.CommonWebViewActivity;
import com.fentalor.stock.utils.StockNavigationUtils;
import com.fentalor.stock.utils.tip.Tip;
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;
import com.yx.basic.common.HttpDomainPath;
import com.yx.basic.common.SingleManager;
import com.yx.basic.utils.UIUtil;
import com.yx.quote.domainmodel.model.Stock;

import java.util.List;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import app.stock.StockGroupDialogHelper;

class ItemClickHandler implements RecyclerClickListener.OnItemActionListener {
    private final PriveRaFragment owner;

    ItemClickHandler(PriveRaFragment owner) {this.owner = owner;}
    

    @Override
    public void onDragStart() {
        // A drag closes any open menu popup before the fragment hook runs.
        if (owner.priveRaHeader != null) {
            owner.priveRaHeader.dismiss();
        }
        owner.onSubclassHook();
    }

    @Override
    public void onAddPicClick() {
        PictureToLoadStockActivity.start(owner.mActivity);
    }

    @Override
    public void onIndexClick() {
        owner.requestRefresh();
        owner.priveRaAdapter.setListType(owner.sortMode);
        owner.sortStocks();
    }

    @Override
    public void onItemLongClick(View view, int position) {
        // The position is stored before the guards, so even a press that shows no menu updates it.
        owner.listPosition = position;
        // No menu while a pull-to-refresh is in progress; RefreshState.None is the idle state.
        if (owner.refreshLayout.getState() != RefreshState.None) {
            return;
        }
        // The menu is offered only when sortOrder is 0, that is, when no rank sort is applied.
        if (owner.sortOrder != 0) {
            return;
        }
        // Pull-to-refresh stays off while the popup is open; the dismiss callback below turns it
        // back on.
        owner.refreshLayout.setEnableRefresh(false);
        // The popup is created once and reused, so its dismiss callback is registered only at
        // creation.
        if (owner.priveRaHeader == null) {
            owner.priveRaHeader = new StockItemMenuPopup(owner.mActivity, optionType -> {
                handleMenuAction(optionType);
            }, false);
            owner.priveRaHeader.setDismissCallback(o -> owner.refreshLayout.setEnableRefresh(true));
        }
        // The popup is anchored on the row's stock_name view and raised above it by the name's
        // height plus 52dp; a 40px name at 2x density gives a y offset of -40 - 104 = -144px.
        owner.priveRaHeader.showAsDropDown(view.findViewById(R.id.stock_name), UIUtil.dip2px(21.0F), -view.findViewById(R.id.stock_name).getHeight() - UIUtil.dip2px(52.0F), 1);
    }

    /**
     * Option codes: 0 moves the stock to the top, 1 asks before deleting, 2 opens the group dialog
     * (login required), 3 opens the edit screen. Any other value does nothing.
     */
    private void handleMenuAction(int optionType) {
        switch (optionType) {
            case 0:
                owner.moveStockToTop();
                break;
            case 1:
                owner.confirmDeleteStock();
                break;
            case 2:
                if (SingleManager.getUserInfo().isLogin()) {
                    // The group dialog helper is built once and reused; its callback reloads the
                    // fragment's list.
                    if (owner.dataSource == null) {
                        owner.dataSource = new StockGroupDialogHelper((RxAppCompatActivity) owner.mActivity, stock -> {
                            onStockUpdated(stock);
                        });
                    }
                    owner.dataSource.showStockGroupDialog(owner.priveRaAdapter.getStock(owner.listPosition));
                } else {
                    // A user who is not logged in gets a confirm dialog; the login button opens
                    // LoginActivity and the other button does nothing.
                    Tip.showConfirmDialog(owner.getActivity(), "", owner.requireActivity().getString(R.string.pls_login), owner.getActivity().getString(R.string.login), () -> openLogin(), owner.getActivity().getString(R.string.next_time), () -> noOp(), true);
                }
                break;
            case 3:
                PriveRaEditActivity.launchWithGroup(owner.getActivity(), owner.priveRaAdapter.getStock(owner.listPosition).getId(), owner.groupName, owner.groupId);
                break;
        }
    }

    private void openLogin() {
        LoginActivity.start(owner.getActivity());
    }

    private static void noOp() {
    }

    private void onStockUpdated(Stock stock) {
        owner.loadData();
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position indexes the fragment's stockList directly.
        Stock stock = owner.stockList.get(position);
        // OTC funds open their web detail page
        if (stock.isOtcFundStock()) {
            CommonWebViewActivity.start(owner.mActivity, "", HttpDomainPath.buildWebUrl("/hqzx/market/fund.html#/detail/" + stock.getCode()));
        } else {
            // OTC funds are left out of the detail pager, so the index is recomputed in the
            // filtered list: [A, fund, B] with B tapped at 2 gives [A, B] and index 1.
            List<Stock> stockList = CollectionsKt.filter(owner.stockList, stock1 -> stock1.isOtcFundStock() == false);
            StockNavigationUtils.openStockDetail(owner.mActivity, stockList, stockList.indexOf(stock), aBoolean -> onPermissionChecked(aBoolean));
        }
    }

    /**
     * Adapts the Kotlin callback, which must return Unit, to the fragment's checkPermission
     * refresh flag.
     */
    private Unit onPermissionChecked(Boolean aBoolean) {
        owner.checkPermission(aBoolean);
        return null;
    }

    /**
     * The search screen gets this group's id and name so that added stocks can go into it.
     */
    @Override
    public void onAddStockClick() {
        (owner.mActivity).startActivity(new Intent(owner.mActivity, SearchActivity.class).putExtra("group_id", owner.groupId).putExtra("group_name", owner.groupName));
    }
}
