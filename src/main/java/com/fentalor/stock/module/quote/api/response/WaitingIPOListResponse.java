package com.fentalor.stock.module.quote.api.response;

import androidx.annotation.Keep;

/**
 * Data of the IPOs waiting to list; IPOLoader only passes it on and no screen reads its fields.
 */
@Keep
public class WaitingIPOListResponse {
}
