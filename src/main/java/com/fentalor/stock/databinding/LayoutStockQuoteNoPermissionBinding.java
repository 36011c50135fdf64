/*
 * Binds the layout_stock_quote_no_permission resource, whose root must be a ConstraintLayout, to
 * typed references for that root and three children. Both inflate overloads end in bind, which
 * returns a binding only when all three children are found.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.brirotix.support.skin.widget.SkinCompatTextView;

public final class LayoutStockQuoteNoPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgIv;

  @NonNull
  public final TextView btnTv;

  /**
   * Refers to the same ConstraintLayout as rootView; bind fills both from the one root.
   */
  @NonNull
  public final ConstraintLayout layout;

  /**
   * A view under tips_tv of a class other than SkinCompatTextView throws ClassCastException on
   * assignment in bind, not the missing-view exception.
   */
  @NonNull
  public final SkinCompatTextView tipsTv;

  private LayoutStockQuoteNoPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgIv, @NonNull TextView btnTv, @NonNull ConstraintLayout layout,
      @NonNull SkinCompatTextView tipsTv) {
    this.rootView = rootView;
    this.bgIv = bgIv;
    this.btnTv = btnTv;
    this.layout = layout;
    this.tipsTv = tipsTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStockQuoteNoPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStockQuoteNoPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the new root rather than parent; with
    // attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_stock_quote_no_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStockQuoteNoPermissionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one leads to the exception below.
    int id;
    missingId: {
      id = R.id.bg_iv;
      ImageView bgIv = ViewBindings.findChildViewById(rootView, id);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.btn_tv;
      TextView btnTv = ViewBindings.findChildViewById(rootView, id);
      if (btnTv == null) {
        break missingId;
      }

      // The root fills layout without a lookup, so it can never be the missing view; a root of
      // another class fails this cast with ClassCastException before tips_tv is checked.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.tips_tv;
      SkinCompatTextView tipsTv = ViewBindings.findChildViewById(rootView, id);
      if (tipsTv == null) {
        break missingId;
      }

      return new LayoutStockQuoteNoPermissionBinding((ConstraintLayout) rootView, bgIv, btnTv,
          layout, tipsTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
