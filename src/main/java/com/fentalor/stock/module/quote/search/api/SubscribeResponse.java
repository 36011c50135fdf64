/*
 * Declares no fields, so parsing a reply into it keeps no data.
 */
package com.fentalor.stock.module.quote.search.api;

import androidx.annotation.Keep;

@Keep
public final class SubscribeResponse {
}
