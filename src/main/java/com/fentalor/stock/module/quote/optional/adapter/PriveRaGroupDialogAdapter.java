/*
 * Drives a dialog list where the user picks the groups one or several stocks should go into. A
 * constructor, setStocks or setSingleStock sets the stocks and the mode. setGroups then stores the
 * groups, resets per-group flags, preselects groups that already hold the stocks and refreshes the
 * list. Each bind draws a group row with its name, selected state and projected stock count, plus
 * a final row that asks the listener to add a group. Clicks toggle ids in selectedGroupIds, which
 * the caller reads back through getSelectedGroupIds.
 */
package com.fentalor.stock.module.quote.optional.adapter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ui.clicks.RxViewClicks;
import com.fentalor.stock.R;
import com.fentalor.stock.utils.ResourceUtils;
import com.yx.basic.common.SingleManager;
import com.yx.basic.model.privera.OptGroup;
import com.yx.basic.utils.log.YXLog;
import com.yx.quote.domainmodel.model.Stock;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

public class PriveRaGroupDialogAdapter extends RecyclerView.Adapter<PriveRaGroupDialogAdapter.GroupViewHolder> {
  private List<Stock> stocks = new ArrayList();

  private ArrayList<OptGroup> groups;

  /**
   * Selected group ids are kept as decimal strings made by concatenating the int id, so contains
   * and remove compare those strings.
   */
  private List<String> selectedGroupIds = new ArrayList();

  /**
   * Keyed by group id string; true marks a group that already holds every stock in multi-stock
   * mode, and such rows ignore clicks.
   */
  private ConcurrentHashMap<String, Boolean> groupFlags = new ConcurrentHashMap();
  private Context context;
  private LayoutInflater inflater;
  private GroupAddListener listener;
  // 1: several stocks, 2: a single stock
  private int mode = 2;

  /**
   * Used only in multi-stock mode: when true, setGroups preselects and locks the groups that
   * already contain all the stocks.
   */
  private boolean autoSelect = false;
  private boolean isEnglish = false;

  public PriveRaGroupDialogAdapter(Context context, Stock stock, GroupAddListener listener) {
    this.context = context;
    this.inflater = LayoutInflater.from(context);
    this.stocks.clear();
    this.stocks.add(stock);
    this.mode = 2;
    // isEnglish is set only when getLanguageHk() returns 3; it controls the renaming of one group
    // title during binding.
    this.isEnglish = (SingleManager.getUserInfo().getLanguageHk() == 3);
    this.listener = listener;
  }

  public PriveRaGroupDialogAdapter(Context context, List list, boolean autoSelect, GroupAddListener listener) {
    this.context = context;
    this.inflater = LayoutInflater.from(context);
    this.stocks = list;
    this.mode = 1;
    this.autoSelect = autoSelect;
    this.isEnglish = (SingleManager.getUserInfo().getLanguageHk() == 3);
    this.listener = listener;
  }

  /**
   * Clears the current list in place before adding, so a list supplied by setStocks or the list
   * constructor is itself emptied.
   */
  public void setSingleStock(Stock stock) {
    this.stocks.clear();
    this.stocks.add(stock);
    this.mode = 2;
  }

  public void setStocks(List list) {
    this.stocks = list;
    this.mode = 1;
  }

  /**
   * An empty list returns early and leaves earlier groups and selections unchanged. Selections are
   * only added to, never cleared, and the flags of the new groups reset to false before the
   * selection pass may set some true.
   */
  public void setGroups(ArrayList<OptGroup> groups) {
    if (groups.isEmpty()) {
      return;
    }
    this.groups = groups;
    for (OptGroup group : groups) {
      this.groupFlags.put("" + group
        .getId(), Boolean.valueOf(false));
    }

    if (this.mode == 2) {
      selectGroupsOfFirstStock();
    } else if (this.autoSelect) {
      selectGroupsContainingStocks();
    }

    notifyDataSetChanged();
  }

  public ArrayList getSelectedGroupIds() {
    return (ArrayList)this.selectedGroupIds;
  }

  // one extra item at the end for adding a group
  @Override
  public int getItemCount() {
    // With no groups there are no rows at all, not even the add row.
    return (this.groups != null && !this.groups.isEmpty()) ? (this.groups
      .size() + 1) : 0;
  }

