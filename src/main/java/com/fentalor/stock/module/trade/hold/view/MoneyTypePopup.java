/*
 * A bubble drop-down that lists currencies as MoneyType items, each filtered by the feature
 * strategy when the popup is built. showWithSelected stores the current code and shows the popup.
 * The adapter then highlights the row whose type equals that code and reports a click through the
 * callback only when a different row is chosen. While the popup is open it dims the host
 * Activity's window to 0.6 alpha, and dismiss sets it back to 1. The context must be an Activity,
 * since both the dimming and the navigation bar lookup cast to one.
 */
package com.fentalor.stock.module.trade.hold.view;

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
import com.fentalor.stock.module.trade.hold.model.MoneyType;
import com.fentalor.stock.utils.ResourceUtils;
import com.fentalor.stock.views.bubble.ArrowDirection;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.feature.Feature;
import com.yx.basic.common.feature.IFeatureStrategy;
import com.yx.basic.utils.UIUtil;

import java.util.ArrayList;

public class MoneyTypePopup extends BubbleDropDownPopup {
    private Context context;
    private String selectedCode;
    private AccountTypeAdapter adapter;

    /**
     * mData is filled before the adapter is created, so the first bind sees the full list. The
     * width comes from getItemWidth, 100dp.
     */
    public MoneyTypePopup(@NonNull Context context, ItemSelectCallback callback) {
        super(context, callback);
        this.context = context;
        initItemData(context);
        adapter = new AccountTypeAdapter();
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setScrollBarSize(0);
        // This starting arrow direction is replaced on every showAsDropDown.
        mBubbleLayout.setArrowDirection(ArrowDirection.TOP_RIGHT);
        setHeight(getRealHeight(context));
        setWidth(getItemWidth(context));
    }

    @Override
    public void dismiss() {
        // Full window alpha is restored before the popup closes, which undoes the 0.6 dimming set
        // when it was shown.
        UIUtil.setBackgroundAlpha((Activity) getContentView().getContext(), 1f);
        super.dismiss();
    }

    @Override
    protected int getItemHeight(Context context) {
        // Every row is a fixed 40dp tall.
        return UIUtil.dip2px(40);
    }

    @Override
    protected int getItemWidth(Context context) {
        return UIUtil.dip2px(100);
    }

    public void showWithSelected(View view, String selectedCode) {
        this.selectedCode = selectedCode;
        this.showAsDropDown(view);
    }

    @Override
    protected void initItemData(Context context) {
        // Items are added in the order HKD, USD, CNY. USD appears if either US trading or option
        // account opening is supported, and if no feature is supported the list is empty and no
        // rows show.
        IFeatureStrategy featureStrategyRemove = SingleManager.getFeatureStrategy();
        mData = new ArrayList<>();
        if (featureStrategyRemove.isSupportFeature(Feature.TRADE_ACCOUNT_HK)) {
            mData.add(new MoneyType(ResourceUtils.getString(R.string.hk_dollar), "HKD"));
        }
        if (featureStrategyRemove.isSupportFeature(Feature.TRADE_ACCOUNT_US) || featureStrategyRemove.isSupportFeature(Feature.OPTION_ACCOUNT_OPEN)) {
            mData.add(new MoneyType(ResourceUtils.getString(R.string.us_dollar), "USD"));
        }
        if (featureStrategyRemove.isSupportFeature(Feature.TRADE_ACCOUNT_CN)) {
            mData.add(new MoneyType(ResourceUtils.getString(R.string.chinese_yuan), "CNY"));
        }
    }

    @Override
    public void showAsDropDown(final View view) {
        // The window is dimmed to 60% before the popup's position is worked out.
        UIUtil.setBackgroundAlpha((Activity) getContentView().getContext(), 0.6f);
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int windowHeight = UIUtil.getWindowScreenHeight(view.getContext());
        int navigationBarHeight = UIUtil.getNavigationBarHeight((Activity) getContentView().getContext());
        int usableHeight = windowHeight - navigationBarHeight;
        // leftSpace is the room below the anchor inside the usable height. For example, with a
        // 2000px window, a 100px navigation bar, an anchor top at 1500 and an anchor height of
        // 100, it gives 300. If getRealHeight returns 320, the popup opens above the anchor.
        int leftSpace = usableHeight - location[1] - view.getHeight();
        if (leftSpace >= getRealHeight(view.getContext())) {
            mBubbleLayout.setArrowDirection(ArrowDirection.TOP_CENTER);
            super.showAsDropDown(view, -UIUtil.dip2px(15), 0, Gravity.BOTTOM);
        } else {
            // When the popup opens above the anchor, the arrow points down only on API levels
            // above M; on older levels it stays TOP_CENTER.
            mBubbleLayout.setArrowDirection(Build.VERSION.SDK_INT > Build.VERSION_CODES.M ? ArrowDirection.BOTTOM_CENTER : ArrowDirection.TOP_CENTER);
            super.showAsDropDown(view, -UIUtil.dip2px(15), 0, Gravity.TOP);
        }
        // Rebinding here makes the highlight match the selectedCode just set by showWithSelected.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public class AccountTypeAdapter extends RecyclerView.Adapter<MoneyTypePopup.ViewHolder> {

        @Override
        public int getItemCount() {
            return mData.size();
        }

        /**
         * selectedCode must be non-null before rows bind, because equals is called on it, so the
         * popup has to be shown through showWithSelected.
         */
        @Override
        public void onBindViewHolder(@NonNull MoneyTypePopup.ViewHolder holder, int position) {
            // Item codes are compared with selectedCode to pick the highlight colour.
            if (selectedCode.equals(((MoneyType) mData.get(position)).getType())) {
                holder.nameText.setTextColor(ResourceUtils.getColorInt(context, R.color.colorPrimary));
            } else {
                holder.nameText.setTextColor(ResourceUtils.getColorInt(context, R.color.dark_second_text_color));
            }
            holder.nameText.setText(((MoneyType) mData.get(position)).getName());
            holder.itemView.setOnClickListener(view -> {
                // Tapping the row that is already selected only closes the popup and fires no
                // callback. position is the value captured when the row was bound.
                if (mCallback != null && !selectedCode.equals(((MoneyType) mData.get(position)).getType())) {
                    mCallback.onItemSelected(position, (MoneyType) mData.get(position));
                }
                adapter.notifyDataSetChanged();
                MoneyTypePopup.this.dismiss();
            });
        }

        @NonNull
        @Override
        public MoneyTypePopup.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Rows reuse the item_notice_pop layout and are not attached here, since RecyclerView
            // adds them itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notice_pop, parent, false);
            return new MoneyTypePopup.ViewHolder(view);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.notice_name_tv);
        }
    }

}
