/*
 * Holds typed references to the views of the layout_deal_header resource: a pie chart, plus a dot
 * view and three text views for each of the buy, neutral and sell groups. Callers get an instance
 * from either inflate overload, both of which end in bind, or by passing an already inflated view
 * to bind. bind looks up every child by id in a fixed order and stops at the first one that is
 * absent, reporting its resource name. The private constructor is only called from bind after
 * every lookup has succeeded, so each field of an instance is set.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;
import com.fentalor.stock.R;

/**
 * Instances never change: each field is final and is assigned once in the private constructor.
 */
public final class LayoutDealHeaderBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot; bind requires the inflated root to be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dotBuy;

  @NonNull
  public final View dotNeutral;

  @NonNull
  public final View dotSell;

  /**
   * A PieChart from the MPAndroidChart library, looked up by id in the same way as the plain
   * views.
   */
  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvBuyAmount;

  @NonNull
  public final TextView tvBuyProp;

  @NonNull
  public final TextView tvNeutral;

  @NonNull
  public final TextView tvNeutralAmount;

  @NonNull
  public final TextView tvNeutralProp;

  @NonNull
  public final TextView tvSell;

  @NonNull
  public final TextView tvSellAmount;

  @NonNull
  public final TextView tvSellProp;

  private LayoutDealHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull View dotBuy,
      @NonNull View dotNeutral, @NonNull View dotSell, @NonNull PieChart pieChart,
      @NonNull TextView tvBuy, @NonNull TextView tvBuyAmount, @NonNull TextView tvBuyProp,
      @NonNull TextView tvNeutral, @NonNull TextView tvNeutralAmount,
      @NonNull TextView tvNeutralProp, @NonNull TextView tvSell, @NonNull TextView tvSellAmount,
      @NonNull TextView tvSellProp) {
    this.rootView = rootView;
    this.dotBuy = dotBuy;
    this.dotNeutral = dotNeutral;
    this.dotSell = dotSell;
    this.pieChart = pieChart;
    this.tvBuy = tvBuy;
    this.tvBuyAmount = tvBuyAmount;
    this.tvBuyProp = tvBuyProp;
    this.tvNeutral = tvNeutral;
    this.tvNeutralAmount = tvNeutralAmount;
    this.tvNeutralProp = tvNeutralProp;
    this.tvSell = tvSell;
    this.tvSellAmount = tvSellAmount;
    this.tvSellProp = tvSellProp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDealHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout parameters from a container and
    // the caller must add it to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDealHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false, so parent only supplies layout parameters
    // and the call returns the new root rather than parent. attachToParent true needs a non-null
    // parent because addView is called on it.
    View root = inflater.inflate(R.layout.layout_deal_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so an error about a missing child is raised after the
    // root has already been attached.
    return bind(root);
  }

  @NonNull
  public static LayoutDealHeaderBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id to report it.
    int id;
    // Example: if dot_buy and dot_neutral resolve but dot_sell does not, id holds R.id.dot_sell
    // when the block exits, and the lookups that follow never run.
    missingId: {
      id = R.id.dot_buy;
      View dotBuy = ViewBindings.findChildViewById(rootView, id);
      if (dotBuy == null) {
        break missingId;
      }

      id = R.id.dot_neutral;
      View dotNeutral = ViewBindings.findChildViewById(rootView, id);
      if (dotNeutral == null) {
        break missingId;
      }

      id = R.id.dot_sell;
      View dotSell = ViewBindings.findChildViewById(rootView, id);
      if (dotSell == null) {
        break missingId;
      }

      id = R.id.pie_chart;
      // The lookup is generic, so its result is assigned to PieChart without a cast in the source.
      // A view of another class under this id fails here with ClassCastException.
      PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_buy_amount;
      TextView tvBuyAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyAmount == null) {
        break missingId;
      }

      id = R.id.tv_buy_prop;
      TextView tvBuyProp = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyProp == null) {
        break missingId;
      }

      id = R.id.tv_neutral;
      TextView tvNeutral = ViewBindings.findChildViewById(rootView, id);
      if (tvNeutral == null) {
        break missingId;
      }

      id = R.id.tv_neutral_amount;
      TextView tvNeutralAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvNeutralAmount == null) {
        break missingId;
      }

      id = R.id.tv_neutral_prop;
      TextView tvNeutralProp = ViewBindings.findChildViewById(rootView, id);
      if (tvNeutralProp == null) {
        break missingId;
      }

      id = R.id.tv_sell;
      TextView tvSell = ViewBindings.findChildViewById(rootView, id);
      if (tvSell == null) {
        break missingId;
      }

      id = R.id.tv_sell_amount;
      TextView tvSellAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvSellAmount == null) {
        break missingId;
      }

      id = R.id.tv_sell_prop;
      TextView tvSellProp = ViewBindings.findChildViewById(rootView, id);
      if (tvSellProp == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null. The cast requires rootView
      // itself to be a ConstraintLayout.
      return new LayoutDealHeaderBinding((ConstraintLayout) rootView, dotBuy, dotNeutral, dotSell,
          pieChart, tvBuy, tvBuyAmount, tvBuyProp, tvNeutral, tvNeutralAmount, tvNeutralProp,
          tvSell, tvSellAmount, tvSellProp);
    }
    // Runs only on the failure path and turns the numeric id into its readable package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
