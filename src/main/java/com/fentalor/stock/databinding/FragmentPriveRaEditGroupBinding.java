/*
 * Gives typed, non-null handles to a LinearLayout root holding a delete text, an empty-state group
 * (layout, image and tip text), a RecyclerView and two further text views, tvAll and
 * tvUpdateGroup. Both inflate overloads feed the fragment_opt_stock_edit_group layout into bind.
 * bind looks up the seven children in a fixed order and builds the binding only when all are
 * found.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class FragmentPriveRaEditGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from R.id.delete, so the field name and the layout ID differ; search the layout for
   * delete, not delete_tv.
   */
  @NonNull
  public final TextView deleteTv;

  @NonNull
  public final ImageView emptyIv;

  /**
   * emptyLayout, emptyIv and emptyTipTv are separate lookups, and all three must exist whether or
   * not the layout nests the image and tip inside emptyLayout.
   */
  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final TextView emptyTipTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvUpdateGroup;

  private FragmentPriveRaEditGroupBinding(@NonNull LinearLayout rootView,
      @NonNull TextView deleteTv, @NonNull ImageView emptyIv, @NonNull LinearLayout emptyLayout,
      @NonNull TextView emptyTipTv, @NonNull RecyclerView recyclerView, @NonNull TextView tvAll,
      @NonNull TextView tvUpdateGroup) {
    this.rootView = rootView;
    this.deleteTv = deleteTv;
    this.emptyIv = emptyIv;
    this.emptyLayout = emptyLayout;
    this.emptyTipTv = emptyTipTv;
    this.recyclerView = recyclerView;
    this.tvAll = tvAll;
    this.tvUpdateGroup = tvUpdateGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPriveRaEditGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPriveRaEditGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only provides layout params, and it must be non-null if attachToParent is true, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.fragment_opt_stock_edit_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPriveRaEditGroupBinding bind(@NonNull View rootView) {
    int id;
    // The seven lookups run in declaration order, and the first null breaks out with id naming
    // that view. For example, a missing empty_iv stops the check before empty_layout is ever
    // searched.
    missingId: {
      id = R.id.delete;
      TextView deleteTv = ViewBindings.findChildViewById(rootView, id);
      if (deleteTv == null) {
        break missingId;
      }

      id = R.id.empty_iv;
      ImageView emptyIv = ViewBindings.findChildViewById(rootView, id);
      if (emptyIv == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.empty_tip_tv;
      TextView emptyTipTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyTipTv == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_update_group;
      TextView tvUpdateGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateGroup == null) {
        break missingId;
      }

      // The LinearLayout cast comes after all lookups here, so a wrong root type fails only once
      // every child has been found.
      return new FragmentPriveRaEditGroupBinding((LinearLayout) rootView, deleteTv, emptyIv,
          emptyLayout, emptyTipTv, recyclerView, tvAll, tvUpdateGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
