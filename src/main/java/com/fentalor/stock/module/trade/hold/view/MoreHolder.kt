/*
 * Holds the "more" row: it sets the row's title from a string resource and runs the given action
 * when the row is clicked, doing nothing if the action is null.
 */
package com.fentalor.stock.module.trade.hold.view

import com.fentalor.stock.R
import com.fentalor.stock.databinding.LayoutAccountMoreBinding
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.utils.setSafeClickListener
import com.fentalor.stock.views.hvscroll.HVSRecyclerViewHolder

class MoreHolder(
    viewBinding: LayoutAccountMoreBinding, val clickAction: Runnable?
) : HVSRecyclerViewHolder(viewBinding.root) {

    init {
        viewBinding.tvMore.text = ResourceUtils.getString(R.string.hold_more_title)
        viewBinding.root.setSafeClickListener {
            clickAction?.run()
        }
    }

}
