/*
 * Gives typed access to the three required children of the activity_reset_trade_pwd layout, which
 * sits under a LinearLayout root. Both inflate overloads end in bind. bind finds every child by id
 * and only then calls the private constructor, so an instance exists only when all three views
 * were found. Otherwise bind throws and nothing is built.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.GridPasswordView;
import com.fentalor.stock.views.TitleBar;

public final class ActivityResetTradePwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridPasswordView gridPasswordView;

  @NonNull
  public final TextView stepTv;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Private, so bind is the only caller; it stores the views it is given without checking them
   * again.
   */
  private ActivityResetTradePwdBinding(@NonNull LinearLayout rootView,
      @NonNull GridPasswordView gridPasswordView, @NonNull TextView stepTv,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.gridPasswordView = gridPasswordView;
    this.stepTv = stepTv;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetTradePwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetTradePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets the parent supply layout parameters for the new root without
    // adding it; adding is done by hand below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_reset_trade_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetTradePwdBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and its id is reported in the exception below.
    int id;
    missingId: {
      id = R.id.grid_password_view;
      GridPasswordView gridPasswordView = ViewBindings.findChildViewById(rootView, id);
      if (gridPasswordView == null) {
        break missingId;
      }

      id = R.id.step_tv;
      TextView stepTv = ViewBindings.findChildViewById(rootView, id);
      if (stepTv == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // throws ClassCastException here instead of the missing-view exception.
      return new ActivityResetTradePwdBinding((LinearLayout) rootView, gridPasswordView, stepTv,
          titleBar);
    }
    // Example: if grid_password_view is found but step_tv is not, id still holds R.id.step_tv, and
    // the message ends with that id's full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
