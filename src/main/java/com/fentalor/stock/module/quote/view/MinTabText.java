/*
 * Skinnable tab label that paints a 2dp accent-colored bar along its bottom edge while selected.
 * The bar starts at the left padding, and its length is the view width minus the right compound
 * drawable's width, which is captured once in the constructor. setSelected forces a redraw so the
 * bar appears or disappears at once.
 */
package com.fentalor.stock.module.quote.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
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

        mIndicatorHeight = UIUtil.dip2px(2.0F);

        // Index 2 is the right drawable. Its width is read only here, so a drawable set later does
        // not shorten the bar.
        if (getCompoundDrawables()[2] != null) {
            drawableWidth = getCompoundDrawables()[2].getIntrinsicWidth();
        }

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int paddingLeft = getPaddingLeft();
        int height = getHeight();
        int width = getWidth();
        if (isInEditMode()) {
            return;
        }
        if (isSelected()) {
            mIndicatorRect.left = 0;
            mIndicatorRect.right = width - drawableWidth;
        } else {
            mIndicatorRect.left = 0;
            mIndicatorRect.right = 0;
        }

        if (mIndicatorHeight > 0) {
            mIndicatorDrawable.setColor(mIndicatorColor);
            // For example, width 100, a right drawable of 20, left padding 8, height 40 and a 6px
            // bar give bounds (8, 34, 88, 40).
            mIndicatorDrawable.setBounds(mIndicatorRect.left + paddingLeft, height - (int) mIndicatorHeight, paddingLeft + mIndicatorRect.right,
                    height);
            mIndicatorDrawable.draw(canvas);
        }



    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        invalidate();
    }
}
