/*
 * Holds one share target: its type key, label and icon drawable.
 */
package app.share

import androidx.annotation.DrawableRes

open class ShareItem(
    val shareType: String,
    val name: String,
    @DrawableRes val iconRes: Int
) {

    companion object Builder
}
