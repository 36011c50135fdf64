/*
 * Lets the user pick a numeric grade from a bubble popup whose choices depend on the quote's
 * market and permissions. updateGrades builds the list and picks the selected value, either fixed
 * at 1 or read from shared preferences for each market. showAsDropDown places the bubble below or
 * above the anchor, depending on free screen space. A row tap stores the grade, refreshes the
 * rows, closes the popup and passes the position and Integer grade to the callback.
 */
package com.fentalor.stock.module.quote.stockquote.views;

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
import com.fentalor.stock.views.bubble.ArrowDirection;
import com.yx.basic.common.SingleManager;
import com.yx.basic.utils.SharedPrefsUtils;
import com.yx.basic.utils.UIUtil;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;

import java.util.Arrays;
import java.util.List;

import app.finance.QuoteFormatter;

public class GradePopup extends BubbleDropDownPopup {
    /**
     * Created only after the base constructor returns, so it is null while initItemData runs; the
     * constructor attaches it afterwards.
     */
    private final GradeAdapter adapter = new GradeAdapter();

    private int selectedGrade;

    public GradePopup(Context context, int selectValue) {
        super(context);
        mRecyclerView.setAdapter(adapter);
        mBubbleLayout.setArrowDirection(ArrowDirection.TOP_CENTER);
        selectedGrade = selectValue;
    }

    @Override
    protected int getItemHeight(Context context) {
        return UIUtil.dip2px(40);
    }

    @Override
    protected int getItemWidth(Context context) {
        return UIUtil.dip2px(44);
    }

    /**
     * US stock, US option or HK level-1 gives [1]; grey-flag or HS market gives [1, 5]; any other
     * market gives [5, 10] when hasLevel1Quote is true, else [1, 5, 10]. The Boolean is unboxed,
     * so null throws.
     */
    public void updateGrades(final QuoteInfo quoteInfo, Boolean hasLevel1Quote) {
        boolean isUSQuote = QuoteFormatter.isUsMarket(quoteInfo);
        List<Integer> data;
        if (isUSQuote || QuoteFormatter.isUsOption(quoteInfo) || isHkLevel1Quote(quoteInfo)) {
            data = Arrays.asList(1);
        } else if (QuoteFormatter.isGreyFlag(quoteInfo) || QuoteFormatter.isHsMarket(quoteInfo)) {
            data = Arrays.asList(1, 5);
        } else {
            if (hasLevel1Quote) {
                data = Arrays.asList(5, 10);
            } else {
                data = Arrays.asList(1, 5, 10);
            }
        }
        //判断是否是美股，如果是的话这个档位就永远都是1档
        setData(data);
        int selectedVol;
        if (isUSQuote || QuoteFormatter.isUsOption(quoteInfo) || isHkLevel1Quote(quoteInfo)) {
            selectedVol = 1;
        } else {
            // Read per market under key_stall_grade_ plus the market, defaulting to 5; a stored
            // grade missing from the list leaves no row highlighted.
            selectedVol = SharedPrefsUtils.getTools().getInteger("key_stall_grade_"+quoteInfo.getStock().getMarket(), 5);
        }
        // Only stores the value; rows read it when they are next bound.
        setSelectValue(selectedVol);
    }

    private boolean isHkLevel1Quote(QuoteInfo quoteInfo) {
        if (QuoteFormatter.isHkMarket(quoteInfo)) {
            // An HK quote whose permission value is 2 counts as level-1 and gets the single-grade
            // list.
            if (SingleManager.getUserInfo().getHKQuotePermission() == 2) {
                return true;
            }
        }
        return false;
    }

    public void initGrades(final QuoteInfo quoteInfo) {
        updateGrades(quoteInfo, false);
    }

    @Override
    protected void initItemData(Context context) {
        // Default list until updateGrades or setData replaces it; Arrays.asList gives a fixed-size
        // list.
        mData = Arrays.asList(1, 5, 10);
    }

    @Override
    public void setData(List data) {
        super.setData(data);
        adapter.notifyDataSetChanged();
    }

    public void setSelectValue(int selectValue) {
        selectedGrade = selectValue;
    }

    public GradePopup(Context context, int selectValue, ItemSelectCallback callback) {
        this(context, selectValue);
        mCallback = callback;
    }

    @Override
    public void showAsDropDown(View anchor) {
        if (mIsAlphaBack) {
            UIUtil.setBackgroundAlpha((Activity) this.getContentView().getContext(), 0.8f);
        }
        int[] loc = new int[2];
        anchor.getLocationOnScreen(loc);
        // Usable height is the window height minus the navigation bar; margin is the space from
        // the anchor's bottom edge down to that limit.
        int screen = UIUtil.getWindowScreenHeight(anchor.getContext()) - UIUtil.getNavigationBarHeight((Activity) anchor.getContext());
        int margin = screen - anchor.getHeight() - loc[1];
        // Example: a 200px anchor, 132px item and 10px shadow give an x offset of (200 - 152) / 2
        // = 24, centring the bubble 2dp under the anchor. If it does not fit, it is drawn above:
        // anchor top minus 5dp minus the full height, arrow pointing down.
        if (margin > getRealHeight(anchor.getContext())) {
            mBubbleLayout.setArrowDirection(ArrowDirection.TOP_CENTER);
            super.showAsDropDown(anchor, (anchor.getWidth() - (getItemWidth(anchor.getContext()) + mBubbleLayout.getShadowSize() * 2)) / 2, UIUtil.dip2px(2));
        } else {
            mBubbleLayout.setArrowDirection(ArrowDirection.BOTTOM_CENTER);
            super.showAtLocation(anchor, Gravity.NO_GRAVITY, loc[0] + (anchor.getWidth() - (getItemWidth(anchor.getContext()) + mBubbleLayout.getShadowSize() * 2)) / 2,
                    loc[1] - UIUtil.dip2px(5) - getRealHeight(anchor.getContext()));
        }
    }

    class GradeAdapter extends RecyclerView.Adapter<GradeAdapter.GradeViewHolder> {
        @Override
        public int getItemCount() {
            return mData.size();
        }

        @NonNull
        @Override
        public GradeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View sender = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_buysell_pop, parent, false);
            return new GradeViewHolder(sender);
        }

        @Override
        public void onBindViewHolder(@NonNull GradeViewHolder holder, int position) {
            bindItem(holder, position);
        }

        public void bindItem(GradeViewHolder holder, int position) {
            holder.textView.setSelected(selectedGrade == (Integer)mData.get(position));
            holder.textView.setText(String.valueOf(mData.get(position)));
            // Order: store the grade, refresh, dismiss (restoring alpha if enabled), then call
            // back.
            holder.textView.setOnClickListener(view -> {
                selectedGrade = (Integer)mData.get(position);
                adapter.notifyDataSetChanged();
                dismiss();
                if (mCallback != null) {
                    mCallback.onItemSelected(position, (Integer) mData.get(position));
                }
            });
        }

        class GradeViewHolder extends RecyclerView.ViewHolder {
            TextView textView;

            public GradeViewHolder(@NonNull View itemView) {
                super(itemView);
                textView = itemView.findViewById(R.id.buysell_number_tv);
            }
        }
    }
}
