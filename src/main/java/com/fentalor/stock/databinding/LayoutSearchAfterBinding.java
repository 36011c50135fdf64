/*
 * Binds layout_search_after, whose LinearLayout root is exposed twice: privately as rootView for
 * getRoot and publicly as rootLayout, both the same object. bind looks up the state layout, the
 * list and the result tip beneath that root, and throws NullPointerException naming the first ID
 * it cannot find.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.state.StateLayout;

public final class LayoutSearchAfterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same instance as rootView, kept as a public field so callers can reach the root without
   * getRoot.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final StateLayout layoutState;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvSearchResultTip;

  private LayoutSearchAfterBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootLayout,
      @NonNull StateLayout layoutState, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvSearchResultTip) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.layoutState = layoutState;
    this.recyclerView = recyclerView;
    this.tvSearchResultTip = tvSearchResultTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchAfterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToRoot false lets the inflater build layout parameters from it
   * without adding the view; the view is added only when attachToParent is true, which then needs
   * a non-null parent.
   */
  @NonNull
  public static LayoutSearchAfterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_search_after, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchAfterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of another type fails with ClassCastException
      // before the missing-view check runs.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.layout_state;
      // findChildViewById returns the view typed by the assignment, so a view with this ID that is
      // not a StateLayout throws ClassCastException here.
      StateLayout layoutState = ViewBindings.findChildViewById(rootView, id);
      if (layoutState == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_search_result_tip;
      TextView tvSearchResultTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchResultTip == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded.
      return new LayoutSearchAfterBinding((LinearLayout) rootView, rootLayout, layoutState,
          recyclerView, tvSearchResultTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
