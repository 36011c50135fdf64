// Stand-in for badgeview (q.rorbin.badgeview), not served by Maven Central:
// a badge drawn over a target view: binding adds it to the target's overlay, so the target keeps
// its place and layout; the badge is a rounded mark with its text at the chosen corner, shown
// while it has text (null hides it).
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

public class QBadgeView extends View implements Badge {

    private String mBadgeText;
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mPadding;
    private int mGravity = Gravity.END | Gravity.TOP;
    private float mOffsetX;
    private float mOffsetY;
    private View mTargetView;
    private final RectF mRect = new RectF();
    private final Drawable mOverlay = new Drawable() {
        @Override
        public void draw(Canvas canvas) {
            drawBadge(canvas, getBounds().width(), getBounds().height());
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    };

    public QBadgeView(Context context) {
        super(context);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(dp(11));
        mBackgroundPaint.setColor(Color.RED);
        mPadding = dp(5);
        mOffsetX = dp(1);
        mOffsetY = dp(1);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    public Badge setBadgeText(String text) {
        mBadgeText = text;
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeTextSize(float size, boolean isSpValue) {
        mTextPaint.setTextSize(isSpValue
                ? TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics()) : size);
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeTextColor(int color) {
        mTextPaint.setColor(color);
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeBackgroundColor(int color) {
        mBackgroundPaint.setColor(color);
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgePadding(float padding, boolean isDpValue) {
        mPadding = isDpValue ? dp(padding) : padding;
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeGravity(int gravity) {
        mGravity = gravity;
        invalidate();
        return this;
    }

    @Override
    public Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue) {
        mOffsetX = isDpValue ? dp(offsetX) : offsetX;
        mOffsetY = isDpValue ? dp(offsetY) : offsetY;
        invalidate();
        return this;
    }

    @Override
    public Badge setShowShadow(boolean showShadow) {
        if (showShadow) {
            mBackgroundPaint.setShadowLayer(dp(1), 0, dp(1), 0x33000000);
        } else {
            mBackgroundPaint.clearShadowLayer();
        }
        invalidate();
        return this;
    }

    /**
     * In the library, bindTarget takes the target out of its parent and puts a container holding
     * both the target and the badge in its place. This stub leaves the target in its parent and
     * adds a drawable to the target's overlay instead, so this view itself is never attached and
     * draws nothing.
     */
    @Override
    public Badge bindTarget(View targetView) {
        if (targetView == null) {
            throw new IllegalStateException("targetView can not be null");
        }
        if (mTargetView != null) {
            mTargetView.getOverlay().remove(mOverlay);
        }
        mOverlay.setBounds(0, 0, targetView.getWidth(), targetView.getHeight());
        targetView.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) ->
                mOverlay.setBounds(0, 0, right - left, bottom - top));
        targetView.getOverlay().add(mOverlay);
        mTargetView = targetView;
        return this;
    }

    @Override
    public View getTargetView() {
        return mTargetView;
    }

    @Override
    public void invalidate() {
        super.invalidate();
        if (mOverlay != null) {
            mOverlay.invalidateSelf();
        }
    }

    private void drawBadge(Canvas canvas, int targetWidth, int targetHeight) {
        if (mBadgeText == null) {
            return;
        }
        Paint.FontMetrics metrics = mTextPaint.getFontMetrics();
        float textHeight = metrics.descent - metrics.ascent;
        float height = Math.max(textHeight, 0f) + mPadding;
        float width = Math.max(mTextPaint.measureText(mBadgeText) + mPadding, height);
        if (mBadgeText.isEmpty()) {
            width = height = mPadding;
        }
        int gravity = Gravity.getAbsoluteGravity(mGravity, getLayoutDirection());
        float left;
        switch (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
            case Gravity.LEFT:
                left = mOffsetX;
                break;
            case Gravity.CENTER_HORIZONTAL:
                left = (targetWidth - width) / 2f;
                break;
            default:
                left = targetWidth - mOffsetX - width;
                break;
        }
        float top;
        switch (gravity & Gravity.VERTICAL_GRAVITY_MASK) {
            case Gravity.BOTTOM:
                top = targetHeight - mOffsetY - height;
                break;
            case Gravity.CENTER_VERTICAL:
                top = (targetHeight - height) / 2f;
                break;
            default:
                top = mOffsetY;
                break;
        }
        mRect.set(left, top, left + width, top + height);
        canvas.drawRoundRect(mRect, height / 2f, height / 2f, mBackgroundPaint);
        if (!mBadgeText.isEmpty() && mTextPaint.getTextSize() > 0f) {
            canvas.drawText(mBadgeText, mRect.centerX(), mRect.centerY() - (metrics.ascent + metrics.descent) / 2f, mTextPaint);
        }
    }
}
