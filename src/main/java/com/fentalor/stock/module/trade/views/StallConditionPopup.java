/*
 * A bubble dropdown that lists price choices, each a PriceItem holding a code string and a label,
 * in a RecyclerView inside the parent's bubble layout. Each populate method clears and refills the
 * shared mData list that the adapter reads. The constructor calls populateDefaultItems, so a new
 * popup already holds the buy/sell condition list. Tapping a row reports it through mCallback,
 * marks every row with the same code as selected, and dismisses. showAsDropDown opens below the
 * anchor when the screen has room for it and above the anchor otherwise.
 */
package com.fentalor.stock.module.trade.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.stockquote.views.BubbleDropDownPopup;
import com.fentalor.stock.utils.ResourceUtils;
import com.fentalor.stock.views.bubble.ArrowDirection;
import com.yx.basic.common.SingleManager;
import com.yx.basic.utils.UIUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.finance.QuoteFormatter;

public class StallConditionPopup extends BubbleDropDownPopup {

    private Context context;
    /**
     * Binds rows straight from mData, and selectItem uses it to redraw after it changes the
     * selection flags.
     */
    private PriceItemAdapter adapter;

    /**
     * The arrow set here is reset by every showAsDropDown call, and the list starts with the
     * default items for market.
     */
    public StallConditionPopup(Context context, String market) {
        super(context);
        this.context = context;
        adapter = new PriceItemAdapter();
        mRecyclerView.setAdapter(adapter);
        mBubbleLayout.setArrowDirection(ArrowDirection.TOP_CENTER);
        populateDefaultItems(market);
    }


    /**
     * Always lists latest price with code "5" and custom price with code "", the codes fromCode
     * maps back to.
     */
    public void populateFollowItems(String market) {
        mData.clear();
        mData.add(new PriceItem("5", ResourceUtils.getString(R.string.latest_price)));
        mData.add(new PriceItem("", ResourceUtils.getString(R.string.custom_price)));
        // Without the special trade permission for this market the list stops at those two rows,
        // so buy 1 ("1") and sell 1 ("3") never appear.
        if (!QuoteFormatter.isSpecialTradeType(SingleManager.getUserInfo().getQuotePermission(market))) {
            return;
        }

        mData.add(new PriceItem("1", ResourceUtils.getString(R.string.follow_stall_buy_1)));
        mData.add(new PriceItem("3", ResourceUtils.getString(R.string.follow_stall_sell_1)));
    }

    @Override
    public void dismiss() {
        // Puts the activity background back to full opacity before closing; the cast needs the
        // content view's context to be an Activity.
        UIUtil.setBackgroundAlpha((Activity) getContentView().getContext(), 1.0f);
        super.dismiss();
    }

    @Override
    protected int getItemHeight(Context context) {
        // Fixed row size of 40dp by 56dp; showAsDropDown uses the width to centre the bubble on
        // the anchor.
        return UIUtil.dip2px(40);
    }

    @Override
    protected int getItemWidth(Context context) {
        return UIUtil.dip2px(56);
    }

    /**
     * With show true, the list holds only a price row (left out for ETFs and indexes) and latest
     * price "0". Otherwise the order is buy five "2", buy one "1", price "" when isPriceLimit,
     * latest "0", market price "5", sell one "3", sell five "4". For example, market "us", not an
     * index, isPriceLimit true and onlyNormal false gives buy one, price, latest, market price,
     * sell one. Here "5" labels market price, while populateFollowItems and fromCode use "5" for
     * latest price.
     */
    public void populateConditionItems(String market, boolean isIndex, boolean isEtf, boolean show, boolean isPriceLimit, boolean onlyNormal) {
        mData.clear();
        if (show) {
            if (!isEtf && !isIndex)
                mData.add(new PriceItem("", ResourceUtils.getString(R.string.price)));
            mData.add(new PriceItem("0", ResourceUtils.getString(R.string.latest_price)));
        } else {
            // US markets get no five-level rows on either side.
            if (!"us".equals(market)) {
                mData.add(new PriceItem("2", ResourceUtils.getString(R.string.stock_detail_buy_five)));
            }
            mData.add(new PriceItem("1", ResourceUtils.getString(R.string.stock_detail_buy_one)));
            if (isPriceLimit) {
                mData.add(new PriceItem("", ResourceUtils.getString(R.string.price)));
            }
            mData.add(new PriceItem("0", ResourceUtils.getString(R.string.latest_price)));
            // Market price is offered only for HK or US non-index stocks, and only when onlyNormal
            // is false.
            if (!isIndex && !onlyNormal && ("hk".equals(market) || "us".equals(market))) {
                mData.add(new PriceItem("5", ResourceUtils.getString(R.string.market_price)));
            }
            mData.add(new PriceItem("3", ResourceUtils.getString(R.string.stock_detail_sell_one)));
            if (!"us".equals(market)) {
                mData.add(new PriceItem("4", ResourceUtils.getString(R.string.stock_detail_sell_five)));
            }
        }
    }

