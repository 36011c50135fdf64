/*
 * Gson TypeToken capturing a nullable list of nullable MoreFunction entries for generic
 * deserialization.
 */
package com.fentalor.stock.module.trade.hold.model

import com.google.gson.reflect.TypeToken
import com.fentalor.stock.module.trade.api.response.SystemConfigOtherResponse

class MoreFunctionListType : TypeToken<List<SystemConfigOtherResponse.MoreFunction?>?>() {
}
