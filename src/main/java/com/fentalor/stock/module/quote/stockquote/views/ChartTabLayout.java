/*
 * Builds one weighted TextView per tab entry and tracks the current index itself instead of using
 * a tab library. A click is ignored while the bar is disabled, reports a reselect for the current
 * tab, and otherwise moves the selection and notifies the listener. updateTabStyles colours and
 * bolds the selected tab, and dispatchDraw paints a 16dp by 2dp gradient bar under it. Any index
 * outside 0 to count-1 leaves every tab plain and draws no underline.
 */
package com.fentalor.stock.module.quote.stockquote.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fentalor.stock.R;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

/**
 * The chart period tabs (day, week, month, minutes ...). The current tab may also be negative:
 * -1 or -2 mean that a tab outside this bar (the time-share or minute picker) is the active
 * one, so no tab here is highlighted. The selected tab gets a gradient underline.
 */
public class ChartTabLayout extends LinearLayout {

    private final ArrayList<TextView> tabs = new ArrayList<>();
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF indicatorRect = new RectF();
    private OnTabSelectListener listener;
    /**
     * Starts at -1, so no tab is highlighted until setCurrentTab is called.
     */
    private int currentTab = -1;
    private int startColor;
    private int endColor;
    private boolean landScreen;

    public ChartTabLayout(Context context) {
        this(context, null);
    }

    public ChartTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChartTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        // The default underline gradient runs from the buy start colour to the buy end colour.
        // setIndicatorColors replaces both.
        startColor = ContextCompat.getColor(context, R.color.stock_buy_start);
        endColor = ContextCompat.getColor(context, R.color.stock_buy_end);
    }

    /**
     * Rebuilds every tab but keeps currentTab, so an index that no longer exists highlights
     * nothing. Text is 12sp in landscape and 11sp in portrait.
     */
    public void setTabData(ArrayList<CustomTabEntity> data) {
        removeAllViews();
        tabs.clear();
        for (int i = 0; i < data.size(); i++) {
            // Each tab's click lambda captures its own index.
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(data.get(i).getTabTitle());
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, landScreen ? 12 : 11);
            tab.setOnClickListener(v -> onTabClick(position));
            // each tab its word's width and a share of the room left (the portrait row also holds the minute and session tabs)
            addView(tab, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1));
            tabs.add(tab);
        }
        updateTabStyles();
    }

    /**
     * While the bar is disabled, a click does nothing. A click on the current tab only fires
     * onTabReselect, with no state change. With a current tab of -1 or -2, any click counts as a
     * new selection.
     */
    private void onTabClick(int position) {
        if (!isEnabled()) {
            return;
        }
        if (position == currentTab) {
            if (listener != null) {
                listener.onTabReselect(position);
            }
            return;
        }
        setCurrentTab(position);
        if (listener != null) {
            listener.onTabSelect(position);
        }
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public int getCurrentTab() {
        return currentTab;
    }

    /**
     * A negative value clears the highlight; it is kept as given so callers can tell -1 from -2.
     */
    public void setCurrentTab(int currentTab) {
        // There is no range check, so an index of tab count or more also clears the highlight.
        this.currentTab = currentTab;
        updateTabStyles();
        invalidate();
    }

    public int getTabCount() {
        return tabs.size();
    }

    public void setIndicatorColors(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
        invalidate();
    }

    /**
     * Resizes the tabs that already exist. Tabs added later by setTabData read the stored flag.
     */
    public void setLandScreen(boolean landScreen) {
        this.landScreen = landScreen;
        for (TextView tab : tabs) {
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, landScreen ? 12 : 11);
        }
    }

    /**
     * Sets the right padding, not a layout margin, and keeps the other paddings, so the weighted
     * tabs share the width minus this space.
     */
    public void setMarginEnd(int marginEnd) {
        setPadding(getPaddingLeft(), getPaddingTop(), marginEnd, getPaddingBottom());
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        for (TextView tab : tabs) {
            tab.setEnabled(enabled);
        }
    }

    private void updateTabStyles() {
        for (int i = 0; i < tabs.size(); i++) {
            TextView tab = tabs.get(i);
            boolean selected = i == currentTab;
            tab.setSelected(selected);
            // The selected tab uses the buy start colour with fake bold. The others use the
            // secondary text colour.
            tab.setTextColor(ContextCompat.getColor(getContext(), selected ? R.color.stock_buy_start : R.color.dark_second_text_color));
            tab.getPaint().setFakeBoldText(selected);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // A negative or out-of-range index draws no underline.
        if (currentTab < 0 || currentTab >= tabs.size()) {
            return;
        }
        View tab = tabs.get(currentTab);
        float density = getResources().getDisplayMetrics().density;
        // With density 3, a tab at left 100 and width 80 gives centerX 140 and a rect from 116 to
        // 164, 6px high at the bar's bottom edge.
        float width = 16 * density;
        float height = 2 * density;
        float centerX = tab.getLeft() + tab.getWidth() / 2f;
        indicatorRect.set(centerX - width / 2, getHeight() - height, centerX + width / 2, getHeight());
        // A new shader is built on each draw so the gradient spans exactly the underline's current
        // left and right edges.
        indicatorPaint.setShader(new LinearGradient(indicatorRect.left, 0, indicatorRect.right, 0,
                startColor, endColor, Shader.TileMode.CLAMP));
        // A corner radius of half the height gives the underline rounded ends.
        canvas.drawRoundRect(indicatorRect, height / 2, height / 2, indicatorPaint);
    }
}
