/*
 * Wraps a row whose root is a LinearLayout and holds two ImageViews and a TextView, keeping each
 * child in a typed final field. Both inflate overloads inflate the layout and pass its root to
 * bind, which looks up every child by ID and fails at once if any is absent. getRoot returns the
 * LinearLayout for a parent or adapter to display.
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

public final class ItemAssetAccountBinding implements ViewBinding {

    @NonNull
    public final ImageView iconAccount;

    @NonNull
    public final ImageView imageSelect;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView textAccountName;

    private ItemAssetAccountBinding(@NonNull LinearLayout linearLayout, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull TextView textView) {
        this.rootView = linearLayout;
        this.iconAccount = imageView;
        this.imageSelect = imageView2;
        this.textAccountName = textView;
    }

    @NonNull
    public static ItemAssetAccountBinding bind(@NonNull View view) {
        // i always holds the ID currently being looked up, so a failed check reports exactly that
        // child; for example, if icon_account is found but image_select is not, the message names
        // image_select.
        int i = R.id.icon_account;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = R.id.image_select;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView2 != null) {
                i = R.id.text_account_name;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView != null) {
                    // The cast assumes the root is a LinearLayout; any other root type throws
                    // ClassCastException here.
                    return new ItemAssetAccountBinding((LinearLayout) view, imageView, imageView2, textView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ItemAssetAccountBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemAssetAccountBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false so the parent only supplies layout parameters; attaching happens
        // below, which means z true needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.item_asset_account, viewGroup, false);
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
