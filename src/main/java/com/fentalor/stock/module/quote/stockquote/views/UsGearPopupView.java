/*
 * Popup that lists the time-sharing gear options from a string array. Its bubble arrow points up,
 * placed 10dp along the edge, and each row uses the item_us_gear layout.
 */
package com.fentalor.stock.module.quote.stockquote.views;

import android.content.Context;

import com.fentalor.stock.R;
import com.fentalor.stock.views.bubble.ArrowDirection;
import com.yx.basic.utils.UIUtil;

import java.util.Arrays;

/**
 * des:分时档位调节弹窗
 */
public class UsGearPopupView extends MinutePopup {

    public UsGearPopupView(Context context) {
        super(context);
        // mData is assigned here as well, after the base constructor, from the same array that
        // initItemData reads.
        mData = Arrays.asList(context.getResources().getStringArray(R.array.ts_gears_timeshare_array));
        mBubbleLayout.setArrowDirection(ArrowDirection.TOP);
        mBubbleLayout.setArrowPosition(UIUtil.dip2px(10.0F));
    }

    @Override
    protected void initItemData(Context context) {
        // Arrays.asList returns a fixed-size list backed by the array, so adding or removing items
        // throws UnsupportedOperationException.
        mData = Arrays.asList(context.getResources().getStringArray(R.array.ts_gears_timeshare_array));
    }

    @Override
    protected int getItemLayoutRes() {
        return R.layout.item_us_gear;
    }

}
