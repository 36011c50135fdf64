/*
 * Binds the views of R.layout.include_ggt_holding to typed final fields so callers can reach them
 * without their own findViewById calls. Both inflate methods build the view tree and pass its root
 * to bind, which looks up fifteen required children by ID and hands them, with the root, to the
 * private constructor. bind can also be called on its own for a tree built elsewhere, as long as
 * that tree has the same IDs and a ConstraintLayout root. All fields are set once in the
 * constructor, so a binding stays tied to the one tree it was made from.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.view.economic.EconomicCrossView;
import com.fentalor.stock.module.quote.view.economic.EconomicView;
import com.fentalor.stock.views.state.StateLayout;
import com.brirotix.support.skin.widget.SkinCompatTextView;

public final class IncludeGgtHoldingBinding implements ViewBinding {
  /**
   * Root of the bound tree; kept private and reached only through getRoot, which ViewBinding
   * requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SkinCompatTextView ggtChangeAmount;

  @NonNull
  public final SkinCompatTextView ggtChangeVolume;

  /**
   * A ConstraintLayout Group, so setting its visibility changes the visibility of the views it
   * references in the layout; it holds no child views itself.
   */
  @NonNull
  public final Group ggtGroupList;

  @NonNull
  public final EconomicView ggtHoldChart;

  @NonNull
  public final EconomicCrossView ggtHoldCross;

  @NonNull
  public final SkinCompatTextView ggtHoldRatio;

  @NonNull
  public final SkinCompatTextView ggtHoldTitle;

  @NonNull
  public final SkinCompatTextView ggtPriceTitle;

  @NonNull
  public final SkinCompatTextView ggtRatioTitle;

  @NonNull
  public final RecyclerView ggtRecyclerView;

  @NonNull
  public final StateLayout ggtStateChart;

  @NonNull
  public final SkinCompatTextView holdingDate;

  @NonNull
  public final SkinCompatTextView legendPrice;

  @NonNull
  public final SkinCompatTextView legendRatio;

  @NonNull
  public final SkinCompatTextView legendVolume;

  /**
   * Private so that bind is the only way to build an instance, which means every argument has
   * already been found and checked for null.
   */
  private IncludeGgtHoldingBinding(@NonNull ConstraintLayout rootView,
      @NonNull SkinCompatTextView ggtChangeAmount, @NonNull SkinCompatTextView ggtChangeVolume,
      @NonNull Group ggtGroupList, @NonNull EconomicView ggtHoldChart,
      @NonNull EconomicCrossView ggtHoldCross, @NonNull SkinCompatTextView ggtHoldRatio,
      @NonNull SkinCompatTextView ggtHoldTitle, @NonNull SkinCompatTextView ggtPriceTitle,
      @NonNull SkinCompatTextView ggtRatioTitle, @NonNull RecyclerView ggtRecyclerView,
      @NonNull StateLayout ggtStateChart, @NonNull SkinCompatTextView holdingDate,
      @NonNull SkinCompatTextView legendPrice, @NonNull SkinCompatTextView legendRatio,
      @NonNull SkinCompatTextView legendVolume) {
    this.rootView = rootView;
    this.ggtChangeAmount = ggtChangeAmount;
    this.ggtChangeVolume = ggtChangeVolume;
    this.ggtGroupList = ggtGroupList;
    this.ggtHoldChart = ggtHoldChart;
    this.ggtHoldCross = ggtHoldCross;
    this.ggtHoldRatio = ggtHoldRatio;
    this.ggtHoldTitle = ggtHoldTitle;
    this.ggtPriceTitle = ggtPriceTitle;
    this.ggtRatioTitle = ggtRatioTitle;
    this.ggtRecyclerView = ggtRecyclerView;
    this.ggtStateChart = ggtStateChart;
    this.holdingDate = holdingDate;
    this.legendPrice = legendPrice;
    this.legendRatio = legendRatio;
    this.legendVolume = legendVolume;
  }

  /**
   * Returns the same ConstraintLayout that bind received; this is the view callers attach or set
   * as content, not any of the child fields.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout params from a parent and stays detached until
   * the caller adds it somewhere.
   */
  @NonNull
  public static IncludeGgtHoldingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets LayoutInflater build the root's layout params even though attachToRoot
   * is false. Attaching is done afterwards with addView, so the inflated view, not the parent, is
   * what reaches bind. Passing attachToParent true with a null parent throws NullPointerException
   * at addView.
   */
  @NonNull
  public static IncludeGgtHoldingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_ggt_holding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a child is missing, the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first absent ID, or ClassCastException if a child has a
   * different view class or the root is not a ConstraintLayout.
   */
  @NonNull
  public static IncludeGgtHoldingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the search.
    int id;
    // id is written before each lookup and read only after the labelled block is left by a break,
    // so it still holds the ID that failed. The lookups follow alphabetical ID order: if
    // ggt_hold_chart and legend_price are both absent, only ggt_hold_chart is reported.
    missingId: {
      id = R.id.ggt_change_amount;
      // The generic result is cast to the declared type on assignment, so an ID that belongs to
      // another view class throws ClassCastException here instead of yielding null.
      SkinCompatTextView ggtChangeAmount = ViewBindings.findChildViewById(rootView, id);
      if (ggtChangeAmount == null) {
        break missingId;
      }

      id = R.id.ggt_change_volume;
      SkinCompatTextView ggtChangeVolume = ViewBindings.findChildViewById(rootView, id);
      if (ggtChangeVolume == null) {
        break missingId;
      }

      id = R.id.ggt_group_list;
      Group ggtGroupList = ViewBindings.findChildViewById(rootView, id);
      if (ggtGroupList == null) {
        break missingId;
      }

      id = R.id.ggt_hold_chart;
      EconomicView ggtHoldChart = ViewBindings.findChildViewById(rootView, id);
      if (ggtHoldChart == null) {
        break missingId;
      }

      id = R.id.ggt_hold_cross;
      EconomicCrossView ggtHoldCross = ViewBindings.findChildViewById(rootView, id);
      if (ggtHoldCross == null) {
        break missingId;
      }

      id = R.id.ggt_hold_ratio;
      SkinCompatTextView ggtHoldRatio = ViewBindings.findChildViewById(rootView, id);
      if (ggtHoldRatio == null) {
        break missingId;
      }

      id = R.id.ggt_hold_title;
      SkinCompatTextView ggtHoldTitle = ViewBindings.findChildViewById(rootView, id);
      if (ggtHoldTitle == null) {
        break missingId;
      }

      id = R.id.ggt_price_title;
      SkinCompatTextView ggtPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (ggtPriceTitle == null) {
        break missingId;
      }

      id = R.id.ggt_ratio_title;
      SkinCompatTextView ggtRatioTitle = ViewBindings.findChildViewById(rootView, id);
      if (ggtRatioTitle == null) {
        break missingId;
      }

      id = R.id.ggt_recycler_view;
      RecyclerView ggtRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (ggtRecyclerView == null) {
        break missingId;
      }

      id = R.id.ggt_state_chart;
      StateLayout ggtStateChart = ViewBindings.findChildViewById(rootView, id);
      if (ggtStateChart == null) {
        break missingId;
      }

      id = R.id.holding_date;
      SkinCompatTextView holdingDate = ViewBindings.findChildViewById(rootView, id);
      if (holdingDate == null) {
        break missingId;
      }

      id = R.id.legend_price;
      SkinCompatTextView legendPrice = ViewBindings.findChildViewById(rootView, id);
      if (legendPrice == null) {
        break missingId;
      }

      id = R.id.legend_ratio;
      SkinCompatTextView legendRatio = ViewBindings.findChildViewById(rootView, id);
      if (legendRatio == null) {
        break missingId;
      }

      id = R.id.legend_volume;
      SkinCompatTextView legendVolume = ViewBindings.findChildViewById(rootView, id);
      if (legendVolume == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed; the cast requires the root itself to be a
      // ConstraintLayout.
      return new IncludeGgtHoldingBinding((ConstraintLayout) rootView, ggtChangeAmount,
          ggtChangeVolume, ggtGroupList, ggtHoldChart, ggtHoldCross, ggtHoldRatio, ggtHoldTitle,
          ggtPriceTitle, ggtRatioTitle, ggtRecyclerView, ggtStateChart, holdingDate, legendPrice,
          legendRatio, legendVolume);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so a missing
    // legend_volume gives a message ending in id/legend_volume.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
