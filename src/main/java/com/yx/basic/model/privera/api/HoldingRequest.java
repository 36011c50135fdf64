package com.yx.basic.model.privera.api;

import androidx.annotation.Keep;

@Keep
public class HoldingRequest {
    /**
     * 市场：
     * null: 全部市场
     * 0: 港股
     * 5: 美股
     * 6: 沪股
     * 7: 深股
     */

    public Integer exchangeType;

    /**
     * Null is kept as null, not 0, so the request asks for every market; 0 would mean Hong Kong
     * only.
     */
    public HoldingRequest(Integer exchangeType) {
        this.exchangeType = exchangeType;
    }
}
