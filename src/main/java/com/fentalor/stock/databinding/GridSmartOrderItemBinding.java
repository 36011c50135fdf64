/*
 * Holds typed references to the views of the grid_smart_order_item layout: a LinearLayout root and
 * 31 required children, of which four are LinearLayouts and 27 are TextViews. Both inflate
 * overloads create the view tree and then hand its root to bind, so bind is the one place where
 * children are looked up and checked. bind resolves each child by id in a fixed order and throws
 * on the first one it cannot find. As a result, a returned instance never holds a null field, and
 * later code reads these fields instead of repeating findViewById.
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

public final class GridSmartOrderItemBinding implements ViewBinding {
  /**
   * Keeps the exact view that bind received. bind had already cast it to LinearLayout, which is
   * why getRoot can return that type without a further check.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field from here on is final and is set once by the constructor. Because bind
   * throws before it constructs an instance with a missing child, these fields can be used without
   * null checks.
   */
  @NonNull
  public final TextView downOverTv;

  @NonNull
  public final TextView downPercentTv;

  @NonNull
  public final TextView entrustType;

  /**
   * This is one of the four LinearLayout children. If the layout ever places a view of another
   * type under this id, bind fails with ClassCastException when it assigns the lookup result.
   */
  @NonNull
  public final LinearLayout info;

  @NonNull
  public final TextView layoutAbort;

  @NonNull
  public final TextView layoutAgain;

  @NonNull
  public final TextView layoutDetail;

  @NonNull
  public final TextView layoutEdit;

  @NonNull
  public final LinearLayout layoutOp;

  @NonNull
  public final TextView layoutQuote;

  @NonNull
  public final TextView orderCountTitle;

  @NonNull
  public final TextView orderCountTv;

  @NonNull
  public final TextView priceRangeTitleTv;

  @NonNull
  public final TextView priceRangeTv;

  @NonNull
  public final LinearLayout stallTriggerLayout;

  @NonNull
  public final TextView titleMaxPosition;

  @NonNull
  public final TextView titleMinPosition;

  @NonNull
  public final LinearLayout triggerLayout;

  @NonNull
  public final TextView tvBasePrice;

  @NonNull
  public final TextView tvBuyPrice;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvDurationEffect;

  @NonNull
  public final TextView tvEffectiveState;

  @NonNull
  public final TextView tvExpiryTime;

  @NonNull
  public final TextView tvMaxPosition;

  @NonNull
  public final TextView tvMinPosition;

  @NonNull
  public final TextView tvSellPrice;

  @NonNull
  public final TextView tvStallTriggerConditionTitle;

  @NonNull
  public final TextView tvStockName;

  @NonNull
  public final TextView upOverTv;

  @NonNull
  public final TextView upPercentTv;

  /**
   * The constructor is private, so instances come only from bind. It stores the references as
   * given and does no validation itself, relying on bind having found every argument.
   */
  private GridSmartOrderItemBinding(@NonNull LinearLayout rootView, @NonNull TextView downOverTv,
      @NonNull TextView downPercentTv, @NonNull TextView entrustType, @NonNull LinearLayout info,
      @NonNull TextView layoutAbort, @NonNull TextView layoutAgain, @NonNull TextView layoutDetail,
      @NonNull TextView layoutEdit, @NonNull LinearLayout layoutOp, @NonNull TextView layoutQuote,
      @NonNull TextView orderCountTitle, @NonNull TextView orderCountTv,
      @NonNull TextView priceRangeTitleTv, @NonNull TextView priceRangeTv,
      @NonNull LinearLayout stallTriggerLayout, @NonNull TextView titleMaxPosition,
      @NonNull TextView titleMinPosition, @NonNull LinearLayout triggerLayout,
      @NonNull TextView tvBasePrice, @NonNull TextView tvBuyPrice, @NonNull TextView tvCreateTime,
      @NonNull TextView tvDurationEffect, @NonNull TextView tvEffectiveState,
      @NonNull TextView tvExpiryTime, @NonNull TextView tvMaxPosition,
      @NonNull TextView tvMinPosition, @NonNull TextView tvSellPrice,
      @NonNull TextView tvStallTriggerConditionTitle, @NonNull TextView tvStockName,
      @NonNull TextView upOverTv, @NonNull TextView upPercentTv) {
    this.rootView = rootView;
    this.downOverTv = downOverTv;
    this.downPercentTv = downPercentTv;
    this.entrustType = entrustType;
    this.info = info;
    this.layoutAbort = layoutAbort;
    this.layoutAgain = layoutAgain;
    this.layoutDetail = layoutDetail;
    this.layoutEdit = layoutEdit;
    this.layoutOp = layoutOp;
    this.layoutQuote = layoutQuote;
    this.orderCountTitle = orderCountTitle;
    this.orderCountTv = orderCountTv;
    this.priceRangeTitleTv = priceRangeTitleTv;
    this.priceRangeTv = priceRangeTv;
    this.stallTriggerLayout = stallTriggerLayout;
    this.titleMaxPosition = titleMaxPosition;
    this.titleMinPosition = titleMinPosition;
    this.triggerLayout = triggerLayout;
    this.tvBasePrice = tvBasePrice;
    this.tvBuyPrice = tvBuyPrice;
    this.tvCreateTime = tvCreateTime;
    this.tvDurationEffect = tvDurationEffect;
    this.tvEffectiveState = tvEffectiveState;
    this.tvExpiryTime = tvExpiryTime;
    this.tvMaxPosition = tvMaxPosition;
    this.tvMinPosition = tvMinPosition;
    this.tvSellPrice = tvSellPrice;
    this.tvStallTriggerConditionTitle = tvStallTriggerConditionTitle;
    this.tvStockName = tvStockName;
    this.upOverTv = upOverTv;
    this.upPercentTv = upPercentTv;
  }

  /**
   * Returns the root of this item. A caller that inflated with attachToParent false must add this
   * view to a hierarchy itself.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * unattached.
   */
  @NonNull
  public static GridSmartOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridSmartOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching. That way the inflater returns the
    // layout's own root rather than parent, and bind can cast and search it. A non-null parent
    // still supplies the root's layout params.
    View root = inflater.inflate(R.layout.grid_smart_order_item, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run after any attach, so bind sees the same subtree in both cases.
    return bind(root);
  }

  /**
   * Returns a binding only when every required child is present under rootView. rootView itself
   * must be a LinearLayout, or the cast at construction throws ClassCastException even if all
   * children were found.
   */
  @NonNull
  public static GridSmartOrderItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view still in "id".
    int id;
    // Inside the labelled block, a successful run returns directly. Each failed lookup exits with
    // a single break, so control falls through to the error code after the block only on a miss.
    missingId: {
      // id is assigned before each lookup so that it names the view being sought if the following
      // null check breaks out. For example, if entrust_type is absent, the first two lookups pass,
      // id still holds R.id.entrust_type, and the exception reports that name.
      id = R.id.down_over_tv;
      // findChildViewById searches the views below rootView for this id and returns null when none
      // matches. The result is cast to the declared variable type on assignment.
      TextView downOverTv = ViewBindings.findChildViewById(rootView, id);
      if (downOverTv == null) {
        break missingId;
      }

      id = R.id.down_percent_tv;
      TextView downPercentTv = ViewBindings.findChildViewById(rootView, id);
      if (downPercentTv == null) {
        break missingId;
      }

      id = R.id.entrust_type;
      TextView entrustType = ViewBindings.findChildViewById(rootView, id);
      if (entrustType == null) {
        break missingId;
      }

      id = R.id.info;
      LinearLayout info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.layout_abort;
      TextView layoutAbort = ViewBindings.findChildViewById(rootView, id);
      if (layoutAbort == null) {
        break missingId;
      }

      id = R.id.layout_again;
      TextView layoutAgain = ViewBindings.findChildViewById(rootView, id);
      if (layoutAgain == null) {
        break missingId;
      }

      id = R.id.layout_detail;
      TextView layoutDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetail == null) {
        break missingId;
      }

      id = R.id.layout_edit;
      TextView layoutEdit = ViewBindings.findChildViewById(rootView, id);
      if (layoutEdit == null) {
        break missingId;
      }

      // layoutOp is bound as a LinearLayout, so this id must belong to a LinearLayout in the
      // layout, unlike the TextView lookups around it.
      id = R.id.layout_op;
      LinearLayout layoutOp = ViewBindings.findChildViewById(rootView, id);
      if (layoutOp == null) {
        break missingId;
      }

      id = R.id.layout_quote;
      TextView layoutQuote = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuote == null) {
        break missingId;
      }

      id = R.id.order_count_title;
      TextView orderCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderCountTitle == null) {
        break missingId;
      }

      id = R.id.order_count_tv;
      TextView orderCountTv = ViewBindings.findChildViewById(rootView, id);
      if (orderCountTv == null) {
        break missingId;
      }

      id = R.id.price_range_title_tv;
      TextView priceRangeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (priceRangeTitleTv == null) {
        break missingId;
      }

      id = R.id.price_range_tv;
      TextView priceRangeTv = ViewBindings.findChildViewById(rootView, id);
      if (priceRangeTv == null) {
        break missingId;
      }

      id = R.id.stall_trigger_layout;
      LinearLayout stallTriggerLayout = ViewBindings.findChildViewById(rootView, id);
      if (stallTriggerLayout == null) {
        break missingId;
      }

      id = R.id.title_max_position;
      TextView titleMaxPosition = ViewBindings.findChildViewById(rootView, id);
      if (titleMaxPosition == null) {
        break missingId;
      }

      id = R.id.title_min_position;
      TextView titleMinPosition = ViewBindings.findChildViewById(rootView, id);
      if (titleMinPosition == null) {
        break missingId;
      }

      id = R.id.trigger_layout;
      LinearLayout triggerLayout = ViewBindings.findChildViewById(rootView, id);
      if (triggerLayout == null) {
        break missingId;
      }

      id = R.id.tv_base_price;
      TextView tvBasePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBasePrice == null) {
        break missingId;
      }

      id = R.id.tv_buy_price;
      TextView tvBuyPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyPrice == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_duration_effect;
      TextView tvDurationEffect = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationEffect == null) {
        break missingId;
      }

      id = R.id.tv_effctive_state;
      TextView tvEffectiveState = ViewBindings.findChildViewById(rootView, id);
      if (tvEffectiveState == null) {
        break missingId;
      }

      id = R.id.tv_expiry_time;
      TextView tvExpiryTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiryTime == null) {
        break missingId;
      }

      id = R.id.tv_max_position;
      TextView tvMaxPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxPosition == null) {
        break missingId;
      }

      id = R.id.tv_min_position;
      TextView tvMinPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvMinPosition == null) {
        break missingId;
      }

      id = R.id.tv_sell_price;
      TextView tvSellPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSellPrice == null) {
        break missingId;
      }

      id = R.id.tv_stall_trigger_condition_title;
      TextView tvStallTriggerConditionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStallTriggerConditionTitle == null) {
        break missingId;
      }

      id = R.id.tv_stock_name;
      TextView tvStockName = ViewBindings.findChildViewById(rootView, id);
      if (tvStockName == null) {
        break missingId;
      }

      id = R.id.up_over_tv;
      TextView upOverTv = ViewBindings.findChildViewById(rootView, id);
      if (upOverTv == null) {
        break missingId;
      }

      id = R.id.up_percent_tv;
      TextView upPercentTv = ViewBindings.findChildViewById(rootView, id);
      if (upPercentTv == null) {
        break missingId;
      }

      // This point is reached only after all 31 lookups have returned non-null. The constructor
      // arguments follow the field order, so swapping two views of the same type here would
      // compile but bind the wrong widgets.
      return new GridSmartOrderItemBinding((LinearLayout) rootView, downOverTv, downPercentTv,
          entrustType, info, layoutAbort, layoutAgain, layoutDetail, layoutEdit, layoutOp,
          layoutQuote, orderCountTitle, orderCountTv, priceRangeTitleTv, priceRangeTv,
          stallTriggerLayout, titleMaxPosition, titleMinPosition, triggerLayout, tvBasePrice,
          tvBuyPrice, tvCreateTime, tvDurationEffect, tvEffectiveState, tvExpiryTime, tvMaxPosition,
          tvMinPosition, tvSellPrice, tvStallTriggerConditionTitle, tvStockName, upOverTv,
          upPercentTv);
    }
    // getResourceName turns the numeric id into its package:type/entry name for a readable
    // message. It would throw Resources.NotFoundException instead if the id were unknown to
    // rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException at bind time rather than as a null
    // field later. Only the first missing id in lookup order appears in the message, even when
    // several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
