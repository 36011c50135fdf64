/*
 * Lists SignalItem entries under sticky headers grouped by the first character of each item's
 * note, with a letter bar beside them. The caller supplies the items, the letters for the bar and
 * a map from letter to list position. Dragging on the bar shows the tip and scrolls to the mapped
 * row. Selection works by tagging and recoloring the chosen row as "old", then dismissing and
 * notifying the listener. Showing darkens the activity behind to 0.6 only when dimBackground is
 * set, and the base dismiss undoes it.
 */
package com.fentalor.stock.module.quote.monitor.view;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.monitor.api.bean.SignalItem;
import com.fentalor.stock.module.quote.monitor.view.stickyRecyclerHeader.StickyRecyclerHeadersDecoration;
import com.fentalor.stock.utils.ColorUtils2;
import com.fentalor.stock.views.bubble.ArrowDirection;
import com.yx.basic.base.BaseApplication;
import com.yx.basic.utils.UIUtil;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import stickyheader.StickyHeadersAdapter;

public class StickyQuickSidebarPopup extends BaseQuickSidebarPopup {

    private SignalItem selectedStock;
    private StickyHeaderAdapter adapter;

    public StickyQuickSidebarPopup(Context context, SignalItem selectedStock,  List items,
                             List letters, Map pMap, OnItemSelectListener listener) {
        // The super constructor builds all the views while items and positionMap are still null.
        super(context, listener);
        this.selectedStock = selectedStock;
        this.items = items;
        this.positionMap = pMap;

        //设置 QuickSideBarView 字母导航条
        quickSideBarView.setLetters(letters);

        adapter = new StickyHeaderAdapter();
        // Attached only after items is assigned, because getItemCount reads it.
        recyclerView.setAdapter(adapter);

        bubbleLayout.setArrowDirection(ArrowDirection.TOP);
        bubbleLayout.setShadowSize(UIUtil.dip2px(5));

        StickyRecyclerHeadersDecoration decoration = new StickyRecyclerHeadersDecoration(adapter);
        // The decoration draws headers using this adapter's getHeaderId and bindHeader.
        recyclerView.addItemDecoration(decoration);
    }


    @Override
    public void onLetterChanged(String letter, int position, float y) {
        // The tip updates for every letter, including letters the map lacks.
        quickSideBarTipsView.setText(letter, position, y);
        //有此key则获取位置并滚动到该位置
        if (positionMap.containsKey(letter)) {
            // Map values must be Integer, because casting an Object to int unboxes an Integer and
            // throws otherwise.
            recyclerView.scrollToPosition((int) positionMap.get(letter));
        }
    }

    public void setArrowPosition(float position) {
        // The fraction is truncated, so 42.7 becomes an arrow position of 42.
        bubbleLayout.setArrowPosition((int) position);
    }

    @Override
    public void showAsDropDown(View anchor) {
        // The base constructor sets this flag, so the screen dims unless a caller clears it before
        // showing.
        if (dimBackground) {
            UIUtil.setBackgroundAlpha((Activity)getContentView().getContext(),.6f);
        }
        super.showAsDropDown(anchor, 0,0);
    }

    @Override
    public void setTipsVisible(boolean show) {
        // INVISIBLE hides the tip but keeps its layout space.
        quickSideBarTipsView.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    class StickyHeaderAdapter extends RecyclerView.Adapter<StickyHeaderAdapter.ItemViewHolder> implements StickyHeadersAdapter {

        class ItemViewHolder extends RecyclerView.ViewHolder {
            private TextView textView;

            ItemViewHolder(View itemView) {
                super(itemView);
                textView = itemView.findViewById(R.id.tv_content);
            }
        }

        @Override
        public long getHeaderId(int position) {
            // The header id is the char code of the note's first character, so a note starting
            // with "A" gives 65 and shares a header with all other "A" notes. An empty note makes
            // charAt throw.
            return getItem(position).getNote().charAt(0);
        }

        @Override
        public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup viewGroup) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_header, viewGroup, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void bindHeader(RecyclerView.ViewHolder viewholder, int position) {
            ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) viewholder.itemView.getLayoutParams();
            // Only the first header gets a 20 dp top gap. Both branches set all margins, so no
            // earlier value carries over to another position.
            if (position == 0) {
                layoutParams.setMargins(0, UIUtil.dip2px(20), 0, 0);
            } else {
                layoutParams.setMargins(0, 0, 0, 0);
            }
            ((TextView) viewholder.itemView).setText(getItem(position).getNote());
        }

        public SignalItem getItem(int position) {
            // Unchecked cast, so every element of items must be a SignalItem.
            return (SignalItem) items.get(position);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @NonNull
        @Override
        public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            TextView textView = new TextView(viewGroup.getContext());
            // The id lets the ItemViewHolder constructor find this text inside its wrapper layout.
            textView.setId(R.id.tv_content);
            textView.setTextColor(ColorUtils2.getColor(R.color.monitor_second_text_Color));
            textView.getPaint().setTextSize(viewGroup.getContext().getResources().getDimension(R.dimen.sp_14));
            textView.setPadding(UIUtil.dip2px(20), UIUtil.dip2px(10), UIUtil.dip2px(20), UIUtil.dip2px(10));

            // The wrapper fills the row's width, so the click listener set on itemView covers the
            // whole row while the text sizes to its content.
            LinearLayout itemLayout = new LinearLayout(viewGroup.getContext());
            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            itemLayout.setLayoutParams(layoutParams);

            itemLayout.addView(textView);
            return new ItemViewHolder(itemLayout);
        }

        @Override
        public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
            bindItem(holder, position);
        }

        public void bindItem(ItemViewHolder holder, final int position) {
            // Recycled rows must reset both tag and color, as in the adapter of the drop-down
            // popup.
            if (items.get(position).equals(selectedStock)) {
                holder.textView.setTag("old");
                holder.textView.setTextColor(ColorUtils2.getColorInt(BaseApplication.get(), R.color.monitor_default_text_Color));
            } else {
                holder.textView.setTag(null);
                holder.textView.setTextColor(ColorUtils2.getColorInt(BaseApplication.get(), R.color.monitor_second_text_Color));
            }
            holder.textView.setText(String.format(Locale.ENGLISH, "%s (%d)",((SignalItem) items.get(position)).getKey(),((SignalItem) items.get(position)).getRank()));
            holder.itemView.setOnClickListener(view -> onItemClicked(position, holder, view));
        }

        private void onItemClicked(int position, ItemViewHolder holder, View view) {
            if (items.get(position).equals(selectedStock)) {
                dismiss();
                return;
            }

            // Searches the list's descendants, so it finds the tagged TextView inside the wrapper.
            // It returns null when that row is not attached.
            TextView oldView = recyclerView.findViewWithTag("old");
            if (oldView != null) {
                oldView.setTag(null);
                oldView.setTextColor(ColorUtils2.getColorInt(BaseApplication.get(), R.color.monitor_second_text_Color));
            }
            holder.textView.setTag("old");
            holder.textView.setTextColor(ColorUtils2.getColorInt(BaseApplication.get(), R.color.monitor_default_text_Color));

            // The selection is stored before dismiss, and the listener gets the position and the
            // item.
            selectedStock = (SignalItem) items.get(position);
            dismiss();
            if (listener != null) {
                listener.onItemSelected(position,(SignalItem) items.get(position));
            }
        }
    }
}
