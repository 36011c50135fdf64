/*
 * Binds the ConstraintLayout root of R.layout.chart_compare_search_item and its four required
 * children: a plain divider View, an action ImageView, and two SpanTextViews for stock code and
 * name. Instances come from bind, which the inflate overloads call after creating the tree.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.SpanTextView;

public final class ChartCompareSearchItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound as a bare View. The field only promises View, whatever type the layout declares for
   * R.id.divider.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivAction;

  @NonNull
  public final SpanTextView stockCodeTv;

  @NonNull
  public final SpanTextView stockNameTv;

  private ChartCompareSearchItemBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ImageView ivAction, @NonNull SpanTextView stockCodeTv,
      @NonNull SpanTextView stockNameTv) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivAction = ivAction;
    this.stockCodeTv = stockCodeTv;
    this.stockNameTv = stockNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChartCompareSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is detached and takes no
    // layout params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChartCompareSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chart_compare_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChartCompareSearchItemBinding bind(@NonNull View rootView) {
    // Looks up divider, iv_action, stock_code_tv and stock_name_tv in that order, and id always
    // holds the current lookup's id. A break therefore reports the first view not found: with both
    // the action icon and the name view absent, only iv_action is named.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_action;
      ImageView ivAction = ViewBindings.findChildViewById(rootView, id);
      if (ivAction == null) {
        break missingId;
      }

      id = R.id.stock_code_tv;
      SpanTextView stockCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (stockCodeTv == null) {
        break missingId;
      }

      id = R.id.stock_name_tv;
      SpanTextView stockNameTv = ViewBindings.findChildViewById(rootView, id);
      if (stockNameTv == null) {
        break missingId;
      }

      // The root is cast only after all four views were found. A root of another type throws
      // ClassCastException instead of the missing-view exception.
      return new ChartCompareSearchItemBinding((ConstraintLayout) rootView, divider, ivAction,
          stockCodeTv, stockNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
