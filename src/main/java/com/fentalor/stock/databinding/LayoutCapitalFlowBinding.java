/*
 * Binds the layout_capital_flow layout, which is always inflated straight into an existing parent.
 * Unlike the other bindings, its root is that parent rather than a view created from the layout.
 * inflate adds the layout's views to the parent and then calls bind on the parent. bind resolves
 * two custom chart views, two ConstraintLayout Groups and twelve TextViews by id. The first id
 * that cannot be found aborts with a NullPointerException naming it.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.market.view.capital.CapitalFlowCrossView;
import com.fentalor.stock.module.quote.market.view.capital.CapitalFlowView;

public final class LayoutCapitalFlowBinding implements ViewBinding {
  /**
   * Typed as plain View, because it holds whatever view was passed to bind. When reached through
   * inflate, this is the caller's parent, so getRoot returns a container the binding did not
   * create.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CapitalFlowView capitalFlowView;

  @NonNull
  public final CapitalFlowCrossView crossCapital;

  @NonNull
  public final Group groupCnList;

  @NonNull
  public final Group groupHkList;

  @NonNull
  public final TextView titleCapitalFlow;

  @NonNull
  public final TextView tvCnStock;

  @NonNull
  public final TextView tvHkShShares;

  @NonNull
  public final TextView tvHkShares;

  @NonNull
  public final TextView tvHkSzShares;

  @NonNull
  public final TextView tvHsiIndex;

  @NonNull
  public final TextView tvMoneyUnit;

  @NonNull
  public final TextView tvShIndex;

  @NonNull
  public final TextView tvShStock;

  @NonNull
  public final TextView tvSzIndex;

  @NonNull
  public final TextView tvSzStock;

  @NonNull
  public final TextView tvUpdateTime;

  private LayoutCapitalFlowBinding(@NonNull View rootView,
      @NonNull CapitalFlowView capitalFlowView, @NonNull CapitalFlowCrossView crossCapital,
      @NonNull Group groupCnList, @NonNull Group groupHkList, @NonNull TextView titleCapitalFlow,
      @NonNull TextView tvCnStock, @NonNull TextView tvHkShShares, @NonNull TextView tvHkShares,
      @NonNull TextView tvHkSzShares, @NonNull TextView tvHsiIndex, @NonNull TextView tvMoneyUnit,
      @NonNull TextView tvShIndex, @NonNull TextView tvShStock, @NonNull TextView tvSzIndex,
      @NonNull TextView tvSzStock, @NonNull TextView tvUpdateTime) {
    this.rootView = rootView;
    this.capitalFlowView = capitalFlowView;
    this.crossCapital = crossCapital;
    this.groupCnList = groupCnList;
    this.groupHkList = groupHkList;
    this.titleCapitalFlow = titleCapitalFlow;
    this.tvCnStock = tvCnStock;
    this.tvHkShShares = tvHkShShares;
    this.tvHkShares = tvHkShares;
    this.tvHkSzShares = tvHkSzShares;
    this.tvHsiIndex = tvHsiIndex;
    this.tvMoneyUnit = tvMoneyUnit;
    this.tvShIndex = tvShIndex;
    this.tvShStock = tvShStock;
    this.tvSzIndex = tvSzIndex;
    this.tvSzStock = tvSzStock;
    this.tvUpdateTime = tvUpdateTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent, because the layout's views need a parent to be attached
   * to.
   */
  @NonNull
  public static LayoutCapitalFlowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checks explicitly despite the annotation, so a null parent fails with the message "parent"
    // before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent. The parent, not a separate layout
    // root, is therefore what gets searched and bound.
    inflater.inflate(R.layout.layout_capital_flow, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutCapitalFlowBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that could not be found.
    int id;
    // Sixteen lookups run in a fixed order, and the first null one ends the block. For example, if
    // tv_money_unit were absent, ten lookups would succeed first and id would then hold
    // R.id.tv_money_unit for the message.
    missingId: {
      id = R.id.capital_flow_view;
      CapitalFlowView capitalFlowView = ViewBindings.findChildViewById(rootView, id);
      if (capitalFlowView == null) {
        break missingId;
      }

      id = R.id.cross_capital;
      CapitalFlowCrossView crossCapital = ViewBindings.findChildViewById(rootView, id);
      if (crossCapital == null) {
        break missingId;
      }

      // Groups are found by id like ordinary views and are required just as strictly. An absent
      // Group fails bind exactly as a missing TextView would.
      id = R.id.group_cn_list;
      Group groupCnList = ViewBindings.findChildViewById(rootView, id);
      if (groupCnList == null) {
        break missingId;
      }

      id = R.id.group_hk_list;
      Group groupHkList = ViewBindings.findChildViewById(rootView, id);
      if (groupHkList == null) {
        break missingId;
      }

      id = R.id.title_capital_flow;
      TextView titleCapitalFlow = ViewBindings.findChildViewById(rootView, id);
      if (titleCapitalFlow == null) {
        break missingId;
      }

      id = R.id.tv_cn_stock;
      TextView tvCnStock = ViewBindings.findChildViewById(rootView, id);
      if (tvCnStock == null) {
        break missingId;
      }

      id = R.id.tv_hk_sh_shares;
      TextView tvHkShShares = ViewBindings.findChildViewById(rootView, id);
      if (tvHkShShares == null) {
        break missingId;
      }

      id = R.id.tv_hk_shares;
      TextView tvHkShares = ViewBindings.findChildViewById(rootView, id);
      if (tvHkShares == null) {
        break missingId;
      }

      id = R.id.tv_hk_sz_shares;
      TextView tvHkSzShares = ViewBindings.findChildViewById(rootView, id);
      if (tvHkSzShares == null) {
        break missingId;
      }

      id = R.id.tv_hsi_index;
      TextView tvHsiIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvHsiIndex == null) {
        break missingId;
      }

      id = R.id.tv_money_unit;
      TextView tvMoneyUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyUnit == null) {
        break missingId;
      }

      id = R.id.tv_sh_index;
      TextView tvShIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvShIndex == null) {
        break missingId;
      }

      id = R.id.tv_sh_stock;
      TextView tvShStock = ViewBindings.findChildViewById(rootView, id);
      if (tvShStock == null) {
        break missingId;
      }

      id = R.id.tv_sz_index;
      TextView tvSzIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvSzIndex == null) {
        break missingId;
      }

      id = R.id.tv_sz_stock;
      TextView tvSzStock = ViewBindings.findChildViewById(rootView, id);
      if (tvSzStock == null) {
        break missingId;
      }

      id = R.id.tv_update_time;
      TextView tvUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      // No cast is applied to rootView, so bind accepts any View type that contains all sixteen
      // ids.
      return new LayoutCapitalFlowBinding(rootView, capitalFlowView, crossCapital, groupCnList,
          groupHkList, titleCapitalFlow, tvCnStock, tvHkShShares, tvHkShares, tvHkSzShares,
          tvHsiIndex, tvMoneyUnit, tvShIndex, tvShStock, tvSzIndex, tvSzStock, tvUpdateTime);
    }
    // Reached only through a break with id set to the missing view. The resource name makes the
    // exception identify which of the sixteen ids was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
