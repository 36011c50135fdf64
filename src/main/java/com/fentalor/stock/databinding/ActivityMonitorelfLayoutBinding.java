/*
 * Binds the activity_monitorelf_layout views, a LinearLayout root with a title bar over a
 * FrameLayout used as a fragment container. inflate creates the tree and bind looks up both
 * children in turn, building the binding only when both exist. Otherwise it throws
 * NullPointerException naming the first absent ID.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.TitleBar;

public final class ActivityMonitorelfLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * A FrameLayout found under fragment_container; it is never null after bind returns.
     */
    @NonNull
    public final FrameLayout fragmentContainer;
    @NonNull
    public final TitleBar titleBar;

    private ActivityMonitorelfLayoutBinding(@NonNull LinearLayout rootLayout, @NonNull FrameLayout fragmentContainer, @NonNull TitleBar titleBar) {
        this.rootLayout = rootLayout;
        this.fragmentContainer = fragmentContainer;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static ActivityMonitorelfLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMonitorelfLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false during inflation, so the parent only shapes layout params. The addView
        // step below needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_monitorelf_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMonitorelfLayoutBinding bind(@NonNull View rootView) {
        // The container is checked before the title bar, so if both are missing the exception
        // names fragment_container.
        int id = R.id.fragment_container;
        FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
        if (fragmentContainer != null) {
            id = R.id.title_bar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar != null) {
                // The root must be a LinearLayout or the cast throws ClassCastException.
                return new ActivityMonitorelfLayoutBinding((LinearLayout) rootView, fragmentContainer, titleBar);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
