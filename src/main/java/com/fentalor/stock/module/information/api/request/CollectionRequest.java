/*
 * Request payload naming one item by id together with a numeric collection_type.
 */
package com.fentalor.stock.module.information.api.request;

import androidx.annotation.Keep;

@Keep
public class CollectionRequest {
    private int collection_type;
    private String id;

    /**
     * collection_type defaults to 3, so a caller that only calls setId sends type 3; id stays null
     * until it is set.
     */
    public CollectionRequest() {
        this.collection_type = 3;
    }

    public int getCollection_type() {
        return this.collection_type;
    }

    public String getId() {
        return this.id;
    }

    public void setCollection_type(int collection_type) {
        this.collection_type = collection_type;
    }

    public void setId(String id) {
        this.id = id;
    }
}
