/*
 * Response carrying one has_collected flag, read through isHas_collected; as a primitive it
 * defaults to false.
 */
package com.fentalor.stock.module.information.api.response;

import androidx.annotation.Keep;

@Keep
public class CollectionResponse {
    private boolean has_collected;

    public boolean isHas_collected() {
        return this.has_collected;
    }

    public void setHas_collected(boolean hasCollected) {
        this.has_collected = hasCollected;
    }
}
