/*
 * Wraps the item_option_chain_settings layout, whose root is one AppCompatTextView that serves as
 * both the root and settingsText. Callers either inflate it or bind an existing view. bind checks
 * for null and casts, with no child lookups.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.fentalor.stock.R;

public final class ItemOptionChainSettingsBinding implements ViewBinding {
    @NonNull
    private final AppCompatTextView rootView;

    @NonNull
    public final AppCompatTextView settingsText;

    private ItemOptionChainSettingsBinding(@NonNull AppCompatTextView rootView,
            @NonNull AppCompatTextView settingsText) {
        this.rootView = rootView;
        this.settingsText = settingsText;
    }

    @Override
    @NonNull
    public AppCompatTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOptionChainSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOptionChainSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, the inflater only borrows parent for the root's layout params.
        // addView then attaches when asked, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.item_option_chain_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOptionChainSettingsBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast is to AppCompatTextView, not plain TextView, so a root that is a framework
        // TextView throws ClassCastException.
        AppCompatTextView settingsText = (AppCompatTextView) rootView;

        return new ItemOptionChainSettingsBinding((AppCompatTextView) rootView, settingsText);
    }
}
