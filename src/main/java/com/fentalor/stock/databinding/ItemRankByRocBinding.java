/*
 * Exposes the eighteen required TextViews of an inflated item_rank_by_roc row as final fields, so
 * callers can fill them without repeated lookups. inflate builds the row from the layout and hands
 * its root to bind, and bind can also be called directly on an existing row view. bind looks the
 * children up in a fixed order and stops at the first one missing, throwing with that view's
 * resource name. A binding that is returned therefore always has every field set.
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

/**
 * View binding for the item_rank_by_roc layout, whose root must be a LinearLayout.
 */
public final class ItemRankByRocBinding implements ViewBinding {
  /**
   * Kept private and returned only through getRoot, typed as LinearLayout so callers get
   * layout-specific methods without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvDelay;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRoc;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvVolume;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvTurnoverRate;

  @NonNull
  public final TextView tvPeRatio;

  @NonNull
  public final TextView tvPbRatio;

  @NonNull
  public final TextView tvAmp;

  @NonNull
  public final TextView tvMarketValue;

  @NonNull
  public final TextView tvVolumeRatio;

  @NonNull
  public final TextView tvDividendYield;

  @NonNull
  public final TextView tvSpeedChange;

  @NonNull
  public final TextView tvNetInFlow;

  @NonNull
  public final TextView tvMainInFlow;

  /**
   * Private so that instances come only from bind, which has already null-checked every argument;
   * the parameter order must match the argument order in the constructor call at the end of bind.
   */
  private ItemRankByRocBinding(@NonNull LinearLayout rootView, @NonNull TextView tvName, @NonNull TextView tvCode, @NonNull TextView tvDelay, @NonNull TextView tvPrice, @NonNull TextView tvRoc, @NonNull TextView tvChange, @NonNull TextView tvVolume, @NonNull TextView tvAmount, @NonNull TextView tvTurnoverRate, @NonNull TextView tvPeRatio, @NonNull TextView tvPbRatio, @NonNull TextView tvAmp, @NonNull TextView tvMarketValue, @NonNull TextView tvVolumeRatio, @NonNull TextView tvDividendYield, @NonNull TextView tvSpeedChange, @NonNull TextView tvNetInFlow, @NonNull TextView tvMainInFlow) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvCode = tvCode;
    this.tvDelay = tvDelay;
    this.tvPrice = tvPrice;
    this.tvRoc = tvRoc;
    this.tvChange = tvChange;
    this.tvVolume = tvVolume;
    this.tvAmount = tvAmount;
    this.tvTurnoverRate = tvTurnoverRate;
    this.tvPeRatio = tvPeRatio;
    this.tvPbRatio = tvPbRatio;
    this.tvAmp = tvAmp;
    this.tvMarketValue = tvMarketValue;
    this.tvVolumeRatio = tvVolumeRatio;
    this.tvDividendYield = tvDividendYield;
    this.tvSpeedChange = tvSpeedChange;
    this.tvNetInFlow = tvNetInFlow;
    this.tvMainInFlow = tvMainInFlow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankByRocBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to build layout params from, so the root's
    // layout attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankByRocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create layout params for the row from that parent, while
    // false keeps the row detached; with false the call returns the row itself, which is what bind
    // needs.
    View root = inflater.inflate(R.layout.item_rank_by_roc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so they share the missing-view check in bind.
    return bind(root);
  }

  @NonNull
  public static ItemRankByRocBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so when a break leaves the block, id names
    // the first missing view; e.g. if tv_roc is absent, the four earlier lookups succeed, the
    // block exits with id equal to R.id.tv_roc, and no later IDs are tried.
    missingId: {
      id = R.id.tv_name;
      // findChildViewById searches the views beneath rootView and returns null instead of throwing
      // when nothing matches, which is what lets each step branch on null.
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_delay;
      TextView tvDelay = ViewBindings.findChildViewById(rootView, id);
      if (tvDelay == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_roc;
      TextView tvRoc = ViewBindings.findChildViewById(rootView, id);
      if (tvRoc == null) {
        break missingId;
      }

      id = R.id.tv_change;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tv_volume;
      TextView tvVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvVolume == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_turnover_rate;
      TextView tvTurnoverRate = ViewBindings.findChildViewById(rootView, id);
      if (tvTurnoverRate == null) {
        break missingId;
      }

      id = R.id.tv_pe_ratio;
      TextView tvPeRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvPeRatio == null) {
        break missingId;
      }

      id = R.id.tv_pb_ratio;
      TextView tvPbRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvPbRatio == null) {
        break missingId;
      }

      id = R.id.tv_amp;
      TextView tvAmp = ViewBindings.findChildViewById(rootView, id);
      if (tvAmp == null) {
        break missingId;
      }

      id = R.id.tv_market_value;
      TextView tvMarketValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketValue == null) {
        break missingId;
      }

      id = R.id.tv_volume_ratio;
      TextView tvVolumeRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvVolumeRatio == null) {
        break missingId;
      }

      id = R.id.tv_dividend_yield;
      TextView tvDividendYield = ViewBindings.findChildViewById(rootView, id);
      if (tvDividendYield == null) {
        break missingId;
      }

      id = R.id.tv_speed_change;
      TextView tvSpeedChange = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedChange == null) {
        break missingId;
      }

      id = R.id.tv_net_in_flow;
      TextView tvNetInFlow = ViewBindings.findChildViewById(rootView, id);
      if (tvNetInFlow == null) {
        break missingId;
      }

      id = R.id.tv_main_in_flow;
      TextView tvMainInFlow = ViewBindings.findChildViewById(rootView, id);
      if (tvMainInFlow == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; a different root type fails here with
      // ClassCastException rather than with the missing-view message.
      return new ItemRankByRocBinding((LinearLayout) rootView, tvName, tvCode, tvDelay, tvPrice, tvRoc, tvChange, tvVolume, tvAmount, tvTurnoverRate, tvPeRatio, tvPbRatio, tvAmp, tvMarketValue, tvVolumeRatio, tvDividendYield, tvSpeedChange, tvNetInFlow, tvMainInFlow);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form, so the error message names the missing view rather than a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
