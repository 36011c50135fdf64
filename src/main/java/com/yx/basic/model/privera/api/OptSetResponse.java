/*
 * Reply to a group save, holding only the version number the server returns.
 */
package com.yx.basic.model.privera.api;

import androidx.annotation.Keep;

@Keep
public class OptSetResponse {

    public int version;
}