    /**
     * Matches by code, so every row that shares selection's code is marked and all others are
     * cleared. The raw-list double cast lets mData be walked as PriceItem.
     */
    public void selectItem(PriceItem selection) {
        for (PriceItem item : (List<PriceItem>) (List) mData) {
            item.setSelected(item.code.equals(selection.code));
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initItemData(Context context) {
        mData = new ArrayList<>();
    }

    /**
     * Always builds the full buy/sell list; isNormal is passed as isPriceLimit and only decides
     * whether the price row appears.
     */
    public void populateItems(String market, boolean isIndex, boolean isNormal) {
        populateConditionItems(market, isIndex, false, false, isNormal, false);
    }

    @Override
    public void showAsDropDown(View anchor) {
        // Room below = screen height minus navigation bar minus the anchor's bottom edge (its top
        // from location[1] plus its height).
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        int height = UIUtil.getWindowScreenHeight(anchor.getContext()) - UIUtil.getNavigationBarHeight((Activity) anchor.getContext())
                - anchor.getHeight() - location[1];
        // Drops below with the arrow up, shifted by half of anchor width minus bubble width (row
        // width plus shadow on both sides). For example, a 300px anchor, 168px row and 9px shadow
        // give (300 - 186) / 2 = 57px, plus 5dp down.
        if (height > getRealHeight(anchor.getContext())) {
            mBubbleLayout.setArrowDirection(ArrowDirection.TOP_CENTER);
            super.showAsDropDown(anchor, (anchor.getWidth() - (getItemWidth(anchor.getContext()) + 2 * mBubbleLayout.getShadowSize())) / 2, UIUtil.dip2px(5));

        } else {
            // Not enough room, so the bubble is shown above at absolute coordinates, with its top
            // at the anchor's top plus 5dp minus the popup height.
            mBubbleLayout.setArrowDirection(ArrowDirection.BOTTOM_CENTER);
            super.showAtLocation(anchor, Gravity.NO_GRAVITY,
                    (location[0] + ((anchor.getWidth() - (getItemWidth(anchor.getContext()) + 2 * mBubbleLayout.getShadowSize())) / 2)),
                    location[1] + UIUtil.dip2px(5) - getRealHeight(anchor.getContext()));
        }
        // Styling runs after the popup is shown, so the offsets above use the shadow size the
        // layout had before this call.
        mBubbleLayout.setBubbleColor(ResourceUtils.getColor(R.color.backgroundSecond));
        mBubbleLayout.setShadowSize(UIUtil.dip2px(3));
        mBubbleLayout.setShadowColor(Color.parseColor("#3B000000"));
    }

    public void populateDefaultItems(String market) {
        populateItems(market, false, false);
    }


    /**
     * Reads the outer popup's mData and mCallback directly rather than keeping its own list.
     */
    class PriceItemAdapter extends RecyclerView.Adapter<PriceItemAdapter.ItemViewHolder> {
        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_stall_condtion_pop_v2, parent, false);
            return new ItemViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(ItemViewHolder holder, int position) {
            // pos is fixed at bind time, and the click uses it to read the item again from mData.
            final int pos = position;
            holder.nameText.setSelected(((PriceItem) mData.get(pos)).isSelected());
            PriceItem item = (PriceItem) mData.get(pos);
            String title = item.getLabel();
            holder.nameText.setText(title);
            holder.itemView.setOnClickListener(v -> {
                // Clicks do nothing until a callback is set. The callback sees the item before the
                // selection changes and the popup closes.
                if (mCallback != null) {
                    mCallback.onItemSelected(pos, (PriceItem) mData.get(pos));
                    selectItem((PriceItem) mData.get(pos));
                    dismiss();
                }
            });
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }

        class ItemViewHolder extends RecyclerView.ViewHolder {

            TextView nameText;

            public ItemViewHolder(View itemView) {
                super(itemView);
                nameText = itemView.findViewById(R.id.notice_name_tv);
            }
        }
    }

    /**
     * A price choice whose code identifies it. selected starts false and is changed only through
     * setSelected.
     */
    public static class PriceItem implements Serializable {

        String code;
        String label;
        boolean selected;

        public PriceItem(String code, String label) {
            this.code = code;
            this.label = label;
        }

        /**
         * Rebuilds an item from its stored code. Any code other than "1", "3" or "5" (including
         * "0", "2" and "4") becomes custom price with code "", and a null code throws because
         * switch on a String needs a non-null value.
         */
        public static PriceItem fromCode(String code) {
            switch (code) {
                case "1":
                    return new PriceItem("1", ResourceUtils.getString(R.string.follow_stall_buy_1));
                case "3":
                    return new PriceItem("3", ResourceUtils.getString(R.string.follow_stall_sell_1));
                case "5":
                    return new PriceItem("5", ResourceUtils.getString(R.string.latest_price));
                case "":
                default:
                    return new PriceItem("", ResourceUtils.getString(R.string.custom_price));
            }
        }

        public String getCode() {
            return code;
        }

        public String getLabel() {
            return label;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public String getTitle() {
            // Short title for the code; unknown codes fall back to the plain price text.
            switch (code) {
                case "1":
                    return ResourceUtils.getString(R.string.title_stall_buy_1);
                case "3":
                    return ResourceUtils.getString(R.string.title_stall_sell_1);
                case "5":
                    return ResourceUtils.getString(R.string.latest_price);
                case "":
                default:
                    return ResourceUtils.getString(R.string.price);
            }
        }

        public boolean isSelected() {
            return selected;
        }
    }
}
