/*
 * Wraps the fragment_account_list layout, whose root is itself the single SkinRecyclerView, so
 * inflate builds that view and bind only checks and casts it, with no child lookups.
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

public final class FragmentAccountListBinding implements ViewBinding {
  @NonNull
  private final SkinRecyclerView rootView;

  /**
   * Same object as rootView; both names point at the one root view.
   */
  @NonNull
  public final SkinRecyclerView recyclerView;

  private FragmentAccountListBinding(@NonNull SkinRecyclerView rootView,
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
  public static FragmentAccountListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_account_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountListBinding bind(@NonNull View rootView) {
    // Explicit null check, since there is no child lookup that would fail first; the message is
    // only the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is any other class.
    SkinRecyclerView recyclerView = (SkinRecyclerView) rootView;

    return new FragmentAccountListBinding((SkinRecyclerView) rootView, recyclerView);
  }
}
