/*
 * Adds a separate text size for the selected tab title and skin-aware title colours to the sliding
 * tab layout. The constructor reads fly_textsize_selected and the resource ids of the base title
 * colours, and applySkin resolves those ids again when the skin changes. Whenever the tabs are
 * refreshed or another page is selected, every title's size is reset: the selected one to
 * textSizeSelected, the rest to the common size.
 */
package com.fentalor.stock.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.ResourceUtils;
import com.flyco.tablayout.SlidingTabLayout;

import skin.Skinnable;
import skinhelper.SkinResourceHelper;

/**
 * SlidingTabLayout whose selected tab title takes its own text size (fly_textsize_selected);
 * unset, the selected title keeps the common text size.
 */
public class YxSlidingTabLayout extends SlidingTabLayout implements Skinnable {
    private float textSizeSelected;
    private int textSelectColorResId;
    private int textUnselectColorResId;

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
        ta = context.obtainStyledAttributes(attrs, R.styleable.SlidingTabLayout);
        // Resource ids are kept rather than colours, so applySkin can read them from whichever
        // skin is current; 0 means the attribute was not set.
        textSelectColorResId = SkinResourceHelper.resolveResourceId(ta.getResourceId(R.styleable.SlidingTabLayout_tl_textSelectColor, 0));
        textUnselectColorResId = SkinResourceHelper.resolveResourceId(ta.getResourceId(R.styleable.SlidingTabLayout_tl_textUnselectColor, 0));
        ta.recycle();
    }

    /**
     * The tab title colours of the attributes, read again from the current skin.
     */
    @Override
    public void applySkin() {
        if (textSelectColorResId != 0) {
            setTextSelectColor(ResourceUtils.getColor(textSelectColorResId));
        }
        if (textUnselectColorResId != 0) {
            setTextUnselectColor(ResourceUtils.getColor(textUnselectColorResId));
        }
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        // Sizes are applied after the base refresh so that the rebuilt titles are adjusted too,
        // with the current tab treated as selected.
        updateSelectedTextSize(getCurrentTab());
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        updateSelectedTextSize(position);
    }

    private void updateSelectedTextSize(int position) {
        // The default, 0, turns the feature off and leaves every title at the size the base layout
        // gave it.
        if (textSizeSelected <= 0) {
            return;
        }
        for (int i = 0; i < getTabCount(); i++) {
            TextView title = getTitleView(i);
            if (title != null) {
                // Both sizes are set in pixels, the unit getDimension returns, so a selected size
                // of 18 px against a common 14 px enlarges only the title at position.
                title.setTextSize(TypedValue.COMPLEX_UNIT_PX, i == position ? textSizeSelected : getTextsize());
            }
        }
    }
}
