/*
 * Request body for a batch subscription: an int user_auth plus a list of strategy id and version
 * pairs, all held in public snake_case fields.
 */
package com.fentalor.stock.module.quote.api.request;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

@Keep
public class BatchSubscribeReq {

    public int user_auth;
    /**
     * Starts as an empty list rather than null, so callers can add IdsBean entries straight away.
     */
    public List<IdsBean> ids = new ArrayList<>();

    @Keep
    public static class IdsBean {

        public int strategy_id;
        public int strategy_version;

        public IdsBean(int strategy_id, int strategy_version) {
            this.strategy_id = strategy_id;
            this.strategy_version = strategy_version;
        }

        /**
         * Leaves both ints at 0 for anything that builds the bean without arguments.
         */
        public IdsBean() {
        }
    }
}
