/*
 * Wraps the fragment_base_account_list layout, whose root is itself a SkinRecyclerView, so bind
 * needs no child lookup and never reports a missing view. rootView and recyclerView both hold that
 * one root object.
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

public final class FragmentBaseAccountListBinding implements ViewBinding {
  @NonNull
  private final SkinRecyclerView rootView;

  @NonNull
  public final SkinRecyclerView recyclerView;

  private FragmentBaseAccountListBinding(@NonNull SkinRecyclerView rootView,
      @NonNull SkinRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public SkinRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseAccountListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseAccountListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_base_account_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseAccountListBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time; this check turns a null argument into an exception
    // that names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the layout's root is some other class, this cast throws ClassCastException.
    SkinRecyclerView recyclerView = (SkinRecyclerView) rootView;

    return new FragmentBaseAccountListBinding((SkinRecyclerView) rootView, recyclerView);
  }
}
