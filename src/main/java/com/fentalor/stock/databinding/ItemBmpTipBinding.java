/*
 * Binds a layout that consists of a single TextView with no children. bind casts the given view
 * and stores the same object in both rootView and textView, so getRoot and the public field refer
 * to one view.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentalor.stock.R;

public final class ItemBmpTipBinding implements ViewBinding {

    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView textView;

    private ItemBmpTipBinding(@NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = textView;
        this.textView = textView2;
    }

    @NonNull
    public static ItemBmpTipBinding bind(@NonNull View view) {
        // Although the parameter is marked NonNull, a null view is still checked and reported as a
        // NullPointerException with the message rootView.
        if (view != null) {
            // Throws ClassCastException if the view passed in is not a TextView.
            TextView textView = (TextView) view;
            return new ItemBmpTipBinding(textView, textView);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static ItemBmpTipBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemBmpTipBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflated without attaching so the parent can give layout parameters; a true z adds it
        // after, which needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.item_bmp_tip, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public TextView getRoot() {
        return this.rootView;
    }
}
