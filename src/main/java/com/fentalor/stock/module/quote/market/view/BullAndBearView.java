/*
 * A vertical block with a GapLayout header and five fixed item rows that shows the first five
 * entries, or fewer, of a signal response. setData gives entry i to row i and null to the rows
 * past the end of the list, which hides them; an absent or empty list hides the whole block.
 * Tapping the header's value text opens the full list screen with the type and stock id stored
 * through setType and setStockId. Those values are read at tap time, so they only need to be set
 * before the user can tap.
 */
package com.fentalor.stock.module.quote.market.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.api.response.PbSignalResponse;
import com.fentalor.stock.module.quote.market.BullAndBearListActivity;
import com.fentalor.stock.utils.ClickThrottle;
import com.fentalor.stock.utils.ResourceUtils;
import com.yx.basic.utils.UIUtil;

public class BullAndBearView extends LinearLayout {
    private GapLayout mGap;
    /**
     * The layout holds exactly five rows, so entries past the fifth are never shown in this view.
     */
    private BullAndBearItemView mItemView_1,mItemView_2,mItemView_3,mItemView_4,mItemView_5;
    private String mStockId;
    private String mDerivativeType;
    public BullAndBearView(Context context) {
        this(context,null);
    }

    public BullAndBearView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public BullAndBearView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
    }

    private void initView() {
        setOrientation(LinearLayout.VERTICAL);
        View.inflate(getContext(), R.layout.bull_and_bear_layout,this);
        mGap = findViewById(R.id.gap_bull_and_bear);

        // Puts 6dp between the value text and the right arrow drawable set two lines below.
        mGap.getmValue1Tv().setCompoundDrawablePadding(UIUtil.dip2px(6));
        mGap.getmKeyTv().getPaint().setFakeBoldText(true); //加粗
        mGap.getmValue1Tv().setCompoundDrawablesWithIntrinsicBounds(null,null,ResourceUtils.getDrawable(R.drawable.ic_arrow_item_right),null);

        mGap.getmValue1Tv().setOnClickListener(v -> {
            if (!ClickThrottle.tryAcquire()){
                return;
            }
            // Passes whatever the setters last stored, which is null for a value whose setter was
            // never called.
            BullAndBearListActivity.start(getContext(),mDerivativeType,mStockId);
        });

        mItemView_1 = findViewById(R.id.bull_and_bear_item_view_1);
        mItemView_2 = findViewById(R.id.bull_and_bear_item_view_2);
        mItemView_3 = findViewById(R.id.bull_and_bear_item_view_3);
        mItemView_4 = findViewById(R.id.bull_and_bear_item_view_4);
        mItemView_5 = findViewById(R.id.bull_and_bear_item_view_5);
    }

    public void setData(PbSignalResponse mPbSignalResponse) {
        // A null list counts as zero entries, so it takes the same hidden branch as an empty list.
        int itemNum = mPbSignalResponse.list !=null ? mPbSignalResponse.list.size() : 0;
        if (itemNum > 0){
            // With three entries, rows 1 to 3 bind entries 0 to 2, and rows 4 and 5 receive null
            // and hide themselves.
            mItemView_1.bindData(itemNum > 0 ? mPbSignalResponse.list.get(0) : null);
            mItemView_2.bindData(itemNum > 1 ? mPbSignalResponse.list.get(1) : null);
            mItemView_3.bindData(itemNum > 2 ? mPbSignalResponse.list.get(2) : null);
            mItemView_4.bindData(itemNum > 3 ? mPbSignalResponse.list.get(3) : null);
            mItemView_5.bindData(itemNum > 4 ? mPbSignalResponse.list.get(4) : null);

            setVisibility(VISIBLE);
        } else {
            // Hiding the whole block leaves the rows holding their previous bindings.
            setVisibility(GONE);
        }
    }

    public void setStockId(String stockId) {
        mStockId = stockId;
    }

    public void setType(String mType) {
        mDerivativeType = mType;
    }
}
