/*
 * Connects one KeyboardView to the EditText currently being typed into. attach picks a keyboard
 * type from the field's type tag or its input type. setKeyboardType builds or reuses a cached
 * KeyboardPanel, detaches the old one, places the new one in the view, and hands it this manager
 * and the shared KeyboardInput. The callback that KeyboardBinder stores on the field receives
 * onAttachView, onShow, onClose and onConfirm, relayed from the view, the dialog listeners and
 * confirm. Panels call confirm, close and focusNext to end input or move to the next chained
 * field.
 */
package com.fentalor.stock.views.keyboard;

import android.content.Context;
import android.text.InputType;
import android.util.SparseArray;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.fentalor.stock.R;
import com.fentalor.stock.views.keyboard.imp.HoldNumKeyboard;
import com.fentalor.stock.views.keyboard.imp.NumKeyboard;

/**
 * 键盘管理器
 */
public class KeyboardManager {
    private KeyboardView keyboardView;
    private EditText editText;
    private Context context;
    private KeyboardInput keyboardInput = new KeyboardInput();
    /**
     * Panels are kept per type for the life of this manager, so switching back to a type reuses
     * the same panel instance.
     */
    private SparseArray keyboardCache;

    /**
     * -1 matches no type, so the first attach always builds a panel.
     */
    private int keyboardType = -1;
    private KeyboardPanel currentKeyboard = null;

    KeyboardManager(KeyboardView keyboardView) {
        context = keyboardView.getContext();
        this.keyboardView = keyboardView;
        keyboardCache = new SparseArray(3);
    }

    /**
     * Type 3 gives a NumKeyboard with two true flags, 2 a NumKeyboard with one true flag, 4 a
     * HoldNumKeyboard, and any other type a NumKeyboard with false. The panel is cached under the
     * requested type, so each other type value gets its own entry.
     */
    private KeyboardPanel obtainKeyboard(int keyboardType) {
        KeyboardPanel keyboardPanel = (KeyboardPanel) keyboardCache.get(keyboardType);
        if (keyboardPanel == null) {
            switch (keyboardType) {

                case 3:
                    keyboardPanel = new NumKeyboard(context, true, true);
                    break;
                case 2:
                    keyboardPanel = new NumKeyboard(context, true);
                    break;
                case 4:
                    keyboardPanel = new HoldNumKeyboard(context);

                    break;
                default:
                    keyboardPanel = new NumKeyboard(context, false);

                    break;
            }
            keyboardCache.append(keyboardType, keyboardPanel);
        }
        return keyboardPanel;
    }


    public interface KeyboardCallback {
        void onAttachView(KeyboardView view);

        void onClose();

        void onShow();

        void onConfirm();
    }


    public void confirm() {
        if (editText != null) {
            // The callback is read from key ic_logo + 1000, where KeyboardBinder.setCallback
            // stores it; a missing or different tag is skipped. The keyboard closes either way.
            Object tag = editText.getTag(R.drawable.ic_logo + 1000);

            if (tag instanceof KeyboardCallback) {
                ((KeyboardCallback) tag).onConfirm();
            }
            close();
        }
    }

    /**
     * Closes the shared static keyboard, not only this manager's view.
     */
    public void close() {
        Keyboard.close();
    }

    public void onShow() {
        if (editText != null) {
            Object tag = editText.getTag(R.drawable.ic_logo + 1000);

            if (tag instanceof KeyboardCallback) {
                ((KeyboardCallback) tag).onShow();
            }
        }
    }

    /**
     * getNextFocusForwardId is View.NO_ID (-1) when install did not chain this field to a next
     * one.
     */
    public boolean hasNextFocus() {
        return editText != null && editText.getNextFocusForwardId() != -1;
    }

    public void onDismiss() {
        if (editText != null) {
            Object tag = editText.getTag(R.drawable.ic_logo + 1000);
            if (tag instanceof KeyboardCallback) {
                ((KeyboardCallback) tag).onClose();
            }
        }
    }

    public void notifyViewReady() {
        if (editText != null) {
            Object tag = editText.getTag(R.drawable.ic_logo + 1000);
            if (tag instanceof KeyboardCallback) {
                ((KeyboardCallback) tag).onAttachView(keyboardView);
            }
        }
    }


    /**
     * A type tag of 4 takes priority; other tag values are ignored and the input type decides.
     * Exactly TYPE_CLASS_NUMBER gives 2, any input type with bit 0x10 set gives 3, and everything
     * else gives 1. Example: a number field with the decimal flag (0x2002) is not equal to
     * TYPE_CLASS_NUMBER and lacks 0x10, so it gets 1.
     */
    void attach(EditText editText) {
        this.editText = editText;
        // The shared input is retargeted first, so the panel attached below writes into this
        // field.
        keyboardInput.setEditText(editText);
        Object tag = editText.getTag(R.drawable.ic_logo + 110);
        if (tag instanceof Integer && 4 == ((int) tag)) {
            setKeyboardType(4);
            return;
        }
        int inputType = editText.getInputType();
        if (inputType == InputType.TYPE_CLASS_NUMBER) {
            setKeyboardType(2);
        } else if ((inputType & 0x10) == 0x10) {
            setKeyboardType(3);
        } else {
            setKeyboardType(1);
        }

    }

    /**
     * Switching type detaches the old panel before the new one is obtained and attached; the old
     * panel stays in the cache for later reuse.
     */
    public void setKeyboardType(int keyboardType) {

        //同样的键盘类型
        if (this.keyboardType == keyboardType) {
            // With the same type, the cached panel is set up again and reattached so it targets
            // the new field.
            keyboardView.setupKeyboard(currentKeyboard);
            currentKeyboard.onAttach(this, keyboardInput);
        } else {
            if (currentKeyboard != null) {
                KeyboardPanel keyboardPanel = currentKeyboard;
                keyboardPanel.onDetach();
            }
            this.keyboardType = keyboardType;
            KeyboardPanel keyboardPanel = obtainKeyboard(keyboardType);
            currentKeyboard = keyboardPanel;
            keyboardView.setupKeyboard(keyboardPanel);
            keyboardPanel.onAttach(this, keyboardInput);
        }


    }

    public EditText getEditText() {
        return editText;
    }

    /**
     * Finds the forward id from the root view and requests focus there. The new field's install
     * listener then retargets the keyboard, and the old field's delayed check sees the new focus
     * and keeps the keyboard open.
     */
    public void focusNext() {
        if (hasNextFocus()) {
            View rootView = editText.getRootView();
            View viewById = rootView.findViewById(editText.getNextFocusForwardId());
            viewById.requestFocus();
        } else {
            // With no chained field, a long toast is shown instead.
            Toast.makeText(editText.getContext(), "没有更多", Toast.LENGTH_LONG).show();
        }
    }
}
