/*
 * Wraps a list so reads go straight to it until the first add, set or removeAt. That call swaps in
 * a private ArrayList copy and applies the change and all later ones there, so the wrapped list
 * itself is never modified.
 */
package app.collections2

import java.io.Serializable
import java.util.RandomAccess

class CopyOnWriteList<E>(immutableList: List<E>) : AbstractMutableList<E>(), RandomAccess, Serializable {
    private val source: List<E>
    private var current: List<E>

    init {
        source = immutableList
        current = immutableList
    }

    override fun add(index: Int, element: E) {
        // This is an identity check, so only the first mutation makes a copy and later mutations
        // reuse it.
        if (current === source) {
            current = ArrayList<E>(source)
        }
        (current as ArrayList<E>).add(index, element)
    }

    fun current(): List<E> {
        return current
    }

    override fun removeAt(index: Int): E {
        if (current === source) {
            current = ArrayList<E>(source)
        }
        return (current as ArrayList<E>).removeAt(index)
    }


    override fun get(index: Int): E {
        return current.get(index)
    }

    override fun set(index: Int, element: E): E {
        if (current === source) {
            current = ArrayList<E>(source)
        }
        return (current as ArrayList<E>).set(index, element)
    }

    override val size: Int
        get() = current.size
}
