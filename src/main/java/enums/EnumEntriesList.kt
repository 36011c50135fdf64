package enums

import java.io.Serializable

/**
 * An implementation of [EnumEntries] using the backing array of enum values.
 * Instances are created by the [enumEntries] function.
 */
internal class EnumEntriesList<T : Enum<T>>(
    private val entries: Array<T>
) : AbstractList<T>(), EnumEntries<T>, Serializable {

    /**
     * Returns the entry at the specified [index].
     */
    override operator fun get(index: Int): T {
        // Explicit bounds check so a bad index reports both index and size, and negative indices
        // fail here rather than in the array access.
        if (index < 0 || index >= entries.size) {
            throw IndexOutOfBoundsException("index: $index, size: ${entries.size}")
        }
        return entries[index]
    }

    /**
     * Returns the number of entries
     */
    override val size: Int
        get() = entries.size

    /**
     * Checks if the specified [element] is contained in this Enum entries.
     */
    override fun contains(element: T): Boolean {
        // Enums are singletons, and an instance of enum with a specific name may exist only one,
        // therefore identity is equivalent to equality here
        return entries.getOrNull(element.ordinal) === element
    }

    override fun indexOf(element: T): Int = indexOfElement(element)

    override fun lastIndexOf(element: T): Int = lastIndexOfElement(element)

    /**
     * An entry can only sit at its own ordinal, so a single slot lookup replaces a linear scan; an
     * enum of another type whose ordinal is in range fails the identity test and yields -1.
     */
    private fun indexOfElement(element: T): Int {
        val ordinal = element.ordinal
        return if (entries.getOrNull(ordinal) === element) ordinal else -1
    }

    /**
     * Entries are unique, so the last index equals the first.
     */
    private fun lastIndexOfElement(element: T): Int = indexOf(element)
}
