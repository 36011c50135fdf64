/*
 * Draws a fixed-size badge: a rounded grey rectangle with the grey_mkt string inside it. The
 * constructor measures the label once with a 9sp paint, which fixes the badge width and the text
 * baseline. draw then reuses that one paint, switching its color from background to text. The
 * intrinsic size reports that width and a 13dp height.
 */
package com.fentalor.stock.module.quote.market.view;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.DensityUtils;
import com.fentalor.stock.utils.ResourceUtils;

public class GreyBadgeDrawable extends Drawable {

    /**
     * The colors are resolved once, when the class loads, so later resource changes reach no
     * badge.
     */
    private static final int TEXT_COLOR =  ResourceUtils.getColor(R.color.default_text_color_dark);
    private static final int BG_COLOR = ResourceUtils.getColor(R.color.chip_title);

    private static final int ROUND_CORNER = DensityUtils.dp2px(2.0F);
    private static final int RECT_HEIGHT =  DensityUtils.dp2px(13.0F);
    private final String GREY_LABEL =  ResourceUtils.getString(R.string.grey_mkt);

    private Paint mPaint;

    private RectF mRectF;

    private int mTextHeight;
    private int mRectWidth;
    private final float mBaseline;

    public GreyBadgeDrawable() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setTextSize(DensityUtils.sp2px(9.0F));

        // The width is the label width plus 4dp; with the text drawn at x = ROUND_CORNER (2dp),
        // about 2dp is left on the right.
        mRectWidth = (int) (mPaint.measureText(GREY_LABEL) + DensityUtils.dp2px(4.0F));
        mTextHeight = (int) (mPaint.descent() - mPaint.ascent() + 0.5f);

        final int rectHeight = RECT_HEIGHT;
        // Centers the text as half the box height plus half the font height minus descent;
        // rectHeight / 2 is integer division, so a 39px box gives 19.
        mBaseline = rectHeight / 2 + (mPaint.getFontMetrics().bottom - mPaint.getFontMetrics().top) / 2 - mPaint.descent();
        mRectF = new RectF(0, 0, mRectWidth, rectHeight);

    }
    @Override
    public void draw(Canvas canvas) {
        mPaint.setColor(BG_COLOR);
        canvas.drawRoundRect(mRectF, ROUND_CORNER, ROUND_CORNER, mPaint);

        mPaint.setColor(TEXT_COLOR);
        canvas.drawText(GREY_LABEL, ROUND_CORNER, mBaseline, mPaint);
    }

    @Override
    public int getIntrinsicHeight() {
        return RECT_HEIGHT;
    }

    @Override
    public int getIntrinsicWidth() {
        return mRectWidth;
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // TRANSLUCENT because the rounded corners leave transparent pixels.
        return PixelFormat.TRANSLUCENT;
    }
}
