/*
 * A bubble-styled drop-down list of filter strings that highlights the selected entry and reports
 * taps through a callback. The constructor sets the data, adapter, arrow and fixed size.
 * showAsDropDown dims the window, then opens below the anchor when enough screen space remains and
 * above it otherwise; dismiss restores full window alpha. Tapping an item records it as selected,
 * notifies the callback, redraws the list and closes the popup.
 */
package com.fentalor.stock.module.quote.stockquote.tickanddeal;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.stockquote.views.BubbleDropDownPopup;
import com.fentalor.stock.utils.ResourceUtils;
import com.fentalor.stock.views.bubble.ArrowDirection;
import com.yx.basic.base.BaseApplication;
import com.yx.basic.utils.UIUtil;

import java.util.List;

public class FilterPopup extends BubbleDropDownPopup {

    private FilterAdapter adapter;
    /**
     * Starts as the all_type string, so that entry is highlighted on first show if the data
     * contains it.
     */
    private String selectedItem = ResourceUtils.getString(R.string.all_type);
    private Context context;

    public FilterPopup(Context context, List data, BubbleDropDownPopup.ItemSelectCallback callback) {
        super(context, callback);
        this.context = context;
        // Items are cast to CharSequence on bind and to String on tap, so the list must hold
        // strings.
        this.mData = data;
        adapter = new FilterAdapter();
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setScrollBarSize(0);
        mBubbleLayout.setArrowDirection(ArrowDirection.TOP_CENTER);
        setHeight(getRealHeight(context));
        setWidth(getItemWidth(context));
    }

    @Override
    protected int getItemHeight(Context context) {
        return UIUtil.dip2px(40);
    }

    @Override
    protected int getItemWidth(Context context) {
        return UIUtil.dip2px(100);
    }

    /**
     * Only stores the value; rows pick it up when showAsDropDown calls notifyDataSetChanged.
     */
    public void setSelectedItem(String s) {
        this.selectedItem = s;
    }

    @Override
    public void showAsDropDown(View anchor) {
        // The content view's context must be an Activity for this cast to succeed.
        UIUtil.setBackgroundAlpha((Activity) (getContentView().getContext()), 0.6f);
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // Space left below the anchor: screen height minus navigation bar minus the anchor's
        // bottom. Example: 2000 − 100 − 1500 − 100 = 300, so a popup of real height 400 opens
        // above instead.
        int dis = UIUtil.getWindowScreenHeight(anchor.getContext()) - UIUtil.getNavigationBarHeight(BaseApplication.getTopActivity()) - location[1] - anchor.getHeight();
        if (dis >= getRealHeight(anchor.getContext())) {
            mBubbleLayout.setArrowDirection(ArrowDirection.TOP_CENTER);
            super.showAsDropDown(anchor, 0, 0, Gravity.BOTTOM);
        } else {
            // On API level M and earlier the arrow stays TOP_CENTER even though the popup opens
            // above the anchor.
            mBubbleLayout.setArrowDirection(Build.VERSION.SDK_INT > Build.VERSION_CODES.M ? ArrowDirection.BOTTOM_CENTER : ArrowDirection.TOP_CENTER);
            super.showAsDropDown(anchor, -UIUtil.dip2px(15), 0, Gravity.TOP);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void dismiss() {
        UIUtil.setBackgroundAlpha((Activity) (getContentView().getContext()), 1f);
        super.dismiss();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;

        public ViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.notice_name_tv);
        }

    }

    public class FilterAdapter extends RecyclerView.Adapter<FilterPopup.ViewHolder> {

        @NonNull
        @Override
        public FilterPopup.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_notice_pop, parent, false);
            return new FilterPopup.ViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull FilterPopup.ViewHolder holder, int position) {
            // Compares by equals on selectedItem, so selectedItem must not be null when rows are
            // bound.
            holder.nameView.setTextColor(ResourceUtils.getColorInt(context, selectedItem.equals(mData.get(position)) ? R.color.colorAccent : R.color.dark_default_text_color));
            holder.nameView.setText((CharSequence) mData.get(position));
            holder.itemView.setOnClickListener(v -> {
                // The position captured at bind time selects the item.
                selectedItem = (String) mData.get(position);
                if (mCallback != null) {
                    mCallback.onItemSelected(position, selectedItem);
                }
                adapter.notifyDataSetChanged();
                FilterPopup.this.dismiss();
            });
        }


        @Override
        public int getItemCount() {
            return mData.size();
        }
    }

}
