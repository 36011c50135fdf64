/*
 * Immutable value that pairs a text resource id with a permission flag; equality and hash codes
 * both use the two fields, so it works as a map key.
 */
package com.fentalor.stock.module.quote.stockquote.views;

public final class StallPopupItem {
    private final int textRes;
    private final boolean hasPermission;

    public StallPopupItem(int textRes, boolean hasPermission) {
        this.textRes = textRes;
        this.hasPermission = hasPermission;
    }

    public final int getTextRes() {
        return this.textRes;
    }

    public final boolean getHasPermission() {
        return this.hasPermission;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StallPopupItem)) {
            return false;
        }
        StallPopupItem usStallPopupItem = (StallPopupItem) other;
        if (this.textRes != usStallPopupItem.textRes) {
            return false;
        }
        return this.hasPermission == usStallPopupItem.hasPermission;
    }

    /**
     * Example: textRes 7 with permission true hashes to 7 * 31 + 1 = 218; equal items always hash
     * alike.
     */
    public int hashCode() {
        int result = this.textRes;
        boolean permitted = this.hasPermission;
        return (result * 31) + (permitted ? 1 : 0);
    }

    public String toString() {
        return "UsStallPopupItem(textRes=" + this.textRes + ", hasPermission=" + this.hasPermission + ")";
    }
}
