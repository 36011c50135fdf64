/*
 * Lets the user manage stock groups in a draggable list: add, rename, delete and reorder them.
 * reloadGroups copies the groups from the PriveRa manager into groupList, drops group 2 when the
 * MARKET_US feature is off and hides empty groups 4 and 5. The adapter shares groupList and calls
 * back through GroupEditListener for delete and edit. When a drag ends, the hidden groups are put
 * back into the list and the full order is saved with sortGroups before the list is reloaded.
 */
package com.fentalor.stock.module.quote.optional;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import theme.ThemeManager;

import com.h6ah4i.android.widget.advrecyclerview.decoration.SimpleListDividerDecorator;
import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.optional.adapter.PriveRaGroupManageAdapter;
import com.fentalor.stock.utils.ResourceUtils;
import com.fentalor.stock.utils.tip.Tip;
import com.fentalor.stock.views.dialog.YXDialog;
import com.yx.basic.base.BaseFragment;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.feature.Feature;
import com.yx.basic.model.privera.OptGroup;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager;
import com.h6ah4i.android.widget.advrecyclerview.utils.WrapperAdapterUtils;

public class PriveRaGroupEditFragment extends BaseFragment implements PriveRaGroupManageAdapter.GroupEditListener {

    /**
     * Shared with groupManageAdapter, so it is cleared and refilled in place, never replaced, and
     * the adapter is notified afterwards.
     */
    private List groupList = new ArrayList<>();
    private TextView updateGroupView;
    private RecyclerView recyclerView;

    private RecyclerViewDragDropManager dragDropManager;
    private PriveRaGroupManageAdapter groupManageAdapter;
    private RecyclerView.Adapter groupAdapter;
    private YXDialog addDialog;
    private YXDialog renameDialog;

