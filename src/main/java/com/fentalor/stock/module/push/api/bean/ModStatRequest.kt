package com.fentalor.stock.module.push.api.bean

import androidx.annotation.Keep

/**
 * @description: 模块状态统计接口的请求体
 */
@Keep
data class ModStatRequest(
    var ids: List<String>? = null
)
