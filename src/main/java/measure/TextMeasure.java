package measure;

import android.graphics.Paint;
import android.graphics.Rect;

/**
 * Size of a text as the paint draws it: the height and width of its bounding box.
 */
public final class TextMeasure {

    private TextMeasure() {
    }

    public static int getTextHeight(Paint paint, String text) {
        return bounds(paint, text).height();
    }

    public static int getTextWidth(Paint paint, String text) {
        return bounds(paint, text).width();
    }

    private static Rect bounds(Paint paint, String text) {
        Rect rect = new Rect();
        if (text != null && !text.isEmpty()) {
            paint.getTextBounds(text, 0, text.length(), rect);
        }
        return rect;
    }
}
