/*
 * Wraps the item_lock_time layout, whose root is itself a TextView, in a holder. There are no
 * children to look up, so bind only null-checks the given view and casts it.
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

public final class ItemLockTimeBinding implements ViewBinding {

    private final TextView rootView;
    public final TextView textView;

    /**
     * Both parameters receive the same TextView, so textView and getRoot() are the same object.
     */
    private ItemLockTimeBinding(@NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = textView;
        this.textView = textView2;
    }

    @NonNull
    public static ItemLockTimeBinding bind(@NonNull View view) {
        // A null view throws a NullPointerException with the message "rootView"; a view that is
        // not a TextView fails the cast with ClassCastException.
        if (view != null) {
            TextView textView = (TextView) view;
            return new ItemLockTimeBinding(textView, textView);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static ItemLockTimeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemLockTimeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.item_lock_time, viewGroup, false);
        if (attachToParent) {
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
