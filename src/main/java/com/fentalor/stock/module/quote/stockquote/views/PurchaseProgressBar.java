/*
 * Draws a horizontal step progress indicator: a thin line with mBarCount circular markers, the
 * part up to mHighlightPosition in the highlight color, and up to three rows of text (titles,
 * subtitles, third titles) under the markers. The constructor reads sizes, colors and flags from
 * XML attributes. onMeasure sizes the view from those values and the text heights. onSizeChanged
 * builds a BarPainter and a ThumbPainter, which onDraw calls in that order, so the markers are
 * painted over the line. Both painters read the outer view's fields at draw time, so setters take
 * effect on the next draw, though only some of them request one.
 */
package com.fentalor.stock.module.quote.stockquote.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.ResourceUtils;
import com.yx.basic.utils.UIUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class PurchaseProgressBar extends View {
    /**
     * Width in raw pixels that onMeasure uses when the parent sets no width limit (UNSPECIFIED
     * mode).
     */
    private final int DEFAULT_WIDTH = 500;
    /**
     * These sizes are converted from sp or dp to pixels once, when the instance is created, and
     * serve as fallbacks for the styled attributes.
     */
    private final int DEFAULT_TITLE_SIZE = UIUtil.sp2px(14);
    private final int DEFAULT_SUB_SIZE = UIUtil.sp2px(12);

    private final int DEFAULT_THUMB_RADIUS = UIUtil.dip2px(3);
    private final int DEFAULT_HIGHLIGHT_THUMB_RADIUS = UIUtil.dip2px(5);
    private final int DEFAULT_TITLE_MARGIN = UIUtil.dip2px(6);
    private final int DEFAULT_SUB_TITLE_MARGIN = UIUtil.dip2px(2);
    private final int DEFAULT_HIGHLIGHT_POSITION = 0;
    private final int DEFAULT_BAR_COUNT = 4;
    /**
     * Field initializers run after the View super constructor, so getContext() is already set
     * here. These strings are the default titles and also the sample text that getFontHeight
     * measures for the title row.
     */
    private final String[] DEFAULT_TEXT = getContext().getResources().getStringArray(R.array.subscribe_stock_title);

    private final int DEFAULT_LINE_COLOR = Color.parseColor("#9FB0CA");
    private final int DEFAULT_TEXT_COLOR = Color.parseColor("#EBEBEB");
    private final int DEFAULT_HIGHLIGHT_COLOR = Color.parseColor("#3C78FA");

    private BarPainter mBar;
    private ThumbPainter mThumb;

    /**
     * Declared after DEFAULT_TEXT so that array is already loaded; the constructor replaces it
     * when the spb_title attribute is present.
     */
    private CharSequence[] mTitleArray = DEFAULT_TEXT;
    private CharSequence[] mSubTitleArray;
    private CharSequence[] mThirdTitleArray;

    private int mTextSize;
    private int mDateSize;

    /**
     * drawThumbs uses this radius for markers after the highlighted one, mHighlightThumbRadius for
     * the highlighted marker and mSelectedThumbRadius for the markers before it.
     */
    private int mThumbRadius;
    private int mHighlightThumbRadius;
    private int mSelectedThumbRadius;

    private int mTitleMargin;

    private int mSubTitleMargin;

    /**
     * Index of the highlighted marker; lower indexes are drawn as passed. A negative value
     * highlights nothing, and drawBar then draws only the grey track.
     */
    private int mHighlightPosition;
    private int mBarCount;
    /**
     * When true, the highlight line runs half a step past the highlighted marker, unless that
     * marker is the last.
     */
    private boolean mIsHalfType;
    /**
     *  高亮圆是否为空心
     *   true: 空心
     *   false: 实心
     */
    private boolean mIsHightLightHollow;

    private int mDefaultColor;
    private int mDefaultThumbColor;
    private int mDefaultTextColor;
    private int mHighlightColor;

    /**
     * Null means the bar is split into mBarCount - 1 equal steps; otherwise each step is the bar
     * length divided by this value, e.g. ratio 4 with three markers places them at 0, 1/4 and 1/2
     * of the bar.
     */
    private Float mBarLineRatio;

    /**
     * 高亮点超过背景距离
     */
    private boolean isHighlighOverLengh;

    public PurchaseProgressBar(Context context) {
        this(context, null);
    }

    public PurchaseProgressBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PurchaseProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public PurchaseProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {

        super(context, attrs, defStyleAttr, defStyleRes);

        // Values resolve in the usual order: the XML attributes, then defStyleAttr, then
        // defStyleRes. recycle in the finally block returns the TypedArray even if a read throws.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PurchaseProgressBar, defStyleAttr, defStyleRes);

        try {
            if (typedArray.hasValue(R.styleable.PurchaseProgressBar_spb_title)) {
                mTitleArray = typedArray.getTextArray(R.styleable.PurchaseProgressBar_spb_title);
            }
            if (typedArray.hasValue(R.styleable.PurchaseProgressBar_spb_sub_title)) {
                mSubTitleArray = typedArray.getTextArray(R.styleable.PurchaseProgressBar_spb_sub_title);
            }
            if (typedArray.hasValue(R.styleable.PurchaseProgressBar_spb_third_title)) {
                mThirdTitleArray = typedArray.getTextArray(R.styleable.PurchaseProgressBar_spb_third_title);
            }

            mTextSize = typedArray.getDimensionPixelSize(R.styleable.PurchaseProgressBar_sqb_title_size, DEFAULT_TITLE_SIZE);
            mDateSize = typedArray.getDimensionPixelSize(R.styleable.PurchaseProgressBar_sqb_title_size, DEFAULT_SUB_SIZE);

            mThumbRadius = typedArray.getDimensionPixelSize(R.styleable.PurchaseProgressBar_sqb_small_bar_radius, DEFAULT_THUMB_RADIUS);
            mHighlightThumbRadius = typedArray.getDimensionPixelSize(R.styleable.PurchaseProgressBar_sqb_big_bar_radius, DEFAULT_HIGHLIGHT_THUMB_RADIUS);
            // Radius of the markers before the highlighted one; falls back to the small marker
            // radius.
            mSelectedThumbRadius = typedArray.getDimensionPixelSize(R.styleable.PurchaseProgressBar_sqb_select_bar_radius, DEFAULT_THUMB_RADIUS);

            mTitleMargin = typedArray.getDimensionPixelSize(R.styleable.PurchaseProgressBar_sqb_title_margin, DEFAULT_TITLE_MARGIN);
            mSubTitleMargin = typedArray.getDimensionPixelSize(R.styleable.PurchaseProgressBar_sqb_sub_title_margin, DEFAULT_SUB_TITLE_MARGIN);

            mHighlightPosition = typedArray.getInt(R.styleable.PurchaseProgressBar_sqb_current_position, DEFAULT_HIGHLIGHT_POSITION);

            mBarCount = typedArray.getInt(R.styleable.PurchaseProgressBar_sqb_bar_count, DEFAULT_BAR_COUNT);

            mDefaultColor = DEFAULT_LINE_COLOR;
            // The subtitle color doubles as the line color. The attribute is read as a resource id
            // and resolved through ResourceUtils.getColor, not read as a color value.
            if (typedArray.hasValue(R.styleable.PurchaseProgressBar_sqb_sub_title_color)) {
                mDefaultColor = ResourceUtils.getColor(typedArray.getResourceId(R.styleable.PurchaseProgressBar_sqb_sub_title_color, 0));
            }
            // The idle marker color falls back to the line color when the attribute is not set.
            mDefaultThumbColor = typedArray.getColor(R.styleable.PurchaseProgressBar_sqb_thumb_sub_color, mDefaultColor);

            mDefaultTextColor = DEFAULT_TEXT_COLOR;
            if (typedArray.hasValue(R.styleable.PurchaseProgressBar_sqb_title_color)) {
                mDefaultTextColor = ResourceUtils.getColor(typedArray.getResourceId(R.styleable.PurchaseProgressBar_sqb_title_color, 0));
            }

            mHighlightColor = typedArray.getColor(R.styleable.PurchaseProgressBar_sqb_highlight_color, DEFAULT_HIGHLIGHT_COLOR);

            mIsHalfType = typedArray.getBoolean(R.styleable.PurchaseProgressBar_sqb_type_half, false);
            mIsHightLightHollow = typedArray.getBoolean(R.styleable.PurchaseProgressBar_sqb_highlight_hollow,false);


        } catch (Exception e) {
        } finally {
            typedArray.recycle();
        }
    }

    public int getHighlightPosition() {
        return mHighlightPosition;
    }

    public CharSequence[] getTitleArray() {
        return mTitleArray;
    }

    private void createBar() {
        mBar = new BarPainter();
    }

    private void createThumbs() {
        mThumb = new ThumbPainter();
    }

    /**
     * Relies on onSizeChanged having created both painters. The bar and labels come first so the
     * marker circles cover the line.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mBar.draw(canvas);
        mThumb.drawThumbs(canvas);
    }

    @Override
    protected void onMeasure(int measureSpecWidth, int measureSpecHeight) {
        super.onMeasure(measureSpecWidth, measureSpecHeight);
        int width;
        int height;
        int widthMeasureMode = MeasureSpec.getMode(measureSpecWidth);
        int heightMeasureMode = MeasureSpec.getMode(measureSpecHeight);
        int widthSize = MeasureSpec.getSize(measureSpecWidth);
        int heightSize = MeasureSpec.getSize(measureSpecHeight);

        // AT_MOST takes the full offered width, since the bar stretches to fill it; only an
        // unbounded parent gets DEFAULT_WIDTH.
        if (widthMeasureMode == MeasureSpec.EXACTLY || widthMeasureMode == MeasureSpec.AT_MOST) {
            width = widthSize;
        } else {
            width = DEFAULT_WIDTH;
        }
        // Height comes from the content: getMinHeight sums the margins, the highlighted marker's
        // diameter and the text rows. AT_MOST clips that to the limit, so text may be cut off when
        // the parent offers less.
        switch (heightMeasureMode) {
            case MeasureSpec.EXACTLY:
                height = heightSize;
                break;
            case MeasureSpec.AT_MOST:
                height = Math.min(getMinHeight(), heightSize);
                break;
            default:
                height = getMinHeight();
        }

        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Painters are rebuilt on every size change because BarPainter captures its start and end
        // points, and ThumbPainter its center line, from the current size and radii when it is
        // constructed.
        createBar();
        createThumbs();
    }

    /**
     * Does not invalidate or relayout; the new count shows on the next draw. With no ratio set,
     * the step calculations divide by mBarCount - 1, so the count must be at least 2.
     */
    public void setBarCount(int barCount) {
        mBarCount = barCount;
    }

    public void setBarLineRatio(Float barLineRatio) {
        mBarLineRatio = barLineRatio;
    }

    public void setHalfType(boolean halfType) {
        mIsHalfType = halfType;
    }

    public void setHighlighOverLengh(boolean highlighOverLengh) {
        isHighlighOverLengh = highlighOverLengh;
    }

    /**
     * Besides the varargs subtitle setter, this is the only setter that redraws. BarPainter keeps
     * the start x computed at its last size change, while the other x positions are recomputed on
     * each draw from this value.
     */
    public void setHighlightPosition(int highlightPosition) {
        mHighlightPosition = highlightPosition;
        invalidate();
    }

    /**
     * Converts the arguments to a list and delegates, then redraws; the list overload alone does
     * not invalidate.
     */
    public void setSubTitleArray(String... subTitleArray) {
        setSubTitleArray(Arrays.asList(subTitleArray));
        invalidate();
    }

    /**
     * Requests layout rather than only a redraw, because a non-null third-title array adds a
     * subtitle-sized row to getMinHeight.
     */
    public void setThirdTitleArray(String... thirdTitleArray){
        mThirdTitleArray = thirdTitleArray;
        requestLayout();
    }

    public void setTitleArray(String... titleArray) {
        setTitleArray(Arrays.asList(titleArray));
    }

    /**
     * toArray copies the list into a new String array; no redraw is requested.
     */
    public void setTitleArray(List<String> titleList) {
        mTitleArray = titleList.toArray(new String[0]);
    }

    public void setSubTitleArray(List<String> subTitleList) {
        mSubTitleArray = subTitleList.toArray(new String[0]);
    }

    /**
     * X of the first marker's center, equal to that marker's radius so its circle touches the left
     * edge. It is the highlight radius when that marker is highlighted, the passed radius when the
     * highlight lies further on, and the idle radius when the position is negative.
     */
    private int getXCoordinate() {
        int xCoordinate;
        if (mHighlightPosition == 0) {
            xCoordinate = mHighlightThumbRadius;
        } else if (mHighlightPosition > 0) {
            xCoordinate = mSelectedThumbRadius;
        } else {
            xCoordinate = mThumbRadius;
        }

        return xCoordinate;
    }

    /**
     * Centers every marker on a line one highlight radius from the top, so the largest circle fits
     * exactly below y = 0.
     */
    private int getYCoordinate() {
        return mHighlightThumbRadius;
    }

    /**
     * Distance from the first to the last marker center: the width minus the radii of both end
     * markers, picked by the sizes those markers are drawn at. E.g. width 300, idle radius 3,
     * highlight radius 5, position 0: 300 - (3 + 5) = 292.
     */
    private float getBarLength() {
        int maxRadius;
        if (mHighlightPosition == 0) {
            maxRadius = mThumbRadius + mHighlightThumbRadius;
        } else if (mHighlightPosition > 0 && mHighlightPosition < mBarCount - 1) {
            maxRadius = mThumbRadius + mSelectedThumbRadius;
        } else if (mHighlightPosition == mBarCount - 1) {
            maxRadius = mSelectedThumbRadius + mHighlightThumbRadius;
        } else {
            maxRadius = 2 * mThumbRadius;
        }

        return getWidth() - maxRadius;
    }

    /**
     * Uses DEFAULT_TEXT rather than mTitleArray, so the title row's height follows the default
     * strings' line counts. The sample subtitle strings only fix a line count of one, since font
     * metrics depend on the paint, not the characters.
     */
    private float getFontHeight() {
        float height;
        Paint paint = new Paint();
        paint.setTextSize(mTextSize);
        height = getMaxFontHeight(paint, DEFAULT_TEXT);
        paint.setTextSize(mDateSize);
        height += getFontHeight("10-14", paint);

        if (mThirdTitleArray != null) {
            height += getFontHeight("16:15", paint);
        }

        return height;
    }

    /**
     * Returns the tallest entry's height, or 0 for a null array; an empty array makes
     * Collections.max throw NoSuchElementException.
     */
    private float getMaxFontHeight(Paint paint, CharSequence... titleArray) {
        if (titleArray != null) {
            List<Float> arr = new ArrayList<>();
            for (CharSequence title : titleArray) {
                arr.add(getFontHeight(title, paint));
            }
            return Collections.max(arr);
        } else {
            return 0;
        }
    }

    /**
     * Height is the line count times (descent - ascent) of the paint's font metrics. split drops
     * trailing empty pieces, so "a\nb" counts 2 lines but "a\n" counts 1. E.g. ascent -11, descent
     * 3 and two lines give 28.
     */
    private float getFontHeight(CharSequence text, Paint paint) {
        int textCount = 1;
        if (text.toString().contains("\n")) {
            textCount = text.toString().split("\n").length;
        }
        paint.measureText(text.toString());
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();

        return textCount * (fontMetrics.descent - fontMetrics.ascent);
    }


    /**
     * For multi-line text, measures the line with the most characters (the earliest one on ties)
     * as an estimate of the widest line; callers use it to center or right-align labels.
     */
    private float getTextWidth(CharSequence text, Paint paint) {
        if (text.toString().contains("\n")) {
            String t = text.toString().split("\n")[0];
            for (String pText : text.toString().split("\n")) {
                if (t.length() < pText.length()) {
                    t = pText;
                }
            }
            return paint.measureText(t);
        } else {
            return paint.measureText(text.toString());
        }
    }

    /**
     * Stacks the highlighted marker's diameter, the title margin, the text rows and the subtitle
     * margin; the cast drops the fractional pixel.
     */
    private int getMinHeight() {
        return (int) (mTitleMargin + mSubTitleMargin + 2 * mHighlightThumbRadius + getFontHeight());
    }

    /**
     * Draws the grey track, its highlighted part and the text labels. The line paint is reset on
     * each draw; drawLabels recolors the two text paints for each index.
     */
    class BarPainter {

        private Paint linePaint;
        private Paint textPaint;
        private Paint dateTextPaint;

        /**
         * Computed once when the painter is created after a size change; drawing uses only
         * startPoint's coordinates and endPoint's y.
         */
        private float[] startPoint = new float[]{
                getXCoordinate(),
                getYCoordinate()
        };

        private float[] endPoint = new float[]{
                getXCoordinate() + getBarLength(),
                getYCoordinate()
        };


        public BarPainter() {
            linePaint = new Paint();
            linePaint.setColor(mDefaultColor);
            linePaint.setStrokeWidth(1f);
            linePaint.setAntiAlias(true);
            textPaint = new TextPaint();
            textPaint.setColor(mDefaultTextColor);
            textPaint.setTextSize(mTextSize);
            textPaint.setAntiAlias(true);

            dateTextPaint = new Paint();
            dateTextPaint.setColor(mDefaultColor);
            dateTextPaint.setTextSize(mDateSize);
            dateTextPaint.setAntiAlias(true);
        }

        private void drawBar(Canvas canvas) {
            linePaint.setColor(mDefaultColor);
            linePaint.setStrokeWidth(1f);
            // The grey track ends at the last marker's x, not at endPoint, so with a ratio set it
            // stops at marker mBarCount - 1 rather than at the full bar length.
            canvas.drawLine(startPoint[0], startPoint[1], getXCoordinate() + (mBarCount -1) * getStepLength(), endPoint[1], linePaint);
            linePaint.setColor(mHighlightColor);
            // Drawn after the track and thicker, so it covers it. E.g. first x 5, step 100,
            // position 1, half type: end x = 5 + 100 + 50 = 155.
            if (mHighlightPosition >= 0) {
                linePaint.setStrokeWidth(2.f);
                float endX = getXCoordinate() + mHighlightPosition * getStepLength();
                if (mIsHalfType && mHighlightPosition < mBarCount - 1) {
                    endX += getStepLength() / 2.f;
                }
                canvas.drawLine(startPoint[0], startPoint[1], endX, endPoint[1], linePaint);
            }
        }

        private void drawLabels(Canvas canvas) {
            float step;
            // Label spacing uses the full view width, not the bar length used for the markers.
            // With no ratio it is int division, e.g. width 301 and 4 markers give 100.
            if (mBarLineRatio == null) {
                step = getWidth() / (mBarCount - 1);
            } else {
                step = getWidth() / mBarLineRatio;
            }
            float textOriginX;
            // Titles start one title margin below the marker center line; StaticLayout draws
            // downward from this top edge.
            int textOriginY = mTitleMargin + getYCoordinate();
            float titleHeight = getMaxFontHeight(textPaint, mTitleArray);
            // drawText takes a baseline, so the subtitle baseline sits below the tallest title
            // plus the margin, one subtitle line further down. The third-title baseline is one
            // more subtitle row lower.
            float subTitleHeight = mSubTitleMargin + textOriginY + titleHeight;
            if (mSubTitleArray != null && mSubTitleArray.length > 0) {
                subTitleHeight += getFontHeight(mSubTitleArray[0], dateTextPaint);
            }
            float thirdTitleY = subTitleHeight + getMaxFontHeight(dateTextPaint, mSubTitleArray);


            // Only indexes that have a title get any text; subtitles and third titles are further
            // limited by the lengths of their own arrays.
            for (int i = 0; i < mBarCount; i++) {
                textOriginX = step * i;
                if (i < mTitleArray.length) {
                    // Labels at or before the highlight take the highlight color; later ones use
                    // the text and line colors. The paints keep the last color set between frames.
                    if (i <= mHighlightPosition) {
                        textPaint.setColor(mHighlightColor);
                        dateTextPaint.setColor(mHighlightColor);

                    } else {
                        textPaint.setColor(mDefaultTextColor);
                        dateTextPaint.setColor(mDefaultColor);
                    }

                    // The title wraps at 200 dp and keeps explicit newlines. The cast holds
                    // because textPaint is created as a TextPaint.
                    Layout staticLayout = new StaticLayout(mTitleArray[i].toString(), (TextPaint) textPaint, UIUtil.dip2px(200), Layout.Alignment.ALIGN_NORMAL, 1.0f, 0, true);
                    // save and restore limit the translate to the title layout, so the later
                    // drawText calls use untranslated coordinates.
                    canvas.save();
                    // Edge labels align inward so they stay inside the view. The first starts at
                    // its anchor. The last ends at its anchor when there are more than two markers
                    // and is centered on it otherwise.
                    if (i == 0 || i == mBarCount - 1) {
                        if (i == mBarCount - 1) {
                            canvas.translate(textOriginX - (getTextWidth(mTitleArray[i], textPaint) / (mBarCount > 2 ? 1 : 2)), textOriginY);
                            staticLayout.draw(canvas);
                            canvas.restore();
                            if (mSubTitleArray != null && i < mSubTitleArray.length) {
                                canvas.drawText(mSubTitleArray[i].toString(), textOriginX - (getTextWidth(mSubTitleArray[i], dateTextPaint) / (mBarCount > 2 ? 1 : 2)), subTitleHeight, dateTextPaint);
                            }
                            if(mThirdTitleArray!=null && i < mThirdTitleArray.length) {
                                canvas.drawText(mThirdTitleArray[i].toString(), textOriginX - (getTextWidth(mThirdTitleArray[i], dateTextPaint) / (mBarCount > 2 ? 1 : 2)), thirdTitleY, dateTextPaint);
                            }
                        } else {
                            canvas.translate(textOriginX, textOriginY);
                            staticLayout.draw(canvas);
                            canvas.restore();
                            if (mSubTitleArray != null && i < mSubTitleArray.length) {
                                canvas.drawText(mSubTitleArray[i].toString(), textOriginX, subTitleHeight, dateTextPaint);
                            }
                            if (mThirdTitleArray != null && i < mThirdTitleArray.length) {
                                canvas.drawText(mThirdTitleArray[i].toString(), textOriginX, thirdTitleY, dateTextPaint);
                            }
                        }
                    } else {
                        // Middle labels are centered on their anchor, using the width of their
                        // longest line.
                        canvas.translate(textOriginX - getTextWidth(mTitleArray[i], textPaint) / 2, textOriginY);
                        staticLayout.draw(canvas);
                        canvas.restore();
                        if (mSubTitleArray != null && i < mSubTitleArray.length) {
                            float subTitleWidth = getTextWidth(mSubTitleArray[i], dateTextPaint) / 2;
                            canvas.drawText(mSubTitleArray[i].toString(), textOriginX - subTitleWidth, subTitleHeight, dateTextPaint);
                        }
                        if(mThirdTitleArray != null && i <mThirdTitleArray.length) {
                            float thirdTitleWidth = getTextWidth(mThirdTitleArray[i], dateTextPaint) / 2;
                            canvas.drawText(mThirdTitleArray[i].toString(), textOriginX - thirdTitleWidth, thirdTitleY, dateTextPaint);
                        }
                    }
                }
            }
        }

        /**
         * Draws the bar first, then the labels; ThumbPainter draws the markers afterwards.
         */
        public void draw(Canvas canvas) {
            drawBar(canvas);
            drawLabels(canvas);
        }

        /**
         * Distance between two adjacent points on the bar.
         */
        private float getStepLength() {
            // Same spacing rule as ThumbPainter.drawThumbs, so the highlight line ends land on
            // marker centers.
            return mBarLineRatio == null ? getBarLength() / (float)(mBarCount - 1) : getBarLength() / mBarLineRatio;
        }

    }

    /**
     * Draws the marker circles. Passed markers use the selected radius in the highlight color. The
     * current marker is large, hollow, or small when the over-length flag is set. Later markers
     * use the small radius in the idle color.
     */
    class ThumbPainter {
        private Paint idlePaint;
        private Paint activePaint;
        private float centerY;
        private float centerX;
        private float step;

        public ThumbPainter() {
            // Fixed at creation; radius changes would not move the center line until the next size
            // change.
            centerY = getYCoordinate();

            idlePaint = new Paint();
            idlePaint.setColor(mDefaultThumbColor);
            idlePaint.setAntiAlias(true);

            activePaint = new Paint();
            activePaint.setColor(mHighlightColor);
            activePaint.setAntiAlias(true);
            // The stroke width matters only for the hollow ring, where the paint is switched to
            // STROKE.
            activePaint.setStrokeWidth(UIUtil.dip2px(1));
        }

        public void drawThumbs(Canvas canvas) {
            // The step is recomputed on each draw, so changes to the count or ratio apply without
            // rebuilding the painter.
            if (mBarLineRatio == null) {
                step = getBarLength() / (float) (mBarCount - 1);
            } else {
                step = getBarLength() / mBarLineRatio;
            }
            centerX = getXCoordinate();
            for (int i = 0; i < mBarCount; i++) {

                if (i <= mHighlightPosition) {

                    if (i == mHighlightPosition) {
                        float stepX = centerX + step * i;

                        // With the over-length flag set, the current marker is only a small dot in
                        // the highlight color, with no larger ring.
                        if(isHighlighOverLengh) {
                            // 超过上限
                            canvas.drawCircle(stepX, centerY, mThumbRadius, activePaint);
                        } else {
                            // 没有超过上限
                            if(mIsHightLightHollow){
                                // Strokes are centered on the path, so the ring's radius is
                                // reduced by half the stroke width. E.g. radius 15 and stroke 3
                                // give 13.5, which puts the outer edge at 15.
                                activePaint.setStyle(Paint.Style.STROKE);
                                float tag1 = activePaint.getStrokeWidth() * 0.5f;
                                canvas.drawCircle(stepX, centerY, mHighlightThumbRadius - tag1,  activePaint);
                                // Switches back to FILL for the inner dot. The passed markers,
                                // drawn earlier in each frame with this paint, stay filled in the
                                // next frame too.
                                activePaint.setStyle(Paint.Style.FILL);
                                canvas.drawCircle(stepX, centerY, mThumbRadius, activePaint);
                            } else {
                                canvas.drawCircle(stepX, centerY, mHighlightThumbRadius, activePaint);
                            }
                        }

                    } else {
                        // Passed markers use the selected radius, which is the radius
                        // getXCoordinate assumes for the first marker once the highlight has moved
                        // past it.
                        canvas.drawCircle(centerX + step * i, centerY, mSelectedThumbRadius, activePaint);
                    }
                } else {
                    // Markers after the highlight, or every marker when the position is negative.
                    canvas.drawCircle(centerX + step * i, centerY, mThumbRadius, idlePaint);
                }
            }
        }

    }
}
