/*
 * attachTo wires a ViewPager2 in three ways: a Pager wrapper that supplies the page count and
 * current item, a page callback that feeds scroll offsets and selections into scrollHandler, and
 * an adapter observer that rebuilds the dots when items change. refreshDots recreates one dot view
 * per page and then styles each one through setIndicatorSelected. Every width and colour change
 * goes through setDotWidth and setDotColor, which ignore positions that have no dot.
 */
package com.fentalor.stock.banner.indicator;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.fentalor.stock.R;

import java.util.ArrayList;
import java.util.List;

/**
 * One dot a page of a ViewPager2: the dot of the current page is dotsWidthFactor times as wide
 * and in selectedDotColor, and while a page scrolls the width passes from its dot to the next.
 */
public class DefaultDotsIndicator extends BaseDotsIndicator {

    /**
     * Dot views in page order, so index i is the dot of page i. The list's size is the page count
     * that refreshDots last read.
     */
    private final List<View> dots = new ArrayList<>();
    private final int dotsColor;
    private final int selectedDotColor;
    private final float dotsSize;
    private final float dotsSpacing;
    private final float dotsCornerRadius;
    /**
     * Width of the current page's dot as a multiple of dotsSize.
     */
    private final float dotsWidthFactor;
    private final boolean dotsClickable;

    /**
     * Both callbacks write only through setDotWidth and setDotColor, so a position outside the dot
     * list, such as a next page past the last one, is skipped.
     */
    private final DotsIndicatorScrollHandler scrollHandler = new DotsIndicatorScrollHandler() {
        @Override
        public void updateIndicatorOffset(int position, int nextPosition, float dotsOffset) {
            // The extra width, dotsSize*(dotsWidthFactor-1), is split between the two dots by the
            // offset. With dotsSize 6, factor 2.5 and offset 0.4, this dot gets 6 + 9*0.6 = 11.4
            // and the next gets 6 + 9*0.4 = 9.6, so together they stay one wide dot plus one plain
            // dot.
            setDotWidth(position, dotsSize + dotsSize * (dotsWidthFactor - 1) * (1 - dotsOffset));
            setDotWidth(nextPosition, dotsSize + dotsSize * (dotsWidthFactor - 1) * dotsOffset);
            // The colour switches at the halfway point rather than blending: below 0.5 the current
            // dot keeps the selected colour, and from 0.5 on the next dot takes it.
            setDotColor(position, dotsOffset < 0.5f);
            setDotColor(nextPosition, dotsOffset >= 0.5f);
        }

        @Override
        public void setIndicatorSelected(int position) {
            // The pager's current item decides, not the position passed in. Every other dot is
            // reset to plain size and colour, so calling this for each index leaves at most one
            // wide dot.
            boolean current = pager != null && pager.getCurrentItem() == position;
            setDotWidth(position, current ? dotsSize * dotsWidthFactor : dotsSize);
            setDotColor(position, current);
        }

        @Override
        public int getPageCount() {
            return dots.size();
        }
    };

    public DefaultDotsIndicator(Context context) {
        this(context, null);
    }

    public DefaultDotsIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DefaultDotsIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DefaultDotsIndicator);
        dotsColor = a.getColor(R.styleable.DefaultDotsIndicator_dotsColor, Color.LTGRAY);
        selectedDotColor = a.getColor(R.styleable.DefaultDotsIndicator_selectedDotColor, Color.WHITE);
        dotsSize = a.getDimension(R.styleable.DefaultDotsIndicator_dotsSize, 6 * density);
        dotsSpacing = a.getDimension(R.styleable.DefaultDotsIndicator_dotsSpacing, 4 * density);
        // The radius defaults to half the dot size, which makes the square default dot a circle.
        dotsCornerRadius = a.getDimension(R.styleable.DefaultDotsIndicator_dotsCornerRadius, dotsSize / 2);
        dotsWidthFactor = a.getFloat(R.styleable.DefaultDotsIndicator_dotsWidthFactor, 2.5f);
        dotsClickable = a.getBoolean(R.styleable.DefaultDotsIndicator_dotsClickable, true);
        a.recycle();
    }

    public void attachTo(@NonNull ViewPager2 viewPager) {
        setPager(new Pager() {
            @Override
            public int getCount() {
                // Without an adapter there are no dots, and the data observer below is registered
                // only if an adapter is set at attach time.
                return viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getItemCount();
            }

            @Override
            public int getCurrentItem() {
                return viewPager.getCurrentItem();
            }

            @Override
            public void setCurrentItem(int item) {
                viewPager.setCurrentItem(item);
            }
        });
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                scrollHandler.onPageScrolled(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                // Every dot is restyled because the old and new pages can be any two dots, for
                // example after a jump through setCurrentItem.
                for (int i = 0; i < dots.size(); i++) {
                    scrollHandler.setIndicatorSelected(i);
                }
            }
        });
        RecyclerView.Adapter<?> adapter = viewPager.getAdapter();
        if (adapter != null) {
            adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    refreshDots();
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    refreshDots();
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    refreshDots();
                }
            });
        }
        refreshDots();
    }

    @Override
    public void refreshDots() {
        removeAllViews();
        dots.clear();
        int count = pager == null ? 0 : pager.getCount();
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            DotsGradientDrawable background = new DotsGradientDrawable();
            background.setCornerRadius(dotsCornerRadius);
            dot.setBackground(background);
            // Dots start square at dotsSize. The current dot is widened only by the
            // setIndicatorSelected loop below, after all dots exist.
            LayoutParams params = new LayoutParams((int) dotsSize, (int) dotsSize);
            params.setMargins((int) (dotsSpacing / 2), 0, (int) (dotsSpacing / 2), 0);
            addView(dot, params);
            final int index = i;
            if (dotsClickable) {
                // pager is not null here, since count is above zero only when a pager is set.
                dot.setOnClickListener(v -> pager.setCurrentItem(index));
            }
            dots.add(dot);
        }
        for (int i = 0; i < dots.size(); i++) {
            scrollHandler.setIndicatorSelected(i);
        }
    }

    private void setDotWidth(int position, float width) {
        if (position < 0 || position >= dots.size()) {
            return;
        }
        View dot = dots.get(position);
        LayoutParams params = (LayoutParams) dot.getLayoutParams();
        params.width = (int) width;
        dot.setLayoutParams(params);
    }

    private void setDotColor(int position, boolean selected) {
        if (position < 0 || position >= dots.size()) {
            return;
        }
        ((DotsGradientDrawable) dots.get(position).getBackground()).setColor(selected ? selectedDotColor : dotsColor);
    }
}
