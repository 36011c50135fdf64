/*
 * Rx consumer that ignores the realtime stream it receives and runs the given callback once per
 * emission.
 */
package com.fentalor.stock.module.trade.order.adapter

import com.yx.quote.domainmodel.stream.RealtimeStream
import io.reactivex.rxjava3.functions.Consumer

internal class StreamResultConsumer(
    private val callback: () -> Unit
) : Consumer<RealtimeStream> {
    override fun accept(stream: RealtimeStream) {
        onStream(stream)
    }

    fun onStream(stream: RealtimeStream){
        callback()
    }
}
