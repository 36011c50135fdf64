/*
 * Wraps the layout_heated_stock layout, which exposes only its LinearLayout root and no child
 * views.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentalor.stock.R;

public final class LayoutHeatedStockBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private LayoutHeatedStockBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHeatedStockBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHeatedStockBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root, and addView attaches it
        // afterwards when asked; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_heated_stock, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutHeatedStockBinding bind(@NonNull View rootView) {
        // With no children to look up, bind only rejects a null root, throwing a
        // NullPointerException whose message is rootView, and then casts. A root that is not a
        // LinearLayout throws ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new LayoutHeatedStockBinding((LinearLayout) rootView);
    }
}
