/*
 * Wraps one int value; equality, hash and text form all depend on that value alone.
 */
package order;

public final class StallHeader {
    private int gears;

    public StallHeader(int anInt) {
        gears = anInt;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof StallHeader)) return false;
        final StallHeader other = (StallHeader) o;
        return gears == other.gears;
    }

    @Override
    public int hashCode() {
        // The int serves as its own hash, matching equals, which compares only this one field.
        return gears;
    }

    public final int getGears() {
        return gears;
    }

    @Override
    public String toString() {
        return "StallHeader(gears=" + gears + ")";
    }
}
