/*
 * An ImageView that measures itself as a square by passing one of its measure specs for both
 * dimensions. The square_type attribute chooses which spec, and width is the default.
 */
package com.fentalor.stock.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.fentalor.stock.R;

public class SquareImgView extends AppCompatImageView {
    public static final int TYPE_WIDTH = 1;
    public static final int TYPE_HEIGHT = 2;
    private int mSquareType;

    public SquareImgView(Context context) {
        this(context, null);
    }

    public SquareImgView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SquareImgView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SquareImgView);
        // TYPE_WIDTH is the fallback when the attribute is absent from the layout.
        mSquareType = a.getInt(R.styleable.SquareImgView_square_type, TYPE_WIDTH);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mSquareType == TYPE_WIDTH) {
            // The same spec is passed twice, so an exact 120px width spec makes both sides 120px.
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        } else if (mSquareType == TYPE_HEIGHT) {
            // The height spec is passed for both sides, so the view's width follows its height.
            super.onMeasure(heightMeasureSpec, heightMeasureSpec);
        }
    }
}
