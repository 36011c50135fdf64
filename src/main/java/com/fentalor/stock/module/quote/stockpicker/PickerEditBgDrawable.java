/*
 * Background drawable for a numeric input box: a filled rounded rectangle, an accent outline while
 * the bound EditText has focus, and a unit label drawn at the right end. getPadding reserves room
 * on the right for the label, so typed text stops before it. Alpha set on the drawable scales each
 * colour's own alpha at draw time. processUnit is a static helper that picks the localized
 * magnitude prefix for a raw number.
 */
package com.fentalor.stock.module.quote.stockpicker;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.DensityUtils;
import com.fentalor.stock.utils.ResourceUtils;
import com.yx.basic.common.Global;

public class PickerEditBgDrawable extends Drawable {

    private static final int PADDING = DensityUtils.dp2px(10);
    private static final int CORNER = DensityUtils.dp2px(8);
    private static final int STROKE_WIDTH = DensityUtils.dp2px(1);

    private final int TEXT_COLOR = ResourceUtils.getColor(R.color.textColorDefault);
    private final int STROKE_COLOR = ResourceUtils.getColor(R.color.colorPrimary);
    private final int FILL_COLOR = ResourceUtils.getColor(R.color.stock_picker_input_bg_color);

    private String unitText;
    private Paint mPaint;
    /**
     * Set in onBoundsChange; draw uses its size, so bounds must be set before the first draw.
     */
    private Rect mBounds;
    private boolean isFocus;
    private int mTextWidth;
    private float mBaseline;
    /**
     * Kept apart from the paint, because setColor in draw resets the paint's alpha, which is then
     * scaled again from this value.
     */
    private int mAlpha = 255;

    /**
     * No focus listener is set here, so the outline never appears with this constructor.
     */
    public PickerEditBgDrawable(String unitText) {
        this.unitText = unitText;
        mPaint = new Paint();
        mPaint.setStrokeWidth(STROKE_WIDTH);
        mPaint.setAntiAlias(true);
        mPaint.setTextSize(DensityUtils.sp2px(16));
        mTextWidth = (int) mPaint.measureText(unitText);
    }

    /**
     * Uses the absolute value, so a negative number gets the same prefix as its magnitude. App
     * language type 3 uses thousand, million and billion steps; any other type uses wan, yi and
     * trillion. For example, 250000 is below 10^8 but at least 10^4, so it gets the wan prefix.
     * Values under the lowest step return an empty string.
     */
    public static String processUnit(double rawValue) {
        double si = Math.abs(rawValue);
        String unit = "";
        if (Global.getAppLangType() == 3) {
            // Inclusive >= like the lower units, so exactly 10^9 falls into billion.
            if (si / 1000000000.0 >= 1) {
                unit = String.format(ResourceUtils.getString(R.string.prefix_billion), unit);
            } else if (si / 1000000 >= 1) {
                unit = String.format(ResourceUtils.getString(R.string.prefix_million), unit);
            } else if (si / 1000 >= 1) {
                unit = String.format(ResourceUtils.getString(R.string.prefix_thousand), unit);

            }
        } else {
            // Exactly 10^12 falls into trillion because of the inclusive comparison.
            if (si / 1000000000000.0 >= 1) {
                unit = String.format(ResourceUtils.getString(R.string.prefix_trillion), unit);
            } else if (si / 100000000 >= 1) {
                unit = String.format(ResourceUtils.getString(R.string.prefix_yi), unit);
            } else if (si / 10000 >= 1) {
                unit = String.format(ResourceUtils.getString(R.string.prefix_wan), unit);
            }

        }
        return unit;
    }


    public PickerEditBgDrawable(EditText editText, String unitText) {
        this.unitText = unitText;
        mPaint = new Paint();
        mPaint.setStrokeWidth(STROKE_WIDTH);
        mPaint.setAntiAlias(true);
        mPaint.setTextSize(DensityUtils.sp2px(16));
        mTextWidth = (int) mPaint.measureText(unitText);
        // Redraws on every focus change so the outline follows focus.
        editText.setOnFocusChangeListener((view, hasFocus) -> {
            isFocus = hasFocus;
            invalidateSelf();

        });
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        mBounds = bounds;
        // Puts the middle of the font's top-to-bottom box on the vertical centre: with centerY 60,
        // top -20 and bottom 5, the baseline is 60 + 10 - 2.5 = 67.5.
        mBaseline = mBounds.centerY() - mPaint.getFontMetrics().top / 2 - mPaint.getFontMetrics().bottom / 2;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // 绘制背景
        mPaint.setColor(FILL_COLOR);
        // Scales the colour's own alpha by the drawable alpha: a fully opaque colour with mAlpha
        // 128 draws at 128.
        mPaint.setAlpha(Color.alpha(FILL_COLOR) * mAlpha / 255);
        mPaint.setStyle(Paint.Style.FILL);
        // Draws from the canvas origin using only the bounds' size.
        canvas.drawRoundRect(0, 0, mBounds.width(), mBounds.height(), CORNER, CORNER, mPaint);
        // 绘制描边
        if (isFocus) {
            mPaint.setColor(STROKE_COLOR);
            mPaint.setAlpha(Color.alpha(STROKE_COLOR) * mAlpha / 255);
            mPaint.setStyle(Paint.Style.STROKE);
            // Insetting by half the stroke width keeps the whole stroke inside the bounds.
            canvas.drawRoundRect(STROKE_WIDTH / 2f, STROKE_WIDTH / 2f, mBounds.width() - STROKE_WIDTH / 2f, mBounds.height() - STROKE_WIDTH / 2f, CORNER, CORNER, mPaint);
        }
        // 绘制文本
        mPaint.setColor(TEXT_COLOR);
        mPaint.setAlpha(Color.alpha(TEXT_COLOR) * mAlpha / 255);
        mPaint.setStyle(Paint.Style.FILL);
        // The label's right edge sits PADDING in from the right side, inside the area that
        // getPadding leaves free.
        canvas.drawText(unitText, mBounds.width() - mTextWidth - PADDING, mBaseline, mPaint);
    }

    @Override
    public int getIntrinsicHeight() {
        return DensityUtils.dp2px(40);
    }

    @Override
    public int getIntrinsicWidth() {
        return DensityUtils.dp2px(130);
    }

    @Override
    public boolean getPadding(@NonNull Rect padding) {
        // The right padding covers both gaps and the label: with PADDING 30 px and a 40 px label
        // it is 100 px, so typed text cannot run under the label.
        padding.set(PADDING, 0, PADDING + mTextWidth + PADDING, 0);
        return true;
    }

    @Override
    public void setAlpha(int alpha) {
        mAlpha = alpha;
        mPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
