/*
 * Binds the crypto landscape chart layout to seventeen typed fields. These mix ordinary views with
 * ConstraintLayout helpers (a Barrier and a Group), a Space and a ViewStub placeholder. As in the
 * other landscape binding, inflate adds the layout's views straight into the caller's container
 * and binds that container, so the container becomes the root. bind resolves each id in order and
 * throws a NullPointerException naming the first one missing. MinTabText and TimeSharingView here
 * come from the cryptos package, not from the quote view classes.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.cryptos.MinTabText;
import com.fentalor.stock.cryptos.TimeSharingView;
import com.fentalor.stock.module.quote.stockquote.land.ShapeSelectorLayout;
import com.fentalor.stock.module.quote.stockquote.views.ChartTabLayout;
import com.fentalor.stock.module.quote.view.chipdistribution.ChipDistributionLayout;
import com.fentalor.stock.views.state.StateLayout;

public final class LayoutLandChartsCryptosBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is the caller's container and is never cast.
   */
  @NonNull
  private final View rootView;

  /**
   * A Barrier is a ConstraintLayout helper that takes its position from other views' edges and
   * draws nothing itself. It is still looked up and required like any other view.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * This field is the placeholder, not the content. Inflating a ViewStub replaces it in the
   * hierarchy with the real view, while this final field keeps pointing at the stub, so the
   * content must be reached through the view that ViewStub.inflate returns.
   */
  @NonNull
  public final ViewStub buysellTradeView;

  @NonNull
  public final FrameLayout chartViewContainer;

  @NonNull
  public final ChartTabLayout chatsTab;

  @NonNull
  public final ConstraintLayout containerTab;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final ImageView drawIv;

  @NonNull
  public final TextView exitDrawTv;

  /**
   * Group is a ConstraintLayout helper whose visibility is applied to every view it references, so
   * changing this one field shows or hides several views together.
   */
  @NonNull
  public final Group klineMiniGroup;

  @NonNull
  public final MinTabText klineMiniTv;

  @NonNull
  public final ChipDistributionLayout layoutChipDistribution;

  @NonNull
  public final ShapeSelectorLayout shapeSelectorLayout;

  /**
   * This is the androidx.legacy Space, not android.widget.Space. The lookup result is cast to this
   * class, so the layout must use the same one.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final ScrollView targetScroll;

  @NonNull
  public final TimeSharingView timeSharingView;

  private LayoutLandChartsCryptosBinding(@NonNull View rootView, @NonNull Barrier barrier,
      @NonNull ViewStub buysellTradeView, @NonNull FrameLayout chartViewContainer,
      @NonNull ChartTabLayout chatsTab, @NonNull ConstraintLayout containerTab,
      @NonNull View divider1, @NonNull View divider2, @NonNull ImageView drawIv,
      @NonNull TextView exitDrawTv, @NonNull Group klineMiniGroup, @NonNull MinTabText klineMiniTv,
      @NonNull ChipDistributionLayout layoutChipDistribution,
      @NonNull ShapeSelectorLayout shapeSelectorLayout, @NonNull Space space,
      @NonNull StateLayout stateLayout, @NonNull ScrollView targetScroll,
      @NonNull TimeSharingView timeSharingView) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.buysellTradeView = buysellTradeView;
    this.chartViewContainer = chartViewContainer;
    this.chatsTab = chatsTab;
    this.containerTab = containerTab;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.drawIv = drawIv;
    this.exitDrawTv = exitDrawTv;
    this.klineMiniGroup = klineMiniGroup;
    this.klineMiniTv = klineMiniTv;
    this.layoutChipDistribution = layoutChipDistribution;
    this.shapeSelectorLayout = shapeSelectorLayout;
    this.space = space;
    this.stateLayout = stateLayout;
    this.targetScroll = targetScroll;
    this.timeSharingView = timeSharingView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLandChartsCryptosBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Runs despite the non-null annotation, failing with a NullPointerException naming parent
    // before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the views to parent while inflating, so this layout has no detached inflate and
    // parent must already be in place.
    inflater.inflate(R.layout.layout_land_charts_cryptos, parent);
    // Lookups run over everything under parent, not only the views just added.
    return bind(parent);
  }

  @NonNull
  public static LayoutLandChartsCryptosBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.buysell_trade_view;
      ViewStub buysellTradeView = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.container_tab;
      ConstraintLayout containerTab = ViewBindings.findChildViewById(rootView, id);
      if (containerTab == null) {
        break missingId;
      }

      // Both dividers are typed only as View, so any view class with these ids satisfies the
      // lookup.
      id = R.id.divider_1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider_2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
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

      id = R.id.kline_mini_group;
      Group klineMiniGroup = ViewBindings.findChildViewById(rootView, id);
      if (klineMiniGroup == null) {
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

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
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

      id = R.id.time_sharing_view;
      TimeSharingView timeSharingView = ViewBindings.findChildViewById(rootView, id);
      if (timeSharingView == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed, because any break skips this return.
      return new LayoutLandChartsCryptosBinding(rootView, barrier, buysellTradeView, chartViewContainer,
          chatsTab, containerTab, divider1, divider2, drawIv, exitDrawTv, klineMiniGroup,
          klineMiniTv, layoutChipDistribution, shapeSelectorLayout, space, stateLayout, targetScroll,
          timeSharingView);
    }
    // id holds the first id that failed. getResourceName maps it to a readable name and throws
    // Resources.NotFoundException itself if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
