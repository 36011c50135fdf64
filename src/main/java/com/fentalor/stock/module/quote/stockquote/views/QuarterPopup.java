/*
 * Lets the user pick one of four quarter entries in a bubble popup, and tracks a separate year
 * value. The list is built once in initItemData from string resources. selectQuarter and row taps
 * both update selectedPosition, which the adapter uses to colour the chosen row. showAsDropDown
 * places the bubble at the anchor's right side and opens it below or above depending on free
 * space, dimming the background when enabled.
 */
package com.fentalor.stock.module.quote.stockquote.views;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.ResourceUtils;
import com.fentalor.stock.views.bubble.ArrowDirection;
import com.yx.basic.utils.UIUtil;

import java.util.ArrayList;

public class QuarterPopup extends BubbleDropDownPopup {
    private int selectedPosition;
    private int selectedValue;
    /**
     * Created after the base constructor, so it is unavailable while initItemData runs.
     */
    private QuarterAdapter adapter = new QuarterAdapter();

    public QuarterPopup(Context context) {
        super(context);
        mRecyclerView.setAdapter(adapter);
        mBubbleLayout.setArrowDirection(ArrowDirection.TOP);
        // Arrow position, corner radius and shadow are fixed here; showAsDropDown changes only the
        // arrow direction.
        mBubbleLayout.setArrowPosition(UIUtil.dip2px(60));
        mBubbleLayout.setCornersRadius(UIUtil.dip2px(4));
        mBubbleLayout.setShadowSize(UIUtil.dip2px(5));
    }

    @Override
    protected int getItemHeight(Context context) {
        return UIUtil.dip2px(47);
    }

    @Override
    protected int getItemWidth(Context context) {
        return UIUtil.dip2px(90);
    }

    /**
     * Holds the year passed to selectQuarter, 0 until one is set.
     */
    public int getSelectedValue() {
        return selectedValue;
    }

    @Override
    protected void initItemData(Context context) {
        // Items are stored in the order 4, 2, 1, 3, and positions refer to this order, not to the
        // quarter number.
        mData = new ArrayList<>();
        mData.add(new QuarterItem("4", context.getString(R.string.financial_report_quarter_4)));
        mData.add(new QuarterItem("2", context.getString(R.string.financial_report_quarter_2)));
        mData.add(new QuarterItem("1", context.getString(R.string.financial_report_quarter_1)));
        mData.add(new QuarterItem("3", context.getString(R.string.financial_report_quarter_3)));
    }

    public QuarterPopup(Context context, int selectedPosition, ItemSelectCallback callback) {
        this(context);
        // Set after this(context), so it replaces the default 0 before anything is bound.
        this.selectedPosition = selectedPosition;
        mCallback = callback;
    }

    @Override
    public void showAsDropDown(View anchor) {
        if (mIsAlphaBack) {
            UIUtil.setBackgroundAlpha((Activity) this.getContentView().getContext(), 0.6f);
        }

        int[] loc = new int[2];
        anchor.getLocationOnScreen(loc);
        int screen = UIUtil.getWindowScreenHeight(anchor.getContext()) - UIUtil.getNavigationBarHeight((Activity) anchor.getContext());
        int margin = screen - anchor.getHeight() - loc[1];
        if (margin > getRealHeight(anchor.getContext())) {
            mBubbleLayout.setArrowDirection(ArrowDirection.TOP);
            // Example: an anchor at x 500, 100px wide, with 270px items and 6dp = 18px, gives x =
            // 500 + 100 - 270 + 18 = 348. Below, the top sits 2dp above the anchor's bottom;
            // above, the bubble ends 4dp over the anchor using getRealHeight.
            super.showAtLocation(anchor, Gravity.NO_GRAVITY, loc[0] + anchor.getWidth() - getItemWidth(anchor.getContext()) + UIUtil.dip2px(6),
                    loc[1] + anchor.getHeight() - UIUtil.dip2px(2));
        } else {
            mBubbleLayout.setArrowDirection(ArrowDirection.BOTTOM);
            super.showAtLocation(anchor, Gravity.NO_GRAVITY, loc[0] + anchor.getWidth() - getItemWidth(anchor.getContext()) + UIUtil.dip2px(6),
                    loc[1] - getRealHeight(anchor.getContext()) - UIUtil.dip2px(4));
        }
    }

    class QuarterAdapter extends RecyclerView.Adapter<QuarterAdapter.QuarterViewHolder> {

        @Override
        public int getItemCount() {
            return mData.size();
        }

        public void onBindViewHolder(@NonNull QuarterAdapter.QuarterViewHolder holder, int position) {
            // Selection shows only through text colour: colorPrimary for the selected row,
            // dark_default_text_color for the rest.
            if (position == selectedPosition) {
                holder.textView.setTextColor(ResourceUtils.getColor(R.color.colorPrimary));
            } else {
                holder.textView.setTextColor(ResourceUtils.getColor(R.color.dark_default_text_color));
            }
            holder.textView.setText(((QuarterItem) mData.get(position)).getLabel());
            // Unlike GradePopup, the callback runs before dismiss and receives the QuarterItem.
            holder.itemView.setOnClickListener(view -> {
                selectedPosition = position;
                adapter.notifyDataSetChanged();
                if (mCallback != null) {
                    mCallback.onItemSelected(position, (QuarterItem)mData.get(position));
                }
                dismiss();
            });
        }

        @NonNull
        @Override
        public QuarterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View sender = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_quarter_pop, parent, false);
            return new QuarterViewHolder(sender);
        }

        class QuarterViewHolder extends RecyclerView.ViewHolder {
            TextView textView;

            public QuarterViewHolder(@NonNull View itemView) {
                super(itemView);
                textView = itemView.findViewById(R.id.quarter_name_tv);
            }
        }
    }

    public static class QuarterItem {
        String value;
        String label;

        public QuarterItem(String value, String label) {
            this.value = value;
            this.label = label;
        }

        public String getValue() {
            return value;
        }

        public String getLabel() {
            return label;
        }
    }

    /**
     * Takes the first item whose value equals quarter and is not already selected; if it is
     * already selected or absent, selectedPosition stays. The year is stored independently, and
     * rows refresh only when either changed. Example: "1" from position 0 moves the selection to
     * 2.
     */
    public void selectQuarter(String quarter, int year) {
        boolean change = false;
        for (int i = 0; i < mData.size(); i++) {
            if (TextUtils.equals(((QuarterItem)mData.get(i)).value, quarter) && selectedPosition != i) {
                change = true;
                selectedPosition = i;
                break;
            }
        }
        if (selectedValue != year) {
            selectedValue = year;
            change = true;
        }
        if (change) {
            adapter.notifyDataSetChanged();
        }
    }
}
