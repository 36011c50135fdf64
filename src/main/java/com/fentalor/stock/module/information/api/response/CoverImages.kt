/*
 * Wraps an optional list of cover image strings, reassignable after creation.
 */
package com.fentalor.stock.module.information.api.response

import androidx.annotation.Keep

@Keep
data class CoverImages(var image: List<String>?)
