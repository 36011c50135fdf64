package com.fentalor.stock.module.quote.monitor.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.fentalor.stock.R;

/**
 * The bubble beside the letter sidebar that shows the letter being touched: a square with three
 * rounded corners, its square corner pointing at the sidebar, and the letter centred in it.
 */
public class QuickSideBarTipsItemView extends View {

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path backgroundPath = new Path();
    private final RectF backgroundRect = new RectF();
    private String text = "";

    public QuickSideBarTipsItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int backgroundColor = 0xFF888888;
        int textColor = 0xFFFFFFFF;
        float textSize = 29 * context.getResources().getDisplayMetrics().scaledDensity;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.QuickSideBarTipsItemView);
            backgroundColor = a.getColor(R.styleable.QuickSideBarTipsItemView_sidebarTipsBackgroundColor, backgroundColor);
            textColor = a.getColor(R.styleable.QuickSideBarTipsItemView_sidebarTipsTextColor, textColor);
            textSize = a.getDimension(R.styleable.QuickSideBarTipsItemView_sidebarTipsTextSize, textSize);
            a.recycle();
        }
        backgroundPaint.setColor(backgroundColor);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The bubble is square: as tall as the holder is wide.
        int width = getMeasuredWidth();
        setMeasuredDimension(width, width);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        float size = getWidth();
        float radius = size / 2;
        backgroundRect.set(0, 0, size, size);
        backgroundPath.reset();
        backgroundPath.addRoundRect(backgroundRect,
                new float[]{radius, radius, radius, radius, 0, 0, radius, radius}, Path.Direction.CW);
        canvas.drawPath(backgroundPath, backgroundPaint);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float baseline = radius - (metrics.ascent + metrics.descent) / 2;
        canvas.drawText(text, radius, baseline, textPaint);
    }
}
