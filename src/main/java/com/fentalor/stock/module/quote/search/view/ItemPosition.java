/*
 * Immutable holder for four int edges, with value-based equals, hashCode and toString.
 */
package com.fentalor.stock.module.quote.search.view;

public final class ItemPosition {

    private final int left;
    private final int top;

    private final int right;
    private final int bottom;

    public ItemPosition(int left2, int top2, int right2, int bottom2) {
        this.left = left2;
        this.top = top2;
        this.right = right2;
        this.bottom = bottom2;
    }

    public final int getRight() {
        return this.right;
    }

    public final int getLeft() {
        return this.left;
    }

    public final int getTop() {
        return this.top;
    }

    public final int getBottom() {
        return this.bottom;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ItemPosition)) {
            return false;
        }
        ItemPosition itemPosition = (ItemPosition) other;
        if (this.left != itemPosition.left) {
            return false;
        }
        if (this.top != itemPosition.top) {
            return false;
        }
        if (this.right != itemPosition.right) {
            return false;
        }
        return this.bottom == itemPosition.bottom;
    }

    @Override
    public int hashCode() {
        // Each field is folded in with the multiplier 31. For (1,2,3,4): ((1*31+2)*31+3)*31+4 =
        // 31810. Large values wrap around silently under int arithmetic.
        return (((((this.left * 31) + this.top) * 31) + this.right) * 31) + this.bottom;
    }

    @Override
    public String toString() {
        return "ItemPos(l=" + this.left + ", t=" + this.top + ", r=" + this.right + ", b=" + this.bottom + ")";
    }
}
