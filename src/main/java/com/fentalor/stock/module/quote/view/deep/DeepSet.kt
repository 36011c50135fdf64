/*
 * Holds one selectable option: an id, the text to display and a mutable checked flag. Equality and
 * hashing use all three fields, so changing check also changes the hash code.
 */
package com.fentalor.stock.module.quote.view.deep

/**
 * “深度与十档”开启分开
 *
 * @param id id
 * @param name 显示的文本
 * @param check 是否选中
 */
class DeepSet(
    val id: Int,
    val name: String,
    var check: Boolean
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeepSet) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (check != other.check) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id
        result = 31 * result + name.hashCode()
        result = 31 * result + (if (check) 1 else 0)
        return result
    }


    override fun toString(): String {
        return "DeepSet(id=$id, name=$name, check=$check)"
    }

}
