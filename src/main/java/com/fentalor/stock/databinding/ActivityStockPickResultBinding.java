/*
 * Binds the activity_stock_pick_result layout, whose root is a ConstraintLayout, to twelve
 * members. These include a horizontally and vertically scrolling HVSRecyclerView, refresh and
 * state containers, a title bar, a stock-count label, two bottom buttons with a check icon, two
 * dividers, and a nested binding for the list's column header. The inflate methods inflate the
 * layout and pass the root to bind. bind resolves the IDs in field order, and for the included
 * header it passes that sub-root to LayoutStocksSelectionTitleBinding.bind. It then either returns
 * the assembled binding or throws, naming the first ID that is missing. Several field names differ
 * from their IDs, so match on the ID when editing the XML.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.TitleBar;
import com.fentalor.stock.views.hvscroll.HVSRecyclerView;
import com.fentalor.stock.views.state.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityStockPickResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView leftButton;

  @NonNull
  public final TextView rightButton;

  /**
   * Typed as a plain View because only its presence and position matter to the binding; it is
   * bound from divider_bottom.
   */
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ImageView checkIcon;

  @NonNull
  public final LinearLayout leftButtonLayout;

  @NonNull
  public final HVSRecyclerView recyclerView;

  /**
   * Holds a nested binding, not a view, so the header's own views are reached through this object
   * and not through fields on this class.
   */
  @NonNull
  public final LayoutStocksSelectionTitleBinding selectionTitleBinding;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Bound from split_divider as a plain View, like bottomDivider.
   */
  @NonNull
  public final View splitDivider;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView stockCountText;

  private ActivityStockPickResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView leftButton, @NonNull TextView rightButton, @NonNull View bottomDivider,
      @NonNull ImageView checkIcon, @NonNull LinearLayout leftButtonLayout,
      @NonNull HVSRecyclerView recyclerView,
      @NonNull LayoutStocksSelectionTitleBinding selectionTitleBinding,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull View splitDivider,
      @NonNull StateLayout stateLayout, @NonNull TitleBar titleBar,
      @NonNull TextView stockCountText) {
    this.rootView = rootView;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.bottomDivider = bottomDivider;
    this.checkIcon = checkIcon;
    this.leftButtonLayout = leftButtonLayout;
    this.recyclerView = recyclerView;
    this.selectionTitleBinding = selectionTitleBinding;
    this.refreshLayout = refreshLayout;
    this.splitDivider = splitDivider;
    this.stateLayout = stateLayout;
    this.titleBar = titleBar;
    this.stockCountText = stockCountText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStockPickResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no container layout parameters; the caller
    // must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStockPickResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching below only when asked keeps one path; a true flag
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_stock_pick_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStockPickResultBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so after a break it names the first view not found; for
    // example, a layout lacking iv_check exits with id equal to R.id.iv_check, and later views,
    // including the nested header, are not searched.
    missingId: {
      id = R.id.btn_left;
      TextView leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.btn_right;
      TextView rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.divider_bottom;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView checkIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkIcon == null) {
        break missingId;
      }

      id = R.id.layout_btn_left;
      LinearLayout leftButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftButtonLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      HVSRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_view_title;
      // The include's root is found by the ID recycler_view_title and checked for null here like
      // any other child, so a missing include is reported through the message below.
      View selectionTitleBinding = ViewBindings.findChildViewById(rootView, id);
      if (selectionTitleBinding == null) {
        break missingId;
      }
      // Any exception from this nested bind propagates directly out of this method and does not
      // pass through the missing-ID message at the end of the block.
      LayoutStocksSelectionTitleBinding binding_selectionTitleBinding = LayoutStocksSelectionTitleBinding.bind(selectionTitleBinding);

      // This ID is camel-case refreshLayout, while the news and notice layouts use refresh_layout,
      // so the two must not be mixed up when editing.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.split_divider;
      View splitDivider = ViewBindings.findChildViewById(rootView, id);
      if (splitDivider == null) {
        break missingId;
      }

      id = R.id.state_view;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      // The TitleBar here is found under tb_title.
      id = R.id.tb_title;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_stock_count;
      TextView stockCountText = ViewBindings.findChildViewById(rootView, id);
      if (stockCountText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; the nested binding object is stored,
      // not the raw include view.
      return new ActivityStockPickResultBinding((ConstraintLayout) rootView, leftButton,
          rightButton, bottomDivider, checkIcon, leftButtonLayout, recyclerView,
          binding_selectionTitleBinding, refreshLayout, splitDivider, stateLayout, titleBar,
          stockCountText);
    }
    // The failing ID is turned into its resource name for the exception text; this path covers
    // only lookups made directly in this method.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
