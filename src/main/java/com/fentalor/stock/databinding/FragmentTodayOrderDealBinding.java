/*
 * Gives callers typed, non-null references to the views of the fragment_today_order_deal layout.
 * inflate creates the layout and hands its root to bind, or a caller passes an existing root
 * straight to bind. bind finds the state layout, the bottom line, the recycler view and the title
 * view by id, and wraps the title view in its own binding. It builds an instance only when all
 * four are found; otherwise it throws, naming the first missing id.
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

public final class FragmentTodayOrderDealBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StateLayout layoutState;

  @NonNull
  public final View lineBottom;

  @NonNull
  public final HVSRecyclerView recyclerView;

  /**
   * Binding for the included title row, made by LayoutTodayOrderDealTitleBinding.bind from the
   * view with id recycler_view_title.
   */
  @NonNull
  public final LayoutTodayOrderDealTitleBinding recyclerViewTitle;

  /**
   * Private, so bind is the only way to get an instance, and each field is non-null by then.
   */
  private FragmentTodayOrderDealBinding(@NonNull LinearLayout rootView,
      @NonNull StateLayout layoutState, @NonNull View lineBottom,
      @NonNull HVSRecyclerView recyclerView,
      @NonNull LayoutTodayOrderDealTitleBinding recyclerViewTitle) {
    this.rootView = rootView;
    this.layoutState = layoutState;
    this.lineBottom = lineBottom;
    this.recyclerView = recyclerView;
    this.recyclerViewTitle = recyclerViewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTodayOrderDealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTodayOrderDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // stays false so the inflater returns the new root rather than the parent. The root is added
    // by hand afterwards, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_today_order_deal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTodayOrderDealBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Lookups run in a fixed order, and id always holds the one being tried, so a break leaves id
    // on the first missing view. For example, if line_bottom is absent, the message ends with
    // package:id/line_bottom.
    missingId: {
      id = R.id.layoutState;
      StateLayout layoutState = ViewBindings.findChildViewById(rootView, id);
      if (layoutState == null) {
        break missingId;
      }

      id = R.id.line_bottom;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      HVSRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_view_title;
      View recyclerViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTitle == null) {
        break missingId;
      }
      LayoutTodayOrderDealTitleBinding binding_recyclerViewTitle = LayoutTodayOrderDealTitleBinding.bind(recyclerViewTitle);

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentTodayOrderDealBinding((LinearLayout) rootView, layoutState, lineBottom,
          recyclerView, binding_recyclerViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
