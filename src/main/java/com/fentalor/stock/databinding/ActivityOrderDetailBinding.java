/*
 * Wraps the order-detail screen layout and holds typed references to the views that callers use,
 * so they reach each view through a field instead of by id. inflate builds the view tree from the
 * layout resource and passes its root to bind. bind looks up each required id under that root in a
 * fixed order and, only when every lookup succeeds, hands them all to the private constructor. The
 * first id that cannot be found stops the lookup and is reported by resource name in a
 * NullPointerException, so a binding object never exists with a null field.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.trade.views.GTDOrderTradeRecordView;
import com.fentalor.stock.views.TitleBar;
import com.fentalor.stock.views.state.StateLayout;

/**
 * Instances come only from bind, because the constructor is private, and every field is final, so
 * the view references stay fixed for the life of the binding.
 */
public final class ActivityOrderDetailBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; its type is ConstraintLayout because bind casts the
   * passed root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView allowPreAfterTip;

  @NonNull
  public final Button btnEdit;

  @NonNull
  public final Button btnRevoke;

  @NonNull
  public final TableLayout entrustOrderInfoLayout;

  @NonNull
  public final TextView gtdOrderTips;

  @NonNull
  public final TextView ivSessionType;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final LinearLayout layoutDetail;

  @NonNull
  public final LinearLayout layoutFailEntrust;

  @NonNull
  public final ConstraintLayout layoutInfo;

  @NonNull
  public final StateLayout layoutState;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * The table row is held apart from the title and value text views inside it, so a caller can act
   * on the whole row at once.
   */
  @NonNull
  public final TableRow rowCurrency;

  @NonNull
  public final ScrollView scrollLayout;

  @NonNull
  public final TextView statusTipsTv;

  @NonNull
  public final TitleBar tbTitle;

  @NonNull
  public final TextView titleAllowPreAfter;

  @NonNull
  public final TextView titleCurrency;

  @NonNull
  public final TextView titleEntrustAmount;

  @NonNull
  public final TextView titleEntrustPrice;

  @NonNull
  public final TextView titleEntrustSum;

  @NonNull
  public final TextView titleExpiryDate;

  @NonNull
  public final TextView titleOrderType;

  @NonNull
  public final TextView titleTradePosition;

  @NonNull
  public final TextView titleTradeType;

  @NonNull
  public final TextView titleValidDate;

  /**
   * Like rowCurrency, each tr field is the enclosing table row, separate from the matching title
   * and tv fields.
   */
  @NonNull
  public final TableRow trAllowPreAfter;

  @NonNull
  public final TableRow trTradePosition;

  @NonNull
  public final TableRow trValidDate;

  @NonNull
  public final GTDOrderTradeRecordView tradeRecordView;

  @NonNull
  public final TextView tradeTypeTv;

  @NonNull
  public final TextView tvAllowPreAfter;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvContentTips;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvDetailOrder;

  @NonNull
  public final TextView tvEntrust;

  @NonNull
  public final TextView tvEntrustAmount;

  @NonNull
  public final TextView tvEntrustPrice;

  @NonNull
  public final TextView tvEntrustSum;

  @NonNull
  public final TextView tvExpiryDate;

  @NonNull
  public final TextView tvFailReason;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvOrderType;

  @NonNull
  public final TextView tvStockName;

  @NonNull
  public final TextView tvTradePosition;

  @NonNull
  public final TextView tvTradeStatus;

  @NonNull
  public final TextView tvTradeType;

  @NonNull
  public final TextView tvValidDate;

  @NonNull
  public final LinearLayout warnLayout;

  private ActivityOrderDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView allowPreAfterTip, @NonNull Button btnEdit, @NonNull Button btnRevoke,
      @NonNull TableLayout entrustOrderInfoLayout, @NonNull TextView gtdOrderTips,
      @NonNull TextView ivSessionType, @NonNull ConstraintLayout layoutContent,
      @NonNull LinearLayout layoutDetail, @NonNull LinearLayout layoutFailEntrust,
      @NonNull ConstraintLayout layoutInfo, @NonNull StateLayout layoutState,
      @NonNull LinearLayout linearLayout, @NonNull TableRow rowCurrency,
      @NonNull ScrollView scrollLayout, @NonNull TextView statusTipsTv, @NonNull TitleBar tbTitle,
      @NonNull TextView titleAllowPreAfter, @NonNull TextView titleCurrency,
      @NonNull TextView titleEntrustAmount, @NonNull TextView titleEntrustPrice,
      @NonNull TextView titleEntrustSum, @NonNull TextView titleExpiryDate,
      @NonNull TextView titleOrderType, @NonNull TextView titleTradePosition,
      @NonNull TextView titleTradeType, @NonNull TextView titleValidDate,
      @NonNull TableRow trAllowPreAfter, @NonNull TableRow trTradePosition,
      @NonNull TableRow trValidDate, @NonNull GTDOrderTradeRecordView tradeRecordView,
      @NonNull TextView tradeTypeTv, @NonNull TextView tvAllowPreAfter, @NonNull TextView tvCode,
      @NonNull TextView tvContentTips, @NonNull TextView tvCurrency,
      @NonNull TextView tvDetailOrder, @NonNull TextView tvEntrust,
      @NonNull TextView tvEntrustAmount, @NonNull TextView tvEntrustPrice,
      @NonNull TextView tvEntrustSum, @NonNull TextView tvExpiryDate,
      @NonNull TextView tvFailReason, @NonNull TextView tvOrderTime,
      @NonNull TextView tvOrderType, @NonNull TextView tvStockName,
      @NonNull TextView tvTradePosition, @NonNull TextView tvTradeStatus,
      @NonNull TextView tvTradeType, @NonNull TextView tvValidDate,
      @NonNull LinearLayout warnLayout) {
    this.rootView = rootView;
    this.allowPreAfterTip = allowPreAfterTip;
    this.btnEdit = btnEdit;
    this.btnRevoke = btnRevoke;
    this.entrustOrderInfoLayout = entrustOrderInfoLayout;
    this.gtdOrderTips = gtdOrderTips;
    this.ivSessionType = ivSessionType;
    this.layoutContent = layoutContent;
    this.layoutDetail = layoutDetail;
    this.layoutFailEntrust = layoutFailEntrust;
    this.layoutInfo = layoutInfo;
    this.layoutState = layoutState;
    this.linearLayout = linearLayout;
    this.rowCurrency = rowCurrency;
    this.scrollLayout = scrollLayout;
    this.statusTipsTv = statusTipsTv;
    this.tbTitle = tbTitle;
    this.titleAllowPreAfter = titleAllowPreAfter;
    this.titleCurrency = titleCurrency;
    this.titleEntrustAmount = titleEntrustAmount;
    this.titleEntrustPrice = titleEntrustPrice;
    this.titleEntrustSum = titleEntrustSum;
    this.titleExpiryDate = titleExpiryDate;
    this.titleOrderType = titleOrderType;
    this.titleTradePosition = titleTradePosition;
    this.titleTradeType = titleTradeType;
    this.titleValidDate = titleValidDate;
    this.trAllowPreAfter = trAllowPreAfter;
    this.trTradePosition = trTradePosition;
    this.trValidDate = trValidDate;
    this.tradeRecordView = tradeRecordView;
    this.tradeTypeTv = tradeTypeTv;
    this.tvAllowPreAfter = tvAllowPreAfter;
    this.tvCode = tvCode;
    this.tvContentTips = tvContentTips;
    this.tvCurrency = tvCurrency;
    this.tvDetailOrder = tvDetailOrder;
    this.tvEntrust = tvEntrust;
    this.tvEntrustAmount = tvEntrustAmount;
    this.tvEntrustPrice = tvEntrustPrice;
    this.tvEntrustSum = tvEntrustSum;
    this.tvExpiryDate = tvExpiryDate;
    this.tvFailReason = tvFailReason;
    this.tvOrderTime = tvOrderTime;
    this.tvOrderType = tvOrderType;
    this.tvStockName = tvStockName;
    this.tvTradePosition = tvTradePosition;
    this.tvTradeStatus = tvTradeStatus;
    this.tvTradeType = tvTradeType;
    this.tvValidDate = tvValidDate;
    this.warnLayout = warnLayout;
  }

  /**
   * Returns the same top-level view that was passed to bind, which is the view a caller attaches
   * to a window or parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params derived from a parent and is not attached
   * anywhere; the caller must add getRoot() to a view hierarchy itself.
   */
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or the addView call below throws a
   * NullPointerException.
   */
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params that suit the
    // parent's type without attaching; with true, LayoutInflater would return the parent instead
    // of the layout's own root, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
    // Attaching is done by hand after inflation so that root is still the layout's own top view
    // when it reaches bind.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view in the inflated tree surfaces here as the NullPointerException thrown by
    // bind.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the required ids, not only on one produced by inflate,
   * but the root itself must be a ConstraintLayout or the cast at the end fails.
   */
  @NonNull
  public static ActivityOrderDetailBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return, so the code after
    // the block runs only when a view is missing and id still names that view.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss; for example, if
      // allow_pre_after_tip is found but btn_edit is not, id is left at R.id.btn_edit and the
      // exception message ends in id/btn_edit.
      id = R.id.allow_pre_after_tip;
      // findChildViewById searches the views below rootView, not rootView itself, so an id carried
      // only by the root would count as missing.
      TextView allowPreAfterTip = ViewBindings.findChildViewById(rootView, id);
      if (allowPreAfterTip == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      Button btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btn_revoke;
      Button btnRevoke = ViewBindings.findChildViewById(rootView, id);
      if (btnRevoke == null) {
        break missingId;
      }

      id = R.id.entrust_order_info_layout;
      TableLayout entrustOrderInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (entrustOrderInfoLayout == null) {
        break missingId;
      }

      id = R.id.gtd_order_tips;
      TextView gtdOrderTips = ViewBindings.findChildViewById(rootView, id);
      if (gtdOrderTips == null) {
        break missingId;
      }

      id = R.id.iv_session_type;
      TextView ivSessionType = ViewBindings.findChildViewById(rootView, id);
      if (ivSessionType == null) {
        break missingId;
      }

      id = R.id.layout_content;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_detail;
      LinearLayout layoutDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetail == null) {
        break missingId;
      }

      id = R.id.layout_fail_entrust;
      LinearLayout layoutFailEntrust = ViewBindings.findChildViewById(rootView, id);
      if (layoutFailEntrust == null) {
        break missingId;
      }

      id = R.id.layout_info;
      ConstraintLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.layout_state;
      StateLayout layoutState = ViewBindings.findChildViewById(rootView, id);
      if (layoutState == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.row_currency;
      TableRow rowCurrency = ViewBindings.findChildViewById(rootView, id);
      if (rowCurrency == null) {
        break missingId;
      }

      id = R.id.scroll_layout;
      ScrollView scrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.status_tips_tv;
      TextView statusTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTipsTv == null) {
        break missingId;
      }

      id = R.id.tb_title;
      TitleBar tbTitle = ViewBindings.findChildViewById(rootView, id);
      if (tbTitle == null) {
        break missingId;
      }

      id = R.id.title_allow_pre_after;
      TextView titleAllowPreAfter = ViewBindings.findChildViewById(rootView, id);
      if (titleAllowPreAfter == null) {
        break missingId;
      }

      id = R.id.title_currency;
      TextView titleCurrency = ViewBindings.findChildViewById(rootView, id);
      if (titleCurrency == null) {
        break missingId;
      }

      id = R.id.title_entrust_amount;
      TextView titleEntrustAmount = ViewBindings.findChildViewById(rootView, id);
      if (titleEntrustAmount == null) {
        break missingId;
      }

      id = R.id.title_entrust_price;
      TextView titleEntrustPrice = ViewBindings.findChildViewById(rootView, id);
      if (titleEntrustPrice == null) {
        break missingId;
      }

      id = R.id.title_entrust_sum;
      TextView titleEntrustSum = ViewBindings.findChildViewById(rootView, id);
      if (titleEntrustSum == null) {
        break missingId;
      }

      id = R.id.title_expiry_date;
      TextView titleExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (titleExpiryDate == null) {
        break missingId;
      }

      id = R.id.title_order_type;
      TextView titleOrderType = ViewBindings.findChildViewById(rootView, id);
      if (titleOrderType == null) {
        break missingId;
      }

      id = R.id.title_trade_position;
      TextView titleTradePosition = ViewBindings.findChildViewById(rootView, id);
      if (titleTradePosition == null) {
        break missingId;
      }

      id = R.id.title_trade_type;
      TextView titleTradeType = ViewBindings.findChildViewById(rootView, id);
      if (titleTradeType == null) {
        break missingId;
      }

      id = R.id.title_valid_date;
      TextView titleValidDate = ViewBindings.findChildViewById(rootView, id);
      if (titleValidDate == null) {
        break missingId;
      }

      id = R.id.tr_allow_pre_after;
      TableRow trAllowPreAfter = ViewBindings.findChildViewById(rootView, id);
      if (trAllowPreAfter == null) {
        break missingId;
      }

      id = R.id.tr_trade_position;
      TableRow trTradePosition = ViewBindings.findChildViewById(rootView, id);
      if (trTradePosition == null) {
        break missingId;
      }

      id = R.id.tr_valid_date;
      TableRow trValidDate = ViewBindings.findChildViewById(rootView, id);
      if (trValidDate == null) {
        break missingId;
      }

      id = R.id.trade_record_view;
      // The generic lookup casts to whatever type this local variable declares, so if the layout
      // gives this id to a different view class, the assignment throws ClassCastException instead
      // of breaking to the missing-view message.
      GTDOrderTradeRecordView tradeRecordView = ViewBindings.findChildViewById(rootView, id);
      if (tradeRecordView == null) {
        break missingId;
      }

      id = R.id.trade_type_tv;
      TextView tradeTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (tradeTypeTv == null) {
        break missingId;
      }

      id = R.id.tv_allow_pre_after;
      TextView tvAllowPreAfter = ViewBindings.findChildViewById(rootView, id);
      if (tvAllowPreAfter == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_content_tips;
      TextView tvContentTips = ViewBindings.findChildViewById(rootView, id);
      if (tvContentTips == null) {
        break missingId;
      }

      id = R.id.tv_currency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tv_detail_order;
      TextView tvDetailOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailOrder == null) {
        break missingId;
      }

      id = R.id.tv_entrust;
      TextView tvEntrust = ViewBindings.findChildViewById(rootView, id);
      if (tvEntrust == null) {
        break missingId;
      }

      id = R.id.tv_entrust_amount;
      TextView tvEntrustAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvEntrustAmount == null) {
        break missingId;
      }

      id = R.id.tv_entrust_price;
      TextView tvEntrustPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvEntrustPrice == null) {
        break missingId;
      }

      id = R.id.tv_entrust_sum;
      TextView tvEntrustSum = ViewBindings.findChildViewById(rootView, id);
      if (tvEntrustSum == null) {
        break missingId;
      }

      id = R.id.tv_expiry_date;
      TextView tvExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiryDate == null) {
        break missingId;
      }

      id = R.id.tv_fail_reason;
      TextView tvFailReason = ViewBindings.findChildViewById(rootView, id);
      if (tvFailReason == null) {
        break missingId;
      }

      id = R.id.tv_order_time;
      TextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tv_order_type;
      TextView tvOrderType = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderType == null) {
        break missingId;
      }

      id = R.id.tv_stock_name;
      TextView tvStockName = ViewBindings.findChildViewById(rootView, id);
      if (tvStockName == null) {
        break missingId;
      }

      id = R.id.tv_trade_position;
      TextView tvTradePosition = ViewBindings.findChildViewById(rootView, id);
      if (tvTradePosition == null) {
        break missingId;
      }

      id = R.id.tv_trade_status;
      TextView tvTradeStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeStatus == null) {
        break missingId;
      }

      id = R.id.tv_trade_type;
      TextView tvTradeType = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeType == null) {
        break missingId;
      }

      id = R.id.tv_valid_date;
      TextView tvValidDate = ViewBindings.findChildViewById(rootView, id);
      if (tvValidDate == null) {
        break missingId;
      }

      // The id looked up is warn while the field is warnLayout, so an error about this view names
      // warn.
      id = R.id.warn;
      LinearLayout warnLayout = ViewBindings.findChildViewById(rootView, id);
      if (warnLayout == null) {
        break missingId;
      }

      // The arguments are positional and many share the TextView type, so swapping two of them
      // still compiles but wires the wrong view to a field; the order must match the constructor's
      // parameters exactly. The cast throws ClassCastException when the root is not a
      // ConstraintLayout.
      return new ActivityOrderDetailBinding((ConstraintLayout) rootView, allowPreAfterTip, btnEdit,
          btnRevoke, entrustOrderInfoLayout, gtdOrderTips, ivSessionType, layoutContent,
          layoutDetail, layoutFailEntrust, layoutInfo, layoutState, linearLayout, rowCurrency,
          scrollLayout, statusTipsTv, tbTitle, titleAllowPreAfter, titleCurrency,
          titleEntrustAmount, titleEntrustPrice, titleEntrustSum, titleExpiryDate, titleOrderType,
          titleTradePosition, titleTradeType, titleValidDate, trAllowPreAfter, trTradePosition,
          trValidDate, tradeRecordView, tradeTypeTv, tvAllowPreAfter, tvCode, tvContentTips,
          tvCurrency, tvDetailOrder, tvEntrust, tvEntrustAmount, tvEntrustPrice, tvEntrustSum,
          tvExpiryDate, tvFailReason, tvOrderTime, tvOrderType, tvStockName, tvTradePosition,
          tvTradeStatus, tvTradeType, tvValidDate, warnLayout);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full
    // package:type/entry name so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no partly filled binding is ever returned; callers see either a complete
    // binding or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
