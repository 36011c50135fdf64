/*
 * Lists user accounts. Row 0 is always treated as the current account, and the other rows can be
 * ticked when multi-select mode is on. Selection lives in selectedPositions as the string form of
 * row positions: row clicks toggle it, selectAll fills it, clearSelection empties it, and
 * getSelectedPositions hands out the same list. Each change triggers notifyDataSetChanged, so
 * every row rebinds its checkbox state. Elements are cast to UserInfo when bound.
 */
package com.fentalor.stock.module.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.ResourceUtils;
import com.yx.basic.common.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class UserListAdapter extends RecyclerView.Adapter<UserListAdapter.UserViewHolder> {
    /**
     * Starts empty and is replaced as a whole by setItems.
     */
    private List items = new ArrayList<>();
    private Context context;

    public interface OnItemSelectedListener {
        void onItemSelected(int position);
    }

    /**
     * Checkboxes and click toggling are active only when this is true.
     */
    private boolean multiSelectMode;
    // Selected positions, stored as strings
    private List selectedPositions = new ArrayList<>();
    private OnItemSelectedListener listener;

    public UserListAdapter(Context context, boolean multiSelectMode) {
        this.context = context;
        this.multiSelectMode = multiSelectMode;
    }

    public void setListener(OnItemSelectedListener listener){
        this.listener = listener;
    }

    /**
     * Rebinds all rows so that the checkboxes appear or disappear; the existing selection is kept.
     */
    public void setMultiSelectMode(boolean multiSelectMode) {
        this.multiSelectMode = multiSelectMode;
        notifyDataSetChanged();
    }

    @Override
    public UserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new UserViewHolder(LayoutInflater.from(context).inflate(R.layout.item_user_list, parent, false));
    }

    @Override
    public void onBindViewHolder(UserListAdapter.UserViewHolder holder, int position) {
        UserInfo userInfo = (UserInfo) items.get(position);
        holder.phoneView.setText(userInfo.getEncryptPhoneNumber());

        // Row 0 never shows a checkbox and gets the current-user icon and label, whatever the
        // mode.
        if (position == 0) {
            holder.checkBox.setVisibility(View.GONE);
            holder.iconView.setImageDrawable(ResourceUtils.getDrawable(R.drawable.current_user_icon));
            holder.currentAccountView.setVisibility(View.VISIBLE);
        } else {
            holder.iconView.setImageDrawable(ResourceUtils.getDrawable(R.drawable.added_account_icon));
            holder.currentAccountView.setVisibility(View.GONE);
            if (multiSelectMode) {
                holder.checkBox.setVisibility(View.VISIBLE);
                // The checkbox's selected state follows the string set; for example, row 2 shows
                // as ticked when "2" is in selectedPositions.
                holder.checkBox.setSelected(selectedPositions.contains(String.valueOf(position)));
            } else {
                holder.checkBox.setVisibility(View.GONE);
            }
        }

        // Toggling and the callback happen only when a listener is set. The position is the one
        // captured at bind time, which stays valid because every change rebinds all rows.
        holder.itemView.setOnClickListener(view -> {
            if (listener!=null){
                if (multiSelectMode && position != 0){
                    // Toggles the position; row 0, the current account, is never added.
                    if (selectedPositions.contains(String.valueOf(position))){
                        // A String argument selects remove(Object), so "3" is removed by value and
                        // not as index 3.
                        selectedPositions.remove(String.valueOf(position));
                    }else{
                        selectedPositions.add(String.valueOf(position));
                    }
                }
                // The listener receives the position in both modes, including row 0, and the full
                // rebind then refreshes the checkbox images.
                listener.onItemSelected(position);
                notifyDataSetChanged();
            }
        });
    }


    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public void clearSelection() {
        selectedPositions.clear();
        notifyDataSetChanged();
    }


    // Selects every account except the current one at position 0
    public void selectAll() {
        selectedPositions.clear();
        // With zero or one item the selection stays empty; with four items it becomes "1", "2" and
        // "3", always skipping row 0.
        if (items != null && items.size() > 1) {
            for (int i = 1; i < items.size(); i++) {
                selectedPositions.add(String.valueOf(i));
            }
        }
        notifyDataSetChanged();
    }

    class UserViewHolder extends RecyclerView.ViewHolder {
        ImageView checkBox;
        ImageView iconView;
        TextView phoneView;

        TextView currentAccountView;

        public UserViewHolder(View view) {
            super(view);
            checkBox = (ImageView) view.findViewById(R.id.iv_check_box);
            iconView = (ImageView) view.findViewById(R.id.iv_user_icon);
            phoneView = (TextView) view.findViewById(R.id.tv_user_phone);
            currentAccountView = (TextView) view.findViewById(R.id.tv_current_account);
        }
    }

    public void setItems(List list) {
        this.items = list;
        notifyDataSetChanged();
    }

    /**
     * Returns the internal list itself, so any change the caller makes also changes the adapter's
     * selection.
     */
    public List getSelectedPositions() {
        return selectedPositions;
    }
}
