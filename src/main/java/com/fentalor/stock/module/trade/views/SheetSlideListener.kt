/*
 * Snaps a bottom sheet dialog to fully expanded once slideOffset passes 0.7, but not while the
 * user is still dragging it.
 */
package com.fentalor.stock.module.trade.views

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class SheetSlideListener (private val dialog:BottomSheetDialog) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onStateChanged(bottomSheet: View, newState: Int) {}
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        if (slideOffset > 0.7f && dialog.behavior.state != BottomSheetBehavior.STATE_DRAGGING) {
            dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
