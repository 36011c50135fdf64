/*
 * Holds a trade token in a public field.
 */
package com.yx.basic.model.http.api.user.response;

import androidx.annotation.Keep;

@Keep
public class TradeTokenResponse {

    public String token;

}
