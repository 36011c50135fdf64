/*
 * FundFlowResponse subtype that adds only a private constant TYPE, "outflow".
 */
package com.fentalor.stock.module.quote.api.response;

import androidx.annotation.Keep;

@Keep
public class FundFlowOutResponse extends FundFlowResponse {

    private final String TYPE = "outflow";
}