  @Override
  public GroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new GroupViewHolder(this.inflater.inflate(R.layout.item_optional_stock_group_dialog, parent, false));
  }

  @Override
  public void onBindViewHolder(final GroupViewHolder holder, final int position) {
    boolean selected = false;
    boolean isLast = position == getItemCount() - 1;
    String groupName = "";
    if (!isLast) {
      groupName = this.groups.get(position).getName();
      if ((this.isEnglish) && (TextUtils.equals(groupName, "全部"))) {
        groupName = "All Group";
      }
    }

    holder.nameText.setText(groupName);
    holder.nameText.setBackground(isLast ? ResourceUtils.getDrawable(this.context, R.drawable.add) : new ColorDrawable(0));

    holder.container.setBackground(ResourceUtils.getDrawable(this.context, R
      .drawable.selector_bg_opt_stockgroup_item));

    if (!isLast) {
      // Row 0 is drawn selected whatever selectedGroupIds holds.
      selected = (this.selectedGroupIds.contains("" + this.groups.get(position).getId())) || (position == 0);

      holder.container.setSelected(selected);
      holder.nameText.setTextColor(ResourceUtils.getColorInt(this.context, selected ? R.color.textColorPrimary : R.color.dark_second_text_color));
      holder.countText.setText(this.context.getString(R.string.dilog_group_stock_count, new Object[] { Integer.valueOf(countStocks(this.groups.get(position), selected)) }));
    }
    else {
      holder.container.setSelected(false);
      holder.countText.setTextColor(ResourceUtils.getColorInt(this.context, R.color.third_text_color));

      holder.countText.setText(this.context.getString(R.string.add_group));
    }
    final boolean isLastCopy = isLast;

    // throttleFirst lets through only the first click in each one-second window, so a double tap
    // does not toggle a row twice; the position and last-row flag are fixed at bind time.
    RxViewClicks.clicks(holder.itemView)
      .throttleFirst(1L, TimeUnit.SECONDS)
      .subscribe(e -> onGroupClicked(position, isLastCopy, holder, e), th -> logError(th));
  }

  private void onGroupClicked(int position2, boolean isLast2, GroupViewHolder holder2, Unit e) {
    // The current state is read from the row's view, set during binding, so a toggle flips what
    // the user sees.
    toggleGroup(position2, isLast2, holder2.container.isSelected());
  }

  private void toggleGroup(int pos, boolean isLast, boolean selected) {
    if (this.listener != null)
      if (isLast) {
        this.listener.onAddGroup();
      }
      else if (!this.groupFlags.get("" + this.groups
        .get(pos).getId()).booleanValue()) {
        if (selected) {
          this.selectedGroupIds.remove("" + this.groups
            .get(pos).getId());
        } else {
          this.selectedGroupIds.add("" + this.groups
            .get(pos).getId());
        }

        notifyDataSetChanged();
      }
  }

  /**
   * Precondition: stocks holds at least one stock, since only index 0 is checked. Groups that
   * already hold it are preselected but not locked.
   */
  private void selectGroupsOfFirstStock()
  {
    for (OptGroup group : this.groups) {
      boolean contains = SingleManager.getPriveRaManager().isExsitStockForGroup(group.getId(), this.stocks.get(0)
        .getId());

      if ((!this.selectedGroupIds.contains("" + group.getId())) && (contains))
        this.selectedGroupIds.add("" + group.getId());
    }
  }

  /**
   * A group qualifies only if every stock exists in it; with an empty stocks list the inner loop
   * never runs, so every group is selected and locked.
   */
  private void selectGroupsContainingStocks() {
    for (OptGroup group : this.groups) {
      boolean contains = true;
      for (Stock stock : this.stocks) {
        if (!SingleManager.getPriveRaManager().isExsitStockForGroup(group.getId(), stock.getId())) {
          contains = false;
          break;
        }
      }

      if (contains) {
        this.groupFlags.put("" + group.getId(), Boolean.valueOf(true));
        if (!this.selectedGroupIds.contains("" + group.getId())) {
          this.selectedGroupIds.add("" + group.getId());
        }
      }
    }
  }

  /**
   * Projects the group's size after the choice: the union of group ids with the chosen stocks when
   * selected, and the group without the stock for an unselected row in single-stock mode. For
   * example, group {A,B} selected with stock C gives 3, and unselected with single stock A gives
   * 1. An unselected row in multi-stock mode counts only the group's distinct ids.
   */
  private int countStocks(OptGroup group, boolean selected) {
    Set ids = new HashSet<>();

    for (Stock s : group.getStocks()) {
      ids.add(s.getId());
    }

    if (selected) {
      for (Stock s : this.stocks)
        ids.add(s.getId());
    }
    else if (this.mode == 2)
      for (Stock s : this.stocks) {
        ids.remove(s.getId());
      }

    return ids.size();
  }

  private static void logError(Throwable th) {
    YXLog.e("PriveRaGroupDialogAdapter", th);
  }

  public static abstract interface GroupAddListener
  {
    public abstract void onAddGroup();
  }

  static class GroupViewHolder extends RecyclerView.ViewHolder
  {
    public View container;
    public TextView nameText;
    public TextView countText;

    public GroupViewHolder(View itemView)
    {
      super(itemView);
      this.container = itemView.findViewById(R.id.fl_container);
      this.nameText = ((TextView)itemView.findViewById(R.id.tv_name));
      this.countText = ((TextView)itemView.findViewById(R.id.tv_count));
    }
  }
}
