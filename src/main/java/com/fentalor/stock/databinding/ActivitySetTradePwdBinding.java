/*
 * Holds typed references to the three required views of the trade password layout: a grid password
 * input, a step text and a title bar. Both inflate overloads inflate that layout and hand the
 * result to bind. Every instance therefore passes the same null checks before it exists.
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

/**
 * Fields are final and set once in the private constructor. A binding keeps pointing at the views
 * found when bind ran, even if the hierarchy is changed later.
 */
public final class ActivitySetTradePwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridPasswordView gridPasswordView;

  @NonNull
  public final TextView stepTv;

  @NonNull
  public final TitleBar titleBar;

  private ActivitySetTradePwdBinding(@NonNull LinearLayout rootView,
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
  public static ActivitySetTradePwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetTradePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params fit that container. Attaching is
    // always left off here and done by hand below, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_set_trade_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetTradePwdBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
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

      // The cast requires the layout's root to be a LinearLayout. Any other root type fails here
      // with a ClassCastException.
      return new ActivitySetTradePwdBinding((LinearLayout) rootView, gridPasswordView, stepTv,
          titleBar);
    }
    // getResourceName turns the failed int id into a readable name in package:type/entry form,
    // such as one ending in id/step_tv. It throws if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
