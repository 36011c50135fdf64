/*
 * A frame layout that paints a filled rounded rectangle with a shadow layer behind its children.
 * Colors, blur radius, corner radius and offsets come from the ShadowContainer attributes. Only
 * the two colors and the on/off flag can be changed later, and each setter skips the redraw when
 * nothing changed. The rectangle is inset by the padding, which leaves room for the shadow to
 * spread.
 */
package com.fentalor.stock.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.ResourceUtils;
import com.brirotix.support.skin.widget.SkinCompatFrameLayout;

public class NewShadowContainer extends SkinCompatFrameLayout {

    /**
     * setShadowLayer takes the shadow color as an argument, so this paint's shadow layer is set
     * again whenever either color changes.
     */
    private final Paint mShadowPaint;
    private int shadowColor;
    private int solidColor;
    private final float shadowRadius;
    private final float cornerRadius;
    private final float dx;
    private final float dy;
    private boolean drawShadow;

    public NewShadowContainer(@NonNull Context context) {
        this(context, null);
    }

    public NewShadowContainer(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewShadowContainer(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ShadowContainer);
        shadowColor = typedArray.getColor(R.styleable.ShadowContainer_containerShadowColor, 0xFFFF0000);
        // The solid color is read as a resource reference, defaulting to R.color.white, and
        // resolved through ResourceUtils.
        solidColor = ResourceUtils.getColor(typedArray.getResourceId(R.styleable.ShadowContainer_containerSolidColor, R.color.white));
        shadowRadius = typedArray.getDimension(R.styleable.ShadowContainer_containerShadowRadius, 0);
        cornerRadius = typedArray.getDimension(R.styleable.ShadowContainer_containerCornerRadius, 0);
        dx = typedArray.getDimension(R.styleable.ShadowContainer_deltaX, 0);
        dy = typedArray.getDimension(R.styleable.ShadowContainer_deltaY, 0);
        // The shadow is drawn unless the enable attribute turns it off.
        drawShadow = typedArray.getBoolean(R.styleable.ShadowContainer_enable, true);
        typedArray.recycle();

        mShadowPaint = new Paint();
        mShadowPaint.setStyle(Paint.Style.FILL);
        mShadowPaint.setAntiAlias(true);
        mShadowPaint.setColor(solidColor);
        mShadowPaint.setShadowLayer(shadowRadius, dx, dy, shadowColor);

    }

    @Override
    protected void dispatchDraw(Canvas canvas) {

        if (drawShadow) {
            // On older platform versions, hardware acceleration does not render Paint shadow
            // layers on shapes, so the view switches to a software layer once. The check avoids
            // calling setLayerType again on every draw.
            if (getLayerType() != View.LAYER_TYPE_SOFTWARE) {
                setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            }
            int left = getPaddingStart();
            int top = getPaddingTop();
            int right = getWidth() - getPaddingRight();
            int bottom = getHeight() - getPaddingBottom();

            // The rectangle is drawn before super.dispatchDraw so the children paint on top of it.
            canvas.drawRoundRect(left, top, right, bottom, cornerRadius, cornerRadius, mShadowPaint);
        }
        super.dispatchDraw(canvas);
    }

    public void setDrawShadow(boolean drawShadow) {
        if (this.drawShadow == drawShadow) {
            return;
        }
        this.drawShadow = drawShadow;
        // postInvalidate schedules the redraw and may be called from any thread.
        postInvalidate();
    }

    public void setShadowColorAndSolidColor(int shadowColor, int solidColor) {
        if (this.shadowColor == shadowColor && this.solidColor == solidColor) {
            return;
        }
        this.shadowColor = shadowColor;
        this.solidColor = solidColor;

        mShadowPaint.setColor(solidColor);
        // The paint is updated in place, so the next dispatchDraw uses the new colors without
        // allocating anything.
        mShadowPaint.setShadowLayer(shadowRadius, dx, dy, shadowColor);
        postInvalidate();
    }
}
