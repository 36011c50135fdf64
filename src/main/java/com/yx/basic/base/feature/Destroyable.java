/*
 * Contract for objects that free their resources in one destroy call.
 */
package com.yx.basic.base.feature;

public interface Destroyable {
    /** 销毁 */
    void destroy();
}
