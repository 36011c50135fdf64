// Stand-in for material-dialogs 0.9 (com.afollestad.materialdialogs): Maven Central serves 0.9.6.0,
// but it is built on the old support library (android.support.v7 RecyclerView), which the app's
// androidx code can't use;
// where a dialog's title or list items sit.
package com.afollestad.materialdialogs;

import android.view.Gravity;

public enum GravityEnum {
    START, CENTER, END;

    public int getGravityInt() {
        switch (this) {
            case CENTER:
                return Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
            case END:
                return Gravity.END | Gravity.CENTER_VERTICAL;
            default:
                return Gravity.START | Gravity.CENTER_VERTICAL;
        }
    }
}
