/*
 * Serializable mutable pair of a string switch and an integer flag.
 */
package com.fentalor.stock.module.information.api.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class PushSettingsStyle(var switch: String, var flag: Int) : Serializable
