/*
 * Wraps a list of stock id strings as one request object.
 */
package com.yx.basic.model.privera

import androidx.annotation.Keep

@Keep
class StockIconRequest (val stocks:List<String>)
