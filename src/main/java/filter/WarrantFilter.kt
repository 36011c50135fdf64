package filter

import java.io.Serializable

/**
 * A warrant list filter posted on the RxBus or passed to WarrantActivity: the warrant type
 * (3 bull, 4 bear, or the overview's type) with the optional call-price range.
 */
data class WarrantFilter(
    val type: Int,
    val callPriceLow: String?,
    val callPriceUp: String?
) : Serializable
