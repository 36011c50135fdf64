/*
 * Binds fragment_condition_order, a LinearLayout root with a StateLayout and a RecyclerView,
 * through inflate and then bind; bind throws a NullPointerException naming the first required id
 * it cannot find.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.state.StateLayout;

public final class FragmentConditionOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up under the id layout_state, not state_layout, so the layout must use that id for
   * binding to succeed.
   */
  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final RecyclerView rv;

  private FragmentConditionOrderBinding(@NonNull LinearLayout rootView,
      @NonNull StateLayout stateLayout, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.stateLayout = stateLayout;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConditionOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConditionOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here; attaching is done by the addView below when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_condition_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConditionOrderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_state;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // Both lookups succeeded; the cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new FragmentConditionOrderBinding((LinearLayout) rootView, stateLayout, rv);
    }
    // Example: if rv is absent, layout_state is found first and the break leaves id equal to
    // R.id.rv, so the message names rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
