package economic.chart;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;

import com.fentalor.stock.module.quote.view.economic.EconomicEntry;
import com.fentalor.stock.module.quote.view.economic.EconomicUtils;
import com.yx.basic.utils.UIUtil;
import com.yx.quote.domainmodel.model.Stock;

import java.util.List;

public class CandleChart extends ChartIndicator {
  protected final String tag = getClass().getSimpleName();
  /**
   * Price chart range.
   */
  private double mMinPriceRange = 0;
  private double mMaxPriceRange = 0;
  private double pricePixelsPerV;

  public CandleChart(Stock stock, List items, Rect bounds, Rect chartArea, int textSize) {
    super(stock, items, bounds, chartArea, textSize);
  }

  private void updateRange() {
    final int DEFAULT_DECIMALS = 2;
    final int DIGIT_DECIMALS = 3;
    final float EPSILON = 0.04F;
    if (minValue > 1) {
      decimals = DEFAULT_DECIMALS;
    } else {
      decimals = DIGIT_DECIMALS;
    }
    maxValue = Double.parseDouble(EconomicUtils.formatNumber(decimals, maxValue));
    minValue = Double.parseDouble(EconomicUtils.formatNumber(decimals, minValue));
    if (Double.compare(maxValue, minValue) == 0 && minValue > 0F) {
      minValue = minValue - Math.pow(10, -decimals);
      maxValue = maxValue + Math.pow(10, -decimals);
    }
    // 如果阔度太小，扩大到最小阔度
    if ((maxValue - minValue) < EPSILON) {
      maxValue = minValue + EPSILON;
    }
    pixelsPerValue = bounds.height() / (maxValue - minValue);

    mMaxPriceRange = Double.parseDouble(EconomicUtils.formatNumber(decimals, mMaxPriceRange));
    mMinPriceRange = Double.parseDouble(EconomicUtils.formatNumber(decimals, mMinPriceRange));
    if (Double.compare(mMaxPriceRange, mMinPriceRange) == 0 && mMinPriceRange > 0F) {
      mMinPriceRange = mMinPriceRange - Math.pow(10, -DIGIT_DECIMALS);
      mMaxPriceRange = mMaxPriceRange + Math.pow(10, -DIGIT_DECIMALS);
    }
    pricePixelsPerV = bounds.height() / (mMaxPriceRange - mMinPriceRange);
  }

