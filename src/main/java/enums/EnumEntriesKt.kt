package enums

/**
 * Returns a new [EnumEntries] instance backed by the given array.
 *
 * The given array is used directly as the backing storage, so it must not be mutated afterwards.
 *
 * @see EnumEntries
 */
public fun <T : Enum<T>> enumEntries(entries: Array<T>): EnumEntries<T> = EnumEntriesList(entries)
