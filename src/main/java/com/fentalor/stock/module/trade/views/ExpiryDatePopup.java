/*
 * Shows a bubble drop-down list of order validity choices and builds that list from the market,
 * the order type and feature switches. updateData fills the inherited mData list with
 * ExpiryDateItem entries. It remembers a key so that an unchanged request is skipped.
 * ExpiryDateAdapter renders mData in the inherited RecyclerView. showAsDropDown dims the activity,
 * places the bubble below or above the anchor and marks the entry whose label equals the anchor's
 * text. Tapping an entry reports it through mCallback and dismisses the popup, and dismiss
 * restores full background alpha. getDefaultDuration picks a default entry on its own, without
 * reading the list.
 */
package com.fentalor.stock.module.trade.views;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.stockquote.views.BubbleDropDownPopup;
import com.fentalor.stock.utils.ResourceUtils;
import com.fentalor.stock.views.bubble.ArrowDirection;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.feature.Feature;
import com.yx.basic.common.feature.IFeatureStrategy;
import com.yx.basic.model.privera.utils.StockUtils;
import com.yx.basic.utils.UIUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ExpiryDatePopup extends BubbleDropDownPopup {
    private Context context;

    /**
     * Sets the inherited RecyclerView's adapter and makes the window full width. It then gives the
     * bubble an 18dp margin on each side, so the bubble sits inside the screen edges.
     */
    public ExpiryDatePopup(Context context) {
        super(context);
        this.context = context;
        adapter = new ExpiryDateAdapter();
        mRecyclerView.setAdapter(adapter);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = UIUtil.dip2px(18);
        params.rightMargin = UIUtil.dip2px(18);
        mBubbleLayout.setLayoutParams(params);
    }

    /**
     * Crypto markets are checked first, so a crypto smart order still defaults to GTC. Other smart
     * orders default to code "10", which fromCode labels with the ninety_day string, and every
     * other case defaults to DAY.
     */
    public static ExpiryDateItem getDefaultDuration(String market, OrderTypePopup.OrderType orderType, boolean isAlType) {
        if (StockUtils.isCryptosMarket(market)){
            return ExpiryDateItem.fromCode("GTC");
        }
        if (orderType.isSmartOrder()) {
            return ExpiryDateItem.fromCode("10");
        }
        return ExpiryDateItem.fromCode("DAY");
    }

    /**
     * Key of the last build. It starts null, and since the built key is never null, the first
     * updateData call always rebuilds.
     */
    private String lastKey;

    private boolean isKeyChanged(String us) {
        return !TextUtils.equals(lastKey, us);
    }

    /**
     * Rebuilds the list only when market, order type code, condition code, isAlType, isElmtType
     * or isSpType change, and returns false on a repeat call.
     */
    public boolean updateData(String market, OrderTypePopup.OrderType orderType, boolean isAlType, boolean isElmtType, boolean isSpType) {
        String orderTypeCode = orderType.getCode();
        // The parts are joined with no separator. For example, market hk, code LMT, condition code
        // X and three false flags give "hkLMTXfalsefalsefalse". A null condition code adds the
        // text "null".
        String key = market + orderTypeCode + orderType.getConditionCode() + isAlType + isElmtType + isSpType;
        if (!isKeyChanged(key)) {
            return false;
        }

        // The key is stored before building, so the early returns for condition and smart orders
        // still count as a completed build.
        lastKey = key;
        mData.clear();
        boolean isNightLmtOrder = "NIGHT_LMT".equalsIgnoreCase(orderTypeCode);
        // HK with the AL flag, the ELMT or SP flags, or a NIGHT_LMT code offers only DAY, with no
        // feature checks.
        if (("hk".equalsIgnoreCase(market) && isAlType) || isElmtType || isSpType||isNightLmtOrder) {
            mData.add(ExpiryDateItem.fromCode("DAY"));

        }else {
            IFeatureStrategy strategy = SingleManager.getFeatureStrategy();

            // Condition orders return here with DAY, plus GTD if CONDITION_GTDORDER is on, so none
            // of the market lists below apply.
            if (orderType.isConditionOrder()){
                mData.add(ExpiryDateItem.fromCode("DAY"));
                if (strategy.isSupportFeature(Feature.CONDITION_GTDORDER)){
                    mData.add(ExpiryDateItem.fromCode("GTD"));
                }
                return true;
            }
            // Smart orders return with codes 1, 10 and 13 in that order, whatever the market.
            if (orderType.isSmartOrder()) {
                mData.add(ExpiryDateItem.fromCode("1"));
                mData.add(ExpiryDateItem.fromCode("10"));
                mData.add(ExpiryDateItem.fromCode("13"));
                return true;
            }
            // ORDER_TIME_DAY alone decides DAY in the HK, US and isHSMarket lists. The four other
            // flags start false and are set only for those markets.
            boolean timeLimit = strategy.isSupportFeature(Feature.ORDER_TIME_DAY);

            boolean timeLimitFOK, timeLimitFAK, timeLimitGTD, timeLimitGTC;
            timeLimitFOK = timeLimitFAK = timeLimitGTD = timeLimitGTC = false;

            if ("hk".equalsIgnoreCase(market)) {
                timeLimitFOK = strategy.isSupportFeature(Feature.ORDER_TIME_FOK_HK);
                timeLimitFAK = strategy.isSupportFeature(Feature.ORDER_TIME_FAK_HK);
                timeLimitGTD = strategy.isSupportFeature(Feature.ORDER_TIME_GTD_HK);
                timeLimitGTC = strategy.isSupportFeature(Feature.ORDER_TIME_GTC_HK);
            }

            if ("us".equalsIgnoreCase(market)) {
                timeLimitFOK = strategy.isSupportFeature(Feature.ORDER_TIME_FOK_US);
                timeLimitFAK = strategy.isSupportFeature(Feature.ORDER_TIME_FAK_US);
                timeLimitGTD = strategy.isSupportFeature(Feature.ORDER_TIME_GTD_US);
                timeLimitGTC = strategy.isSupportFeature(Feature.ORDER_TIME_GTC_US);
            }

            if (StockUtils.isHSMarket(market)) {
                timeLimitFOK = strategy.isSupportFeature(Feature.ORDER_TIME_FOK_ASHARE);
                timeLimitFAK = strategy.isSupportFeature(Feature.ORDER_TIME_FAK_ASHARE);
                timeLimitGTD = strategy.isSupportFeature(Feature.ORDER_TIME_GTD_ASHARE);
                timeLimitGTC = strategy.isSupportFeature(Feature.ORDER_TIME_GTC_ASHARE);
            }

            // Each market list adds entries in the fixed order DAY, FOK, FAK, GTD, GTC, each only
            // if its flag is set. HK applies this to the ELMT, LMT and SP codes, while US and
            // isHSMarket apply it to LMT only.
            if ("hk".equalsIgnoreCase(market)) {
                if("ELMT".equalsIgnoreCase(orderTypeCode)||"LMT".equalsIgnoreCase(orderTypeCode) || "SP".equalsIgnoreCase(orderTypeCode)) {
                    if (timeLimit)
                        mData.add(ExpiryDateItem.fromCode("DAY"));
                    if (timeLimitFOK)
                        mData.add(ExpiryDateItem.fromCode("FOK"));
                    if (timeLimitFAK)
                        mData.add(ExpiryDateItem.fromCode("FAK"));
                    if (timeLimitGTD)
                        mData.add(ExpiryDateItem.fromCode("GTD"));
                    if (timeLimitGTC)
                        mData.add(ExpiryDateItem.fromCode("GTC"));
                }
            }

            // A US or isHSMarket order whose code is not LMT, for example MKT, gets an empty list,
            // yet the method still returns true.
            if ("us".equalsIgnoreCase(market)) {
                if ("LMT".equalsIgnoreCase(orderTypeCode)) {
                    if (timeLimit)
                        mData.add(ExpiryDateItem.fromCode("DAY"));
                    if (timeLimitFOK)
                        mData.add(ExpiryDateItem.fromCode("FOK"));
                    if (timeLimitFAK)
                        mData.add(ExpiryDateItem.fromCode("FAK"));
                    if (timeLimitGTD)
                        mData.add(ExpiryDateItem.fromCode("GTD"));
                    if (timeLimitGTC)
                        mData.add(ExpiryDateItem.fromCode("GTC"));
                }
            }

            if (StockUtils.isHSMarket(market)) {
                if ("LMT".equalsIgnoreCase(orderTypeCode)) {
                    if (timeLimit)
                        mData.add(ExpiryDateItem.fromCode("DAY"));
                    if (timeLimitFOK)
                        mData.add(ExpiryDateItem.fromCode("FOK"));
                    if (timeLimitFAK)
                        mData.add(ExpiryDateItem.fromCode("FAK"));
                    if (timeLimitGTD)
                        mData.add(ExpiryDateItem.fromCode("GTD"));
                    if (timeLimitGTC)
                        mData.add(ExpiryDateItem.fromCode("GTC"));
                }
            }

            // Crypto uses no feature flags. LMT gives GTC then FAK, MKT gives GTC alone, and other
            // codes give nothing.
            if (StockUtils.isCryptosMarket(market)) {
                if ("LMT".equalsIgnoreCase(orderTypeCode)) {
                    mData.add(ExpiryDateItem.fromCode("GTC"));
                    mData.add(ExpiryDateItem.fromCode("FAK"));
                }
                if ("MKT".equalsIgnoreCase(orderTypeCode)) {
                    mData.add(ExpiryDateItem.fromCode("GTC"));
                }
            }
        }

        // True tells the caller the list was rebuilt; the false return above means mData was left
        // untouched.
        return true;
    }

    private ExpiryDateAdapter adapter;

    /**
     * Undoes the 0.6 dimming set in showAsDropDown. The content view's context must be an
     * Activity, or the cast throws.
     */
    @Override
    public void dismiss() {
        UIUtil.setBackgroundAlpha((Activity) getContentView().getContext(), 1.0f);
        super.dismiss();
    }

    /**
     * Fixed row size in pixels, 40dp high here and 100dp wide below. showAsDropDown adds twice the
     * bubble shadow to the width to center the bubble on the anchor.
     */
    @Override
    protected int getItemHeight(Context context) {
        return UIUtil.dip2px(40);
    }

    @Override
    protected int getItemWidth(Context context) {
        return UIUtil.dip2px(100);
    }

    @Override
    protected void initItemData(Context context) {
        mData = new ArrayList<>();
    }

    @Override
    public void showAsDropDown(View anchor) {
        // A detached anchor skips showing entirely, including the dimming.
        if(!anchor.isAttachedToWindow()){
            return;
        }
        UIUtil.setBackgroundAlpha((Activity) getContentView().getContext(), 0.6f);
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        int screenHeight = UIUtil.getWindowScreenHeight(anchor.getContext());
        int navigationBarHeight = UIUtil.getNavigationBarHeight((Activity) anchor.getContext());
        // Measures the space below the anchor. For example, a 2000px screen with a 100px
        // navigation bar and an anchor at top 1500px with height 100px leaves 300px, so a popup
        // needing 400px opens above.
        int remainHeight = screenHeight - navigationBarHeight - anchor.getHeight() - location[1];
        int popupRealHeight = getRealHeight(anchor.getContext());
        // The comparison is strictly greater, so a popup exactly as tall as the free space opens
        // above. Below the anchor, the x offset is (anchor width minus item width minus two
        // shadows) / 2, and -5dp lifts the popup over the anchor's bottom edge.
        if (remainHeight > popupRealHeight) {
            mBubbleLayout.setArrowDirection(ArrowDirection.TOP_CENTER);
            super.showAsDropDown(anchor, (anchor.getWidth() - (getItemWidth(anchor.getContext()) + mBubbleLayout.getShadowSize() * 2)) / 2, -UIUtil.dip2px(5));
        } else {
            // Above the anchor, the popup is placed in screen coordinates with its bottom 5dp
            // below the anchor's top, so it overlaps the anchor slightly and the arrow points
            // down.
            mBubbleLayout.setArrowDirection(ArrowDirection.BOTTOM_CENTER);
            super.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0] + (anchor.getWidth() - (getItemWidth(anchor.getContext()) + mBubbleLayout.getShadowSize() * 2)) / 2, location[1] + UIUtil.dip2px(5) - getRealHeight(anchor.getContext()));
        }
        // Selection is synced only for TextView anchors, by comparing each item's label to the
        // shown text. Every non-matching item is cleared, so unknown text leaves nothing selected.
        // The cast assumes mData holds only ExpiryDateItem objects.
        if (anchor instanceof TextView) {
            String text = ((TextView) anchor).getText().toString();
            for (ExpiryDateItem item : (List<ExpiryDateItem>) (List) mData) {
                if (item.label.equals(text)) {
                    item.setSelected(true);
                } else {
                    item.setSelected(false);
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Reads the outer popup's mData directly, so updateData changes appear once the adapter is
     * notified.
     */
    private class ExpiryDateAdapter extends RecyclerView.Adapter {
        @Override
        public int getItemCount() {
            return mData.size();
        }

        public void bindItem(ExpiryDateViewHolder holder, int position) {
            holder.labelView.setSelected(((ExpiryDateItem) mData.get(position)).isSelected());
            holder.labelView.setText(((ExpiryDateItem) mData.get(position)).getLabel());
            // Reports the position captured at bind time. With no mCallback set, a tap neither
            // reports nor dismisses.
            holder.itemView.setOnClickListener(v -> {
                if (mCallback != null) {
                    mCallback.onItemSelected(position, (ExpiryDateItem) mData.get(position));
                    dismiss();
                }
            });
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindItem((ExpiryDateViewHolder) holder, position);
        }

        @Override
        public ExpiryDateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_expiry_date_pop, parent, false);
            return new ExpiryDateViewHolder(view);
        }


        class ExpiryDateViewHolder extends RecyclerView.ViewHolder {
            TextView labelView;

            public ExpiryDateViewHolder(View itemView) {
                super(itemView);
                labelView = itemView.findViewById(R.id.notice_name_tv);
            }
        }
    }


    /**
     * value holds the code passed to fromCode and label holds its localized text. selected is set
     * by showAsDropDown and read when a row is bound.
     */
    public static class ExpiryDateItem implements Serializable {
        String value;
        String label;
        boolean selected;

        public ExpiryDateItem(String value, String label) {
            this.value = value;
            this.label = label;
        }

        /**
         * Codes 1 and DAY share the good_for_the_day label. An unknown code keeps its own value
         * but also gets that label, and a null code makes the switch throw NullPointerException.
         */
        public static ExpiryDateItem fromCode(String code) {
            String label ;
            switch (code) {
                 case "1":
                    label = ResourceUtils.getString(R.string.good_for_the_day);
                    break;
                case "10":
                    label = ResourceUtils.getString(R.string.ninety_day);
                    break;
                case "13":
                    label = ResourceUtils.getString(R.string.hundred_twenty_day);
                     break;
                case "DAY":
                    label = ResourceUtils.getString(R.string.good_for_the_day);
                    break;
                case "FOK":
                    label = ResourceUtils.getString(R.string.good_fok);
                    break;
                case "FAK":
                    label = ResourceUtils.getString(R.string.good_fak);
                    break;
                case "GTD":
                    label = ResourceUtils.getString(R.string.good_till_date);
                    break;
                case "GTC":
                    label = ResourceUtils.getString(R.string.good_till_cancelled);
                    break;
                default:
                    label = ResourceUtils.getString(R.string.good_for_the_day);
            }
            return new ExpiryDateItem(code, label);
        }

        public String getValue() {
            return value;
        }

        public String getLabel() {
            return label;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