  @Override
  public void draw(Canvas canvas, int beginVal, int beginX, int endX, int xStep, int barW,
      int spacing) {
    super.draw(canvas, beginVal, beginX, endX, xStep, barW, spacing);
    EconomicUtils.logVerbose(tag,
        "EconomicChartCandle draw start startIndex = " + beginX + " endIndex = " + endX
            + " maxValue = " + maxValue + " minValue = " + minValue);
    Path valuePath = null;
    Path pricePath = null;
    EconomicEntry entry = null;
    int counter = 0;
    canvas.save();
    canvas.clipRect(bounds);

    int startIndex = beginX;
    int endIndex = endX;

    final int beginY = bounds.bottom;
    int x = bounds.left + beginVal;

    for (int index = startIndex; index <= endIndex; ++index) {
      counter += 1;
      entry = getItem(index);
      if (entry != null) {
        float px = x + xStep * 0.5f;
        float valueY = (float) (beginY - (entry.holdRatio - minValue) * pixelsPerValue);
        float priceY = (float) (beginY - (entry.close - mMinPriceRange) * pricePixelsPerV);
        if (valuePath == null) {
          valuePath = new Path();
          valuePath.moveTo(px, valueY);
        } else {
          valuePath.lineTo(px, valueY);
        }
        if (pricePath == null) {
          pricePath = new Path();
          pricePath.moveTo(px, priceY);
        } else {
          pricePath.lineTo(px, priceY);
        }
      }
      x += (xStep + barW);
    }

    if (counter == 1 && entry != null) {
      float px = x;
      valuePath.lineTo(px, beginY - (int) ((entry.holdRatio - minValue) * pixelsPerValue));
      pricePath.lineTo(px, beginY - (int) ((entry.close - mMinPriceRange) * pricePixelsPerV));
    }
    if (valuePath != null) {
      paint.setStyle(Paint.Style.STROKE);
      paint.setStrokeWidth(UIUtil.dip2px(1f));
      paint.setAntiAlias(true);
      paint.setColor(EconomicUtils.getRatioColor());
      canvas.drawPath(valuePath, paint);
    }
    if (pricePath != null) {
      paint.setStyle(Paint.Style.STROKE);
      paint.setStrokeWidth(UIUtil.dip2px(1f));
      paint.setAntiAlias(true);
      paint.setColor(EconomicUtils.getPriceColor());
      canvas.drawPath(pricePath, paint);
    }

    // Draw labels.
    paint.setStyle(Paint.Style.FILL);
    paint.setTextSize(textSize);
    paint.setColor(EconomicUtils.getTitleTextColor());
    EconomicUtils.drawTextInRect(canvas, paint, EconomicUtils.formatNumber(decimals, maxValue), bounds,
        4);
    EconomicUtils.drawTextInRect(canvas, paint, EconomicUtils.formatNumber(decimals, (maxValue * 3 + minValue) / 4),
        bounds, 260);
    EconomicUtils.drawTextInRect(canvas, paint, EconomicUtils.formatNumber(decimals, (maxValue + minValue) / 2),
        bounds, 16);
    EconomicUtils.drawTextInRect(canvas, paint, EconomicUtils.formatNumber(decimals, (maxValue + minValue * 3) / 4),
        bounds, 264);
    EconomicUtils.drawTextInRect(canvas, paint, EconomicUtils.formatNumber(decimals, minValue), bounds,
        8);

    // Draw labels.
    EconomicUtils.drawTextInRect(canvas, paint, EconomicUtils.formatNumber(3, mMaxPriceRange), bounds,
        6);
    EconomicUtils.drawTextInRect(canvas, paint,
        EconomicUtils.formatNumber(3, (mMaxPriceRange * 3 + mMinPriceRange) / 4), bounds,
        262);
    EconomicUtils.drawTextInRect(canvas, paint, EconomicUtils.formatNumber(3, (mMaxPriceRange + mMinPriceRange) / 2),
        bounds, 18);
    EconomicUtils.drawTextInRect(canvas, paint,
        EconomicUtils.formatNumber(3, (mMaxPriceRange + mMinPriceRange * 3) / 4), bounds,
        266);
    EconomicUtils.drawTextInRect(canvas, paint, EconomicUtils.formatNumber(3, mMinPriceRange), bounds,
        10);

    canvas.restore();
    EconomicUtils.logVerbose(tag, "EconomicChartCandle draw end");
  }

  @Override
  protected LabelText[] getLabels(int barWidth, int visibleEndIndex) {
    return new LabelText[0];
  }

  @Override
  protected void updateRange(int startIndex, int endIndex) {
    super.updateRange(startIndex, endIndex);
    this.startIndex = startIndex;
    this.endIndex = endIndex;
    EconomicEntry item = getItem(startIndex);
    maxValue = 0;
    minValue = item.holdRatio;
    mMaxPriceRange = 0;
    mMinPriceRange = item.close;
    for (int index = startIndex; index <= endIndex; ++index) {
      item = getItem(index);
      maxValue = Math.max(maxValue, item.holdRatio);
      minValue = Math.min(minValue, item.holdRatio);
      mMaxPriceRange = Math.max(mMaxPriceRange, item.close);
      mMinPriceRange = Math.min(mMinPriceRange, item.close);
    }
    updateRange();
  }

  public final double valueAt(int y) {
    return (double) (bounds.bottom - y) / pixelsPerValue + minValue;
  }

  public float priceToY(double value) {
    return (float) (bounds.bottom - pricePixelsPerV * (value - mMinPriceRange));
  }
}
