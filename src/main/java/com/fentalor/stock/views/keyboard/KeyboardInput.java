/*
 * Writes keystrokes and text into the EditText that KeyboardManager last attached. sendKeyCode
 * dispatches a down/up KeyEvent pair, so the field reacts as it would to a hardware key.
 * insertText edits the field's Editable at the cursor or over the selection.
 */
package com.fentalor.stock.views.keyboard;

import android.text.Editable;
import android.view.KeyEvent;
import android.widget.EditText;

/**
 * 键盘通过这个类的实例来向输入框发送数据
 */
public class KeyboardInput {

    /**
     * Set through setEditText by KeyboardManager.attach; null until then.
     */
    private EditText editText;

    KeyboardInput() {
    }

    /**
     * 发送按键
     */
    public void sendKeyCode(int key) {
        if (editText != null) {
            editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
            editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
        }
    }

    /**
     * 发送数据到输入框
     */
    public void insertText(CharSequence s) {
        // Unlike sendKeyCode, there is no null check here, so a field must be attached first.
        Editable editableText = editText.getEditableText();
        if (editableText != null) {
            int selectionStart = editText.getSelectionStart();
            int selectionEnd = editText.getSelectionEnd();
            // An index of -1 means the field has no cursor, so the text is appended. A selected
            // range is replaced, and a plain cursor inserts in place: with 1234 and the cursor at
            // 2, inserting 5 gives 12534.
            if (selectionStart == -1 || selectionEnd == -1) {
                editableText.append(s);
            } else {
                if (selectionEnd != selectionStart) {
                    editableText.replace(selectionStart, selectionEnd, s);
                } else {
                    editText.getEditableText().insert(selectionStart, s);
                }
            }
        } else {
            // Without an Editable the field's whole text is replaced.
            editText.setText(s);
        }
    }

    void setEditText(EditText editText) {
        this.editText = editText;
    }


}
