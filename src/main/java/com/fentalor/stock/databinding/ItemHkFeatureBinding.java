/*
 * Binds one item_hk_feature row: a LinearLayout root holding a divider, a RelativeLayout title
 * area, an inner LinearLayout, an ImageView and a title TextView. bind looks the five ids up in
 * layout order and builds the binding only when all exist; several fields take names that differ
 * from their ids, so the id-to-field mapping is fixed by bind and the constructor together.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class ItemHkFeatureBinding implements ViewBinding {

    @NonNull
    public final LinearLayout featLayout;

    @NonNull
    public final View featureDivider;

    @NonNull
    public final RelativeLayout featTitleLayout;

    @NonNull
    public final ImageView nextIcon;

    @NonNull
    public final TextView newsTitleText;

    @NonNull
    private final LinearLayout rootView;

    /**
     * rootView and featLayout share the LinearLayout type, so swapping those two parameters would
     * still compile but point the fields at the wrong views.
     */
    private ItemHkFeatureBinding(@NonNull LinearLayout linearLayout, @NonNull View view, @NonNull RelativeLayout relativeLayout, @NonNull LinearLayout linearLayout2, @NonNull ImageView imageView, @NonNull TextView textView) {
        this.rootView = linearLayout;
        this.featureDivider = view;
        this.featTitleLayout = relativeLayout;
        this.featLayout = linearLayout2;
        this.nextIcon = imageView;
        this.newsTitleText = textView;
    }

    @NonNull
    public static ItemHkFeatureBinding bind(@NonNull View view) {
        int i = R.id.feature_divider;
        View findViewById = ViewBindings.findChildViewById(view, i);
        if (findViewById != null) {
            // mFeatTitleLayout becomes featTitleLayout, and the next lookup, mFeatView, becomes
            // featLayout; mNextIv becomes nextIcon and news_title_tv becomes newsTitleText.
            i = R.id.mFeatTitleLayout;
            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, i);
            if (relativeLayout != null) {
                i = R.id.mFeatView;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                if (linearLayout != null) {
                    i = R.id.mNextIv;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
                    if (imageView != null) {
                        i = R.id.news_title_tv;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                        if (textView != null) {
                            return new ItemHkFeatureBinding((LinearLayout) view, findViewById, relativeLayout, linearLayout, imageView, textView);
                        }
                    }
                }
            }
        }
        // i holds the first id whose lookup returned null, e.g. a missing mNextIv is reported by
        // that name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ItemHkFeatureBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemHkFeatureBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // With z true, a null viewGroup throws NullPointerException at addView.
        View inflate = layoutInflater.inflate(R.layout.item_hk_feature, viewGroup, false);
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
