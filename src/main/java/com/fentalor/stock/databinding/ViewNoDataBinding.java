/*
 * Holds four views of an empty-state layout: a plain base view plus three TextViews read from ids
 * with an m prefix. inflate attaches the layout's views to a non-null parent and binds against
 * that parent, so getRoot returns the parent. bind checks base_view, mButton, mCheckEndedPlanTv
 * and mNoDataDescribeTv in that order, and it builds the binding only when all four are found. The
 * first missing one is reported by its full resource name.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class ViewNoDataBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Typed as a plain View, so any widget class with the id base_view satisfies the lookup.
   */
  @NonNull
  public final View baseView;

  /**
   * The field names differ from the ids: button comes from mButton, checkEndedPlanText from
   * mCheckEndedPlanTv, and noDataDescribeText from mNoDataDescribeTv.
   */
  @NonNull
  public final TextView button;

  @NonNull
  public final TextView checkEndedPlanText;

  @NonNull
  public final TextView noDataDescribeText;

  private ViewNoDataBinding(@NonNull View rootView, @NonNull View baseView,
      @NonNull TextView button, @NonNull TextView checkEndedPlanText,
      @NonNull TextView noDataDescribeText) {
    this.rootView = rootView;
    this.baseView = baseView;
    this.button = button;
    this.checkEndedPlanText = checkEndedPlanText;
    this.noDataDescribeText = noDataDescribeText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflated views become children of the parent, which is why bind is called with the
    // parent rather than a new root.
    inflater.inflate(R.layout.view_no_data, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewNoDataBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each break leaves id at the failed lookup. For example, if base_view and mButton exist but
    // mCheckEndedPlanTv does not, the exception names mCheckEndedPlanTv and the later
    // mNoDataDescribeTv is never checked.
    missingId: {
      id = R.id.base_view;
      View baseView = ViewBindings.findChildViewById(rootView, id);
      if (baseView == null) {
        break missingId;
      }

      id = R.id.mButton;
      TextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.mCheckEndedPlanTv;
      TextView checkEndedPlanText = ViewBindings.findChildViewById(rootView, id);
      if (checkEndedPlanText == null) {
        break missingId;
      }

      id = R.id.mNoDataDescribeTv;
      TextView noDataDescribeText = ViewBindings.findChildViewById(rootView, id);
      if (noDataDescribeText == null) {
        break missingId;
      }

      return new ViewNoDataBinding(rootView, baseView, button, checkEndedPlanText,
          noDataDescribeText);
    }
    // Runs only after a break, so the name always belongs to one of the four required ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
