/*
 * Base for the indicator area drawn under the intraday chart. It keeps the display rect, day and
 * node widths, the TimeSharing data and the text paint, and maps indicator values to screen y
 * through mHeightScale. onDraw and calculateMaxPrice are empty in this class. The range is
 * recalculated from setDisplayRect and updateData only when data exists and the rect has a nonzero
 * right edge.
 */
package com.fentalor.stock.cryptos;

import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;

import com.fentalor.stock.module.quote.view.kline_chart.KLineDrawUtils;
import com.yx.quote.domainmodel.model.Stock;

public abstract class TimeSharingTechChart {

    protected String TAG = getClass().getSimpleName();
    /** 显示区域 */
    protected Rect mDisplayRect;
    /** 每天的宽度 */
    protected float mDayWidth;
    /** 每节点宽度 */
    protected float mNodeWidth;
    /** 数据 */
    protected TimeSharing mTimeSharing;
    /** ---- 技术区域数据计算相关 start ---- */
    /** 指标区域绘制最大最小值的高度系数(由当前指标区域数据的最大最小值换算，对应指标区域底部、顶部的值) */
    protected double mHeightScale;
    /** ---- 技术区域数据计算相关 end ---- */

    /** 字体大小 */
    protected int mFontSize = KLineDrawUtils.dip2px(10f);
    protected int mVolumeFontSize = KLineDrawUtils.dip2px(12f);

    /** 绘图相关 start */
    protected Paint mPaint;
    protected CornerPathEffect mCornerPathEffect;
    /** 绘图相关 end */

    protected Paint.FontMetrics mFontMetrics;
    /** 文字高度 */
    protected int mFontHeight;

    /** 最大的顶部边距 */
    protected int mTopLabelMargin;

    /** 当前区域上下标签的最大最小值 */
    protected volatile double mMinValue = 0;
    /**
     * Min and max are volatile, so a value written on one thread is visible to readers on another
     * without locking.
     */
    protected volatile double mMaxValue = 0;

    /** 小数位数 */
    protected int mPriceBase;

    /** 数据加载中 */
    protected boolean mIsDataUpdating;

    protected Stock mStock;

    public TimeSharingTechChart(Rect rect, TimeSharing timeSharing, float dayWidth, float nodeWidth) {
        // Runs before mTimeSharing is assigned, so its null check skips calculateMaxPrice during
        // construction; timeSharing must be non-null because its fields are read next.
        setDisplayRect(rect, dayWidth, nodeWidth);
        mTimeSharing = timeSharing;
        mPriceBase = mTimeSharing.mPriceBase;
        mStock = mTimeSharing.mStock;

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setTextSize(mFontSize);
        mPaint.setTypeface(KLineDrawUtils.getTextMediumTypeFace());
        mFontMetrics = mPaint.getFontMetrics();
        mFontHeight = KLineDrawUtils.getTextHeight(mFontMetrics);
        mCornerPathEffect = new CornerPathEffect(KLineDrawUtils.dip2px(2f));
    }

    /**
     * 绘制
     *
     * @param canvas
     * @param left
     * @param right
     */
    public synchronized void onDraw(Canvas canvas, int left, int right, float indexStartXScale) {

    }

    /**
     * Shares the instance lock with onDraw, so a recalculation and a draw on the same chart never
     * run at the same time.
     */
    protected synchronized void calculateMaxPrice() {

    }

    /**
     * 设置矩形位置
     *
     * @param rect     矩形
     * @param dayWidth 每天的宽度
     */
    public void setDisplayRect(Rect rect, float dayWidth, final float nodeWidth) {
        mDisplayRect = rect;
        mDayWidth = dayWidth;
        mNodeWidth = nodeWidth;
        if (mTimeSharing!=null&&mTimeSharing.mIsHaveData && mDisplayRect.right != 0) {
            calculateMaxPrice();
        }
    }

    /**
     * 添加点到path
     *
     * @param paths
     * @param type
     * @param price
     * @param x
     * @param y
     */
    protected void addPointToPath(Path[] paths, int type, double price, float x, float y) {
        // Maps a value to screen y by subtracting value times mHeightScale from the baseline y;
        // for example, baseline 200, value 3 and scale 10 give y 170.
        addPointToPath(paths, type, x, (float) (y - price * mHeightScale));
    }

    /**
     * 添加点到path
     *
     * @param paths
     * @param type
     * @param x
     * @param y
     */
    protected void addPointToPath(Path[] paths, int type, float x, float y) {
        // The first point of each type starts that path and later points extend it with straight
        // segments; type must be a valid index into paths.
        if (paths[type] == null) {
            paths[type] = new Path();
            paths[type].moveTo(x, y);
        } else {
            paths[type].lineTo(x, y);
        }
    }

    /**
     * 更新数据
     *
     * @param timeSharing
     */
    public void updateData(TimeSharing timeSharing) {
        KLineDrawUtils.logOut(TAG, "updateData begin:" + System.currentTimeMillis());
        mTimeSharing = timeSharing;
        // The price precision is read only when timeSharing is non-null; otherwise it is kept.
        if (mTimeSharing != null) mPriceBase = mTimeSharing.mPriceBase;
        // Recalculates only with data present and a laid-out rect; mDisplayRect is read here and
        // is set by the constructor.
        if (mTimeSharing!=null&&mTimeSharing.mIsHaveData && mDisplayRect.right != 0) {
            calculateMaxPrice();
        }
        KLineDrawUtils.logOut(TAG, "updateData end:" + System.currentTimeMillis());
    }

    public void setStock(Stock stock) {
        // Precision is recomputed only when a different Stock reference is given; passing the same
        // object again keeps mPriceBase.
        if (mStock != stock) {
            mStock = stock;
            mPriceBase = TimeSharingUtil.getPriceBaseWithStock(mStock);
        }
    }

    /**
     * 设置文字离当前矩形最大顶部距离
     * @param topMargin
     */
    public void setTopLabelMargin(int topMargin) {
        this.mTopLabelMargin = topMargin;
    }

}
