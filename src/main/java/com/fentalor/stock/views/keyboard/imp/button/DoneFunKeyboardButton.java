/*
 * Builds the confirm key, which starts with code 204 and its own background. updateState switches
 * the code to 203 when the keyboard manager reports a further focus target, and back to 204 when
 * there is none. It must be called again whenever focus changes so that the code stays current.
 */
package com.fentalor.stock.views.keyboard.imp.button;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import theme.ThemeManager;

import com.fentalor.stock.R;
import com.fentalor.stock.views.keyboard.KeyboardManager;

public class DoneFunKeyboardButton extends FunKeyboardButton {
    public DoneFunKeyboardButton(Context context, View.OnClickListener onClickListener) {
        super(context, 204, onClickListener);
        // Replaces the generic background set by the parent constructor.
        setBackgroundRes(getResources().getDrawable(R.drawable.selector_keyboard_num_fun_done_btn_bg));
    }

    @Override
    public DoneFunKeyboardButton setBackgroundRes(Drawable bg) {
        return (DoneFunKeyboardButton) super.setBackgroundRes(bg);
    }

    public void updateState(KeyboardManager manager) {
        if (manager.hasNextFocus()) {
            setCode(203);
            // Both branches set the same label; the color -1 (opaque white) is used only if the
            // theme returns a null ColorStateList.
            setLabel(getContext().getString(R.string.common_ok), 20, -1, ThemeManager.getColorStateList(getContext(), R.color.selector_done_text_color));
        } else {
            setCode(204);
            setLabel(getContext().getString(R.string.common_ok), 20, -1, ThemeManager.getColorStateList(getContext(), R.color.selector_done_text_color));
        }
    }
}
