/*
 * Binds the live stock list layout, a ConstraintLayout root holding a MaxHeightRecyclerView and a
 * view named viewBg. The inflate overloads build the tree and hand it to bind. bind finds both
 * children by id in order and throws on the first one missing.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.MaxHeightRecyclerView;

public final class LayoutLiveSockListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaxHeightRecyclerView stockRecyclerView;

  /**
   * Typed as plain View, so the layout may use any view class for this id.
   */
  @NonNull
  public final View viewBg;

  private LayoutLiveSockListBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaxHeightRecyclerView stockRecyclerView, @NonNull View viewBg) {
    this.rootView = rootView;
    this.stockRecyclerView = stockRecyclerView;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveSockListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so no container supplies layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveSockListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. It is attached below when attachToParent is true, which
    // then needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_live_sock_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveSockListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.stock_recycler_view;
      MaxHeightRecyclerView stockRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (stockRecyclerView == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a root of the wrong type fails here
      // with ClassCastException rather than earlier.
      return new LayoutLiveSockListBinding((ConstraintLayout) rootView, stockRecyclerView, viewBg);
    }
    // Example: if view_bg is absent while stock_recycler_view is present, id holds view_bg here
    // and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
