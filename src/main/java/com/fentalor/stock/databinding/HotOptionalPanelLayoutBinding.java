/*
 * Holds typed references to every view of the hot optional panel so callers can use fields instead
 * of repeated id lookups. inflate adds the layout's views directly into a caller-supplied parent,
 * then bind searches that parent for fifteen fixed ids in a set order, so the parent itself
 * becomes the root returned by getRoot. If any id is absent, bind throws an exception naming the
 * first missing id, so a binding that was built has every field set.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.gongwen.marqueen.MarqueeView;
import com.fentalor.stock.R;

public final class HotOptionalPanelLayoutBinding implements ViewBinding {
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final View divider1;

  @NonNull
  public final View indicator1;

  @NonNull
  public final View indicator2;

  @NonNull
  public final View indicator3;

  @NonNull
  public final View lineBottom;

  @NonNull
  public final MarqueeView marqueeOptHot;

  @NonNull
  public final Group optHotCollapse;

  @NonNull
  public final TextView optHotMarketTv;

  @NonNull
  public final ImageView optHotRefresh;

  @NonNull
  public final RecyclerView optHotRv;

  @NonNull
  public final TextView optHotTitleTv;

  @NonNull
  public final ViewPager optIndexVp;

  @NonNull
  public final View outLine;

  @NonNull
  public final ImageView panelArrowIv;

  /**
   * Holds the view given to bind; when the binding comes from inflate, this is the parent
   * container rather than a view from the layout.
   */
  @NonNull
  private final View rootView;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private HotOptionalPanelLayoutBinding(@NonNull View rootView, @NonNull Barrier barrier,
      @NonNull View divider1, @NonNull View indicator1, @NonNull View indicator2,
      @NonNull View indicator3, @NonNull View lineBottom, @NonNull MarqueeView marqueeOptHot,
      @NonNull Group optHotCollapse, @NonNull TextView optHotMarketTv,
      @NonNull ImageView optHotRefresh, @NonNull RecyclerView optHotRv,
      @NonNull TextView optHotTitleTv, @NonNull ViewPager optIndexVp, @NonNull View outLine,
      @NonNull ImageView panelArrowIv) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.divider1 = divider1;
    this.indicator1 = indicator1;
    this.indicator2 = indicator2;
    this.indicator3 = indicator3;
    this.lineBottom = lineBottom;
    this.marqueeOptHot = marqueeOptHot;
    this.optHotCollapse = optHotCollapse;
    this.optHotMarketTv = optHotMarketTv;
    this.optHotRefresh = optHotRefresh;
    this.optHotRv = optHotRv;
    this.optHotTitleTv = optHotTitleTv;
    this.optIndexVp = optIndexVp;
    this.outLine = outLine;
    this.panelArrowIv = panelArrowIv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Has no attachToParent flag: the layout's views are always added to parent and the binding is
   * built over parent, so parent must be a ViewGroup that can host them.
   */
  @NonNull
  public static HotOptionalPanelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front with the message parent, because parent is both the inflation
    // target and the root that bind searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater attaches the inflated views to
    // parent and returns parent, so the returned value can be ignored and parent searched
    // directly.
    inflater.inflate(R.layout.hot_optional_panel_layout, parent);
    return bind(parent);
  }

  /**
   * Looks up each id beneath rootView in field order, assigning id before each lookup so that on a
   * miss it still holds the failing id; for example, if indicator_2 is absent, the first three
   * views are found, the block is left with id set to indicator_2, and the exception reports that
   * resource name.
   */
  @NonNull
  public static HotOptionalPanelLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.divider_1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.indicator_1;
      View indicator1 = ViewBindings.findChildViewById(rootView, id);
      if (indicator1 == null) {
        break missingId;
      }

      id = R.id.indicator_2;
      View indicator2 = ViewBindings.findChildViewById(rootView, id);
      if (indicator2 == null) {
        break missingId;
      }

      id = R.id.indicator_3;
      View indicator3 = ViewBindings.findChildViewById(rootView, id);
      if (indicator3 == null) {
        break missingId;
      }

      id = R.id.line_bottom;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.marquee_opt_hot;
      MarqueeView marqueeOptHot = ViewBindings.findChildViewById(rootView, id);
      if (marqueeOptHot == null) {
        break missingId;
      }

      id = R.id.opt_hot_collapse;
      Group optHotCollapse = ViewBindings.findChildViewById(rootView, id);
      if (optHotCollapse == null) {
        break missingId;
      }

      id = R.id.opt_hot_market_tv;
      TextView optHotMarketTv = ViewBindings.findChildViewById(rootView, id);
      if (optHotMarketTv == null) {
        break missingId;
      }

      id = R.id.opt_hot_refresh;
      ImageView optHotRefresh = ViewBindings.findChildViewById(rootView, id);
      if (optHotRefresh == null) {
        break missingId;
      }

      id = R.id.opt_hot_rv;
      RecyclerView optHotRv = ViewBindings.findChildViewById(rootView, id);
      if (optHotRv == null) {
        break missingId;
      }

      id = R.id.opt_hot_title_tv;
      TextView optHotTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (optHotTitleTv == null) {
        break missingId;
      }

      id = R.id.opt_index_vp;
      ViewPager optIndexVp = ViewBindings.findChildViewById(rootView, id);
      if (optIndexVp == null) {
        break missingId;
      }

      id = R.id.out_line;
      View outLine = ViewBindings.findChildViewById(rootView, id);
      if (outLine == null) {
        break missingId;
      }

      id = R.id.panel_arrow_iv;
      ImageView panelArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (panelArrowIv == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups have returned non-null views.
      return new HotOptionalPanelLayoutBinding(rootView, barrier, divider1, indicator1, indicator2,
          indicator3, lineBottom, marqueeOptHot, optHotCollapse, optHotMarketTv, optHotRefresh,
          optHotRv, optHotTitleTv, optIndexVp, outLine, panelArrowIv);
    }
    // Converts the failing numeric id to its resource name so the exception message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
