/*
 * Binds stall_fragment, whose root is a NestedScrollView holding a BrokerView, a ViewStub, a
 * RecyclerView and a StateLayout. The inflate overloads pass the inflated root to bind. bind finds
 * the four children in order and throws naming the first missing one. There is no container field,
 * so getRoot() is the only handle on the scroll view.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.view.stockdetail.BrokerView;
import com.fentalor.stock.views.state.StateLayout;

public final class StallFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final BrokerView brokerLayout;

  /**
   * A ViewStub builds its target layout only when inflate() is called or it is made visible; the
   * stub then leaves the hierarchy, but this field still refers to the removed stub. Calling
   * inflate() on it again throws IllegalStateException.
   */
  @NonNull
  public final ViewStub deepLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StateLayout stateLayout;

  private StallFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull BrokerView brokerLayout, @NonNull ViewStub deepLayout,
      @NonNull RecyclerView recyclerView, @NonNull StateLayout stateLayout) {
    this.rootView = rootView;
    this.brokerLayout = brokerLayout;
    this.deepLayout = deepLayout;
    this.recyclerView = recyclerView;
    this.stateLayout = stateLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static StallFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StallFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the NestedScrollView root; addView attaches
    // it afterwards if requested.
    View root = inflater.inflate(R.layout.stall_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StallFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.broker_layout;
      BrokerView brokerLayout = ViewBindings.findChildViewById(rootView, id);
      if (brokerLayout == null) {
        break missingId;
      }

      id = R.id.deep_layout;
      // This lookup has to run before anything inflates the stub, because an inflated stub is no
      // longer in the tree and the search would return null.
      ViewStub deepLayout = ViewBindings.findChildViewById(rootView, id);
      if (deepLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.state_layout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      // The root is cast only after all four children are found, so a wrong root type raises
      // ClassCastException instead of the missing-view error.
      return new StallFragmentBinding((NestedScrollView) rootView, brokerLayout, deepLayout,
          recyclerView, stateLayout);
    }
    // If broker_layout and deep_layout are found but recycler_view is not, id holds the
    // recycler_view id and the exception names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
