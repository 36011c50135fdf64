/*
 * Binds a NestedScrollView root to one ImageView and four TextViews. inflate produces the view
 * tree, and bind looks up each child by id in a fixed order, failing with NullPointerException on
 * the first one that is absent. The root also fills scrollView. A binding exists only when all
 * five children were found.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class ItemOrderTypeDescBottomDialogBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView picImage;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView riskDescText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tradingTimeText;

  private ItemOrderTypeDescBottomDialogBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView picImage, @NonNull NestedScrollView scrollView,
      @NonNull TextView descText, @NonNull TextView riskDescText, @NonNull TextView titleText,
      @NonNull TextView tradingTimeText) {
    this.rootView = rootView;
    this.picImage = picImage;
    this.scrollView = scrollView;
    this.descText = descText;
    this.riskDescText = riskDescText;
    this.titleText = titleText;
    this.tradingTimeText = tradingTimeText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderTypeDescBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderTypeDescBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root the parent's layout params while leaving
    // attachment to the explicit addView. If attachToParent is true with a null parent, the call
    // fails there.
    View root = inflater.inflate(R.layout.item_order_type_desc_bottom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderTypeDescBottomDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order: picture, description, risk description, title, trading time. id
    // is set before each one, so the exception names the first view missing in that order.
    missingId: {
      id = R.id.item_iv_pic;
      ImageView picImage = ViewBindings.findChildViewById(rootView, id);
      if (picImage == null) {
        break missingId;
      }

      // This cast sits between lookups, so a root that is not a NestedScrollView throws
      // ClassCastException here, and only after the picture was found.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.item_tv_desc;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.item_tv_risk_desc;
      TextView riskDescText = ViewBindings.findChildViewById(rootView, id);
      if (riskDescText == null) {
        break missingId;
      }

      id = R.id.item_tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.item_tv_trading_time;
      TextView tradingTimeText = ViewBindings.findChildViewById(rootView, id);
      if (tradingTimeText == null) {
        break missingId;
      }

      // rootView and scrollView are passed the same instance.
      return new ItemOrderTypeDescBottomDialogBinding((NestedScrollView) rootView, picImage,
          scrollView, descText, riskDescText, titleText, tradingTimeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
