package app.stock;

import android.content.DialogInterface;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.optional.views.StockGroupDialog;
import com.fentalor.stock.utils.tip.Tip;
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.callback.OnCommonCallback;
import com.yx.quote.domainmodel.model.Stock;

import java.util.List;

/**
 * Keeps a single StockGroupDialog per helper; it is built on first use and reused afterwards,
 * and rebuilt when the list dialog is asked for with another group id or mode.
 */
public class StockGroupDialogHelper {

    private RxAppCompatActivity activity;

    private StockGroupDialog dialog;

    private int dialogGroupId;

    private Boolean dialogAddToGroup;

    private Stock dialogStock;

    private AddTipHelper.OnStockAddedListener callback;

    public StockGroupDialogHelper(RxAppCompatActivity activity, AddTipHelper.OnStockAddedListener callback) {
        this.activity = activity;
        this.callback = callback;
    }

    /**
     * 多只股票分组弹框消失回调
     */
    private static void onGroupDialogDismiss(DialogInterface dialogInterface) {
        ((StockGroupDialog) dialogInterface).clearData();
    }

    /**
     * 分组编辑框消失回调
     */
    private void onStockDialogDismiss(Stock stock, DialogInterface dialogInterface) {
        ((StockGroupDialog) (dialogInterface)).clearData();

        // The listener is told on every dismissal of the single stock dialog, whatever the user
        // did in it.
        if (callback != null) {
            callback.onStockAdded(stock);
        }
    }

    /**
     * 展示创建新的分组弹框
     */
    private void showAddGroupDialog() {
        // The number passed is the input limit for the group name.
        Tip.showCustomDialogNoSubtitle(activity, activity.getString(R.string.add_group),
                activity.getString(R.string.add_stock_group_hint), 12,
                title -> createGroup(title), null, activity.getString(R.string.common_confirm), null);
    }

    /**
     * 创建新的分组，如果分组数已经到上限，toast提示，否则打开新建分组界面
     */
    private void tryShowAddGroup() {
        //分组id为-1时，不允许创建分组
        if (SingleManager.getPriveRaManager().getNewGroupId() == -1) {
            Tip.showShortMessageRes(R.string.tips_group_count_max);
            return;
        }
        showAddGroupDialog();
    }

    /**
     * 创建新的分组
     */
    private void createGroup(String title) {
        // The name is trimmed; a blank name creates no group.
        if (title.trim().isEmpty()) return;
        SingleManager.getPriveRaManager()
                .addGroup(title.trim());
        // Refreshes an open dialog so the new group appears in its list.
        if (dialog != null) {
            dialog.refresh();
        }
    }

    /**
     * 从弹框中创建新的分组，如果分组数已经到上限，toast提示，否则打开新建分组界面
     */
    private void tryShowAddGroupFromDialog() {
        //分组id为-1时，不允许创建分组
        if (SingleManager.getPriveRaManager().getNewGroupId() == -1) {
            Tip.showShortMessageRes(R.string.tips_group_count_max);
            return;
        }
        showAddGroupDialog();
    }

    /**
     * 显示股票分组编辑弹框
     */
    public void showStockGroupDialog(Stock stock) {
        showStockGroupDialogWithCallback(stock, null);
    }

    /**
     * 显示多只股票分组编辑弹框
     * successCallBack不为空时表示添加到分组
     */
    public void showStockListGroupDialog(List stocks, int groupId, OnCommonCallback successCallBack) {
        // The dialog is rebuilt when groupId or addToGroup differ from the ones it was built with;
        // otherwise calls update only the stocks and the success callback.
        boolean addToGroup = successCallBack != null;
        if (dialog == null || dialogAddToGroup == null || dialogAddToGroup != addToGroup
                || dialogGroupId != groupId) {
            dialog = new StockGroupDialog(activity, stocks, groupId, addToGroup,
                    () -> tryShowAddGroup());
            dialog.setOnDismissListener(dialogInterface -> onGroupDialogDismiss(dialogInterface));
            dialogGroupId = groupId;
            dialogAddToGroup = addToGroup;
        }
        dialog.setSuccessCallBack(successCallBack);
        dialog.setOptStocks(stocks);
        dialog.show();
    }

    public void showStockListGroupDialogNoCallback(List optStocks, int groupId) {
        showStockListGroupDialog(optStocks, groupId, null);
    }

    /**
     * 显示分组编辑弹框
     */
    public void showStockGroupDialogWithCallback(Stock stock, OnCommonCallback callback) {
        // The dismiss listener reads the stock of the latest call, so dismissal reports that stock.
        dialogStock = stock;
        if (dialog == null) {
            dialog = new StockGroupDialog(activity, stock, () -> tryShowAddGroupFromDialog());
            dialog.setOnDismissListener(dialogInterface -> onStockDialogDismiss(dialogStock, dialogInterface));
        }
        // Set on every call, so a null from showStockGroupDialog clears a callback left by an
        // earlier call.
        dialog.setSuccessCallBack(callback);
        dialog.setPriveRa(stock);
        dialog.show();
    }

}
