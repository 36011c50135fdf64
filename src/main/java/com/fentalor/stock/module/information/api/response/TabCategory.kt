package com.fentalor.stock.module.information.api.response

import androidx.annotation.Keep
import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Serialized objects of this class must keep tabId and tabName, since the wire keys come from
 * the @SerializedName annotations.
 */
@Keep
data class TabCategory constructor(
    @SerializedName("tab_id")
    val tabId: Long,
    @SerializedName("tabname")
    val tabName: String,
): Serializable
