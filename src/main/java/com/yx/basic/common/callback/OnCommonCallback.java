/*
 * Single-argument callback interface; implementers receive one value through onCalled.
 */
package com.yx.basic.common.callback;

public interface OnCommonCallback<T> {
    void onCalled(T t);
}
