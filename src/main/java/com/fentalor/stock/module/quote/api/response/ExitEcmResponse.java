package com.fentalor.stock.module.quote.api.response;

import androidx.annotation.Keep;

/**
 * Data of the exist-ecm answer; IPOLoader only passes it on and no screen reads its fields.
 */
@Keep
public class ExitEcmResponse {
}
