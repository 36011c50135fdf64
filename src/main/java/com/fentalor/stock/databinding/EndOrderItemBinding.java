/*
 * Binds the end_order_item layout, a ConstraintLayout root with two nested ConstraintLayouts, two
 * ImageViews and five TextViews. Both inflate overloads inflate the root unattached, optionally
 * add it to the parent, and hand it to bind. bind resolves all nine children by id in a fixed
 * order. It either returns a binding with every field set or throws naming the first id it could
 * not find.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class EndOrderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout itemTopTitle;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final TextView titleDate;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final ImageView tvLook;

  @NonNull
  public final TextView tvSettleTime;

  @NonNull
  public final TextView tvSettleTimeText;

  @NonNull
  public final TextView tvSettleType;

  private EndOrderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemTopTitle, @NonNull ImageView ivType,
      @NonNull ConstraintLayout layoutContent, @NonNull TextView titleDate,
      @NonNull TextView tvAccount, @NonNull ImageView tvLook, @NonNull TextView tvSettleTime,
      @NonNull TextView tvSettleTimeText, @NonNull TextView tvSettleType) {
    this.rootView = rootView;
    this.itemTopTitle = itemTopTitle;
    this.ivType = ivType;
    this.layoutContent = layoutContent;
    this.titleDate = titleDate;
    this.tvAccount = tvAccount;
    this.tvLook = tvLook;
    this.tvSettleTime = tvSettleTime;
    this.tvSettleTimeText = tvSettleTimeText;
    this.tvSettleType = tvSettleType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EndOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EndOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for the root, while attaching is
    // left to the addView below. attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.end_order_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EndOrderItemBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup stores its id first, so the break leaves id pointing at the missing view. For
    // example, if every view through tv_account exists but tv_look does not, the exception names
    // tv_look and the last three are never searched.
    missingId: {
      id = R.id.item_top_title;
      ConstraintLayout itemTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTopTitle == null) {
        break missingId;
      }

      id = R.id.iv_type;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.layout_content;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.title_date;
      TextView titleDate = ViewBindings.findChildViewById(rootView, id);
      if (titleDate == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_look;
      ImageView tvLook = ViewBindings.findChildViewById(rootView, id);
      if (tvLook == null) {
        break missingId;
      }

      id = R.id.tv_settle_time;
      TextView tvSettleTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSettleTime == null) {
        break missingId;
      }

      id = R.id.tv_settle_time_text;
      TextView tvSettleTimeText = ViewBindings.findChildViewById(rootView, id);
      if (tvSettleTimeText == null) {
        break missingId;
      }

      id = R.id.tv_settle_type;
      TextView tvSettleType = ViewBindings.findChildViewById(rootView, id);
      if (tvSettleType == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException
      // even when every child was found.
      return new EndOrderItemBinding((ConstraintLayout) rootView, itemTopTitle, ivType,
          layoutContent, titleDate, tvAccount, tvLook, tvSettleTime, tvSettleTimeText,
          tvSettleType);
    }
    // The stored int id is turned back into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
