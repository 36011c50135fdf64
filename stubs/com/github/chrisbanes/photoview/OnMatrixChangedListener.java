// Stand-in for PhotoView (com.github.chrisbanes.photoview), not served by Maven Central:
// told the displayed bounds of the image whenever its matrix changes.
package com.github.chrisbanes.photoview;

import android.graphics.RectF;

public interface OnMatrixChangedListener {
    void onMatrixChanged(RectF rect);
}
