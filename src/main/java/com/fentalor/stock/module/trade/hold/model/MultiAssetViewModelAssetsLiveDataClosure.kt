/*
 * Live data of AssetsResponse that, on both setValue and postValue, first stores each holding area
 * on the matching account type and then publishes the value.
 */
package com.fentalor.stock.module.trade.hold.model

import androidx.lifecycle.MutableLiveData

import com.fentalor.stock.module.trade.api.response.AssetsResponse

class MultiAssetViewModelAssetsLiveDataClosure internal constructor() : MutableLiveData<AssetsResponse>() {
    // Hands each holding area to the account type with the same card type before publishing.
    override fun setValue(value: AssetsResponse?) {
        // Areas with no matching account type are skipped, and a null value or null area list goes
        // straight to publishing.
        value?.holdAssetRespVOS?.forEach { areaBean ->
            AccountTypes.getAllTypes().find { type -> type.type == areaBean.appCardType }
                ?.assetDetail = areaBean
        }
        super.setValue(value)
    }

    override fun postValue(value: AssetsResponse?) {
        // The areas are handed out on the calling thread, before the posted value reaches
        // observers.
        value?.holdAssetRespVOS?.forEach { areaBean ->
            AccountTypes.getAllTypes().find { type -> type.type == areaBean.appCardType }
                ?.assetDetail = areaBean
        }
        super.postValue(value)
    }
}
