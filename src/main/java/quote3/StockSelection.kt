/*
 * Pairs a Stock with a selected flag that equality ignores.
 */
package quote3

import com.yx.quote.domainmodel.model.Stock

data class StockSelection(
  val stock: Stock
) {
  var selected = false

  override fun toString(): String = "KCompareStock(stock=$stock)"
}
