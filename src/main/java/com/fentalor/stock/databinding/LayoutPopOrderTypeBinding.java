/*
 * Binds the layout_pop_order_type layout to typed fields: four LinearLayout containers, a confirm
 * and dismiss pair of plain text views, two grid text views and a set of skinnable option text
 * views. Callers get an instance from either inflate overload or from bind on an existing tree,
 * and every route runs through bind. bind resolves the seventeen children in the order the fields
 * are declared and builds the object only when every lookup succeeds. A failed lookup throws a
 * NullPointerException naming the id, so a partly bound object is never returned.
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
import com.brirotix.support.skin.widget.SkinCompatTextView;

public final class LayoutPopOrderTypeBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed through getRoot. The cast in bind requires it to be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containLayout;

  @NonNull
  public final LinearLayout filterLine4;

  @NonNull
  public final LinearLayout layoutLowHighBuySell;

  /**
   * Typed as LinearLayout here, whereas the order-state binding expects a ConstraintLayout under
   * the same id name. The lookup result is cast to the declared type at assignment, so changing
   * the widget in this layout without updating the field fails with a ClassCastException inside
   * bind.
   */
  @NonNull
  public final LinearLayout statusContainerLayout;

  @NonNull
  public final SkinCompatTextView tvAll;

  @NonNull
  public final SkinCompatTextView tvBreakBuy;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDismiss;

  @NonNull
  public final TextView tvGrid;

  @NonNull
  public final TextView tvGrid2;

  @NonNull
  public final SkinCompatTextView tvLowBuy;

  @NonNull
  public final SkinCompatTextView tvRelativeStock;

  @NonNull
  public final SkinCompatTextView tvStallTrigger;

  @NonNull
  public final SkinCompatTextView tvStopGet;

  @NonNull
  public final SkinCompatTextView tvStopLost;

  @NonNull
  public final SkinCompatTextView tvTopSell;

  @NonNull
  public final SkinCompatTextView tvTrackStopLoss;

  /**
   * Private, so bind is the sole caller and the non-null annotations hold for every argument.
   */
  private LayoutPopOrderTypeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containLayout, @NonNull LinearLayout filterLine4,
      @NonNull LinearLayout layoutLowHighBuySell, @NonNull LinearLayout statusContainerLayout,
      @NonNull SkinCompatTextView tvAll, @NonNull SkinCompatTextView tvBreakBuy,
      @NonNull TextView tvConfirm, @NonNull TextView tvDismiss, @NonNull TextView tvGrid,
      @NonNull TextView tvGrid2, @NonNull SkinCompatTextView tvLowBuy,
      @NonNull SkinCompatTextView tvRelativeStock, @NonNull SkinCompatTextView tvStallTrigger,
      @NonNull SkinCompatTextView tvStopGet, @NonNull SkinCompatTextView tvStopLost,
      @NonNull SkinCompatTextView tvTopSell, @NonNull SkinCompatTextView tvTrackStopLoss) {
    this.rootView = rootView;
    this.containLayout = containLayout;
    this.filterLine4 = filterLine4;
    this.layoutLowHighBuySell = layoutLowHighBuySell;
    this.statusContainerLayout = statusContainerLayout;
    this.tvAll = tvAll;
    this.tvBreakBuy = tvBreakBuy;
    this.tvConfirm = tvConfirm;
    this.tvDismiss = tvDismiss;
    this.tvGrid = tvGrid;
    this.tvGrid2 = tvGrid2;
    this.tvLowBuy = tvLowBuy;
    this.tvRelativeStock = tvRelativeStock;
    this.tvStallTrigger = tvStallTrigger;
    this.tvStopGet = tvStopGet;
    this.tvStopLost = tvStopLost;
    this.tvTopSell = tvTopSell;
    this.tvTrackStopLoss = tvTrackStopLoss;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, so the root gets no layout parameters from a
   * parent.
   */
  @NonNull
  public static LayoutPopOrderTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always passed as false to the inflater, and attaching happens through addView
   * instead. When attachToParent is true, parent must not be null.
   */
  @NonNull
  public static LayoutPopOrderTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_pop_order_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds each child by id in a fixed order. The first missing one ends the search, and the error
   * path turns its id into a readable resource name.
   */
  @NonNull
  public static LayoutPopOrderTypeBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it holds exactly the id whose lookup
    // returned null.
    missingId: {
      id = R.id.contain_layout;
      // findChildViewById searches descendants of rootView, not rootView itself, so these ids must
      // sit below the root.
      LinearLayout containLayout = ViewBindings.findChildViewById(rootView, id);
      if (containLayout == null) {
        break missingId;
      }

      id = R.id.filter_line4;
      LinearLayout filterLine4 = ViewBindings.findChildViewById(rootView, id);
      if (filterLine4 == null) {
        break missingId;
      }

      id = R.id.layout_low_high_buy_sell;
      LinearLayout layoutLowHighBuySell = ViewBindings.findChildViewById(rootView, id);
      if (layoutLowHighBuySell == null) {
        break missingId;
      }

      id = R.id.status_container_layout;
      LinearLayout statusContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusContainerLayout == null) {
        break missingId;
      }

      id = R.id.tv_all;
      SkinCompatTextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_break_buy;
      SkinCompatTextView tvBreakBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBreakBuy == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_dismiss;
      TextView tvDismiss = ViewBindings.findChildViewById(rootView, id);
      if (tvDismiss == null) {
        break missingId;
      }

      id = R.id.tv_grid;
      TextView tvGrid = ViewBindings.findChildViewById(rootView, id);
      if (tvGrid == null) {
        break missingId;
      }

      id = R.id.tv_grid2;
      TextView tvGrid2 = ViewBindings.findChildViewById(rootView, id);
      if (tvGrid2 == null) {
        break missingId;
      }

      id = R.id.tv_low_buy;
      SkinCompatTextView tvLowBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvLowBuy == null) {
        break missingId;
      }

      id = R.id.tv_relative_stock;
      SkinCompatTextView tvRelativeStock = ViewBindings.findChildViewById(rootView, id);
      if (tvRelativeStock == null) {
        break missingId;
      }

      id = R.id.tv_stall_trigger;
      SkinCompatTextView tvStallTrigger = ViewBindings.findChildViewById(rootView, id);
      if (tvStallTrigger == null) {
        break missingId;
      }

      id = R.id.tv_stop_get;
      SkinCompatTextView tvStopGet = ViewBindings.findChildViewById(rootView, id);
      if (tvStopGet == null) {
        break missingId;
      }

      id = R.id.tv_stop_lost;
      SkinCompatTextView tvStopLost = ViewBindings.findChildViewById(rootView, id);
      if (tvStopLost == null) {
        break missingId;
      }

      id = R.id.tv_top_sell;
      SkinCompatTextView tvTopSell = ViewBindings.findChildViewById(rootView, id);
      if (tvTopSell == null) {
        break missingId;
      }

      id = R.id.tv_track_stop_loss;
      SkinCompatTextView tvTrackStopLoss = ViewBindings.findChildViewById(rootView, id);
      if (tvTrackStopLoss == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups returned views, so the constructor never receives
      // null. The root is cast to LinearLayout only at this point.
      return new LayoutPopOrderTypeBinding((LinearLayout) rootView, containLayout, filterLine4,
          layoutLowHighBuySell, statusContainerLayout, tvAll, tvBreakBuy, tvConfirm, tvDismiss,
          tvGrid, tvGrid2, tvLowBuy, tvRelativeStock, tvStallTrigger, tvStopGet, tvStopLost,
          tvTopSell, tvTrackStopLoss);
    }
    // For example, if every view up to tv_grid is present but tv_grid2 is missing, the thrown
    // message ends with :id/tv_grid2, and tv_low_buy and the later ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
