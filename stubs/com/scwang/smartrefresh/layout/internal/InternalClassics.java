// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), not served by Maven Central:
// the shared body of the classic header and footer: an arrow (or a spinning progress mark while
// working) beside a one-line status text.
package com.scwang.smartrefresh.layout.internal;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public abstract class InternalClassics<T extends InternalClassics<T>> extends LinearLayout implements RefreshInternal {

    protected final ArrowView mArrowView;
    protected final ProgressBar mProgressView;
    protected final TextView mTitleText;

    protected InternalClassics(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setOrientation(HORIZONTAL);
        int size = dp2px(20);
        mArrowView = new ArrowView(context);
        addView(mArrowView, new LayoutParams(size, size));
        mProgressView = new ProgressBar(context);
        mProgressView.setVisibility(GONE);
        addView(mProgressView, new LayoutParams(size, size));
        mTitleText = new TextView(context);
        mTitleText.setTextColor(Color.DKGRAY);
        mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.leftMargin = dp2px(20);
        addView(mTitleText, lp);
    }

    protected int dp2px(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    @SuppressWarnings("unchecked")
    protected T self() {
        return (T) this;
    }

    public T setDrawableArrowSize(float dp) {
        LayoutParams lp = (LayoutParams) mArrowView.getLayoutParams();
        lp.width = lp.height = dp2px(dp);
        mArrowView.setLayoutParams(lp);
        return self();
    }

    public T setDrawableProgressSize(float dp) {
        LayoutParams lp = (LayoutParams) mProgressView.getLayoutParams();
        lp.width = lp.height = dp2px(dp);
        mProgressView.setLayoutParams(lp);
        return self();
    }

    public T setDrawableSize(float dp) {
        setDrawableArrowSize(dp);
        return setDrawableProgressSize(dp);
    }

    public T setTextSizeTitle(float size) {
        mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        return self();
    }

    protected void showProgress(boolean working) {
        mArrowView.setVisibility(working ? GONE : VISIBLE);
        mProgressView.setVisibility(working ? VISIBLE : GONE);
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Always Translate in this stub; the library's classic views return a style that can be
        // set in code or XML, with Translate as the default.
        return SpinnerStyle.Translate;
    }

    @Override
    public void setPrimaryColors(int... colors) {
        if (colors.length > 0) {
            setBackgroundColor(colors[0]);
        }
        if (colors.length > 1) {
            mTitleText.setTextColor(colors[1]);
            mArrowView.mPaint.setColor(colors[1]);
            mArrowView.invalidate();
        }
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        showProgress(true);
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        showProgress(false);
        // This stub always holds the finished state for 500 ms before closing; the library's
        // classic views return a settable finish duration that defaults to 500.
        return 500;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    /** A downward arrow; turned by rotation to point up. */
    protected static class ArrowView extends View {

        final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path mPath = new Path();

        ArrowView(Context context) {
            super(context);
            mPaint.setColor(Color.DKGRAY);
            mPaint.setStyle(Paint.Style.STROKE);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float w = getWidth();
            float h = getHeight();
            mPaint.setStrokeWidth(Math.max(2f, w / 10f));
            mPath.reset();
            mPath.moveTo(w / 2, h * 0.1f);
            mPath.lineTo(w / 2, h * 0.9f);
            mPath.moveTo(w * 0.2f, h * 0.6f);
            mPath.lineTo(w / 2, h * 0.9f);
            mPath.lineTo(w * 0.8f, h * 0.6f);
            canvas.drawPath(mPath, mPaint);
        }
    }
}
