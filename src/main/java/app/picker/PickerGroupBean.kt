package app.picker

/**
 * @param key 查询key
 * @param name 查询名称
 */
data class PickerGroupBean(val key: String,
                           val name: String,
                           var collapse :Boolean =false,
                           val selectKeys: MutableSet<Any> = mutableSetOf())
