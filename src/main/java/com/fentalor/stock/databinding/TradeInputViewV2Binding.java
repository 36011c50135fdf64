/*
 * Gives typed access to the views of the trade_input_view_v2 layout through eleven public final
 * fields. Both inflate overloads end in bind, which resolves ten children by id one after another.
 * It builds the instance through the private constructor only when all of them exist; the eleventh
 * field, rootContainer, is the root itself. Compared with TradeInputViewBinding it adds
 * inputLayout and has no addUnitText, subUnitText or titleLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.TradeEditText;

public final class TradeInputViewV2Binding implements ViewBinding {
  /**
   * Root of the bound tree as returned by getRoot; bind stores the same object in rootContainer
   * too.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addIcon;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TradeEditText editText;

  @NonNull
  public final LinearLayout inputLayout;

  @NonNull
  public final TextView priceTypeText;

  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final ImageView subIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout tradeAddLayout;

  @NonNull
  public final LinearLayout tradeSubLayout;

  @NonNull
  public final TextView unitText;

  /**
   * Only bind reaches this constructor, and only once each lookup has produced a view.
   */
  private TradeInputViewV2Binding(@NonNull LinearLayout rootView, @NonNull ImageView addIcon,
      @NonNull LinearLayout contentLayout, @NonNull TradeEditText editText,
      @NonNull LinearLayout inputLayout, @NonNull TextView priceTypeText,
      @NonNull LinearLayout rootContainer, @NonNull ImageView subIcon,
      @NonNull TextView titleText, @NonNull LinearLayout tradeAddLayout,
      @NonNull LinearLayout tradeSubLayout, @NonNull TextView unitText) {
    this.rootView = rootView;
    this.addIcon = addIcon;
    this.contentLayout = contentLayout;
    this.editText = editText;
    this.inputLayout = inputLayout;
    this.priceTypeText = priceTypeText;
    this.rootContainer = rootContainer;
    this.subIcon = subIcon;
    this.titleText = titleText;
    this.tradeAddLayout = tradeAddLayout;
    this.tradeSubLayout = tradeSubLayout;
    this.unitText = unitText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attachment.
   */
  @NonNull
  public static TradeInputViewV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is handled here rather than by the inflater: with true, parent must be
   * non-null, because the root is added to it with addView once inflation returns.
   */
  @NonNull
  public static TradeInputViewV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.trade_input_view_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can bind a tree inflated elsewhere as long as it came from trade_input_view_v2 and its root is
   * a LinearLayout; another root type fails at the cast with ClassCastException.
   */
  @NonNull
  public static TradeInputViewV2Binding bind(@NonNull View rootView) {
    // Any lookup that fails leaves the block with the id of the missing view.
    int id;
    // Worked case: a tree lacking layout_input passes the add_layout, content_layout and edit
    // checks, leaves id set to R.id.layout_input and breaks, so the message names that id;
    // price_type_tv and later ids are not looked at.
    missingId: {
      id = R.id.add_layout;
      ImageView addIcon = ViewBindings.findChildViewById(rootView, id);
      if (addIcon == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.edit;
      TradeEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.layout_input;
      LinearLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.price_type_tv;
      TextView priceTypeText = ViewBindings.findChildViewById(rootView, id);
      if (priceTypeText == null) {
        break missingId;
      }

      // Cast instead of looked up, because rootContainer is the root; this step does not touch id.
      LinearLayout rootContainer = (LinearLayout) rootView;

      id = R.id.sub_layout;
      ImageView subIcon = ViewBindings.findChildViewById(rootView, id);
      if (subIcon == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.trade_add_layout;
      LinearLayout tradeAddLayout = ViewBindings.findChildViewById(rootView, id);
      if (tradeAddLayout == null) {
        break missingId;
      }

      id = R.id.trade_sub_layout;
      LinearLayout tradeSubLayout = ViewBindings.findChildViewById(rootView, id);
      if (tradeSubLayout == null) {
        break missingId;
      }

      id = R.id.unit_tv;
      TextView unitText = ViewBindings.findChildViewById(rootView, id);
      if (unitText == null) {
        break missingId;
      }

      return new TradeInputViewV2Binding((LinearLayout) rootView, addIcon, contentLayout, editText,
          inputLayout, priceTypeText, rootContainer, subIcon, titleText, tradeAddLayout,
          tradeSubLayout, unitText);
    }
    // getResourceName maps the failed id to its package:id/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
