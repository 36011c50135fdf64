package tint;

import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import theme.ThemeManager;

import skinhelper.SkinResourceHelper;

/**
 * Keeps the resource id of a view's background so the background can be read again from the
 * current skin.
 */
public class BackgroundTintHelper {
    private static final int[] ATTRS = {android.R.attr.background};

    private final View view;
    private int backgroundResId;

    public BackgroundTintHelper(View view) {
        this.view = view;
    }

    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArray a = view.getContext().obtainStyledAttributes(attrs, ATTRS, defStyleAttr, 0);
        try {
            backgroundResId = SkinResourceHelper.resolveResourceId(a.getResourceId(0, 0));
        } finally {
            a.recycle();
        }
        // The inflated background is already the default skin's.
        if (!ThemeManager.getInstance().isNormalMode()) {
            applySkin();
        }
    }

    /**
     * Called after the view's own setBackgroundResource, so only the id is kept unless a skin
     * replaces it.
     */
    public void setBackgroundResId(int resId) {
        backgroundResId = SkinResourceHelper.resolveResourceId(resId);
        if (!ThemeManager.getInstance().isNormalMode()) {
            applySkin();
        }
    }

    public void applySkin() {
        if (backgroundResId == 0) {
            return;
        }
        // A new background drawable may bring its own padding; the view keeps the padding it has.
        int left = view.getPaddingLeft();
        int top = view.getPaddingTop();
        int right = view.getPaddingRight();
        int bottom = view.getPaddingBottom();
        view.setBackground(ThemeManager.getDrawable(view.getContext(), backgroundResId));
        view.setPadding(left, top, right, bottom);
    }
}
