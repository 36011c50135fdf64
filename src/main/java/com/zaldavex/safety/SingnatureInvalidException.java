/*
 * Checked exception with optional message; @Keep stops code shrinking from removing or renaming
 * it.
 */
package com.zaldavex.safety;

import androidx.annotation.Keep;

@Keep
public class SingnatureInvalidException extends Exception {
    public SingnatureInvalidException() {
        super();
    }

    public SingnatureInvalidException(String message) {
        super(message);
    }
}
