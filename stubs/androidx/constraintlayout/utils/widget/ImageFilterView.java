// Stand-in for ConstraintLayout 2.x's ImageFilterView (2.x resources can't go through aapt v1, so
// the build uses ConstraintLayout 1.1.3): an image view with rounded corners, set by the layout's
// app:round (a dimension) or app:roundPercent (0 to 1 of the shorter side) or by the setters.
package androidx.constraintlayout.utils.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ImageFilterView extends AppCompatImageView {

    private static final Pattern DIMENSION = Pattern.compile("(-?[0-9.]+)(dip|dp|px|sp)?");

    private float mRound = 0f;
    private float mRoundPercent = 0f;
    private final Path mPath = new Path();
    private final RectF mRect = new RectF();

    public ImageFilterView(Context context) {
        this(context, null);
    }

    public ImageFilterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageFilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs == null) {
            return;
        }
        // The attributes are read by name, as the stand-in has no styleable of its own.
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            String name = attrs.getAttributeName(i);
            if ("roundPercent".equals(name)) {
                mRoundPercent = attrs.getAttributeFloatValue(i, 0f);
            } else if ("round".equals(name)) {
                mRound = parseDimension(attrs.getAttributeValue(i));
            }
        }
    }

    private float parseDimension(String value) {
        Matcher m = value == null ? null : DIMENSION.matcher(value.trim());
        if (m == null || !m.matches()) {
            return 0f;
        }
        float number = Float.parseFloat(m.group(1));
        String unit = m.group(2);
        int type = unit == null || "px".equals(unit) ? TypedValue.COMPLEX_UNIT_PX
                : "sp".equals(unit) ? TypedValue.COMPLEX_UNIT_SP : TypedValue.COMPLEX_UNIT_DIP;
        return TypedValue.applyDimension(type, number, getResources().getDisplayMetrics());
    }

    public float getRound() {
        return mRound;
    }

    /** Corner radius in pixels. */
    public void setRound(float round) {
        mRound = round;
        mRoundPercent = 0f;
        invalidate();
    }

    public float getRoundPercent() {
        return mRoundPercent;
    }

    /** Corner radius as a share (0 to 1) of half the shorter side; 1 makes a circle or pill. */
    public void setRoundPercent(float roundPercent) {
        mRoundPercent = roundPercent;
        mRound = 0f;
        invalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        float radius = mRoundPercent > 0f ? Math.min(getWidth(), getHeight()) * mRoundPercent / 2f : mRound;
        if (radius <= 0f) {
            super.draw(canvas);
            return;
        }
        mRect.set(0, 0, getWidth(), getHeight());
        mPath.reset();
        mPath.addRoundRect(mRect, radius, radius, Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(mPath);
        super.draw(canvas);
        canvas.restoreToCount(save);
    }
}
