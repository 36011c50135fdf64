/*
 * Request body listing fund ISINs for time-sharing data, with apyType defaulting to 4.
 */
package com.yx.basic.model.privera.api.request

import androidx.annotation.Keep

@Keep
data class FundTimeSharingRequest(val isins: List<String>, val apyType: Int = 4)
