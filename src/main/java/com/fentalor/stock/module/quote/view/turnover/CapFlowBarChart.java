/*
 * Draws a row of bars from a CapNetPoints set. Each bar's height is its absolute value scaled
 * against the set's total, it is filled with the item's rank color, its formatted amount sits
 * above it and its label sits below. Style attributes set insets, sizes and colors once at
 * construction. initVariable recomputes the layout from both onSizeChanged and setData, because
 * either can come first and the work only happens once data and a nonzero size are both present.
 * draw always paints the base line and adds bars and axis labels only for a non-empty point list.
 */
package com.fentalor.stock.module.quote.view.turnover;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.ResourceUtils;
import com.yx.basic.utils.UIUtil;

import app.finance.QuoteFormatter;

public class CapFlowBarChart extends View {
   private int mWidth;
   private int mHeight;
   private Paint mPaint;
   private RectF mRect;
   private TextPaint mTextPaint;
   /**
    * Pixels per unit of value: the chart height divided by the data total, so a value equal to the
    * total fills the chart height.
    */
   private float mScaleHeight;
   private int mChartWidth;
   private int mChartHeight;
   private CapNetPoints mCapFlowBarData;
   private int mAxisColor;
   private float mLineWidth;
   private float mBarWidth;
   /**
    * True when a style attribute gave a bar width; initVariable then spreads the margin instead of
    * the width.
    */
   private boolean mBarWidthFixed;
   private float mBarMargin;
   private int mAxisTextColor;
   private float mAxisTextSize;
   private int mBarTextColor;
   private float mBarTextSize;
   /**
    * Pixel insets around the bar area; mChartBottom also sets the y of the base line and of every
    * bar bottom.
    */
   private int mChartStart;
   private int mChartEnd;
   private int mChartTop;
   private int mChartBottom;

   public CapFlowBarChart(Context context, @Nullable AttributeSet attrs) {
      this(context, attrs, 0);
   }

   public CapFlowBarChart(Context context, @Nullable AttributeSet attrs, int defStyle) {
      this(context, attrs, defStyle, 0);
   }

   public CapFlowBarChart(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
      super(context, attrs, defStyleAttr, defStyleRes);
      this.initAttrs(context, attrs);
      this.initPaint();
   }

   private void drawAxis(Canvas canvas) {
      this.mTextPaint.setTextSize(this.mAxisTextSize);
      this.mTextPaint.setColor(this.mAxisTextColor);
      this.mTextPaint.setTextAlign(Paint.Align.CENTER);
      // Uses the same x step as drawData, so each label is centered under its bar.
      int size = this.mCapFlowBarData.getPoints().size();
      float barEnd = this.mBarWidth + this.mBarMargin;

      for(int index = 0; index < size; ++index) {
         CapNetPoints.RankedItem data = (CapNetPoints.RankedItem) this.mCapFlowBarData.getPoints().get(index);
         float startX = (float)this.mChartStart + barEnd * (float)index + this.mBarWidth / 2.0F;
         // All axis labels share one baseline 2dp above the bottom of the padded height.
         float startY = (float)this.mHeight - (float) UIUtil.dip2px(2.0F);
         canvas.drawText(data.getLabel(), startX, startY, this.mTextPaint);
      }

   }

   private void drawBaseLine(Canvas canvas) {
      this.mPaint.setColor(this.mAxisColor);
      this.mPaint.setStrokeWidth(this.mLineWidth);
      // Spans the padded width at the same y that drawData uses as the zero line for bars.
      canvas.drawLine(0.0F, (float)this.mHeight - (float)this.mChartBottom, (float)this.mWidth, (float)this.mHeight - (float)this.mChartBottom, this.mPaint);
   }

