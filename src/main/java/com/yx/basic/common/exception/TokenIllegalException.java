/*
 * Checked IOException for an invalid or expired login token, so I/O error paths can catch it.
 */
package com.yx.basic.common.exception;

import java.io.IOException;

public class TokenIllegalException extends IOException {

    public TokenIllegalException() {
        super("Login information has expired. Please login again");
    }

    public TokenIllegalException(String message) {
        super(message);
    }
}
