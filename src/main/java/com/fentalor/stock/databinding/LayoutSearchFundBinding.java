/*
 * Binds layout_search_fund, a ConstraintLayout row holding a logo, a skinnable description and
 * three text views, with the root itself doubling as the public container field. bind resolves the
 * five children in order and throws NullPointerException naming the first missing ID, so every
 * field of a returned binding is non-null.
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

public final class LayoutSearchFundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  /**
   * Same object as rootView, exposed publicly for callers that need the row's root.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * Typed as SkinCompatTextView, so the view under tv_desc must be that class or the lookup's
   * assignment throws ClassCastException.
   */
  @NonNull
  public final SkinCompatTextView tvDesc;

  @NonNull
  public final TextView tvProfit;

  @NonNull
  public final TextView tvProfitType;

  @NonNull
  public final TextView tvTitle;

  private LayoutSearchFundBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLogo,
      @NonNull ConstraintLayout container, @NonNull SkinCompatTextView tvDesc,
      @NonNull TextView tvProfit, @NonNull TextView tvProfitType, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.container = container;
    this.tvDesc = tvDesc;
    this.tvProfit = tvProfit;
    this.tvProfitType = tvProfitType;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchFundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the caller must supply parent, since the view is added there by hand
   * after inflating unattached.
   */
  @NonNull
  public static LayoutSearchFundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_search_fund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchFundBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      // The cast sits between the first and second lookups: a tree without iv_logo reports the
      // missing ID first, while a non-ConstraintLayout root with iv_logo present fails with
      // ClassCastException before tv_desc is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.tv_desc;
      SkinCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_profit;
      TextView tvProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvProfit == null) {
        break missingId;
      }

      id = R.id.tv_profit_type;
      TextView tvProfitType = ViewBindings.findChildViewById(rootView, id);
      if (tvProfitType == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutSearchFundBinding((ConstraintLayout) rootView, ivLogo, container, tvDesc,
          tvProfit, tvProfitType, tvTitle);
    }
    // For example, if tv_profit is absent, id still holds R.id.tv_profit from its assignment, and
    // the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
