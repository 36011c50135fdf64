/*
 * Mutable parameter holder whose defaults are type 0, marketTimeType 3, sortType 4 and sortMode 0,
 * with tradeDay left null until set.
 */
package app.alert

data class DealParam(
    var type: Int = 0,
    var bidOrAskType: Int = 0,
    var marketTimeType: Int = 3,
    var tradeDay: Long? = null,
    var sortType: Int = 4,
    var sortMode: Int = 0
)
