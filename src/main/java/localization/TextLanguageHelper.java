/*
 * Shows pipe-keyed strings as a TextView's text and hint, translating them through the inherited
 * translate and falling back to the raw string. Each setter first stores the raw string in a view
 * tag, so restoreFromTags can later run the same lookup again. Layout attributes read in
 * applyStyle go through the same setters, so strings from XML are tagged and translated like
 * strings set in code.
 */
package localization;

import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import com.brirotix.support.app.R;

public class TextLanguageHelper extends TranslatingHelper {
    private TextView view;

    public TextLanguageHelper(TextView textView) {
        view = textView;
    }

    public static TextLanguageHelper create(TextView textView) {
        return new TextLanguageHelper(textView);
    }

    /**
     * Passes null as the language argument and always targets the text, not the hint.
     */
    private void applyText(String text, String... args) {
        applyTranslated(text, null, true, args);
    }

    private void applyTranslated(
            String text, String plurals, boolean setText, String... args
    ) {
        // A null string returns before tagging, so any key stored earlier stays and
        // restoreFromTags will still reapply it.
        if (text == null) {
            return;
        }
        if (setText) {
            // The raw string is tagged, not the translated output, so restoreFromTags feeds the
            // key such as "a|b" back through translate.
            view.setTag(R.id.language_view_text, text);
        } else {
            view.setTag(R.id.language_view_hint, text);
        }
        // translate returns null when the string has no pipe, so "Hello" is shown as-is; "a|b"
        // shows the cache result, or "a|b" itself if that result is null.
        String finalText = translate(text, plurals, args);
        if (setText) view.setText(finalText != null ? finalText : text);
        else {
            view.setHint(finalText != null ? finalText : text);
        }
    }

    /**
     * Applies the text and hint again from the keys stored in the view's tags.
     */
    public void restoreFromTags() {
        if (view.getTag(R.id.language_view_text) != null)
        {
            // setText tags the same string again, so this call leaves the tag unchanged.
            setText(view.getTag(R.id.language_view_text).toString());
        }
        if (view.getTag(R.id.language_view_hint) != null)
        {
            setHint(view.getTag(R.id.language_view_hint).toString());
        }
    }

    /**
     * lge is passed as the language argument of the lookup, and args are forwarded to it.
     */
    public void setTranslatedHint(String text, String lge, String... args) {
        applyTranslated(text, lge, false, args);
    }

    public void applyStyle(AttributeSet attrs, int defStyleAttr) {
        // Reading from the LgeTextHelper styleable lets layout text and hint take the translated
        // path; recycle sits in finally so the array is released even if a setter throws.
        TypedArray a = view.getContext().obtainStyledAttributes(
                attrs, R.styleable.LgeTextHelper, defStyleAttr, 0
        );
        try {
            if (a.hasValue(R.styleable.LgeTextHelper_android_text)) {
                String text = a.getText(a.getIndex(R.styleable.LgeTextHelper_android_text)).toString();
                setText(text);
            }
            if (a.hasValue(R.styleable.LgeTextHelper_android_hint)) {
                String hint = a.getString(R.styleable.LgeTextHelper_android_hint);
                setHint(hint);
            }
        } finally {
            a.recycle();
        }
    }

    public void setTranslatedText(String text, String lge,
            String... args) {

        applyTranslated(text, lge, true, args);
    }

    public void setHint(String hint) {
        applyTranslated(hint, null, false);
    }

    public void setText(String text) {
        applyText(text);
    }

}
