/*
 * Shows a security's logo either as a remote image in ivStockLogo or as a text badge in
 * stockLogoWord, and each of the three setters makes one of the two visible and the other gone.
 * The binding inflates the layout straight into this ConstraintLayout. setCryptoIcon builds its
 * badge from crypto asset fields with a tint, setStockIcon builds it from a StockIcon with a
 * per-stock background, and setDefaultIcon shows a local drawable. The last two also make the
 * whole view visible, while setCryptoIcon leaves the view's own visibility as it was.
 */
package com.fentalor.stock.views

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.fentalor.stock.R
import com.fentalor.stock.databinding.ViewStockIconBinding
import com.fentalor.stock.utils.GlideUtil
import com.yx.basic.model.privera.StockIcon
import com.yx.quote.domainmodel.model.Stock
import com.yx.quote.domainmodel.model.secu.info.CryptosInfo
import logo.LogoColors

class StockIconView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ViewStockIconBinding = ViewStockIconBinding.inflate(
        LayoutInflater.from(context), this
    )

    fun setCryptoIcon(stock: Stock) {
        // info is null when the stock's info is not a CryptosInfo, so every field below falls
        // back: the badge letter becomes "-" and the colour key becomes "--/--".
        val info = stock.info as? CryptosInfo
        val iconUrl = info?.iconUrl
        val baseAssetTemp = info?.baseAsset
        // The badge shows only the first character of the base asset, so "BTC" gives "B".
        val baseAssetShortName = baseAssetTemp?.firstOrNull()?.toString() ?: "-"
        val baseAsset = baseAssetTemp ?: "--"
        val itemUnit = info?.quoteAsset ?: "--"

        if (iconUrl.isNullOrEmpty()) {
            binding.ivStockLogo.visibility = View.GONE
            binding.stockLogoWord.visibility = View.VISIBLE
            binding.stockLogoWord.text = baseAssetShortName
            binding.stockLogoWord.setBackgroundResource(R.drawable.shape_fill_radius_max)
            // The tint is looked up by the trading pair, so base "BTC" and quote "USDT" give the
            // key "BTC/USDT", and the same pair always produces the same key.
            binding.stockLogoWord.backgroundTintList =
                ColorStateList.valueOf(LogoColors.colorOf("$baseAsset/$itemUnit"))
        } else {
            binding.ivStockLogo.visibility = View.VISIBLE
            binding.stockLogoWord.visibility = View.GONE
            GlideUtil.loadUrlWithTransform(binding.ivStockLogo.context, iconUrl, binding.ivStockLogo)
        }
    }

    fun setDefaultIcon(resId: Int) {
        visibility = View.VISIBLE
        binding.ivStockLogo.visibility = View.VISIBLE
        binding.stockLogoWord.visibility = View.GONE
        binding.ivStockLogo.setImageResource(resId)
    }

    fun setStockIcon(stock: Stock, icon: StockIcon) {
        visibility = View.VISIBLE
        val url = icon.url
        if (url.isNullOrEmpty()) {
            binding.ivStockLogo.visibility = View.GONE
            binding.stockLogoWord.visibility = View.VISIBLE
            binding.stockLogoWord.setBackgroundResource(LogoColors.backgroundResOf(stock.id))
            // Clears any tint left by an earlier setCryptoIcon call on this view, so the per-stock
            // background drawable shows its own colours.
            binding.stockLogoWord.backgroundTintList = null
            binding.stockLogoWord.text = icon.code
        } else {
            binding.ivStockLogo.visibility = View.VISIBLE
            binding.stockLogoWord.visibility = View.GONE
            // The extension check ignores case, so "logo.SVG" also takes the loadSvg path. Every
            // other URL goes to loadUrlPlaceholderOnly with the same divider-colour placeholder.
            if (url.endsWith(".svg", ignoreCase = true)) {
                GlideUtil.loadSvg(
                    binding.ivStockLogo.context,
                    url,
                    R.drawable.shape_divider_color,
                    binding.ivStockLogo
                )
            } else {
                GlideUtil.loadUrlPlaceholderOnly(
                    binding.ivStockLogo.context,
                    url,
                    R.drawable.shape_divider_color,
                    binding.ivStockLogo
                )
            }
        }
    }
}
