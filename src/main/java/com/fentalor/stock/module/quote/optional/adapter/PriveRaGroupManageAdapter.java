/*
 * Lists groups for management, with drag-to-reorder through the advrecyclerview draggable API plus
 * edit and delete icons. Reordering moves entries inside the list passed to the constructor, so
 * the caller sees the new order directly. Stable ids come from group ids, so ids must be unique.
 * Edit and delete taps report the row's current adapter position to GroupEditListener, which makes
 * the actual change.
 */
package com.fentalor.stock.module.quote.optional.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractDraggableItemViewHolder;
import com.fentalor.stock.R;
import com.fentalor.stock.utils.ResourceUtils;
import com.yx.basic.common.SingleManager;
import com.yx.basic.model.privera.OptGroup;

import java.util.List;

import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.draggable.ItemDraggableRange;

public class PriveRaGroupManageAdapter extends RecyclerView.Adapter<PriveRaGroupManageAdapter.ManageViewHolder> implements DraggableItemAdapter<PriveRaGroupManageAdapter.ManageViewHolder> {
  private List groups;
  private Context context;
  private GroupEditListener listener;

  public PriveRaGroupManageAdapter(Context context, List groups, GroupEditListener listener) {
    this.context = context;
    this.groups = groups;
    this.listener = listener;
    setHasStableIds(true);
  }

  @Override
  public ItemDraggableRange onGetItemDraggableRange(ManageViewHolder holder, int position) {
    // No range is returned, so this adapter sets no limit on where a dragged row may go;
    // onCheckCanDrop likewise accepts every target.
    return null;
  }

  // dragging only starts when the touch is inside the drag handle
  @Override
  public boolean onCheckCanStartDrag(ManageViewHolder holder, int position, int x, int y) {
    // The bounds are inclusive on all sides, so a touch exactly on the handle's edge still starts
    // a drag.
    int top = holder.dragHandle.getTop();
    int bottom = holder.dragHandle.getBottom();
    int left = holder.dragHandle.getLeft();
    int right = holder.dragHandle.getRight();

    return (y <= bottom) && (y >= top) && (x >= left) && (x <= right);
  }

  @Override
  public boolean onCheckCanDrop(int fromPosition, int toPosition) {
    return true;
  }

  @Override
  public void onItemDragStarted(int position) {
  }

  @Override
  public void onItemDragFinished(int fromPosition, int toPosition, boolean result) {
  }

  @Override
  public void onMoveItem(int fromPosition, int toPosition) {
    // Moving to the same position does nothing. Otherwise the group is removed and reinserted, so
    // moving from 1 to 3 in [A,B,C,D] gives [A,C,D,B].
    if (fromPosition == toPosition) {
      return;
    }

    OptGroup group = (OptGroup)this.groups
      .remove(fromPosition);
    this.groups.add(toPosition, group);
  }

  @Override
  public int getItemCount()
  {
    return this.groups == null ? 0 : this.groups.size();
  }

  @Override
  public long getItemId(int position)
  {
    return ((OptGroup)this.groups.get(position)).getId();
  }

  @Override
  public ManageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(this.context).inflate(R.layout.optional_stock_group_manage_item, parent, false);
    return new ManageViewHolder(view);
  }

  @Override
  public void onBindViewHolder(ManageViewHolder holder, int position) {
    final OptGroup group = (OptGroup)this.groups.get(position);
    // groups with an id below 10 are built in and can be neither edited nor deleted
    holder.deleteIcon.setVisibility(((OptGroup)this.groups.get(position)).getId() >= 10 ? 0 : 8);
    holder.itemView.findViewById(R.id.label_iv_delete).setVisibility(holder.deleteIcon.getVisibility());
    holder.placeView.setVisibility(((OptGroup)this.groups.get(position)).getId() < 10 ? 0 : 8);
    holder.editIcon.setVisibility(holder.deleteIcon.getVisibility());
    holder.itemView.findViewById(R.id.label_iv_edit_name).setVisibility(holder.editIcon.getVisibility());

    // Group 9 shows its title without a stock count; every other group shows its title and the
    // manager's current stock count for its id.
    if (group.getId() == 9) {
      holder.nameText.setText(getGroupTitle(group));
    }
    else {
      holder.nameText
        .setText(this.context
        .getString(R.string.optionalStock_group_itemInfo, new Object[] { getGroupTitle(group), 
        Integer.valueOf(SingleManager.getPriveRaManager().getStocks(group
        .getId()).size()) }));
    }

    // The position is read when tapped, so it stays right after a drag without rebinding.
    holder.editIcon.setOnClickListener(v -> {
      int pos = holder.getAdapterPosition();
      if (listener != null && pos != RecyclerView.NO_POSITION) {
        listener.onEditGroup(pos);
      }
    });

    // Deletion is left to the listener through onDeleteClicked; the adapter's list is not changed
    // here.
    holder.deleteIcon.setOnClickListener(v -> {
      int pos = holder.getAdapterPosition();
      if (pos != RecyclerView.NO_POSITION) {
        onDeleteClicked(pos, v);
      }
    });
  }

  /**
   * Same id-to-title mapping as the pager adapters, with no feature check for id 3.
   */
  private String getGroupTitle(OptGroup group) {
    switch (group.getId()) {
    case 0:
      return ResourceUtils.getString(R.string.all);
    case 1:
      return ResourceUtils.getString(R.string.hk_stock);
    case 2:
      return ResourceUtils.getString(R.string.us_stock);
    case 3:
      return ResourceUtils.getString(R.string.hs_stock);
    case 4:
      return ResourceUtils.getString(R.string.hold);
    case 5:
      return ResourceUtils.getString(R.string.recent_trade);
    case 6:
      return ResourceUtils.getString(R.string.us_option);
    case 8:
      return ResourceUtils.getString(R.string.product_fund);
    case 9:
      return ResourceUtils.getString(R.string.strategy);
    default:
      return group.getName();
    }
  }

  private void onDeleteClicked(int pos, View v) {
    if (this.listener != null) this.listener.onDeleteGroup(pos);
  }

  public static abstract interface GroupEditListener
  {
    public abstract void onDeleteGroup(int position);

    public abstract void onEditGroup(int position);
  }

  /**
   * Caches row views looked up once from the item layout; dragHandle is the view whose bounds
   * decide whether a drag may start.
   */
  static class ManageViewHolder extends AbstractDraggableItemViewHolder
  {
    public TextView nameText;
    public ImageView editIcon;
    public ImageView deleteIcon;
    public ImageView dragHandle;
    public View container;
    public View placeView;

    public ManageViewHolder(View itemView)
    {
      super(itemView);
      initViews();
    }

    private void initViews() {
      this.nameText = ((TextView)this.itemView
        .findViewById(R.id.stock_group_name));
      this.deleteIcon = ((ImageView)this.itemView
        .findViewById(R.id.iv_delete));
      this.editIcon = ((ImageView)this.itemView
        .findViewById(R.id.iv_edit_name));
      this.dragHandle = ((ImageView)this.itemView
        .findViewById(R.id.action));
      this.container = this.itemView.findViewById(R.id.item_layout);
      this.placeView = this.itemView.findViewById(R.id.place_view);
    }
  }
}