   private void drawData(Canvas canvas) {
      // One rectangle is allocated when first needed and reused for every bar on every draw.
      if (this.mRect == null) {
         this.mRect = new RectF();
      }

      this.mPaint.setStyle(Paint.Style.FILL);
      this.mTextPaint.setTextSize(this.mBarTextSize);
      this.mTextPaint.setTextAlign(Paint.Align.CENTER);
      Paint.FontMetrics fontMetrics = this.mTextPaint.getFontMetrics();
      float textHeight = fontMetrics.descent - fontMetrics.ascent;
      int size = this.mCapFlowBarData.getPoints().size();
      float barEnd = this.mBarWidth + this.mBarMargin;
      float zeroValue = (float)this.mHeight - (float)this.mChartBottom;
      float prevLabelY = 0.0F;
      float prevLabelX = 0.0F;
      float prevLabelWidth = 0.0F;

      for(int index = 0; index < size; ++index) {
         CapNetPoints.RankedItem data = (CapNetPoints.RankedItem) this.mCapFlowBarData.getPoints().get(index);
         this.mRect.left = (float)this.mChartStart + barEnd * (float)index;
         this.mRect.right = this.mRect.left + this.mBarWidth;
         // Negative values draw upward like positive ones; only the magnitude sets the height.
         float barHeight = (float)(Math.abs(data.getValue()) * (double)this.mScaleHeight);
         this.mRect.bottom = zeroValue;
         this.mRect.top = zeroValue - barHeight;
         this.mPaint.setColor(data.getRank());
         canvas.drawRect(this.mRect, this.mPaint);
         // A bar text color of 0 means the label takes the bar's rank color.
         this.mTextPaint.setColor(this.mBarTextColor == 0 ? data.getRank() : this.mBarTextColor);
         float textCenterX = this.mRect.left + this.mBarWidth / 2.0F;
         float textCenterY = this.mRect.top - textHeight / 2.0F;
         String label = QuoteFormatter.formatAmount(data.getValue());
         float labelWidth = this.mTextPaint.measureText(label);
         // Shift the label up one line when it would overlap the previous one
         if (Math.abs(prevLabelY - textCenterY) < textHeight && Math.abs(prevLabelX - textCenterX) < (prevLabelWidth + labelWidth) / 2.0F) {
            textCenterY = prevLabelY - textHeight;
         }

         canvas.drawText(label, textCenterX, textCenterY, this.mTextPaint);
         // The adjusted position is what gets recorded, so a run of close labels keeps stepping
         // upward.
         prevLabelX = textCenterX;
         prevLabelY = textCenterY;
         prevLabelWidth = labelWidth;
      }

   }

   /**
    * Any exception while reading leaves the remaining fields at their Java defaults; the finally
    * block recycles the TypedArray on both paths.
    */
   private void initAttrs(Context context, AttributeSet attrs) {
      TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CapFlowBarChart);

