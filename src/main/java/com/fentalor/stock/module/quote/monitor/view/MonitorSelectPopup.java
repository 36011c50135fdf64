/*
 * Drops down a list of SignalItem entries in a bubble with a centered top arrow. The data, list,
 * bubble and callback come from BubbleDropDownPopup. Each row reads "key (rank)", and the row
 * equal to the current selection is highlighted and tagged "old". Tapping another row moves the
 * highlight, records the new selection, dismisses the popup and then calls the callback. Tapping
 * the current row only dismisses. Showing darkens the activity behind to 0.6 alpha.
 */
package com.fentalor.stock.module.quote.monitor.view;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.monitor.api.bean.SignalItem;
import com.fentalor.stock.module.quote.stockquote.views.BubbleDropDownPopup;
import com.fentalor.stock.utils.ColorUtils2;
import com.fentalor.stock.views.bubble.ArrowDirection;
import com.yx.basic.base.BaseApplication;
import com.yx.basic.utils.UIUtil;

import java.util.Locale;

public class MonitorSelectPopup extends BubbleDropDownPopup {

    private MonitorSelectPopup.ItemAdapter adapter;
    /**
     * Compared with equals against each row, so a null value matches no row and nothing is
     * highlighted.
     */
    private SignalItem selectedStock;

    public MonitorSelectPopup(Context context, SignalItem selectedStock, ItemSelectCallback callback) {
        super(context, callback);
        this.selectedStock = selectedStock;
        adapter = new ItemAdapter();
        // The adapter is attached only after the super constructor, because mRecyclerView comes
        // from it.
        mRecyclerView.setAdapter(adapter);

        mBubbleLayout.setArrowDirection(ArrowDirection.TOP_CENTER);
        // Converts 5 dp of shadow to pixels for the current density.
        mBubbleLayout.setShadowSize(UIUtil.dip2px(5f));
    }

    @Override
    protected void initItemData(Context context) {
        super.initItemData(context);
    }

    @Override
    public void showAsDropDown(View anchor) {
        // Dims without checking any flag, then shows at zero x and y offsets below the anchor.
        UIUtil.setBackgroundAlpha((Activity)getContentView().getContext(),.6f);
        super.showAsDropDown(anchor, 0,0);
    }


    /**
     * Reads the outer popup's mData directly, so any change to that list is visible here only
     * after the adapter is notified.
     */
    class ItemAdapter extends RecyclerView.Adapter<MonitorSelectPopup.ItemAdapter.ItemViewHolder> {

        class ItemViewHolder extends RecyclerView.ViewHolder {
            private TextView textView;

            ItemViewHolder(TextView textView) {
                super(textView);
                this.textView = textView;
            }
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }

        @NonNull
        @Override
        public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            TextView textView = new TextView(viewGroup.getContext());
            textView.setTextColor(ColorUtils2.getColor(R.color.dark_second_text_color));
            // getDimension returns pixels, which is the unit Paint.setTextSize expects. The sp
            // value therefore follows the font scale.
            textView.getPaint().setTextSize(viewGroup.getContext().getResources().getDimension(R.dimen.sp_14));
            // Gives 20 dp of horizontal and 10 dp of vertical padding around each label.
            textView.setPadding(UIUtil.dip2px(20), UIUtil.dip2px(10), UIUtil.dip2px(20), UIUtil.dip2px(10));
            textView.setGravity(Gravity.CENTER);
            return new MonitorSelectPopup.ItemAdapter.ItemViewHolder(textView);
        }

        @Override
        public void onBindViewHolder(@NonNull MonitorSelectPopup.ItemAdapter.ItemViewHolder holder, int position) {
            bindItem(holder, position);
        }

        public void bindItem(MonitorSelectPopup.ItemAdapter.ItemViewHolder holder, final int position) {
            // Holders are recycled, so both branches reset the tag and color. Otherwise a reused
            // view would keep a stale "old" mark.
            if (mData.get(position).equals(selectedStock)) {
                holder.textView.setTag("old");
                holder.textView.setTextColor(ColorUtils2.getColorInt(BaseApplication.get(), R.color.dark_default_text_color));
            } else {
                holder.textView.setTag(null);
                holder.textView.setTextColor(ColorUtils2.getColorInt(BaseApplication.get(), R.color.dark_second_text_color));
            }
            // For a key of "MACD" and a rank of 3 the label is "MACD (3)". Locale.ENGLISH keeps
            // the digits ASCII.
            holder.textView.setText(String.format(Locale.ENGLISH, "%s (%d)",((SignalItem) mData.get(position)).getKey(),((SignalItem) mData.get(position)).getRank()));

            // The lambda captures the position and holder of this bind, and each rebind replaces
            // it.
            holder.textView.setOnClickListener(view -> onItemClicked(position, holder, view));
        }

        private void onItemClicked(int position, MonitorSelectPopup.ItemAdapter.ItemViewHolder holder, View view) {
            // Choosing the row that is already selected closes the popup without notifying the
            // callback.
            if (mData.get(position).equals(selectedStock)) {
                dismiss();
                return;
            }

            // This only searches rows currently attached to the list. If the old row is scrolled
            // off, the result is null, and its stale mark is cleared when that row is bound again.
            TextView oldView = mRecyclerView.findViewWithTag("old");
            if (oldView != null) {
                oldView.setTag(null);
                oldView.setTextColor(ColorUtils2.getColorInt(BaseApplication.get(), R.color.dark_second_text_color));
            }
            holder.textView.setTag("old");
            holder.textView.setTextColor(ColorUtils2.getColorInt(BaseApplication.get(), R.color.dark_default_text_color));

            // The selection is updated first, so rows rebound later highlight the new item. The
            // callback runs after dismiss.
            selectedStock = (SignalItem) mData.get(position);
            dismiss();
            if (mCallback != null) {
                mCallback.onItemSelected(position,(SignalItem) mData.get(position));
            }
        }
    }
}
