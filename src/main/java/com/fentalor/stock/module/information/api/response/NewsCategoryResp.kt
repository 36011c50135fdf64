package com.fentalor.stock.module.information.api.response

import androidx.annotation.Keep

/**
 * @description 新闻分类列表
 */
@Keep
class NewsCategoryResp(
    val list: MutableList<TabCategory>
)
