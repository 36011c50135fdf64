/*
 * Wraps the today_order_item row, which has a ConstraintLayout root. inflate builds the tree from
 * the layout resource, and bind finds twenty-seven required child views by id, one after another,
 * before passing them all to the private constructor. The first id without a matching view ends
 * the search and throws, so a returned binding has no null fields. Each field has the type its
 * lookup is assigned to: plain View, ImageView, TextView, the auto-sizing text view or
 * ConditionalHorizontalLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.AutoSizeAppCompatTextView;
import com.fentalor.stock.views.ConditionalHorizontalLayout;

public final class TodayOrderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amountEntrust;

  @NonNull
  public final TextView amountSuccess;

  @NonNull
  public final TextView avg;

  /**
   * Bound to R.id.bottom_line and typed as View, so only View methods are available without a
   * cast; dot, topLine and plateFlag are the same.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView date;

  @NonNull
  public final View dot;

  @NonNull
  public final AutoSizeAppCompatTextView flag;

  @NonNull
  public final AutoSizeAppCompatTextView layoutEdit;

  /**
   * Bound to R.id.layout_op; unlike the LinearLayout with the same id in the option row, here it
   * is a ConditionalHorizontalLayout.
   */
  @NonNull
  public final ConditionalHorizontalLayout layoutOp;

  @NonNull
  public final AutoSizeAppCompatTextView layoutOrderDetail;

  @NonNull
  public final AutoSizeAppCompatTextView layoutQuote;

  @NonNull
  public final AutoSizeAppCompatTextView layoutRevoke;

  /**
   * Bound to R.id.layout_revoke_all, separate from layoutRevoke's R.id.layout_revoke; both are
   * required.
   */
  @NonNull
  public final AutoSizeAppCompatTextView layoutRevokeAll;

  @NonNull
  public final AutoSizeAppCompatTextView layoutShare;

  @NonNull
  public final AutoSizeAppCompatTextView layoutTrade;

  /**
   * Bound to R.id.layout_trade_state; a ConstraintLayout found under the ConstraintLayout root.
   */
  @NonNull
  public final ConstraintLayout layoutTradeState;

  @NonNull
  public final TextView market;

  @NonNull
  public final TextView name;

  @NonNull
  public final AutoSizeAppCompatTextView period;

  /**
   * Bound to R.id.iv_plate_flag, yet held as View rather than ImageView, unlike quickAdd and
   * quickSub.
   */
  @NonNull
  public final View plateFlag;

  @NonNull
  public final TextView priceEntrust;

  /**
   * Bound to R.id.iv_quick_add; quickSub below comes from R.id.iv_quick_sub.
   */
  @NonNull
  public final ImageView quickAdd;

  @NonNull
  public final ImageView quickSub;

  /**
   * The tv_ ids map to fields without the prefix; here tradeType is a plain TextView, while the
   * option row uses the auto-sizing one.
   */
  @NonNull
  public final TextView tradeStatus;

  @NonNull
  public final TextView tradeType;

  @NonNull
  public final View topLine;

  /**
   * Parameter order follows the lookups in bind, not the fields above; any added view needs a
   * matching slot here and in the constructor call.
   */
  private TodayOrderItemBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomLine,
      @NonNull LinearLayout container, @NonNull View dot, @NonNull View plateFlag,
      @NonNull ImageView quickAdd, @NonNull ImageView quickSub,
      @NonNull AutoSizeAppCompatTextView layoutEdit,
      @NonNull ConditionalHorizontalLayout layoutOp,
      @NonNull AutoSizeAppCompatTextView layoutOrderDetail,
      @NonNull AutoSizeAppCompatTextView layoutQuote,
      @NonNull AutoSizeAppCompatTextView layoutRevoke,
      @NonNull AutoSizeAppCompatTextView layoutRevokeAll,
      @NonNull AutoSizeAppCompatTextView layoutShare,
      @NonNull AutoSizeAppCompatTextView layoutTrade,
      @NonNull ConstraintLayout layoutTradeState, @NonNull View topLine,
      @NonNull TextView amountEntrust, @NonNull TextView amountSuccess, @NonNull TextView avg,
      @NonNull TextView date, @NonNull AutoSizeAppCompatTextView flag, @NonNull TextView market,
      @NonNull TextView name, @NonNull AutoSizeAppCompatTextView period,
      @NonNull TextView priceEntrust, @NonNull TextView tradeStatus, @NonNull TextView tradeType) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.container = container;
    this.dot = dot;
    this.plateFlag = plateFlag;
    this.quickAdd = quickAdd;
    this.quickSub = quickSub;
    this.layoutEdit = layoutEdit;
    this.layoutOp = layoutOp;
    this.layoutOrderDetail = layoutOrderDetail;
    this.layoutQuote = layoutQuote;
    this.layoutRevoke = layoutRevoke;
    this.layoutRevokeAll = layoutRevokeAll;
    this.layoutShare = layoutShare;
    this.layoutTrade = layoutTrade;
    this.layoutTradeState = layoutTradeState;
    this.topLine = topLine;
    this.amountEntrust = amountEntrust;
    this.amountSuccess = amountSuccess;
    this.avg = avg;
    this.date = date;
    this.flag = flag;
    this.market = market;
    this.name = name;
    this.period = period;
    this.priceEntrust = priceEntrust;
    this.tradeStatus = tradeStatus;
    this.tradeType = tradeType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TodayOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TodayOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens through addView, which throws if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.today_order_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TodayOrderItemBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress so that, after a break, the error names the view that
    // was not found.
    int id;
    missingId: {
      id = R.id.bottom_line;
      // The result type is inferred from the declared variable, so a view found under this id but
      // of an incompatible class throws ClassCastException instead of taking the missing-view
      // path.
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.dot;
      View dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.iv_plate_flag;
      // Assigned to View, so a view of any class with this id is accepted.
      View plateFlag = ViewBindings.findChildViewById(rootView, id);
      if (plateFlag == null) {
        break missingId;
      }

      id = R.id.iv_quick_add;
      ImageView quickAdd = ViewBindings.findChildViewById(rootView, id);
      if (quickAdd == null) {
        break missingId;
      }

      id = R.id.iv_quick_sub;
      ImageView quickSub = ViewBindings.findChildViewById(rootView, id);
      if (quickSub == null) {
        break missingId;
      }

      id = R.id.layout_edit;
      AutoSizeAppCompatTextView layoutEdit = ViewBindings.findChildViewById(rootView, id);
      if (layoutEdit == null) {
        break missingId;
      }

      id = R.id.layout_op;
      // The view under layout_op must be a ConditionalHorizontalLayout; a plain LinearLayout there
      // fails the cast at this line.
      ConditionalHorizontalLayout layoutOp = ViewBindings.findChildViewById(rootView, id);
      if (layoutOp == null) {
        break missingId;
      }

      id = R.id.layout_order_detail;
      AutoSizeAppCompatTextView layoutOrderDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderDetail == null) {
        break missingId;
      }

      id = R.id.layout_quote;
      AutoSizeAppCompatTextView layoutQuote = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuote == null) {
        break missingId;
      }

      id = R.id.layout_revoke;
      AutoSizeAppCompatTextView layoutRevoke = ViewBindings.findChildViewById(rootView, id);
      if (layoutRevoke == null) {
        break missingId;
      }

      id = R.id.layout_revoke_all;
      AutoSizeAppCompatTextView layoutRevokeAll = ViewBindings.findChildViewById(rootView, id);
      if (layoutRevokeAll == null) {
        break missingId;
      }

      id = R.id.layout_share;
      AutoSizeAppCompatTextView layoutShare = ViewBindings.findChildViewById(rootView, id);
      if (layoutShare == null) {
        break missingId;
      }

      id = R.id.layout_trade;
      AutoSizeAppCompatTextView layoutTrade = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrade == null) {
        break missingId;
      }

      id = R.id.layout_trade_state;
      ConstraintLayout layoutTradeState = ViewBindings.findChildViewById(rootView, id);
      if (layoutTradeState == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      // Example: if every view up to top_line is present but tv_amount_entrust is absent, sixteen
      // lookups succeed and this one returns null. id keeps R.id.tv_amount_entrust, the exception
      // names that resource, and the ten later ids are not checked.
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

      id = R.id.tv_avg;
      TextView avg = ViewBindings.findChildViewById(rootView, id);
      if (avg == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.tv_flag;
      AutoSizeAppCompatTextView flag = ViewBindings.findChildViewById(rootView, id);
      if (flag == null) {
        break missingId;
      }

      id = R.id.tv_market;
      TextView market = ViewBindings.findChildViewById(rootView, id);
      if (market == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_period;
      AutoSizeAppCompatTextView period = ViewBindings.findChildViewById(rootView, id);
      if (period == null) {
        break missingId;
      }

      id = R.id.tv_price_entrust;
      TextView priceEntrust = ViewBindings.findChildViewById(rootView, id);
      if (priceEntrust == null) {
        break missingId;
      }

      id = R.id.tv_trade_status;
      TextView tradeStatus = ViewBindings.findChildViewById(rootView, id);
      if (tradeStatus == null) {
        break missingId;
      }

      id = R.id.tv_trade_type;
      // Last lookup; reaching the return below means all twenty-seven children were found.
      TextView tradeType = ViewBindings.findChildViewById(rootView, id);
      if (tradeType == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child lookup succeeds, so a wrong
      // root class shows up as ClassCastException and only when no child is missing.
      return new TodayOrderItemBinding((ConstraintLayout) rootView, bottomLine, container, dot,
          plateFlag, quickAdd, quickSub, layoutEdit, layoutOp, layoutOrderDetail, layoutQuote,
          layoutRevoke, layoutRevokeAll, layoutShare, layoutTrade, layoutTradeState, topLine,
          amountEntrust, amountSuccess, avg, date, flag, market, name, period, priceEntrust,
          tradeStatus, tradeType);
    }
    // The message is built from the resource name of the last id tried; getResourceName throws
    // Resources.NotFoundException if that id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
