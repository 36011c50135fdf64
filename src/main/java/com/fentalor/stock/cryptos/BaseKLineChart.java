/*
 * Abstract base for one chart pane drawn over a shared list of K-line nodes. It maps values to
 * pixels through mMinValue and mHeightScale, builds line paths per color slot and draws a legend
 * row in mTopTextRect. draw() stores the scroll offset and item geometry and runs the
 * calculateDispSection hook when the visible range changed or a recalculation was flagged. It then
 * draws the legend for the crosshair index, or for the last visible index when no crosshair is
 * shown. Subclasses supply the legend items and the core model; updateLastNode forwards new data
 * to that model and flags recalculation for the next draw.
 */
package com.fentalor.stock.cryptos;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;

import androidx.annotation.CallSuper;

import theme.ThemeManager;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.view.kline_chart.KLineDrawUtils;
import com.fentalor.stock.utils.DensityUtils;
import com.yx.basic.base.BaseApplication;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;

import java.util.List;

import app.kline.ConfigProvider;

public abstract class BaseKLineChart {
    protected Rect mDispRect;
    protected Rect mTopTextRect;
    /**
     * Number of digits used by the min, max and center label strings.
     */
    protected int mDecimalCount;
    protected TextPaint mPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    protected int mFontSize;
    protected int mFontHeight;

    protected Paint.FontMetrics mFontMetrics;
    protected boolean mShowAdjustType;
    protected boolean mIsAloneLabel;
    protected int mTopLabelMargin;
    /**
     * Stays -1 until the first draw; used with the cached geometry by isCompleteVisible.
     */
    protected int mStartIndex = -1;
    protected int mEndIndex = -1;
    protected volatile double mMinValue = 0;
    protected volatile double mMaxValue = 0;
    protected List<KLineNode> mNodeList;
    /**
     * Pixels per value unit, used by the value-taking addPointToPath overloads.
     */
    protected double mHeightScale;

    protected Stock mStock;
    protected QuoteInfo mQuoteInfo;
    protected CornerPathEffect mCornerPathEffect;
    private boolean mBrokenLineMode;
    protected boolean mShowAboutIcon;
    private final RectF mAboutRect = new RectF();
    private final int mAboutWidth = DensityUtils.dpToPx(10.0F);
    private Bitmap mAboutBitmap;
    protected int mTextMargin;
    protected int mTopTextFontSize;
    private int mOffsetX;
    private float mItemWidth;
    private float mItemGap;
    /**
     * Set by the constructor and updateLastNode, and cleared by draw after calculateDispSection
     * runs.
     */
    protected volatile boolean mIsNeedCalculateDispSection;


    public BaseKLineChart(Stock stock, List<KLineNode> nodes, Rect dispRect, Rect topTextRect,
                          int fontSize, int topTextFontSize, int decimalCount) {
        ThemeManager mTheme = ThemeManager.getInstance();
        // The icon variant follows the theme mode; it is decoded once per chart, and its width is
        // also counted when measuring the legend.
        if (!mTheme.isNormalMode()) {
            mAboutBitmap = BitmapFactory.decodeResource(BaseApplication.get().getResources(), R.drawable.ic_question);
        } else {
            mAboutBitmap = BitmapFactory.decodeResource(BaseApplication.get().getResources(), R.drawable.ic_question_black);
        }
        mDecimalCount = decimalCount;
        mNodeList = nodes;
        setStock(stock);
        setDispRect(dispRect);
        setTopTextRect(topTextRect);
        setFontSize(fontSize, topTextFontSize);
        mCornerPathEffect = new CornerPathEffect(KLineDrawUtils.dip2px(2.0F));
        // Makes the first draw compute the visible section regardless of the indices passed.
        mIsNeedCalculateDispSection = true;
    }

    protected void addPointToPath(Path[] paths, int index, float x, float y) {
        // A null slot means that line has not started, so its first point is a moveTo and later
        // points are lineTo; a reused array keeps extending the same lines.
        if (paths[index] == null) {
            paths[index] = new Path();
            paths[index].moveTo(x, y);
        } else {
            paths[index].lineTo(x, y);
        }
    }

    protected void addPointToPath(Path[] paths, int index, double[] values, int valuesIndex, float x, float y) {
        // y is the pixel for mMinValue and larger values go up: with y 100, min 10, scale 2 and
        // value 15, the point lands at 100 - 5 * 2 = 90.
        addPointToPath(paths, index, x, (float) (y - (values[valuesIndex] - mMinValue) * mHeightScale));
    }

    protected void addPointToPath(Path[] paths, int index, double value, float x, float y) {
        addPointToPath(paths, index, x, (float) (y - (value - mMinValue) * mHeightScale));

    }

