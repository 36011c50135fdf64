package com.fentalor.stock.views.bubble;

/**
 * Where a BubbleLayout's arrow sits. The value is the one the bl_arrowDirection attribute uses.
 * TOP and BOTTOM put the arrow arrowPosition from the left edge, the _RIGHT forms the same from
 * the right edge, and the _CENTER forms in the middle.
 */
public enum ArrowDirection {
    TOP(0),
    TOP_CENTER(1),
    TOP_RIGHT(2),
    BOTTOM(3),
    BOTTOM_CENTER(4),
    BOTTOM_RIGHT(5);

    private final int value;

    ArrowDirection(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public boolean isTop() {
        return this == TOP || this == TOP_CENTER || this == TOP_RIGHT;
    }

    public static ArrowDirection fromInt(int value) {
        for (ArrowDirection direction : values()) {
            if (direction.value == value) {
                return direction;
            }
        }
        return TOP;
    }
}
