/*
 * Value holder that bundles a list of KLineSnapshot entries with an index into it, the Stock and a
 * priceBase. Equality, hash and toString are written by hand and cover exactly these four fields.
 */
package app.alert

import com.fentalor.stock.module.quote.view.kline_chart.KLineSnapshot
import com.yx.quote.domainmodel.model.Stock

class TimeShareData(
    val datas: List<KLineSnapshot>,
    val index: Int,
    val stock: Stock,
    val priceBase: Int,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TimeShareData) return false

        // List equality compares element by element, so the result depends on KLineSnapshot's own
        // equals.
        if (datas != other.datas) return false
        if (index != other.index) return false
        if (stock != other.stock) return false
        if (priceBase != other.priceBase) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the four fields with multiplier 31 in the same order equals checks them,
        // keeping equal objects on equal hashes.
        var result = datas.hashCode()
        result = 31 * result + index
        result = 31 * result + stock.hashCode()
        result = 31 * result + priceBase
        return result
    }

    override fun toString(): String {
        // Renders every snapshot in datas, so the string grows with the list length.
        return "TimeShareData(datas=$datas, index=$index, stock=$stock, priceBase=$priceBase)"
    }


}
