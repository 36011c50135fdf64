package greyflag

/**
 * Whether any IPO of the waiting-to-list page trades on the grey market.
 */
data class GreyFlagEvent(val hasGreyFlag: Boolean)
