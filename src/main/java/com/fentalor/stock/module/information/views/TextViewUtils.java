package com.fentalor.stock.module.information.views;

import android.graphics.RectF;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.fentalor.stock.utils.SpreadTableUtils;
import com.yx.basic.utils.log.YXLog;

import java.util.Hashtable;

/**
 * Utility class for manipulating textviews
 */
public abstract class TextViewUtils {

    /**
     * tmpRect and tagCache are not used in the shown methods.
     */
    private static RectF tmpRect = new RectF();
    private static Hashtable tagCache = new Hashtable();

    /**
     * Truncates a text view to `maxlines` lines, if the text has more lines than that.
     * The pre-draw listener is registered only once per view.
     *
     * @param textView the textview
     * @param maxlines maximum number of lines in the text
     */
    public static void ellipsizeAfterLines(final TextView textView, final int maxlines) {
        // The view's own id is used as the tag key to mark it as already registered. A view
        // without an id passes View.NO_ID, which setTag rejects because it is not a resource id.
        if (textView.getTag(textView.getId()) == null) {
            textView.setTag(textView.getId(), "already");
            ViewTreeObserver vto = textView.getViewTreeObserver();
            // The listener is never removed, so the check runs before every draw for as long as
            // the view exists.
            vto.addOnPreDrawListener(
                    () -> truncateToLines(textView, maxlines)
            );
        }

    }

    /**
     * Truncates this textview to at most n `lines` of text.
     * I.e. keeps the first `n` lines and trims the rest.
     *
     * @param textView the textview
     * @param lines    max number of lines
     * @return false if the text was truncated and the current draw should be skipped
     */
    private static boolean truncateToLines(final TextView textView, final int lines) {
        int lineCount = textView.getLineCount();

        if (lineCount > lines) {
            try {
                // Keeps the text up to the end of line `lines` minus three characters, then adds
                // "...". A line end below 3 keeps no characters before the "...". Any error is
                // only logged.
                String substring = textView.getText().subSequence(0,
                        Math.max(0, textView.getLayout().getLineEnd(lines - 1) - 3 /* to fit "..." */)) + "...";
                // Setting the shorter text causes a new layout; returning false skips this draw so
                // the longer text is never shown.
                textView.setText(SpreadTableUtils.linkifyHtml(substring));
            } catch (Throwable throwable) {
                YXLog.e("TextViewUtils", throwable);
            }
            return false;
        }
        return true;
    }
}
