package com.yx.basic.utils;

/**
 * Raised when the user refuses a runtime permission that an action needs.
 */
public class PermissionDeniedException extends RuntimeException {

    public PermissionDeniedException(String message) {
        super(message);
    }
}
