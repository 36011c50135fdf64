/*
 * Maps a query value list to the name of its first entry, or an empty string when missing.
 */
package com.fentalor.stock.module.quote.stockpicker

import com.yx.basic.model.http.api.stock.picker.response.QueryValueListBean

object FirstItemNameSelector : Function1<QueryValueListBean, CharSequence> {
    override fun invoke(item: QueryValueListBean): CharSequence {
        val first = item.list?.getOrNull(0)?.name
        return if (first == null) "" else first
    }
}
