/*
 * Declares an empty abstract class that has no members.
 */
package com.yx.basic.model.http.engine.https;

public abstract class HttpsBase {
}
