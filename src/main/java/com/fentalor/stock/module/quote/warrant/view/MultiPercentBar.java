/*
 * Bar chart of counts across 22 fixed columns, labelled left to right as the down limit, -9 to 0,
 * 0 to 9 and the up limit. Sizes and margins come from XML attributes; when the view size is
 * known, onSizeChanged computes slot widths, fits text sizes to the slots and places each bar, and
 * onDraw then paints the axis and, only when the data list holds one entry per column, the bars.
 * Left-half columns take the falling colour and right-half columns the rising colour from
 * QuoteFormatter.changeColorOf. The text paint is shared and reset before each label, so size,
 * alignment and colour carry over between draws unless set again.
 */
package com.fentalor.stock.module.quote.warrant.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.fentalor.stock.R;
import com.fentalor.stock.bean.market.AbstractMarketItem;
import com.fentalor.stock.utils.ResourceUtils;
import com.yx.basic.utils.UIUtil;
import app.finance.QuoteFormatter;

import java.util.ArrayList;

public class MultiPercentBar extends View {
    final String TAG = "MultiPercentBar";

    /**
     * Shared by all axis, limit and count text; its size is changed both while fitting text and
     * while drawing.
     */
    private TextPaint mTextPaint;
    private Paint mPaint;

    /** 坐标轴文本大小默认值 */
    private float mAxisTextSize;
    /** 数量文本大小默认值 */
    private float mBarTextSize;
    /** 数量和柱状图之间的距离 */
    private float mBarTextMargin;
    /** 坐标轴颜色默认值 */
    private int mAxisTextColor;
    /** 数量颜色默认值 */
    private int mBarTextColor;
    /** 承载view距离顶部位置 */
    private int mChartTop;
    /** 承载view距离底部位置 */
    private int mChartBottom;
    /** 承载view距离左边位置 */
    private int mCharLeft;
    /** 承载view距离右边位置 */
    private int mChartRight;
    /** 承载宽度 */
    private int mChartWidth;
    /** 承载长度 */
    private int mChartHeight;
    /** view宽度 */
    private int mWidth;
    /** view高度 */
    private int mHeight;
    /** 数量最大值 */
    private int mMaxSize;
    /** 数量 */
    private int mCount = 22;
    /** 列宽 */
    private float mBarWidth;
    /** 列之间的间隔 */
    private float mBarGap;
    /** 列宽与间隔的比率 */
    private float mRate;
    /** Mapping 之后的数据 */
    private ArrayList<BarItem> mData = new ArrayList<>();
    /** 重用的 rectF */
    private RectF mRect = new RectF();
    /** 真实的坐标近轴文本大小 */
    private float mRealAxisTextSize;
    /** 真实的柱状图文本大小 */
    private float mRealBarTextSize;
    /** 涨跌停文本大小 */
    private float mLimitTextSize;

    public MultiPercentBar(Context context) {
        this(context, null);
    }

