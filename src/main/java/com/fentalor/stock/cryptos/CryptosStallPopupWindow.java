/*
 * A drop-down bubble popup that offers the grade counts 1 and 5 and highlights the one equal to
 * the stored selection. Tapping a row stores that value, redraws the rows, closes the popup and
 * then reports the position and value to the optional callback. The adapter reads the shared mData
 * list and mSelectValue directly, so setting either affects the next bind. showAsDropDown places
 * the bubble below the anchor when the screen has room for it, and otherwise above it with the
 * arrow flipped.
 */
package com.fentalor.stock.cryptos;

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
import com.fentalor.stock.views.bubble.ArrowDirection;
import com.yx.basic.common.SingleManager;
import com.yx.basic.utils.UIUtil;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;

import java.util.Arrays;
import java.util.List;

public class CryptosStallPopupWindow extends BubbleDropDownPopup {

    /**
     * Inner (non-static) adapter, so it reads the popup's mData and mSelectValue rather than
     * holding its own copies.
     */
    private final BuySellNumberAdapter mAdapter = new BuySellNumberAdapter();
    /**
     * This value is not checked against mData, so a value other than 1 or 5 leaves every row
     * unselected.
     */
    private int mSelectValue;

    public CryptosStallPopupWindow(Context context, int selectValue) {
        super(context);
        mRecyclerView.setAdapter(mAdapter);
        // This is only the starting arrow side, because showAsDropDown sets the arrow again on
        // every show.
        mBubbleLayout.setArrowDirection(ArrowDirection.TOP_CENTER);
        mBubbleLayout.setShadowSize(UIUtil.dip2px(5));
        mSelectValue=selectValue;
    }

    public CryptosStallPopupWindow(Context context, int selectValue, ItemSelectCallback itemSelectCallback) {
        this(context,selectValue);
        // Assigned after the two-argument constructor has finished; a null callback means taps
        // only update the selection and close the popup.
        mCallback = itemSelectCallback;
    }

    @Override
    protected int getItemHeight(Context context) {
        // Fixed row size; the width also feeds the horizontal centring in showAsDropDown.
        return UIUtil.dip2px(48);
    }

    @Override
    protected int getItemWidth(Context context) {
        return UIUtil.dip2px(64);
    }

    public int getSelectValue() {
        return mSelectValue;
    }

    /**
     * Only stores the value, so rows that are already bound keep their old highlight until the
     * adapter rebinds.
     */
    public void initGrades(QuoteInfo quoteInfo) {
        // A Hong Kong level-1 quote offers a single grade; every other quote selects 5.
        setSelectValue(isHkLevel1Quote(quoteInfo) ? 1 : 5);
    }

    @Override
    protected void initItemData(Context context) {
        // A fixed-size list of boxed Integers; the adapter casts every entry to Integer, so
        // replacement data must hold Integers too.
        mData = Arrays.asList(1, 5);
    }

    @Override
    public void setData(List data) {
        super.setData(data);
        // Rebinds all rows so the counts and the highlight follow the new list.
        mAdapter.notifyDataSetChanged();
    }

    public void setSelectValue(int selectValue) {
        // Does not notify the adapter; the highlight changes on the next rebind.
        mSelectValue = selectValue;
    }

    @Override
    public void showAsDropDown(View anchor) {
        if (mIsAlphaBack) {
            // Dims the host window, which needs the content view's context to be an Activity or
            // the cast fails.
            UIUtil.setBackgroundAlpha((Activity) getContentView().getContext(), 0.8f);
        }
        int[] outLocation = new int[2];
        anchor.getLocationOnScreen(outLocation);
        // Room below = screen height − navigation bar − anchor height − anchor top. For example
        // 2000 − 100 − 100 − 1500 = 300 px; a 400 px popup does not fit, so it opens above
        // instead.
        if (UIUtil.getWindowScreenHeight(anchor.getContext())
                - UIUtil.getNavigationBarHeight((Activity) anchor.getContext())
                - anchor.getHeight()
                - outLocation[1]
                > getRealHeight(anchor.getContext())) {
            mBubbleLayout.setArrowDirection(ArrowDirection.TOP_CENTER);
            // Centres the bubble (item width plus shadow on both sides) under the anchor. A 300 px
            // anchor with a 192 px item and 15 px shadow gives (300 − 222) / 2 = 39 px.
            super.showAsDropDown(anchor
                    , (anchor.getWidth() - (getItemWidth(anchor.getContext()) + mBubbleLayout.getShadowSize() * 2)) / 2
                    , UIUtil.dip2px(2));
        } else {
            mBubbleLayout.setArrowDirection(ArrowDirection.BOTTOM_CENTER);
            // Uses the same centring in screen coordinates, and places the bubble's top its full
            // height plus 5dp above the anchor's top edge.
            super.showAtLocation(anchor, Gravity.NO_GRAVITY
                    , outLocation[0] + (anchor.getWidth() - (getItemWidth(anchor.getContext()) + mBubbleLayout.getShadowSize() * 2)) / 2
                    , outLocation[1] - UIUtil.dip2px(5) - getRealHeight(anchor.getContext()));
        }
    }

    class BuySellNumberAdapter extends RecyclerView.Adapter<BuySellNumberAdapter.ViewHolder> {
        @Override
        public int getItemCount() {
            return mData.size();
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // The Integer from mData is unboxed, so this compares numeric values and not
            // references.
            holder.mNumberName.setSelected(mSelectValue == (Integer) mData.get(position));
            holder.mNumberName.setText(String.valueOf(mData.get(position)));
            // Order matters: the selection is stored before the callback runs, so getSelectValue
            // already returns the tapped value inside onItemSelected.
            holder.mNumberName.setOnClickListener(view -> {
                mSelectValue = (Integer) mData.get(position);
                mAdapter.notifyDataSetChanged();
                dismiss();
                if (mCallback != null) {
                    mCallback.onItemSelected(position, mData.get(position));
                }
            });
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_buysell_pop, parent, false);
            return new ViewHolder(itemView);
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView mNumberName;

            public ViewHolder(View itemView) {
                super(itemView);
                mNumberName=itemView.findViewById(R.id.buysell_number_tv);
            }
        }
    }

    private boolean isHkLevel1Quote(QuoteInfo quoteInfo) {
        // True only when QuoteUtil reports a Hong Kong market and the user's HK quote permission
        // code equals 2.
        return QuoteUtil.isHkMarket(quoteInfo) && SingleManager.getUserInfo().getHKQuotePermission() == 2;
    }
}
