/*
 * Two-argument callback; onCalled delivers both values together in one invocation.
 */
package com.yx.basic.common.callback;

public interface OnCommonCallback2<T,T2> {
    void onCalled(T t, T2 t2);
}
