// Stand-in for the skin-support library's AppCompat delegate (not served on Maven Central).
package androidx.appcompat.app;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

import skinloader.SkinManager;

/**
 * AppCompat delegate whose layouts get their views from the skin inflaters first, so plain tags
 * become skinnable views. One delegate per activity, kept until the activity is destroyed.
 */
public class SkinAppCompatDelegateImpl extends AppCompatDelegateImpl {
    private static final Map<Activity, SkinAppCompatDelegateImpl> DELEGATES = new WeakHashMap<>();

    private final Activity activity;

    private SkinAppCompatDelegateImpl(Activity activity, AppCompatCallback callback) {
        super(activity, callback);
        this.activity = activity;
    }

    public static AppCompatDelegate get(Activity activity, AppCompatCallback callback) {
        SkinAppCompatDelegateImpl delegate = DELEGATES.get(activity);
        if (delegate == null) {
            delegate = new SkinAppCompatDelegateImpl(activity, callback);
            DELEGATES.put(activity, delegate);
        }
        return delegate;
    }

    @Override
    public View createView(View parent, String name, Context context, AttributeSet attrs) {
        SkinManager skinManager = SkinManager.getInstance();
        View view = skinManager == null ? null : skinManager.createView(context, name, attrs);
        return view != null ? view : super.createView(parent, name, context, attrs);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The delegate holds its activity, so the entry is dropped here or neither is collected.
        DELEGATES.remove(activity);
    }
}
