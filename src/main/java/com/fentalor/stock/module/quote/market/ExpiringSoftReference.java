/*
 * Soft reference stamped with its creation time; isExpired is true once the age reaches maxAge,
 * equality included.
 */
package com.fentalor.stock.module.quote.market;

import java.lang.ref.SoftReference;

public class ExpiringSoftReference<T> extends SoftReference<T> {
    private long createdAt;

    public ExpiringSoftReference(T referent) {
        super(referent);
        createdAt = System.currentTimeMillis();
    }

    public boolean isExpired(long maxAge) {
        long age = System.currentTimeMillis() - createdAt;
        return age >= maxAge;
    }
}
