/*
 * Gives typed, non-null handles to a LinearLayout root, a RecyclerView, an update-group text view
 * and the FrameLayout named updateGroupLayout, built from the fragment_opt_stock_group_edit
 * layout. Callers inflate through either overload or call bind on an existing tree. bind requires
 * all three children and throws on the first one missing.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class FragmentPriveRaGroupEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvUpdateGroup;

  @NonNull
  public final FrameLayout updateGroupLayout;

  private FragmentPriveRaGroupEditBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvUpdateGroup,
      @NonNull FrameLayout updateGroupLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvUpdateGroup = tvUpdateGroup;
    this.updateGroupLayout = updateGroupLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPriveRaGroupEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPriveRaGroupEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params but attach is false, and the manual addView in the next step
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_opt_stock_group_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPriveRaGroupEditBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is recycler_view, tv_update_group, then update_group_layout. If the first two
    // exist but the third does not, id is R.id.update_group_layout when the block is left.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_update_group;
      TextView tvUpdateGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateGroup == null) {
        break missingId;
      }

      id = R.id.update_group_layout;
      FrameLayout updateGroupLayout = ViewBindings.findChildViewById(rootView, id);
      if (updateGroupLayout == null) {
        break missingId;
      }

      return new FragmentPriveRaGroupEditBinding((LinearLayout) rootView, recyclerView,
          tvUpdateGroup, updateGroupLayout);
    }
    // getResourceName yields the package:type/entry form and throws Resources.NotFoundException
    // for an ID absent from the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
