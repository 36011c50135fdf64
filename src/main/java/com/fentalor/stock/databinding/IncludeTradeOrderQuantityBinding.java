/*
 * Binds fifteen views of the include_trade_order_quantity layout, whose root is a TableLayout: an
 * ImageView, four LinearLayouts, four TableRows and six TextViews. The inflate overloads create
 * the layout and call bind, which resolves each id in order. Only when all fifteen are present
 * does bind pass them to the private constructor. A missing id ends the lookup and surfaces as a
 * NullPointerException naming that id, so no instance holds a null view.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class IncludeTradeOrderQuantityBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as TableLayout.
   */
  @NonNull
  private final TableLayout rootView;

  @NonNull
  public final ImageView addCustomQuantityIcon;

  @NonNull
  public final LinearLayout customQuantityLayout;

  @NonNull
  public final LinearLayout maxBuyLayout;

  @NonNull
  public final LinearLayout maxSellLayout;

  @NonNull
  public final LinearLayout maxShortSellLayout;

  /**
   * Looked up by R.id.layout_root_custom_quantity. The element with that id must be a TableRow, or
   * bind fails with a ClassCastException.
   */
  @NonNull
  public final TableRow customQuantityRow;

  @NonNull
  public final TableRow maxBuyRow;

  @NonNull
  public final TableRow maxSellRow;

  @NonNull
  public final TableRow maxShortSellRow;

  /**
   * Bound to R.id.tv_custom_quality. The field keeps that spelling, and it is separate from
   * customQuantity1Text through customQuantity4Text.
   */
  @NonNull
  public final TextView customQualityText;

  @NonNull
  public final TextView customQuantity1Text;

  @NonNull
  public final TextView customQuantity2Text;

  @NonNull
  public final TextView customQuantity3Text;

  @NonNull
  public final TextView customQuantity4Text;

  /**
   * Of the three max rows, only the buy side has a TextView bound here; the sell and short-sell
   * rows expose just their TableRow and LinearLayout.
   */
  @NonNull
  public final TextView maxBuyText;

  /**
   * Called only from bind, after every one of the fifteen lookups returned a view.
   */
  private IncludeTradeOrderQuantityBinding(@NonNull TableLayout rootView,
      @NonNull ImageView addCustomQuantityIcon, @NonNull LinearLayout customQuantityLayout,
      @NonNull LinearLayout maxBuyLayout, @NonNull LinearLayout maxSellLayout,
      @NonNull LinearLayout maxShortSellLayout, @NonNull TableRow customQuantityRow,
      @NonNull TableRow maxBuyRow, @NonNull TableRow maxSellRow, @NonNull TableRow maxShortSellRow,
      @NonNull TextView customQualityText, @NonNull TextView customQuantity1Text,
      @NonNull TextView customQuantity2Text, @NonNull TextView customQuantity3Text,
      @NonNull TextView customQuantity4Text, @NonNull TextView maxBuyText) {
    this.rootView = rootView;
    this.addCustomQuantityIcon = addCustomQuantityIcon;
    this.customQuantityLayout = customQuantityLayout;
    this.maxBuyLayout = maxBuyLayout;
    this.maxSellLayout = maxSellLayout;
    this.maxShortSellLayout = maxShortSellLayout;
    this.customQuantityRow = customQuantityRow;
    this.maxBuyRow = maxBuyRow;
    this.maxSellRow = maxSellRow;
    this.maxShortSellRow = maxShortSellRow;
    this.customQualityText = customQualityText;
    this.customQuantity1Text = customQuantity1Text;
    this.customQuantity2Text = customQuantity2Text;
    this.customQuantity3Text = customQuantity3Text;
    this.customQuantity4Text = customQuantity4Text;
    this.maxBuyText = maxBuyText;
  }

  @Override
  @NonNull
  public TableLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root is built without a parent and is not
   * attached.
   */
  @NonNull
  public static IncludeTradeOrderQuantityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTradeOrderQuantityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root. A given parent only supplies layout
    // params until addView below, and attachToParent true with a null parent fails at that call.
    View root = inflater.inflate(R.layout.include_trade_order_quantity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeTradeOrderQuantityBinding bind(@NonNull View rootView) {
    // id holds the last looked-up id so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this block, skipping the constructor call and reaching the
    // throw with id set to that lookup's id.
    missingId: {
      id = R.id.iv_add_custom_quantity;
      ImageView addCustomQuantityIcon = ViewBindings.findChildViewById(rootView, id);
      if (addCustomQuantityIcon == null) {
        break missingId;
      }

      id = R.id.layout_custom_quantity;
      LinearLayout customQuantityLayout = ViewBindings.findChildViewById(rootView, id);
      if (customQuantityLayout == null) {
        break missingId;
      }

      id = R.id.layout_max_buy;
      LinearLayout maxBuyLayout = ViewBindings.findChildViewById(rootView, id);
      if (maxBuyLayout == null) {
        break missingId;
      }

      id = R.id.layout_max_sell;
      LinearLayout maxSellLayout = ViewBindings.findChildViewById(rootView, id);
      if (maxSellLayout == null) {
        break missingId;
      }

      id = R.id.layout_max_short_sell;
      LinearLayout maxShortSellLayout = ViewBindings.findChildViewById(rootView, id);
      if (maxShortSellLayout == null) {
        break missingId;
      }

      // The TableRow is looked up after the LinearLayouts. If both layout_custom_quantity and
      // layout_root_custom_quantity are missing, the message names layout_custom_quantity.
      id = R.id.layout_root_custom_quantity;
      TableRow customQuantityRow = ViewBindings.findChildViewById(rootView, id);
      if (customQuantityRow == null) {
        break missingId;
      }

      id = R.id.tr_max_buy;
      TableRow maxBuyRow = ViewBindings.findChildViewById(rootView, id);
      if (maxBuyRow == null) {
        break missingId;
      }

      id = R.id.tr_max_sell;
      TableRow maxSellRow = ViewBindings.findChildViewById(rootView, id);
      if (maxSellRow == null) {
        break missingId;
      }

      id = R.id.tr_max_short_sell;
      TableRow maxShortSellRow = ViewBindings.findChildViewById(rootView, id);
      if (maxShortSellRow == null) {
        break missingId;
      }

      id = R.id.tv_custom_quality;
      TextView customQualityText = ViewBindings.findChildViewById(rootView, id);
      if (customQualityText == null) {
        break missingId;
      }

      id = R.id.tv_custom_quantity_1;
      TextView customQuantity1Text = ViewBindings.findChildViewById(rootView, id);
      if (customQuantity1Text == null) {
        break missingId;
      }

      id = R.id.tv_custom_quantity_2;
      TextView customQuantity2Text = ViewBindings.findChildViewById(rootView, id);
      if (customQuantity2Text == null) {
        break missingId;
      }

      id = R.id.tv_custom_quantity_3;
      TextView customQuantity3Text = ViewBindings.findChildViewById(rootView, id);
      if (customQuantity3Text == null) {
        break missingId;
      }

      id = R.id.tv_custom_quantity_4;
      TextView customQuantity4Text = ViewBindings.findChildViewById(rootView, id);
      if (customQuantity4Text == null) {
        break missingId;
      }

      id = R.id.tv_max_buy;
      TextView maxBuyText = ViewBindings.findChildViewById(rootView, id);
      if (maxBuyText == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a TableLayout; any other root throws a
      // ClassCastException even when all ids resolve.
      return new IncludeTradeOrderQuantityBinding((TableLayout) rootView, addCustomQuantityIcon,
          customQuantityLayout, maxBuyLayout, maxSellLayout, maxShortSellLayout, customQuantityRow,
          maxBuyRow, maxSellRow, maxShortSellRow, customQualityText, customQuantity1Text,
          customQuantity2Text, customQuantity3Text, customQuantity4Text, maxBuyText);
    }
    // Resource name of the failed id, in package:type/entry form, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