    /**
     * Lowers the font size by 1 per recursion until the legend fits, ignoring the trailing margin.
     * For example, a width of 210 with a margin of 8 against 200 fits. It stops at size 1, so a
     * legend that never fits is drawn at that size.
     */
    protected int adjustTopTextSize(TopTextItem[] items, int fontSize, int margin, int maxWidth, Paint paint) {
        // Each recursion sets this size, so the paint is left at the size that is returned.
        paint.setTextSize(fontSize);
        int width = 0;
        for (int index = 0; index < getItemLength(items); index++) {
            final TopTextItem item = items[index];
            if (item != null) {
                width += KLineDrawUtils.getTextWidth(item.mText, paint) + margin;
                // The about icon's width plus one margin is counted after index 0.
                if (mShowAboutIcon && index == 0) {
                    width += mAboutBitmap.getWidth() + mTextMargin;
                }
            }
        }
        if (width - margin > maxWidth && fontSize > 1) {
            return adjustTopTextSize(items, fontSize - 1, margin, maxWidth, paint);
        }
        return fontSize;
    }

    @CallSuper
    public void draw(Canvas canvas, int offsetX, int startIndex, int endIndex, float itemWidth,
                     float itemGap, int indexOfCrossLine, int mLandScapeFontSize) {
        // Cached for isCompleteVisible, which reads the geometry of the most recent draw.
        mOffsetX = offsetX;
        mItemWidth = itemWidth;
        mItemGap = itemGap;
        if (mIsNeedCalculateDispSection || mStartIndex != startIndex || mEndIndex != endIndex) {
            calculateDispSection(startIndex, endIndex);
            mIsNeedCalculateDispSection = false;
        }
        // A negative crosshair index means none is shown: with -1 and endIndex 40, the legend
        // describes node 40.
        int index = indexOfCrossLine >= 0 ? indexOfCrossLine : endIndex;
        drawTopTexts(canvas, itemWidth, index, mLandScapeFontSize);
    }

    protected void drawPaths(Canvas canvas, Path[] paths) {
        // The stroke style and corner effect round the polyline joints; the effect is cleared
        // afterwards so later drawing with the shared paint does not inherit it.
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setPathEffect(mCornerPathEffect);
        mPaint.setStrokeWidth(1.6f);
        for (int index = 0; index < paths.length; index++) {
            final Path path = paths[index];
            if (path != null) {
                // The color comes from the slot index, so a slot keeps its color across frames;
                // null slots are skipped.
                mPaint.setColor(KLineDrawUtils.getLineColor(index));
                canvas.drawPath(path, mPaint);
            }
        }
        mPaint.setPathEffect(null);
    }

    protected void drawTopTexts(Canvas canvas, float itemWidth, int index,
                                int mLandScapeFontSize) {
        canvas.save();
        // Clipping to the legend rect hides text that still overflows at size 1; the save and
        // restore keep the clip away from later drawing.
        canvas.clipRect(mTopTextRect);
        final boolean adjustNeedShow = isAdjustNeedShow();
        final TopTextItem[] texts = getTopTextItems(itemWidth, index, mLandScapeFontSize);
        if (texts != null && texts.length > 0) {
            int left = mTopTextRect.left + mTopLabelMargin;
            final int center = mTopTextRect.centerY();
            final int maxWidth = mTopTextRect.width();
            // The shrunken size is stored back, so it carries over to later frames and grows again
            // only through setFontSize.
            mTopTextFontSize = adjustTopTextSize(texts, mTopTextFontSize, mTextMargin, maxWidth, mPaint);
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setStrokeWidth(1.2f);
            mPaint.setPathEffect(null);
            mPaint.setTextSize(mTopTextFontSize);
            for (int i = 0; i < getItemLength(texts); i++) {
                final TopTextItem topTextItem = texts[i];
                if (topTextItem != null) {
                    mPaint.setColor(topTextItem.mColor);
                    KLineDrawUtils.drawText(canvas, mPaint, texts[i].mText, left, center, 16);
                    left += KLineDrawUtils.getTextWidth(texts[i].mText, mPaint) + mTextMargin;
                    // When the adjust label is shown the icon follows item 1; otherwise it follows
                    // item 0.
                    if (mShowAboutIcon && ((adjustNeedShow && i == 1) || (!adjustNeedShow && i == 0))) {
                        // Centers the square icon vertically on the text line, shifted one pixel
                        // lower.
                        float top = center - (float) mAboutWidth / 2 + 1;
                        mAboutRect.set(left, top, left + mAboutWidth, top + mAboutWidth);
                        canvas.drawBitmap(mAboutBitmap, null, mAboutRect, mPaint);
                        left += mAboutWidth + mTextMargin;
                    }
                }
            }
        } else if (adjustNeedShow) {
            // With no items but the adjust label enabled, only the adjusted-price text is drawn,
            // starting at the rect's left edge without mTopLabelMargin.
            String text = QuoteUtil.getAdjustedText(ConfigProvider.getAdjustedConfig().getAdjustType());
            mPaint.setTextSize(mTopTextFontSize);
            mPaint.setColor(KLineDrawUtils.getTextColorTitle());
            KLineDrawUtils.drawText(canvas, mPaint, text, mTopTextRect.left, mTopTextRect.centerY(), 16);
        }
        canvas.restore();
    }

