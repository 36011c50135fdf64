/*
 * Binds the fragment_today_order layout, a LinearLayout root with an ImageView, a
 * ConstraintLayout, a StateLayout, a LinearLayout container, a RecyclerView and a TextView, into
 * one object of public view fields. inflate creates the tree and passes its root to bind. bind
 * looks up the six children in a fixed order and constructs the binding only when all are found;
 * otherwise it throws naming the first one missing.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.state.StateLayout;

public final class FragmentTodayOrderBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  /**
   * Each field name matches its id in camelCase: ivNameSort, layoutName and tvName are already
   * camelCase ids, while layout_state and ll_container become layoutState and llContainer.
   */
  @NonNull
  public final ImageView ivNameSort;

  @NonNull
  public final ConstraintLayout layoutName;

  @NonNull
  public final StateLayout layoutState;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvName;

  private FragmentTodayOrderBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivNameSort,
      @NonNull ConstraintLayout layoutName, @NonNull StateLayout layoutState,
      @NonNull LinearLayout llContainer, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivNameSort = ivNameSort;
    this.layoutName = layoutName;
    this.layoutState = layoutState;
    this.llContainer = llContainer;
    this.recyclerView = recyclerView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTodayOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTodayOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root rather than parent, and parent
    // still provides the root's LayoutParams.
    View root = inflater.inflate(R.layout.fragment_today_order, parent, false);
    // The root is added by hand here, so a caller passing true must also pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTodayOrderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // A missing child breaks out of this labelled block, skipping the return, and leaves id on
    // that child's id for the message below.
    missingId: {
      id = R.id.ivNameSort;
      ImageView ivNameSort = ViewBindings.findChildViewById(rootView, id);
      if (ivNameSort == null) {
        break missingId;
      }

      id = R.id.layoutName;
      ConstraintLayout layoutName = ViewBindings.findChildViewById(rootView, id);
      if (layoutName == null) {
        break missingId;
      }

      id = R.id.layout_state;
      StateLayout layoutState = ViewBindings.findChildViewById(rootView, id);
      if (layoutState == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The bound root must be a LinearLayout or the cast throws ClassCastException.
      return new FragmentTodayOrderBinding((LinearLayout) rootView, ivNameSort, layoutName,
          layoutState, llContainer, recyclerView, tvName);
    }
    // Example: if recycler_view is absent while the four earlier children exist, id is
    // R.id.recycler_view, and tvName is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
