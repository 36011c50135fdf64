/*
 * Thin model that forwards end-order-record paging and filter parameters to the shared TradeLoader
 * and returns its Observable without subscribing to it.
 */
package com.fentalor.stock.module.trade.hold.model

import com.fentalor.stock.module.trade.api.TradeLoader
import com.fentalor.stock.module.trade.api.response.EndOrderRecordResp
import com.yx.basic.model.http.engine.base.BaseResponse
import io.reactivex.rxjava3.core.Observable

class EndOrderRecordModel {
    private val tradeLoader = TradeLoader.get()

    fun fetchEndOrderRecord(
        pageNo: Int,
        pageSize: Int,
        side: Int,
        market: Int,
        type: Int,
        beginTime: Long,
        endTime: Long
    ): Observable<BaseResponse<EndOrderRecordResp>> {
        // Arguments pass through in the same order, and no check of page numbers or the time range
        // happens here.
        return tradeLoader.getEndOrderRecord(
            pageNo,
            pageSize,
            side,
            market, type, beginTime, endTime
        )
    }

}
