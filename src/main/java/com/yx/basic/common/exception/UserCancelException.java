/*
 * Checked exception for a user-cancelled operation; the no-argument constructor supplies a default
 * message.
 */
package com.yx.basic.common.exception;

/**
 * 用户主动取消的异常
 */
public class UserCancelException extends Exception{

    public UserCancelException(String message) {
        super(message);
    }

    public UserCancelException() {
        super("user cancel");
    }
}
