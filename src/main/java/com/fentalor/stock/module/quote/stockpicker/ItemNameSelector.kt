/*
 * Maps a query value item bean directly to its name as a CharSequence.
 */
package com.fentalor.stock.module.quote.stockpicker

import com.yx.basic.model.http.api.stock.picker.response.QueryValueItemBean

object ItemNameSelector : Function1<QueryValueItemBean, CharSequence> {
    override fun invoke(bean: QueryValueItemBean): CharSequence {
        return bean.name
    }
}
