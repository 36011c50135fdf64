/*
 * Binds the activity_fund_pwd_login layout: both inflate overloads build the view tree and pass
 * its root to bind. bind finds the fragment container and the title bar by id and stores them with
 * the root LinearLayout. If a view is not found, bind stops with an exception, so a finished
 * binding never holds a null view.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.TitleBar;

public final class ActivityFundPwdLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FragmentContainerView fundPwdLoginFragment;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Private, so instances come only from bind, once every view has been found.
   */
  private ActivityFundPwdLoginBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView fundPwdLoginFragment, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.fundPwdLoginFragment = fundPwdLoginFragment;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFundPwdLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFundPwdLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here and the root is added by hand below, so a true attachToParent needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_fund_pwd_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFundPwdLoginBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.fund_pwd_login_fragment;
      FragmentContainerView fundPwdLoginFragment = ViewBindings.findChildViewById(rootView, id);
      if (fundPwdLoginFragment == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new ActivityFundPwdLoginBinding((LinearLayout) rootView, fundPwdLoginFragment,
          titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if title_bar is absent, id still holds R.id.title_bar and the message ends in its
    // full package:type/entry name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
