/*
 * Binds the eleven views of option_trade_header_layout, which is inflated straight into a caller's
 * ViewGroup rather than returned as a standalone view. inflate adds the layout's content to
 * parent, then binds parent itself, so getRoot returns that parent and the views are looked up
 * beneath it. bind throws on the first id it cannot find, so a returned binding has all eleven
 * fields set. No field changes after construction.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.AutoSizeAppCompatTextView;

public final class OptionTradeHeaderLayoutBinding implements ViewBinding {
  /**
   * Declared as plain View because it holds whatever view bind was given, which after inflate is
   * the caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView changeTv;

  @NonNull
  public final TextView dropDownTv;

  @NonNull
  public final TextView marginTv;

  @NonNull
  public final TextView nowPriceTv;

  @NonNull
  public final TextView orderTypeTitleTv;

  @NonNull
  public final LinearLayout realTimeLayout;

  @NonNull
  public final TextView rocTv;

  @NonNull
  public final TextView stockCodeTv;

  @NonNull
  public final ConstraintLayout stockLayout;

  @NonNull
  public final AutoSizeAppCompatTextView stockNameTv;

  @NonNull
  public final TextView tradingStatusTv;

  /**
   * The parameter order matches the lookup order in bind, and most parameters share the TextView
   * type. Swapping two arguments compiles but binds the wrong views.
   */
  private OptionTradeHeaderLayoutBinding(@NonNull View rootView, @NonNull TextView changeTv,
      @NonNull TextView dropDownTv, @NonNull TextView marginTv, @NonNull TextView nowPriceTv,
      @NonNull TextView orderTypeTitleTv, @NonNull LinearLayout realTimeLayout,
      @NonNull TextView rocTv, @NonNull TextView stockCodeTv, @NonNull ConstraintLayout stockLayout,
      @NonNull AutoSizeAppCompatTextView stockNameTv, @NonNull TextView tradingStatusTv) {
    this.rootView = rootView;
    this.changeTv = changeTv;
    this.dropDownTv = dropDownTv;
    this.marginTv = marginTv;
    this.nowPriceTv = nowPriceTv;
    this.orderTypeTitleTv = orderTypeTitleTv;
    this.realTimeLayout = realTimeLayout;
    this.rocTv = rocTv;
    this.stockCodeTv = stockCodeTv;
    this.stockLayout = stockLayout;
    this.stockNameTv = stockNameTv;
    this.tradingStatusTv = tradingStatusTv;
  }

  /**
   * This is the parent passed to inflate, not a view created from the layout, so hiding or
   * removing it also affects any other children that parent holds.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionTradeHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the layout is attached during inflation. A null parent is
    // rejected with a NullPointerException whose message is just "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because parent is non-null, the two-argument inflate attaches the content to it. Its return
    // value is not used, since bind is handed parent directly.
    inflater.inflate(R.layout.option_trade_header_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static OptionTradeHeaderLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: if change_tv is found and drop_down_tv is not, id stays R.id.drop_down_tv and
    // margin_tv onward are never checked.
    missingId: {
      id = R.id.change_tv;
      TextView changeTv = ViewBindings.findChildViewById(rootView, id);
      if (changeTv == null) {
        break missingId;
      }

      id = R.id.drop_down_tv;
      TextView dropDownTv = ViewBindings.findChildViewById(rootView, id);
      if (dropDownTv == null) {
        break missingId;
      }

      id = R.id.margin_tv;
      TextView marginTv = ViewBindings.findChildViewById(rootView, id);
      if (marginTv == null) {
        break missingId;
      }

      id = R.id.now_price_tv;
      TextView nowPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (nowPriceTv == null) {
        break missingId;
      }

      id = R.id.order_type_title_tv;
      TextView orderTypeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (orderTypeTitleTv == null) {
        break missingId;
      }

      id = R.id.real_time_layout;
      LinearLayout realTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (realTimeLayout == null) {
        break missingId;
      }

      id = R.id.roc_tv;
      TextView rocTv = ViewBindings.findChildViewById(rootView, id);
      if (rocTv == null) {
        break missingId;
      }

      id = R.id.stock_code_tv;
      TextView stockCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (stockCodeTv == null) {
        break missingId;
      }

      id = R.id.stock_layout;
      ConstraintLayout stockLayout = ViewBindings.findChildViewById(rootView, id);
      if (stockLayout == null) {
        break missingId;
      }

      id = R.id.stock_name_tv;
      // A view with this id that is not an AutoSizeAppCompatTextView throws ClassCastException on
      // this assignment rather than being reported as missing.
      AutoSizeAppCompatTextView stockNameTv = ViewBindings.findChildViewById(rootView, id);
      if (stockNameTv == null) {
        break missingId;
      }

      id = R.id.trading_status_tv;
      TextView tradingStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (tradingStatusTv == null) {
        break missingId;
      }

      // No cast here, unlike bindings that take a LinearLayout root. rootView is kept as the View
      // it was passed, so the root's type does not matter.
      return new OptionTradeHeaderLayoutBinding(rootView, changeTv, dropDownTv, marginTv, nowPriceTv,
          orderTypeTitleTv, realTimeLayout, rocTv, stockCodeTv, stockLayout, stockNameTv,
          tradingStatusTv);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
