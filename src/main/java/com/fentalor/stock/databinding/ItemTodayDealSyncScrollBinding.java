/*
 * Binds the item_today_deal_sync_scroll layout, which has the same two Barriers, scroll_layout
 * ConstraintLayout and ten TextViews as ItemTodayDealBinding, plus a SyncScrollView, all under a
 * LinearLayout root. inflate builds the views and hands them to bind. bind resolves each required
 * id in turn and only then calls the private constructor, so every field of a returned instance is
 * set. When a lookup fails, bind stops and throws a NullPointerException naming the missing id.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.trade.hold.view.SyncScrollView;

public final class ItemTodayDealSyncScrollBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Barrier barrierAmountEnd;

  @NonNull
  public final Barrier barrierPriceVolumeEnd;

  @NonNull
  public final ConstraintLayout scrollLayout;

  /**
   * Typed as SyncScrollView, so bind also fixes the class the layout must use for this id. A view
   * of any other class fails the implicit cast of findChildViewById's generic result with
   * ClassCastException.
   */
  @NonNull
  public final SyncScrollView syncScrollView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAvePrice;

  @NonNull
  public final TextView tvDirection;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvLastPrice;

  @NonNull
  public final TextView tvMarket;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNetAmount;

  @NonNull
  public final TextView tvPL;

  @NonNull
  public final TextView tvVolume;

  private ItemTodayDealSyncScrollBinding(@NonNull LinearLayout rootView,
      @NonNull Barrier barrierAmountEnd, @NonNull Barrier barrierPriceVolumeEnd,
      @NonNull ConstraintLayout scrollLayout, @NonNull SyncScrollView syncScrollView,
      @NonNull TextView tvAmount, @NonNull TextView tvAvePrice, @NonNull TextView tvDirection,
      @NonNull TextView tvLabel, @NonNull TextView tvLastPrice, @NonNull TextView tvMarket,
      @NonNull TextView tvName, @NonNull TextView tvNetAmount, @NonNull TextView tvPL,
      @NonNull TextView tvVolume) {
    this.rootView = rootView;
    this.barrierAmountEnd = barrierAmountEnd;
    this.barrierPriceVolumeEnd = barrierPriceVolumeEnd;
    this.scrollLayout = scrollLayout;
    this.syncScrollView = syncScrollView;
    this.tvAmount = tvAmount;
    this.tvAvePrice = tvAvePrice;
    this.tvDirection = tvDirection;
    this.tvLabel = tvLabel;
    this.tvLastPrice = tvLastPrice;
    this.tvMarket = tvMarket;
    this.tvName = tvName;
    this.tvNetAmount = tvNetAmount;
    this.tvPL = tvPL;
    this.tvVolume = tvVolume;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTodayDealSyncScrollBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attaching; the caller places the root in a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTodayDealSyncScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching so the inflater returns the layout root and not parent.
    // A supplied parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.item_today_deal_sync_scroll, parent, false);
    // A true flag needs a non-null parent, because addView is called on it with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTodayDealSyncScrollBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order with syncScrollView fourth; id keeps the id being tried, so the
    // error path reports exactly the first one that came back null.
    missingId: {
      id = R.id.barrierAmountEnd;
      Barrier barrierAmountEnd = ViewBindings.findChildViewById(rootView, id);
      if (barrierAmountEnd == null) {
        break missingId;
      }

      id = R.id.barrierPriceVolumeEnd;
      Barrier barrierPriceVolumeEnd = ViewBindings.findChildViewById(rootView, id);
      if (barrierPriceVolumeEnd == null) {
        break missingId;
      }

      id = R.id.scroll_layout;
      ConstraintLayout scrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.syncScrollView;
      // The type argument is inferred from the variable, so the found view is cast to
      // SyncScrollView here.
      SyncScrollView syncScrollView = ViewBindings.findChildViewById(rootView, id);
      if (syncScrollView == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvAvePrice;
      TextView tvAvePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvAvePrice == null) {
        break missingId;
      }

      id = R.id.tvDirection;
      TextView tvDirection = ViewBindings.findChildViewById(rootView, id);
      if (tvDirection == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvLastPrice;
      TextView tvLastPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvLastPrice == null) {
        break missingId;
      }

      id = R.id.tv_market;
      TextView tvMarket = ViewBindings.findChildViewById(rootView, id);
      if (tvMarket == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNetAmount;
      TextView tvNetAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvNetAmount == null) {
        break missingId;
      }

      id = R.id.tvPL;
      TextView tvPL = ViewBindings.findChildViewById(rootView, id);
      if (tvPL == null) {
        break missingId;
      }

      id = R.id.tvVolume;
      TextView tvVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvVolume == null) {
        break missingId;
      }

      // The constructor argument order must match the field order in the private constructor;
      // swapping two same-typed TextViews would compile but bind the wrong views.
      return new ItemTodayDealSyncScrollBinding((LinearLayout) rootView, barrierAmountEnd,
          barrierPriceVolumeEnd, scrollLayout, syncScrollView, tvAmount, tvAvePrice, tvDirection,
          tvLabel, tvLastPrice, tvMarket, tvName, tvNetAmount, tvPL, tvVolume);
    }
    // Converts the failing id to its resource name for the message thrown next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
