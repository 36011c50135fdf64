/*
 * Shows a bubble-shaped drop-down list of notice categories and reports the one the user taps.
 * initItemData fills mData with five NoticeType entries whose ids run from 0 to 4. The inner
 * adapter draws one row per entry and marks the row at selectedIndex as selected. A tap updates
 * selectedIndex, redraws the list, passes the position and entry to mCallback when one is set,
 * then dismisses the popup. showAsDropDown measures the space under the anchor and places the
 * bubble below or above it, turning the arrow to match.
 */
package com.fentalor.stock.module.quote.stockquote.views;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.views.bubble.ArrowDirection;
import com.yx.basic.utils.UIUtil;

import java.util.ArrayList;
import java.util.List;

public class NoticeTypePopup extends BubbleDropDownPopup {
    /**
     * One adapter instance serves the popup for its whole life, and both setData and the row click
     * handler notify it so the rows redraw.
     */
    private NoticeTypeAdapter adapter = new NoticeTypeAdapter();
    /**
     * Index into mData of the highlighted row; the public constructor sets it and each tap
     * replaces it.
     */
    private int selectedIndex;

    class NoticeTypeAdapter extends RecyclerView.Adapter<NoticeTypeAdapter.TypeViewHolder> {
        @Override
        public TypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notice_pop, parent, false);
            return new TypeViewHolder(view);
        }

        @Override
        public void onBindViewHolder(TypeViewHolder holder, final  int position) {
            // Selection is shown only through the view's selected state, so the row layout's
            // styling decides how a chosen row looks.
            holder.nameView.setSelected(position == selectedIndex);
            final NoticeType type = (NoticeType) mData.get(position);
            holder.nameView.setText(type.getName());
            // The order matters here: selectedIndex is stored and the list redrawn before the
            // callback runs, so a callback that reads the popup sees the new choice, and dismiss
            // comes last.
            holder.itemView.setOnClickListener(v -> {
                selectedIndex = position;
                adapter.notifyDataSetChanged();

                if (mCallback != null) {
                    mCallback.onItemSelected(position, (NoticeType) mData.get(position));
                }
                dismiss();

            });
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }

        class TypeViewHolder extends RecyclerView.ViewHolder {
            TextView nameView;

            public TypeViewHolder(View itemView) {
                super(itemView);
                nameView = itemView.findViewById(R.id.notice_name_tv);
            }

        }
    }

    @Override
    protected int getItemHeight(Context context) {
        return UIUtil.dip2px(40f);
    }

    @Override
    protected void initItemData(Context context) {
        // The list is rebuilt on each call, so earlier entries are dropped; ids 0 to 4 follow list
        // order, which makes each entry's id equal to its position.
        mData =  new ArrayList<>();
        mData.add(new NoticeType(0, context.getString(R.string.all)));
        mData.add(new NoticeType(1, context.getString(R.string.stock_financial_report)));
        mData.add(new NoticeType(2, context.getString(R.string.stock_important_event)));
        mData.add(new NoticeType(3, context.getString(R.string.stock_prospectus_supplement)));
        mData.add(new NoticeType(4, context.getString(R.string.stock_other)));
    }

    @Override
    public void setData(List data) {
        super.setData(data);
        adapter.notifyDataSetChanged();
    }

    public static class NoticeType {
        int id;
        String name;

        public NoticeType(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * This constructor is private, so every popup is built through the constructor that takes
     * selectedIndex; it attaches the adapter and starts with the arrow on top.
     */
    private NoticeTypePopup(Context context) {
        super(context);
        mRecyclerView.setAdapter(adapter);
        mBubbleLayout.setArrowDirection(ArrowDirection.TOP);
        mBubbleLayout.setArrowPosition(UIUtil.dip2px(75f));
        mBubbleLayout.setShadowSize(UIUtil.dip2px(5f));
    }

    public NoticeTypePopup(Context context, int selectedIndex) {
        this(context);
        this.selectedIndex = selectedIndex;
    }

    @Override
    public void showAsDropDown(View anchor) {
        // getLocationOnScreen writes the anchor's left x into location[0] and its top y into
        // location[1].
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // Show below the anchor when there is room, otherwise above it
        if (UIUtil.getWindowScreenHeight(anchor.getContext()) - UIUtil.getNavigationBarHeight((Activity) anchor.getContext()) - anchor.getHeight() - location[1] > getRealHeight(anchor.getContext())) {
            mBubbleLayout.setArrowDirection(ArrowDirection.TOP);
            // Below the anchor, the bubble is shifted 55dp left and 10dp up from the anchor's
            // bottom edge.
            super.showAsDropDown(anchor, -UIUtil.dip2px(55f), -UIUtil.dip2px(10f), Gravity.BOTTOM);
        } else {
            // Space below is the screen height minus the navigation bar, the anchor height and the
            // anchor top; with 2000, 100, 100 and 1500 px that leaves 300, so a 400 px popup opens
            // above, its top set to the anchor top plus 5dp minus the popup height. The cast means
            // the anchor's context must be an Activity.
            mBubbleLayout.setArrowDirection(ArrowDirection.BOTTOM);
            super.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0] - UIUtil.dip2px(55f), (location[1] + UIUtil.dip2px(5f) - getRealHeight(anchor.getContext())));
        }
    }
}
