/*
 * Shows a data list as swipeable pages inside a ViewPager, with indicator dots laid over the
 * bottom centre. When looping, the adapter reports the list many times over and maps each pager
 * position back to a list index by remainder, starting in the middle so both directions have room.
 * Auto turning is a runnable that reposts itself while the turning flag is set. The flag survives
 * detaching, so turning resumes when the banner is attached again. notifyDataSetChanged resets the
 * pager position, rebuilds the dots and restarts turning.
 */
package com.fentalor.stock.views.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner of pages built by a BannerPageFactory over a data list, with optional auto turning,
 * looping, swiping and a row of indicator dots. The list handed to setPages is kept; after
 * changing it, call notifyDataSetChanged.
 */
public class CustomBanner<T> extends FrameLayout {
    /** Times the pages repeat when looping, so the pager can go on in both directions. */
    private static final int LOOP_ROUNDS = 1000;

    public enum IndicatorStyle {
        NONE,
        ORDINARY
    }

    public interface BannerPageFactory<T> {
        View createView(Context context, int position);

        void bindView(Context context, View view, int position, T data);

        default boolean isLoopEnabled() {
            return BannerDefaults.isLoopEnabled(this);
        }

        /**
         * The page's share of the banner width.
         */
        default float getPageScale(int position) {
            return BannerDefaults.getPageScale(this, position);
        }
    }

    public interface BannerPageChangeListener<T> {
        void onPageSelected(int position, T data);

        void onPageClick(int position, T data);
    }

    private final BannerPager pager;
    private final LinearLayout indicator;
    private final BannerAdapter adapter = new BannerAdapter();
    private BannerPageFactory<T> factory;
    private List<T> data = new ArrayList<>();
    private BannerPageChangeListener<T> listener;
    private IndicatorStyle indicatorStyle = IndicatorStyle.ORDINARY;
    private long interval;
    private boolean turning;

    private final Runnable turningTask = new Runnable() {
        @Override
        public void run() {
            // Returning without reposting ends the chain when turning is off or there is nothing
            // to turn to; only startTurning posts it again.
            if (!turning || data.size() < 2) {
                return;
            }
            int next = pager.getCurrentItem() + 1;
            // Moves one page forward with animation, but jumps back to 0 without animation once
            // past the last pager position. Looping over 3 items gives a count of 3000, so
            // starting at 1500 the jump comes after 1500 turns.
            pager.setCurrentItem(next < adapter.getCount() ? next : 0, next < adapter.getCount());
            postDelayed(this, interval);
        }
    };

    public CustomBanner(Context context) {
        this(context, null);
    }

    public CustomBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        pager = new BannerPager(context);
        // The pager is added first so the indicator, added after it, draws on top.
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        indicator.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams indicatorParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        indicatorParams.bottomMargin = dp(8);
        addView(indicator, indicatorParams);
        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Pager positions are mapped to list indexes before they reach the dots and the
                // listener. The size check skips the listener for an empty list, where
                // realPosition gives 0.
                int real = realPosition(position);
                updateIndicator(real);
                if (listener != null && real < data.size()) {
                    listener.onPageSelected(real, data.get(real));
                }
            }
        });
    }

    public void setPages(BannerPageFactory<T> factory, List<T> data) {
        this.factory = factory;
        // A null list becomes empty, which leaves no pages and hides the indicator.
        this.data = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    public void setOnPageStateChangeListener(BannerPageChangeListener<T> listener) {
        this.listener = listener;
    }

    public void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
        int size = data.size();
        // When looping, starts at the first item of the middle round: 3 items give 3 * 500 = 1500,
        // and 1500 % 3 = 0, so page 0 shows with 1500 positions on each side.
        pager.setCurrentItem(isLooping() ? size * (LOOP_ROUNDS / 2) : 0, false);
        // The dots are rebuilt to match the new size, and dot 0 is lit to match the reset
        // position.
        indicator.removeAllViews();
        for (int i = 0; i < size; i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(6), dp(6));
            params.leftMargin = dp(3);
            params.rightMargin = dp(3);
            indicator.addView(dot, params);
        }
        updateIndicator(0);
        // One page or an empty list hides the dots whatever the style.
        indicator.setVisibility(indicatorStyle == IndicatorStyle.NONE || size < 2 ? GONE : VISIBLE);
        // Restarting clears any pending turn, so the interval counts from the reset.
        if (turning) {
            startTurning(interval);
        }
    }

    public void startTurning(long interval) {
        this.interval = interval;
        turning = true;
        // Removing first keeps at most one turn pending, so repeated calls do not speed up
        // turning.
        removeCallbacks(turningTask);
        postDelayed(turningTask, interval);
    }

    public void stopTurning() {
        turning = false;
        removeCallbacks(turningTask);
    }

    /**
     * Whether the user may swipe between pages.
     */
    public void setScroll(boolean scroll) {
        // Only user swipes are blocked; auto turning and setCurrentItem still move the pager.
        pager.scrollable = scroll;
    }

    public void setIndicatorStyle(IndicatorStyle style) {
        indicatorStyle = style;
        indicator.setVisibility(style == IndicatorStyle.NONE || data.size() < 2 ? GONE : VISIBLE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (turning) {
            startTurning(interval);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Pending turns are dropped while detached, but turning stays set, so onAttachedToWindow
        // restarts them.
        removeCallbacks(turningTask);
        super.onDetachedFromWindow();
    }

    private boolean isLooping() {
        // Looping also needs at least two items, so a single page is shown once and cannot be
        // swiped round.
        return factory != null && factory.isLoopEnabled() && data.size() > 1;
    }

    private int realPosition(int position) {
        // An empty list maps every position to 0, so callers check the size before indexing.
        return data.isEmpty() ? 0 : position % data.size();
    }

    private void updateIndicator(int selected) {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            // The selected dot is opaque white and the others are half-transparent white.
            dot.setColor(i == selected ? Color.WHITE : 0x80FFFFFF);
            indicator.getChildAt(i).setBackground(dot);
        }
    }

    private int dp(int dp) {
        // Converts dp to pixels, rounded to nearest: 6 dp at density 2.0 gives 12 px.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    private class BannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return isLooping() ? data.size() * LOOP_ROUNDS : data.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            final int real = realPosition(position);
            // Each page view is created and bound afresh for its list index, and that index is
            // captured for the click handler.
            View page = factory.createView(getContext(), real);
            factory.bindView(getContext(), page, real, data.get(real));
            page.setOnClickListener(v -> {
                if (listener != null && real < data.size()) {
                    listener.onPageClick(real, data.get(real));
                }
            });
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes the pager drop and recreate every page on each notify, so
            // rebound data always shows.
            return POSITION_NONE;
        }

        @Override
        public float getPageWidth(int position) {
            // The factory is asked per list index; the value is the page's fraction of the pager
            // width, so a value below 1 leaves part of the next page in view.
            return factory.getPageScale(realPosition(position));
        }
    }

    private static class BannerPager extends ViewPager {
        boolean scrollable = true;

        BannerPager(Context context) {
            super(context);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            // When scrolling is off, both methods return false, so drags neither start nor move
            // pages.
            return scrollable && super.onInterceptTouchEvent(ev);
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            return scrollable && super.onTouchEvent(ev);
        }
    }
}
