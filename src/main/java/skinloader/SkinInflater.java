package skinloader;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Creates the skinnable view for a layout tag, or returns null for tags it does not handle.
 */
public interface SkinInflater {

    View createView(Context context, String name, AttributeSet attrs);
}
