/*
 * Binds the item_deal_stall_traditional layout: a ConstraintLayout root holding a Guideline and
 * six text views split into ask and bid groups of broker count, price and size. inflate builds the
 * tree and always goes through bind, so both entry points share one check of seven ids: guide_line
 * first, then the ask views, then the bid views. The binding is created only when every id
 * resolves. Otherwise the first unresolved id is turned into its resource name and thrown as a
 * NullPointerException.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.brirotix.support.skin.widget.SkinCompatTextView;

public final class ItemDealStallTraditionalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final TextView tvAskBrokerCount;

  @NonNull
  public final TextView tvAskPrice;

  @NonNull
  public final TextView tvAskSize;

  @NonNull
  public final TextView tvBidBrokerCount;

  /**
   * This is the only field typed as SkinCompatTextView, so the view with id tv_bid_price in the
   * layout must be that class or a subclass of it.
   */
  @NonNull
  public final SkinCompatTextView tvBidPrice;

  @NonNull
  public final TextView tvBidSize;

  private ItemDealStallTraditionalBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideLine, @NonNull TextView tvAskBrokerCount,
      @NonNull TextView tvAskPrice, @NonNull TextView tvAskSize, @NonNull TextView tvBidBrokerCount,
      @NonNull SkinCompatTextView tvBidPrice, @NonNull TextView tvBidSize) {
    this.rootView = rootView;
    this.guideLine = guideLine;
    this.tvAskBrokerCount = tvAskBrokerCount;
    this.tvAskPrice = tvAskPrice;
    this.tvAskSize = tvAskSize;
    this.tvBidBrokerCount = tvBidBrokerCount;
    this.tvBidPrice = tvBidPrice;
    this.tvBidSize = tvBidSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDealStallTraditionalBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no layout params from a parent. The caller must add it to a
    // container before it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDealStallTraditionalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, while passing the parent still lets the inflater
    // build layout params that match it.
    View root = inflater.inflate(R.layout.item_deal_stall_traditional, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDealStallTraditionalBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups run one after another, so when several ids are missing only the first one in this
    // order is reported. For example, with tv_ask_price and tv_bid_size both gone, the message
    // names tv_ask_price.
    missingId: {
      id = R.id.guide_line;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.tv_ask_broker_count;
      TextView tvAskBrokerCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAskBrokerCount == null) {
        break missingId;
      }

      id = R.id.tv_ask_price;
      TextView tvAskPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvAskPrice == null) {
        break missingId;
      }

      id = R.id.tv_ask_size;
      TextView tvAskSize = ViewBindings.findChildViewById(rootView, id);
      if (tvAskSize == null) {
        break missingId;
      }

      id = R.id.tv_bid_broker_count;
      TextView tvBidBrokerCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBidBrokerCount == null) {
        break missingId;
      }

      id = R.id.tv_bid_price;
      // The lookup's result is cast to the declared type, so a view with this id of another class
      // throws ClassCastException here instead of being reported as missing.
      SkinCompatTextView tvBidPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBidPrice == null) {
        break missingId;
      }

      id = R.id.tv_bid_size;
      TextView tvBidSize = ViewBindings.findChildViewById(rootView, id);
      if (tvBidSize == null) {
        break missingId;
      }

      // This is reached only when all seven lookups returned non-null. The root must also be a
      // ConstraintLayout, or the cast throws.
      return new ItemDealStallTraditionalBinding((ConstraintLayout) rootView, guideLine,
          tvAskBrokerCount, tvAskPrice, tvAskSize, tvBidBrokerCount, tvBidPrice, tvBidSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
