/*
 * Binds the views of the fragment_deal_statics_price layout, rooted in a SmartRefreshLayout, into
 * final typed fields. These include an app bar, a pie chart, a recycler view and many text views.
 * inflate builds the tree and hands the root to bind. bind finds every required child by id in a
 * fixed order and wraps the included deal_tab layout in its own LayoutStocksDealTitleBinding. It
 * then either calls the private constructor with all of them or throws, naming the first id it
 * could not find. The refreshLayout field and getRoot both return the root.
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

import com.github.mikephil.charting.charts.PieChart;
import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.view.behavior.appbar.AppBarLayout;
import com.fentalor.stock.views.hvscroll.HVSRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentDealStaticsPriceBinding implements ViewBinding {
  /**
   * This is the same object as refreshLayout, since bind casts the root for both.
   */
  private final SmartRefreshLayout rootView;

  /**
   * This AppBarLayout is the app's own class from the quote behavior appbar package, as the import
   * shows, not the Material components one.
   */
  public final AppBarLayout dealBar;

  /**
   * Holds a nested binding rather than a raw view, so callers reach the included layout's children
   * through it.
   */
  public final LayoutStocksDealTitleBinding dealTab;

  public final View divider1;

  public final View divider2;

  public final ConstraintLayout layoutUsUpgrade;

  /**
   * A PieChart from the MPAndroidChart library.
   */
  public final PieChart pieChart;

  public final HVSRecyclerView recyclerView;

  public final SmartRefreshLayout refreshLayout;

  public final TextView spinnerCount;

  public final TextView tvAverageLabel;

  public final TextView tvBuy;

  public final TextView tvBuyLabel;

  public final TextView tvCount;

  public final TextView tvCountLabel;

  public final TextView tvDetailLabel;

  public final TextView tvNeutral;

  public final TextView tvNeutralLabel;

  public final TextView tvOverview;

  public final TextView tvPriceAverage;

  public final TextView tvSell;

  public final TextView tvSellLabel;

  public final TextView tvStaticsLabel;

  public final TextView tvTitleTips;

  public final TextView tvUsUpgrade;

  public final TextView tvVolume;

  public final TextView tvVolumeLabel;

  /**
   * Eighteen of the 27 parameters are TextViews, so an argument out of order in bind still
   * compiles and silently binds the wrong label. Keep this list, the assignments below and the
   * call in bind in the same order when adding or removing a view.
   */
  private FragmentDealStaticsPriceBinding(@NonNull SmartRefreshLayout rootView, @NonNull AppBarLayout dealBar,
      @NonNull LayoutStocksDealTitleBinding dealTab, @NonNull View divider1, @NonNull View divider2,
      @NonNull ConstraintLayout layoutUsUpgrade, @NonNull PieChart pieChart, @NonNull HVSRecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView spinnerCount, @NonNull TextView tvAverageLabel,
      @NonNull TextView tvBuy, @NonNull TextView tvBuyLabel, @NonNull TextView tvCount,
      @NonNull TextView tvCountLabel, @NonNull TextView tvDetailLabel, @NonNull TextView tvNeutral,
      @NonNull TextView tvNeutralLabel, @NonNull TextView tvOverview, @NonNull TextView tvPriceAverage,
      @NonNull TextView tvSell, @NonNull TextView tvSellLabel, @NonNull TextView tvStaticsLabel,
      @NonNull TextView tvTitleTips, @NonNull TextView tvUsUpgrade, @NonNull TextView tvVolume,
      @NonNull TextView tvVolumeLabel) {
    this.rootView = rootView;
    this.dealBar = dealBar;
    this.dealTab = dealTab;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.layoutUsUpgrade = layoutUsUpgrade;
    this.pieChart = pieChart;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.spinnerCount = spinnerCount;
    this.tvAverageLabel = tvAverageLabel;
    this.tvBuy = tvBuy;
    this.tvBuyLabel = tvBuyLabel;
    this.tvCount = tvCount;
    this.tvCountLabel = tvCountLabel;
    this.tvDetailLabel = tvDetailLabel;
    this.tvNeutral = tvNeutral;
    this.tvNeutralLabel = tvNeutralLabel;
    this.tvOverview = tvOverview;
    this.tvPriceAverage = tvPriceAverage;
    this.tvSell = tvSell;
    this.tvSellLabel = tvSellLabel;
    this.tvStaticsLabel = tvStaticsLabel;
    this.tvTitleTips = tvTitleTips;
    this.tvUsUpgrade = tvUsUpgrade;
    this.tvVolume = tvVolume;
    this.tvVolumeLabel = tvVolumeLabel;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDealStaticsPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and its layout attributes get no layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDealStaticsPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is always false here, so the inflater returns the inflated root; attaching happens
    // below only when asked, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_deal_statics_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDealStaticsPriceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below can name the missing view.
    int id;
    // Any failed lookup breaks out of this block with id holding that lookup's id, so the first
    // absent view in this order is the one named in the exception.
    missingId: {
      id = R.id.deal_bar;
      AppBarLayout dealBar = ViewBindings.findChildViewById(rootView, id);
      if (dealBar == null) {
        break missingId;
      }

      id = R.id.deal_tab;
      // Found as a plain View because it is the root of an included layout, whose children are
      // bound by the nested binding below.
      View dealTab = ViewBindings.findChildViewById(rootView, id);
      if (dealTab == null) {
        break missingId;
      }
      // The include is bound right after its own null check and before the remaining lookups, so
      // if the nested bind throws, its exception comes before any later missing view of this
      // layout is detected.
      LayoutStocksDealTitleBinding binding_dealTab = LayoutStocksDealTitleBinding.bind(dealTab);

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.layout_us_upgrade;
      ConstraintLayout layoutUsUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (layoutUsUpgrade == null) {
        break missingId;
      }

      id = R.id.pie_chart;
      PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      HVSRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // There is no lookup because the root itself is the refresh layout. This cast runs midway
      // through the sequence, so a root of another type throws ClassCastException before the later
      // lookups run.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.spinner_count;
      TextView spinnerCount = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCount == null) {
        break missingId;
      }

      id = R.id.tv_average_label;
      TextView tvAverageLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageLabel == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_buy_label;
      TextView tvBuyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyLabel == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_count_label;
      TextView tvCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCountLabel == null) {
        break missingId;
      }

      id = R.id.tv_detail_label;
      TextView tvDetailLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailLabel == null) {
        break missingId;
      }

      id = R.id.tv_neutral;
      TextView tvNeutral = ViewBindings.findChildViewById(rootView, id);
      if (tvNeutral == null) {
        break missingId;
      }

      id = R.id.tv_neutral_label;
      TextView tvNeutralLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNeutralLabel == null) {
        break missingId;
      }

      id = R.id.tv_overview;
      TextView tvOverview = ViewBindings.findChildViewById(rootView, id);
      if (tvOverview == null) {
        break missingId;
      }

      id = R.id.tv_price_average;
      TextView tvPriceAverage = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceAverage == null) {
        break missingId;
      }

      id = R.id.tv_sell;
      TextView tvSell = ViewBindings.findChildViewById(rootView, id);
      if (tvSell == null) {
        break missingId;
      }

      id = R.id.tv_sell_label;
      TextView tvSellLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSellLabel == null) {
        break missingId;
      }

      id = R.id.tv_statics_label;
      TextView tvStaticsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvStaticsLabel == null) {
        break missingId;
      }

      id = R.id.tv_title_tips;
      TextView tvTitleTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTips == null) {
        break missingId;
      }

      id = R.id.tv_us_upgrade;
      TextView tvUsUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (tvUsUpgrade == null) {
        break missingId;
      }

      id = R.id.tv_volume;
      TextView tvVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvVolume == null) {
        break missingId;
      }

      id = R.id.tv_volume_label;
      TextView tvVolumeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvVolumeLabel == null) {
        break missingId;
      }

      // Reached only after all 25 child lookups pass; dealTab goes in as the nested binding, not
      // the raw view, and the root is cast again for the private root field.
      return new FragmentDealStaticsPriceBinding((SmartRefreshLayout) rootView, dealBar,
          binding_dealTab, divider1, divider2, layoutUsUpgrade, pieChart, recyclerView, refreshLayout,
          spinnerCount, tvAverageLabel, tvBuy, tvBuyLabel, tvCount, tvCountLabel, tvDetailLabel,
          tvNeutral, tvNeutralLabel, tvOverview, tvPriceAverage, tvSell, tvSellLabel,
          tvStaticsLabel, tvTitleTips, tvUsUpgrade, tvVolume, tvVolumeLabel);
    }
    // Builds a readable message from the failed id; for example, an absent tv_buy view makes the
    // message end with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
