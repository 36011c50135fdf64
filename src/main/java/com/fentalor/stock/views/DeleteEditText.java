/*
 * Adds two behaviours to an edit field: a transparent cursor, and an input connection that turns a
 * soft keyboard's one-character backward delete into a DEL key press and release. The cursor
 * change is made on construction. Copy and paste menus are turned off only when disablePaste is
 * called, which replaces the selection and insertion action-mode callbacks and turns off
 * long-press and selection.
 */
package com.fentalor.stock.views;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.fentalor.stock.R;
import com.yx.basic.utils.log.YXLog;

import java.lang.reflect.Field;

/**
 * 1. 禁止EditText的复制粘贴功能
 */
public class DeleteEditText extends AppCompatEditText {

    private DelKeyEventListener mDelKeyEventListener;
    private ActionMode.Callback mActionModeCallback;

    public DeleteEditText(Context context) {
        super(context);
        init();
    }

    public DeleteEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DeleteEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Writes the transparent colour resource into TextView's private cursor drawable field by
     * reflection. If the field cannot be found or set, the exception is logged and the default
     * cursor stays.
     */
    private void init() {
        try {
            Field field = TextView.class.getDeclaredField("mCursorDrawableRes");
            field.setAccessible(true);
            field.set(this, R.color.transparent);
        } catch (Exception e) {
            YXLog.e("DeleteEditText", e);
        }
    }

    public void disablePaste() {
        // Returning false from onCreateActionMode cancels the action mode, so neither the
        // selection toolbar nor its copy, cut and paste items appear.
        mActionModeCallback = new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {

            }
        };
        setCustomSelectionActionModeCallback(mActionModeCallback);
        // The insertion callback, which covers the paste bubble shown at the cursor, exists only
        // from API 23.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setCustomInsertionActionModeCallback(mActionModeCallback);
        }
        setLongClickable(false);
        setTextIsSelectable(false);
    }

    public void setDelKeyEventListener(DelKeyEventListener delKeyEventListener) {
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        InputConnection connection = super.onCreateInputConnection(outAttrs);
        return new InputDeleteConnection(connection, true);
    }

    public interface DelKeyEventListener {
    }

    private class InputDeleteConnection extends InputConnectionWrapper {
        public InputDeleteConnection(InputConnection target, boolean mutable) {
            super(target, mutable);
        }

        @Override
        public boolean deleteSurroundingText(int beforeLength, int afterLength) {
            // A soft keyboard's backspace usually asks to delete one character before the cursor,
            // and that case is resent as a DEL down and up pair. Because of &&, the up event is
            // skipped if the down event fails, and true comes back only when both succeed. Every
            // other delete size goes to the wrapped connection unchanged.
            if (beforeLength == 1 && afterLength == 0) {
                return sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
                        && sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
            }
            return super.deleteSurroundingText(beforeLength, afterLength);
        }

        @Override
        public boolean sendKeyEvent(KeyEvent event) {
            return super.sendKeyEvent(event);
        }
    }
}
