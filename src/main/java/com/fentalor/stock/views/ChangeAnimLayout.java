/*
 * Paints a full-size diagonal gradient rectangle over this layout's background and fades it in and
 * then out when start(double) is called. The sign of the change picks a rise, fall or flat
 * gradient. Colors come from XML attributes or the setters as color resource ids and become
 * gradients in onSizeChanged, so start does nothing until the view has a positive size. The only
 * state the animation changes is the alpha of the shared Paint. stop and loss of window focus
 * cancel the fade and reset that alpha to 0.
 */
package com.fentalor.stock.views;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.ResourceUtils;
import com.yx.basic.utils.log.YXLog;

public class ChangeAnimLayout extends LinearLayout {
    /**
     * Built on the first start call and reused afterwards; it plays the fade-in and then the
     * fade-out.
     */
    private AnimatorSet mAnimator;
    private int mWidth;
    private int mHeight;
    private Paint mPaint;
    /**
     * Length of each fade phase in ms. It is read only when mAnimator is first built, as are
     * mDealy and mMaxAlpha.
     */
    private int mDuration = 2000;
    private int mDealy = 0;
    private double mPreChange;
    /**
     * Peak paint alpha, 0 to 255. When attributes are given, this 0x33 is replaced by the
     * attribute value or its default of 0xff.
     */
    private int mMaxAlpha = 0x33;
    /**
     * These color fields hold color resource ids, not color ints; ResourceUtils resolves them each
     * time a gradient is built.
     */
    private int mStartRiseColor, mEndRiseColor;
    private int mStartFallColor, mEndFallColor;
    private int mCenterRiseColor, mCenterFallColor;
    /**
     * Offsets of the center color stops, kept within 0..1 by initAttr.
     */
    private float mCenterRisePosition, mCenterFallPosition;
    /**
     * 0 means unset, which leaves mPlatGradient null so a zero change shows nothing.
     */
    private int mStartPlatColor, mEndPlatColor;

    public ChangeAnimLayout(Context context) {
        super(context);
        initAttr(context, null);
    }

