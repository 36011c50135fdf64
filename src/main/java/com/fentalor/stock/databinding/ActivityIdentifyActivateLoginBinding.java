/*
 * Binds the activity_identify_activate_login layout to typed references to its LinearLayout root
 * and three child views. Callers get an instance from either inflate overload, which inflates the
 * layout and passes the new root to bind, or by calling bind directly on a view inflated
 * elsewhere. bind looks up each child by id and throws if any is absent, so any binding it returns
 * holds all three views.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.NumberFormatView;
import com.fentalor.stock.views.TitleBar;

public final class ActivityIdentifyActivateLoginBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type narrows ViewBinding's View to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberFormatView identifyEt;

  @NonNull
  public final Button loginBtn;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Private so that bind is the only way to build an instance, which is what lets every field be
   * non-null.
   */
  private ActivityIdentifyActivateLoginBinding(@NonNull LinearLayout rootView,
      @NonNull NumberFormatView identifyEt, @NonNull Button loginBtn,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.identifyEt = identifyEt;
    this.loginBtn = loginBtn;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIdentifyActivateLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIdentifyActivateLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent for layout params without attaching the view, so
    // attachment happens only on request. If attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_identify_activate_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIdentifyActivateLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.identify_et;
      NumberFormatView identifyEt = ViewBindings.findChildViewById(rootView, id);
      if (identifyEt == null) {
        break missingId;
      }

      id = R.id.login_btn;
      Button loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a LinearLayout.
      return new ActivityIdentifyActivateLoginBinding((LinearLayout) rootView, identifyEt,
          loginBtn, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
