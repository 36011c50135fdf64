/*
 * Binds a market index layout rooted at a SkinCompatConstraintLayout to five children: two
 * TextViews, an indicator LinearLayout, a nested ConstraintLayout and a RecyclerView. The inflate
 * overloads create the tree and pass its root to bind. bind checks all five ids in order and
 * throws on the first one missing. The finished binding is an immutable set of references into
 * that tree.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.brirotix.support.skin.widget.SkinCompatConstraintLayout;

public final class LayoutMarketIndexBinding implements ViewBinding {
  /**
   * getRoot returns this view with its SkinCompatConstraintLayout type, so callers need no cast to
   * reach it.
   */
  @NonNull private final SkinCompatConstraintLayout rootView;

  @NonNull public final TextView btnTv;

  @NonNull public final LinearLayout containerIndicator;

  /**
   * A ConstraintLayout nested under the root, distinct from the root view itself.
   */
  @NonNull public final ConstraintLayout noPermissionLayout;

  @NonNull public final RecyclerView recyclerView;

  @NonNull public final TextView tipTv;

  private LayoutMarketIndexBinding(@NonNull SkinCompatConstraintLayout rootView,
      @NonNull TextView btnTv, @NonNull LinearLayout containerIndicator,
      @NonNull ConstraintLayout noPermissionLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextView tipTv) {
    this.rootView = rootView;
    this.btnTv = btnTv;
    this.containerIndicator = containerIndicator;
    this.noPermissionLayout = noPermissionLayout;
    this.recyclerView = recyclerView;
    this.tipTv = tipTv;
  }

  @Override
  @NonNull
  public SkinCompatConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMarketIndexBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false; the caller adds the root to a
    // container afterwards.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMarketIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is this layout's root and not the parent;
    // bind casts that root to SkinCompatConstraintLayout.
    View root = inflater.inflate(R.layout.layout_market_index, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMarketIndexBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Each id is assigned just before its lookup, so a break leaves id pointing at the view that
    // was not found.
    missingId:
    {
      id = R.id.btn_tv;
      TextView btnTv = ViewBindings.findChildViewById(rootView, id);
      if (btnTv == null) {
        break missingId;
      }

      id = R.id.container_indicator;
      LinearLayout containerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (containerIndicator == null) {
        break missingId;
      }

      id = R.id.no_permission_layout;
      ConstraintLayout noPermissionLayout = ViewBindings.findChildViewById(rootView, id);
      if (noPermissionLayout == null) {
        break missingId;
      }

      // The generic lookup is inferred as RecyclerView; a view under recycler_view that is not a
      // RecyclerView fails on assignment with a ClassCastException.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tip_tv;
      TextView tipTv = ViewBindings.findChildViewById(rootView, id);
      if (tipTv == null) {
        break missingId;
      }

      // Reached only after all five lookups succeeded; the cast then requires the layout's top
      // element to be a SkinCompatConstraintLayout.
      return new LayoutMarketIndexBinding((SkinCompatConstraintLayout) rootView, btnTv,
          containerIndicator, noPermissionLayout, recyclerView, tipTv);
    }
    // The message carries the resolved resource name of the first missing id, so a layout missing
    // several views reports only one of them.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
