/*
 * Base class for a text-input dialog. Subclasses set up the layout and assign the input field and
 * the two buttons in initView, which runs before the click listeners are attached. Confirm hands
 * the typed text to the callback, cancel notifies it, and each button then closes the dialog.
 */
package com.zaldavex.draw

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

abstract class BaseInputTextDialog(context: Context, callback: InputDialogListener) :
    Dialog(context) {

    protected var mEtInput: EditText? = null
    protected var mTvConfirm: TextView? = null
    protected var mTvCancel: TextView? = null
    protected val mCallBack = callback

    init {
        // This runs inside the base constructor, so property initializers declared in a subclass
        // have not run yet when initView is called.
        initView()
        val dialogParams = window?.attributes

        dialogParams?.width = ViewGroup.LayoutParams.WRAP_CONTENT
        dialogParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window?.attributes = dialogParams
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        mTvConfirm?.setOnClickListener {
            mCallBack.confirm(mEtInput?.text.toString())
            dismiss()
        }
        mTvCancel?.setOnClickListener {
            mCallBack.cancel()
            dismiss()
        }
        // Back presses cannot close the dialog, so it closes only through the two buttons.
        setCancelable(false)
    }

    fun showDialog(text: String?) {
        show()
        // A null text clears the field. Otherwise the cursor is placed after the last character.
        if (text == null) mEtInput?.setText("")
        else {
            mEtInput?.setText(text)
            mEtInput?.setSelection(text.length)
        }
    }


    abstract fun initView()
}
