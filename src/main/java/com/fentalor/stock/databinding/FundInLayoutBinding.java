/*
 * Binds a fund-in section whose layout is inflated straight into a caller's container: five
 * FundFlowItemView rows, a GapLayout and a flow direction label. inflate adds the views to parent
 * and binds parent itself, so getRoot returns the container. bind resolves each child by id in
 * order, rows 1 to 5 first. It throws naming the first id that is absent, so a returned binding
 * always has all seven views.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.market.view.FundFlowItemView;
import com.fentalor.stock.module.quote.market.view.GapLayout;

public final class FundInLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * These are five separate fields rather than an array, so code that fills rows from a list has
   * to address each slot by name, such as fundFlowItem3 for the third entry.
   */
  @NonNull
  public final FundFlowItemView fundFlowItem1;

  @NonNull
  public final FundFlowItemView fundFlowItem2;

  @NonNull
  public final FundFlowItemView fundFlowItem3;

  @NonNull
  public final FundFlowItemView fundFlowItem4;

  @NonNull
  public final FundFlowItemView fundFlowItem5;

  @NonNull
  public final GapLayout gapFundIn;

  @NonNull
  public final TextView tvFlowDirectionKey;

  private FundInLayoutBinding(@NonNull View rootView, @NonNull FundFlowItemView fundFlowItem1,
      @NonNull FundFlowItemView fundFlowItem2, @NonNull FundFlowItemView fundFlowItem3,
      @NonNull FundFlowItemView fundFlowItem4, @NonNull FundFlowItemView fundFlowItem5,
      @NonNull GapLayout gapFundIn, @NonNull TextView tvFlowDirectionKey) {
    this.rootView = rootView;
    this.fundFlowItem1 = fundFlowItem1;
    this.fundFlowItem2 = fundFlowItem2;
    this.fundFlowItem3 = fundFlowItem3;
    this.fundFlowItem4 = fundFlowItem4;
    this.fundFlowItem5 = fundFlowItem5;
    this.gapFundIn = gapFundIn;
    this.tvFlowDirectionKey = tvFlowDirectionKey;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FundInLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here, since the layout is inflated into the parent and has nowhere else
    // to go.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this inflate call attaches; the returned view is ignored and parent
    // is what bind searches.
    inflater.inflate(R.layout.fund_in_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static FundInLayoutBinding bind(@NonNull View rootView) {
    // The first view that cannot be found leaves the block with its id for the error message.
    int id;
    // If both fund_flow_item_view_2 and gap_fund_in are absent, only fund_flow_item_view_2 is
    // reported, because the block exits at the first miss.
    missingId: {
      id = R.id.fund_flow_item_view_1;
      FundFlowItemView fundFlowItem1 = ViewBindings.findChildViewById(rootView, id);
      if (fundFlowItem1 == null) {
        break missingId;
      }

      id = R.id.fund_flow_item_view_2;
      FundFlowItemView fundFlowItem2 = ViewBindings.findChildViewById(rootView, id);
      if (fundFlowItem2 == null) {
        break missingId;
      }

      id = R.id.fund_flow_item_view_3;
      FundFlowItemView fundFlowItem3 = ViewBindings.findChildViewById(rootView, id);
      if (fundFlowItem3 == null) {
        break missingId;
      }

      id = R.id.fund_flow_item_view_4;
      FundFlowItemView fundFlowItem4 = ViewBindings.findChildViewById(rootView, id);
      if (fundFlowItem4 == null) {
        break missingId;
      }

      id = R.id.fund_flow_item_view_5;
      FundFlowItemView fundFlowItem5 = ViewBindings.findChildViewById(rootView, id);
      if (fundFlowItem5 == null) {
        break missingId;
      }

      id = R.id.gap_fund_in;
      GapLayout gapFundIn = ViewBindings.findChildViewById(rootView, id);
      if (gapFundIn == null) {
        break missingId;
      }

      id = R.id.tv_flow_direction_key;
      TextView tvFlowDirectionKey = ViewBindings.findChildViewById(rootView, id);
      if (tvFlowDirectionKey == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view; rootView is kept uncast as the binding's
      // root.
      return new FundInLayoutBinding(rootView, fundFlowItem1, fundFlowItem2, fundFlowItem3,
          fundFlowItem4, fundFlowItem5, gapFundIn, tvFlowDirectionKey);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
