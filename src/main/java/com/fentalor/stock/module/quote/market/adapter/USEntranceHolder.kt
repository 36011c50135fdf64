/*
 * Binds one page of the market entrance strip, where each page is one item in a horizontal list.
 * bind stretches the item to the window width, hides the fifth slot, and walks the first four
 * slots in order against the page's entry list. A slot with an entry shows its title and icon, and
 * a slot without one has them made invisible. The public layouts array lets the adapter attach a
 * click listener to each slot by index.
 */
package com.fentalor.stock.module.quote.market.adapter

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.fentalor.stock.R
import com.fentalor.stock.bean.market.ModuleEntrancePage
import com.fentalor.stock.utils.ResourceUtils
import com.yx.basic.utils.UIUtil
import com.bumptech.glide.request.RequestOptions

class USEntranceHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val placeholder: Drawable = ResourceUtils.getDrawable(itemView.context, R.drawable.ic_navigation_place_holder)
        /**
         * The same placeholder drawable serves as both the loading image and the error image.
         */
        private val glideRequest = RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).placeholder(placeholder).error(placeholder)
    private val layout1: LinearLayout = itemView.findViewById(R.id.entrance_layout_1)
    private val title1: TextView = itemView.findViewById(R.id.entrance_tv_1)
    private val icon1: ImageView = itemView.findViewById(R.id.entrance_iv_1)
    private val layout2: LinearLayout = itemView.findViewById(R.id.entrance_layout_2)
    private val title2: TextView = itemView.findViewById(R.id.entrance_tv_2)
    private val icon2: ImageView = itemView.findViewById(R.id.entrance_iv_2)
    private val layout3: LinearLayout = itemView.findViewById(R.id.entrance_layout_3)
    private val title3: TextView = itemView.findViewById(R.id.entrance_tv_3)
    private val icon3: ImageView = itemView.findViewById(R.id.entrance_iv_3)
    private val layout4: LinearLayout = itemView.findViewById(R.id.entrance_layout_4)
    private val title4: TextView = itemView.findViewById(R.id.entrance_tv_4)
    private val icon4: ImageView = itemView.findViewById(R.id.entrance_iv_4)
    private val layout5: LinearLayout = itemView.findViewById(R.id.entrance_layout_5)

    /**
     * Holds five slots while icons and titles hold four, so the adapter can attach a listener to
     * layout5 even though bind hides it.
     */
    val layouts = arrayOf(layout1, layout2, layout3, layout4, layout5)
    private val icons = arrayOf(icon1, icon2, icon3, icon4)
    private val titles = arrayOf(title1, title2, title3, title4)

    fun bind(page: ModuleEntrancePage) {
        val lp = itemView.getLayoutParams()
        // Each page is sized to the full window width.
        lp.width = UIUtil.getWindowScreenWidth(itemView.context)
        itemView.layoutParams = lp

        layout5.visibility = View.GONE

        var index = 0

        // The index walks the entries next to the slots, so with two entries titles 1 and 2 show
        // and titles 3 and 4 become INVISIBLE.
        for (text in titles) {
            val item = page.entranceItemList.getOrNull(index++)
            if (item == null) {
                // INVISIBLE keeps the view's space, so visible entries stay in their own columns.
                text.visibility = View.INVISIBLE
                continue
            } else {
                text.visibility = View.VISIBLE
            }
            text.text = item.moduleName
        }

        // Icons use a fresh index against the same entries, so their visibility matches the
        // titles.
        index = 0

        for (image in icons) {

            val item = page.entranceItemList.getOrNull(index++)
            if (item == null) {
                image.visibility = View.INVISIBLE
                continue
            } else {
                image.visibility = View.VISIBLE
            }
        }
    }
}
