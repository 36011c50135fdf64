/*
 * Wraps a view tree inflated from activity_option_chain in an object holding typed references to
 * its sixteen required child views and its ConstraintLayout root. Callers get an instance from
 * inflate, which inflates the layout and passes the root to bind, or from bind on a tree they
 * already have. bind looks up each child ID in a fixed order and builds the object only if every
 * lookup finds a view. Otherwise the first missing view stops the search and raises a
 * NullPointerException naming that ID. The fields are final and set once, so an instance always
 * refers to the one tree it was bound to.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.TitleBar;

public final class ActivityOptionChainBinding implements ViewBinding {
  /**
   * The same object bind received, cast to ConstraintLayout. It is private and read only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider1;

  @NonNull
  public final FrameLayout fragmentContainerView;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ConstraintLayout layoutStock;

  @NonNull
  public final ConstraintLayout quoteUsoLayout;

  @NonNull
  public final TextView textLabel;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvDelay;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRefresh;

  @NonNull
  public final TextView tvRoc;

  @NonNull
  public final TextView tvStockCode;

  @NonNull
  public final TextView tvStockName;

  @NonNull
  public final TextView usoTips;

  /**
   * Private, so instances come only from bind, which has already checked that each argument is
   * non-null.
   */
  private ActivityOptionChainBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull View divider1, @NonNull FrameLayout fragmentContainerView,
      @NonNull ImageView ivSearch, @NonNull ConstraintLayout layoutStock,
      @NonNull ConstraintLayout quoteUsoLayout, @NonNull TextView textLabel,
      @NonNull TitleBar titleBar, @NonNull TextView tvChange, @NonNull TextView tvDelay,
      @NonNull TextView tvPrice, @NonNull TextView tvRefresh, @NonNull TextView tvRoc,
      @NonNull TextView tvStockCode, @NonNull TextView tvStockName, @NonNull TextView usoTips) {
    this.rootView = rootView;
    this.divider = divider;
    this.divider1 = divider1;
    this.fragmentContainerView = fragmentContainerView;
    this.ivSearch = ivSearch;
    this.layoutStock = layoutStock;
    this.quoteUsoLayout = quoteUsoLayout;
    this.textLabel = textLabel;
    this.titleBar = titleBar;
    this.tvChange = tvChange;
    this.tvDelay = tvDelay;
    this.tvPrice = tvPrice;
    this.tvRefresh = tvRefresh;
    this.tvRoc = tvRoc;
    this.tvStockCode = tvStockCode;
    this.tvStockName = tvStockName;
    this.usoTips = usoTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a parent and stays detached.
   */
  @NonNull
  public static ActivityOptionChainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOptionChainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always off here and done by hand below, so inflate returns the layout's own
    // root rather than the parent. A non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_option_chain, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOptionChainBinding bind(@NonNull View rootView) {
    // The last looked-up ID is kept so a missing view can be named in the exception.
    int id;
    // Each step stores the ID before its lookup and breaks out of the labeled block on null, so id
    // is left on the missing view. For example, if only tv_delay is absent, the lookups from
    // divider through tv_change pass, and id holds R.id.tv_delay at the break.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.fragment_container_view;
      FrameLayout fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.layout_stock;
      ConstraintLayout layoutStock = ViewBindings.findChildViewById(rootView, id);
      if (layoutStock == null) {
        break missingId;
      }

      id = R.id.quote_uso_layout;
      ConstraintLayout quoteUsoLayout = ViewBindings.findChildViewById(rootView, id);
      if (quoteUsoLayout == null) {
        break missingId;
      }

      id = R.id.text_label;
      TextView textLabel = ViewBindings.findChildViewById(rootView, id);
      if (textLabel == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // The assignment to TitleBar checks the found view's class. A view of another class under
      // title_bar therefore raises ClassCastException here instead of reaching the null break.
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_change;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tv_delay;
      TextView tvDelay = ViewBindings.findChildViewById(rootView, id);
      if (tvDelay == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_refresh;
      TextView tvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }

      id = R.id.tv_roc;
      TextView tvRoc = ViewBindings.findChildViewById(rootView, id);
      if (tvRoc == null) {
        break missingId;
      }

      id = R.id.tv_stock_code;
      TextView tvStockCode = ViewBindings.findChildViewById(rootView, id);
      if (tvStockCode == null) {
        break missingId;
      }

      id = R.id.tv_stock_name;
      TextView tvStockName = ViewBindings.findChildViewById(rootView, id);
      if (tvStockName == null) {
        break missingId;
      }

      id = R.id.uso_tips;
      TextView usoTips = ViewBindings.findChildViewById(rootView, id);
      if (usoTips == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null. The cast throws
      // ClassCastException if rootView is not a ConstraintLayout.
      return new ActivityOptionChainBinding((ConstraintLayout) rootView, divider, divider1,
          fragmentContainerView, ivSearch, layoutStock, quoteUsoLayout, textLabel, titleBar,
          tvChange, tvDelay, tvPrice, tvRefresh, tvRoc, tvStockCode, tvStockName, usoTips);
    }
    // getResourceName turns the failing integer ID into its package:type/entry name, so the
    // message is readable rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
