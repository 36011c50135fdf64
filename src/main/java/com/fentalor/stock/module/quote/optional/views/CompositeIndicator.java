/*
 * Draws a horizontal row of small bar views, one per page, and highlights one of them by swapping
 * background resources. Call setNum to build the bars and then setCheckItem to colour them. setNum
 * leaves new bars with no background, and setCheckItem only recolours children that already exist.
 */
package com.fentalor.stock.module.quote.optional.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.fentalor.stock.R;
import com.yx.basic.utils.UIUtil;

public class CompositeIndicator extends LinearLayout {

    /**
     * Both fields hold color resource IDs, not color values, because they are passed to
     * setBackgroundResource; the setters must receive resource IDs too.
     */
    private int mCheckedColor = R.color.tipsTextColor;
    private int mUnCheckedColor = R.color.tipsBackground;

    public CompositeIndicator(Context context) {
        super(context);
    }

    private int getColor(boolean isCurrent) {
        if (isCurrent) {
            return mCheckedColor;
        } else {
            return mUnCheckedColor;
        }
    }

    /**
     * A position outside 0 to childCount-1 leaves every bar in the unchecked color.
     */
    public void setCheckItem(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            if (position == i) {
                view.setBackgroundResource(getColor(true));
            } else {
                view.setBackgroundResource(getColor(false));
            }
        }
    }

    public void setCheckedColor(int checkedColor) {
        mCheckedColor = checkedColor;
    }

    /**
     * Each bar is 10x2 dp with 4 dp margins on both sides; a num of zero or less leaves the
     * container empty.
     */
    public void setNum(int num) {
        removeAllViews();
        for (int i = 0; i < num; i++) {
            View view = new View(getContext());
            LayoutParams params = new LayoutParams(UIUtil.dip2px(10), UIUtil.dip2px(2));
            params.setMargins(UIUtil.dip2px(4), 0, UIUtil.dip2px(4), 0);
            addView(view, params);
        }
    }

    public void setUnCheckedColor(int unCheckedColor) {
        mUnCheckedColor = unCheckedColor;
    }

    public CompositeIndicator(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CompositeIndicator(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CompositeIndicator(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
