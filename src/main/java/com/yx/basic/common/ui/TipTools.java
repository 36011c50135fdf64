/*
 * User feedback used by the observers and loading transformers here: toasts, a loading dialog that
 * is shown and dismissed, a message dialog with positive and negative buttons, and a bottom
 * selection list.
 */
package com.yx.basic.common.ui;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

public interface TipTools {

    void toast(String msg);

    void toastShort(String msg);

    /**
     * The loading transformers always pass delay 0, and pass a null message when they have no
     * text.
     */
    void showLoading(Activity activity, CharSequence message, long delay);

    void dismissLoading();

    interface ButtonCallback {

        void onClick();
    }

    interface ListCallback {

        void onSelection(Dialog dialog, View view, int which, CharSequence text);
    }

    Dialog showMessage(Activity activity, CharSequence title, CharSequence content, CharSequence positiveText,
                       ButtonCallback positCallback, CharSequence negativeText, ButtonCallback negativeCallback,
                       boolean canCancel);

    Dialog showBottomList(Activity activity, CharSequence title, CharSequence[] list, int[] disableIndex, ListCallback listCallback);
}
