/*
 * Immutable value holding a buy flag, a price and a size, with equality, hashing and text all
 * built from these three fields.
 */
package com.fentalor.stock.module.quote.view.stockdetail;

public final class GradeData {
    private final boolean buy;
    private final double price;
    private final long size;

    public GradeData(boolean buy, double price, long size) {
        this.buy = buy;
        this.price = price;
        this.size = size;
    }

    public final long getSize() {
        return this.size;
    }

    public final double getPrice() {
        return this.price;
    }

    public final boolean getBuy() {
        return this.buy;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GradeData)) {
            return false;
        }
        GradeData other = (GradeData) o;
        if (buy != other.buy) {
            return false;
        }
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // Double.hashCode, so equal objects hash alike.
        if (Double.compare(price, other.price) != 0) {
            return false;
        }
        return size == other.size;
    }

    @Override
    public int hashCode() {
        int buyHash = this.buy ? 1 : 0;
        // The ternary leaves buyHash unchanged, so true contributes 1 and false 0; for example
        // buy=true gives (31 + hash(price)) * 31 + hash(size).
        return ((buyHash != 0 ? 1 : buyHash) * 31 + Double.hashCode(price)) * 31 + Long.hashCode(size);
    }

    @Override
    public String toString() {
        return "GradeData(buy=" + buy + ", price=" + price + ", size=" + size + ")";
    }
}
