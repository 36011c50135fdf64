/*
 * Binds the fragment_hold_trade layout: a StateLayout, an HVSRecyclerView and an included title
 * row. inflate hands the inflated root to bind, which finds three children in order and wraps the
 * title row in its own LayoutHoldRecordTitleBinding. The returned binding's root and rootLayout
 * are the same LinearLayout. A missing child ends bind with a NullPointerException naming its id.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.hvscroll.HVSRecyclerView;
import com.fentalor.stock.views.state.StateLayout;

public final class FragmentHoldTradeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same LinearLayout instance that getRoot returns.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final StateLayout layoutState;

  @NonNull
  public final HVSRecyclerView recyclerView;

  /**
   * A nested binding for the included title row, not a View; reach that row's views through this
   * object.
   */
  @NonNull
  public final LayoutHoldRecordTitleBinding recyclerViewTitle;

  private FragmentHoldTradeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootLayout,
      @NonNull StateLayout layoutState, @NonNull HVSRecyclerView recyclerView,
      @NonNull LayoutHoldRecordTitleBinding recyclerViewTitle) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.layoutState = layoutState;
    this.recyclerView = recyclerView;
    this.recyclerViewTitle = recyclerViewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHoldTradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHoldTradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the new root, not the parent, comes back for bind. It is added by
    // hand afterward, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_hold_trade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHoldTradeBinding bind(@NonNull View rootView) {
    // The root view is bound both as the binding root and as a named layout field.
    LinearLayout rootLayout = (LinearLayout) rootView;
    int id;
    missingId: {
      id = R.id.layout_state;
      StateLayout layoutState = ViewBindings.findChildViewById(rootView, id);
      if (layoutState == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      HVSRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_view_title;
      // Looked up as a plain View because it is the root of an included layout. Its own binding
      // class is applied only after the null check.
      View recyclerViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTitle == null) {
        break missingId;
      }
      // Runs only once the view is known to be non-null, so the nested bind always receives a real
      // view.
      LayoutHoldRecordTitleBinding binding_recyclerViewTitle = LayoutHoldRecordTitleBinding.bind(recyclerViewTitle);

      return new FragmentHoldTradeBinding(rootLayout, rootLayout, layoutState, recyclerView,
          binding_recyclerViewTitle);
    }
    // Example: if recycler_view is absent, layout_state has already been found and id holds
    // R.id.recycler_view, so the message names recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
