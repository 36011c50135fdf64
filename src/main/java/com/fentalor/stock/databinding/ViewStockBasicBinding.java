/*
 * Binds the price section of the view_stock_basic layout to a refresh icon, a second icon, the
 * price-change and volatility texts, and a custom StockPriceView. The layout is inflated into a
 * required parent and the binding is built on that parent, so getRoot is the parent. bind checks
 * the five children in order and throws naming the first id it cannot find.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.view.stockdetail.StockPriceView;

import java.util.Objects;

public final class ViewStockBasicBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView refreshIcon;

  @NonNull
  public final ImageView referIcon;

  @NonNull
  public final TextView priceChangeText;

  /**
   * Typed as the app's StockPriceView, so the view under tv_price_now in the layout must be that
   * class or a subclass.
   */
  @NonNull
  public final StockPriceView priceNowView;

  @NonNull
  public final TextView volatilityText;

  private ViewStockBasicBinding(@NonNull View rootView, @NonNull ImageView refreshIcon,
      @NonNull ImageView referIcon, @NonNull TextView priceChangeText,
      @NonNull StockPriceView priceNowView, @NonNull TextView volatilityText) {
    this.rootView = rootView;
    this.refreshIcon = refreshIcon;
    this.referIcon = referIcon;
    this.priceChangeText = priceChangeText;
    this.priceNowView = priceNowView;
    this.volatilityText = volatilityText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent cannot be null: the layout's views become its children at once, and bind then searches
   * beneath the parent for them.
   */
  @NonNull
  public static ViewStockBasicBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_stock_basic, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewStockBasicBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The traditional variant, ViewStockBasicTraditionalBinding, looks up this same
      // iv_quote_refresh id for its refresh icon.
      id = R.id.iv_quote_refresh;
      ImageView refreshIcon = ViewBindings.findChildViewById(rootView, id);
      if (refreshIcon == null) {
        break missingId;
      }

      id = R.id.iv_refer_quote;
      ImageView referIcon = ViewBindings.findChildViewById(rootView, id);
      if (referIcon == null) {
        break missingId;
      }

      id = R.id.tv_price_change;
      TextView priceChangeText = ViewBindings.findChildViewById(rootView, id);
      if (priceChangeText == null) {
        break missingId;
      }

      id = R.id.tv_price_now;
      // Because the lookup is generic, a view with this id of another class makes this assignment
      // throw ClassCastException rather than producing the missing-view message.
      StockPriceView priceNowView = ViewBindings.findChildViewById(rootView, id);
      if (priceNowView == null) {
        break missingId;
      }

      id = R.id.tv_volatility;
      TextView volatilityText = ViewBindings.findChildViewById(rootView, id);
      if (volatilityText == null) {
        break missingId;
      }

      // Every field passed here has already passed its null check, so the binding never holds a
      // null view.
      return new ViewStockBasicBinding(rootView, refreshIcon, referIcon, priceChangeText,
          priceNowView, volatilityText);
    }
    // When several ids are missing, only the first in check order is named. For example, if the
    // refresh icon and the volatility text are both missing, the message names iv_quote_refresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
