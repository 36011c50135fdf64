/*
 * Turns one osl rank stream result into its quote list for map: the stream's infos when
 * isSuccessed is set, and an empty list otherwise.
 */
package com.fentalor.stock.module.trade.views

import com.yx.quote.domainmodel.model.quote.QuoteInfo
import com.yx.quote.domainmodel.stream.CryptosRankStream
import io.reactivex.rxjava3.functions.Function

internal object OslInfosMapper : Function<CryptosRankStream, List<QuoteInfo>> {
    override fun apply(oslStream: CryptosRankStream) = mapInfos(oslStream)

    private fun mapInfos(oslStream: CryptosRankStream) = if (oslStream.isSuccessed) {
        oslStream.infos
    } else {
        emptyList()
    }
}
