/*
 * Draws a horizontal bar split into a left buy part and a right sell part, each sized by its share
 * of the counts, with a percentage label on each side. setData clamps and stores the counts and
 * calls calculateWidth. onLayout runs calculateWidth again, because the widths depend on the
 * measured width. onDraw paints the two rectangles and then the labels. The constructor starts
 * with a 1:1 split. The smaller side is kept at least mMinWidth pixels wide so a tiny share stays
 * visible.
 */
package com.fentalor.stock.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.ColorUtils2;
import com.yx.basic.utils.UIUtil;
import com.yx.basic.utils.Utils;

public class PercentRatioBar extends View {

    final int LEFT_COLOR = Color.parseColor("#4577F7");
    final int RIGHT_COLOR = Color.parseColor("#F1A935");
    final int LEFT_MARGIN= UIUtil.dip2px(8);
    final int RIGHT_MARGIN= UIUtil.dip2px(8);
    /**
     * Passed as the pixel fallback to getDimension, so it is 12 px, not 12 sp.
     */
    final float TEXT_SIZE = 12;
    final int TEXT_COLOR = Color.parseColor("#FFFFFF");

    private long mBuyCount;

    private long mSellCount;

    private long mTotalCount;

    /**
     * Decimal places passed to Utils.round for both percentages; the prb_scale attribute replaces
     * it.
     */
    private int mScale = 2;

    private double mBuyPercent;

    private double mSellPercent;

    private int mBuyWidth;

    private int mSellWidth;

    private int mSellColor;

    private int mBuyColor;

    private String mBuyPrefix = "";

    private String mSellPrefix = "";

    /**
     * Minimum width in pixels of the smaller side; it equals the 8 dp default margin.
     */
    private int mMinWidth = LEFT_MARGIN;

    private  int mLeftMargin;

    private  int mRightMargin;
    private  float mTextSize;
    private  int mTextColor;
    /**
     * One paint is shared by both bars and both labels, so its color is set again before each
     * draw.
     */
    private Paint mPaint =new Paint(Paint.ANTI_ALIAS_FLAG);

    public PercentRatioBar(Context context) {
        this(context,null);
    }

    public PercentRatioBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PercentRatioBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initAttrs(context,attrs);

        // The width is still 0 here, so calculateWidth takes the half-and-half branch until
        // onLayout runs it again.
        setData(1,1);
    }

    private void calculateWidth() {
        final int totalWidth = getTotalWidth();

        // With no counts or no width yet, each side gets half of the width and both labels read
        // 0.0%.
        if (mTotalCount == 0 || totalWidth ==0){
            mBuyPercent = 0;
            mSellPercent =0;
            mBuyWidth = mSellWidth = totalWidth /2;
        }else {
            mBuyPercent = Utils.round(mBuyCount*100d/mTotalCount,mScale);

            // Sell is the complement of the rounded buy value, so the labels add up to 100. For
            // example 1 buy and 2 sell gives 33.33 and 66.67.
            mSellPercent = Utils.round(100-mBuyPercent,mScale);

            // The minority side is sized first so that raising it to mMinWidth takes the pixels
            // from the larger side. For example, with width 300, counts 1 and 99, and mMinWidth
            // 24, the buy side computes 3, is raised to 24, and sell gets 276.
            if (mBuyPercent < 50) {
                // totalWidth times a long count is long arithmetic, so the product cannot overflow
                // int before the division.
                mBuyWidth = Math.max((int) (totalWidth *mBuyCount/mTotalCount),mMinWidth) ;
                mSellWidth = totalWidth -mBuyWidth;
            }else {
                mSellWidth = Math.max((int) (totalWidth *mSellCount/mTotalCount),mMinWidth);
                mBuyWidth = totalWidth -mSellWidth;
            }
        }
    }

    private int getTotalWidth() {
        // The bars fill the space between the horizontal paddings; onDraw starts them at
        // getPaddingStart.
        return getWidth()-getPaddingLeft()-getPaddingRight();
    }

    private void initAttrs(Context context,AttributeSet attrs) {
        TypedArray dt = context.obtainStyledAttributes(attrs, R.styleable.PercentRatioBar);

        try {
            mBuyColor = dt.getColor(R.styleable.PercentRatioBar_prb_leftColor, LEFT_COLOR);
            mSellColor = dt.getColor(R.styleable.PercentRatioBar_prb_rightColor, RIGHT_COLOR);
            mLeftMargin = dt.getDimensionPixelSize(R.styleable.PercentRatioBar_prb_marginLeft,LEFT_MARGIN);
            mRightMargin= dt.getDimensionPixelSize(R.styleable.PercentRatioBar_prb_marginRight,RIGHT_MARGIN);

            mTextSize = dt.getDimension(R.styleable.PercentRatioBar_prb_textSize,TEXT_SIZE);
            mTextColor = ColorUtils2.getColor(dt.getResourceId(R.styleable.PercentRatioBar_prb_textColor, R.color.white));
            mScale = dt.getInteger(R.styleable.PercentRatioBar_prb_scale, 2);
        } finally {
            dt.recycle();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int left = getPaddingStart();
        int right = left + mBuyWidth;
        Rect r = new Rect(left, getPaddingTop(), right, getHeight());
        mPaint.setColor(mBuyColor);
        canvas.drawRect(r, mPaint);

        left = right;
        right = left +mSellWidth;
        mPaint.setColor(mSellColor);
        r = new Rect(left, getPaddingTop(), right, getHeight());
        canvas.drawRect(r, mPaint);

        mPaint.setColor(mTextColor);
        mPaint.setTextSize(mTextSize);
        mPaint.setTypeface(ColorUtils2.getTypeface(R.font.roboto_bold));
        Paint.FontMetricsInt fontMetricsInt = mPaint.getFontMetricsInt();
        // Centres the text baseline between the rectangle's edges. For example top 0, bottom 40,
        // metrics top -12 and bottom 3 gives (40 + 0 - 3 + 12) / 2 = 24.
        int y = (r.bottom + r.top - fontMetricsInt.bottom - fontMetricsInt.top)/2;
        // The buy label starts mLeftMargin from the view's left edge. The sell label is measured
        // so that it ends mRightMargin before the right end of the sell bar.
        canvas.drawText(mBuyPrefix+" "+mBuyPercent+"%",mLeftMargin,y,mPaint);
        String cutString = mSellPrefix+" "+mSellPercent+"%";
        float textWidth = mPaint.measureText(cutString);
        canvas.drawText(mSellPrefix+" "+mSellPercent+"%",right - mRightMargin - textWidth,y,mPaint);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // Recomputed after every layout, since getWidth can change between passes.
        calculateWidth();
    }

    /**
     * The color and prefix setters only store their values; the change shows on the next draw,
     * such as the one requested by setData.
     */
    public void setBuyColor(int color) {
        this.mBuyColor = color;
    }

    public void setPrefix(@NonNull String buyPrefix,@NonNull String sellPrefix) {
        this.mBuyPrefix = buyPrefix;
        this.mSellPrefix = sellPrefix;
    }

    public void setSellColor(int color) {
        this.mSellColor = color;
    }

    public void setData(long buyCount,long sellCount) {
        // Negative counts become 0; if both are 0 the total is 0 and the bar falls back to
        // half-and-half.
        if (buyCount < 0) buyCount = 0;

        if (sellCount < 0) sellCount = 0;

        this.mBuyCount = buyCount;
        this.mSellCount = sellCount;

        this.mTotalCount = buyCount + sellCount;

        calculateWidth();

        invalidate();
    }

}
