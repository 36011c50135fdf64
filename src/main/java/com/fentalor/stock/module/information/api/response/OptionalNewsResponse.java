/*
 * Same news_list shape as NewsResponse, under its own type, with no added fields.
 */
package com.fentalor.stock.module.information.api.response;

import androidx.annotation.Keep;

@Keep
public class OptionalNewsResponse extends NewsResponse {
}
