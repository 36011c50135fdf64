package com.fentalor.stock.module.information.api.response

import androidx.annotation.Keep
import java.io.Serializable
import serialization.FieldAlias

/**
 * Serialized objects of this class must keep tabId and tabName, since the wire keys come from
 * FieldAlias.
 */
@Keep
data class TabCategory constructor(
    @FieldAlias("tab_id")
    val tabId: Long,
    @FieldAlias("tabname")
    val tabName: String,
): Serializable
