/*
 * Builds a new range group on every call by parsing fixed JSON with Gson: one "hsschk" item whose
 * single option, value "1", is preselected.
 */
package com.fentalor.stock.module.quote.stockpicker

import com.google.gson.Gson
import com.yx.basic.model.http.api.stock.picker.response.GroupsBean

internal object StockPickResultRangeGroup : () -> GroupsBean {
  override fun invoke(): GroupsBean {
    return Gson().fromJson(
      "{\"items\":[{\"key\":\"hsschk\",\"name\":\"陆股通\",\"queryType\":0,\"queryValueList\":[{\"list\":[{\"isSelected\":true,\"key\":\"0\",\"name\":\"是\",\"value\":\"1\"}]}],\"unitType\":0}],\"key\":\"range\",\"name\":\"股票范围\"}",
      GroupsBean::class.java
    )
  }
}
