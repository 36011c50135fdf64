/*
 * Binds one page of up to four entrance slots, each made of a layout, a title, an icon and a "new"
 * badge. The views are looked up once and grouped into parallel arrays, so bind can fill slot i
 * from entranceItemList[i]. Items past the fourth are not shown. layouts and newBadges are public
 * so the adapter can attach click handlers per slot and hide a badge on tap.
 */
package com.fentalor.stock.module.quote.market.adapter

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.fentalor.stock.R
import com.fentalor.stock.bean.market.ModuleEntrancePage
import com.fentalor.stock.utils.ResourceUtils

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

class IpoEntranceHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val placeholder: Drawable = ResourceUtils.getDrawable(itemView.context, R.drawable.ic_navigation_place_holder)
    /**
     * The same placeholder covers both the loading state and the failed-load state.
     */
    private val glideRequest = RequestOptions()
        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        .placeholder(placeholder)
        .error(placeholder)

    private val layout1 = itemView.findViewById<ConstraintLayout>(R.id.entrance_layout_1)
    private val title1 = itemView.findViewById<TextView>(R.id.entrance_tv_1)
    private val icon1 = itemView.findViewById<ImageView>(R.id.entrance_iv_1)
    private val newBadge1 = itemView.findViewById<ImageView>(R.id.new_iv_1)


    private val layout2 = itemView.findViewById<ConstraintLayout>(R.id.entrance_layout_2)
    private val title2 = itemView.findViewById<TextView>(R.id.entrance_tv_2)
    private val icon2 = itemView.findViewById<ImageView>(R.id.entrance_iv_2)
    private val newBadge2 = itemView.findViewById<ImageView>(R.id.new_iv_2)


    private val layout3 = itemView.findViewById<ConstraintLayout>(R.id.entrance_layout_3)
    private val title3 = itemView.findViewById<TextView>(R.id.entrance_tv_3)
    private val icon3 = itemView.findViewById<ImageView>(R.id.entrance_iv_3)
    private val newBadge3 = itemView.findViewById<ImageView>(R.id.new_iv_3)


    private val layout4 = itemView.findViewById<ConstraintLayout>(R.id.entrance_layout_4)
    private val title4 = itemView.findViewById<TextView>(R.id.entrance_tv_4)
    private val icon4 = itemView.findViewById<ImageView>(R.id.entrance_iv_4)
    private val newBadge4 = itemView.findViewById<ImageView>(R.id.new_iv_4)


    /**
     * Slot order must match the entranceItemList indices, and the adapter's click handler relies
     * on the same order.
     */
    val layouts = arrayOf(layout1, layout2, layout3, layout4)
    private val icons = arrayOf(icon1, icon2, icon3, icon4)
    private val titles = arrayOf(title1, title2, title3, title4)
    val newBadges = arrayOf(newBadge1, newBadge2, newBadge3, newBadge4)


    fun bind(page: ModuleEntrancePage) {

        titles.forEachIndexed { index, textView ->
            val item = page.entranceItemList.getOrNull(index)
            if (item == null) {
                // INVISIBLE rather than GONE keeps an empty slot's space, so the remaining slots
                // stay in place. The icons below follow the same rule.
                textView.visibility = View.INVISIBLE
            } else {
                textView.visibility = View.VISIBLE
                textView.text = item.moduleName
            }
        }
        icons.forEachIndexed { index, imageView ->
            val item = page.entranceItemList.getOrNull(index)
            if (item == null) {
                imageView.visibility = View.INVISIBLE
            } else {
                imageView.visibility = View.VISIBLE
                val targetUrl = item.icon
                // The extension check ignores case, so a URL ending in ".GIF" also loads as a
                // drawable and can animate. Any other URL is decoded as a static bitmap.
                if (targetUrl.endsWith(".gif", true)) {
                    Glide.with(itemView).asDrawable().load(targetUrl).apply(glideRequest).into(imageView)
                } else {
                    Glide.with(itemView).asBitmap().load(targetUrl).apply(glideRequest).into(imageView)
                }
            }
        }
        newBadges.forEachIndexed { index, imageView ->
            val item = page.entranceItemList.getOrNull(index)
            // A badge shows only for a present item with showNewMsg set, and the adapter clears
            // that flag on tap.
            if (item == null || !item.showNewMsg) {
                imageView.visibility = View.GONE
            } else {
                imageView.visibility = View.VISIBLE
            }
        }
    }
}
