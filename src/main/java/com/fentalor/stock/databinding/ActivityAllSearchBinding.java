/*
 * Resolves five required views from the activity_all_search layout into typed fields: an EditText,
 * a FrameLayout, two ImageViews and a TextView. inflate creates the view tree, optionally adds it
 * to a parent, then calls bind. bind checks each ID in turn and builds the instance only when all
 * five are present. getRoot returns the outer LinearLayout.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class ActivityAllSearchBinding implements ViewBinding {
    @NonNull
    public final TextView cancelButton;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ImageView clearButton;

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final ImageView searchIcon;

    @NonNull
    public final EditText searchInput;

    /**
     * Parameters follow bind's lookup order, not field order. The two ImageView arguments share a
     * type, so swapping them would still compile; the first must be the iv_clear view and the
     * second the iv_search view.
     */
    private ActivityAllSearchBinding(@NonNull LinearLayout linearLayout, @NonNull EditText editText,
            @NonNull FrameLayout frameLayout, @NonNull ImageView imageView, @NonNull ImageView imageView2,
            @NonNull TextView textView) {
        this.rootLayout = linearLayout;
        this.searchInput = editText;
        this.container = frameLayout;
        this.clearButton = imageView;
        this.searchIcon = imageView2;
        this.cancelButton = textView;
    }

    @NonNull
    public static ActivityAllSearchBinding bind(@NonNull View view) {
        // Lookups run in a fixed order: et_search, fl_container, iv_clear, iv_search, tv_cancel.
        // If the first three succeed but iv_search is absent, i is left as R.id.iv_search and the
        // error names that ID.
        int i = R.id.et_search;
        EditText editText = (EditText) ViewBindings.findChildViewById(view, i);
        if (editText != null) {
            i = R.id.fl_container;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);
            if (frameLayout != null) {
                i = R.id.iv_clear;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
                if (imageView != null) {
                    i = R.id.iv_search;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
                    if (imageView2 != null) {
                        i = R.id.tv_cancel;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                        if (textView != null) {
                            // Reached only when every lookup succeeded; the root is cast to
                            // LinearLayout here, so the layout's top element must be one.
                            return new ActivityAllSearchBinding((LinearLayout) view, editText, frameLayout, imageView,
                                    imageView2, textView);
                        }
                    }
                }
            }
        }
        // Reached only through a null lookup, because the success path returns above. The message
        // resolves the numeric ID back to its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources()
                .getResourceName(i)));
    }

    @NonNull
    public static ActivityAllSearchBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Delegates with a null parent and no attach.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static ActivityAllSearchBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent, when given, only supplies layout params, because attachToRoot is false.
        // Adding the view by hand below keeps the inflated root, rather than the parent, as the
        // value passed to bind.
        View inflate = layoutInflater.inflate(R.layout.activity_all_search, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
