/*
 * Three-argument callback; onCalled passes all three values in a single call.
 */
package com.yx.basic.common.callback;

public interface OnCommonCallback3<T,T2,T3> {
    void onCalled(T t, T2 t2, T3 t3);
}
