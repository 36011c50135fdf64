/*
 * Binds the end_order_pop_layout layout, whose ConstraintLayout root also serves as the
 * contentLayout field and which holds a SkinRecyclerView. The inflate overloads inflate
 * unattached, optionally add to the parent, and call bind. bind requires the recycler to be
 * present and throws otherwise.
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
import com.fentalor.stock.views.skin.SkinRecyclerView;

/**
 * A view binding for the layout resource R.layout.end_order_pop_layout.
 */

public final class EndOrderPopLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final SkinRecyclerView recyclerView;

  private EndOrderPopLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull SkinRecyclerView recyclerView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout file {@code R.layout.end_order_pop_layout} and creates {@link EndOrderPopLayoutBinding} class.
   */
  @NonNull
  public static EndOrderPopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout file {@code R.layout.end_order_pop_layout} and creates {@link EndOrderPopLayoutBinding} class.
   */
  @NonNull
  public static EndOrderPopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView instead of the inflater, so bind always receives the inflated
    // root, which contentLayout depends on.
    View root = inflater.inflate(R.layout.end_order_pop_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EndOrderPopLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // contentLayout is the root view itself, cast rather than looked up. So contentLayout and
      // getRoot return the same object, and a root that is not a ConstraintLayout fails here
      // before any id search.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // This is the only id searched, so it is the only name the exception below can report.
      id = R.id.mRecyclerView;
      SkinRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new EndOrderPopLayoutBinding((ConstraintLayout) rootView, contentLayout, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
