package event

/**
 * Whether the asset amounts are masked, posted when the account page toggles them.
 */
data class HideAssetsEvent(val hideAssets: Boolean)
