/*
 * Turns page-scroll progress into calls on three abstract hooks. The fraction between the current
 * and next page goes to updateIndicatorOffset, and pages passed over since the last call go to
 * setIndicatorSelected. The two fields keep the last page pair, with -1 meaning no pair has been
 * seen yet.
 */
package com.fentalor.stock.banner.indicator;

import kotlin.ranges.IntRange;

public abstract class DotsIndicatorScrollHandler {

    private int currentPosition = -1;
    private int currentPositionNext = -1;

    /**
     * Scroll the indicator dots as the page scrolls
     *
     * @param position position of the page being scrolled
     * @param positionOffset offset of the scroll from that page
     */
    public final void onPageScrolled(int position, float positionOffset) {
        float currentPositionValue = position + positionOffset;
        int posSize = getPageCount() - 1;
        float currentPositionSize = currentPositionValue;
        // At the last page, for example 5 pages at position 4 with offset 0, the value 4.0 becomes
        // 3.9999, which gives pages 3 and 4 with an offset near 1.
        if (currentPositionSize == posSize) currentPositionSize -= 0.0001f;
        int currentPosition = (int) currentPositionSize;
        int nextPosition = currentPosition + 1;
        if (nextPosition > posSize || currentPosition < 0) return;

        // Next, update the dots for the offset between both pages.
        float dotsOffset = currentPositionSize % 1;
        updateIndicatorOffset(currentPosition, nextPosition, dotsOffset);

        if (this.currentPosition != -1) {
            // Jumping forward from page 1 to page 3 calls setIndicatorSelected for 1 and 2; the
            // range excludes the new current page.
            if (currentPosition > this.currentPosition) {
                for (int i : kotlin.ranges.RangesKt.until(this.currentPosition, currentPosition)) {
                    setIndicatorSelected(i);
                }
            }
            // Moving back, for example with the next page going from 4 to 2, calls it for 4 and
            // then for 3 through 4 inclusive.
            if (nextPosition < currentPositionNext) {
                setIndicatorSelected(currentPositionNext);
                for (int i : new IntRange(nextPosition + 1, this.currentPositionNext)) {
                    setIndicatorSelected(i);
                }
            }
        }
        this.currentPosition = currentPosition;
        this.currentPositionNext = nextPosition;
    }

    public abstract void updateIndicatorOffset(int position, int nextPosition, float dotsOffset);

    public abstract void setIndicatorSelected(int position);

    public abstract int getPageCount();
}
