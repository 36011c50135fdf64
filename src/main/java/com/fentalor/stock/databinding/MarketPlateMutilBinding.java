/*
 * Binds the market_plate_mutil layout to typed fields. inflate builds the view tree from the
 * layout resource and hands its root to bind. bind resolves fourteen child views by id and passes
 * them, with the root, to the private constructor. Callers that already hold an inflated tree can
 * call bind directly and skip inflation. The binding only keeps references, so the views still
 * belong to their hierarchy and each field points at the exact view found when bind ran.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.trend.TrendView;

public final class MarketPlateMutilBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed through getRoot; bind fills it by casting the view it was
   * given, so it is the same object the caller passed in.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final View lineH;

  @NonNull
  public final View lineV;

  /**
   * Only the view reference is held here; nothing in this class sets an adapter or layout manager
   * on it.
   */
  @NonNull
  public final RecyclerView marketEntranceRv;

  @NonNull
  public final TextView tvPriceMax;

  @NonNull
  public final TextView tvPriceMiddle;

  @NonNull
  public final TextView tvPriceMin;

  @NonNull
  public final TextView tvRocMax;

  @NonNull
  public final TextView tvRocMin;

  @NonNull
  public final TextView tvTimeEnd;

  @NonNull
  public final TextView tvTimeMiddle;

  @NonNull
  public final TextView tvTimeStart;

  /**
   * Custom chart view; like every other child, it must exist in the layout or bind throws before a
   * binding is built.
   */
  @NonNull
  public final TrendView vTrend;

  /**
   * Private so that bind is the only way in, which guarantees every argument was found and is
   * non-null.
   */
  private MarketPlateMutilBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLeft,
      @NonNull ImageView ivRight, @NonNull View lineH, @NonNull View lineV,
      @NonNull RecyclerView marketEntranceRv, @NonNull TextView tvPriceMax,
      @NonNull TextView tvPriceMiddle, @NonNull TextView tvPriceMin, @NonNull TextView tvRocMax,
      @NonNull TextView tvRocMin, @NonNull TextView tvTimeEnd, @NonNull TextView tvTimeMiddle,
      @NonNull TextView tvTimeStart, @NonNull TrendView vTrend) {
    this.rootView = rootView;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.lineH = lineH;
    this.lineV = lineV;
    this.marketEntranceRv = marketEntranceRv;
    this.tvPriceMax = tvPriceMax;
    this.tvPriceMiddle = tvPriceMiddle;
    this.tvPriceMin = tvPriceMin;
    this.tvRocMax = tvRocMax;
    this.tvRocMin = tvRocMin;
    this.tvTimeEnd = tvTimeEnd;
    this.tvTimeMiddle = tvTimeMiddle;
    this.tvTimeStart = tvTimeStart;
    this.vTrend = vTrend;
  }

  /**
   * Implements ViewBinding by returning the top-level ConstraintLayout, the view a caller adds to
   * a parent or sets as content.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketPlateMutilBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the XML layout_ attributes of the root get no LayoutParams until
    // the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketPlateMutilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can create LayoutParams of the right type; attaching
    // is always done by the next step, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.market_plate_mutil, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Goes through bind, so the same id checks apply whether the tree was inflated here or
    // elsewhere.
    return bind(root);
  }

  @NonNull
  public static MarketPlateMutilBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one breaks out to report its id.
    int id;
    // Worked case: if tv_price_max is absent, id was last set to R.id.tv_price_max, the break
    // skips the constructor call, and the error names that id; the later ids are never looked up.
    missingId: {
      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.line_h;
      View lineH = ViewBindings.findChildViewById(rootView, id);
      if (lineH == null) {
        break missingId;
      }

      id = R.id.line_v;
      View lineV = ViewBindings.findChildViewById(rootView, id);
      if (lineV == null) {
        break missingId;
      }

      id = R.id.market_entrance_rv;
      RecyclerView marketEntranceRv = ViewBindings.findChildViewById(rootView, id);
      if (marketEntranceRv == null) {
        break missingId;
      }

      id = R.id.tv_price_max;
      TextView tvPriceMax = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceMax == null) {
        break missingId;
      }

      id = R.id.tv_price_middle;
      TextView tvPriceMiddle = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceMiddle == null) {
        break missingId;
      }

      id = R.id.tv_price_min;
      TextView tvPriceMin = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceMin == null) {
        break missingId;
      }

      id = R.id.tv_roc_max;
      TextView tvRocMax = ViewBindings.findChildViewById(rootView, id);
      if (tvRocMax == null) {
        break missingId;
      }

      id = R.id.tv_roc_min;
      TextView tvRocMin = ViewBindings.findChildViewById(rootView, id);
      if (tvRocMin == null) {
        break missingId;
      }

      id = R.id.tv_time_end;
      TextView tvTimeEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeEnd == null) {
        break missingId;
      }

      id = R.id.tv_time_middle;
      TextView tvTimeMiddle = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeMiddle == null) {
        break missingId;
      }

      id = R.id.tv_time_start;
      TextView tvTimeStart = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeStart == null) {
        break missingId;
      }

      id = R.id.v_trend;
      TrendView vTrend = ViewBindings.findChildViewById(rootView, id);
      if (vTrend == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // throws ClassCastException here, even after all children were found.
      return new MarketPlateMutilBinding((ConstraintLayout) rootView, ivLeft, ivRight, lineH, lineV,
          marketEntranceRv, tvPriceMax, tvPriceMiddle, tvPriceMin, tvRocMax, tvRocMin, tvTimeEnd,
          tvTimeMiddle, tvTimeStart, vTrend);
    }
    // getResourceName gives the full name in package:type/entry form, so the message shows the
    // readable id rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
