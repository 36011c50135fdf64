/*
 * Immutable value pairing a list of disabled positions with a sort type and sort mode.
 */
package app.alert

data class DealDisableSort(
    val disablePosition: List<Int>, val sortType: Int, val sortMode: Int
)
