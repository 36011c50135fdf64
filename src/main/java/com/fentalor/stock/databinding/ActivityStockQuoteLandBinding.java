/*
 * Binds the activity_stock_quote_land layout and exposes sixteen child views plus one nested
 * binding for the header subtree as final fields. inflate builds the view tree and hands its root
 * to bind. bind looks up each child by id beneath that root, in the same order the constructor
 * takes them, stops at the first absent one and throws an exception naming it. The header child is
 * not kept as a plain view: once found, it is passed to LayoutStockQuoteLandHeadBinding.bind and
 * that result is stored. Construction is all or nothing, so a returned instance never holds a view
 * that failed to be found.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.stockquote.land.ChartsLandLayout;
import com.fentalor.stock.module.quote.stockquote.land.CrossSuspendLandLayout;
import com.fentalor.stock.module.quote.stockquote.views.DrawToolsLayout;
import com.zaldavex.draw.views.DragViewGroup;

/**
 * Holds references only and keeps no state of its own. Binding the same root twice yields fields
 * that point at the same view objects.
 */
public final class ActivityStockQuoteLandBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bgIv;

  @NonNull
  public final TextView btnTv;

  @NonNull
  public final ChartsLandLayout chatContainer;

  @NonNull
  public final CrossSuspendLandLayout crossContainer;

  @NonNull
  public final DragViewGroup dragLayout;

  @NonNull
  public final LinearLayout drawTipLayout;

  @NonNull
  public final DrawToolsLayout drawTools;

  @NonNull
  public final ImageView ivBack;

  /**
   * A binding for the header subtree rather than a view, so header children are reached through
   * its fields instead of further id lookups.
   */
  @NonNull
  public final LayoutStockQuoteLandHeadBinding llHeader;

  @NonNull
  public final TextView nextTv;

  @NonNull
  public final ConstraintLayout noPermissionLayout;

  @NonNull
  public final TextView outsideTipTv;

  @NonNull
  public final LinearLayout preNextLayout;

  @NonNull
  public final TextView preTv;

  @NonNull
  public final TextView shapeNameTv;

  @NonNull
  public final TextView stepTv;

  @NonNull
  public final TextView tipsTv;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * view argument for null.
   */
  private ActivityStockQuoteLandBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bgIv,
      @NonNull TextView btnTv, @NonNull ChartsLandLayout chatContainer,
      @NonNull CrossSuspendLandLayout crossContainer, @NonNull DragViewGroup dragLayout,
      @NonNull LinearLayout drawTipLayout, @NonNull DrawToolsLayout drawTools,
      @NonNull ImageView ivBack, @NonNull LayoutStockQuoteLandHeadBinding llHeader,
      @NonNull TextView nextTv, @NonNull ConstraintLayout noPermissionLayout,
      @NonNull TextView outsideTipTv, @NonNull LinearLayout preNextLayout, @NonNull TextView preTv,
      @NonNull TextView shapeNameTv, @NonNull TextView stepTv, @NonNull TextView tipsTv) {
    this.rootView = rootView;
    this.bgIv = bgIv;
    this.btnTv = btnTv;
    this.chatContainer = chatContainer;
    this.crossContainer = crossContainer;
    this.dragLayout = dragLayout;
    this.drawTipLayout = drawTipLayout;
    this.drawTools = drawTools;
    this.ivBack = ivBack;
    this.llHeader = llHeader;
    this.nextTv = nextTv;
    this.noPermissionLayout = noPermissionLayout;
    this.outsideTipTv = outsideTipTv;
    this.preNextLayout = preNextLayout;
    this.preTv = preTv;
    this.shapeNameTv = shapeNameTv;
    this.stepTv = stepTv;
    this.tipsTv = tipsTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStockQuoteLandBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is not
    // attached anywhere; the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStockQuoteLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while passing false lets layout params come from parent without attaching.
    // Attaching happens on the next lines, so bind always gets the layout root.
    View root = inflater.inflate(R.layout.activity_stock_quote_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStockQuoteLandBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.bg_iv;
      ImageView bgIv = ViewBindings.findChildViewById(rootView, id);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.btn_tv;
      TextView btnTv = ViewBindings.findChildViewById(rootView, id);
      if (btnTv == null) {
        break missingId;
      }

      id = R.id.chat_container;
      ChartsLandLayout chatContainer = ViewBindings.findChildViewById(rootView, id);
      if (chatContainer == null) {
        break missingId;
      }

      id = R.id.cross_container;
      CrossSuspendLandLayout crossContainer = ViewBindings.findChildViewById(rootView, id);
      if (crossContainer == null) {
        break missingId;
      }

      id = R.id.drag_layout;
      DragViewGroup dragLayout = ViewBindings.findChildViewById(rootView, id);
      if (dragLayout == null) {
        break missingId;
      }

      id = R.id.draw_tip_layout;
      LinearLayout drawTipLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawTipLayout == null) {
        break missingId;
      }

      id = R.id.draw_tools;
      DrawToolsLayout drawTools = ViewBindings.findChildViewById(rootView, id);
      if (drawTools == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_header;
      // Only the header's own presence is checked here. Anything that fails inside the nested bind
      // does not go through this method's missing-id message.
      View llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }
      LayoutStockQuoteLandHeadBinding binding_llHeader = LayoutStockQuoteLandHeadBinding.bind(llHeader);

      id = R.id.next_tv;
      TextView nextTv = ViewBindings.findChildViewById(rootView, id);
      if (nextTv == null) {
        break missingId;
      }

      id = R.id.no_permission_layout;
      ConstraintLayout noPermissionLayout = ViewBindings.findChildViewById(rootView, id);
      if (noPermissionLayout == null) {
        break missingId;
      }

      id = R.id.outside_tip_tv;
      TextView outsideTipTv = ViewBindings.findChildViewById(rootView, id);
      if (outsideTipTv == null) {
        break missingId;
      }

      id = R.id.pre_next_layout;
      LinearLayout preNextLayout = ViewBindings.findChildViewById(rootView, id);
      if (preNextLayout == null) {
        break missingId;
      }

      id = R.id.pre_tv;
      TextView preTv = ViewBindings.findChildViewById(rootView, id);
      if (preTv == null) {
        break missingId;
      }

      id = R.id.shape_name_tv;
      TextView shapeNameTv = ViewBindings.findChildViewById(rootView, id);
      if (shapeNameTv == null) {
        break missingId;
      }

      id = R.id.step_tv;
      TextView stepTv = ViewBindings.findChildViewById(rootView, id);
      if (stepTv == null) {
        break missingId;
      }

      id = R.id.tips_tv;
      TextView tipsTv = ViewBindings.findChildViewById(rootView, id);
      if (tipsTv == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds. A root that is not a RelativeLayout
      // therefore fails with a ClassCastException, not the missing-view error.
      return new ActivityStockQuoteLandBinding((RelativeLayout) rootView, bgIv, btnTv,
          chatContainer, crossContainer, dragLayout, drawTipLayout, drawTools, ivBack,
          binding_llHeader, nextTv, noPermissionLayout, outsideTipTv, preNextLayout, preTv,
          shapeNameTv, stepTv, tipsTv);
    }
    // If bg_iv through cross_container exist but drag_layout does not, id is R.id.drag_layout at
    // the break and the message names id/drag_layout. Views further down are never searched, so
    // each failed attempt reports only the first gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