    protected abstract TopTextItem[] getTopTextItems(float itemWidth, int index, int mLandScapeFontSize);

    protected abstract BaseKLineCore getKLineData();

    public String getCenterValueString() {
        // Midpoint of the range: min 10 and max 20 give 15, passed to reBuildNum with
        // mDecimalCount.
        return KLineDrawUtils.reBuildNum(mDecimalCount, (mMinValue + mMaxValue) / 2);
    }

    protected int getItemLength(TopTextItem[] items) {
        // With the adjust label shown, at most 5 items are laid out for an alone label and 6
        // otherwise; 8 items with an alone label give 5.
        if (!isAdjustNeedShow()) {
            return items.length;
        } else {
            return mIsAloneLabel ? Math.min(5, items.length) : Math.min(6, items.length);
        }
    }

    public String getMaxValueString() {
        return KLineDrawUtils.reBuildNum(mDecimalCount, mMaxValue);
    }

    public String getMinValueString() {
        return KLineDrawUtils.reBuildNum(mDecimalCount, mMinValue);
    }

    protected KLineNode getNode(int index) {
        // An out-of-range index or a null list returns null instead of throwing.
        if (mNodeList != null && index >= 0 && index < mNodeList.size()) {
            return mNodeList.get(index);
        }
        return null;
    }

    public Paint getPaint() {
        return mPaint;
    }

    protected int getSize() {
        return mNodeList == null ? 0 : mNodeList.size();
    }

    protected boolean isAdjustNeedShow() {
        return mShowAdjustType;
    }

    public boolean isBrokenLineMode() {
        return mBrokenLineMode;
    }

    boolean isCompleteVisible(int index) {
        // Example: left 0, offset -5, start 10, index 10, width 8 and gap 2 give x = -5, which
        // starts left of the rect, so the item is not complete.
        int x = (int) (mDispRect.left + mOffsetX + (index - mStartIndex) * (mItemWidth + mItemGap));
        return x >= mDispRect.left && (int) (x + mItemWidth) <= mDispRect.right;
    }

    public void setAdjustType(boolean complete) {
        if (mShowAdjustType != complete) {
            mShowAdjustType = complete;
        }
    }

    public void setBrokenLineMode(boolean brokenLineMode) {
        mBrokenLineMode = brokenLineMode;
    }

    protected void calculateDispSection(int startIndex, int endIndex) {

    }

    public void setDispRect(Rect dispRect) {
        mDispRect = dispRect;
    }

    public void setFontSize(int size, int topTextFontSize) {
        mFontSize = size;
        mPaint.setTextSize(mFontSize);
        mPaint.setTypeface(KLineDrawUtils.getTextMediumTypeFace());
        mFontMetrics = mPaint.getFontMetrics();
        // The height runs from the top to the descent, rounded up, plus 2 pixels; the text margin
        // is half the font size, so 12 for size 24.
        mFontHeight = (int) Math.ceil(mFontMetrics.descent - mFontMetrics.top) + 2;
        mTextMargin = mFontSize / 2;
        mTopTextFontSize = topTextFontSize;
    }

    public void setQuoteInfo(QuoteInfo info) {
        mQuoteInfo = info;
    }

    public void setShowAboutIcon(boolean show) {
        if (mShowAboutIcon != show) {
            mShowAboutIcon = show;
        }
    }

    public void setStock(Stock stock) {
        mStock = stock;
    }

    public void setTopLabelMargin(boolean isAloneLabel, int margin) {
        mIsAloneLabel = isAloneLabel;
        mTopLabelMargin = margin;
    }

    public void setTopLabelMargin(int margin) {
        // A non-zero margin marks the label as alone, which lowers the legend cap from 6 items to
        // 5 while the adjust label shows.
        setTopLabelMargin(margin != 0, margin);
    }

    public void setTopTextRect(Rect topTextRect) {
        mTopTextRect = topTextRect;
    }

    public void updateLastNode(List<KLineNode> nodes, KLineNode lastNode) {
        mNodeList = nodes;
        BaseKLineCore model = getKLineData();
        if (model != null) {
            // The model is updated in place when present; recalculation is flagged either way,
            // since the new last node can change the range.
            model.updateLastNode(mNodeList, lastNode);
        }
        mIsNeedCalculateDispSection = true;
    }

    /**
     * Non-static, so items are created through a chart instance; the protected constructor limits
     * creation to this package and subclasses.
     */
    public class TopTextItem {
        public final String mText;
        public final int mColor;

        protected TopTextItem(String text, int color) {
            mColor = color;
            mText = text;
        }
    }

}
