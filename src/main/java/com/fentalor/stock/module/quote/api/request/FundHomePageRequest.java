/*
 * Request that wraps a single int, moduleBitmap, given at construction and kept in a public field.
 */
package com.fentalor.stock.module.quote.api.request;

import androidx.annotation.Keep;

@Keep
public class FundHomePageRequest {
    public int moduleBitmap;

    public FundHomePageRequest(int moduleBitmap) {
        this.moduleBitmap = moduleBitmap;
    }
}
