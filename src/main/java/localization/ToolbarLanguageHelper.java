/*
 * Does for a Toolbar what the text-view helper does, with title in place of text and subtitle in
 * place of hint. Every setter tags the raw string before translating it. restoreFromTags later
 * replays those tags.
 */
package localization;

import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.Toolbar;

import com.brirotix.support.app.R;

public class ToolbarLanguageHelper extends TranslatingHelper {
    /**
     * Holds the raw title and subtitle keys in its tags and shows the translated results.
     */
    private Toolbar toolbar;

    public ToolbarLanguageHelper(Toolbar textView) {
        toolbar = textView;
    }

    public static ToolbarLanguageHelper create(Toolbar toolbar) {
        return new ToolbarLanguageHelper(toolbar);
    }

    private void applyText(String text, String... args) {
        applyTranslated(text, null, true, args);
    }

    private void applyTranslated(
            String text, String plurals, boolean setText, String... args
    ) {
        // A null string skips both tagging and display, so the last stored key survives.
        if (text == null) return;
        if (setText) {
            // The title reuses the language_view_text tag id and the subtitle reuses
            // language_view_hint, so restoreFromTags maps hint to subtitle.
            toolbar.setTag(R.id.language_view_text, text);
        } else {
            toolbar.setTag(R.id.language_view_hint, text);
        }
        // Strings without a pipe make translate return null, so e.g. "Settings" is shown verbatim;
        // a null lookup result also falls back to the raw string.
        String finalText = translate(text, plurals, args);
        if (setText) toolbar.setTitle(finalText != null ? finalText : text);
        else {
            toolbar.setSubtitle(finalText != null ? finalText : text);
        }
    }

    /**
     * Applies the title and subtitle again from the keys stored in the toolbar's tags.
     */
    public void restoreFromTags() {
        if (toolbar.getTag(R.id.language_view_text) != null)
        {
            // setTitle re-tags with the identical string before translating it again.
            setTitle(toolbar.getTag(R.id.language_view_text).toString());
        }
        if (toolbar.getTag(R.id.language_view_hint) != null)
        {
            setSubtitle(toolbar.getTag(R.id.language_view_hint).toString());
        }
    }

    public void setTranslatedSubtitle(String text, String lge, String... args
    ) {
        // Uses lge as the lookup language and targets the subtitle.
        applyTranslated(text, lge, false, args);
    }

    public void applyStyle(AttributeSet attrs, int defStyleAttr) {
        // Title and subtitle come from the LgeToolHelper styleable, and the TypedArray is recycled
        // in finally whatever happens in the setters.
        TypedArray a = toolbar.getContext().obtainStyledAttributes(
                attrs, R.styleable.LgeToolHelper, defStyleAttr, 0
        );
        try {
            if (a.hasValue(R.styleable.LgeToolHelper_android_title)) {
                String title = a.getString(R.styleable.LgeToolHelper_android_title);
                setTitle(title);
            }
            if (a.hasValue(R.styleable.LgeToolHelper_android_subtitle)) {
                String hint = a.getString(R.styleable.LgeToolHelper_android_subtitle);
                setSubtitle(hint);
            }
        } finally {
            a.recycle();
        }
    }

    public void setTranslatedTitle(
            String text, String lge, String... args
    ) {

        // Uses lge as the lookup language and targets the title.
        applyTranslated(text, lge, true, args);
    }

    public void setSubtitle(String hint) {
        applyTranslated(hint, null, false);
    }

    public void setTitle(String text) {
        applyText(text);
    }

}
