package skin;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.brirotix.support.skin.widget.SkinCompatView;

import skinloader.SkinInflater;

/**
 * Makes a skinnable view for the plain View tag of a layout.
 */
public class BaseSkinInflater implements SkinInflater {

    @Override
    public View createView(Context context, String name, AttributeSet attrs) {
        switch (name) {
            case "View":
                return new SkinCompatView(context, attrs);
            default:
                return null;
        }
    }
}
