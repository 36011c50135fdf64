package economic.chart;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.yx.quote.domainmodel.model.Stock;

import java.util.List;

public abstract class BarChartBase extends ChartIndicator {
  BarChartBase(Stock stock, List items, Rect bounds, Rect chartArea, int textSize) {
    super(stock, items, bounds, chartArea, textSize);
  }

  @Override
  public void draw(Canvas canvas, int beginVal, int beginX, int endX, int xStep, int barW,
      int spacing) {
    super.draw(canvas, beginVal, beginX, endX, xStep, barW, spacing);
  }
}
