/*
 * Supplies the drawing text-input dialog's layout and binds its input and two buttons to
 * BaseInputTextDialog's fields.
 */
package com.fentalor.stock.module.quote.view.drawLine

import android.content.Context
import android.widget.EditText
import android.widget.TextView
import com.fentalor.stock.R
import com.zaldavex.draw.BaseInputTextDialog
import com.zaldavex.draw.InputDialogListener

class DrawInputTextDialog(context: Context, callback: InputDialogListener) :
    BaseInputTextDialog(context, callback) {
    override fun initView() {
        // The layout must contain et_input, tv_cancel and tv_confirm, otherwise findViewById
        // returns null.
        this.setContentView(R.layout.draw_input_text_dialog)
        mEtInput = findViewById<EditText>(R.id.et_input)
        mTvCancel = findViewById<TextView>(R.id.tv_cancel)
        mTvConfirm = findViewById<TextView>(R.id.tv_confirm)
    }
}
