/*
 * Binds the activity_economic_detail layout: an EconomicView chart with an EconomicCrossView,
 * legend and title text views, two arrow images, a state layout, a horizontally and vertically
 * scrolling list with an included title row, and a header of stock text views. inflate creates the
 * tree from that layout and passes the root to bind. bind resolves twenty-one required children by
 * id in a fixed order and returns an instance only if all are present. The first absent id ends
 * the search and is reported by name in a thrown exception. The list title row is wrapped by its
 * own binding object, whose lookups run partway through this sequence.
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
import com.fentalor.stock.module.quote.view.economic.EconomicCrossView;
import com.fentalor.stock.module.quote.view.economic.EconomicView;
import com.fentalor.stock.views.TitleBar;
import com.fentalor.stock.views.hvscroll.HVSRecyclerView;
import com.fentalor.stock.views.state.StateLayout;

public final class ActivityEconomicDetailBinding implements ViewBinding {
  /**
   * Private; getRoot exposes it as the ConstraintLayout that bind casts the inflated root to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowNext;

  @NonNull
  public final ImageView arrowPre;

  @NonNull
  public final View divider;

  /**
   * bind only locates this chart; it sets no data or listeners, so that setup is left to whoever
   * holds the binding.
   */
  @NonNull
  public final EconomicView economicChart;

  @NonNull
  public final EconomicCrossView economicCross;

  @NonNull
  public final TextView economicPriceTitle;

  @NonNull
  public final TextView economicRatioTitle;

  /**
   * findChildViewById returns whatever view carries this id, so the layout must declare it as this
   * class or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final HVSRecyclerView economicRecyclerView;

  @NonNull
  public final StateLayout economicStateLayout;

  @NonNull
  public final TextView economicTime;

  @NonNull
  public final TextView economicTv;

  @NonNull
  public final TextView legendPrice;

  @NonNull
  public final TextView legendRatio;

  @NonNull
  public final TextView legendVolume;

  /**
   * Binding for the included title row found under id recycler_view_title; its inner views are
   * reached through this object.
   */
  @NonNull
  public final LayoutEconomicTitleBinding recyclerViewTitle;

  /**
   * Uses the same id, title_bar, as the double-verify layout; lookups are confined to the given
   * root, so the reuse does not clash.
   */
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRoc;

  @NonNull
  public final TextView tvRocRate;

  @NonNull
  public final TextView tvStockCode;

  @NonNull
  public final TextView tvStockName;

  /**
   * Private, so bind is the only path to an instance, and all twenty-one references are non-null
   * when it returns.
   */
  private ActivityEconomicDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowNext, @NonNull ImageView arrowPre, @NonNull View divider,
      @NonNull EconomicView economicChart, @NonNull EconomicCrossView economicCross,
      @NonNull TextView economicPriceTitle, @NonNull TextView economicRatioTitle,
      @NonNull HVSRecyclerView economicRecyclerView, @NonNull StateLayout economicStateLayout,
      @NonNull TextView economicTime, @NonNull TextView economicTv, @NonNull TextView legendPrice,
      @NonNull TextView legendRatio, @NonNull TextView legendVolume,
      @NonNull LayoutEconomicTitleBinding recyclerViewTitle, @NonNull TitleBar titleBar,
      @NonNull TextView tvPrice, @NonNull TextView tvRoc, @NonNull TextView tvRocRate,
      @NonNull TextView tvStockCode, @NonNull TextView tvStockName) {
    this.rootView = rootView;
    this.arrowNext = arrowNext;
    this.arrowPre = arrowPre;
    this.divider = divider;
    this.economicChart = economicChart;
    this.economicCross = economicCross;
    this.economicPriceTitle = economicPriceTitle;
    this.economicRatioTitle = economicRatioTitle;
    this.economicRecyclerView = economicRecyclerView;
    this.economicStateLayout = economicStateLayout;
    this.economicTime = economicTime;
    this.economicTv = economicTv;
    this.legendPrice = legendPrice;
    this.legendRatio = legendRatio;
    this.legendVolume = legendVolume;
    this.recyclerViewTitle = recyclerViewTitle;
    this.titleBar = titleBar;
    this.tvPrice = tvPrice;
    this.tvRoc = tvRoc;
    this.tvRocRate = tvRocRate;
    this.tvStockCode = tvStockCode;
    this.tvStockName = tvStockName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEconomicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and its XML layout parameters are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEconomicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as this layout's root; attachToParent
    // true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_economic_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEconomicDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this block to the throw below, with id holding the failed id;
    // with both economic_time and tv_price absent, economic_time is reported because it is checked
    // first.
    missingId: {
      id = R.id.arrow_next;
      ImageView arrowNext = ViewBindings.findChildViewById(rootView, id);
      if (arrowNext == null) {
        break missingId;
      }

      id = R.id.arrow_pre;
      ImageView arrowPre = ViewBindings.findChildViewById(rootView, id);
      if (arrowPre == null) {
        break missingId;
      }

      // The id divider also appears in the economic layout; the search is scoped to rootView, so
      // only this tree is consulted.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.economic_chart;
      EconomicView economicChart = ViewBindings.findChildViewById(rootView, id);
      if (economicChart == null) {
        break missingId;
      }

      id = R.id.economic_cross;
      EconomicCrossView economicCross = ViewBindings.findChildViewById(rootView, id);
      if (economicCross == null) {
        break missingId;
      }

      id = R.id.economic_price_title;
      TextView economicPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (economicPriceTitle == null) {
        break missingId;
      }

      id = R.id.economic_ratio_title;
      TextView economicRatioTitle = ViewBindings.findChildViewById(rootView, id);
      if (economicRatioTitle == null) {
        break missingId;
      }

      id = R.id.economic_recycler_view;
      HVSRecyclerView economicRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (economicRecyclerView == null) {
        break missingId;
      }

      id = R.id.economic_state_layout;
      StateLayout economicStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (economicStateLayout == null) {
        break missingId;
      }

      id = R.id.economic_time;
      TextView economicTime = ViewBindings.findChildViewById(rootView, id);
      if (economicTime == null) {
        break missingId;
      }

      id = R.id.economic_tv;
      TextView economicTv = ViewBindings.findChildViewById(rootView, id);
      if (economicTv == null) {
        break missingId;
      }

      id = R.id.legend_price;
      TextView legendPrice = ViewBindings.findChildViewById(rootView, id);
      if (legendPrice == null) {
        break missingId;
      }

      id = R.id.legend_ratio;
      TextView legendRatio = ViewBindings.findChildViewById(rootView, id);
      if (legendRatio == null) {
        break missingId;
      }

      id = R.id.legend_volume;
      TextView legendVolume = ViewBindings.findChildViewById(rootView, id);
      if (legendVolume == null) {
        break missingId;
      }

      id = R.id.recycler_view_title;
      View recyclerViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTitle == null) {
        break missingId;
      }
      // The nested bind runs its own lookups now, so an absent view inside the title row fails
      // here, before title_bar and the stock fields are checked.
      LayoutEconomicTitleBinding binding_recyclerViewTitle = LayoutEconomicTitleBinding.bind(recyclerViewTitle);

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_roc;
      TextView tvRoc = ViewBindings.findChildViewById(rootView, id);
      if (tvRoc == null) {
        break missingId;
      }

      id = R.id.tv_roc_rate;
      TextView tvRocRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRocRate == null) {
        break missingId;
      }

      id = R.id.tv_stock_code;
      TextView tvStockCode = ViewBindings.findChildViewById(rootView, id);
      if (tvStockCode == null) {
        break missingId;
      }

      id = R.id.tv_stock_name;
      TextView tvStockName = ViewBindings.findChildViewById(rootView, id);
      if (tvStockName == null) {
        break missingId;
      }

      // Reached only after every lookup, including the nested one, has succeeded; the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ActivityEconomicDetailBinding((ConstraintLayout) rootView, arrowNext, arrowPre,
          divider, economicChart, economicCross, economicPriceTitle, economicRatioTitle,
          economicRecyclerView, economicStateLayout, economicTime, economicTv, legendPrice,
          legendRatio, legendVolume, binding_recyclerViewTitle, titleBar, tvPrice, tvRoc, tvRocRate,
          tvStockCode, tvStockName);
    }
    // getResourceName maps the failed integer id to its package:id/name form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
