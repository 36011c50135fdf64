/*
 * Contract for an ID card scanner that emits scanned card data as an RxJava stream of byte arrays,
 * with nested exceptions for read and authentication failures.
 */
package com.yx.basic.common.faceid;

import io.reactivex.rxjava3.core.Observable;

public interface FaceIDCard {
    class IDCardException extends Exception {
        public IDCardException(String message) {
            super(message);
        }
    }

    class IDCardAuthException extends Exception {
        public IDCardAuthException(String message) {
            super(message);
        }
    }

    Observable<byte[]> scanIDCard(int timeout);

    /**
     * 释放资源
     */
    void release();
}
