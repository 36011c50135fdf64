/*
 * Wraps layout_simple_float, a ConstraintLayout root holding a HandicapView and a time label.
 * Callers either inflate the layout or bind an existing tree. bind looks both children up by ID in
 * a fixed order, reports the first one that is missing, and otherwise builds the binding through
 * the private constructor.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.stockquote.views.HandicapView;

public final class LayoutSimpleFloatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HandicapView timeHandicapView;

  /**
   * Bound from R.id.tv_time. The field name does not follow the ID, so search the layout for
   * tv_time when changing this view.
   */
  @NonNull
  public final TextView timeLabel;

  private LayoutSimpleFloatBinding(@NonNull ConstraintLayout rootView,
      @NonNull HandicapView timeHandicapView, @NonNull TextView timeLabel) {
    this.rootView = rootView;
    this.timeHandicapView = timeHandicapView;
    this.timeLabel = timeLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSimpleFloatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSimpleFloatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachment happens through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_simple_float, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSimpleFloatBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID name.
    int id;
    missingId: {
      id = R.id.time_handicap_view;
      HandicapView timeHandicapView = ViewBindings.findChildViewById(rootView, id);
      if (timeHandicapView == null) {
        break missingId;
      }

      // Reached only after the HandicapView was found. If both children are missing, the error
      // names time_handicap_view, never tv_time.
      id = R.id.tv_time;
      TextView timeLabel = ViewBindings.findChildViewById(rootView, id);
      if (timeLabel == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new LayoutSimpleFloatBinding((ConstraintLayout) rootView, timeHandicapView, timeLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
