/*
 * Wraps the layout_simple_charts layout, whose root is a StateLayout holding a TimeSharingView.
 * inflate builds the tree and passes it to bind, which checks the one required child and returns
 * the binding. The root is exposed both through getRoot and through the stateLayout field.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.view.ts_chart.TimeSharingView;
import com.fentalor.stock.views.state.StateLayout;

public final class LayoutSimpleChartsBinding implements ViewBinding {
  @NonNull
  private final StateLayout rootView;

  /**
   * Points to the same object as rootView, since bind fills both from the one root.
   */
  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final TimeSharingView timeSharingView;

  private LayoutSimpleChartsBinding(@NonNull StateLayout rootView,
      @NonNull StateLayout stateLayout, @NonNull TimeSharingView timeSharingView) {
    this.rootView = rootView;
    this.stateLayout = stateLayout;
    this.timeSharingView = timeSharingView;
  }

  @Override
  @NonNull
  public StateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSimpleChartsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSimpleChartsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to addView below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_simple_charts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSimpleChartsBinding bind(@NonNull View rootView) {
    // The root itself is the state layout; a missing child is reported by its ID name.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type throws ClassCastException
      // instead of the missing-view error below.
      StateLayout stateLayout = (StateLayout) rootView;

      id = R.id.time_sharing_view;
      TimeSharingView timeSharingView = ViewBindings.findChildViewById(rootView, id);
      if (timeSharingView == null) {
        break missingId;
      }

      return new LayoutSimpleChartsBinding((StateLayout) rootView, stateLayout, timeSharingView);
    }
    // Reached only when time_sharing_view is absent, so the message always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
