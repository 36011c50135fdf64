/*
 * Binds the view_stock_basic_traditional layout to a refresh icon, a StockPriceView for the price,
 * a currency text, a change text, and value and label text pairs for the high, low, open and
 * previous-close figures. inflate attaches the layout to a required parent and binds against that
 * parent, so the parent is the root. bind resolves twelve ids in a fixed order, stops at the first
 * one it cannot find and throws with its resource name. Only when all twelve exist does it build
 * the binding.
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

public final class ViewStockBasicTraditionalBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Comes from iv_quote_refresh, the same id ViewStockBasicBinding uses for its refresh icon.
   */
  @NonNull
  public final ImageView refreshIcon;

  @NonNull
  public final TextView changeRocText;

  /**
   * Holds the high value, while its caption is the separate highLabelText view looked up right
   * after it. The low and open pairs follow the same value-then-label pattern.
   */
  @NonNull
  public final TextView highText;

  @NonNull
  public final TextView highLabelText;

  @NonNull
  public final TextView lowText;

  @NonNull
  public final TextView lowLabelText;

  @NonNull
  public final TextView openText;

  @NonNull
  public final TextView openLabelText;

  /**
   * Backed by the tv_pclose id; its caption is prevCloseLabelText, from tv_pclose_label.
   */
  @NonNull
  public final TextView prevCloseText;

  @NonNull
  public final TextView prevCloseLabelText;

  /**
   * A StockPriceView rather than a TextView, even though its id is tv_price; the layout's view
   * under that id must be of that class.
   */
  @NonNull
  public final StockPriceView priceView;

  @NonNull
  public final TextView priceCurrencyText;

  private ViewStockBasicTraditionalBinding(@NonNull View rootView,
      @NonNull ImageView refreshIcon, @NonNull TextView changeRocText, @NonNull TextView highText,
      @NonNull TextView highLabelText, @NonNull TextView lowText, @NonNull TextView lowLabelText,
      @NonNull TextView openText, @NonNull TextView openLabelText, @NonNull TextView prevCloseText,
      @NonNull TextView prevCloseLabelText, @NonNull StockPriceView priceView,
      @NonNull TextView priceCurrencyText) {
    this.rootView = rootView;
    this.refreshIcon = refreshIcon;
    this.changeRocText = changeRocText;
    this.highText = highText;
    this.highLabelText = highLabelText;
    this.lowText = lowText;
    this.lowLabelText = lowLabelText;
    this.openText = openText;
    this.openLabelText = openLabelText;
    this.prevCloseText = prevCloseText;
    this.prevCloseLabelText = prevCloseLabelText;
    this.priceView = priceView;
    this.priceCurrencyText = priceCurrencyText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent must be non-null because the layout's views are attached to it immediately. The
   * returned binding's root is that same parent, not a new view.
   */
  @NonNull
  public static ViewStockBasicTraditionalBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_stock_basic_traditional, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewStockBasicTraditionalBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each value id is checked just before its label. For a layout missing both tv_low and
    // tv_low_label, the message names tv_low, and nothing after it is looked up.
    missingId: {
      id = R.id.iv_quote_refresh;
      ImageView refreshIcon = ViewBindings.findChildViewById(rootView, id);
      if (refreshIcon == null) {
        break missingId;
      }

      id = R.id.tv_change_roc;
      TextView changeRocText = ViewBindings.findChildViewById(rootView, id);
      if (changeRocText == null) {
        break missingId;
      }

      id = R.id.tv_high;
      TextView highText = ViewBindings.findChildViewById(rootView, id);
      if (highText == null) {
        break missingId;
      }

      id = R.id.tv_high_label;
      TextView highLabelText = ViewBindings.findChildViewById(rootView, id);
      if (highLabelText == null) {
        break missingId;
      }

      id = R.id.tv_low;
      TextView lowText = ViewBindings.findChildViewById(rootView, id);
      if (lowText == null) {
        break missingId;
      }

      id = R.id.tv_low_label;
      TextView lowLabelText = ViewBindings.findChildViewById(rootView, id);
      if (lowLabelText == null) {
        break missingId;
      }

      id = R.id.tv_open;
      TextView openText = ViewBindings.findChildViewById(rootView, id);
      if (openText == null) {
        break missingId;
      }

      id = R.id.tv_open_label;
      TextView openLabelText = ViewBindings.findChildViewById(rootView, id);
      if (openLabelText == null) {
        break missingId;
      }

      id = R.id.tv_pclose;
      TextView prevCloseText = ViewBindings.findChildViewById(rootView, id);
      if (prevCloseText == null) {
        break missingId;
      }

      id = R.id.tv_pclose_label;
      TextView prevCloseLabelText = ViewBindings.findChildViewById(rootView, id);
      if (prevCloseLabelText == null) {
        break missingId;
      }

      id = R.id.tv_price;
      // The generic lookup inserts a cast here, so a view with this id that is not a
      // StockPriceView throws ClassCastException instead of the missing-view error.
      StockPriceView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.tv_price_currency;
      TextView priceCurrencyText = ViewBindings.findChildViewById(rootView, id);
      if (priceCurrencyText == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view, so every field of the binding is
      // non-null.
      return new ViewStockBasicTraditionalBinding(rootView, refreshIcon, changeRocText, highText,
          highLabelText, lowText, lowLabelText, openText, openLabelText, prevCloseText,
          prevCloseLabelText, priceView, priceCurrencyText);
    }
    // Resolves the id of the first failed lookup into a resource name such as the one for
    // tv_price_currency, which is checked last and so is named only when all eleven before it were
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
