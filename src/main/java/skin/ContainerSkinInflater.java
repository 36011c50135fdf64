/*
 * SkinInflater that turns only the fully qualified ConstraintLayout tag into a skinnable one. It
 * returns null for every other name, leaving those to the other inflaters that SkinManager has
 * added.
 */
package skin;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.brirotix.support.skin.widget.SkinCompatConstraintLayout;

import skinloader.SkinInflater;

/**
 * Makes a skinnable ConstraintLayout for the ConstraintLayout tag of a layout.
 */
public class ContainerSkinInflater implements SkinInflater {

    @Override
    public View createView(Context context, String name, AttributeSet attrs) {
        switch (name) {
            case "androidx.constraintlayout.widget.ConstraintLayout":
                return new SkinCompatConstraintLayout(context, attrs);
            default:
                return null;
        }
    }
}
