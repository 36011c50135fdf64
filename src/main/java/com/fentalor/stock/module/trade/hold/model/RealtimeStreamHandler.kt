/*
 * Handles each realtime quote batch: it marks every quoted stock's market as ready on the model,
 * stores the quotes, rebuilds the hold list from the current assets and signals the emitter, if
 * one is set.
 */
package com.fentalor.stock.module.trade.hold.model

import com.yx.quote.domainmodel.stream.RealtimeStream

import io.reactivex.rxjava3.functions.Consumer

internal class RealtimeStreamHandler(
    private val model: MultiAssetViewModel,
) : Consumer<RealtimeStream> {
    override fun accept(stream: RealtimeStream) {
        stream.infos.forEach { info ->
            model.marketReady[info.stock.market!!] = true
        }
        model.putQuoteInfos(stream.infos)
        model.refreshHoldList(model.assetsLiveData.value)
        model.emitter?.onNext(true)
    }
}
