/*
 * Draws exponential moving average lines over the candle chart and supplies their header labels.
 * The constructor builds a KLineCoreEMA from the same node list; draw first lets the candle chart
 * set up the range, then maps each cycle's EMA value at every visible index to a point at the
 * node's centre, using the parent's mMinValue and mHeightScale, with one path per cycle. No EMA
 * lines are drawn at the minimum node width, where the parent shows a price line.
 */
package com.fentalor.stock.cryptos;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.view.kline_chart.KLineDrawUtils;
import com.fentalor.stock.utils.ResourceUtils;
import com.yx.quote.domainmodel.model.Stock;

import java.util.List;

import app.kline.ConfigProvider;

/**
 * K线图类 EMA
 */
public class KLineChartEMA extends KLineChartCandle {
  private KLineCoreEMA mEmaData;


  public KLineChartEMA(Stock stock, List<KLineNode> nodeList, Rect dispRect, Rect viewSize, int techFlag, int ktype, int realKType) {
    super(stock, nodeList, dispRect, viewSize, techFlag, ktype, realKType);
    // EMA values are read from this object by cycle slot and node index, and getKLineData returns
    // it.
    mEmaData = new KLineCoreEMA(nodeList);
  }

  @Override
  public void draw(Canvas canvas, int scrollLeft, int startIndex, int endIndex, float nodeWidth, float marginWidth, int topTextPadding, int bottomPadding) {
    super.draw(canvas, scrollLeft, startIndex, endIndex, nodeWidth, marginWidth, topTextPadding, bottomPadding);
    if (nodeWidth == KLineView.sNodeWidthMin) {
      return;
    }
    canvas.save();
    canvas.clipRect(mDispRect);
    int index = startIndex;
    float pathPosX = mDispRect.left + scrollLeft;
    int pathPosYBase = mDispRect.bottom;
    Path[] paths = new Path[mEmaData.mEMaCycle.length];

    while (index <= endIndex) {
      float pathPosX1 = nodeWidth / 2 + pathPosX;
      for (int i = 0; i < mEmaData.mEMaCycle.length; i++) {
        // Cycles of 0 or less are skipped, so their path slot stays null.
        if (mEmaData.mEMaCycle[i] > 0) {
          double emaValue = mEmaData.getEMaValue(i, index);
          // Same price-to-y mapping as the candles, but kept as a float so the curve is not
          // snapped to whole pixels.
          float pathPosY = (float) (pathPosYBase - (emaValue - mMinValue) * mHeightScale);
          addPointToPath(paths, i, pathPosX1, pathPosY);
        }
      }
      ++index;
      pathPosX += nodeWidth + marginWidth;
    }
    drawPaths(canvas, paths);
    canvas.restore();
  }

  @Override
  protected BaseKLineCore getKLineData() {
    return mEmaData;
  }

  @Override
  protected TopTextItem[] getTopTextItems(float candleCenterX, int startIndex, int endIndex) {
    if (candleCenterX == KLineView.sNodeWidthMin) {
      return null;
    }
    boolean adjustedNeedShow = isAdjustNeedShow();

    TopTextItem[] items;
    //根据event不同，类型不同，显示方式不同
    if (mIsAloneLabel) {
      // Without title items the labels fill slots 0..n-1; the adjust text and EMA title shift them
      // by 2, the title alone by 1. E.g. three cycles with the adjust text shown give an array of
      // 5.
      items = new TopTextItem[mEmaData.mEMaCycle.length];
    } else if (adjustedNeedShow) {
      items = new TopTextItem[mEmaData.mEMaCycle.length + 2];
      items[0] = new TopTextItem(QuoteUtil.getAdjustedText(ConfigProvider.getAdjustedConfig().getAdjustType()), KLineDrawUtils.getTextColorDefault());
      items[1] = new TopTextItem(ResourceUtils.getString(R.string.ema_tech), KLineDrawUtils.getTextColorDefault());
    } else {
      items = new TopTextItem[mEmaData.mEMaCycle.length + 1];
      items[0] = new TopTextItem(ResourceUtils.getString(R.string.ema_tech), KLineDrawUtils.getTextColorDefault());
    }
    for (int j = 0; j < mEmaData.mEMaCycle.length; ++j) {
      if (mEmaData.mEMaCycle[j] > 0) {
        //跳过前面的标题块
        int itemIndex = mIsAloneLabel ? j : adjustedNeedShow ? j + 2 : j + 1;
        // Each label shows the cycle and its EMA at startIndex, coloured like its line; slots of
        // skipped cycles stay null.
        items[itemIndex] = new TopTextItem("EMA" + mEmaData.mEMaCycle[j] + ":" + KLineDrawUtils.reBuildNum(mDecimalCount, mEmaData.getEMaValue(j, startIndex)), KLineDrawUtils.getLineColor(j));
      }
    }

    return items;
  }
}
