/*
 * Holds typed access to the fragment_account_list_today_order layout, which consists of one
 * SkinRecyclerView serving as both root and list. Inflation through either inflate overload and
 * binding of an existing view both end in bind.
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

public final class FragmentAccountListTodayOrderBinding implements ViewBinding {
    private final SkinRecyclerView rootView;
    public final SkinRecyclerView recyclerView;
    
    private FragmentAccountListTodayOrderBinding(@NonNull SkinRecyclerView rootView, @NonNull SkinRecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }
    
    @Override
    @NonNull
    public SkinRecyclerView getRoot() {
        return rootView;
    }
    
    @NonNull
    public static FragmentAccountListTodayOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static FragmentAccountListTodayOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if given, only supplies layout parameters during inflation; attaching
        // happens afterwards by addView, so attachToParent true with a null parent throws.
        View root = inflater.inflate(R.layout.fragment_account_list_today_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static FragmentAccountListTodayOrderBinding bind(@NonNull View rootView) {
        // The annotation gives no runtime guarantee, hence the explicit check before the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        
        // No child lookup is needed because the root is the list. The root and recyclerView fields
        // therefore point at the same SkinRecyclerView.
        SkinRecyclerView recyclerView = (SkinRecyclerView) rootView;
        
        return new FragmentAccountListTodayOrderBinding((SkinRecyclerView) rootView, recyclerView);
    }
}
