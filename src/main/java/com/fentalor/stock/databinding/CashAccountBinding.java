/*
 * Holds typed references to the fourteen required child views of R.layout.cash_account plus its
 * ConstraintLayout root. Callers get an instance from one of the inflate overloads, which create
 * the view tree and pass it to bind. They can also call bind directly on a tree that already
 * exists. bind either fills every field or throws, so the public fields are non-null on any
 * returned instance.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.trade.hold.view.StockHoldRecordLayout;
import com.fentalor.stock.views.MoneyTextView;

public final class CashAccountBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the view it receives to that class; getRoot
   * returns it with that type, so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accountNameTv;

  @NonNull
  public final ImageView accountTypeIv;

  @NonNull
  public final TextView holdProfitTv;

  @NonNull
  public final StockHoldRecordLayout layoutHold;

  /**
   * The six operator layouts are bound by separate ids, operator_layout_1 to operator_layout_6,
   * looked up in that order, and are kept as separate fields rather than a collection.
   */
  @NonNull
  public final LinearLayout operatorLayout1;

  @NonNull
  public final LinearLayout operatorLayout2;

  @NonNull
  public final LinearLayout operatorLayout3;

  @NonNull
  public final LinearLayout operatorLayout4;

  @NonNull
  public final LinearLayout operatorLayout5;

  @NonNull
  public final LinearLayout operatorLayout6;

  @NonNull
  public final ImageView shareIv;

  @NonNull
  public final LinearLayout shareLayout;

  @NonNull
  public final TextView todayProfitTitleTv;

  /**
   * Typed as MoneyTextView rather than TextView, so code using this field gets that subclass
   * without a cast.
   */
  @NonNull
  public final MoneyTextView totalAssetTv;

  private CashAccountBinding(@NonNull ConstraintLayout rootView, @NonNull TextView accountNameTv,
      @NonNull ImageView accountTypeIv, @NonNull TextView holdProfitTv,
      @NonNull StockHoldRecordLayout layoutHold, @NonNull LinearLayout operatorLayout1,
      @NonNull LinearLayout operatorLayout2, @NonNull LinearLayout operatorLayout3,
      @NonNull LinearLayout operatorLayout4, @NonNull LinearLayout operatorLayout5,
      @NonNull LinearLayout operatorLayout6, @NonNull ImageView shareIv,
      @NonNull LinearLayout shareLayout, @NonNull TextView todayProfitTitleTv,
      @NonNull MoneyTextView totalAssetTv) {
    this.rootView = rootView;
    this.accountNameTv = accountNameTv;
    this.accountTypeIv = accountTypeIv;
    this.holdProfitTv = holdProfitTv;
    this.layoutHold = layoutHold;
    this.operatorLayout1 = operatorLayout1;
    this.operatorLayout2 = operatorLayout2;
    this.operatorLayout3 = operatorLayout3;
    this.operatorLayout4 = operatorLayout4;
    this.operatorLayout5 = operatorLayout5;
    this.operatorLayout6 = operatorLayout6;
    this.shareIv = shareIv;
    this.shareLayout = shareLayout;
    this.todayProfitTitleTv = todayProfitTitleTv;
    this.totalAssetTv = totalAssetTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Creates a detached view tree. With a null parent, the root's layout params from the XML have
   * no parent to be generated for, and the root is not attached anywhere.
   */
  @NonNull
  public static CashAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A given parent only supplies layout params for the root;
    // attaching is done separately below, so the root view itself is what gets added.
    View root = inflater.inflate(R.layout.cash_account, parent, false);
    // Precondition: attachToParent set to true requires a non-null parent, otherwise addView is
    // called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashAccountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup first stores its id in id, so after a break the missing view's id is still
      // there. For example, if operator_layout_3 is absent, the block is left at that check with
      // id equal to R.id.operator_layout_3.
      id = R.id.account_name_tv;
      TextView accountNameTv = ViewBindings.findChildViewById(rootView, id);
      if (accountNameTv == null) {
        break missingId;
      }

      id = R.id.account_type_iv;
      ImageView accountTypeIv = ViewBindings.findChildViewById(rootView, id);
      if (accountTypeIv == null) {
        break missingId;
      }

      id = R.id.hold_profit_tv;
      TextView holdProfitTv = ViewBindings.findChildViewById(rootView, id);
      if (holdProfitTv == null) {
        break missingId;
      }

      id = R.id.layout_hold;
      StockHoldRecordLayout layoutHold = ViewBindings.findChildViewById(rootView, id);
      if (layoutHold == null) {
        break missingId;
      }

      id = R.id.operator_layout_1;
      LinearLayout operatorLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (operatorLayout1 == null) {
        break missingId;
      }

      id = R.id.operator_layout_2;
      LinearLayout operatorLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (operatorLayout2 == null) {
        break missingId;
      }

      id = R.id.operator_layout_3;
      LinearLayout operatorLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (operatorLayout3 == null) {
        break missingId;
      }

      id = R.id.operator_layout_4;
      LinearLayout operatorLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (operatorLayout4 == null) {
        break missingId;
      }

      id = R.id.operator_layout_5;
      LinearLayout operatorLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (operatorLayout5 == null) {
        break missingId;
      }

      id = R.id.operator_layout_6;
      LinearLayout operatorLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (operatorLayout6 == null) {
        break missingId;
      }

      id = R.id.share_iv;
      ImageView shareIv = ViewBindings.findChildViewById(rootView, id);
      if (shareIv == null) {
        break missingId;
      }

      id = R.id.share_layout;
      LinearLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.today_profit_title_tv;
      TextView todayProfitTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (todayProfitTitleTv == null) {
        break missingId;
      }

      id = R.id.total_asset_tv;
      MoneyTextView totalAssetTv = ViewBindings.findChildViewById(rootView, id);
      if (totalAssetTv == null) {
        break missingId;
      }

      // The root is cast only after every lookup has succeeded. A root that is not a
      // ConstraintLayout fails here with ClassCastException rather than with the missing-view
      // exception.
      return new CashAccountBinding((ConstraintLayout) rootView, accountNameTv, accountTypeIv,
          holdProfitTv, layoutHold, operatorLayout1, operatorLayout2, operatorLayout3,
          operatorLayout4, operatorLayout5, operatorLayout6, shareIv, shareLayout,
          todayProfitTitleTv, totalAssetTv);
    }
    // Reached only through break. getResourceName gives the package:type/entry form, so for the
    // example above the message ends in <package>:id/operator_layout_3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
