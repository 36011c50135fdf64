// Stand-in for marqueen (com.gongwen.marqueen), not served by Maven Central:
// told when the marquee flips from one item to the next.
package com.gongwen.marqueen.util;

import android.view.View;

public interface OnPageChangedListener<V extends View, E> {
    void onPageChanging(V view, E data, int position);

    void onPageChanged(V view, E data, int position);
}
