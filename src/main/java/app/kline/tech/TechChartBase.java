/*
 * A thin abstract layer between the indicator charts and TechChartBase2 that passes its
 * constructor arguments and draw calls through unchanged.
 */
package app.kline.tech;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.fentalor.stock.module.quote.view.kline_chart.KLineSnapshot;
import com.yx.quote.domainmodel.model.Stock;

import java.util.List;

/**
 * @description: 指标图基类
 */
public abstract class TechChartBase extends TechChartBase2 {

    public TechChartBase(Stock stock, List<KLineSnapshot> nodes, Rect dispRect, Rect drawRect, int offset, int digits, int density) {
        super(stock, nodes, dispRect, drawRect, offset, digits, density);
    }

    /**
     * Only forwards to TechChartBase2; subclasses call it first, so the base drawing comes before
     * their own lines.
     */
    @Override
    public void draw(Canvas canvas, int leftPadding, int startIndex, int endIndex, int nodeWidth, int nodeSpacing, int index1, int index2) {
        super.draw(canvas, leftPadding, startIndex, endIndex, nodeWidth, nodeSpacing, index1, index2);
    }
}
