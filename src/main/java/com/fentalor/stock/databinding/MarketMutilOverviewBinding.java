/*
 * Binds the market_mutil_overview layout, rooted at a ConstraintLayout, to eighteen typed child
 * fields: three ConstraintLayouts, a MultiPercentBar, thirteen TextViews and one plain View.
 * inflate produces the tree and hands it to bind, which resolves every ID in a fixed order and
 * builds the binding only when all are present; otherwise it throws, naming the first ID that
 * failed. Apart from market_tv, the TextViews come in title_ and tv_ pairs for fall, fall_limit,
 * flat, rise, rise_limit and suspend, and each is a separate required lookup.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.warrant.view.MultiPercentBar;

public final class MarketMutilOverviewBinding implements ViewBinding {
  /**
   * Private and returned only by getRoot, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutCenter;

  @NonNull
  public final ConstraintLayout layoutLeft;

  @NonNull
  public final ConstraintLayout layoutRight;

  @NonNull
  public final TextView marketTv;

  /**
   * Typed as the app's MultiPercentBar, so the view under percent_bar must be of that class or
   * bind throws ClassCastException at the assignment instead of reporting it missing.
   */
  @NonNull
  public final MultiPercentBar percentBar;

  @NonNull
  public final TextView titleFall;

  @NonNull
  public final TextView titleFallLimit;

  @NonNull
  public final TextView titleFlat;

  @NonNull
  public final TextView titleRise;

  @NonNull
  public final TextView titleRiseLimit;

  @NonNull
  public final TextView titleSuspend;

  @NonNull
  public final TextView tvFall;

  @NonNull
  public final TextView tvFallLimit;

  @NonNull
  public final TextView tvFlat;

  @NonNull
  public final TextView tvRise;

  @NonNull
  public final TextView tvRiseLimit;

  @NonNull
  public final TextView tvSuspend;

  /**
   * Plain View, so any view class is accepted under v_divider.
   */
  @NonNull
  public final View vDivider;

  /**
   * Private; bind calls it only after all eighteen lookups succeed, so no field is ever null.
   */
  private MarketMutilOverviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutCenter, @NonNull ConstraintLayout layoutLeft,
      @NonNull ConstraintLayout layoutRight, @NonNull TextView marketTv,
      @NonNull MultiPercentBar percentBar, @NonNull TextView titleFall,
      @NonNull TextView titleFallLimit, @NonNull TextView titleFlat, @NonNull TextView titleRise,
      @NonNull TextView titleRiseLimit, @NonNull TextView titleSuspend, @NonNull TextView tvFall,
      @NonNull TextView tvFallLimit, @NonNull TextView tvFlat, @NonNull TextView tvRise,
      @NonNull TextView tvRiseLimit, @NonNull TextView tvSuspend, @NonNull View vDivider) {
    this.rootView = rootView;
    this.layoutCenter = layoutCenter;
    this.layoutLeft = layoutLeft;
    this.layoutRight = layoutRight;
    this.marketTv = marketTv;
    this.percentBar = percentBar;
    this.titleFall = titleFall;
    this.titleFallLimit = titleFallLimit;
    this.titleFlat = titleFlat;
    this.titleRise = titleRise;
    this.titleRiseLimit = titleRiseLimit;
    this.titleSuspend = titleSuspend;
    this.tvFall = tvFall;
    this.tvFallLimit = tvFallLimit;
    this.tvFlat = tvFlat;
    this.tvRise = tvRise;
    this.tvRiseLimit = tvRiseLimit;
    this.tvSuspend = tvSuspend;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, so the root comes back detached and without
   * parent layout params.
   */
  @NonNull
  public static MarketMutilOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, as addView is called on it directly.
   */
  @NonNull
  public static MarketMutilOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so LayoutInflater only uses parent to build layout
    // params; attaching, if requested, is done by the addView below.
    View root = inflater.inflate(R.layout.market_mutil_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketMutilOverviewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // id is set before each lookup so a break leaves it on the failing ID; for example, if the
    // three layouts, market_tv and percent_bar resolve but title_fall does not, id ends as
    // R.id.title_fall.
    missingId: {
      id = R.id.layout_center;
      ConstraintLayout layoutCenter = ViewBindings.findChildViewById(rootView, id);
      if (layoutCenter == null) {
        break missingId;
      }

      id = R.id.layout_left;
      ConstraintLayout layoutLeft = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeft == null) {
        break missingId;
      }

      id = R.id.layout_right;
      ConstraintLayout layoutRight = ViewBindings.findChildViewById(rootView, id);
      if (layoutRight == null) {
        break missingId;
      }

      id = R.id.market_tv;
      TextView marketTv = ViewBindings.findChildViewById(rootView, id);
      if (marketTv == null) {
        break missingId;
      }

      id = R.id.percent_bar;
      MultiPercentBar percentBar = ViewBindings.findChildViewById(rootView, id);
      if (percentBar == null) {
        break missingId;
      }

      id = R.id.title_fall;
      TextView titleFall = ViewBindings.findChildViewById(rootView, id);
      if (titleFall == null) {
        break missingId;
      }

      id = R.id.title_fall_limit;
      TextView titleFallLimit = ViewBindings.findChildViewById(rootView, id);
      if (titleFallLimit == null) {
        break missingId;
      }

      id = R.id.title_flat;
      TextView titleFlat = ViewBindings.findChildViewById(rootView, id);
      if (titleFlat == null) {
        break missingId;
      }

      id = R.id.title_rise;
      TextView titleRise = ViewBindings.findChildViewById(rootView, id);
      if (titleRise == null) {
        break missingId;
      }

      id = R.id.title_rise_limit;
      TextView titleRiseLimit = ViewBindings.findChildViewById(rootView, id);
      if (titleRiseLimit == null) {
        break missingId;
      }

      id = R.id.title_suspend;
      TextView titleSuspend = ViewBindings.findChildViewById(rootView, id);
      if (titleSuspend == null) {
        break missingId;
      }

      // tv_fall is looked up separately from title_fall; having one of a pair does not satisfy the
      // other.
      id = R.id.tv_fall;
      TextView tvFall = ViewBindings.findChildViewById(rootView, id);
      if (tvFall == null) {
        break missingId;
      }

      id = R.id.tv_fall_limit;
      TextView tvFallLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvFallLimit == null) {
        break missingId;
      }

      id = R.id.tv_flat;
      TextView tvFlat = ViewBindings.findChildViewById(rootView, id);
      if (tvFlat == null) {
        break missingId;
      }

      id = R.id.tv_rise;
      TextView tvRise = ViewBindings.findChildViewById(rootView, id);
      if (tvRise == null) {
        break missingId;
      }

      id = R.id.tv_rise_limit;
      TextView tvRiseLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvRiseLimit == null) {
        break missingId;
      }

      id = R.id.tv_suspend;
      TextView tvSuspend = ViewBindings.findChildViewById(rootView, id);
      if (tvSuspend == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // Reached only when all lookups succeed; rootView is cast to ConstraintLayout here, so a
      // root of another type throws ClassCastException only after its children were found.
      return new MarketMutilOverviewBinding((ConstraintLayout) rootView, layoutCenter, layoutLeft,
          layoutRight, marketTv, percentBar, titleFall, titleFallLimit, titleFlat, titleRise,
          titleRiseLimit, titleSuspend, tvFall, tvFallLimit, tvFlat, tvRise, tvRiseLimit,
          tvSuspend, vDivider);
    }
    // Only a break reaches this; getResourceName gives the full package:type/name, so the case
    // above yields a message ending in id/title_fall.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means inflate and bind never hand back a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
