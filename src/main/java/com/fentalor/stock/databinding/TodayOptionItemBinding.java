/*
 * Wraps the today_option_item row: inflate builds the view tree from the layout resource and hands
 * it to bind. bind looks up fourteen required child views by id and stores them in final fields
 * alongside the LinearLayout root. It stops at the first id that has no matching view and throws,
 * so a constructed object has every field non-null. Callers reach each child through the public
 * fields and the root through getRoot.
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
import com.fentalor.stock.views.AutoSizeAppCompatTextView;

public final class TodayOptionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound to R.id.tv_amount_entrust; the fields drop the tv_ prefix of their ids, as
   * amountSuccess, avg, name, priceEntrust, time, tradeStatus and tradeType also do.
   */
  @NonNull
  public final TextView amountEntrust;

  @NonNull
  public final TextView amountSuccess;

  @NonNull
  public final TextView avg;

  @NonNull
  public final LinearLayout container;

  /**
   * Bound to R.id.layout_modify_order; this and the other layout fields keep their id names, as
   * layoutQuotes does with layout_quotes.
   */
  @NonNull
  public final AutoSizeAppCompatTextView layoutModifyOrder;

  @NonNull
  public final LinearLayout layoutOp;

  @NonNull
  public final AutoSizeAppCompatTextView layoutOrderDetail;

  @NonNull
  public final AutoSizeAppCompatTextView layoutQuotes;

  @NonNull
  public final AutoSizeAppCompatTextView layoutRevokeOrder;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView priceEntrust;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tradeStatus;

  @NonNull
  public final AutoSizeAppCompatTextView tradeType;

  /**
   * Parameters follow the lookup order in bind, not the field declaration order. Adding a view
   * means extending this list and the constructor call in bind at the same position.
   */
  private TodayOptionItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull AutoSizeAppCompatTextView layoutModifyOrder, @NonNull LinearLayout layoutOp,
      @NonNull AutoSizeAppCompatTextView layoutOrderDetail,
      @NonNull AutoSizeAppCompatTextView layoutQuotes,
      @NonNull AutoSizeAppCompatTextView layoutRevokeOrder, @NonNull TextView amountEntrust,
      @NonNull TextView amountSuccess, @NonNull TextView avg, @NonNull TextView name,
      @NonNull TextView priceEntrust, @NonNull TextView time, @NonNull TextView tradeStatus,
      @NonNull AutoSizeAppCompatTextView tradeType) {
    this.rootView = rootView;
    this.container = container;
    this.layoutModifyOrder = layoutModifyOrder;
    this.layoutOp = layoutOp;
    this.layoutOrderDetail = layoutOrderDetail;
    this.layoutQuotes = layoutQuotes;
    this.layoutRevokeOrder = layoutRevokeOrder;
    this.amountEntrust = amountEntrust;
    this.amountSuccess = amountSuccess;
    this.avg = avg;
    this.name = name;
    this.priceEntrust = priceEntrust;
    this.time = time;
    this.tradeStatus = tradeStatus;
    this.tradeType = tradeType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TodayOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TodayOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params and the inflater never attaches; addView below
    // does that, so a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.today_option_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TodayOptionItemBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, after a break, it names the view that was missing.
    int id;
    missingId: {
      id = R.id.container;
      // The generic return type is inferred from this variable, so a view with this id but an
      // incompatible class throws ClassCastException at the assignment instead of taking the
      // break.
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.layout_modify_order;
      AutoSizeAppCompatTextView layoutModifyOrder = ViewBindings.findChildViewById(rootView, id);
      if (layoutModifyOrder == null) {
        break missingId;
      }

      id = R.id.layout_op;
      LinearLayout layoutOp = ViewBindings.findChildViewById(rootView, id);
      if (layoutOp == null) {
        break missingId;
      }

      id = R.id.layout_order_detail;
      AutoSizeAppCompatTextView layoutOrderDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderDetail == null) {
        break missingId;
      }

      id = R.id.layout_quotes;
      AutoSizeAppCompatTextView layoutQuotes = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuotes == null) {
        break missingId;
      }

      id = R.id.layout_revoke_order;
      AutoSizeAppCompatTextView layoutRevokeOrder = ViewBindings.findChildViewById(rootView, id);
      if (layoutRevokeOrder == null) {
        break missingId;
      }

      id = R.id.tv_amount_entrust;
      TextView amountEntrust = ViewBindings.findChildViewById(rootView, id);
      if (amountEntrust == null) {
        break missingId;
      }

      id = R.id.tv_amount_success;
      TextView amountSuccess = ViewBindings.findChildViewById(rootView, id);
      if (amountSuccess == null) {
        break missingId;
      }

      // Example: if the layout has no tv_avg, the lookups from container through tv_amount_success
      // succeed and this one returns null. The thrown message then ends with the resource name of
      // tv_avg, and the later ids are not checked.
      id = R.id.tv_avg;
      TextView avg = ViewBindings.findChildViewById(rootView, id);
      if (avg == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_price_entrust;
      TextView priceEntrust = ViewBindings.findChildViewById(rootView, id);
      if (priceEntrust == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tv_trade_status;
      TextView tradeStatus = ViewBindings.findChildViewById(rootView, id);
      if (tradeStatus == null) {
        break missingId;
      }

      id = R.id.tv_trade_type;
      AutoSizeAppCompatTextView tradeType = ViewBindings.findChildViewById(rootView, id);
      if (tradeType == null) {
        break missingId;
      }

      // The root is cast only after all fourteen children are found, so a missing child is
      // reported before a wrong root class.
      return new TodayOptionItemBinding((LinearLayout) rootView, container, layoutModifyOrder,
          layoutOp, layoutOrderDetail, layoutQuotes, layoutRevokeOrder, amountEntrust,
          amountSuccess, avg, name, priceEntrust, time, tradeStatus, tradeType);
    }
    // getResourceName throws Resources.NotFoundException if id has no name in the current
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
