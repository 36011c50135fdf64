/*
 * Immutable record of one chosen picker value, keyed by its group key and item key.
 */
package app.picker

data class PickerSelectBean(val groupKey: String,
                            val itemKey: String,
                            val name: String,
                            val value: String)
