/*
 * Gives typed access to the fragment_smart_order layout: a state layout and a list under a
 * LinearLayout root. An inflate overload builds the tree and calls bind, which looks up both
 * children by id and throws naming the first one absent.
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

public final class FragmentSmartOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StateLayout layoutState;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentSmartOrderBinding(@NonNull LinearLayout rootView,
      @NonNull StateLayout layoutState, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.layoutState = layoutState;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmartOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmartOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies the root's layout params; addView attaches it when asked, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_smart_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmartOrderBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first missing view.
    int id;
    // layout_state is checked first, so if both views are missing the exception names
    // layout_state.
    missingId: {
      id = R.id.layout_state;
      StateLayout layoutState = ViewBindings.findChildViewById(rootView, id);
      if (layoutState == null) {
        break missingId;
      }

      // The list is found under the id rv but exposed as the recyclerView field.
      id = R.id.rv;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentSmartOrderBinding((LinearLayout) rootView, layoutState, recyclerView);
    }
    // The id is converted to its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
