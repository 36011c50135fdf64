/*
 * Each call returns a new SlimAdapter that binds MoreItem rows to layout_op_item. Each row shows
 * the item's icon and title and an optional tag label, and it takes the item's click listener.
 * bindOpItem sets every view on every bind, so a recycled row keeps nothing from its previous
 * item. The red dot is always hidden.
 */
package com.fentalor.stock.module.trade.hold

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.fentalor.stock.R
import com.fentalor.stock.views.recycler.SlimAdapter
import com.fentalor.stock.views.recycler.inject.IViewInjector
import com.yx.basic.utils.Check
import order.MoreItem

internal object OpItemAdapterFactory : () -> SlimAdapter {
    override fun invoke(): SlimAdapter {
        return SlimAdapter.create()
            .register(R.layout.layout_op_item, MoreItem::class.java, this::bindOpItem)
    }

    private fun bindOpItem(item: MoreItem, injector: IViewInjector) {
        val imgView = injector.findViewById<ImageView>(R.id.iv_img)
        val tvDesc = injector.findViewById<TextView>(R.id.tv_desc)
        val tvLabel = injector.findViewById<TextView>(R.id.tv_label)
        val redDot = injector.findViewById<View>(R.id.red_dot)

        imgView.setImageResource(item.iconRes)
        tvDesc.setText(item.title)
        // The label is hidden when the tag is empty, so a recycled row cannot show a stale tag.
        if (Check.isNotEmpty(item.tag)) {
            tvLabel.setVisibility(View.VISIBLE)
            tvLabel.setText(item.tag)
        } else {
            tvLabel.setVisibility(View.GONE)
        }
        // A recycled row has its previous click listener cleared when clickListener is null.
        if (item.clickListener != null) {
            injector.itemView().setOnClickListener(item.clickListener)
        } else {
            injector.itemView().setOnClickListener(null)
        }
        redDot.setVisibility(View.GONE)
    }
}
