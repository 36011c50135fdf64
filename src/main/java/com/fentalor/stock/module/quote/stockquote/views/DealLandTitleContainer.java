/*
 * Header row of column titles for a deal list, whose children must all be TextViews. disable turns
 * off the listed columns and marks the selected column with the sort order in its tag, 0
 * otherwise. Only enabled titles get the sort arrow, and clicks on disabled titles are ignored.
 */
package com.fentalor.stock.module.quote.stockquote.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fentalor.stock.module.quote.optional.views.LandTitleContainer;

import java.util.List;

public class DealLandTitleContainer extends LandTitleContainer {

    public DealLandTitleContainer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns true when the selected column is among the disabled ones; the selection then moves
     * to column 0. For example, index [2] with selection 2 marks column 0 and returns true.
     */
    public boolean disable(@NonNull List<Integer> index, int selectPosition, int orderType) {
        int cancelSelect = 0;

        boolean result = index.contains(selectPosition);
        if (result) {
            selectPosition = 0;
        }

        for (int i = 0; i < getChildCount(); i++) {
            TextView tv = (TextView) getChildAt(i);
            tv.setTag(i == selectPosition ? orderType : cancelSelect);
            if (index.contains(i)) {
                tv.setEnabled(false);
            } else {
                tv.setEnabled(true);
            }

            if (tv.isEnabled()) {
                // The tag is always an Integer set just above, so the cast holds.
                tv.setCompoundDrawablesWithIntrinsicBounds(null, null, getRightDrawable((Integer) tv.getTag()), null);
            } else {
                tv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
        }
        return result;
    }

    @Override
    public void onClick(View v) {
        if (!v.isEnabled()) {
            return;
        }

        super.onClick(v);
    }
}
