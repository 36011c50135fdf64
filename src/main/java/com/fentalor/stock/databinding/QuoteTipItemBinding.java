/*
 * Binds the quote_tip_item layout, whose root is itself a single TextView with no children to look
 * up. bind only checks the view for null and stores that same TextView twice: as the private root
 * returned by getRoot, and as the public rootAlias.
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

public final class QuoteTipItemBinding implements ViewBinding {
    @NonNull
    public final TextView rootAlias;
    @NonNull
    private final TextView root;

    private QuoteTipItemBinding(@NonNull TextView root, @NonNull TextView rootAlias) {
        this.root = root;
        this.rootAlias = rootAlias;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return this.root;
    }

    @NonNull
    public static QuoteTipItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static QuoteTipItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot stays false so that bind receives the TextView itself. It is added to
        // viewGroup only when z is true, which then requires viewGroup to be non-null.
        View inflate = layoutInflater.inflate(R.layout.quote_tip_item, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static QuoteTipItemBinding bind(@NonNull View view) {
        // A null view throws NullPointerException with the message rootView. A non-null view that
        // is not a TextView fails at the cast with ClassCastException instead.
        if (view != null) {
            TextView textView = (TextView) view;
            return new QuoteTipItemBinding(textView, textView);
        }
        throw new NullPointerException("rootView");
    }
}
