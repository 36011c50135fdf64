/*
 * Binds the landscape chart layout's thirteen views to typed public fields, among them the
 * time-sharing chart, chart container, tabs, drawing controls, chip distribution, state view and
 * scroll view. inflate adds the layout's views straight into a caller-supplied container and uses
 * that container as the root, so getRoot returns the parent rather than a new view. bind then
 * resolves every id in a fixed order and throws on the first one not found. An instance therefore
 * exists only when all thirteen views are present.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.stockquote.land.ShapeSelectorLayout;
import com.fentalor.stock.module.quote.stockquote.land.StallAndTickLandLayout;
import com.fentalor.stock.module.quote.stockquote.views.ChartTabLayout;
import com.fentalor.stock.module.quote.view.MinTabText;
import com.fentalor.stock.module.quote.view.chipdistribution.ChipDistributionLayout;
import com.fentalor.stock.module.quote.view.ts_chart.TimeSharingView;
import com.fentalor.stock.views.state.StateLayout;

public final class LayoutLandChartsBinding implements ViewBinding {
  /**
   * Typed as a plain View because the root is whatever container the caller passed to inflate, or
   * whatever view was given to bind, and it is never cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final StallAndTickLandLayout buysellTradeView;

  @NonNull
  public final FrameLayout chartViewContainer;

  @NonNull
  public final ChartTabLayout chatsTab;

  @NonNull
  public final ImageView drawIv;

  @NonNull
  public final TextView exitDrawTv;

  @NonNull
  public final MinTabText klineMiniTv;

  @NonNull
  public final ChipDistributionLayout layoutChipDistribution;

  @NonNull
  public final ShapeSelectorLayout shapeSelectorLayout;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final ScrollView targetScroll;

  @NonNull
  public final ImageView tickCloseIv;

  @NonNull
  public final TimeSharingView timeSharingView;

  @NonNull
  public final MinTabText usGearTv;

  private LayoutLandChartsBinding(@NonNull View rootView,
      @NonNull StallAndTickLandLayout buysellTradeView,
      @NonNull FrameLayout chartViewContainer, @NonNull ChartTabLayout chatsTab,
      @NonNull ImageView drawIv, @NonNull TextView exitDrawTv, @NonNull MinTabText klineMiniTv,
      @NonNull ChipDistributionLayout layoutChipDistribution,
      @NonNull ShapeSelectorLayout shapeSelectorLayout, @NonNull StateLayout stateLayout,
      @NonNull ScrollView targetScroll, @NonNull ImageView tickCloseIv,
      @NonNull TimeSharingView timeSharingView, @NonNull MinTabText usGearTv) {
    this.rootView = rootView;
    this.buysellTradeView = buysellTradeView;
    this.chartViewContainer = chartViewContainer;
    this.chatsTab = chatsTab;
    this.drawIv = drawIv;
    this.exitDrawTv = exitDrawTv;
    this.klineMiniTv = klineMiniTv;
    this.layoutChipDistribution = layoutChipDistribution;
    this.shapeSelectorLayout = shapeSelectorLayout;
    this.stateLayout = stateLayout;
    this.targetScroll = targetScroll;
    this.tickCloseIv = tickCloseIv;
    this.timeSharingView = timeSharingView;
    this.usGearTv = usGearTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLandChartsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parameter is annotated non-null, but the check still runs at run time. It fails with a
    // NullPointerException naming parent before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent as they are created. No separate
    // addView step is needed, and there is no detached variant for this layout.
    inflater.inflate(R.layout.layout_land_charts, parent);
    // Binding runs on parent, so the lookups cover everything under it, including views that were
    // already there before this call.
    return bind(parent);
  }

  @NonNull
  public static LayoutLandChartsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The lookups follow the field order. Reordering them only changes which id gets reported
      // when several are missing at once.
      id = R.id.buysell_trade_view;
      StallAndTickLandLayout buysellTradeView = ViewBindings.findChildViewById(rootView, id);
      if (buysellTradeView == null) {
        break missingId;
      }

      id = R.id.chart_view_container;
      FrameLayout chartViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (chartViewContainer == null) {
        break missingId;
      }

      id = R.id.chats_tab;
      ChartTabLayout chatsTab = ViewBindings.findChildViewById(rootView, id);
      if (chatsTab == null) {
        break missingId;
      }

      id = R.id.draw_iv;
      ImageView drawIv = ViewBindings.findChildViewById(rootView, id);
      if (drawIv == null) {
        break missingId;
      }

      id = R.id.exit_draw_tv;
      TextView exitDrawTv = ViewBindings.findChildViewById(rootView, id);
      if (exitDrawTv == null) {
        break missingId;
      }

      id = R.id.kline_mini_tv;
      MinTabText klineMiniTv = ViewBindings.findChildViewById(rootView, id);
      if (klineMiniTv == null) {
        break missingId;
      }

      id = R.id.layout_chip_distribution;
      ChipDistributionLayout layoutChipDistribution = ViewBindings.findChildViewById(rootView, id);
      if (layoutChipDistribution == null) {
        break missingId;
      }

      id = R.id.shape_selector_layout;
      ShapeSelectorLayout shapeSelectorLayout = ViewBindings.findChildViewById(rootView, id);
      if (shapeSelectorLayout == null) {
        break missingId;
      }

      id = R.id.state_layout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.target_scroll;
      ScrollView targetScroll = ViewBindings.findChildViewById(rootView, id);
      if (targetScroll == null) {
        break missingId;
      }

      id = R.id.tick_close_iv;
      ImageView tickCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (tickCloseIv == null) {
        break missingId;
      }

      id = R.id.time_sharing_view;
      TimeSharingView timeSharingView = ViewBindings.findChildViewById(rootView, id);
      if (timeSharingView == null) {
        break missingId;
      }

      id = R.id.us_gear_tv;
      MinTabText usGearTv = ViewBindings.findChildViewById(rootView, id);
      if (usGearTv == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, because each break jumps past this return to the
      // error path.
      return new LayoutLandChartsBinding(rootView, buysellTradeView, chartViewContainer, chatsTab,
          drawIv, exitDrawTv, klineMiniTv, layoutChipDistribution, shapeSelectorLayout,
          stateLayout, targetScroll, tickCloseIv, timeSharingView, usGearTv);
    }
    // getResourceName turns the failing numeric id back into its resource name for the message. It
    // throws Resources.NotFoundException itself if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
