/*
 * Gives typed access to the views of the activity_economic layout, which holds a radio group, a
 * view pager and several text and image views. inflate builds the tree from that layout and passes
 * its root to bind. bind looks up each required child by id in order and returns an instance only
 * when all eleven are present. Otherwise it throws with the name of the first id not found, and
 * the later ids are not checked. Every reference is final and fixed at bind time.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.fentalor.stock.R;

public final class ActivityEconomicBinding implements ViewBinding {
  /**
   * Private, with getRoot returning it typed as ConstraintLayout, the type bind casts the root to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final RadioGroup economicRadioGroup;

  @NonNull
  public final ImageView ivBack;

  /**
   * Both radio buttons are looked up by their own ids under the root rather than through
   * economicRadioGroup, so each id must exist in the layout.
   */
  @NonNull
  public final RadioButton radioBuySell;

  @NonNull
  public final RadioButton radioPercent;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRoc;

  @NonNull
  public final TextView tvRocRate;

  @NonNull
  public final TextView tvStockCode;

  @NonNull
  public final TextView tvStockName;

  /**
   * Bound from the all-lowercase id viewpager, which differs from the field name.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ActivityEconomicBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull RadioGroup economicRadioGroup, @NonNull ImageView ivBack,
      @NonNull RadioButton radioBuySell, @NonNull RadioButton radioPercent,
      @NonNull TextView tvPrice, @NonNull TextView tvRoc, @NonNull TextView tvRocRate,
      @NonNull TextView tvStockCode, @NonNull TextView tvStockName, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.divider = divider;
    this.economicRadioGroup = economicRadioGroup;
    this.ivBack = ivBack;
    this.radioBuySell = radioBuySell;
    this.radioPercent = radioPercent;
    this.tvPrice = tvPrice;
    this.tvRoc = tvRoc;
    this.tvRocRate = tvRocRate;
    this.tvStockCode = tvStockCode;
    this.tvStockName = tvStockName;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEconomicBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEconomicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so inflate returns the layout's own root rather than the parent;
    // attaching, when asked, is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_economic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEconomicBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each null result jumps past the return to the throw below; the lookup order decides which id
    // is reported when several are absent, so with both tv_price and viewpager missing, tv_price
    // is named.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.economic_radio_group;
      RadioGroup economicRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (economicRadioGroup == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.radio_buy_sell;
      RadioButton radioBuySell = ViewBindings.findChildViewById(rootView, id);
      if (radioBuySell == null) {
        break missingId;
      }

      id = R.id.radio_percent;
      RadioButton radioPercent = ViewBindings.findChildViewById(rootView, id);
      if (radioPercent == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_roc;
      TextView tvRoc = ViewBindings.findChildViewById(rootView, id);
      if (tvRoc == null) {
        break missingId;
      }

      id = R.id.tv_roc_rate;
      TextView tvRocRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRocRate == null) {
        break missingId;
      }

      id = R.id.tv_stock_code;
      TextView tvStockCode = ViewBindings.findChildViewById(rootView, id);
      if (tvStockCode == null) {
        break missingId;
      }

      id = R.id.tv_stock_name;
      TextView tvStockName = ViewBindings.findChildViewById(rootView, id);
      if (tvStockName == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other root type
      // throws ClassCastException here, after all lookups have passed.
      return new ActivityEconomicBinding((ConstraintLayout) rootView, divider, economicRadioGroup,
          ivBack, radioBuySell, radioPercent, tvPrice, tvRoc, tvRocRate, tvStockCode, tvStockName,
          viewPager);
    }
    // Turns the integer id left by the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
