/*
 * Request body whose market field is 2 for every new instance unless reassigned.
 */
package com.yx.basic.model.privera.api.request;

import androidx.annotation.Keep;

@Keep
public class BondHoldRequest {
    public int market = 2;
}
