/*
 * Bottom sheet base that, from API level VANILLA_ICE_CREAM up, sets the content view's bottom
 * padding to the window's stable bottom inset each time insets are dispatched.
 */
package com.fentalor.stock.views.dialog

import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

open class BaseBottomSheetDialogFragment : BottomSheetDialogFragment() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            ViewCompat.setOnApplyWindowInsetsListener(view) { target, insets ->
                applyBottomInset(target, insets)
            }
        }
    }

    private fun applyBottomInset(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Only the bottom padding is replaced, so left, top and right padding survive repeated
        // inset passes; the insets are returned unchanged rather than consumed.
        view.setPadding(
            view.paddingLeft,
            view.paddingTop,
            view.paddingRight,
            insets.stableInsetBottom
        )
        return insets
    }
}
