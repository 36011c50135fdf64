/*
 * Wraps the item_guide_language_select layout, whose root is a single TextView, so bind does no
 * child lookups and simply casts the view it receives.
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

public final class ItemGuideLanguageSelectBinding implements ViewBinding {

    @NonNull
    private final TextView rootView;

    private ItemGuideLanguageSelectBinding(@NonNull TextView textView) {
        this.rootView = textView;
    }

    @NonNull
    public static ItemGuideLanguageSelectBinding bind(@NonNull View view) {
        // A null view throws NullPointerException with the message rootView; a non-null view that
        // isn't a TextView throws ClassCastException on the cast.
        if (view != null) {
            return new ItemGuideLanguageSelectBinding((TextView) view);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static ItemGuideLanguageSelectBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemGuideLanguageSelectBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The row is inflated unattached and added to viewGroup only when z is true.
        View inflate = layoutInflater.inflate(R.layout.item_guide_language_select, viewGroup, false);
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
