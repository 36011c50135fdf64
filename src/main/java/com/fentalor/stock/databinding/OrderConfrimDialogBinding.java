/*
 * Binds the order_confrim_dialog layout's named child views to final typed fields for direct
 * access. Both inflate overloads end in bind. bind looks up each id in turn and only constructs
 * the binding when every view exists, otherwise it throws naming the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class OrderConfrimDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelBuyBtn;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView confirmBtn;

  /**
   * Typed as plain View, so any view class under divider_view satisfies the lookup; only its
   * absence fails binding.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final LinearLayout layoutChecked;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tradeAiOrderTip;

  @NonNull
  public final TextView tradeTip1;

  @NonNull
  public final TextView tradeTip2;

  @NonNull
  public final TextView tradeTip3;

  @NonNull
  public final TextView tvContent;

  /**
   * Reached only from bind once all lookups succeeded, so each field here is non-null. Arguments
   * are matched by position, and many are TextView, so a swapped order in bind's call still
   * compiles.
   */
  private OrderConfrimDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelBuyBtn, @NonNull ImageView closeIv, @NonNull TextView confirmBtn,
      @NonNull View dividerView, @NonNull ImageView ivCheck, @NonNull LinearLayout layoutChecked,
      @NonNull TextView titleTv, @NonNull TextView tradeAiOrderTip, @NonNull TextView tradeTip1,
      @NonNull TextView tradeTip2, @NonNull TextView tradeTip3, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.cancelBuyBtn = cancelBuyBtn;
    this.closeIv = closeIv;
    this.confirmBtn = confirmBtn;
    this.dividerView = dividerView;
    this.ivCheck = ivCheck;
    this.layoutChecked = layoutChecked;
    this.titleTv = titleTv;
    this.tradeAiOrderTip = tradeAiOrderTip;
    this.tradeTip1 = tradeTip1;
    this.tradeTip2 = tradeTip2;
    this.tradeTip3 = tradeTip3;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderConfrimDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderConfrimDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the inflated root rather than the parent,
    // which is what bind needs to search and cast. Attaching, if requested, is done manually below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.order_confrim_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderConfrimDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Same single-exit pattern: id is set before each lookup, so a break leaves the missing view's
    // id for the message. The order runs from cancel_buy_btn to tv_content, and only the first
    // missing one is reported.
    missingId: {
      id = R.id.cancel_buy_btn;
      TextView cancelBuyBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBuyBtn == null) {
        break missingId;
      }

      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      TextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.layout_checked;
      LinearLayout layoutChecked = ViewBindings.findChildViewById(rootView, id);
      if (layoutChecked == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.trade_ai_order_tip;
      TextView tradeAiOrderTip = ViewBindings.findChildViewById(rootView, id);
      if (tradeAiOrderTip == null) {
        break missingId;
      }

      id = R.id.trade_tip1;
      TextView tradeTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tradeTip1 == null) {
        break missingId;
      }

      id = R.id.trade_tip2;
      TextView tradeTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tradeTip2 == null) {
        break missingId;
      }

      id = R.id.trade_tip3;
      TextView tradeTip3 = ViewBindings.findChildViewById(rootView, id);
      if (tradeTip3 == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The root is cast, not looked up, so the layout's top element must be a LinearLayout or
      // this throws ClassCastException.
      return new OrderConfrimDialogBinding((LinearLayout) rootView, cancelBuyBtn, closeIv,
          confirmBtn, dividerView, ivCheck, layoutChecked, titleTv, tradeAiOrderTip, tradeTip1,
          tradeTip2, tradeTip3, tvContent);
    }
    // Converts the remembered id to its resource name so the NullPointerException message
    // identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
