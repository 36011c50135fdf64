package com.fentalor.stock.module.quote.stockquote.views

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.TextView
import com.fentalor.stock.R
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.utils.tip.Tip

/**
 * Click on the depth-book title: shows what the depth book lists, under the title's own text.
 */
class DepthHelpClickHandler(private val context: Context) : (View) -> Unit {

    override fun invoke(view: View) {
        val activity = context as? Activity ?: return
        Tip.showConfirmWithMessage(
            activity, (view as? TextView)?.text, ResourceUtils.getString(R.string.deep_help_tip),
            null, ResourceUtils.getString(R.string.confirm)
        )
    }
}
