/*
 * Holds two strings: a pop-up picture URL and a skip URL.
 */
package com.yx.basic.model.http.api.user.response

import androidx.annotation.Keep

@Keep
data class ProAutoUpgradeResponse(
	val popUpPicUrl: String,
	val skipUrl: String
)
