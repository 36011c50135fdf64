/*
 * Binds the quote_setting_dialog layout, whose ConstraintLayout root holds two parallel options,
 * standard and traditional. Each option has an icon, a label and a plain view, and a divider sits
 * alongside them. inflate builds the tree and passes its root to bind. bind collects the seven
 * children in a fixed order and throws a NullPointerException naming the first missing ID.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class QuoteSettingDialogBinding implements ViewBinding {
    /**
     * divider1, standardView and traditionalView are plain Views, so bind does not cast them and
     * accepts any view class under those IDs.
     */
    @NonNull
    public final View divider1;
    @NonNull
    public final ImageView standardIcon;
    @NonNull
    public final TextView standardText;
    @NonNull
    public final View standardView;
    @NonNull
    public final ImageView traditionalIcon;
    @NonNull
    public final TextView traditionalText;
    @NonNull
    public final View traditionalView;
    @NonNull
    private final ConstraintLayout root;

    /**
     * The constructor takes both icons before both texts, unlike the field order. Since the pairs
     * share types, a swapped standard and traditional argument would still compile, so this order
     * must match the call in bind.
     */
    private QuoteSettingDialogBinding(@NonNull ConstraintLayout root, @NonNull View divider1,
                                      @NonNull ImageView standardIcon, @NonNull ImageView traditionalIcon,
                                      @NonNull TextView standardText, @NonNull TextView traditionalText,
                                      @NonNull View standardView, @NonNull View traditionalView) {
        this.root = root;
        this.divider1 = divider1;
        this.standardIcon = standardIcon;
        this.traditionalIcon = traditionalIcon;
        this.standardText = standardText;
        this.traditionalText = traditionalText;
        this.standardView = standardView;
        this.traditionalView = traditionalView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static QuoteSettingDialogBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static QuoteSettingDialogBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false so that bind receives the inflated root rather than the parent.
        // addView attaches the view afterwards when z is true.
        View inflate = layoutInflater.inflate(R.layout.quote_setting_dialog, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static QuoteSettingDialogBinding bind(@NonNull View view) {
        // Declared up front because it is assigned inside the compound condition further down, not
        // in its own statement.
        View standardViewChild;
        // Lookup order: divider_1, ic_quote_standard, iv_quote_traditional, tv_quote_standard,
        // tv_quote_traditional, view_standard, view_traditional. i tracks whichever of these is
        // being tried.
        int i = R.id.divider_1;
        View dividerView = ViewBindings.findChildViewById(view, i);
        if (dividerView != null) {
            i = R.id.ic_quote_standard;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView != null) {
                i = R.id.iv_quote_traditional;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
                if (imageView2 != null) {
                    i = R.id.tv_quote_standard;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView != null) {
                        i = R.id.tv_quote_traditional;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                        // Short-circuit && means i moves to view_standard only once
                        // tv_quote_traditional has been found. So if both are missing, the message
                        // names tv_quote_traditional.
                        if (textView2 != null && (standardViewChild = ViewBindings.findChildViewById(view, (i = R.id.view_standard))) != null) {
                            i = R.id.view_traditional;
                            View traditionalViewChild = ViewBindings.findChildViewById(view, i);
                            if (traditionalViewChild != null) {
                                // The root is cast to ConstraintLayout only after all seven
                                // lookups succeed. A different root type therefore fails here with
                                // ClassCastException.
                                return new QuoteSettingDialogBinding((ConstraintLayout) view, dividerView, imageView, imageView2, textView, textView2, standardViewChild, traditionalViewChild);
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null. For example, a layout lacking view_traditional
        // passes the first six checks, and the message names view_traditional.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
