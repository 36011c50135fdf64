/*
 * Binds a LinearLayout with a stock name and code, an ECM price row, an IPO price row and a
 * financing rate text. Both inflate overloads pass the new view to bind. bind resolves nine child
 * ids in a fixed order and constructs the binding only after all of them are found. The first
 * missing id ends the search and is reported in a NullPointerException.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.AutoSizeTextView;

public final class ItemIpoDialogBinding implements ViewBinding {
  /**
   * Not exposed as a field, only through getRoot. Unlike some sibling bindings, there is no
   * separate container field for it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ecmPriceLayout;

  @NonNull
  public final LinearLayout ipoPriceLayout;

  @NonNull
  public final TextView stockNameText;

  @NonNull
  public final TextView ecmPriceText;

  @NonNull
  public final TextView ecmPriceLabel;

  @NonNull
  public final AutoSizeTextView financingRateText;

  @NonNull
  public final TextView ipoPriceText;

  @NonNull
  public final TextView ipoPriceLabel;

  @NonNull
  public final TextView stockCodeText;

  private ItemIpoDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout ecmPriceLayout, @NonNull LinearLayout ipoPriceLayout,
      @NonNull TextView stockNameText, @NonNull TextView ecmPriceText,
      @NonNull TextView ecmPriceLabel, @NonNull AutoSizeTextView financingRateText,
      @NonNull TextView ipoPriceText, @NonNull TextView ipoPriceLabel,
      @NonNull TextView stockCodeText) {
    this.rootView = rootView;
    this.ecmPriceLayout = ecmPriceLayout;
    this.ipoPriceLayout = ipoPriceLayout;
    this.stockNameText = stockNameText;
    this.ecmPriceText = ecmPriceText;
    this.ecmPriceLabel = ecmPriceLabel;
    this.financingRateText = financingRateText;
    this.ipoPriceText = ipoPriceText;
    this.ipoPriceLabel = ipoPriceLabel;
    this.stockCodeText = stockCodeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIpoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIpoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflated LinearLayout as the return value and parent only supplies its
    // layout params. attachToParent true needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.item_ipo_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIpoDialogBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported.
    int id;
    // A failed check jumps past the return to the error path, with id still holding the id that
    // was searched last.
    missingId: {
      id = R.id.ecm_price_layout;
      LinearLayout ecmPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (ecmPriceLayout == null) {
        break missingId;
      }

      id = R.id.ipo_price_layout;
      LinearLayout ipoPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (ipoPriceLayout == null) {
        break missingId;
      }

      id = R.id.stock_name_tv;
      TextView stockNameText = ViewBindings.findChildViewById(rootView, id);
      if (stockNameText == null) {
        break missingId;
      }

      // Each price row has a value text and a label text under separate ids, tv_ecm_price and
      // tv_ecm_price_label. Both must exist.
      id = R.id.tv_ecm_price;
      TextView ecmPriceText = ViewBindings.findChildViewById(rootView, id);
      if (ecmPriceText == null) {
        break missingId;
      }

      id = R.id.tv_ecm_price_label;
      TextView ecmPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (ecmPriceLabel == null) {
        break missingId;
      }

      id = R.id.tv_financing_rate;
      // The result is cast to AutoSizeTextView on assignment. A plain TextView under this id
      // throws ClassCastException rather than the missing-view message.
      AutoSizeTextView financingRateText = ViewBindings.findChildViewById(rootView, id);
      if (financingRateText == null) {
        break missingId;
      }

      id = R.id.tv_ipo_price;
      TextView ipoPriceText = ViewBindings.findChildViewById(rootView, id);
      if (ipoPriceText == null) {
        break missingId;
      }

      id = R.id.tv_ipo_price_label;
      TextView ipoPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (ipoPriceLabel == null) {
        break missingId;
      }

      id = R.id.tv_stock_code;
      TextView stockCodeText = ViewBindings.findChildViewById(rootView, id);
      if (stockCodeText == null) {
        break missingId;
      }

      // Arguments are positional and seven of them are TextView or its subclass. Reordering them
      // compiles but puts texts in the wrong fields.
      return new ItemIpoDialogBinding((LinearLayout) rootView, ecmPriceLayout, ipoPriceLayout,
          stockNameText, ecmPriceText, ecmPriceLabel, financingRateText, ipoPriceText,
          ipoPriceLabel, stockCodeText);
    }
    // For example, a layout lacking tv_stock_code but holding the other eight views reaches here
    // with id set to R.id.tv_stock_code.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
