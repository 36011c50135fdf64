/*
 * Gives typed access to the views of the trade_input_view layout. Either inflate overload inflates
 * that layout and passes its root to bind. bind looks up each required child by id in a fixed
 * order and only then calls the private constructor, so a returned binding has all thirteen of its
 * public view fields set. Fields are final and assigned once, which ties each instance to a single
 * view tree. A lookup that comes back empty stops construction with an exception rather than
 * yielding a partly filled binding.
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

public final class TradeInputViewBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot; bind passes in the same root object that it also
   * stores in rootContainer.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addIcon;

  @NonNull
  public final TextView addUnitText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TradeEditText editText;

  @NonNull
  public final TextView priceTypeText;

  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final ImageView subIcon;

  @NonNull
  public final TextView subUnitText;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout tradeAddLayout;

  @NonNull
  public final LinearLayout tradeSubLayout;

  @NonNull
  public final TextView unitText;

  /**
   * Private, so bind is the only way in; it calls this only after all twelve lookups have returned
   * views, which keeps the NonNull annotations true.
   */
  private TradeInputViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView addIcon,
      @NonNull TextView addUnitText, @NonNull LinearLayout contentLayout,
      @NonNull TradeEditText editText, @NonNull TextView priceTypeText,
      @NonNull LinearLayout rootContainer, @NonNull ImageView subIcon, @NonNull TextView subUnitText,
      @NonNull LinearLayout titleLayout, @NonNull TextView titleText,
      @NonNull LinearLayout tradeAddLayout, @NonNull LinearLayout tradeSubLayout,
      @NonNull TextView unitText) {
    this.rootView = rootView;
    this.addIcon = addIcon;
    this.addUnitText = addUnitText;
    this.contentLayout = contentLayout;
    this.editText = editText;
    this.priceTypeText = priceTypeText;
    this.rootContainer = rootContainer;
    this.subIcon = subIcon;
    this.subUnitText = subUnitText;
    this.titleLayout = titleLayout;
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
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * detached for the caller to attach.
   */
  @NonNull
  public static TradeInputViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach even when attachToParent is true; the addView call that
   * follows does the attaching, so parent must be non-null in that case. A non-null parent still
   * lets the inflater build layout params for the root.
   */
  @NonNull
  public static TradeInputViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.trade_input_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root inflated from this layout, not only one from inflate; the root must be a
   * LinearLayout, since it is cast for rootContainer and for the constructor.
   */
  @NonNull
  public static TradeInputViewBinding bind(@NonNull View rootView) {
    // Any lookup that fails leaves the block with the id of the missing view.
    int id;
    // Lookups run in the order below and the first miss ends the block: if add_unit_tv is absent,
    // addIcon is found, id becomes R.id.add_unit_tv, the break fires and later ids are never
    // tried.
    missingId: {
      id = R.id.add_layout;
      ImageView addIcon = ViewBindings.findChildViewById(rootView, id);
      if (addIcon == null) {
        break missingId;
      }

      id = R.id.add_unit_tv;
      TextView addUnitText = ViewBindings.findChildViewById(rootView, id);
      if (addUnitText == null) {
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

      id = R.id.price_type_tv;
      TextView priceTypeText = ViewBindings.findChildViewById(rootView, id);
      if (priceTypeText == null) {
        break missingId;
      }

      // No lookup here because rootContainer is the root view itself, so this step cannot trigger
      // the break.
      LinearLayout rootContainer = (LinearLayout) rootView;

      id = R.id.sub_layout;
      ImageView subIcon = ViewBindings.findChildViewById(rootView, id);
      if (subIcon == null) {
        break missingId;
      }

      id = R.id.sub_unit_tv;
      TextView subUnitText = ViewBindings.findChildViewById(rootView, id);
      if (subUnitText == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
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

      return new TradeInputViewBinding((LinearLayout) rootView, addIcon, addUnitText, contentLayout,
          editText, priceTypeText, rootContainer, subIcon, subUnitText, titleLayout, titleText,
          tradeAddLayout, tradeSubLayout, unitText);
    }
    // Reached only by a break; getResourceName turns the numeric id into a name of the form
    // package:id/entry, so the message names the view absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
