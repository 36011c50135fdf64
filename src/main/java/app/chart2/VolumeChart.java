/*
 * Draws vertical volume bars for time-sharing data, scaled so the largest value fills the chart
 * height. computeRange scans every non-null point for that maximum, using traded amount instead of
 * volume for an HK index, and derives pixelsPerUnit. draw then colours each bar by the point's
 * trend sign, adds a divider across the middle, and prints the maximum near the top and half of it
 * as a second label.
 */
package app.chart2;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.view.kline_chart.KLineDrawUtils;
import com.fentalor.stock.module.quote.view.ts_chart.TimeSharingPoint;
import com.fentalor.stock.utils.ResourceUtils;

import quote.chart.TimeSharingChart;

public class VolumeChart extends BaseChart{

	public final static String VOLUME_LABEL = ResourceUtils.getString(R.string.stock_detail_vol);
	private boolean showLabel,hkIndex;


	public VolumeChart(Rect bounds, TimeSharingChart data, float unitWidth, float barWidth,boolean drawLabel) {
		super(bounds, data, unitWidth, barWidth);
		this.showLabel = drawLabel;
		hkIndex = KLineDrawUtils.isHkIndex(data.stock);
	}

	@Override
	public synchronized void draw(Canvas canvas, int count, int startIndex, float overScrollX) {
		super.draw(canvas,count,startIndex,overScrollX);
		if (data!=null && data.hasData) {
			KLineDrawUtils.logOut("TimeSharingVolumeChart","onDraw begin:"+System.currentTimeMillis());
			canvas.save();
			canvas.clipRect(bounds);
			paint.setStyle(Paint.Style.STROKE);
			if (data.nodes.length==1){
				paint.setStrokeWidth(3);
			}else{
				paint.setStrokeWidth(1.5f);
			}
			double height;
			int color;
			for (int i = 0; i < data.nodes.length; i++) {
				// Each row of nodes starts at its own slot, i times unitWidth; within the row, x
				// advances by barWidth only after a non-null point, so null entries leave no gap.
				float centerX = bounds.left + i * unitWidth;
				TimeSharingPoint[] points = data.nodes[i];
				for (int j=0;j<points.length;j++) {
					TimeSharingPoint point = points[j];
					if (point != null) {
						color = point.trend;
						if (color > 0) {
							paint.setColor(KLineDrawUtils.getRiseColor());
						}else if(color==0){
							paint.setColor(KLineDrawUtils.getFlatColor());
						}else {
							paint.setColor(KLineDrawUtils.getFallColor());
						}
						height =   hkIndex ? point.amount : point.volume;
						// Bars grow upward from the bottom edge: with maxValue 2000 and bounds
						// 100px high, pixelsPerUnit is 0.05, so a volume of 1000 reaches 50px, the
						// midline.
						canvas.drawLine(centerX, (float) (bounds.bottom - (pixelsPerUnit * height)), centerX, bounds.bottom, paint);
						centerX += barWidth;
					}
				}
			}
			paint.setStyle(Paint.Style.FILL);

			paint.setStrokeWidth(1.f);

			paint.setTextSize(titleTextSize);
			paint.setColor(KLineDrawUtils.getTextColorDefault());
			if (showLabel) {
				String label = VOLUME_LABEL;
				KLineDrawUtils.drawText(canvas, paint, label, bounds.left, bounds.top - 2, 5);
				// The title's width places the maximum value just to its right, after a 10dp gap.
				int center = (int) paint.measureText(label);
				int a_height = (int) (paint.getFontMetrics().bottom - paint.getFontMetrics().top);
				paint.setTextSize(labelTextSize);
				int b_height = (int) (paint.getFontMetrics().bottom - paint.getFontMetrics().top);
				// Half the height difference between the title and label fonts is added to y so
				// the smaller maximum text sits vertically centred against the title.
				int offy = (a_height - b_height) / 2;
				String max = String.format(hkIndex?"%s":ResourceUtils.getString(R.string.stock_unit_str), KLineDrawUtils.formatNumWithUnit(maxValue));
				KLineDrawUtils.drawText(canvas, paint, max, bounds.left + center + KLineDrawUtils.dip2px(10), bounds.top - 2 + offy, 5);
			}
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(1f);
			paint.setColor(KLineDrawUtils.getDividerColor());
			KLineDrawUtils.drawLineWithPath(canvas, paint, (float) bounds.left, (float) bounds.centerY(), (float) bounds.right, bounds.centerY());
			boolean isUS = hkIndex;
			paint.setStyle(Paint.Style.FILL);
			paint.setTextSize(labelTextSize);
			paint.setColor(KLineDrawUtils.getTextColorTitle());
			String volMaxStr = ResourceUtils.getFormattedString(stock.isUSStockOpt()? R.string.option_chain_unit:R.string.stock_detail_unit, KLineDrawUtils.formatNumWithUnitPriceBase(maxValue, digits));
			// For HK indexes the maximum amount is shown bare, without the unit resource wrapped
			// around it.
			if (hkIndex){
				volMaxStr =  String.format("%s", KLineDrawUtils.formatNumWithUnitPriceBase(maxValue, digits));
			}
			KLineDrawUtils.drawText(canvas, paint, volMaxStr, bounds.left, bounds.top - 2 - KLineDrawUtils.dip2px(2),4);
			KLineDrawUtils.drawText(canvas, paint, KLineDrawUtils.formatNumPriceBase(maxValue / 2, digits), bounds, 16);
			canvas.restore();
			KLineDrawUtils.logOut("TimeSharingVolumeChart","onDraw end:"+System.currentTimeMillis());
		}
	}

	@Override
	protected synchronized void computeRange() {
		// Resetting first stops a smaller data set from keeping a previous, larger maximum;
		// starting at zero also means negative values never raise it.
		maxValue = 0;
		double dHigh = 0;
		for (TimeSharingPoint[] row : data.nodes) {
			for (TimeSharingPoint node : row) {
				if (node != null) {
					dHigh = hkIndex ? node.amount : node.volume;
					maxValue = Math.max(dHigh, maxValue);
				}
			}
		}
		// Below 0.1 the scale is zero, so every bar is drawn with no height and no division by a
		// tiny maximum happens.
		if (maxValue<0.1){
			pixelsPerUnit = 0;
			return;
		}
		pixelsPerUnit = bounds.height() / maxValue;
	}
}
