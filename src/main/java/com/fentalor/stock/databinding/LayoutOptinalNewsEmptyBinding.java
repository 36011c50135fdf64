/*
 * Binds an empty-state layout rooted in a NestedScrollView that holds a button and a LinearLayout,
 * both looked up by ID. The inflate overloads inflate the layout without attaching it, optionally
 * add it to the parent, and then hand the root to bind, which throws and names the first missing
 * child ID.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class LayoutOptinalNewsEmptyBinding implements ViewBinding {

    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final Button addButton;

    @NonNull
    public final LinearLayout emptyLayout;

    private LayoutOptinalNewsEmptyBinding(@NonNull NestedScrollView nestedScrollView, @NonNull Button button, @NonNull LinearLayout linearLayout) {
        this.rootView = nestedScrollView;
        this.addButton = button;
        this.emptyLayout = linearLayout;
    }

    @NonNull
    public static LayoutOptinalNewsEmptyBinding bind(@NonNull View view) {
        // The button is looked up before the linear layout. i is updated before each lookup, so a
        // failure reports the ID that was not found.
        int i = R.id.add_btn;
        Button button = (Button) ViewBindings.findChildViewById(view, i);
        if (button != null) {
            i = R.id.ll_empty;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
            if (linearLayout != null) {
                // The cast to NestedScrollView happens only after both children are found, so a
                // root of another type fails with ClassCastException instead of the missing-view
                // message.
                return new LayoutOptinalNewsEmptyBinding((NestedScrollView) view, button, linearLayout);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static LayoutOptinalNewsEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means the root's own layout params attributes are not applied, and
        // the view comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutOptinalNewsEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here. addView below requires a non-null parent
        // whenever attachToParent is true.
        View inflate = inflater.inflate(R.layout.layout_optinal_news_empty, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return this.rootView;
    }
}
