/*
 * Opens the crypto detail screen for a tapped row, passing all listed stock ids and the tapped
 * quote's index in that list.
 */
package com.fentalor.stock.cryptos

import android.view.View
import com.yx.quote.domainmodel.model.quote.QuoteInfo

internal class CryptosFragmentMAdapterClosure2x1x1(private val fragment: CryptosFragment, private val data: QuoteInfo) : (View) -> Unit {
    override fun invoke(itemView: View) {
        val idList = fragment.mCryPtosDatas.map { it.stock.id }
        CryptoDetailActivity.startActivity(fragment.mActivity, ArrayList(idList), idList.indexOf(data.stock.id))
    }
}
