/*
 * Holds the views of the hold_record_item layout: a LinearLayout root with two nested
 * LinearLayouts, one plain View and twelve TextViews. inflate builds the tree and hands its root
 * to bind. bind looks up all fifteen children by id in a fixed order and, only if every one is
 * found, passes them to the private constructor, which keeps them in public final fields. Callers
 * then read those fields and getRoot directly. A missing child ends bind with a
 * NullPointerException naming it.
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

public final class HoldRecordItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  /**
   * Typed as plain View, so bind accepts any class of view carrying line_bottom, while every other
   * field also checks the view's class when the lookup result is assigned.
   */
  @NonNull
  public final View lineBottom;

  @NonNull
  public final LinearLayout scrollLayout;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvDayProfitRate;

  @NonNull
  public final TextView tvDayProfitV;

  @NonNull
  public final TextView tvDelay;

  @NonNull
  public final TextView tvHoldProfitRate;

  @NonNull
  public final TextView tvHoldProfitV;

  @NonNull
  public final TextView tvMarketValut;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNow;

  @NonNull
  public final TextView tvTipForQuotePermission;

  /**
   * Private, so bind is the only way to get an instance; every argument has been null-checked
   * there first, which keeps the NonNull marks on the public fields true. Arguments are positional
   * and most share the TextView type, so swapping two here or in bind's call still compiles but
   * binds the wrong view.
   */
  private HoldRecordItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull View lineBottom, @NonNull LinearLayout scrollLayout, @NonNull TextView tvAmount,
      @NonNull TextView tvBuy, @NonNull TextView tvCode, @NonNull TextView tvDayProfitRate,
      @NonNull TextView tvDayProfitV, @NonNull TextView tvDelay,
      @NonNull TextView tvHoldProfitRate, @NonNull TextView tvHoldProfitV,
      @NonNull TextView tvMarketValut, @NonNull TextView tvName, @NonNull TextView tvNow,
      @NonNull TextView tvTipForQuotePermission) {
    this.rootView = rootView;
    this.container = container;
    this.lineBottom = lineBottom;
    this.scrollLayout = scrollLayout;
    this.tvAmount = tvAmount;
    this.tvBuy = tvBuy;
    this.tvCode = tvCode;
    this.tvDayProfitRate = tvDayProfitRate;
    this.tvDayProfitV = tvDayProfitV;
    this.tvDelay = tvDelay;
    this.tvHoldProfitRate = tvHoldProfitRate;
    this.tvHoldProfitV = tvHoldProfitV;
    this.tvMarketValut = tvMarketValut;
    this.tvName = tvName;
    this.tvNow = tvNow;
    this.tvTipForQuotePermission = tvTipForQuotePermission;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HoldRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached;
    // the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HoldRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; attaching is left to the optional addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.hold_record_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HoldRecordItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // A break jumps past the return to the throw, carrying whichever id was set last. For example,
    // if only tv_delay is absent, the first eight lookups succeed, the ninth breaks, and the six
    // after it are never tried, so the message names tv_delay alone.
    missingId: {
      id = R.id.container;
      // findChildViewById searches under the root; assigning its result to LinearLayout casts it,
      // so a view with this id but another class throws ClassCastException rather than the
      // missing-view error.
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.line_bottom;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.scroll_layout;
      LinearLayout scrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_day_profit_rate;
      TextView tvDayProfitRate = ViewBindings.findChildViewById(rootView, id);
      if (tvDayProfitRate == null) {
        break missingId;
      }

      id = R.id.tv_day_profit_v;
      TextView tvDayProfitV = ViewBindings.findChildViewById(rootView, id);
      if (tvDayProfitV == null) {
        break missingId;
      }

      id = R.id.tv_delay;
      TextView tvDelay = ViewBindings.findChildViewById(rootView, id);
      if (tvDelay == null) {
        break missingId;
      }

      id = R.id.tv_hold_profit_rate;
      TextView tvHoldProfitRate = ViewBindings.findChildViewById(rootView, id);
      if (tvHoldProfitRate == null) {
        break missingId;
      }

      id = R.id.tv_hold_profit_v;
      TextView tvHoldProfitV = ViewBindings.findChildViewById(rootView, id);
      if (tvHoldProfitV == null) {
        break missingId;
      }

      id = R.id.tv_market_valut;
      TextView tvMarketValut = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketValut == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_now;
      TextView tvNow = ViewBindings.findChildViewById(rootView, id);
      if (tvNow == null) {
        break missingId;
      }

      id = R.id.tv_tip_for_quote_permission;
      TextView tvTipForQuotePermission = ViewBindings.findChildViewById(rootView, id);
      if (tvTipForQuotePermission == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayout only after all fifteen lookups pass, so a root of
      // another class fails here with ClassCastException, not earlier.
      return new HoldRecordItemBinding((LinearLayout) rootView, container, lineBottom, scrollLayout,
          tvAmount, tvBuy, tvCode, tvDayProfitRate, tvDayProfitV, tvDelay, tvHoldProfitRate,
          tvHoldProfitV, tvMarketValut, tvName, tvNow, tvTipForQuotePermission);
    }
    // getResourceName turns the numeric id back into its full package:type/entry name so the
    // message shows which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
