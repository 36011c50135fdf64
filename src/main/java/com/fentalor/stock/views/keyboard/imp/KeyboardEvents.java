package com.fentalor.stock.views.keyboard.imp;

/**
 * Events the keyboards post on the RxBus.
 */
public final class KeyboardEvents {

    private KeyboardEvents() {
    }

    /** A function key that the keyboard leaves to the listener (the fraction keys), by its code. */
    public static class FunKeyEvent {
        private final int code;

        public FunKeyEvent(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }
}
