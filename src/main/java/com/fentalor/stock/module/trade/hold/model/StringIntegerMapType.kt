/*
 * Gson TypeToken capturing a nullable map from nullable strings to nullable integers.
 */
package com.fentalor.stock.module.trade.hold.model

import com.google.gson.reflect.TypeToken

class StringIntegerMapType : TypeToken<Map<String?, Int?>?>() {
}
