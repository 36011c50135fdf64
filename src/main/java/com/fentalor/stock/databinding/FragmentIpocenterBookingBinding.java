/*
 * Binds the fragment_ipocenter_booking layout, whose root is a ConstraintLayout, to its single
 * RecyclerView. Both inflate overloads route the inflated root through bind, which throws a
 * NullPointerException naming the id when the recycler is absent.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class FragmentIpocenterBookingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    private FragmentIpocenterBookingBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentIpocenterBookingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentIpocenterBookingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflated root comes back for bind. A true attachToParent
        // requires a non-null parent for addView.
        View root = inflater.inflate(R.layout.fragment_ipocenter_booking, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentIpocenterBookingBinding bind(@NonNull View rootView) {
        // With only one required view there is no labeled block; the single null check throws
        // directly with R.id.recycler_view's resource name.
        int id = R.id.recycler_view;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // rootView must be this layout's root, because it is cast to ConstraintLayout once the
        // recycler is found.
        return new FragmentIpocenterBookingBinding((ConstraintLayout) rootView, recyclerView);
    }
}
