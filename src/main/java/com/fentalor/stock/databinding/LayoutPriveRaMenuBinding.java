/*
 * Binds a menu bar layout with a LinearLayout root, inflated from layout_opt_stock_menu, that
 * holds several image buttons, a nested LinearLayout of action buttons and two text views. bind
 * checks nine children by ID in a fixed sequence, and i tracks the ID under lookup so the thrown
 * NullPointerException names the first absent view. Only after every lookup succeeds is the root
 * cast and the binding built, so a returned binding never holds a null child. Both inflate
 * overloads end in bind, so freshly inflated views pass the same checks.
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

public final class LayoutPriveRaMenuBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView editIcon;

    @NonNull
    public final ImageView recoverIcon;

    @NonNull
    public final ImageView settingIcon;

    @NonNull
    public final ImageView switchDisplayIcon;

    @NonNull
    public final ImageView toLandIcon;

    @NonNull
    public final LinearLayout actionButtonsLayout;

    @NonNull
    public final ImageView refreshIcon;

    @NonNull
    public final TextView lastPriceText;

    @NonNull
    public final TextView sortTypeText;

    /**
     * The first five ImageView arguments map, in order, to editIcon, recoverIcon, settingIcon,
     * switchDisplayIcon and toLandIcon, followed by the nested LinearLayout, refreshIcon and the
     * two text views. Because many parameters share a type, a reordered call still compiles and
     * silently swaps views.
     */
    private LayoutPriveRaMenuBinding(@NonNull LinearLayout linearLayout, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ImageView imageView4, @NonNull ImageView imageView5, @NonNull LinearLayout linearLayout2, @NonNull ImageView imageView6, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = linearLayout;
        this.editIcon = imageView;
        this.recoverIcon = imageView2;
        this.settingIcon = imageView3;
        this.switchDisplayIcon = imageView4;
        this.toLandIcon = imageView5;
        this.actionButtonsLayout = linearLayout2;
        this.refreshIcon = imageView6;
        this.lastPriceText = textView;
        this.sortTypeText = textView2;
    }

    @NonNull
    public static LayoutPriveRaMenuBinding bind(@NonNull View view) {
        // Lookups run in the order iv_edit, iv_recover, ivSetting, ivSwitchDisplay, iv_to_land,
        // layoutActionButtons, refresh_iv, tv_last_price, tv_sort_type. If both ivSetting and
        // tv_sort_type are absent, only ivSetting is reported, because the nesting stops at the
        // first null.
        int i = R.id.iv_edit;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = R.id.iv_recover;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView2 != null) {
                i = R.id.ivSetting;
                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, i);
                if (imageView3 != null) {
                    i = R.id.ivSwitchDisplay;
                    ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, i);
                    if (imageView4 != null) {
                        i = R.id.iv_to_land;
                        ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(view, i);
                        if (imageView5 != null) {
                            // The nested action button container is found by ID like any other
                            // child. findChildViewById searches inside each child of the root, so
                            // views nested deeper are found too.
                            i = R.id.layoutActionButtons;
                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                            if (linearLayout != null) {
                                i = R.id.refresh_iv;
                                ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(view, i);
                                if (imageView6 != null) {
                                    i = R.id.tv_last_price;
                                    TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                                    if (textView != null) {
                                        i = R.id.tv_sort_type;
                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                                        if (textView2 != null) {
                                            // The root is cast to LinearLayout only here. The
                                            // layoutActionButtons view found above is a separate
                                            // LinearLayout, not the root.
                                            return new LayoutPriveRaMenuBinding((LinearLayout) view, imageView, imageView2, imageView3, imageView4, imageView5, linearLayout, imageView6, textView, textView2);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every null branch falls through to this throw, with i naming the failing ID.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static LayoutPriveRaMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attach, so the root comes back detached and without
        // parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPriveRaMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only to build layout params. addView below requires a non-null parent
        // whenever attachToParent is true, and bind still receives the inflated root.
        View inflate = inflater.inflate(R.layout.layout_opt_stock_menu, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
