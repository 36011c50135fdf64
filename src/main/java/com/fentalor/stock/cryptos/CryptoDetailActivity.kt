package com.fentalor.stock.cryptos

/**
 * Intent extra keys; values must match between sender and receiver.
 */
const val KEY_CODE = "KEY_CODE"
const val KEY_MARKET = "KEY_MARKET"
const val KEY_TAB = "KEY_TAB"
const val KEY_INDEX = "KEY_INDEX"
const val KEY_POSITION = "key_position"
const val KEY_STOCKS = "key_stocks"
const val KEY_SOURCE = "key_source"

const val KEY_US_GEAR_TYPE = "key_us_gear_type"

const val KEY_QUOTE_PORT = "KEY_QUOTE_PORT"
