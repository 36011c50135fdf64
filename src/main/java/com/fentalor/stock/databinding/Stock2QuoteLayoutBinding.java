/*
 * Binds the stock2_quote_layout, a LinearLayout root with price, change, rate, code, name and
 * trading-status views, to final fields. Both inflate overloads hand the inflated root to bind,
 * which can also take an existing tree. bind resolves the children in a fixed order and breaks out
 * at the first id it cannot find, throwing a NullPointerException naming it. The root is stored
 * twice, as the private rootView returned by getRoot and as the public containerLayout, so callers
 * reach the same view either way.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.AutoSizeAppCompatTextView;

public final class Stock2QuoteLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView changeText;

  @NonNull
  public final TextView nowPriceText;

  @NonNull
  public final LinearLayout realTimeLayout;

  @NonNull
  public final TextView rocText;

  @NonNull
  public final TextView stockCodeText;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final ConstraintLayout stockLayout;

  @NonNull
  public final AutoSizeAppCompatTextView stockNameText;

  @NonNull
  public final TextView tradingStatusText;

  private Stock2QuoteLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView changeText,
      @NonNull TextView nowPriceText, @NonNull LinearLayout realTimeLayout,
      @NonNull TextView rocText, @NonNull TextView stockCodeText,
      @NonNull LinearLayout containerLayout, @NonNull ConstraintLayout stockLayout,
      @NonNull AutoSizeAppCompatTextView stockNameText, @NonNull TextView tradingStatusText) {
    this.rootView = rootView;
    this.changeText = changeText;
    this.nowPriceText = nowPriceText;
    this.realTimeLayout = realTimeLayout;
    this.rocText = rocText;
    this.stockCodeText = stockCodeText;
    this.containerLayout = containerLayout;
    this.stockLayout = stockLayout;
    this.stockNameText = stockNameText;
    this.tradingStatusText = tradingStatusText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Stock2QuoteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root stays detached and without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Stock2QuoteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the parent only supplies layout params; the addView call attaches the
    // view and throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.stock2_quote_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Stock2QuoteLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it names the first child that was not
    // found.
    missingId: {
      id = R.id.change_tv2;
      TextView changeText = ViewBindings.findChildViewById(rootView, id);
      if (changeText == null) {
        break missingId;
      }

      id = R.id.now_price_tv2;
      TextView nowPriceText = ViewBindings.findChildViewById(rootView, id);
      if (nowPriceText == null) {
        break missingId;
      }

      id = R.id.real_time_layout2;
      LinearLayout realTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (realTimeLayout == null) {
        break missingId;
      }

      id = R.id.roc_tv2;
      TextView rocText = ViewBindings.findChildViewById(rootView, id);
      if (rocText == null) {
        break missingId;
      }

      id = R.id.stock2_code_tv;
      TextView stockCodeText = ViewBindings.findChildViewById(rootView, id);
      if (stockCodeText == null) {
        break missingId;
      }

      // The container is the root itself, taken by cast instead of a lookup, so it sits between
      // lookups without touching id.
      LinearLayout containerLayout = (LinearLayout) rootView;

      id = R.id.stock2_layout;
      ConstraintLayout stockLayout = ViewBindings.findChildViewById(rootView, id);
      if (stockLayout == null) {
        break missingId;
      }

      id = R.id.stock2_name_tv;
      // The lookup result is cast to AutoSizeAppCompatTextView on assignment, so a plain TextView
      // under this id throws ClassCastException instead of reaching the missing-view error.
      AutoSizeAppCompatTextView stockNameText = ViewBindings.findChildViewById(rootView, id);
      if (stockNameText == null) {
        break missingId;
      }

      id = R.id.trading_status_tv2;
      TextView tradingStatusText = ViewBindings.findChildViewById(rootView, id);
      if (tradingStatusText == null) {
        break missingId;
      }

      // Arguments must follow the constructor parameter order; several are TextViews, so a swap
      // here would compile and bind the wrong views.
      return new Stock2QuoteLayoutBinding((LinearLayout) rootView, changeText, nowPriceText,
          realTimeLayout, rocText, stockCodeText, containerLayout, stockLayout, stockNameText,
          tradingStatusText);
    }
    // Reached only through a break, with id holding the missing view's id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
