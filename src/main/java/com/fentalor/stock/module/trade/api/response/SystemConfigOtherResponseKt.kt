/*
 * Decodes content into a function section with Gson. It returns null when content is null, empty
 * or fails to parse.
 */
package com.fentalor.stock.module.trade.api.response

import com.google.gson.Gson

fun SystemConfigOtherResponse.parseMoreFunctionSection(): SystemConfigOtherResponse.MoreFunctionSection? {
    if (content.isNullOrEmpty()) return null
    return kotlin.runCatching {
        Gson().fromJson(content, SystemConfigOtherResponse.MoreFunctionSection::class.java)
    }.getOrNull()
}
