/*
 * Wraps one int value; equality, hash and text form all depend on that value alone.
 */
package order;

public final class StallGuide {
    private int text;

    public StallGuide(int anInt) {
        text = anInt;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof StallGuide)) return false;
        final StallGuide other = (StallGuide) o;
        return text == other.text;
    }

    @Override
    public int hashCode() {
        // The int serves as its own hash, consistent with equals comparing only this field.
        return text;
    }

    public final int getText() {
        return text;
    }

    @Override
    public String toString() {
        return "StallGuide(text=" + text + ")";
    }
}
