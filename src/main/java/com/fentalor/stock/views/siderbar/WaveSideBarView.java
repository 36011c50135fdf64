/*
 * Draws a fixed column of 27 index letters and turns touches on it into letter selections for a
 * listener. Each letter gets an equal slice of the height between the paddings. onTouchEvent maps
 * the touch y to a slice, stores it in currentIndex and invalidates; onDraw then enlarges and
 * shifts the letter at currentIndex. The listener hears each new letter as the finger moves, or,
 * in lazy mode, only the letter under the finger when it lifts.
 */
package com.fentalor.stock.views.siderbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.fentalor.stock.R;

/**
 * Letter index A to Z and # down one side of a list. Touching or sliding over a letter selects
 * it (with sidebar_lazy_respond, only where the touch is lifted); the letter under the finger is
 * drawn larger, pushed out by up to sidebar_max_offset.
 */
public class WaveSideBarView extends View {
    public interface OnSelectIndexItemListener {
        void onSelectIndexItem(String index);
    }

    private static final String[] INDEX_ITEMS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    /**
     * Any sidebar_position other than this value puts the column on the left.
     */
    private static final int POSITION_RIGHT = 0;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float textSize;
    private final float maxOffset;
    private final boolean lazyRespond;
    private final int position;
    /**
     * -1 means no letter is highlighted; the value is reset on lift and on cancel.
     */
    private int currentIndex = -1;
    private OnSelectIndexItemListener listener;

    public WaveSideBarView(Context context) {
        this(context, null);
    }

    public WaveSideBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveSideBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.WaveSideBarView);
        paint.setColor(a.getColor(R.styleable.WaveSideBarView_sidebar_text_color, Color.GRAY));
        maxOffset = a.getDimension(R.styleable.WaveSideBarView_sidebar_max_offset, 40 * density);
        lazyRespond = a.getBoolean(R.styleable.WaveSideBarView_sidebar_lazy_respond, false);
        position = a.getInt(R.styleable.WaveSideBarView_sidebar_position, POSITION_RIGHT);
        a.recycle();
        // The letter size is fixed at 12sp and is not read from the attributes.
        textSize = 12 * context.getResources().getDisplayMetrics().scaledDensity;
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnSelectIndexItemListener(OnSelectIndexItemListener listener) {
        this.listener = listener;
    }

    private float itemHeight() {
        return (float) (getHeight() - getPaddingTop() - getPaddingBottom()) / INDEX_ITEMS.length;
    }

    private float barCenterX() {
        // The column is centred one text size in from the padded edge. For example, 12sp at a
        // scaled density of 3 puts the centre 36px from the right padding.
        float half = textSize;
        return position == POSITION_RIGHT ? getWidth() - getPaddingRight() - half : getPaddingLeft() + half;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = itemHeight();
        for (int i = 0; i < INDEX_ITEMS.length; i++) {
            boolean selected = i == currentIndex;
            paint.setTextSize(selected ? textSize * 2 : textSize);
            paint.setFakeBoldText(selected);
            // The selected letter is drawn at twice the size, in bold, and moved by maxOffset
            // toward the list, i.e. leftward when the bar is on the right.
            float offset = selected ? maxOffset : 0;
            float x = barCenterX() + (position == POSITION_RIGHT ? -offset : offset);
            // Subtracting half of descent plus ascent centres the glyphs vertically on the middle
            // of the slice.
            float y = getPaddingTop() + itemHeight * i + itemHeight / 2 - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(INDEX_ITEMS[i], x, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        // Only the down event is tested. Once a gesture starts within two text sizes of the
        // column, its moves are followed wherever they go.
        if (action == MotionEvent.ACTION_DOWN && Math.abs(event.getX() - barCenterX()) > textSize * 2) {
            // Touches away from the letters go to the list below.
            return false;
        }
        // For example, a 540px view with no padding has 20px slices, so y = 105 gives slice 5, the
        // letter F. Touches above or below the column clamp to A or #.
        int index = (int) ((event.getY() - getPaddingTop()) / itemHeight());
        index = Math.max(0, Math.min(INDEX_ITEMS.length - 1, index));
        switch (action) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Staying over one letter sends nothing more, so the listener hears each letter
                // once each time the finger enters it.
                if (index != currentIndex) {
                    currentIndex = index;
                    if (!lazyRespond && listener != null) {
                        listener.onSelectIndexItem(INDEX_ITEMS[index]);
                    }
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                // Lazy mode reports the letter under the lift point.
                if (lazyRespond && listener != null) {
                    listener.onSelectIndexItem(INDEX_ITEMS[index]);
                }
                currentIndex = -1;
                invalidate();
                return true;
            case MotionEvent.ACTION_CANCEL:
                currentIndex = -1;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
