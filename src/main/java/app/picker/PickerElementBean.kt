package app.picker

/**
 * @param groupKey group的查询key
 * @param key 查询key
 * @param name 查询名称
 * @param selectedParameter 选中的参数
 * @param queryValues 查询的内容
 */
data class PickerElementBean(val groupKey: String,
                             val key: String,
                             val name: String,
                             val queryType: Int,
                             val unitType: Int,
                             var selectedParameter: MutableList<Any>? = null,
                             var queryValues: MutableList<Any>?) {

}
