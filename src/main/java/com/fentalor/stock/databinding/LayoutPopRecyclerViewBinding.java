/*
 * Binds the layout_pop_recycler_view layout, whose root is a FrameLayout, to a bubble container
 * and a RecyclerView. inflate builds the tree and hands it to bind, which requires both children
 * and throws a NullPointerException naming the first missing one.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.bubble.BubbleLayout;

public final class LayoutPopRecyclerViewBinding implements ViewBinding {
  /**
   * A FrameLayout here rather than the LinearLayout used by the other pop bindings. The cast in
   * bind fails with a ClassCastException for any other root type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BubbleLayout bubbleLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private LayoutPopRecyclerViewBinding(@NonNull FrameLayout rootView,
      @NonNull BubbleLayout bubbleLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.bubbleLayout = bubbleLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the view to parent only if attachToParent is true, in
   * which case parent must be non-null.
   */
  @NonNull
  public static LayoutPopRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_pop_recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks bubble_layout before recycler_view. If bubble_layout is absent, the search stops there
   * and the exception names bubble_layout even when recycler_view is missing too.
   */
  @NonNull
  public static LayoutPopRecyclerViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bubble_layout;
      BubbleLayout bubbleLayout = ViewBindings.findChildViewById(rootView, id);
      if (bubbleLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Both lookups succeeded, so the constructor receives two non-null children and the cast
      // root.
      return new LayoutPopRecyclerViewBinding((FrameLayout) rootView, bubbleLayout, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
