package com.fentalor.stock.module.option

/**
 * One choice of the option chain settings popup: the value saved for it and the text shown.
 */
class ChainOption(val value: Int?, val text: String)
