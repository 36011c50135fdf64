/*
 * An event carrying a class name as a String, with value equality.
 */
package com.fentalor.stock.cryptos

data class SinglePageEvent(val className:String)
