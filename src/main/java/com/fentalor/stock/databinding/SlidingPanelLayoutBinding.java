/*
 * Binds sliding_panel_layout, a ConstraintLayout holding two MarqueeView tickers with a Group for
 * each, two labels, an arrow image, a line view and a RecyclerView. The inflate overloads create
 * the tree and pass its root to bind. bind collects nine children in order and throws on the first
 * one absent. The root is exposed twice, through getRoot() and as container, both pointing to the
 * same object.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gongwen.marqueen.MarqueeView;
import com.fentalor.stock.R;

public final class SlidingPanelLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  /**
   * A Group draws nothing itself; setting its visibility applies that visibility to each view it
   * references in the same ConstraintLayout.
   */
  @NonNull
  public final Group marqueeCaseGroup;

  @NonNull
  public final MarqueeView marqueeCaseView;

  @NonNull
  public final Group marqueeRemindGroup;

  @NonNull
  public final MarqueeView marqueeRemindView;

  @NonNull
  public final ImageView panelArrowIv;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View panelUpLine;

  /**
   * Only held here; a layout manager and adapter have to be set on it before it can show any
   * items.
   */
  @NonNull
  public final RecyclerView remindCaseRecyclerView;

  @NonNull
  public final TextView strategyCaseLabel;

  @NonNull
  public final TextView strategyRemindLabel;

  private SlidingPanelLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull Group marqueeCaseGroup,
      @NonNull MarqueeView marqueeCaseView, @NonNull Group marqueeRemindGroup,
      @NonNull MarqueeView marqueeRemindView, @NonNull ImageView panelArrowIv,
      @NonNull View panelUpLine, @NonNull RecyclerView remindCaseRecyclerView,
      @NonNull TextView strategyCaseLabel, @NonNull TextView strategyRemindLabel) {
    this.rootView = rootView;
    this.container = container;
    this.marqueeCaseGroup = marqueeCaseGroup;
    this.marqueeCaseView = marqueeCaseView;
    this.marqueeRemindGroup = marqueeRemindGroup;
    this.marqueeRemindView = marqueeRemindView;
    this.panelArrowIv = panelArrowIv;
    this.panelUpLine = panelUpLine;
    this.remindCaseRecyclerView = remindCaseRecyclerView;
    this.strategyCaseLabel = strategyCaseLabel;
    this.strategyRemindLabel = strategyRemindLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SlidingPanelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlidingPanelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that bind gets the layout root; the parent only provides layout params
    // until addView attaches the root.
    View root = inflater.inflate(R.layout.sliding_panel_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlidingPanelLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Unlike the lookups, this cast runs first. A root of the wrong type throws
      // ClassCastException before any child is searched, rather than the missing-view error below.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Each lookup stores its id before searching, so a failed search leaves id naming the view
      // that was missing.
      id = R.id.marquee_case_group;
      Group marqueeCaseGroup = ViewBindings.findChildViewById(rootView, id);
      if (marqueeCaseGroup == null) {
        break missingId;
      }

      id = R.id.marquee_case_view;
      MarqueeView marqueeCaseView = ViewBindings.findChildViewById(rootView, id);
      if (marqueeCaseView == null) {
        break missingId;
      }

      id = R.id.marquee_remind_group;
      Group marqueeRemindGroup = ViewBindings.findChildViewById(rootView, id);
      if (marqueeRemindGroup == null) {
        break missingId;
      }

      id = R.id.marquee_remind_view;
      MarqueeView marqueeRemindView = ViewBindings.findChildViewById(rootView, id);
      if (marqueeRemindView == null) {
        break missingId;
      }

      id = R.id.panel_arrow_iv;
      ImageView panelArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (panelArrowIv == null) {
        break missingId;
      }

      id = R.id.panel_up_line;
      View panelUpLine = ViewBindings.findChildViewById(rootView, id);
      if (panelUpLine == null) {
        break missingId;
      }

      id = R.id.remind_case_recycler_view;
      RecyclerView remindCaseRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (remindCaseRecyclerView == null) {
        break missingId;
      }

      id = R.id.strategy_case_label;
      TextView strategyCaseLabel = ViewBindings.findChildViewById(rootView, id);
      if (strategyCaseLabel == null) {
        break missingId;
      }

      id = R.id.strategy_remind_label;
      TextView strategyRemindLabel = ViewBindings.findChildViewById(rootView, id);
      if (strategyRemindLabel == null) {
        break missingId;
      }

      // rootView and container receive the same object, so getRoot() and container return
      // identical references.
      return new SlidingPanelLayoutBinding((ConstraintLayout) rootView, container,
          marqueeCaseGroup, marqueeCaseView, marqueeRemindGroup, marqueeRemindView, panelArrowIv,
          panelUpLine, remindCaseRecyclerView, strategyCaseLabel, strategyRemindLabel);
    }
    // For example, if every view up to panel_up_line is found but remind_case_recycler_view is
    // not, the exception names remind_case_recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
