/*
 * Binds the analyse_daily layout: a ConstraintLayout root with two plain views, an image view and
 * two text views. Both inflate overloads create the layout and route it through bind. bind finds
 * the five children in order and constructs the instance only if none is missing. Otherwise it
 * throws a NullPointerException naming the first absent ID.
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

public final class AnalyseDailyBinding implements ViewBinding {
  /**
   * Private, and returned by getRoot typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any widget carrying this ID satisfies the lookup.
   */
  @NonNull
  public final View dailyAnalyseDotView;

  /**
   * Also a plain View, with no subtype required of the widget found under this ID.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView tvSummarize;

  @NonNull
  public final TextView tvTitle;

  private AnalyseDailyBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dailyAnalyseDotView, @NonNull View divider, @NonNull ImageView ivMore,
      @NonNull TextView tvSummarize, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.dailyAnalyseDotView = dailyAnalyseDotView;
    this.divider = divider;
    this.ivMore = ivMore;
    this.tvSummarize = tvSummarize;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnalyseDailyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnalyseDailyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the layout root. Manual attachment follows,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.analyse_daily, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnalyseDailyBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // The labeled block turns each failed check into a jump to the throw, with id left on the ID
    // that failed. If daily_analyse_dot_view is absent, the first lookup fails and none of the
    // other four runs.
    missingId: {
      id = R.id.daily_analyse_dot_view;
      View dailyAnalyseDotView = ViewBindings.findChildViewById(rootView, id);
      if (dailyAnalyseDotView == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Unlike the two plain View lookups above, assigning the result to ImageView means a widget
      // of another type under iv_more throws ClassCastException rather than being reported as
      // missing.
      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.tv_summarize;
      TextView tvSummarize = ViewBindings.findChildViewById(rootView, id);
      if (tvSummarize == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout; any other root type throws ClassCastException
      // here.
      return new AnalyseDailyBinding((ConstraintLayout) rootView, dailyAnalyseDotView, divider,
          ivMore, tvSummarize, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
