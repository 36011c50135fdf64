/*
 * Base for responses that carry a flag saying they came from local cache; the flag stays false
 * until setFromCache is called.
 */
package com.yx.basic.model.http.api.strategy.response;

public abstract class StrategyCache {
    /**
     * 是否 来源于本地缓存
     */
    private boolean fromCache;

    public boolean isFromCache() {
        return fromCache;
    }

    public void setFromCache(boolean fromCache) {
        this.fromCache = fromCache;
    }

}
