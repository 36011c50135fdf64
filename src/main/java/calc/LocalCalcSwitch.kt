package calc

/**
 * Whether asset totals and percents are recalculated on the device from live quotes
 * (MultiAssetViewModel applies the quotes to the holdings and then asks AssetCalculator for the
 * totals). Nothing in the app turns it off.
 */
object LocalCalcSwitch {

    @JvmStatic
    fun isEnabled(): Boolean = true
}
