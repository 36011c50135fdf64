/*
 * Maps three fully qualified AppCompat widget names to their skin-aware widgets, passing the
 * layout's context and attributes through unchanged. For every other name it returns null,
 * including short tags such as TextView.
 */
package widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.brirotix.support.skin.widget.SkinCompatButton;
import com.brirotix.support.skin.widget.SkinCompatImageView;
import com.brirotix.support.skin.widget.SkinCompatTextView;

import skinloader.SkinInflater;

/**
 * Makes the skinnable widgets for the AppCompat widget tags that a layout names in full.
 */
public class WidgetSkinInflater implements SkinInflater {

    @Override
    public View createView(Context context, String name, AttributeSet attrs) {
        // The switch compares exact strings, so a short tag or a subclass's name matches no case
        // and falls to null.
        switch (name) {
            case "androidx.appcompat.widget.AppCompatTextView":
                return new SkinCompatTextView(context, attrs);
            case "androidx.appcompat.widget.AppCompatImageView":
                return new SkinCompatImageView(context, attrs);
            case "androidx.appcompat.widget.AppCompatButton":
                return new SkinCompatButton(context, attrs);
            default:
                return null;
        }
    }
}
