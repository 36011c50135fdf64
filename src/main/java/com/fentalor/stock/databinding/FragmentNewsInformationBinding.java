/*
 * Binds the fragment_news_information layout: a LinearLayout root that holds a FrameLayout
 * container and an included title section wrapped in NewsTitleLayoutBinding. Inflation goes
 * through the inflate overloads into bind. bind finds the container, then the included view, and
 * builds the instance only when both are present.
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

public final class FragmentNewsInformationBinding implements ViewBinding {

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final FrameLayout fragmentContainer;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final NewsTitleLayoutBinding titleLayout;

    /**
     * The first and third arguments are both LinearLayouts, and bind passes the root for both. So
     * contentLayout and getRoot refer to the same view.
     */
    private FragmentNewsInformationBinding(@NonNull LinearLayout linearLayout, @NonNull FrameLayout frameLayout, @NonNull LinearLayout linearLayout2, @NonNull NewsTitleLayoutBinding newsTitleLayoutBinding) {
        this.rootView = linearLayout;
        this.fragmentContainer = frameLayout;
        this.contentLayout = linearLayout2;
        this.titleLayout = newsTitleLayoutBinding;
    }

    @NonNull
    public static FragmentNewsInformationBinding bind(@NonNull View view) {
        int i = R.id.fragmentContainer;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);
        if (frameLayout != null) {
            // The root is cast only after the container is found, so a missing container is
            // reported before any ClassCastException for a wrong root type.
            LinearLayout linearLayout = (LinearLayout) view;
            i = R.id.title_layout;
            View findChildViewById = ViewBindings.findChildViewById(view, i);
            if (findChildViewById != null) {
                // The included title view is bound by NewsTitleLayoutBinding.bind as part of the
                // constructor call; an exception from it propagates out of this method.
                return new FragmentNewsInformationBinding(linearLayout, frameLayout, linearLayout, NewsTitleLayoutBinding.bind(findChildViewById));
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static FragmentNewsInformationBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentNewsInformationBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.fragment_news_information, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
