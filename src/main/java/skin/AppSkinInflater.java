/*
 * SkinInflater that maps nine bare widget tags, from TextView to MultiAutoCompleteTextView, to
 * their skinnable counterparts. Each one is built with the same context and attributes, so the
 * layout's XML settings still apply. Any other tag, including a fully qualified class name, gets
 * null, which lets SkinManager.createView try the next added inflater.
 */
package skin;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.brirotix.support.skin.widget.SkinCompatTextView;
import com.brirotix.support.skin.widget.SkinCompatButton;
import com.brirotix.support.skin.widget.SkinCompatEditText;
import com.brirotix.support.skin.widget.SkinCompatImageView;
import com.brirotix.support.skin.widget.SkinCompatCheckBox;
import com.brirotix.support.skin.widget.SkinCompatRadioButton;
import com.brirotix.support.skin.widget.SkinCompatCheckedTextView;
import com.brirotix.support.skin.widget.SkinCompatAutoCompleteTextView;
import com.brirotix.support.skin.widget.SkinCompatMultiAutoCompleteTextView;

import skinloader.SkinInflater;

/**
 * Makes the skinnable AppCompat widgets for the plain widget tags of a layout.
 */
public class AppSkinInflater implements SkinInflater {

    @Override
    public View createView(Context context, String name, AttributeSet attrs) {
        // Names are matched exactly as written in the layout, so a qualified name such as
        // androidx.appcompat.widget.AppCompatTextView, or a custom subclass, is not caught here.
        switch (name) {
            case "TextView":
                return new SkinCompatTextView(context, attrs);
            case "Button":
                return new SkinCompatButton(context, attrs);
            case "EditText":
                return new SkinCompatEditText(context, attrs);
            case "ImageView":
                return new SkinCompatImageView(context, attrs);
            case "CheckBox":
                return new SkinCompatCheckBox(context, attrs);
            case "RadioButton":
                return new SkinCompatRadioButton(context, attrs);
            case "CheckedTextView":
                return new SkinCompatCheckedTextView(context, attrs);
            case "AutoCompleteTextView":
                return new SkinCompatAutoCompleteTextView(context, attrs);
            case "MultiAutoCompleteTextView":
                return new SkinCompatMultiAutoCompleteTextView(context, attrs);
            // Null is the no-match signal; returning a view here would end the search across the
            // other inflaters.
            default:
                return null;
        }
    }
}
