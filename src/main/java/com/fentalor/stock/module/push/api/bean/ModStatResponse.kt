package com.fentalor.stock.module.push.api.bean

import androidx.annotation.Keep

/**
 * 查询到的模块状态信息
 */
@Keep
class ModStatResponse {

    /**
     * 模块的状态
     */
    var records: List<ModStat>? = null

    /**
     * 单个模块的状态
     */
    @Keep
    data class ModStat(

        /**
         * 模块ID
         */
        val moduleId: String = ""
    , val updateTime: String = "" // 最后一次更新此条状态的时间

    )
}
