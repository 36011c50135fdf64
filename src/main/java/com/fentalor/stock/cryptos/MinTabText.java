/*
 * A skinnable text view for tab labels. While selected, it draws a bar in the accent colour along
 * its bottom edge, 2dp tall by default. The bar spans from the left padding across the width minus
 * the right compound drawable. When unselected the bar has zero width, and setSelected forces a
 * redraw so the bar follows the state.
 */
package com.fentalor.stock.cryptos;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import com.fentalor.stock.R;
import com.yx.basic.utils.UIUtil;
import com.brirotix.support.skin.widget.SkinCompatTextView;

public class MinTabText extends SkinCompatTextView {

    private Rect mIndicatorRect = new Rect();
    private GradientDrawable mIndicatorDrawable = new GradientDrawable();

    private int mIndicatorColor;
    private float mIndicatorHeight;
    /**
     * Width of the right compound drawable, read once in the constructor. It stays 0 when there is
     * none, and the bar stops short of it.
     */
    private int drawableWidth;

    public MinTabText(Context context) {
        this(context, null);
    }

    public MinTabText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MinTabText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mIndicatorColor = context.getResources().getColor(R.color.colorAccent);
        mIndicatorHeight = UIUtil.dip2px(2f);
        // Index 2 of getCompoundDrawables is the right-hand drawable.
        if (getCompoundDrawables()[2] != null) {
            drawableWidth = getCompoundDrawables()[2].getIntrinsicWidth();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        final int left = getPaddingLeft();
        final int height = getHeight();
        final int width = getWidth();

        // In a layout preview the text is drawn but the bar is skipped.
        if (isInEditMode()) {
            return;
        }
        if (isSelected()) {
            mIndicatorRect.left = 0;
            // With width 100 and drawableWidth 16, the bar spans from paddingLeft to
            // paddingLeft+84, because the left padding shifts both ends.
            mIndicatorRect.right = width - drawableWidth;
        } else {
            mIndicatorRect.left = 0;
            mIndicatorRect.right = 0;
        }

        // A zero or negative height set through setIndicatorHeight skips the bar entirely.
        if (mIndicatorHeight > 0) {
            mIndicatorDrawable.setColor(mIndicatorColor);
            mIndicatorDrawable.setBounds(left + mIndicatorRect.left,
                    height - (int) mIndicatorHeight, left + mIndicatorRect.right, height);
            mIndicatorDrawable.draw(canvas);
        }
    }

    public void setIndicatorHeight(float indicatorHeight) {
        mIndicatorHeight = indicatorHeight;
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // The redraw is forced so onDraw runs again and shows or collapses the bar.
        this.invalidate();
    }

}
