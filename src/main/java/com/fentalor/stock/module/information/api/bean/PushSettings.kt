/*
 * Serializable mutable pair of App and Weixin settings, shaped like Switch.
 */
package com.fentalor.stock.module.information.api.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class PushSettings(var app: App, var weixin: Weixin) : Serializable
