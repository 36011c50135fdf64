/*
 * Wraps the layout_simple_filter_pop layout, a FrameLayout root with one MaxHRecyclerView child.
 * inflate creates the tree, and bind finds the list by ID. If the list is absent, bind throws a
 * NullPointerException naming the ID.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.warrant.view.MaxHRecyclerView;

public final class LayoutSimpleFilterPopBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaxHRecyclerView recyclerView;

  private LayoutSimpleFilterPopBinding(@NonNull FrameLayout rootView,
      @NonNull MaxHRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSimpleFilterPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSimpleFilterPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here, and addView below does the attaching,
    // so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_simple_filter_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSimpleFilterPopBinding bind(@NonNull View rootView) {
    // A missing required view is reported by its ID name.
    int id;
    missingId: {
      id = R.id.recycler_view;
      MaxHRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Casting the root to FrameLayout throws ClassCastException if bind is given any other view
      // type, even after the list was found.
      return new LayoutSimpleFilterPopBinding((FrameLayout) rootView, recyclerView);
    }
    // The id here can only be R.id.recycler_view, the one lookup in this block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
