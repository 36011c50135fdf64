// Stand-in for material-dialogs 0.9 (com.afollestad.materialdialogs): Maven Central serves 0.9.6.0,
// but it is built on the old support library (android.support.v7 RecyclerView), which the app's
// androidx code can't use;
// the light or dark default colours of a dialog.
package com.afollestad.materialdialogs;

public enum Theme {
    LIGHT, DARK
}
