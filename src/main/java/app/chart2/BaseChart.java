/*
 * Shared state and setup for charts drawn into a Rect from TimeSharingChart data. The constructor
 * fixes the paint, label text metrics and corner effect. setBounds and updateData store new
 * geometry or data and, once the data has points and the bounds have a nonzero right edge, call
 * the subclass's computeRange. That keeps scaling fields such as maxValue and pixelsPerUnit
 * current before draw reads them.
 */
package app.chart2;

import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;

import com.fentalor.stock.module.quote.view.kline_chart.KLineDrawUtils;
import com.yx.quote.domainmodel.model.Stock;

import quote.chart.TimeSharingChart;

public abstract class BaseChart {

	protected String tag;
	protected TimeSharingChart data;
	protected Rect bounds;
	protected float unitWidth;
	protected float barWidth;
	protected int labelTextSize = KLineDrawUtils.dip2px(10);
	protected int titleTextSize = KLineDrawUtils.dip2px(12);
	protected Stock stock;
	protected int digits;
	protected volatile double lastValue = 0;
	protected volatile double maxValue = 0;
	protected Paint paint;
	protected Paint.FontMetrics fontMetrics;
	protected int textHeight;
	protected CornerPathEffect cornerEffect;
	protected double pixelsPerUnit;

	public BaseChart(Rect bounds, TimeSharingChart data, float unitWidth, float barWidth) {
		tag = this.getClass().getSimpleName();

		// This runs before data is assigned, so computeRange cannot fire here; scaling is first
		// computed by a later setBounds or updateData call.
		setBounds(bounds, unitWidth, barWidth);

		this.data = data;
		this.digits = data.priceBase;
		this.stock = data.stock;

		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setTextSize(labelTextSize);
		paint.setTypeface(KLineDrawUtils.getTextMediumTypeFace());
		fontMetrics = paint.getFontMetrics();
		textHeight = KLineDrawUtils.getTextHeight(fontMetrics);
		cornerEffect = new CornerPathEffect(KLineDrawUtils.dip2px(2));
	}

	public void setBounds(Rect bounds, float unitWidth, float barWidth) {
		this.bounds = bounds;
		this.unitWidth = unitWidth;
		this.barWidth = barWidth;
		if(data!=null && data.hasData && bounds.right!=0)
			computeRange();
	}

	/**
	 * Empty hook that subclasses call first before drawing under their own lock.
	 */
	public synchronized void draw(Canvas canvas, int count, int startIndex, float overScrollX) {

	}


	public void updateData(TimeSharingChart data) {
		KLineDrawUtils.logOut(tag,"updateData begin:"+System.currentTimeMillis());
		this.data = data;
		this.digits = data.priceBase;
		if(data!=null && data.hasData && bounds.right!=0)
			computeRange();
		KLineDrawUtils.logOut(tag,"updateData end:"+System.currentTimeMillis());
	}


	protected abstract void computeRange();

}
