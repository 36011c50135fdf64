/*
 * Wraps the pop_data_picker layout, a FrameLayout root holding a LinearLayout and a GridLayout.
 * bind resolves both by id and builds the binding, or throws NullPointerException naming the first
 * missing id. The inflate overloads inflate the layout and pass its root to bind.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class PopDataPickerBinding implements ViewBinding {
    public final LinearLayout contentLayout;
    /**
     * Found under the quick_select id, the same id name PopDateFilterBinding uses for its
     * GridLayout.
     */
    public final GridLayout quickSelect;
    private final FrameLayout root;

    private PopDataPickerBinding(@NonNull FrameLayout root, @NonNull LinearLayout contentLayout, @NonNull GridLayout quickSelect) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.quickSelect = quickSelect;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static PopDataPickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopDataPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the returned view is the layout root; attachToParent true
        // adds it to the parent, which then must be non-null.
        View root = inflater.inflate(R.layout.pop_data_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopDataPickerBinding bind(@NonNull View rootView) {
        int id = R.id.layout_content;
        LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
        if (contentLayout != null) {
            id = R.id.quick_select;
            GridLayout quickSelect = ViewBindings.findChildViewById(rootView, id);
            if (quickSelect != null) {
                // The FrameLayout cast follows both successful lookups, so a wrong root type
                // surfaces as ClassCastException rather than as the missing-view error.
                return new PopDataPickerBinding((FrameLayout) rootView, contentLayout, quickSelect);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
