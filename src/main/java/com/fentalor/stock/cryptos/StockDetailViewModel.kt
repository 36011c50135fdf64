package com.fentalor.stock.cryptos

/**
 * Sentinel for no quote level; lower than any real level, including 0.
 */
const val LEVEL_NONE = -1
