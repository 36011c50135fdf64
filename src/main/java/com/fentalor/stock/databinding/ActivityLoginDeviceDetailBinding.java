/*
 * Binds the activity_login_device_detail layout, a LinearLayout root, to a holder for an arrow
 * icon, a login history row, a logout text, model and name texts, and a title bar. bind performs
 * six lookups in sequence and builds the holder only after the last one succeeds. A miss at any
 * step aborts with an exception naming that step's ID, and the inflate overloads create the tree
 * and then delegate to bind.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.TitleBar;

public final class ActivityLoginDeviceDetailBinding implements ViewBinding {

    @NonNull
    public final ImageView arrowIv;

    /**
     * A LinearLayout distinct from the root, found by login_history.
     */
    @NonNull
    public final LinearLayout loginHistory;

    @NonNull
    public final TextView logoutThisDevice;

    @NonNull
    public final TextView model;

    @NonNull
    public final TextView name;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TitleBar titleBar;

    private ActivityLoginDeviceDetailBinding(@NonNull LinearLayout linearLayout, @NonNull ImageView imageView, @NonNull LinearLayout linearLayout2, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TitleBar titleBar) {
        this.rootView = linearLayout;
        this.arrowIv = imageView;
        this.loginHistory = linearLayout2;
        // Constructor arguments follow the lookup order in bind, so textView maps to
        // logout_this_device, textView2 to model and textView3 to name; reordering either side
        // would swap these fields without a compile error, since all three are TextViews.
        this.logoutThisDevice = textView;
        this.model = textView2;
        this.name = textView3;
        this.titleBar = titleBar;
    }

    @NonNull
    public static ActivityLoginDeviceDetailBinding bind(@NonNull View view) {
        int viewId = R.id.arrow_iv;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, viewId);
        if (imageView != null) {
            viewId = R.id.login_history;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, viewId);
            if (linearLayout != null) {
                viewId = R.id.logout_this_device;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, viewId);
                if (textView != null) {
                    viewId = R.id.model;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, viewId);
                    if (textView2 != null) {
                        viewId = R.id.name;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, viewId);
                        if (textView3 != null) {
                            // This layout uses the ID titleBar rather than the title_bar used in
                            // other layouts, so the two IDs are not interchangeable.
                            viewId = R.id.titleBar;
                            TitleBar titleBar = (TitleBar) ViewBindings.findChildViewById(view, viewId);
                            if (titleBar != null) {
                                return new ActivityLoginDeviceDetailBinding((LinearLayout) view, imageView, linearLayout, textView, textView2, textView3, titleBar);
                            }
                        }
                    }
                }
            }
        }
        // Reached after any null lookup; getResourceName turns the integer ID into its full
        // resource name, so a missing name view is reported by its name rather than a raw number.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    @NonNull
    public static ActivityLoginDeviceDetailBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityLoginDeviceDetailBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Attaching is left to addView below; a null viewGroup with attachToParent true fails
        // there.
        View inflate = layoutInflater.inflate(R.layout.activity_login_device_detail, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
