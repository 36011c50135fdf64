/*
 * Gives typed access to the twenty-two child views of the fragment_rank_roc layout under its
 * ConstraintLayout root. These are sixteen TextViews, an ImageView, a LandTitleContainer, an
 * HVScrolllView, an HVScrollLayout, an HVSRecyclerView and a StateLayout. Both inflate overloads
 * end in bind, which is also the entry point for a root inflated elsewhere. bind looks the views
 * up in alphabetical id order and reaches the private constructor only when every one is found, so
 * each public field of a returned binding is non-null. A missing view ends in a
 * NullPointerException naming the first absent id in that order.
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
import com.fentalor.stock.module.quote.optional.views.LandTitleContainer;
import com.fentalor.stock.views.hvscroll.HVSRecyclerView;
import com.fentalor.stock.views.hvscroll.HVScrollLayout;
import com.fentalor.stock.views.hvscroll.HVScrolllView;
import com.fentalor.stock.views.state.StateLayout;

public final class FragmentRankRocBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as ConstraintLayout; bind enforces that type when it casts the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amountTv;

  @NonNull
  public final TextView ampTv;

  @NonNull
  public final TextView changeTv;

  @NonNull
  public final TextView dividendYieldTv;

  /**
   * Typed HVScrolllView, a different class from the HVScrollLayout held in recyclerViewTitle. The
   * layout must keep each id on the matching class, since bind's assignments cast to these exact
   * types.
   */
  @NonNull
  public final HVScrolllView hvsTitleScrollview;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final LandTitleContainer llContainer;

  @NonNull
  public final TextView mainInFlowTv;

  @NonNull
  public final TextView marketValueTv;

  @NonNull
  public final TextView netInFlowTv;

  @NonNull
  public final TextView nowTv;

  @NonNull
  public final TextView pbRatioTv;

  @NonNull
  public final TextView peRatioTv;

  /**
   * Bound from the recycler_view id as an HVSRecyclerView, while the flows and turnover bindings
   * bind the same id name as a plain RecyclerView; this layout must use the subclass.
   */
  @NonNull
  public final HVSRecyclerView recyclerView;

  @NonNull
  public final HVScrollLayout recyclerViewTitle;

  @NonNull
  public final TextView rocTv;

  @NonNull
  public final TextView speedChangeTv;

  @NonNull
  public final StateLayout stateView;

  @NonNull
  public final TextView titleName;

  @NonNull
  public final TextView turnoverRateTv;

  @NonNull
  public final TextView volumeRatioTv;

  @NonNull
  public final TextView volumeTv;

  /**
   * Takes the root plus the twenty-two children in the same alphabetical order that bind finds
   * them. Keep that order when adding a view: most parameters share the TextView type, so a
   * swapped argument would still compile and silently bind the wrong label.
   */
  private FragmentRankRocBinding(@NonNull ConstraintLayout rootView, @NonNull TextView amountTv,
      @NonNull TextView ampTv, @NonNull TextView changeTv, @NonNull TextView dividendYieldTv,
      @NonNull HVScrolllView hvsTitleScrollview, @NonNull ImageView ivSwitch,
      @NonNull LandTitleContainer llContainer, @NonNull TextView mainInFlowTv,
      @NonNull TextView marketValueTv, @NonNull TextView netInFlowTv, @NonNull TextView nowTv,
      @NonNull TextView pbRatioTv, @NonNull TextView peRatioTv,
      @NonNull HVSRecyclerView recyclerView, @NonNull HVScrollLayout recyclerViewTitle,
      @NonNull TextView rocTv, @NonNull TextView speedChangeTv, @NonNull StateLayout stateView,
      @NonNull TextView titleName, @NonNull TextView turnoverRateTv,
      @NonNull TextView volumeRatioTv, @NonNull TextView volumeTv) {
    this.rootView = rootView;
    this.amountTv = amountTv;
    this.ampTv = ampTv;
    this.changeTv = changeTv;
    this.dividendYieldTv = dividendYieldTv;
    this.hvsTitleScrollview = hvsTitleScrollview;
    this.ivSwitch = ivSwitch;
    this.llContainer = llContainer;
    this.mainInFlowTv = mainInFlowTv;
    this.marketValueTv = marketValueTv;
    this.netInFlowTv = netInFlowTv;
    this.nowTv = nowTv;
    this.pbRatioTv = pbRatioTv;
    this.peRatioTv = peRatioTv;
    this.recyclerView = recyclerView;
    this.recyclerViewTitle = recyclerViewTitle;
    this.rocTv = rocTv;
    this.speedChangeTv = speedChangeTv;
    this.stateView = stateView;
    this.titleName = titleName;
    this.turnoverRateTv = turnoverRateTv;
    this.volumeRatioTv = volumeRatioTv;
    this.volumeTv = volumeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRankRocBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent without attaching, so the parent can supply layout params, then
   * attaches manually if asked. A null parent with attachToParent true throws at addView.
   */
  @NonNull
  public static FragmentRankRocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_rank_roc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRankRocBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported.
    int id;
    // Every failed lookup breaks out with id still set to the id just tried. The constructor call
    // at the end of the block runs only if no break happened.
    missingId: {
      id = R.id.amount_tv;
      TextView amountTv = ViewBindings.findChildViewById(rootView, id);
      if (amountTv == null) {
        break missingId;
      }

      id = R.id.amp_tv;
      TextView ampTv = ViewBindings.findChildViewById(rootView, id);
      if (ampTv == null) {
        break missingId;
      }

      id = R.id.change_tv;
      TextView changeTv = ViewBindings.findChildViewById(rootView, id);
      if (changeTv == null) {
        break missingId;
      }

      id = R.id.dividend_yield_tv;
      TextView dividendYieldTv = ViewBindings.findChildViewById(rootView, id);
      if (dividendYieldTv == null) {
        break missingId;
      }

      id = R.id.hvs_title_scrollview;
      // The assignment casts to HVScrolllView, so a view of another type under this id throws
      // ClassCastException here rather than being reported as missing.
      HVScrolllView hvsTitleScrollview = ViewBindings.findChildViewById(rootView, id);
      if (hvsTitleScrollview == null) {
        break missingId;
      }

      id = R.id.iv_switch;
      ImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LandTitleContainer llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.main_in_flow_tv;
      TextView mainInFlowTv = ViewBindings.findChildViewById(rootView, id);
      if (mainInFlowTv == null) {
        break missingId;
      }

      id = R.id.market_value_tv;
      TextView marketValueTv = ViewBindings.findChildViewById(rootView, id);
      if (marketValueTv == null) {
        break missingId;
      }

      id = R.id.net_in_flow_tv;
      TextView netInFlowTv = ViewBindings.findChildViewById(rootView, id);
      if (netInFlowTv == null) {
        break missingId;
      }

      id = R.id.now_tv;
      TextView nowTv = ViewBindings.findChildViewById(rootView, id);
      if (nowTv == null) {
        break missingId;
      }

      id = R.id.pb_ratio_tv;
      TextView pbRatioTv = ViewBindings.findChildViewById(rootView, id);
      if (pbRatioTv == null) {
        break missingId;
      }

      id = R.id.pe_ratio_tv;
      TextView peRatioTv = ViewBindings.findChildViewById(rootView, id);
      if (peRatioTv == null) {
        break missingId;
      }

      // recycler_view sorts before recycler_view_title, so if both are absent only recycler_view
      // appears in the exception message.
      id = R.id.recycler_view;
      HVSRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_view_title;
      HVScrollLayout recyclerViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTitle == null) {
        break missingId;
      }

      id = R.id.roc_tv;
      TextView rocTv = ViewBindings.findChildViewById(rootView, id);
      if (rocTv == null) {
        break missingId;
      }

      id = R.id.speed_change_tv;
      TextView speedChangeTv = ViewBindings.findChildViewById(rootView, id);
      if (speedChangeTv == null) {
        break missingId;
      }

      // The StateLayout must be found too; no view in this binding is optional.
      id = R.id.state_view;
      StateLayout stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.title_name;
      TextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      id = R.id.turnover_rate_tv;
      TextView turnoverRateTv = ViewBindings.findChildViewById(rootView, id);
      if (turnoverRateTv == null) {
        break missingId;
      }

      id = R.id.volume_ratio_tv;
      TextView volumeRatioTv = ViewBindings.findChildViewById(rootView, id);
      if (volumeRatioTv == null) {
        break missingId;
      }

      id = R.id.volume_tv;
      TextView volumeTv = ViewBindings.findChildViewById(rootView, id);
      if (volumeTv == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all twenty-two lookups succeed; another
      // root type throws ClassCastException here.
      return new FragmentRankRocBinding((ConstraintLayout) rootView, amountTv, ampTv, changeTv,
          dividendYieldTv, hvsTitleScrollview, ivSwitch, llContainer, mainInFlowTv, marketValueTv,
          netInFlowTv, nowTv, pbRatioTv, peRatioTv, recyclerView, recyclerViewTitle, rocTv,
          speedChangeTv, stateView, titleName, turnoverRateTv, volumeRatioTv, volumeTv);
    }
    // Resolves the int id to its package:id/entry name. For example, if only volume_tv is missing,
    // the loop gets through volume_ratio_tv, breaks with id equal to R.id.volume_tv, and the
    // message ends with id/volume_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
