/*
 * Wraps a Stack of StockDetailHolder entries; the Stack itself stays mutable.
 */
package com.fentalor.stock.cryptos

import java.util.Stack

data class ViewCache(val detailCacheList: Stack<StockDetailHolder>)
