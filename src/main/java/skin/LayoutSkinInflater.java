/*
 * SkinInflater for four bare layout tags (LinearLayout, FrameLayout, RelativeLayout, RadioGroup),
 * each rebuilt as its skinnable counterpart from the same context and attributes. Any other name
 * returns null, so SkinManager.createView moves on to its next inflater.
 */
package skin;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.brirotix.support.skin.widget.SkinCompatLinearLayout;
import com.brirotix.support.skin.widget.SkinCompatFrameLayout;
import com.brirotix.support.skin.widget.SkinCompatRelativeLayout;
import com.brirotix.support.skin.widget.SkinCompatRadioGroup;

import skinloader.SkinInflater;

/**
 * Makes the skinnable layouts for the plain layout tags of a layout.
 */
public class LayoutSkinInflater implements SkinInflater {

    @Override
    public View createView(Context context, String name, AttributeSet attrs) {
        // The switch compares whole tag names, so a qualified name such as
        // android.widget.LinearLayout does not match.
        switch (name) {
            case "LinearLayout":
                return new SkinCompatLinearLayout(context, attrs);
            case "FrameLayout":
                return new SkinCompatFrameLayout(context, attrs);
            case "RelativeLayout":
                return new SkinCompatRelativeLayout(context, attrs);
            case "RadioGroup":
                return new SkinCompatRadioGroup(context, attrs);
            default:
                return null;
        }
    }
}
