/*
 * Binds the fragment_tick_detail layout, whose root is itself a StateLayout holding a
 * ChangeAnimLayout, a LinearLayout, a RecyclerView and five TextViews. inflate builds the tree and
 * delegates to bind, which looks the children up in turn. The stateLayout field is not a separate
 * child: bind fills it with the root, so it and getRoot refer to the same object.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.ChangeAnimLayout;
import com.fentalor.stock.views.state.StateLayout;

public final class FragmentTickDetailBinding implements ViewBinding {

  @NonNull
  private final StateLayout rootView;

  @NonNull
  public final ChangeAnimLayout animationLayout;

  @NonNull
  public final LinearLayout layoutDate;

  /**
   * Same object as rootView; bind takes it from the root instead of searching for it.
   */
  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final RecyclerView tickDetailRecyclerview;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDirection;

  @NonNull
  public final TextView tvExchange;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvVolume;

  private FragmentTickDetailBinding(@NonNull StateLayout rootView,
      @NonNull ChangeAnimLayout animationLayout, @NonNull LinearLayout layoutDate,
      @NonNull StateLayout stateLayout, @NonNull RecyclerView tickDetailRecyclerview,
      @NonNull TextView tvDate, @NonNull TextView tvDirection, @NonNull TextView tvExchange,
      @NonNull TextView tvPrice, @NonNull TextView tvVolume) {
    this.rootView = rootView;
    this.animationLayout = animationLayout;
    this.layoutDate = layoutDate;
    this.stateLayout = stateLayout;
    this.tickDetailRecyclerview = tickDetailRecyclerview;
    this.tvDate = tvDate;
    this.tvDirection = tvDirection;
    this.tvExchange = tvExchange;
    this.tvPrice = tvPrice;
    this.tvVolume = tvVolume;
  }

  @Override
  @NonNull
  public StateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTickDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTickDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the StateLayout root itself because attachToRoot is false, and that
    // root is what bind casts.
    View root = inflater.inflate(R.layout.fragment_tick_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTickDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // A failed lookup breaks out of this block, skipping the return, and id names the child that
    // was not found.
    missingId: {
      id = R.id.animation_layout;
      ChangeAnimLayout animationLayout = ViewBindings.findChildViewById(rootView, id);
      if (animationLayout == null) {
        break missingId;
      }

      id = R.id.layout_date;
      LinearLayout layoutDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutDate == null) {
        break missingId;
      }

      // Taken from the root by a cast rather than a lookup, so no id is checked for it; a root
      // that is not a StateLayout throws ClassCastException here, before the remaining children
      // are searched.
      StateLayout stateLayout = (StateLayout) rootView;

      // id is reassigned before each lookup, so the cast above never leaves a stale id for the
      // error message.
      id = R.id.tick_detail_recyclerview;
      RecyclerView tickDetailRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (tickDetailRecyclerview == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_direction;
      TextView tvDirection = ViewBindings.findChildViewById(rootView, id);
      if (tvDirection == null) {
        break missingId;
      }

      id = R.id.tv_exchange;
      TextView tvExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvExchange == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_volume;
      TextView tvVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvVolume == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter and passed a second time as stateLayout.
      return new FragmentTickDetailBinding((StateLayout) rootView, animationLayout, layoutDate,
          stateLayout, tickDetailRecyclerview, tvDate, tvDirection, tvExchange, tvPrice, tvVolume);
    }
    // Example: if the root is a StateLayout lacking tv_price, the lookups up to tv_exchange
    // succeed, and id is R.id.tv_price when control reaches here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
