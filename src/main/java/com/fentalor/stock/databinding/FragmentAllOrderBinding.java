/*
 * Binds the fragment_all_order layout, a ConstraintLayout root with an account TextView, a View
 * with id line and a ScrollViewPager, to typed fields. Both inflate overloads end in bind. It
 * resolves the three children by id in a fixed order and builds the binding only when all are
 * found. Otherwise it throws, naming the first id that was absent.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.ScrollViewPager;

public final class FragmentAllOrderBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView accountTextView;
    public final View lineView;
    public final ScrollViewPager viewPager;
    
    private FragmentAllOrderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView accountTextView,
            @NonNull View lineView, @NonNull ScrollViewPager viewPager) {
        this.rootView = rootView;
        this.accountTextView = accountTextView;
        this.lineView = lineView;
        this.viewPager = viewPager;
    }
    
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
    
    @NonNull
    public static FragmentAllOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static FragmentAllOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_all_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static FragmentAllOrderBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this labelled block to the shared throw below. Because id
        // is reassigned before each lookup, it always holds the id of the view that was just
        // missing.
        missingId: {
            id = R.id.account_tv;
            TextView accountTextView = ViewBindings.findChildViewById(rootView, id);
            if (accountTextView == null) {
                break missingId;
            }
            
            id = R.id.line;
            View lineView = ViewBindings.findChildViewById(rootView, id);
            if (lineView == null) {
                break missingId;
            }
            
            id = R.id.viewpager;
            ScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }
            
            // Reached only after all three lookups return non-null; the cast assumes the layout's
            // top element is a ConstraintLayout.
            return new FragmentAllOrderBinding((ConstraintLayout) rootView, accountTextView, lineView, viewPager);
        }
        // Example: if account_tv is found but line is not, the break leaves id equal to R.id.line.
        // The message then ends with that id's resource name in Android's package:type/entry form,
        // and the viewpager lookup never runs.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
