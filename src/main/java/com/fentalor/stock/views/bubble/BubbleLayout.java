/*
 * Draws a rounded bubble with a triangular arrow as the background of a frame layout, and lays the
 * children out within padding that matches the drawn shape. Attributes are read once in the
 * constructor. updateBubble turns the fields into padding and paint settings, and onDraw rebuilds
 * the bubble path from the current size on every draw. Setters that change the padding or the
 * paints go through updateBubble; those that change only the shape just invalidate.
 */
package com.fentalor.stock.views.bubble;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.fentalor.stock.R;

/**
 * A rounded bubble with an arrow on its top or bottom edge, an optional stroke and a shadow
 * around it. Its padding keeps the children inside the bubble, clear of the arrow and the shadow.
 */
public class BubbleLayout extends FrameLayout {
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF rect = new RectF();

    private ArrowDirection arrowDirection;
    private float arrowWidth;
    private float arrowHeight;
    private int arrowPosition;
    private float cornersRadius;
    private float strokeWidth;
    private int strokeColor;
    private int bubbleColor;
    private int shadowColor;
    private int shadowSize;

    public BubbleLayout(Context context) {
        this(context, null);
    }

    public BubbleLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BubbleLayout);
        // An unknown attribute value falls back to TOP through fromInt.
        arrowDirection = ArrowDirection.fromInt(ta.getInt(R.styleable.BubbleLayout_bl_arrowDirection, ArrowDirection.TOP.getValue()));
        arrowWidth = ta.getDimension(R.styleable.BubbleLayout_bl_arrowWidth, 8 * density);
        arrowHeight = ta.getDimension(R.styleable.BubbleLayout_bl_arrowHeight, 8 * density);
        // Dimensions arrive in pixels, and the defaults are dp times density, so 12 dp at density
        // 3 is 36 px.
        arrowPosition = (int) ta.getDimension(R.styleable.BubbleLayout_bl_arrowPosition, 12 * density);
        cornersRadius = ta.getDimension(R.styleable.BubbleLayout_bl_cornersRadius, 0);
        bubbleColor = ta.getColor(R.styleable.BubbleLayout_bl_bubbleColor, Color.WHITE);
        strokeWidth = ta.getDimension(R.styleable.BubbleLayout_bl_strokeWidth, 0);
        strokeColor = ta.getColor(R.styleable.BubbleLayout_bl_strokeColor, Color.GRAY);
        shadowColor = ta.getColor(R.styleable.BubbleLayout_bl_shadowColor, Color.TRANSPARENT);
        shadowSize = (int) ta.getDimension(R.styleable.BubbleLayout_bl_shadowSize, 0);
        ta.recycle();
        strokePaint.setStyle(Paint.Style.STROKE);
        // The shadow layer is drawn only in software.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        // A FrameLayout skips onDraw by default; clearing this flag lets the bubble be drawn.
        setWillNotDraw(false);
        updateBubble();
    }

    private void updateBubble() {
        // The edge reserves room for the shadow and the full stroke width on every side, and the
        // arrow height is added only on the arrow's side. With shadow 4, stroke 2 and an arrow of
        // 8 on top, the padding is 6, 14, 6, 6.
        int edge = shadowSize + (int) strokeWidth;
        int arrow = (int) arrowHeight;
        boolean top = arrowDirection.isTop();
        setPadding(edge, edge + (top ? arrow : 0), edge, edge + (top ? 0 : arrow));
        fillPaint.setColor(bubbleColor);
        // The shadow blurs shadowSize around the fill with no offset, so it spreads evenly on
        // every side; a transparent colour leaves it invisible.
        fillPaint.setShadowLayer(shadowSize, 0, 0, shadowColor);
        strokePaint.setColor(strokeColor);
        strokePaint.setStrokeWidth(strokeWidth);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        boolean top = arrowDirection.isTop();
        // Only half the stroke is inset because a stroke is drawn centred on the path; with shadow
        // 4 and stroke 2, the body starts 5 px in.
        float inset = shadowSize + strokeWidth / 2;
        // The arrow height is taken off the body on the arrow's side, which leaves room for the
        // triangle between the body and the view edge.
        rect.set(inset, inset + (top ? arrowHeight : 0), getWidth() - inset, getHeight() - inset - (top ? 0 : arrowHeight));
        float arrowLeft;
        if (arrowDirection == ArrowDirection.TOP_CENTER || arrowDirection == ArrowDirection.BOTTOM_CENTER) {
            // Centred arrows use the whole view width rather than the body, and ignore
            // arrowPosition.
            arrowLeft = (getWidth() - arrowWidth) / 2;
        } else if (arrowDirection == ArrowDirection.TOP_RIGHT || arrowDirection == ArrowDirection.BOTTOM_RIGHT) {
            // The right forms measure arrowPosition from the body's right edge to the arrow's
            // right corner.
            arrowLeft = rect.right - arrowPosition - arrowWidth;
        } else {
            arrowLeft = rect.left + arrowPosition;
        }
        path.reset();
        path.addRoundRect(rect, cornersRadius, cornersRadius, Path.Direction.CW);
        float baseY = top ? rect.top : rect.bottom;
        Path arrow = new Path();
        arrow.moveTo(arrowLeft, baseY);
        arrow.lineTo(arrowLeft + arrowWidth / 2, top ? baseY - arrowHeight : baseY + arrowHeight);
        arrow.lineTo(arrowLeft + arrowWidth, baseY);
        arrow.close();
        // The union merges the triangle and the body into one outline, so the stroke does not
        // cross the arrow's base.
        path.op(arrow, Path.Op.UNION);
        canvas.drawPath(path, fillPaint);
        // The stroke is drawn after the fill so it sits over the fill's edge.
        if (strokeWidth > 0) {
            canvas.drawPath(path, strokePaint);
        }
    }

    public ArrowDirection getArrowDirection() {
        return arrowDirection;
    }

    public void setArrowDirection(ArrowDirection arrowDirection) {
        this.arrowDirection = arrowDirection;
        updateBubble();
    }

    public float getArrowWidth() {
        return arrowWidth;
    }

    public float getArrowHeight() {
        return arrowHeight;
    }

    public int getArrowPosition() {
        return arrowPosition;
    }

    public void setArrowPosition(int arrowPosition) {
        // Position and corner radius change only the drawn shape, not the padding, so a redraw is
        // enough.
        this.arrowPosition = arrowPosition;
        invalidate();
    }

    public void setCornersRadius(float cornersRadius) {
        this.cornersRadius = cornersRadius;
        invalidate();
    }

    public void setBubbleColor(int bubbleColor) {
        this.bubbleColor = bubbleColor;
        updateBubble();
    }

    public void setShadowColor(int shadowColor) {
        this.shadowColor = shadowColor;
        updateBubble();
    }

    public int getShadowSize() {
        return shadowSize;
    }

    public void setShadowSize(int shadowSize) {
        // The shadow size feeds both the padding and the paint's shadow layer, so it goes through
        // updateBubble.
        this.shadowSize = shadowSize;
        updateBubble();
    }
}