    public MultiPercentBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Padding is forced to zero; edge spacing comes from the percentBar margin attributes read in
     * initAttrs instead.
     */
    public MultiPercentBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
        initPaint();
        setPadding(0, 0, 0, 0);
    }

    /**
     * Missing attributes fall back to the defaults shown: 6sp text, a 20dp bottom margin for the
     * axis labels and a bar-to-gap ratio of 2. A failure while reading keeps whatever fields were
     * already set, and the array is recycled in every case.
     */
    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MultiPercentBar);
        try {
            mAxisTextColor = array.getColor(R.styleable.MultiPercentBar_axisTextColor, 0);
            mAxisTextSize = array.getDimension(R.styleable.MultiPercentBar_axisTextSize, UIUtil.sp2px(6f));
            mBarTextColor = array.getColor(R.styleable.MultiPercentBar_barTextColor, 0);
            mBarTextSize = array.getDimension(R.styleable.MultiPercentBar_barTextSize, UIUtil.sp2px(6f));
            mBarTextMargin = array.getDimensionPixelSize(R.styleable.MultiPercentBar_barTextMargin, 0);
            mChartTop = array.getDimensionPixelSize(R.styleable.MultiPercentBar_percentBarTop, UIUtil.dip2px(0f));
            mChartBottom = array.getDimensionPixelSize(R.styleable.MultiPercentBar_percentBarBottom, UIUtil.dip2px(20f));
            mCharLeft = array.getDimensionPixelSize(R.styleable.MultiPercentBar_percentBarLeft, UIUtil.dip2px(0f));
            mChartRight = array.getDimensionPixelSize(R.styleable.MultiPercentBar_percentBarRight, UIUtil.dip2px(0f));
            mRate = array.getFloat(R.styleable.MultiPercentBar_barRate, 2f);
        } catch (Exception ignore) {
        } finally {
            array.recycle();
        }
    }

    private void initPaint() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);

        mTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setTypeface(ResourceUtils.getTypeface(R.font.roboto_regular));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Drawable width between the left and right margins; it can be zero or negative before layout.
     */
    private int getRealWidth() {
        return mWidth - mCharLeft - mChartRight;
    }

    /**
     * Every size change reruns the layout maths, since slot widths and bar heights derive from the
     * new width and height.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = w;
        mHeight = h;
        initVariable();
    }

    /**
     * Each of the mCount slots gets an equal width split into bar and gap by mRate. E.g. a 440px
     * wide view with zero margins gives 20px slots; with mRate 2 the bar is 20*2/3 ≈ 13.33px and
     * the gap ≈ 6.67px, half of it on each side of the bar.
     */
    private void initVariable() {
        float barTotalWidth = getRealWidth() * 1f / mCount;
        // Skips the work when the view has no width yet, leaving the previous sizes unchanged.
        if (barTotalWidth <= 0) return;

        mBarWidth = barTotalWidth * mRate / (mRate + 1);
        mBarGap = barTotalWidth - mBarWidth;

        // 计算坐标轴大小和数量大小
        caculateTextSize(barTotalWidth);

        // 计算数量文本的高度
        mTextPaint.setTextSize(mRealBarTextSize);
        Paint.FontMetrics metrics = mTextPaint.getFontMetrics();
        float barTextHeight = metrics.bottom - metrics.top;
        // Height left for bars once the top and bottom margins, one line of count text and its
        // margin above the bar are taken out.
        float barsMaxHeight = mHeight - mChartTop - mChartBottom - Math.abs(barTextHeight) - mBarTextMargin;
        for (int i = 0; i < mData.size(); i++) {
            BarItem item = mData.get(i);
            item.left = mCharLeft + barTotalWidth * i + mBarGap / 2;
            item.right = item.left + mBarWidth;
            item.bottom = mHeight - mChartBottom;
            // Bars grow upward from the bottom margin, their height in proportion to value over
            // mMaxSize, so a value equal to mMaxSize reaches barsMaxHeight.
            item.top = item.bottom - item.value * barsMaxHeight / mMaxSize;
        }
    }

    /**
     * Each loop lowers a size by 1px until its widest text fits: the count text against the text
     * of mMaxSize, the axis labels against "-9", and the limit labels against the end margin plus
     * one bar width.
     */
    private void caculateTextSize(float barTotalWidth) {
        mRealAxisTextSize = mAxisTextSize;
        mRealBarTextSize = mBarTextSize;

        // 数量文本的宽度不能超过 barTotalWidth 才能不重叠
        for (mTextPaint.setTextSize(mRealBarTextSize); barTotalWidth < mTextPaint.measureText(String.valueOf(mMaxSize)); mTextPaint.setTextSize(mRealBarTextSize)) {
            mRealBarTextSize--;
        }

        // 坐标文本的宽度需要小于 barTotalWidth 才能不重叠
        for (mTextPaint.setTextSize(mRealAxisTextSize); barTotalWidth <= mTextPaint.measureText("-9"); mTextPaint.setTextSize(mRealAxisTextSize)) {
            mRealAxisTextSize--;
        }

        // 计算涨跌停的文本大小
        mLimitTextSize = mRealAxisTextSize;
        String downText = getContext().getString(R.string.price_limit_down);
        String upText = getContext().getString(R.string.price_limit_up);
        // The down label must fit in the left margin plus the first bar, the up label in the right
        // margin plus the last bar, since these are drawn reaching into the margins.
        for (mTextPaint.setTextSize(mLimitTextSize); mCharLeft + barTotalWidth - mBarGap <= mTextPaint.measureText(downText)
                || mChartRight + barTotalWidth - mBarGap <= mTextPaint.measureText(upText); mTextPaint.setTextSize(mLimitTextSize)) {
            mLimitTextSize--;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until onSizeChanged has stored a width.
        if (mWidth > 0) {
            drawAxis(canvas);
            // Bars need one item per column; any other count, including none, draws the axis only.
            if (mData.size() == mCount) {
                drawBar(canvas);
            }
        }
    }

    private void drawAxis(Canvas canvas) {
        // Uses the font bottom of the paint's current size to lift the baselines so descenders
        // stay inside the view.
        float leading = mTextPaint.getFontMetrics().bottom;
        // 左下角和右下角会使用特殊文字，剩下的会显示 -9, ..., 0 和 0, ..., 9
        for (int i = 0; i < mCount; i++) {

            // Centre of slot i measured from the left margin: slot width times i + 0.5.
            float left = (mBarGap + mBarWidth) * (i + 0.5f);
            // 左下角特殊文本
            if (i == 0) {
                mTextPaint.setColor(QuoteFormatter.changeColorOf(-1.0));
                // A shrunk limit label is aligned to the outer edge of the first bar so it can run
                // into the left margin; otherwise it is centred like the other labels.
                if (mLimitTextSize < mRealAxisTextSize) {
                    mTextPaint.setTextSize(mLimitTextSize);
                    mTextPaint.setTextAlign(Paint.Align.RIGHT);
                    canvas.drawText(getContext().getString(R.string.price_limit_down), mCharLeft + left + mBarWidth * 0.5f, mHeight - leading, mTextPaint);
                } else {
                    mTextPaint.setTextSize(mRealAxisTextSize);
                    mTextPaint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(getContext().getString(R.string.price_limit_down), mCharLeft + left, mHeight - leading, mTextPaint);
                }
                continue;
            }

            // 右下角特殊文本
            if (i == mCount - 1) {
                mTextPaint.setColor(QuoteFormatter.changeColorOf(1.0));
                if (mLimitTextSize < mRealAxisTextSize) {
                    mTextPaint.setTextSize(mLimitTextSize);
                    mTextPaint.setTextAlign(Paint.Align.LEFT);
                    canvas.drawText(getContext().getString(R.string.price_limit_up), mCharLeft + left - mBarWidth * 0.5f, mHeight - leading, mTextPaint);
                } else {
                    mTextPaint.setTextSize(mRealAxisTextSize);
                    mTextPaint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(getContext().getString(R.string.price_limit_up), mCharLeft + left, mHeight - leading, mTextPaint);
                }
                continue;
            }

            // Slots 1 to 10 show i - 10, that is -9 to 0, and slots 11 to 20 show i - 11, that is
            // 0 to 9, so 0 appears in two adjacent columns.
            if (i < 11) {
                // -9, -8, ..., 0
                mTextPaint.setTextSize(mRealAxisTextSize);
                mTextPaint.setTextAlign(Paint.Align.CENTER);
                mTextPaint.setColor(mAxisTextColor);
                canvas.drawText(String.valueOf(i - 10), mCharLeft + left, mHeight - leading, mTextPaint);
            } else {
                // 0, 1, 2, ..., 9
                mTextPaint.setTextSize(mRealAxisTextSize);
                mTextPaint.setTextAlign(Paint.Align.CENTER);
                mTextPaint.setColor(mAxisTextColor);
                canvas.drawText(String.valueOf(i - 11), mCharLeft + left, mHeight - leading, mTextPaint);
            }
        }
    }

    private void drawBar(Canvas canvas) {
        mTextPaint.setTextSize(mRealBarTextSize);
        mTextPaint.setColor(mBarTextColor);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        float leading = mTextPaint.getFontMetrics().bottom;
        for (int i = 0; i < mData.size(); i++) {
            BarItem item = mData.get(i);
            // Columns 0 to 10 use the falling colour and 11 onward the rising colour, matching the
            // sign of their axis labels.
            double change = i <= 10 ? -1.0 : 1.0;
            mPaint.setColor(QuoteFormatter.changeColorOf(change));
            mRect.set(item.left, item.top, item.right, item.bottom);
            canvas.drawRect(mRect, mPaint);
            // The count is centred over the bar, its baseline set above the bar top by the text
            // margin plus the font's bottom extent.
            canvas.drawText(String.valueOf(item.value), (item.left + item.right) / 2, item.top - mBarTextMargin - leading, mTextPaint);
        }
    }

    public void setData(AbstractMarketItem marketItem) {
        // The item type carries no counts, so the bars are cleared and only the axis is drawn.
        mData.clear();
        // Layout is recomputed and the view redrawn; with the list empty onDraw skips the bars.
        initVariable();
        invalidate();
    }

    /**
     * 柱状图
     */
    public static abstract class BarItem {
        /** 跌涨数量 */
        public int value;
        /** 左边位置 */
        public float left;
        /** 右边位置 */
        public float right;
        /** 显示高度顶部 */
        public float top;
        /** 显示高度底部 */
        public float bottom;
    }
}
