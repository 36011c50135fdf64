package com.fentalor.stock.module.quote.stockquote.api.bean

import androidx.annotation.Keep

@Keep
data class StockWiki(
    val name: String,//名称
    val icon: String,//图标
    val summary: String,//总结
    val intro: String,//介绍
    val state: String,//状态
)
