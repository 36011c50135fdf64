/*
 * Holds a single integer version read from the response.
 */
package com.fentalor.stock.module.quote.api.response;

import androidx.annotation.Keep;

@Keep
public class UpdateOptGroupResponse {

   public int version;
}
