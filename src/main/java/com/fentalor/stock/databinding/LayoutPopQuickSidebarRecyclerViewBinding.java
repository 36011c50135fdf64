/*
 * Binds the layout_pop_quick_sidebar_recycler_view layout to typed fields for a bubble container,
 * two quick side bar views and a RecyclerView. Both inflate overloads end in bind, which resolves
 * the four children in order. It returns an instance only when all four are present and otherwise
 * throws a NullPointerException carrying the missing id's resource name.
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
import com.fentalor.stock.module.quote.monitor.view.QuickSideBarTipsView;
import com.fentalor.stock.module.quote.monitor.view.QuickSideBarView;
import com.fentalor.stock.views.bubble.BubbleLayout;

public final class LayoutPopQuickSidebarRecyclerViewBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts it to LinearLayout, so any other root type fails with a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BubbleLayout bubbleLayout;

  @NonNull
  public final QuickSideBarTipsView quickSideBarTipsView;

  @NonNull
  public final QuickSideBarView quickSideBarView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Only bind constructs instances, after null-checking all four children.
   */
  private LayoutPopQuickSidebarRecyclerViewBinding(@NonNull LinearLayout rootView,
      @NonNull BubbleLayout bubbleLayout, @NonNull QuickSideBarTipsView quickSideBarTipsView,
      @NonNull QuickSideBarView quickSideBarView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.bubbleLayout = bubbleLayout;
    this.quickSideBarTipsView = quickSideBarTipsView;
    this.quickSideBarView = quickSideBarView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopQuickSidebarRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, and the view is added to parent explicitly when
   * attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static LayoutPopQuickSidebarRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_pop_quick_sidebar_recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup sets id first, so breaking out of the labeled block leaves id pointing at the
   * first child that was not found.
   */
  @NonNull
  public static LayoutPopQuickSidebarRecyclerViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bubble_layout;
      BubbleLayout bubbleLayout = ViewBindings.findChildViewById(rootView, id);
      if (bubbleLayout == null) {
        break missingId;
      }

      // These two ids are spelled in camelCase, unlike bubble_layout and recycler_view, and the
      // R.id names must match the layout's spelling exactly.
      id = R.id.quickSideBarTipsView;
      QuickSideBarTipsView quickSideBarTipsView = ViewBindings.findChildViewById(rootView, id);
      if (quickSideBarTipsView == null) {
        break missingId;
      }

      id = R.id.quickSideBarView;
      QuickSideBarView quickSideBarView = ViewBindings.findChildViewById(rootView, id);
      if (quickSideBarView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Runs only when all four children were found. The root cast to LinearLayout happens here.
      return new LayoutPopQuickSidebarRecyclerViewBinding((LinearLayout) rootView, bubbleLayout,
          quickSideBarTipsView, quickSideBarView, recyclerView);
    }
    // For example, a layout lacking quickSideBarView but holding the two earlier views yields a
    // message ending in :id/quickSideBarView, and recycler_view is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
