/*
 * Merges two crypto rank stream results into one quote list for an RxJava zip. It takes infos only
 * from streams whose isSuccessed flag is set, and returns an empty list when neither succeeded.
 */
package com.fentalor.stock.module.trade.views

import com.yx.quote.domainmodel.model.quote.QuoteInfo
import com.yx.quote.domainmodel.stream.CryptosRankStream
import io.reactivex.rxjava3.functions.BiFunction

internal object CombinedInfosMapper : BiFunction<CryptosRankStream, CryptosRankStream, List<QuoteInfo>> {
    override fun apply(oslStream: CryptosRankStream, hashStream: CryptosRankStream) =
        mergeInfos(oslStream, hashStream)

    private fun mergeInfos(
        oslStream: CryptosRankStream,
        hashStream: CryptosRankStream
    ) = if (oslStream.isSuccessed && hashStream.isSuccessed) {
        // When both succeed, a new list holds the osl infos followed by the hash infos. When only
        // one succeeds, its own infos list is returned without copying.
        mutableListOf<QuoteInfo>().apply {
            addAll(oslStream.infos)
            addAll(hashStream.infos)
        }
    } else if (oslStream.isSuccessed) {
        oslStream.infos
    } else if (hashStream.isSuccessed) {
        hashStream.infos
    } else {
        emptyList()
    }
}
