/*
 * Empty abstract base type with no members or behaviour.
 */
package com.yx.basic.model.http.engine.interceptor;

public abstract class AbstractInterceptor {
}