    /**
     * Maps each hidden OptGroup to its index in the full group list; the LinkedHashMap keeps
     * insertion order, so restoring walks the groups from lowest index to highest.
     */
    private Map hiddenGroups = new LinkedHashMap<OptGroup, Integer>();


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_opt_stock_group_edit;
    }

    @Override
    protected void initBaseView(View v) {
        super.initBaseView(v);
        // Without the OPTIONAL_CUSTOM feature the add-group area is hidden, so showAddGroupDialog
        // cannot be reached from this screen.
        if (!SingleManager.getFeatureStrategy().isSupportFeature(Feature.OPTIONAL_CUSTOM)) {
           v.findViewById(R.id.update_group_layout).setVisibility(View.GONE);
        }
        updateGroupView = (TextView) v.findViewById(R.id.tv_update_group);
        recyclerView = (RecyclerView) v.findViewById(R.id.recycler_view);

        updateGroupView.setOnClickListener(v1 -> onUpdateGroupClick(v1));

        dragDropManager = new RecyclerViewDragDropManager();
        groupManageAdapter = new PriveRaGroupManageAdapter(mActivity, groupList, this);
        // The drag manager wraps the adapter, and the RecyclerView gets the wrapper rather than
        // groupManageAdapter itself.
        groupAdapter = dragDropManager.createWrappedAdapter(groupManageAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(groupAdapter);
        recyclerView.addItemDecoration(new SimpleListDividerDecorator(ThemeManager.getDrawable(mActivity, R.drawable.line_divider), true));


        dragDropManager.attachRecyclerView(recyclerView);
        dragDropManager.setOnItemDragEventListener(new RecyclerViewDragDropManager.OnItemDragEventListener() {
            @Override
            public void onItemDragPositionChanged(int fromPosition, int toPosition) {

            }

            @Override
            public void onItemDragStarted(int position) {

            }

            @Override
            public void onItemDragFinished(int fromPosition, int toPosition, boolean result) {
                // Only the end of a drag triggers a save; reordering groupList during the drag is
                // left to the adapter.
                restoreGroupsOf(PriveRaGroupEditFragment.this);
            }

            @Override
            public void onItemDragMoveDistanceUpdated(int position, int toPosition) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        // Releases the drag manager and every wrapped adapter before the view goes away, and nulls
        // them so a repeated call does nothing.
        if (dragDropManager != null) {
            dragDropManager.release();
            dragDropManager = null;
        }
        if (groupAdapter != null) {
            WrapperAdapterUtils.releaseAll(groupAdapter);
            groupAdapter = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDeleteGroup(final int position) {
        // Shows a confirmation that includes the group's name; confirming removes the group, and
        // cancelling runs noOp.
        Tip.showConfirmDialog(mActivity, null,
                ResourceUtils.getFormattedString(R.string.tip_for_delete_group_and_stocks,
                        ((OptGroup) groupList.get(position)).getName()), getString(R.string.confirm),
                () -> deleteGroup(position), getString(R.string.cancel), () -> noOp(), false);

    }

    @Override
    protected void onVisibleChange(boolean isVisible) {
        super.onVisibleChange(isVisible);
        if (isVisible) {
            reloadGroups();
        }
    }

    @Override
    public void onEditGroup(final int position) {
        // Opens a rename dialog prefilled with the current name; the dialog is kept in
        // renameDialog so renameGroup can close it after a valid name.
        renameDialog = Tip.showCustomDialogWithPositive(mActivity, getString(R.string.rename_stock_group),
                ((OptGroup) groupList.get(position)).getName(),
                getString(R.string.add_stock_group_hint), 12,
                s -> renameGroup(position, s), null,
                getString(R.string.common_ok), null);
        renameDialog.mBuilder.setCancelable(false);
    }

    private static void noOp() {

    }

    private void reloadGroups() {
        List<OptGroup> groups = SingleManager.getPriveRaManager().getGroupList();

        // Removes the first group whose id is 2 and then stops, which also ends the loop before
        // the list changes under the iterator.
        if (!SingleManager.getFeatureStrategy().isSupportFeature(Feature.MARKET_US)) {
            for (OptGroup g : groups) {
                if (g.getId() == 2) {
                    groups.remove(g);
                    break;
                }
            }
        }

        hideEmptyGroups(groups);
        groupList.clear();
        groupList.addAll(groups);

        groupManageAdapter.notifyDataSetChanged();
    }

    // Groups 4 and 5 are left out while they hold no stocks; their positions are remembered
    private void hideEmptyGroups(List<OptGroup> groups) {
        hiddenGroups.clear();
        for (OptGroup g : groups) {
            if (g.getId() == 4 && SingleManager.getPriveRaManager().getStocks(4).isEmpty()) {
                hiddenGroups.put(g, groups.indexOf(g));
            }
            if (g.getId() == 5 && SingleManager.getPriveRaManager().getStocks(5).isEmpty()) {
                hiddenGroups.put(g, groups.indexOf(g));
            }
        }

        // Removal happens in a second loop so the first loop never changes the list it iterates.
        for (Object g : hiddenGroups.keySet()) {
            groups.remove(g);
        }
    }

    private void deleteGroup(int position) {
        // Removes by the id of the group at that position, then reloads so hidden groups are
        // worked out again.
        SingleManager.getPriveRaManager().removeGroup(((OptGroup) groupList.get(position)).getId());
        reloadGroups();
    }

    private void renameGroup(int position, String name) {
        // An empty or blank name leaves the dialog open; other names are saved trimmed.
        if (!name.trim().isEmpty()) {
            SingleManager.getPriveRaManager().setGroupName(((OptGroup) groupList.get(position)).getId(), name.trim());
            // Refreshes the adapter only, without a full reload.
            groupManageAdapter.notifyDataSetChanged();
            if (renameDialog != null) {
                renameDialog.dismiss();
            }
        }
    }

    private void addGroup2(String name) {
        // A blank name leaves the dialog open; otherwise the trimmed name is added and the list
        // reloaded.
        if (!name.trim().isEmpty()) {
            SingleManager.getPriveRaManager().addGroup(name.trim());
            reloadGroups();
            if (addDialog != null) {
                addDialog.dismiss();
            }
        }
    }

    private void onUpdateGroupClick(View v) {
        showAddGroupDialog();
    }

    private void showAddGroupDialog() {
        // A new-group id of -1 shows the tips_group_count_max message, and no dialog opens.
        if (SingleManager.getPriveRaManager().getNewGroupId() == -1) {
            Tip.showShortMessageRes(R.string.tips_group_count_max);
            return;
        }
        addDialog = Tip.showCustomDialogNoSubtitle(mActivity,
                getString(R.string.add_group), getString(R.string.add_stock_group_hint), 12,
                s -> addGroup2(s), null, getString(R.string.common_confirm),
                null);
        // The dialog cannot be cancelled, so it stays open until a valid name is entered.
        addDialog.mBuilder.setCancelable(false);
    }

    /**
     * Static entry used by the drag listener's anonymous class.
     */
    static void restoreGroupsOf(PriveRaGroupEditFragment fragment) {
        fragment.restoreHiddenGroups();
    }

    // Puts the hidden empty groups back at their former positions before saving the order
    private void restoreHiddenGroups() {
        for (Object g : hiddenGroups.keySet()) {
            Integer index = (Integer) hiddenGroups.get(g);
            // Inserts each group at min(size, index). For example, after dragging 1,2,3 into
            // 2,1,3, group 4 goes in at 3 and group 5 at 4, giving 2,1,3,4,5. If the list is
            // shorter than a stored index, the group is placed at the end.
            groupList.add(Math.min(groupList.size(), index.intValue()), (OptGroup) g);
        }
        SingleManager.getPriveRaManager().sortGroups(groupList);
        // The reload hides the empty groups again, matching what the user saw.
        reloadGroups();
    }
}
