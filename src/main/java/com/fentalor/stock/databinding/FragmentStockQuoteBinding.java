/*
 * Binds the fragment_stock_quote layout, whose FrameLayout root holds two required ViewStub
 * children, stub_index and stub_stock. inflate builds the view tree and passes the root to bind.
 * bind finds both stubs in that order and throws a NullPointerException naming the first missing
 * id.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class FragmentStockQuoteBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    /**
     * Calling inflate() on a ViewStub removes the stub from its parent, so this field then points
     * at a detached stub. Keep the View returned by inflate() to reach the new content; a second
     * inflate() on the same stub throws because the stub has no parent left.
     */
    @NonNull
    public final ViewStub stubIndex;
    @NonNull
    public final ViewStub stubStock;

    private FragmentStockQuoteBinding(@NonNull FrameLayout rootView2, @NonNull ViewStub stubIndex2, @NonNull ViewStub stubStock2) {
        this.rootView = rootView2;
        this.stubIndex = stubIndex2;
        this.stubStock = stubStock2;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentStockQuoteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentStockQuoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_stock_quote, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentStockQuoteBinding bind(@NonNull View rootView2) {
        // id is set before each lookup, so if stub_index is found but stub_stock is not, id holds
        // R.id.stub_stock at the throw.
        int id = R.id.stub_index;
        ViewStub stubIndex2 = (ViewStub) ViewBindings.findChildViewById(rootView2, id);
        if (stubIndex2 != null) {
            id = R.id.stub_stock;
            ViewStub stubStock2 = (ViewStub) ViewBindings.findChildViewById(rootView2, id);
            if (stubStock2 != null) {
                // The FrameLayout cast runs only after both stubs are found, so a wrongly typed
                // root throws ClassCastException here, not the missing-view exception.
                return new FragmentStockQuoteBinding((FrameLayout) rootView2, stubIndex2, stubStock2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