      try {
         this.mAxisColor = ta.getColor(R.styleable.CapFlowBarChart_turnoverAxisColor, this.getResources().getColor(R.color.colorPrimary));
         this.mLineWidth = ta.getDimension(R.styleable.CapFlowBarChart_turnoverLineWidth, (float) UIUtil.dip2px(1.0F));
         this.mBarWidth = ta.getDimension(R.styleable.CapFlowBarChart_turnoverBarWidth, 0.0F);
         // A width of 0 means none was given, so the width is computed later from the margin.
         this.mBarWidthFixed = this.mBarWidth != 0.0F;
         this.mAxisTextColor = ResourceUtils.getColor(ta.getResourceId(R.styleable.CapFlowBarChart_turnoverAxisTextColor, R.color.textColorHint));
         this.mAxisTextSize = ta.getDimension(R.styleable.CapFlowBarChart_turnoverAxisTextSize, (float) UIUtil.sp2px(12.0F));
         this.mBarTextColor = ResourceUtils.getColor(ta.getResourceId(R.styleable.CapFlowBarChart_turnoverBarTextColor, R.color.textColorSecond));
         this.mBarTextSize = ta.getDimension(R.styleable.CapFlowBarChart_turnoverBarTextSize, (float) UIUtil.sp2px(12.0F));
         this.mChartStart = ta.getDimensionPixelSize(R.styleable.CapFlowBarChart_turnoverBarStart, UIUtil.dip2px(18.0F));
         this.mChartEnd = ta.getDimensionPixelSize(R.styleable.CapFlowBarChart_turnoverBarEnd, UIUtil.dip2px(18.0F));
         this.mChartTop = ta.getDimensionPixelSize(R.styleable.CapFlowBarChart_turnoverBarTop, UIUtil.dip2px(30.0F));
         this.mChartBottom = ta.getDimensionPixelSize(R.styleable.CapFlowBarChart_turnoverBarBottom, UIUtil.dip2px(20.0F));
         this.mBarMargin = ta.getDimension(R.styleable.CapFlowBarChart_turnoverBarMargin, 0.0F);
         // The 15dp default margin applies only when neither a width nor a margin was given. A
         // fixed width with no margin leaves the margin for initVariable to derive.
         if (this.mBarMargin == 0.0F && this.mBarWidth == 0.0F) {
            this.mBarMargin = (float)UIUtil.dip2px(15.0F);
         }

         return;
      } catch (Exception e) {
      } finally {
         ta.recycle();
      }

   }

   private void initPaint() {
      this.mPaint = new Paint();
      this.mPaint.setAntiAlias(true);
      this.mTextPaint = new TextPaint();
      this.mTextPaint.setAntiAlias(true);
   }

   private void initVariable() {
      // Does nothing until the data has points and onSizeChanged has set a nonzero chart size.
      if (this.mCapFlowBarData != null && this.mCapFlowBarData.getPoints() != null && !this.mCapFlowBarData.getPoints().isEmpty() && this.mChartWidth != 0 && this.mChartHeight != 0) {
         this.mScaleHeight = (float) ((double)this.mChartHeight / this.mCapFlowBarData.getTotal());
         int size = this.mCapFlowBarData.getPoints().size();
         // A fixed bar width makes the margin absorb leftover space; with one point the margin
         // is zero.
         if (this.mBarWidthFixed) {
            // With a fixed width: a chart width of 300, a bar width of 40 and 5 points leave a
            // margin of (300 - 200) / 4 = 25.
            this.mBarMargin = size > 1 ? ((float)this.mChartWidth - this.mBarWidth * (float)size) / (float)(size - 1) : 0.0F;
         } else {
            // With a flexible width: a chart width of 300, a margin of 45 and 5 points give bars
            // (300 - 180) / 5 = 24 wide.
            this.mBarWidth = ((float)this.mChartWidth - this.mBarMargin * (float)(size - 1)) / (float)size;
         }

      }
   }

   @Override
   public void draw(Canvas canvas) {
      super.draw(canvas);
      this.drawBaseLine(canvas);
      if (this.mCapFlowBarData != null && this.mCapFlowBarData.getPoints() != null && !this.mCapFlowBarData.getPoints().isEmpty()) {
         this.drawData(canvas);
         this.drawAxis(canvas);
      }

   }

   @Override
   protected void onSizeChanged(int w, int h, int oldw, int oldh) {
      super.onSizeChanged(w, h, oldw, oldh);
      // mWidth and mHeight drop the padding, while the chart size is the full size minus the chart
      // insets.
      this.mWidth = w - this.getPaddingStart() - this.getPaddingEnd();
      this.mHeight = h - this.getPaddingTop() - this.getPaddingBottom();
      this.mChartWidth = w - this.mChartStart - this.mChartEnd;
      this.mChartHeight = h - this.mChartTop - this.mChartBottom;
      this.initVariable();
   }

   public void setData(CapNetPoints capNetPoints) {
      this.mCapFlowBarData = capNetPoints;
      this.initVariable();
      // postInvalidate lets this be called off the UI thread; the new layout shows on the next
      // draw.
      this.postInvalidate();
   }
}
