/*
 * Binds marquee_market_account_view, which has two text views under a ConstraintLayout root.
 * inflate creates the tree, and bind finds each child by id and stores it with the root in final
 * fields. Binding fails with an exception naming the first missing child.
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

public final class MarqueeMarketAccountViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvLevelGet;

  @NonNull
  public final TextView tvNoPermission;

  /**
   * Private constructor, reached only after bind has found both views.
   */
  private MarqueeMarketAccountViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvLevelGet, @NonNull TextView tvNoPermission) {
    this.rootView = rootView;
    this.tvLevelGet = tvLevelGet;
    this.tvNoPermission = tvNoPermission;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarqueeMarketAccountViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so no LayoutParams are set on the root until it is placed in a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarqueeMarketAccountViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for LayoutParams only; attaching is a separate step below and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.marquee_market_account_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarqueeMarketAccountViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one breaks out to report its id.
    int id;
    // Example: with tv_level_get present and tv_no_permission missing, id ends at
    // R.id.tv_no_permission and the break reports that view.
    missingId: {
      id = R.id.tv_level_get;
      TextView tvLevelGet = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelGet == null) {
        break missingId;
      }

      id = R.id.tv_no_permission;
      TextView tvNoPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvNoPermission == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout for this cast to succeed.
      return new MarqueeMarketAccountViewBinding((ConstraintLayout) rootView, tvLevelGet,
          tvNoPermission);
    }
    // Turns the failing integer id into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
