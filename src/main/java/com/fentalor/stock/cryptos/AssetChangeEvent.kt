package com.fentalor.stock.cryptos

import com.yx.basic.model.http.api.user.response.MessageResponse

/**
 * 资产变更事件
 */
data class AssetChangeEvent(val change: MessageResponse.AssetChange)
