/*
 * Passes a new label list to the fragment's labels adapter, and skips it while the adapter is
 * null.
 */
package com.fentalor.stock.cryptos

internal class StockDetailQuoteFragmentInitStockLabelsClosure1x4(private val fragment: StockDetailQuoteFragment) :
    (List<BaseDetailViewModel.DetailLabelItem>) -> Unit {
    override fun invoke(data: List<BaseDetailViewModel.DetailLabelItem>) {

        fragment.labelsAdapter?.updateData(data)
    }

}
