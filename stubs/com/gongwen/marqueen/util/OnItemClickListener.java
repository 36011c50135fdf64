// Stand-in for marqueen (com.gongwen.marqueen), not served by Maven Central:
// told which marquee item was clicked.
package com.gongwen.marqueen.util;

import android.view.View;

public interface OnItemClickListener<V extends View, E> {
    void onItemClickListener(V view, E data, int position);
}
