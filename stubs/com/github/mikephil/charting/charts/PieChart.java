// Stand-in for MPAndroidChart (com.github.mikephil.charting), not served by Maven Central:
// a pie (or ring) chart that draws one slice per entry in its share of the total, a hole and a
// transparent circle in the middle, the centre text, the values inside or outside the slices, the
// entry labels and the legend; a tap highlights a slice, pulling it out of the pie.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.List;

public class PieChart extends PieRadarChartBase<PieData> {

    private boolean mDrawHole = true;
    private int mHoleColor = Color.WHITE;
    private float mHoleRadiusPercent = 50f;
    private float mTransparentCircleRadiusPercent = 55f;
    private boolean mUsePercentValues = false;
    private boolean mDrawEntryLabels = true;
    private boolean mDrawCenterText = true;
    private CharSequence mCenterText = "";
    // Made in init(), which the super constructor runs before any field initialiser here would.
    private TextPaint mCenterTextPaint;
    private Paint mRenderPaint;
    private Paint mValuePaint;
    private Paint mLinePaint;
    private Paint mLabelPaint;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        mCenterTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCenterTextPaint.setColor(Color.BLACK);
        mCenterTextPaint.setTextSize(dp(12f));
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLabelPaint.setColor(Color.WHITE);
        mLabelPaint.setTextAlign(Paint.Align.CENTER);
        mLabelPaint.setTextSize(dp(13f));
    }

    public boolean isDrawHoleEnabled() {
        return mDrawHole;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
        invalidate();
    }

    public void setHoleColor(int color) {
        mHoleColor = color;
        invalidate();
    }

    /** Hole radius in percent of the pie's radius. */
    public void setHoleRadius(float percent) {
        mHoleRadiusPercent = percent;
        invalidate();
    }

    /** Radius of the half-transparent circle around the hole, in percent of the pie's radius. */
    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadiusPercent = percent;
        invalidate();
    }

    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
        invalidate();
    }

    public void setDrawEntryLabels(boolean enabled) {
        mDrawEntryLabels = enabled;
        invalidate();
    }

    public void setDrawCenterText(boolean enabled) {
        mDrawCenterText = enabled;
        invalidate();
    }

    public CharSequence getCenterText() {
        return mCenterText;
    }

    public void setCenterText(CharSequence text) {
        mCenterText = text == null ? "" : text;
        invalidate();
    }

    public void setCenterTextColor(int color) {
        mCenterTextPaint.setColor(color);
        invalidate();
    }

    public void setCenterTextSizePixels(float sizePixels) {
        mCenterTextPaint.setTextSize(sizePixels);
        invalidate();
    }

    @Override
    protected boolean hasValues() {
        return mData.getDataSet() != null && !mData.getDataSet().getEntries().isEmpty();
    }

    private boolean isHighlighted(int index) {
        if (mIndicesToHighlight == null) {
            return false;
        }
        for (Highlight highlight : mIndicesToHighlight) {
            if ((int) highlight.getX() == index) {
                return true;
            }
        }
        return false;
    }

    /** The pie's bounding square inside the content area, less room for a highlighted slice. */
    private RectF getCircleBox() {
        RectF content = getContentRect();
        float shift = mData != null && mData.getDataSet() != null ? dp(mData.getDataSet().getSelectionShift()) : 0f;
        float radius = Math.max(0f, Math.min(content.width(), content.height()) / 2f - shift);
        return new RectF(content.centerX() - radius, content.centerY() - radius, content.centerX() + radius, content.centerY() + radius);
    }

    @Override
    protected void onTap(float x, float y) {
        if (!mHighLightPerTapEnabled || mData == null || !hasValues()) {
            return;
        }
        RectF box = getCircleBox();
        float distance = (float) Math.hypot(x - box.centerX(), y - box.centerY());
        if (distance > box.width() / 2f) {
            highlightValues(null);
            return;
        }
        float angle = (getAngleForPoint(x, y) - mRotationAngle + 720f) % 360f;
        List<PieEntry> entries = mData.getDataSet().getEntries();
        float total = mData.getYValueSum();
        float start = 0f;
        for (int i = 0; i < entries.size(); i++) {
            float sweep = total == 0f ? 0f : Math.abs(entries.get(i).getValue()) / total * 360f;
            if (angle >= start && angle < start + sweep) {
                highlightValues(isHighlighted(i) ? null : new Highlight[]{new Highlight(i, 0)});
                return;
            }
            start += sweep;
        }
    }

    @Override
    protected void drawChart(Canvas canvas) {
        PieDataSet set = mData.getDataSet();
        List<PieEntry> entries = set.getEntries();
        float total = mData.getYValueSum();
        RectF box = getCircleBox();
        float radius = box.width() / 2f;
        float cx = box.centerX();
        float cy = box.centerY();
        float shift = dp(set.getSelectionShift());

        // Slices.
        mRenderPaint.setStyle(Paint.Style.FILL);
        float angle = mRotationAngle;
        float[] midAngles = new float[entries.size()];
        for (int i = 0; i < entries.size(); i++) {
            float sweep = total == 0f ? 0f : Math.abs(entries.get(i).getValue()) / total * 360f * mPhase;
            midAngles[i] = angle + sweep / 2f;
            if (sweep > 0f) {
                float space = entries.size() > 1 && radius > 0 ? (float) Math.toDegrees(dp(set.getSliceSpace()) / radius) : 0f;
                float drawSweep = Math.max(sweep - space, Math.min(sweep, 0.5f));
                RectF sliceBox = new RectF(box);
                // A highlighted slice is moved outward whole here, whereas MPAndroidChart draws it
                // in place with its outer radius grown by the shift.
                if (isHighlighted(i)) {
                    double mid = Math.toRadians(midAngles[i]);
                    sliceBox.offset((float) (Math.cos(mid) * shift), (float) (Math.sin(mid) * shift));
                }
                mRenderPaint.setColor(set.getColor(i));
                float start = angle + (sweep - drawSweep) / 2f;
                if (mDrawHole && mHoleRadiusPercent > 0f) {
                    // A ring segment: the hole stays empty, showing what lies behind the chart.
                    float inner = radius * mHoleRadiusPercent / 100f;
                    RectF innerBox = new RectF(sliceBox.centerX() - inner, sliceBox.centerY() - inner,
                            sliceBox.centerX() + inner, sliceBox.centerY() + inner);
                    Path path = new Path();
                    path.arcTo(sliceBox, start, drawSweep, true);
                    path.arcTo(innerBox, start + drawSweep, -drawSweep);
                    path.close();
                    canvas.drawPath(path, mRenderPaint);
                } else {
                    canvas.drawArc(sliceBox, start, drawSweep, true, mRenderPaint);
                }
            }
            angle += sweep;
        }

        // Hole colour and the half-transparent circle around the hole.
        if (mDrawHole) {
            float holeRadius = radius * mHoleRadiusPercent / 100f;
            if (mTransparentCircleRadiusPercent > mHoleRadiusPercent) {
                // The half-transparent circle takes the hole colour here, whereas MPAndroidChart
                // paints it with its own transparent-circle colour, which is white unless set.
                mRenderPaint.setColor(mHoleColor);
                mRenderPaint.setAlpha(100);
                Path ring = new Path();
                ring.addCircle(cx, cy, radius * mTransparentCircleRadiusPercent / 100f, Path.Direction.CW);
                ring.addCircle(cx, cy, holeRadius, Path.Direction.CCW);
                canvas.drawPath(ring, mRenderPaint);
            }
            mRenderPaint.setColor(mHoleColor);
            canvas.drawCircle(cx, cy, holeRadius, mRenderPaint);
        }

        // Centre text.
        if (mDrawCenterText && mCenterText.length() > 0) {
            float innerRadius = mDrawHole ? radius * mHoleRadiusPercent / 100f : radius;
            int width = Math.max(1, (int) (innerRadius * 2f * 0.9f));
            StaticLayout layout = StaticLayout.Builder.obtain(mCenterText, 0, mCenterText.length(), mCenterTextPaint, width)
                    .setAlignment(Layout.Alignment.ALIGN_CENTER).build();
            canvas.save();
            canvas.translate(cx - width / 2f, cy - layout.getHeight() / 2f);
            layout.draw(canvas);
            canvas.restore();
        }

        // Values and entry labels.
        ValueFormatter formatter = mData.getValueFormatter();
        mValuePaint.setColor(set.getValueTextColor());
        mValuePaint.setTextSize(dp(set.getValueTextSize()));
        mValuePaint.setTypeface(set.getValueTypeface());
        mLinePaint.setStrokeWidth(dp(set.getValueLineWidth()));
        float holeRadius = mDrawHole ? radius * mHoleRadiusPercent / 100f : 0f;
        for (int i = 0; i < entries.size(); i++) {
            PieEntry entry = entries.get(i);
            if (entry.getValue() == 0f) {
                continue;
            }
            double mid = Math.toRadians(midAngles[i]);
            float cos = (float) Math.cos(mid);
            float sin = (float) Math.sin(mid);
            float value = mUsePercentValues && total != 0f ? Math.abs(entry.getValue()) / total * 100f : entry.getValue();
            String text = formatter != null ? formatter.getFormattedValue(value) : String.valueOf(value);
            if (set.isDrawValuesEnabled()) {
                if (set.getValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE) {
                    float part1 = radius * set.getValueLinePart1Length();
                    float part2 = radius * set.getValueLinePart2Length() * (set.isValueLineVariableLength() ? Math.abs(cos) : 1f);
                    float startRadius = radius * set.getValueLinePart1OffsetPercentage() / 100f;
                    float x1 = cx + startRadius * cos;
                    float y1 = cy + startRadius * sin;
                    float x2 = cx + (radius + part1) * cos;
                    float y2 = cy + (radius + part1) * sin;
                    float x3 = cos >= 0 ? x2 + part2 : x2 - part2;
                    mLinePaint.setColor(set.isUsingSliceColorAsValueLineColor() ? set.getColor(i) : set.getValueLineColor());
                    Path line = new Path();
                    line.moveTo(x1, y1);
                    line.lineTo(x2, y2);
                    line.lineTo(x3, y2);
                    canvas.drawPath(line, mLinePaint);
                    mValuePaint.setTextAlign(cos >= 0 ? Paint.Align.LEFT : Paint.Align.RIGHT);
                    canvas.drawText(text, cos >= 0 ? x3 + dp(2) : x3 - dp(2), y2 + mValuePaint.getTextSize() / 3f, mValuePaint);
                } else {
                    float r = (radius + holeRadius) / 2f;
                    mValuePaint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(text, cx + r * cos, cy + r * sin + mValuePaint.getTextSize() / 3f, mValuePaint);
                }
            }
            if (mDrawEntryLabels && entry.getLabel() != null) {
                float r = (radius + holeRadius) / 2f;
                canvas.drawText(entry.getLabel(), cx + r * cos, cy + r * sin + mLabelPaint.getTextSize() * 1.3f, mLabelPaint);
            }
        }

        drawLegend(canvas, set, entries);
    }

    private void drawLegend(Canvas canvas, PieDataSet set, List<PieEntry> entries) {
        if (!mLegend.isEnabled()) {
            return;
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(mLegend.getTextSize());
        float form = dp(8);
        float gap = dp(6);
        float total = 0f;
        for (PieEntry entry : entries) {
            total += form + gap + paint.measureText(entry.getLabel() == null ? "" : entry.getLabel()) + gap;
        }
        float x;
        switch (mLegend.getHorizontalAlignment()) {
            case CENTER:
                x = (getWidth() - total) / 2f;
                break;
            case RIGHT:
                x = getWidth() - getPaddingRight() - dp(mLegend.getXOffset()) - total;
                break;
            default:
                x = getPaddingLeft() + dp(mLegend.getXOffset());
                break;
        }
        float y = mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP
                ? getPaddingTop() + dp(mLegend.getYOffset()) + paint.getTextSize()
                : getHeight() - getPaddingBottom() - dp(mLegend.getYOffset());
        for (int i = 0; i < entries.size(); i++) {
            String label = entries.get(i).getLabel() == null ? "" : entries.get(i).getLabel();
            paint.setColor(set.getColor(i));
            canvas.drawRect(x, y - form, x + form, y, paint);
            x += form + gap;
            paint.setColor(mLegend.getTextColor());
            canvas.drawText(label, x, y, paint);
            x += paint.measureText(label) + gap;
        }
    }
}
