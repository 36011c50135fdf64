/*
 * Binds the economic layout: a ConstraintLayout root with an arrow image, a content FrameLayout, a
 * skinned radio group with two skinned radio buttons, and a skinned text view. Both inflate
 * overloads end in bind, which resolves the six children one ID at a time and hands them to the
 * private constructor, so a binding exists only when every child was found. Callers then reach the
 * children through the public final fields and the root through getRoot.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.brirotix.support.skin.widget.SkinCompatRadioButton;
import com.brirotix.support.skin.widget.SkinCompatRadioGroup;
import com.brirotix.support.skin.widget.SkinCompatTextView;

public final class LayoutEconomicBinding implements ViewBinding {
    @NonNull
    public final ImageView arrowImage;

    @NonNull
    public final SkinCompatRadioButton buySellRadio;

    @NonNull
    public final FrameLayout contentLayout;

    @NonNull
    public final SkinCompatRadioGroup economicRadioGroup;

    @NonNull
    public final SkinCompatTextView economicText;

    @NonNull
    public final SkinCompatRadioButton percentRadio;

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Parameter order is not field order: the two radio buttons come last, buy-sell first and then
     * percent, and bind must pass them in that order or the two fields swap without any error,
     * since both have the same type.
     */
    private LayoutEconomicBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView, @NonNull FrameLayout frameLayout, @NonNull SkinCompatRadioGroup skinCompatRadioGroup, @NonNull SkinCompatTextView skinCompatTextView, @NonNull SkinCompatRadioButton skinCompatRadioButton, @NonNull SkinCompatRadioButton skinCompatRadioButton2) {
        this.rootView = constraintLayout;
        this.arrowImage = imageView;
        this.contentLayout = frameLayout;
        this.economicRadioGroup = skinCompatRadioGroup;
        this.economicText = skinCompatTextView;
        this.buySellRadio = skinCompatRadioButton;
        this.percentRadio = skinCompatRadioButton2;
    }

    @NonNull
    public static LayoutEconomicBinding bind(@NonNull View view) {
        // Each nested check runs only if the previous lookup succeeded, and i is reassigned just
        // before each lookup, so on failure it names the first missing ID in this order:
        // arrow_economic, content, economic_radio_group, economic_tv, radio_buy_sell,
        // radio_percent.
        int i = R.id.arrow_economic;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = R.id.content;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);
            if (frameLayout != null) {
                i = R.id.economic_radio_group;
                SkinCompatRadioGroup skinCompatRadioGroup = (SkinCompatRadioGroup) ViewBindings.findChildViewById(view, i);
                if (skinCompatRadioGroup != null) {
                    i = R.id.economic_tv;
                    SkinCompatTextView skinCompatTextView = (SkinCompatTextView) ViewBindings.findChildViewById(view, i);
                    if (skinCompatTextView != null) {
                        i = R.id.radio_buy_sell;
                        SkinCompatRadioButton skinCompatRadioButton = (SkinCompatRadioButton) ViewBindings.findChildViewById(view, i);
                        if (skinCompatRadioButton != null) {
                            i = R.id.radio_percent;
                            SkinCompatRadioButton skinCompatRadioButton2 = (SkinCompatRadioButton) ViewBindings.findChildViewById(view, i);
                            if (skinCompatRadioButton2 != null) {
                                return new LayoutEconomicBinding((ConstraintLayout) view, imageView, frameLayout, skinCompatRadioGroup, skinCompatTextView, skinCompatRadioButton, skinCompatRadioButton2);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the int ID into its full package:type/entry name so the message is
        // readable; this line is reached only when some lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static LayoutEconomicBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutEconomicBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflating with attachToRoot false keeps the return value the layout root, while the
        // parent still supplies the layout params.
        View inflate = layoutInflater.inflate(R.layout.layout_economic, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
