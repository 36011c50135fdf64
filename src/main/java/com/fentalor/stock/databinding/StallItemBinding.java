/*
 * Binds the stall_item layout, a FrameLayout root holding buy-side and sell-side rows plus several
 * labels, to fifteen final view fields. Callers inflate it through one of the inflate overloads or
 * pass an existing root to bind. bind looks the children up in a fixed order, each result typed by
 * the variable it is assigned to, and stops at the first missing id with a NullPointerException
 * that names it. Only a fully resolved set of views reaches the private constructor, so no field
 * of a built binding is ever null.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.ChangeAnimLayout;
import com.fentalor.stock.views.Triangle;

/**
 * Every field is final and set once by the constructor, so the binding always refers to the views
 * of the tree it was built from.
 */
public final class StallItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView buyCountText;

  @NonNull
  public final TextView buyPriceText;

  @NonNull
  public final ProgressBar buyProgressBar;

  @NonNull
  public final Triangle buyTriangle;

  @NonNull
  public final ChangeAnimLayout buyLayout;

  @NonNull
  public final ChangeAnimLayout sellLayout;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final TextView orderText;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final TextView sellCountText;

  @NonNull
  public final TextView sellPriceText;

  @NonNull
  public final ProgressBar sellProgressBar;

  @NonNull
  public final Triangle sellTriangle;

  @NonNull
  public final TextView usBidNameText;

  @NonNull
  public final TextView usSellNameText;

  /**
   * Private, so bind is the only way to create an instance and the constructor never sees a child
   * that failed lookup.
   */
  private StallItemBinding(@NonNull FrameLayout rootView, @NonNull TextView buyCountText,
      @NonNull TextView buyPriceText, @NonNull ProgressBar buyProgressBar,
      @NonNull Triangle buyTriangle, @NonNull ChangeAnimLayout buyLayout,
      @NonNull ChangeAnimLayout sellLayout, @NonNull LinearLayout leftLayout,
      @NonNull TextView orderText, @NonNull LinearLayout rightLayout,
      @NonNull TextView sellCountText, @NonNull TextView sellPriceText,
      @NonNull ProgressBar sellProgressBar, @NonNull Triangle sellTriangle,
      @NonNull TextView usBidNameText, @NonNull TextView usSellNameText) {
    this.rootView = rootView;
    this.buyCountText = buyCountText;
    this.buyPriceText = buyPriceText;
    this.buyProgressBar = buyProgressBar;
    this.buyTriangle = buyTriangle;
    this.buyLayout = buyLayout;
    this.sellLayout = sellLayout;
    this.leftLayout = leftLayout;
    this.orderText = orderText;
    this.rightLayout = rightLayout;
    this.sellCountText = sellCountText;
    this.sellPriceText = sellPriceText;
    this.sellProgressBar = sellProgressBar;
    this.sellTriangle = sellTriangle;
    this.usBidNameText = usBidNameText;
    this.usSellNameText = usSellNameText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StallItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, leaving the root unattached and without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StallItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; attaching happens through addView below, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.stall_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StallItemBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so after any break it still holds the id whose view
    // was not found.
    missingId: {
      id = R.id.buy_count_tv;
      TextView buyCountText = ViewBindings.findChildViewById(rootView, id);
      if (buyCountText == null) {
        break missingId;
      }

      id = R.id.buy_price_tv;
      TextView buyPriceText = ViewBindings.findChildViewById(rootView, id);
      if (buyPriceText == null) {
        break missingId;
      }

      id = R.id.buy_progress;
      ProgressBar buyProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (buyProgressBar == null) {
        break missingId;
      }

      id = R.id.buy_triangle;
      // The generic lookup result is cast to the declared type on assignment, so a view under this
      // id that is not a Triangle throws ClassCastException rather than breaking out.
      Triangle buyTriangle = ViewBindings.findChildViewById(rootView, id);
      if (buyTriangle == null) {
        break missingId;
      }

      id = R.id.layout_buy;
      // The buy and sell rows are looked up as ChangeAnimLayout, so the layout must declare that
      // class under both ids.
      ChangeAnimLayout buyLayout = ViewBindings.findChildViewById(rootView, id);
      if (buyLayout == null) {
        break missingId;
      }

      id = R.id.layout_sell;
      ChangeAnimLayout sellLayout = ViewBindings.findChildViewById(rootView, id);
      if (sellLayout == null) {
        break missingId;
      }

      id = R.id.left_layout;
      LinearLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.order_tv;
      TextView orderText = ViewBindings.findChildViewById(rootView, id);
      if (orderText == null) {
        break missingId;
      }

      id = R.id.right_layout;
      LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.sell_count_tv;
      TextView sellCountText = ViewBindings.findChildViewById(rootView, id);
      if (sellCountText == null) {
        break missingId;
      }

      id = R.id.sell_price_tv;
      TextView sellPriceText = ViewBindings.findChildViewById(rootView, id);
      if (sellPriceText == null) {
        break missingId;
      }

      id = R.id.sell_progress;
      ProgressBar sellProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (sellProgressBar == null) {
        break missingId;
      }

      id = R.id.sell_triangle;
      Triangle sellTriangle = ViewBindings.findChildViewById(rootView, id);
      if (sellTriangle == null) {
        break missingId;
      }

      id = R.id.tv_us_bid_name;
      TextView usBidNameText = ViewBindings.findChildViewById(rootView, id);
      if (usBidNameText == null) {
        break missingId;
      }

      id = R.id.tv_us_sell_name;
      TextView usSellNameText = ViewBindings.findChildViewById(rootView, id);
      if (usSellNameText == null) {
        break missingId;
      }

      // Arguments follow the constructor parameter order, not the lookup order; mixing two fields
      // of the same type here would compile and silently swap views.
      return new StallItemBinding((FrameLayout) rootView, buyCountText, buyPriceText,
          buyProgressBar, buyTriangle, buyLayout, sellLayout, leftLayout, orderText, rightLayout,
          sellCountText, sellPriceText, sellProgressBar, sellTriangle, usBidNameText,
          usSellNameText);
    }
    // Runs only after a break, turning the last id tried into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
