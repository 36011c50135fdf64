/*
 * Binds a layout whose only view is a TextView, exposing that one view both as the root and as the
 * text field. inflate creates the view and passes it to bind, which checks for null and casts.
 * There are no child lookups, so no id can be reported missing.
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

/** @noinspection ALL*/
public final class FooterStockNewBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView text;

    private FooterStockNewBinding(@NonNull TextView rootView, @NonNull TextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static FooterStockNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FooterStockNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // As in the other footer binding, parent only supplies layout params here; attaching
        // happens through addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.footer_stock_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FooterStockNewBinding bind(@NonNull View rootView) {
        // This explicit check fails with the message rootView; a non-null root that is not a
        // TextView fails the cast below with ClassCastException instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        TextView text = (TextView) rootView;

        // text and rootView refer to the same TextView object.
        return new FooterStockNewBinding((TextView) rootView, text);
    }
}
