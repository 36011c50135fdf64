/*
 * Frame layout that is always square, with each side taken from the width measure spec.
 */
package com.fentalor.stock.module.quote.optional.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brirotix.support.skin.widget.SkinCompatFrameLayout;

public class SqureFrameLayout extends SkinCompatFrameLayout {
    public SqureFrameLayout(@NonNull Context context) {
        super(context);
    }

    /**
     * Children are measured by super against the original height spec. Only the final size is
     * replaced, using the spec's size whatever its mode.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, width);
    }

    public SqureFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SqureFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
