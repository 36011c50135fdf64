package depth

/**
 * One side (bid or ask) of a depth row: the price and size as received, their display texts, and
 * the price-level chain it belongs to (first: the level index, 0 for the best level; second: the
 * level's colour).
 */
class DepthLevel(
    val price: Double?,
    val priceText: String,
    val volume: Double?,
    val volumeText: String,
    chain: Pair<Int, Int>
) {
    /** 1-based price level shown in the name column. */
    val level: Int = chain.first + 1
    val color: Int = chain.second
}
