/*
 * Snapshots a list into a private ArrayList at construction, so later changes to the argument do
 * not show through this read-only view.
 */
package app.collections2

import java.io.Serializable
import java.util.RandomAccess

class ImmutableCopyList<E>(list: List<E>) : AbstractList<E>(), RandomAccess, Serializable {
    private val copy: ArrayList<E>

    init {
        this.copy = ArrayList<E>(list)
    }

    override fun get(index: Int): E {
        return copy.get(index)
    }

    override val size: Int
        get() = copy.size

    public override fun toArray(): Array<Any?> {
        return copy.toArray<Any?>(arrayOfNulls<Any?>(0))
    }
}
