/*
 * Wraps the pankou_static_view layout, a LinearLayout root holding a FrameLayout, an ImageView and
 * six TextViews, and exposes each of those children as a final field. Both inflate overloads end
 * in bind. bind looks up every child by id and builds the binding only when all of them are found,
 * and throws otherwise. Once built, the binding holds fixed references, so callers keep it instead
 * of repeating findViewById.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class PankouStaticViewBinding implements ViewBinding {
    /**
     * Every public field is non-null once construction succeeds, because bind calls the
     * constructor only after each lookup has returned a view.
     */
    public final FrameLayout toggleLayout;
    public final ImageView expandStatusIcon;
    public final TextView highKeyText;
    public final TextView highValueText;
    public final TextView lowKeyText;
    public final TextView lowValueText;
    public final TextView volKeyText;
    public final TextView volValueText;
    /**
     * Kept private and exposed through getRoot, which the ViewBinding interface requires; it is
     * the same view passed to bind, cast to LinearLayout.
     */
    private final LinearLayout root;

    private PankouStaticViewBinding(
            @NonNull LinearLayout root,
            @NonNull FrameLayout toggleLayout,
            @NonNull ImageView expandStatusIcon,
            @NonNull TextView highKeyText,
            @NonNull TextView highValueText,
            @NonNull TextView lowKeyText,
            @NonNull TextView lowValueText,
            @NonNull TextView volKeyText,
            @NonNull TextView volValueText) {
        this.root = root;
        this.toggleLayout = toggleLayout;
        this.expandStatusIcon = expandStatusIcon;
        this.highKeyText = highKeyText;
        this.highValueText = highValueText;
        this.lowKeyText = lowKeyText;
        this.lowValueText = lowValueText;
        this.volKeyText = volKeyText;
        this.volValueText = volValueText;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static PankouStaticViewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no ViewGroup to build layout params from, so the root's
        // layout_ attributes are dropped and the result is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PankouStaticViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
        // params; attaching with inflate would return the parent instead of the layout root, so
        // the view is added by hand below and bind gets the root.
        View root = inflater.inflate(R.layout.pankou_static_view, parent, false);
        // A non-null parent is required whenever attachToParent is true, since addView is called
        // on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PankouStaticViewBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so when a lookup returns null the exception below
        // names that id; for example, a layout lacking tv_low_key passes the first four checks and
        // fails reporting tv_low_key.
        int id = R.id.fl_toggle;
        FrameLayout toggleLayout = ViewBindings.findChildViewById(rootView, id);
        if (toggleLayout != null) {
            id = R.id.iv_expand_status;
            ImageView expandStatusIcon = ViewBindings.findChildViewById(rootView, id);
            if (expandStatusIcon != null) {
                id = R.id.tv_high_key;
                TextView highKeyText = ViewBindings.findChildViewById(rootView, id);
                if (highKeyText != null) {
                    id = R.id.tv_high_value;
                    TextView highValueText = ViewBindings.findChildViewById(rootView, id);
                    if (highValueText != null) {
                        id = R.id.tv_low_key;
                        TextView lowKeyText = ViewBindings.findChildViewById(rootView, id);
                        if (lowKeyText != null) {
                            id = R.id.tv_low_value;
                            TextView lowValueText = ViewBindings.findChildViewById(rootView, id);
                            if (lowValueText != null) {
                                id = R.id.tv_vol_key;
                                TextView volKeyText = ViewBindings.findChildViewById(rootView, id);
                                if (volKeyText != null) {
                                    id = R.id.tv_vol_value;
                                    TextView volValueText = ViewBindings.findChildViewById(rootView, id);
                                    if (volValueText != null) {
                                        // The cast happens only after all eight children are
                                        // found; a root that is not a LinearLayout then fails with
                                        // ClassCastException instead of the missing-view error.
                                        return new PankouStaticViewBinding((LinearLayout) rootView, toggleLayout, expandStatusIcon, highKeyText, highValueText, lowKeyText, lowValueText, volKeyText, volValueText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the last tried id
        // into its full package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
