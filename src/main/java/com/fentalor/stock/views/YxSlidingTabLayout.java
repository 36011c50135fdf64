package com.fentalor.stock.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.fentalor.stock.R;
import com.flyco.tablayout.SlidingTabLayout;

/**
 * SlidingTabLayout whose selected tab title takes its own text size (fly_textsize_selected);
 * unset, the selected title keeps the common text size.
 */
public class YxSlidingTabLayout extends SlidingTabLayout {
    private float textSizeSelected;

    public YxSlidingTabLayout(Context context) {
        this(context, null);
    }

    public YxSlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YxSlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.YxSlidingTabLayout);
        textSizeSelected = ta.getDimension(R.styleable.YxSlidingTabLayout_fly_textsize_selected, 0);
        ta.recycle();
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        updateSelectedTextSize(getCurrentTab());
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        updateSelectedTextSize(position);
    }

    private void updateSelectedTextSize(int position) {
        if (textSizeSelected <= 0) {
            return;
        }
        for (int i = 0; i < getTabCount(); i++) {
            TextView title = getTitleView(i);
            if (title != null) {
                title.setTextSize(TypedValue.COMPLEX_UNIT_PX, i == position ? textSizeSelected : getTextsize());
            }
        }
    }
}
