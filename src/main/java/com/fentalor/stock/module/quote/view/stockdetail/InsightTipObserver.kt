/*
 * Each time the observed stream emits, shows a dialog with no title and start-aligned text, built
 * from a tip pattern with the app name filled in.
 */
package com.fentalor.stock.module.quote.view.stockdetail

import android.app.Activity
import android.content.Context
import android.view.Gravity
import com.fentalor.stock.R
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.views.dialog.YXDialog
import com.yx.basic.common.rx.NextObserver
import kotlin.Unit

class InsightTipObserver(private val context: Context) :
    NextObserver<Unit>() {
    override fun onNext(t: Unit) {
        super.onNext(t)
        // Builds a new dialog for every emission; the cast throws unless context is an Activity.
        val dialog = YXDialog.newBuilder(context as Activity)
            .setContent(ResourceUtils.getFormattedString(R.string.insight_tip_pattern, ResourceUtils.getAppName()))
            .setTitle(null)
            .setGravity(Gravity.START)
            .create()
        dialog.show()
    }
}
