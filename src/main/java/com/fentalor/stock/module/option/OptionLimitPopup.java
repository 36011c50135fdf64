/*
 * Shows a bubble-shaped drop-down list of OptionLimitItem choices, highlights the selected one and
 * reports a tap through the inherited callback. The constructor attaches the adapter to the
 * inherited RecyclerView and stores the items in the inherited mData, which the adapter reads on
 * every bind. showAsDropDown measures the space below the anchor and opens the bubble beneath or
 * above it, centred on the anchor either way.
 */
package com.fentalor.stock.module.option;

import android.app.Activity;
import android.content.Context;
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
import com.fentalor.stock.views.itemdivider.HorizontalDividerItemDecoration;
import com.yx.basic.utils.UIUtil;

import java.util.List;

public class OptionLimitPopup extends BubbleDropDownPopup {

    private OptionLimitAdapter adapter = new OptionLimitAdapter();

    private OptionLimitItem selectedItem;

    public OptionLimitPopup(Context context, List data, OptionLimitItem selectedItem) {
        super(context);
        mRecyclerView.setAdapter(adapter);
        // The base class's divider is swapped for one with 2dp side margins only if a decoration
        // is already installed; otherwise no divider is added.
        if (mRecyclerView.getItemDecorationCount() > 0) {
            mRecyclerView.removeItemDecorationAt(0);
            mRecyclerView.addItemDecoration(
                    new HorizontalDividerItemDecoration.Builder(context)
                            .colorResId(R.color.dividerColor)
                            .sizeResId(R.dimen.divider_height)
                            .margin(UIUtil.dip2px(2f), UIUtil.dip2px(2f))
                            .build()
            );
        }
        mBubbleLayout.setArrowDirection(ArrowDirection.TOP);
        mBubbleLayout.setArrowPosition(UIUtil.dip2px(24));
        this.selectedItem = selectedItem;
        this.mData = data;
    }

    @Override
    protected int getItemWidth(Context context) {
        return UIUtil.dip2px(40);
    }

    @Override
    public void showAsDropDown(View anchor) {
        int anchorLocation[] = new int[2];
        anchor.getLocationOnScreen(anchorLocation);

        // Space below is screen height minus navigation bar, anchor height and anchor top, e.g.
        // 2000 - 100 - 80 - 1600 = 220px, so the popup opens downward only if its real height is
        // under 220. The anchor's context must be an Activity for the cast.
        if (UIUtil.getWindowScreenHeight(anchor.getContext()) - UIUtil.getNavigationBarHeight((Activity) anchor.getContext()) - anchor.getHeight() - anchorLocation[1] > getRealHeight(anchor.getContext())) {
            mBubbleLayout.setArrowDirection(ArrowDirection.TOP_CENTER);
            // The x offset centres the bubble: (anchor width - (item width + 2 shadows)) / 2, e.g.
            // (200 - (120 + 2*10)) / 2 = 30px.
            super.showAsDropDown(anchor, (anchor.getWidth() - (getItemWidth(anchor.getContext()) + mBubbleLayout.getShadowSize() * 2)) / 2, UIUtil.dip2px(2));
        } else {
            mBubbleLayout.setArrowDirection(ArrowDirection.BOTTOM_CENTER);
            // Opening upward needs screen coordinates, so x is the anchor's screen x plus the same
            // centring offset, and y is raised by the popup height plus a 2dp gap.
            super.showAtLocation(anchor, Gravity.NO_GRAVITY, anchorLocation[0] + (anchor.getWidth() - (getItemWidth(anchor.getContext()) + mBubbleLayout.getShadowSize() * 2)) / 2, anchorLocation[1] - UIUtil.dip2px(2) - getRealHeight(anchor.getContext()));
        }
    }

    class OptionLimitAdapter extends RecyclerView.Adapter<OptionLimitAdapter.OptionLimitViewHolder> {

        @Override
        public void onBindViewHolder(@NonNull OptionLimitViewHolder holder, int position) {
            bindItem(holder, position);
        }

        private void bindItem(OptionLimitViewHolder holder, int position) {

            // Selection compares references, so only the exact instance passed in or last tapped
            // is highlighted.
            holder.textView.setSelected(selectedItem == mData.get(position));
            holder.textView.setTextColor(ResourceUtils.getColor(selectedItem == mData.get(position) ? R.color.colorPrimary : R.color.dark_default_text_color));
            holder.textView.setText(String.valueOf(((OptionLimitItem) mData.get(position)).label));
            holder.textView.setOnClickListener(v -> {
                // The tapped item becomes the stored selection before dismissal, so a later show
                // of this popup highlights it; the callback receives both the adapter position and
                // the item.
                selectedItem = (OptionLimitItem) mData.get(position);
                adapter.notifyDataSetChanged();
                dismiss();
                if (mCallback != null) {
                    mCallback.onItemSelected(position, (OptionLimitItem) mData.get(position));
                }
            });
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }


        @NonNull
        @Override
        public OptionLimitViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_option_limit, parent, false);
            return new OptionLimitViewHolder(view);
        }

        class OptionLimitViewHolder extends RecyclerView.ViewHolder {
            TextView textView;

            public OptionLimitViewHolder(@NonNull View itemView) {
                super(itemView);
                textView = itemView.findViewById(R.id.option_limit);
            }
        }
    }


    @Override
    protected int getItemHeight(Context context) {
        return UIUtil.dip2px(25);
    }

    /**
     * Public mutable record; this popup reads only label, as the row text, and passes the whole
     * item on to the callback.
     */
    public static class OptionLimitItem {

        public int limit;

        public String label;

        public int position;

        public OptionLimitItem(int limit, String label, int position) {
            this.limit = limit;
            this.label = label;
            this.position = position;
        }
    }
}