    public ChangeAnimLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChangeAnimLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttr(context, attrs);
    }

    /**
     * Cancels a running fade and sets alpha to 0, so the overlay disappears on the next draw
     * instead of keeping its last faded value.
     */
    private void abortAnimation() {
        if (mAnimator != null && mAnimator.isRunning()) {
            mAnimator.cancel();
        }
        mPaint.setAlpha(0);
        invalidate();
    }

    private void initAttr(Context mContext, AttributeSet attrs) {
        // The paint starts fully transparent, so nothing shows before the first animation.
        mPaint = new Paint();
        mPaint.setAlpha(0);
        TypedArray array = null;
        if (attrs != null) {
            array = mContext.obtainStyledAttributes(attrs, R.styleable.ChangeAnimLayout);
            if (array != null) {
                mDuration = array.getInteger(R.styleable.ChangeAnimLayout_anim_duration, 2000);
                mDealy = array.getInt(R.styleable.ChangeAnimLayout_anim_delay, 0);
                mMaxAlpha = array.getInteger(R.styleable.ChangeAnimLayout_anim_max_alpha, 0xff);

                mStartRiseColor = array.getResourceId(R.styleable.ChangeAnimLayout_rise_start_color, android.R.color.transparent);
                mEndRiseColor = array.getResourceId(R.styleable.ChangeAnimLayout_rise_end_color, android.R.color.transparent);
                mStartFallColor = array.getResourceId(R.styleable.ChangeAnimLayout_fall_start_color, android.R.color.transparent);
                mEndFallColor = array.getResourceId(R.styleable.ChangeAnimLayout_fall_end_color, android.R.color.transparent);

                // Without a center color the center stop repeats the start color; with the default
                // position 0 both stops sit at offset 0, so the gradient runs from start to end.
                if (array.hasValue(R.styleable.ChangeAnimLayout_rise_center_color)) {
                    mCenterRiseColor = array.getResourceId(R.styleable.ChangeAnimLayout_rise_center_color, android.R.color.transparent);
                } else {
                    mCenterRiseColor = mStartRiseColor;
                }
                mCenterRisePosition = array.getFloat(R.styleable.ChangeAnimLayout_rise_center_position, 0);
                // An out-of-range position such as 1.5 falls back to 0 rather than being clamped
                // to 1.
                if (mCenterRisePosition < 0 || mCenterRisePosition > 1) {
                    mCenterRisePosition = 0;
                }

                if (array.hasValue(R.styleable.ChangeAnimLayout_fall_center_color)) {
                    mCenterFallColor = array.getResourceId(R.styleable.ChangeAnimLayout_fall_center_color, android.R.color.transparent);
                } else {
                    mCenterFallColor = mStartFallColor;
                }
                mCenterFallPosition = array.getFloat(R.styleable.ChangeAnimLayout_fall_center_position, 0);
                if (mCenterFallPosition < 0 || mCenterFallPosition > 1) {
                    mCenterFallPosition = 0;
                }

                if (array.hasValue(R.styleable.ChangeAnimLayout_plat_start_color)) {
                    mStartPlatColor = array.getResourceId(R.styleable.ChangeAnimLayout_plat_start_color, android.R.color.transparent);
                }
                if (array.hasValue(R.styleable.ChangeAnimLayout_plat_end_color)) {
                    mEndPlatColor = array.getResourceId(R.styleable.ChangeAnimLayout_plat_end_color, android.R.color.transparent);
                }
                array.recycle();
            }
        }
        // Reached only when no attributes were given; the plat colors stay 0 here, so no flat
        // gradient is built.
        if (array == null) {
            mStartRiseColor = android.R.color.transparent;
            mEndRiseColor = android.R.color.transparent;
            mStartFallColor = android.R.color.transparent;
            mEndFallColor = android.R.color.transparent;
        }
    }

    private RectF mRectF = new RectF();

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Drawn over the layout's own background and, since children are drawn after onDraw,
        // underneath the child views.
        canvas.drawRect(mRectF, mPaint);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        YXLog.d("PriveRaItemLayout", "onDetachedFromWindow ");
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        YXLog.d("PriveRaItemLayout", "onWindowFocusChanged " + hasWindowFocus + "   " + this.hashCode());
        // Losing focus hides the overlay and stops the fade; regaining focus does not restart it.
        if (!hasWindowFocus) {
            abortAnimation();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        YXLog.d("PriveRaItemLayout", "onSizeChanged " + w + "  " + h);
        // Zero-size passes are ignored. Each real size change rebuilds all three gradients to span
        // the new bounds.
        if (w > 0 && h > 0) {
            mWidth = w;
            mHeight = h;
            mRectF.set(0, 0, w, h);
            setRiseGradient();
            setFallGradient();
            setPlatGradient();
        }
    }

    private LinearGradient mRiseGradient;
    private LinearGradient mFallGradient;
    private LinearGradient mPlatGradient;

    private void setFallGradient() {
        // Runs diagonally from the top-left to the bottom-right corner, with stops at 0, the
        // center position and 1.
        mFallGradient = new LinearGradient(0, 0, mWidth, mHeight,
                new int[]{
                        ResourceUtils.getColorInt(getContext(), mStartFallColor),
                        ResourceUtils.getColorInt(getContext(), mCenterFallColor),
                        ResourceUtils.getColorInt(getContext(), mEndFallColor)
                }, new float[]{
                0, mCenterFallPosition, 1
        }, Shader.TileMode.MIRROR);
    }

    private void setPlatGradient() {
        // Both plat colors must be non-zero resource ids; otherwise the flat case has no gradient.
        if (mStartPlatColor == 0 || mEndPlatColor == 0) {
            mPlatGradient = null;
        } else {
            mPlatGradient = new LinearGradient(0, 0, mWidth, mHeight,
                    new int[]{
                            ResourceUtils.getColorInt(getContext(), mStartPlatColor),
                            ResourceUtils.getColorInt(getContext(), mEndPlatColor)
                    }, null, Shader.TileMode.MIRROR);
        }
    }

    private void setRiseGradient() {
        mRiseGradient = new LinearGradient(0, 0, mWidth, mHeight,
                new int[]{
                        ResourceUtils.getColorInt(getContext(), mStartRiseColor),
                        ResourceUtils.getColorInt(getContext(), mCenterRiseColor),
                        ResourceUtils.getColorInt(getContext(), mEndRiseColor)
                }, new float[]{
                0, mCenterRisePosition, 1
        }, Shader.TileMode.MIRROR);
    }

    public void setAnimDuration(int duration) {
        mDuration = duration;
    }

    /**
     * Only the start and end colors change; the center color keeps its attribute value. Before the
     * first size change the gradient is built with zero size and is rebuilt in onSizeChanged.
     */
    public void setFallColor(int start, int end) {
        mStartFallColor = start;
        mEndFallColor = end;
        setFallGradient();
    }

    /**
     * Takes effect only if set before the first start call, because the fade animators take the
     * value when they are created.
     */
    public void setMaxAlpha(int mMaxAlpha) {
        this.mMaxAlpha = mMaxAlpha;
    }

    public void setRiseColor(int start, int end) {
        mStartRiseColor = start;
        mEndRiseColor = end;
        setRiseGradient();
    }

    public void start(double change) {
        // Before the first layout there is no size and no gradient, so the call is dropped rather
        // than deferred.
        if (mWidth <= 0 || mHeight <= 0) {
            return;
        }
        if (mAnimator == null) {
            mAnimator = new AnimatorSet();
            // AnimatorSet.setDuration applies to each child animation, so with the defaults 2000
            // and 0 one cycle takes 2000 ms in, no delay and 2000 ms out, 4000 ms in all.
            mAnimator.setDuration(mDuration);
            ValueAnimator show = ValueAnimator.ofInt(0, mMaxAlpha);
            show.addUpdateListener(animation -> {
                int value = (int) animation.getAnimatedValue();
                mPaint.setAlpha(value);
                invalidate();
            });
            ValueAnimator disPear = ValueAnimator.ofInt(mMaxAlpha, 0);
            disPear.addUpdateListener(animation -> {
                int value = (int) animation.getAnimatedValue();
                mPaint.setAlpha(value);
                invalidate();
            });
            disPear.setStartDelay(mDealy);
            // The fade-out starts only after the fade-in ends, plus mDealy.
            mAnimator.play(disPear).after(show);
        }

        // Only whether each value is positive is compared. Going from 0.5 to -0.3 restarts at once
        // with the fall gradient. Going from -0.3 to 0 during a fade counts as the same side, so
        // it is ignored and mPreChange stays -0.3.
        if ((change > 0) != (mPreChange > 0) || !mAnimator.isRunning()) {
            mPreChange = change;
            // 涨跌方向变化或动画未在运行时重新开始动画
            LinearGradient shader;
            if (change > 0) {
                shader = mRiseGradient;
            } else if (change < 0) {
                shader = mFallGradient;
            } else {
                shader = mPlatGradient;
            }

            // If the plat gradient is null, a zero change leaves the current fade and shader
            // untouched. Cancelling before starting makes a running cycle begin again from alpha
            // 0.
            if (shader != null) {
                mPaint.setShader(shader);
                mAnimator.cancel();
                mAnimator.start();
            }
        }

    }

    public void stop() {
        abortAnimation();
    }

}
