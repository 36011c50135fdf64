/*
 * Binds a LinearLayout row holding three TextViews and two ImageViews to typed final fields. The
 * inflate overloads inflate the row layout and hand its root to bind, which resolves the five
 * children in a fixed order and stops at the first one missing. Callers add getRoot to their
 * container and then update the text and images through the fields.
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

public final class ItemAssetAccountSwitchBinding implements ViewBinding {

    /**
     * Typed as a TextView, so only TextView methods apply to it; image calls such as
     * setImageResource are not available here.
     */
    @NonNull
    public final TextView accountTypeIv;

    @NonNull
    public final ImageView cryptosAccountTypeIv;

    @NonNull
    public final TextView fundAccountTv;

    @NonNull
    public final ImageView imageSelect;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView titleTv;

    private ItemAssetAccountSwitchBinding(@NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull ImageView imageView, @NonNull TextView textView2, @NonNull ImageView imageView2, @NonNull TextView textView3) {
        this.rootView = linearLayout;
        this.accountTypeIv = textView;
        this.cryptosAccountTypeIv = imageView;
        this.fundAccountTv = textView2;
        this.imageSelect = imageView2;
        this.titleTv = textView3;
    }

    @NonNull
    public static ItemAssetAccountSwitchBinding bind(@NonNull View view) {
        // Each lookup overwrites i before it runs, so the exception message names the first child
        // that could not be found. For example, if account_type_iv and cryptos_account_type_iv
        // resolve but fund_account_tv does not, the thrown message names fund_account_tv and no
        // later IDs are checked.
        int i = R.id.account_type_iv;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            i = R.id.cryptos_account_type_iv;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView != null) {
                i = R.id.fund_account_tv;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView2 != null) {
                    i = R.id.image_select;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
                    if (imageView2 != null) {
                        i = R.id.title_tv;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                        if (textView3 != null) {
                            // Reached only when all five lookups succeeded; the root cast throws
                            // ClassCastException if the layout root is not a LinearLayout.
                            return new ItemAssetAccountSwitchBinding((LinearLayout) view, textView, imageView, textView2, imageView2, textView3);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ItemAssetAccountSwitchBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent, the inflated row gets no layout parameters from a container and stays
        // detached until a caller adds it.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemAssetAccountSwitchBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflating against the parent without attaching keeps its layout parameters; a true z
        // then adds the view explicitly, so viewGroup must be non-null in that case.
        View inflate = layoutInflater.inflate(R.layout.item_asset_account_switch, viewGroup, false);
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
