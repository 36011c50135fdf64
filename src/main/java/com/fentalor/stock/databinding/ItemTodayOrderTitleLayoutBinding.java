/*
 * Gives typed access to the views of item_today_order_title_layout: a FrameLayout root, a
 * NestedScrollView, an ImageView and two LinearLayouts. inflate creates the tree and bind resolves
 * the four ids in order. bind builds the object only when all four are found. Otherwise it throws
 * a NullPointerException with the resource name of the first missing id.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class ItemTodayOrderTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NestedScrollView itemLayoutContent;

  @NonNull
  public final ImageView ivSort;

  @NonNull
  public final LinearLayout layoutName;

  @NonNull
  public final LinearLayout llContainer;

  private ItemTodayOrderTitleLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull NestedScrollView itemLayoutContent, @NonNull ImageView ivSort,
      @NonNull LinearLayout layoutName, @NonNull LinearLayout llContainer) {
    this.rootView = rootView;
    this.itemLayoutContent = itemLayoutContent;
    this.ivSort = ivSort;
    this.layoutName = layoutName;
    this.llContainer = llContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTodayOrderTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTodayOrderTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false so the layout's own root comes back. parent, if given, only
    // supplies layout params until the explicit addView, which needs parent non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_today_order_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTodayOrderTitleLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block to the throw. The order is item_layout_content,
    // iv_sort, layout_name, ll_container, and that order decides which missing id is named.
    missingId: {
      id = R.id.item_layout_content;
      NestedScrollView itemLayoutContent = ViewBindings.findChildViewById(rootView, id);
      if (itemLayoutContent == null) {
        break missingId;
      }

      id = R.id.iv_sort;
      // Each assignment casts the found view to the variable's type, so a view of another class
      // under this id throws ClassCastException rather than a NullPointerException.
      ImageView ivSort = ViewBindings.findChildViewById(rootView, id);
      if (ivSort == null) {
        break missingId;
      }

      id = R.id.layout_name;
      LinearLayout layoutName = ViewBindings.findChildViewById(rootView, id);
      if (layoutName == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      // Runs only after all four lookups succeed. The cast expects the root to be a FrameLayout,
      // matching getRoot's return type.
      return new ItemTodayOrderTitleLayoutBinding((FrameLayout) rootView, itemLayoutContent,
          ivSort, layoutName, llContainer);
    }
    // id still holds the id whose lookup failed, so getResourceName gives the name of exactly that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
