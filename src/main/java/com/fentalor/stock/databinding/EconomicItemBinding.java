/*
 * Inflates or wraps the economic_item layout and holds typed references to its buy and sell views.
 * Each side has a name, a count and a progress text, plus the container that groups them. Callers
 * get an instance through either inflate overload, both of which end in bind, or by calling bind
 * on a view already inflated from that layout. bind looks up each child by id and either returns a
 * fully populated binding or throws, so every public field is non-null once an instance exists.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class EconomicItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buyCountTv;

  @NonNull
  public final TextView buyNameTv;

  @NonNull
  public final TextView buyProgressBar;

  @NonNull
  public final ConstraintLayout economicBuyContainer;

  @NonNull
  public final ConstraintLayout economicSellContainer;

  @NonNull
  public final TextView sellCountTv;

  @NonNull
  public final TextView sellNameTv;

  @NonNull
  public final TextView sellProgressBar;

  /**
   * The constructor is private, so bind is the only way to create an instance; it stores the views
   * without checking them and relies on bind having resolved each one.
   */
  private EconomicItemBinding(@NonNull LinearLayout rootView, @NonNull TextView buyCountTv,
      @NonNull TextView buyNameTv, @NonNull TextView buyProgressBar,
      @NonNull ConstraintLayout economicBuyContainer,
      @NonNull ConstraintLayout economicSellContainer, @NonNull TextView sellCountTv,
      @NonNull TextView sellNameTv, @NonNull TextView sellProgressBar) {
    this.rootView = rootView;
    this.buyCountTv = buyCountTv;
    this.buyNameTv = buyNameTv;
    this.buyProgressBar = buyProgressBar;
    this.economicBuyContainer = economicBuyContainer;
    this.economicSellContainer = economicSellContainer;
    this.sellCountTv = sellCountTv;
    this.sellNameTv = sellNameTv;
    this.sellProgressBar = sellProgressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EconomicItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EconomicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params for the root.
    // Attachment is done by the addView below when requested, so bind always receives the layout's
    // own root. When attachToParent is true the parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.economic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EconomicItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes the id it is about to try into id before searching. A break out of this
    // block therefore leaves the first missing id, in this order, for the error message below.
    missingId: {
      id = R.id.buy_count_tv;
      TextView buyCountTv = ViewBindings.findChildViewById(rootView, id);
      if (buyCountTv == null) {
        break missingId;
      }

      id = R.id.buy_name_tv;
      TextView buyNameTv = ViewBindings.findChildViewById(rootView, id);
      if (buyNameTv == null) {
        break missingId;
      }

      id = R.id.buy_progress_bar;
      TextView buyProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (buyProgressBar == null) {
        break missingId;
      }

      id = R.id.economic_buy_container;
      ConstraintLayout economicBuyContainer = ViewBindings.findChildViewById(rootView, id);
      if (economicBuyContainer == null) {
        break missingId;
      }

      id = R.id.economic_sell_container;
      ConstraintLayout economicSellContainer = ViewBindings.findChildViewById(rootView, id);
      if (economicSellContainer == null) {
        break missingId;
      }

      id = R.id.sell_count_tv;
      TextView sellCountTv = ViewBindings.findChildViewById(rootView, id);
      if (sellCountTv == null) {
        break missingId;
      }

      id = R.id.sell_name_tv;
      TextView sellNameTv = ViewBindings.findChildViewById(rootView, id);
      if (sellNameTv == null) {
        break missingId;
      }

      id = R.id.sell_progress_bar;
      TextView sellProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (sellProgressBar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a root of any other type fails here with
      // ClassCastException rather than with the missing-view error.
      return new EconomicItemBinding((LinearLayout) rootView, buyCountTv, buyNameTv, buyProgressBar,
          economicBuyContainer, economicSellContainer, sellCountTv, sellNameTv, sellProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
