/*
 * Holds typed references to the views of the include_trade_max_info layout, whose root is a
 * GridLayout. Either inflate overload inflates that layout and passes the new root to bind. bind
 * looks up twenty child views by id in a fixed order and hands them, with the root, to the private
 * constructor. A binding is returned only when every lookup succeeds; the first id that is not
 * found stops the search and is named in a NullPointerException. Every field is final, so a
 * binding stays tied to the one view tree it was built from.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.fentalor.stock.R;

public final class IncludeTradeMaxInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as GridLayout rather than
   * plain View.
   */
  @NonNull
  private final GridLayout rootView;

  @NonNull
  public final LinearLayout maxBuyInfoLayout;

  /**
   * The three FlexboxLayout fields need FlexboxLayout elements in the layout too. bind assigns
   * each lookup to a typed local, so an element of another class fails with a ClassCastException
   * rather than the missing-view exception.
   */
  @NonNull
  public final FlexboxLayout maxPowerDailyMarginInfoLayout;

  @NonNull
  public final FlexboxLayout maxPowerInfoLayout;

  @NonNull
  public final LinearLayout maxSellInfoLayout;

  @NonNull
  public final LinearLayout shortSellInfoLayout;

  @NonNull
  public final FlexboxLayout shortSellPowerInfoLayout;

  @NonNull
  public final TextView maxBuyInfoText;

  @NonNull
  public final TextView maxBuyTitleText;

  /**
   * Looked up by R.id.tv_max_buy_unit_info, as maxSellUnitText is by R.id.tv_max_sell_unit_info.
   * Search for those ids, not the field names, when editing the layout.
   */
  @NonNull
  public final TextView maxBuyUnitText;

  @NonNull
  public final TextView maxPowerDailyMarginInfoText;

  @NonNull
  public final TextView maxPowerDailyMarginInfoUnitText;

  @NonNull
  public final TextView maxPowerDailyMarginTransferText;

  @NonNull
  public final TextView maxPowerInfoText;

  @NonNull
  public final TextView maxPowerInfoUnitText;

  @NonNull
  public final TextView maxSellInfoText;

  @NonNull
  public final TextView maxSellUnitText;

  @NonNull
  public final TextView shortSellInfoText;

  @NonNull
  public final TextView shortSellInfoUnitText;

  @NonNull
  public final TextView shortSellPowerInfoText;

  @NonNull
  public final TextView shortSellPowerInfoUnitText;

  private IncludeTradeMaxInfoBinding(@NonNull GridLayout rootView,
      @NonNull LinearLayout maxBuyInfoLayout,
      @NonNull FlexboxLayout maxPowerDailyMarginInfoLayout,
      @NonNull FlexboxLayout maxPowerInfoLayout, @NonNull LinearLayout maxSellInfoLayout,
      @NonNull LinearLayout shortSellInfoLayout, @NonNull FlexboxLayout shortSellPowerInfoLayout,
      @NonNull TextView maxBuyInfoText, @NonNull TextView maxBuyTitleText,
      @NonNull TextView maxBuyUnitText, @NonNull TextView maxPowerDailyMarginInfoText,
      @NonNull TextView maxPowerDailyMarginInfoUnitText,
      @NonNull TextView maxPowerDailyMarginTransferText, @NonNull TextView maxPowerInfoText,
      @NonNull TextView maxPowerInfoUnitText, @NonNull TextView maxSellInfoText,
      @NonNull TextView maxSellUnitText, @NonNull TextView shortSellInfoText,
      @NonNull TextView shortSellInfoUnitText, @NonNull TextView shortSellPowerInfoText,
      @NonNull TextView shortSellPowerInfoUnitText) {
    this.rootView = rootView;
    this.maxBuyInfoLayout = maxBuyInfoLayout;
    this.maxPowerDailyMarginInfoLayout = maxPowerDailyMarginInfoLayout;
    this.maxPowerInfoLayout = maxPowerInfoLayout;
    this.maxSellInfoLayout = maxSellInfoLayout;
    this.shortSellInfoLayout = shortSellInfoLayout;
    this.shortSellPowerInfoLayout = shortSellPowerInfoLayout;
    this.maxBuyInfoText = maxBuyInfoText;
    this.maxBuyTitleText = maxBuyTitleText;
    this.maxBuyUnitText = maxBuyUnitText;
    this.maxPowerDailyMarginInfoText = maxPowerDailyMarginInfoText;
    this.maxPowerDailyMarginInfoUnitText = maxPowerDailyMarginInfoUnitText;
    this.maxPowerDailyMarginTransferText = maxPowerDailyMarginTransferText;
    this.maxPowerInfoText = maxPowerInfoText;
    this.maxPowerInfoUnitText = maxPowerInfoUnitText;
    this.maxSellInfoText = maxSellInfoText;
    this.maxSellUnitText = maxSellUnitText;
    this.shortSellInfoText = shortSellInfoText;
    this.shortSellInfoUnitText = shortSellInfoUnitText;
    this.shortSellPowerInfoText = shortSellPowerInfoText;
    this.shortSellPowerInfoUnitText = shortSellPowerInfoUnitText;
  }

  /**
   * Satisfies ViewBinding; when the one-argument inflate was used, this root belongs to no parent
   * until the caller adds it somewhere.
   */
  @Override
  @NonNull
  public GridLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to the three-argument form with a null parent and false, so the root gets no layout
   * params from a container.
   */
  @NonNull
  public static IncludeTradeMaxInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTradeMaxInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the call returns the new root
    // rather than parent. A non-null parent still supplies layout params, and attaching is done
    // afterwards by addView.
    View root = inflater.inflate(R.layout.include_trade_max_info, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeTradeMaxInfoBinding bind(@NonNull View rootView) {
    // id holds the last looked-up id so a missing view can be named in the exception.
    int id;
    // Every failed lookup breaks out of this block to the throw below; the return inside is
    // reached only when all twenty views were found.
    missingId: {
      // Lookups run in a fixed order, so when several ids are missing the exception names the
      // earliest one here. For example, with both layout_max_sell_info and tv_max_buy_info absent,
      // it reports layout_max_sell_info.
      id = R.id.layout_max_buy_info;
      // findChildViewById searches beneath rootView and returns null when no view has the id. The
      // typed local also casts the result, so a view of another class throws a ClassCastException
      // at this line.
      LinearLayout maxBuyInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (maxBuyInfoLayout == null) {
        break missingId;
      }

      id = R.id.layout_max_power_daily_margin_info;
      FlexboxLayout maxPowerDailyMarginInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (maxPowerDailyMarginInfoLayout == null) {
        break missingId;
      }

      id = R.id.layout_max_power_info;
      FlexboxLayout maxPowerInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (maxPowerInfoLayout == null) {
        break missingId;
      }

      id = R.id.layout_max_sell_info;
      LinearLayout maxSellInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (maxSellInfoLayout == null) {
        break missingId;
      }

      id = R.id.layout_short_sell_info;
      LinearLayout shortSellInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (shortSellInfoLayout == null) {
        break missingId;
      }

      id = R.id.layout_short_sell_power_info;
      FlexboxLayout shortSellPowerInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (shortSellPowerInfoLayout == null) {
        break missingId;
      }

      id = R.id.tv_max_buy_info;
      TextView maxBuyInfoText = ViewBindings.findChildViewById(rootView, id);
      if (maxBuyInfoText == null) {
        break missingId;
      }

      id = R.id.tv_max_buy_title;
      TextView maxBuyTitleText = ViewBindings.findChildViewById(rootView, id);
      if (maxBuyTitleText == null) {
        break missingId;
      }

      id = R.id.tv_max_buy_unit_info;
      TextView maxBuyUnitText = ViewBindings.findChildViewById(rootView, id);
      if (maxBuyUnitText == null) {
        break missingId;
      }

      id = R.id.tv_max_power_daily_margin_info;
      TextView maxPowerDailyMarginInfoText = ViewBindings.findChildViewById(rootView, id);
      if (maxPowerDailyMarginInfoText == null) {
        break missingId;
      }

      id = R.id.tv_max_power_daily_margin_info_unit;
      TextView maxPowerDailyMarginInfoUnitText = ViewBindings.findChildViewById(rootView, id);
      if (maxPowerDailyMarginInfoUnitText == null) {
        break missingId;
      }

      id = R.id.tv_max_power_daily_margin_transfer;
      TextView maxPowerDailyMarginTransferText = ViewBindings.findChildViewById(rootView, id);
      if (maxPowerDailyMarginTransferText == null) {
        break missingId;
      }

      id = R.id.tv_max_power_info;
      TextView maxPowerInfoText = ViewBindings.findChildViewById(rootView, id);
      if (maxPowerInfoText == null) {
        break missingId;
      }

      id = R.id.tv_max_power_info_unit;
      TextView maxPowerInfoUnitText = ViewBindings.findChildViewById(rootView, id);
      if (maxPowerInfoUnitText == null) {
        break missingId;
      }

      id = R.id.tv_max_sell_info;
      TextView maxSellInfoText = ViewBindings.findChildViewById(rootView, id);
      if (maxSellInfoText == null) {
        break missingId;
      }

      id = R.id.tv_max_sell_unit_info;
      TextView maxSellUnitText = ViewBindings.findChildViewById(rootView, id);
      if (maxSellUnitText == null) {
        break missingId;
      }

      id = R.id.tv_short_sell_info;
      TextView shortSellInfoText = ViewBindings.findChildViewById(rootView, id);
      if (shortSellInfoText == null) {
        break missingId;
      }

      id = R.id.tv_short_sell_info_unit;
      TextView shortSellInfoUnitText = ViewBindings.findChildViewById(rootView, id);
      if (shortSellInfoUnitText == null) {
        break missingId;
      }

      id = R.id.tv_short_sell_power_info;
      TextView shortSellPowerInfoText = ViewBindings.findChildViewById(rootView, id);
      if (shortSellPowerInfoText == null) {
        break missingId;
      }

      id = R.id.tv_short_sell_power_info_unit;
      TextView shortSellPowerInfoUnitText = ViewBindings.findChildViewById(rootView, id);
      if (shortSellPowerInfoUnitText == null) {
        break missingId;
      }

      // The cast requires the root element to be a GridLayout; any other root class fails here
      // with a ClassCastException, after all lookups have succeeded.
      return new IncludeTradeMaxInfoBinding((GridLayout) rootView, maxBuyInfoLayout,
          maxPowerDailyMarginInfoLayout, maxPowerInfoLayout, maxSellInfoLayout, shortSellInfoLayout,
          shortSellPowerInfoLayout, maxBuyInfoText, maxBuyTitleText, maxBuyUnitText,
          maxPowerDailyMarginInfoText, maxPowerDailyMarginInfoUnitText,
          maxPowerDailyMarginTransferText, maxPowerInfoText, maxPowerInfoUnitText, maxSellInfoText,
          maxSellUnitText, shortSellInfoText, shortSellInfoUnitText, shortSellPowerInfoText,
          shortSellPowerInfoUnitText);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message shows a
    // readable id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A mismatch between the layout and this binding surfaces at bind time, rather than as a null
    // field used later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
