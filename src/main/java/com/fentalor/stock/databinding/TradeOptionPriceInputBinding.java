/*
 * Gives typed access to the views of the trade_option_price_input layout, whose root is a
 * ConstraintLayout rather than a LinearLayout. Inflation goes through bind, which resolves ten
 * children by id in a fixed order. It constructs the binding only when every one is present, so
 * each public field is set and final. Unlike the input bindings it has no rootContainer field; the
 * root is reached only through getRoot. The editable field here is inputEditText, looked up under
 * input_et.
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
import com.fentalor.stock.views.TradeEditText;

public final class TradeOptionPriceInputBinding implements ViewBinding {
  /**
   * The root of this tree; bind casts the incoming view to ConstraintLayout before storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addIcon;

  @NonNull
  public final TextView addText;

  @NonNull
  public final TradeEditText inputEditText;

  @NonNull
  public final ConstraintLayout customLayout;

  @NonNull
  public final TextView entrustPriceText;

  @NonNull
  public final TextView priceTypeText;

  @NonNull
  public final ImageView subIcon;

  @NonNull
  public final TextView subText;

  @NonNull
  public final TextView subTitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Private; bind is its only caller and invokes it after all ten lookups have returned views.
   */
  private TradeOptionPriceInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addIcon, @NonNull TextView addText, @NonNull TradeEditText inputEditText,
      @NonNull ConstraintLayout customLayout, @NonNull TextView entrustPriceText,
      @NonNull TextView priceTypeText, @NonNull ImageView subIcon, @NonNull TextView subText,
      @NonNull TextView subTitleText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.addIcon = addIcon;
    this.addText = addText;
    this.inputEditText = inputEditText;
    this.customLayout = customLayout;
    this.entrustPriceText = entrustPriceText;
    this.priceTypeText = priceTypeText;
    this.subIcon = subIcon;
    this.subText = subText;
    this.subTitleText = subTitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached and without parent layout params.
   */
  @NonNull
  public static TradeOptionPriceInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attachment is done with addView after inflation instead of by the inflater, so attachToParent
   * set to true requires a non-null parent; otherwise parent only shapes the root's layout params.
   */
  @NonNull
  public static TradeOptionPriceInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.trade_option_price_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs a tree inflated from trade_option_price_input whose root is a ConstraintLayout; any
   * other root type makes the cast at construction throw ClassCastException once every lookup has
   * passed.
   */
  @NonNull
  public static TradeOptionPriceInputBinding bind(@NonNull View rootView) {
    // Any lookup that fails leaves the block with the id of the missing view.
    int id;
    // Trace: if sub_iv is missing, the six checks before it pass, id holds R.id.sub_iv at the
    // break, and sub_text_tv, sub_title_tv and title_tv go unchecked.
    missingId: {
      id = R.id.add_iv;
      ImageView addIcon = ViewBindings.findChildViewById(rootView, id);
      if (addIcon == null) {
        break missingId;
      }

      id = R.id.add_text_tv;
      TextView addText = ViewBindings.findChildViewById(rootView, id);
      if (addText == null) {
        break missingId;
      }

      id = R.id.input_et;
      TradeEditText inputEditText = ViewBindings.findChildViewById(rootView, id);
      if (inputEditText == null) {
        break missingId;
      }

      id = R.id.layout_custom;
      ConstraintLayout customLayout = ViewBindings.findChildViewById(rootView, id);
      if (customLayout == null) {
        break missingId;
      }

      id = R.id.option_entrust_price_tv;
      TextView entrustPriceText = ViewBindings.findChildViewById(rootView, id);
      if (entrustPriceText == null) {
        break missingId;
      }

      id = R.id.price_type_tv;
      TextView priceTypeText = ViewBindings.findChildViewById(rootView, id);
      if (priceTypeText == null) {
        break missingId;
      }

      id = R.id.sub_iv;
      ImageView subIcon = ViewBindings.findChildViewById(rootView, id);
      if (subIcon == null) {
        break missingId;
      }

      id = R.id.sub_text_tv;
      TextView subText = ViewBindings.findChildViewById(rootView, id);
      if (subText == null) {
        break missingId;
      }

      id = R.id.sub_title_tv;
      TextView subTitleText = ViewBindings.findChildViewById(rootView, id);
      if (subTitleText == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new TradeOptionPriceInputBinding((ConstraintLayout) rootView, addIcon, addText,
          inputEditText, customLayout, entrustPriceText, priceTypeText, subIcon, subText,
          subTitleText, titleText);
    }
    // The exception text is built from getResourceName, which gives the missing view's
    // package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
