package skinloader;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import skin.Skinnable;
import skinhelper.SkinResourceHelper;
import skinlistener.SkinLoadCallback;
import theme.ThemeManager;

/**
 * Loads skins and re-skins the views of every live activity. Layout tags become skinnable views
 * through the added inflaters (see SkinAppCompatDelegateImpl).
 */
public class SkinManager {
    /**
     * Strategy that drops the loaded skin and restores the default one.
     */
    public static final int SKIN_LOADER_STRATEGY_NONE = -1;

    private static volatile SkinManager instance;

    private final List<SkinInflater> inflaters = new ArrayList<>();
    private final Map<Activity, Boolean> activities = new WeakHashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private SkinManager() {
    }

    public static SkinManager init(Context context) {
        if (instance == null) {
            synchronized (SkinManager.class) {
                if (instance == null) {
                    instance = new SkinManager();
                }
            }
        }
        return instance;
    }

    public static SkinManager getInstance() {
        return instance;
    }

    /**
     * Follows the application's activities, so a loaded skin reaches every screen that is open.
     */
    public SkinManager attach(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.put(activity, Boolean.TRUE);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }
        });
        return this;
    }

    public SkinManager addInflater(SkinInflater inflater) {
        inflaters.add(inflater);
        return this;
    }

    /**
     * The first view that an added inflater makes for the tag, or null.
     */
    public View createView(Context context, String name, AttributeSet attrs) {
        for (SkinInflater inflater : inflaters) {
            View view = inflater.createView(context, name, attrs);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    public void loadSkin(String skinName) {
        loadSkin(skinName, null, 0);
    }

    public void loadSkin(String skinName, SkinLoadCallback callback) {
        loadSkin(skinName, callback, 0);
    }

    public void loadSkin(String skinName, SkinLoadCallback callback, int strategy) {
        if (callback != null) {
            callback.onStart();
        }
        ThemeManager.getInstance().setSkinName(strategy == SKIN_LOADER_STRATEGY_NONE ? "" : skinName);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            notifySkinChanged(callback);
        } else {
            mainHandler.post(() -> notifySkinChanged(callback));
        }
    }

    private void notifySkinChanged(SkinLoadCallback callback) {
        for (Activity activity : new ArrayList<>(activities.keySet())) {
            if (activity.getWindow() != null) {
                // AppCompat re-applies the theme only of the first screen whose (shared) resources it
                // switches: the others' themes are applied again in the new mode here, as it does.
                try {
                    activity.getTheme().applyStyle(activity.getPackageManager().getActivityInfo(activity.getComponentName(), 0).getThemeResource(), true);
                } catch (PackageManager.NameNotFoundException ignored) {
                }
                updateWindowBackground(activity);
                applySkin(activity.getWindow().getDecorView());
            }
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /**
     * The window's background, read again from the current skin: the screen's views lie over it.
     */
    private static void updateWindowBackground(Activity activity) {
        TypedArray a = activity.obtainStyledAttributes(new int[]{android.R.attr.windowBackground});
        int resId = SkinResourceHelper.resolveResourceId(a.getResourceId(0, 0));
        a.recycle();
        if (resId != 0) {
            activity.getWindow().setBackgroundDrawable(ThemeManager.getDrawable(activity, resId));
        }
    }

    private static void applySkin(View view) {
        if (view instanceof Skinnable) {
            ((Skinnable) view).applySkin();
        }
        // A list's rows take their code-set colours when bound: bound again in the new skin.
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
            ((RecyclerView) view).getAdapter().notifyDataSetChanged();
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                applySkin(group.getChildAt(i));
            }
        }
    }
}
