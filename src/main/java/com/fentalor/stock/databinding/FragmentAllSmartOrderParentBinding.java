/*
 * Binds the fragment_all_smart_order_parent layout, a ConstraintLayout containing a
 * YxSlidingTabLayout and a ViewPager, to typed fields. Both inflate overloads reach bind. It looks
 * up the tab layout first and the pager second, and builds the binding only when both exist.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.fentalor.stock.R;
import com.fentalor.stock.views.YxSlidingTabLayout;

public final class FragmentAllSmartOrderParentBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final YxSlidingTabLayout slidingTabLayout;
    public final ViewPager viewPager;
    
    private FragmentAllSmartOrderParentBinding(@NonNull ConstraintLayout rootView,
            @NonNull YxSlidingTabLayout slidingTabLayout, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.slidingTabLayout = slidingTabLayout;
        this.viewPager = viewPager;
    }
    
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
    
    @NonNull
    public static FragmentAllSmartOrderParentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static FragmentAllSmartOrderParentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so the inflated root, not the parent, is returned; a
        // true attachToParent then requires a non-null parent for addView.
        View root = inflater.inflate(R.layout.fragment_all_smart_order_parent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static FragmentAllSmartOrderParentBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so a break out of this block reports the
        // first required child that is absent.
        missingId: {
            id = R.id.stl;
            YxSlidingTabLayout slidingTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (slidingTabLayout == null) {
                break missingId;
            }
            
            id = R.id.viewpager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }
            
            // The root cast assumes the layout's top element is a ConstraintLayout; any other type
            // throws ClassCastException.
            return new FragmentAllSmartOrderParentBinding((ConstraintLayout) rootView, slidingTabLayout, viewPager);
        }
        // Example: a layout that has stl but no viewpager breaks with id set to R.id.viewpager.
        // The message then names that resource, and no binding is created.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
