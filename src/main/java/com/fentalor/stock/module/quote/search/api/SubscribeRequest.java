/*
 * Carries a strategy id, a strategy type and a subscribe flag; the constructor stores the flag as
 * 1 for true and 0 for false.
 */
package com.fentalor.stock.module.quote.search.api;

import androidx.annotation.Keep;

@Keep
public class SubscribeRequest {

    int strategy_id;
    int strategy_type;
    int subscribe;

    public SubscribeRequest(int strategy_id, int strategy_type, boolean subscribe) {
        this.strategy_id = strategy_id;
        this.strategy_type = strategy_type;
        this.subscribe = subscribe ? 1 : 0;
    }
}
