/*
 * Turns one hash rank stream result into its quote list for map: the stream's infos when
 * isSuccessed is set, and an empty list otherwise.
 */
package com.fentalor.stock.module.trade.views

import com.yx.quote.domainmodel.model.quote.QuoteInfo
import com.yx.quote.domainmodel.stream.CryptosRankStream
import io.reactivex.rxjava3.functions.Function

internal object HashInfosMapper : Function<CryptosRankStream, List<QuoteInfo>> {
    override fun apply(hashStream: CryptosRankStream) = mapInfos(hashStream)

    private fun mapInfos(hashStream: CryptosRankStream) = if (hashStream.isSuccessed) {
        hashStream.infos
    } else {
        emptyList()
    }
}
