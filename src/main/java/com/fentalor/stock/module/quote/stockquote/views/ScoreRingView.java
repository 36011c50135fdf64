/*
 * Draws a circular score gauge. The gauge has a filled inner disc, a thin grey ring at the edge,
 * and an arc that grows clockwise from the top in proportion to a 0–100 score. onSizeChanged
 * caches the size, the radius and the arc bounds. setScore turns the score into degrees and
 * requests a redraw. onDraw reuses one Paint and restyles it before each shape.
 */
package com.fentalor.stock.module.quote.stockquote.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.ColorUtils2;
import com.yx.basic.utils.UIUtil;

public class ScoreRingView extends View {
    private RectF mRectF = new RectF();
    private Paint mPaint;
    private int mWidth;
    private int mHeight;
    private float mRadius;
    /**
     * Arc length in degrees, set by setScore; 0 draws no visible progress.
     */
    private int mSweepAngle =0;

    public ScoreRingView(Context context) {
        this(context, null);
    }

    public ScoreRingView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScoreRingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawCircle(canvas);
        // The arc is drawn after the circles so it paints over the grey ring.
        drawProgress(canvas);
    }

    private void drawCircle(Canvas canvas){
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(ColorUtils2.getColor(R.color.colorPrimaryDark));
        // The disc is inset 6dp from the edge, which leaves a gap between it and the ring.
        canvas.drawCircle(mWidth/2,mHeight/2,mRadius- UIUtil.dip2px(6f),mPaint);

        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.parseColor("#D8D8D8"));
        mPaint.setStrokeWidth(UIUtil.dip2px(2f));
        // A 2dp stroke centred on radius minus 1dp covers the band from radius minus 2dp up to
        // radius, so the ring touches the view edge.
        canvas.drawCircle(mWidth/2,mHeight/2,mRadius-UIUtil.dip2px(1f),mPaint);

    }

    private void drawProgress(Canvas canvas){

        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(ColorUtils2.getColor(R.color.colorPrimaryDark));
        mPaint.setStrokeWidth(UIUtil.dip2px(2f));
        // On an Android canvas, 270 degrees points to 12 o'clock and a positive sweep runs
        // clockwise.
        canvas.drawArc(mRectF,270,mSweepAngle,false,mPaint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = w;
        mHeight = h;
        // The radius is half the shorter side, using integer division; for example, 200×150 gives
        // 75.
        mRadius = w>h?h/2:w/2;
        // The bounds are inset 1dp on every side, so the 2dp arc stroke lies exactly over the grey
        // ring.
        mRectF.set(
                w/2-mRadius+UIUtil.dip2px(1f),
                mHeight/2-mRadius+UIUtil.dip2px(1f),
                mWidth/2+mRadius-UIUtil.dip2px(1f),
                mHeight/2+mRadius- UIUtil.dip2px(1f)
        );
    }

    public void setScore(double score){
        // Score 75 gives 75×360/100 = 270 degrees; 33.3 gives 119.88, which the cast truncates to
        // 119. Values are not clamped to the 0–100 range.
        mSweepAngle = (int)(score*360.0/100);
        invalidate();
    }
}
