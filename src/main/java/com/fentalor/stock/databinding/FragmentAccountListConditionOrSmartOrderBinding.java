/*
 * Wraps the inflated fragment_account_list_condition_or_smart_order layout, whose root view is
 * itself a SkinRecyclerView. Both inflate overloads end in bind, and bind can also be handed an
 * existing root view directly.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentalor.stock.R;
import com.fentalor.stock.views.skin.SkinRecyclerView;

public final class FragmentAccountListConditionOrSmartOrderBinding implements ViewBinding {
    private final SkinRecyclerView rootView;
    public final SkinRecyclerView recyclerView;
    
    private FragmentAccountListConditionOrSmartOrderBinding(@NonNull SkinRecyclerView rootView, @NonNull SkinRecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }
    
    @Override
    @NonNull
    public SkinRecyclerView getRoot() {
        return rootView;
    }
    
    @NonNull
    public static FragmentAccountListConditionOrSmartOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static FragmentAccountListConditionOrSmartOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root itself, which is then attached
        // by hand. The parent must be non-null whenever attachToParent is true, because addView is
        // called on it.
        View root = inflater.inflate(R.layout.fragment_account_list_condition_or_smart_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static FragmentAccountListConditionOrSmartOrderBinding bind(@NonNull View rootView) {
        // @NonNull is not enforced at runtime, so a null root is rejected here with an exception
        // that names the argument.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        
        // The layout consists of the list alone, so recyclerView and rootView hold the same
        // object. A root of any other type fails this cast with ClassCastException.
        SkinRecyclerView recyclerView = (SkinRecyclerView) rootView;
        
        return new FragmentAccountListConditionOrSmartOrderBinding((SkinRecyclerView) rootView, recyclerView);
    }
}
