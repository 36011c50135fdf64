// Stand-in for spinnerwheel (antistatic.spinnerwheel), not served by Maven Central:
// a vertical wheel that draws the adapter's item views around the current one, which sits in the
// middle between the two selection dividers; items further out fade when the gradient is on.
package antistatic.spinnerwheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class WheelVerticalView extends AbstractWheel {

    /**
     * This stub fixes the count at five. The library's wheel takes it from its visibleItems
     * attribute or from setVisibleItems.
     */
    private static final int VISIBLE_ITEMS = 5;

    private Drawable mSelectionDivider;
    private boolean mGradientEnable = true;
    private final FrameLayout mItemsHost;

    public WheelVerticalView(Context context) {
        this(context, null);
    }

    public WheelVerticalView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelVerticalView(Context context, AttributeSet attrs, int defStyle) {
        // In this stub, attrs go only to View. The library's wheel reads its own layout
        // attributes, such as the visible item count and the selection divider.
        super(context, attrs, defStyle);
        mItemsHost = new FrameLayout(context);
    }

    public void setSelectionDivider(Drawable selectionDivider) {
        mSelectionDivider = selectionDivider;
        invalidate();
    }

    public void setGradientEnable(boolean enable) {
        mGradientEnable = enable;
        invalidate();
    }

    private View itemView(int index) {
        View view = mViewAdapter == null ? null : mViewAdapter.getItem(index, null, mItemsHost);
        if (view != null) {
            int width = Math.max(getWidth() - getPaddingLeft() - getPaddingRight(), 0);
            view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        }
        return view;
    }

    @Override
    protected int getItemDimension() {
        int minimum = (int) (40 * getResources().getDisplayMetrics().density);
        if (itemsCount() == 0) {
            return minimum;
        }
        View view = itemView(Math.min(mCurrentItem, itemsCount() - 1));
        return view == null ? minimum : Math.max(view.getMeasuredHeight(), minimum);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = getItemDimension() * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = itemsCount();
        int itemHeight = getItemDimension();
        int centerTop = (getHeight() - itemHeight) / 2;
        if (count > 0) {
            int half = VISIBLE_ITEMS / 2 + 1;
            for (int i = -half; i <= half; i++) {
                int index = mCurrentItem + i;
                if (mIsCyclic) {
                    index = ((index % count) + count) % count;
                } else if (index < 0 || index >= count) {
                    continue;
                }
                View view = itemView(index);
                if (view == null) {
                    continue;
                }
                int width = view.getMeasuredWidth();
                view.layout(0, 0, width, itemHeight);
                int top = centerTop + i * itemHeight + mScrollingOffset;
                int save = canvas.save();
                canvas.translate(getPaddingLeft(), top);
                if (mGradientEnable) {
                    float distance = Math.abs(top - centerTop) / (float) (itemHeight * half);
                    view.setAlpha(Math.max(0.2f, 1f - distance));
                }
                view.draw(canvas);
                canvas.restoreToCount(save);
            }
        }
        if (mSelectionDivider != null) {
            int dividerHeight = Math.max(1, (int) getResources().getDisplayMetrics().density);
            mSelectionDivider.setBounds(0, centerTop, getWidth(), centerTop + dividerHeight);
            mSelectionDivider.draw(canvas);
            mSelectionDivider.setBounds(0, centerTop + itemHeight - dividerHeight, getWidth(), centerTop + itemHeight);
            mSelectionDivider.draw(canvas);
        }
    }
}
