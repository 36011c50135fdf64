/*
 * Binds one page of up to five entrance slots, each a layout holding a name and an icon, to a
 * ModuleEntrancePage. Slot i shows entry i of the page's entranceItemList, so entries beyond the
 * fifth are never shown. Slots with no entry are made invisible while keeping their space. The
 * item view is stretched to the screen width on every bind, and the slot layouts are exposed so
 * the adapter can attach click handling to them.
 */
package com.fentalor.stock.module.quote.market.adapter

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.fentalor.stock.R
import com.fentalor.stock.bean.market.ModuleEntranceItem
import com.fentalor.stock.bean.market.ModuleEntrancePage
import com.fentalor.stock.utils.ResourceUtils
import com.yx.basic.utils.UIUtil

class HKEntranceHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val layout1: LinearLayout = itemView.findViewById(R.id.entrance_layout_1)
    private val name1: TextView = itemView.findViewById(R.id.entrance_tv_1)
    private val icon1: ImageView = itemView.findViewById(R.id.entrance_iv_1)

    private val layout2: LinearLayout = itemView.findViewById(R.id.entrance_layout_2)
    private val name2: TextView = itemView.findViewById(R.id.entrance_tv_2)
    private val icon2: ImageView = itemView.findViewById(R.id.entrance_iv_2)

    private val layout3: LinearLayout = itemView.findViewById(R.id.entrance_layout_3)
    private val name3: TextView = itemView.findViewById(R.id.entrance_tv_3)
    private val icon3: ImageView = itemView.findViewById(R.id.entrance_iv_3)

    private val layout4: LinearLayout = itemView.findViewById(R.id.entrance_layout_4)
    private val name4: TextView = itemView.findViewById(R.id.entrance_tv_4)
    private val icon4: ImageView = itemView.findViewById(R.id.entrance_iv_4)

    private val layout5: LinearLayout = itemView.findViewById(R.id.entrance_layout_5)
    private val name5: TextView = itemView.findViewById(R.id.entrance_tv_5)
    private val icon5: ImageView = itemView.findViewById(R.id.entrance_iv_5)

    /**
     * The arrays are index-aligned: position i in each belongs to the same slot and to
     * entranceItemList[i].
     */
    private val layouts = arrayOf(layout1, layout2, layout3, layout4, layout5)
    private val icons = arrayOf(icon1, icon2, icon3, icon4, icon5)
    private val names = arrayOf(name1, name2, name3, name4, name5)
    private var placeholder: Drawable = ResourceUtils.getDrawable(itemView.context, R.drawable.ic_navigation_place_holder)
    private var requestBuilder: RequestOptions = RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(placeholder).error(placeholder)
    /**
     * Returns the holder's own array in slot order, so a click handler can use the array index as
     * the entry index.
     */
    fun getLayouts(): Array<LinearLayout> {
        return layouts
    }

    fun bind(page: ModuleEntrancePage) {
        // Width is reset to the current screen width on each bind, so every page spans the window
        // whatever the parent's width.
        val params = itemView.layoutParams
        params.width = UIUtil.getWindowScreenWidth(itemView.context)
        itemView.layoutParams = params

        // INVISIBLE rather than GONE keeps missing slots occupying space, so present entries stay
        // in fixed columns. A page with 3 entries leaves the names and icons of slots 4 and 5
        // blank, while their layouts stay visible.
        for ((index, name) in names.withIndex()) {
            val item: ModuleEntranceItem? = page.entranceItemList.getOrNull(index)
            if (item == null) {
                name.visibility = View.INVISIBLE
            } else {
                name.visibility = View.VISIBLE
                name.text = item.moduleName
            }
        }

        // Icon visibility follows the same per-index rule as the names above.
        for ((index, icon) in icons.withIndex()) {
            val item: ModuleEntranceItem? = page.entranceItemList.getOrNull(index)
            if (item == null) {
                icon.visibility = View.INVISIBLE
            } else {
                icon.visibility = View.VISIBLE
                item.icon.endsWith(".gif", true)
            }
        }
    }
}
