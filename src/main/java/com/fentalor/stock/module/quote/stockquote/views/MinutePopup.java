/*
 * Shows text labels from a string array resource in a bubble popup, and the usCheckBox flag picks
 * which array. A row is highlighted when its text matches selectedText ignoring case, or when its
 * index equals selectedIndex. A tap refreshes the rows, dismisses the popup and passes the
 * position and label to the callback, changing neither selection field.
 */
package com.fentalor.stock.module.quote.stockquote.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.views.bubble.ArrowDirection;
import com.fentalor.stock.views.itemdivider.HorizontalDividerItemDecoration;
import com.yx.basic.utils.UIUtil;

import java.util.Arrays;

public class MinutePopup extends BubbleDropDownPopup {
    protected MinuteAdapter adapter;
    private String selectedText = "";
    private int selectedIndex = -1;

    public MinutePopup(Context context) {
        this(context, false);
    }

    public MinutePopup(Context context, boolean usCheckBox) {
        super(context);
        if (usCheckBox) {
            // Replaces the empty default from initItemData: true loads charts_crypto_minute, false
            // loads charts_stock_minute.
            mData = Arrays.asList(context.getResources().getStringArray(R.array.charts_crypto_minute));
        } else {
            mData = Arrays.asList(context.getResources().getStringArray(R.array.charts_stock_minute));
        }
        adapter = new MinuteAdapter();
        mRecyclerView.setAdapter(adapter);
        mBubbleLayout.setArrowDirection(ArrowDirection.TOP_CENTER);
        mBubbleLayout.setShadowSize(UIUtil.dip2px(5));
        // The base constructor added exactly one decoration, so index 0 removes it before the same
        // divider is added again with klineDividerColor.
        mRecyclerView.removeItemDecorationAt(0);
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(context)
                .colorResId(R.color.klineDividerColor)
                .sizeResId(R.dimen.divider_height)
                .margin(context.getResources().getDimensionPixelSize(R.dimen.divider_margin))
                .build());
    }

    @Override
    protected void initItemData(Context context) {
        super.initItemData(context);
    }

    /**
     * Rows read this when next bound; the starting value of -1 matches no row.
     */
    public void setSelectedIndex(int index) {
        selectedIndex = index;
    }

    @Override
    public void showAsDropDown(View anchor) {
        // Example: a 100dp anchor gives an x offset of (100 - 80) / 2 - 10 = 0dp, and the popup is
        // raised 10dp. This override neither checks free space nor dims the background.
        super.showAsDropDown(anchor, (anchor.getWidth() - UIUtil.dip2px(80)) / 2 - UIUtil.dip2px(10), -UIUtil.dip2px(10));
    }

    /**
     * Any layout returned must contain kline_mini_number, which the view holder looks up.
     */
    protected int getItemLayoutRes() { return R.layout.item_kline_mini; }

    class MinuteAdapter extends RecyclerView.Adapter {
        @Override
        public int getItemCount() { return mData.size(); }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View sender = LayoutInflater.from(parent.getContext()).inflate(getItemLayoutRes(), parent, false);
            return new MinuteViewHolder(sender);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) { bindItem((MinuteViewHolder) holder, position); }

        public void bindItem(MinuteViewHolder holder, int position) {
            // mData holds Strings here, as set by the constructor.
            String text = (String) mData.get(position);
            if (text.equalsIgnoreCase(selectedText) || selectedIndex == position) {
                holder.textView.setSelected(true);
            } else {
                holder.textView.setSelected(false);
            }
            holder.textView.setText(text);
            holder.textView.setOnClickListener(view -> {
                adapter.notifyDataSetChanged();
                dismiss();
                if (mCallback != null) {
                    mCallback.onItemSelected(position, text);
                }
            });
        }

        class MinuteViewHolder extends RecyclerView.ViewHolder {
            private TextView textView;
            public MinuteViewHolder(@NonNull View itemView) {
                super(itemView);
                textView = itemView.findViewById(R.id.kline_mini_number);
            }
        }
    }
}
