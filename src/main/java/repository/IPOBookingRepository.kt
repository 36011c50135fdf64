/*
 * Thin wrapper that passes the IPO booking page's two requests to one IPOLoader and returns the
 * loader's Observables as they are.
 */
package repository

import com.fentalor.stock.module.quote.api.IPOLoader
import com.fentalor.stock.module.quote.api.request.ECMConfigListRequest
import com.fentalor.stock.module.quote.api.response.ECMConfigListResponse
import com.fentalor.stock.module.quote.api.response.IPOConfigListResponse
import com.yx.basic.model.http.engine.base.BaseResponse
import io.reactivex.rxjava3.core.Observable

/**
 * The IPO booking page's requests: the margin-subscription config and the ECM config lists.
 */
class IPOBookingRepository {
    private val loader = IPOLoader()

    fun getIPOConfigList(): Observable<BaseResponse<IPOConfigListResponse>> = loader.getIPOConfigList()

    /**
     * The exchange type is wrapped in an ECMConfigListRequest, which is the only argument the
     * loader receives.
     */
    fun getECMConfigList(exchangeType: Int): Observable<BaseResponse<ECMConfigListResponse>> =
        loader.getECMConfigList(ECMConfigListRequest(exchangeType))
}
