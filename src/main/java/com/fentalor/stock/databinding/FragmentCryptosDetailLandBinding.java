/*
 * Binds the landscape crypto detail layout. Its RelativeLayout root holds chart and crosshair
 * containers, a divider, a drag group, drawing tools, a header and three tip text views. Either
 * inflate overload ends in bind, which checks each child in a fixed order and throws on the first
 * one that is absent. The header is not exposed as a bare view: its root is found here and wrapped
 * in its own nested binding, so callers reach the header's children through headerBinding.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.cryptos.CrossSuspendLandLayout;
import com.fentalor.stock.cryptos.CryptosChartsLandLayout;
import com.fentalor.stock.module.quote.stockquote.views.DrawToolsLayout;
import com.zaldavex.draw.views.DragViewGroup;

public final class FragmentCryptosDetailLandBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CryptosChartsLandLayout chartsLayout;

  @NonNull
  public final CrossSuspendLandLayout crossLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final DragViewGroup dragLayout;

  @NonNull
  public final LinearLayout drawTipLayout;

  @NonNull
  public final DrawToolsLayout drawTools;

  /**
   * Built by the nested binding's bind from the view found under ll_header; it is a binding
   * object, not a view.
   */
  @NonNull
  public final LayoutCryptosQuoteLandHeadBinding headerBinding;

  @NonNull
  public final TextView outsideTipText;

  @NonNull
  public final TextView shapeNameText;

  @NonNull
  public final TextView stepText;

  private FragmentCryptosDetailLandBinding(@NonNull RelativeLayout rootView,
      @NonNull CryptosChartsLandLayout chartsLayout, @NonNull CrossSuspendLandLayout crossLayout,
      @NonNull View divider, @NonNull DragViewGroup dragLayout,
      @NonNull LinearLayout drawTipLayout, @NonNull DrawToolsLayout drawTools,
      @NonNull LayoutCryptosQuoteLandHeadBinding headerBinding, @NonNull TextView outsideTipText,
      @NonNull TextView shapeNameText, @NonNull TextView stepText) {
    this.rootView = rootView;
    this.chartsLayout = chartsLayout;
    this.crossLayout = crossLayout;
    this.divider = divider;
    this.dragLayout = dragLayout;
    this.drawTipLayout = drawTipLayout;
    this.drawTools = drawTools;
    this.headerBinding = headerBinding;
    this.outsideTipText = outsideTipText;
    this.shapeNameText = shapeNameText;
    this.stepText = stepText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCryptosDetailLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCryptosDetailLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the returned view the RelativeLayout root that bind
    // expects. With attachToParent true the root is added afterward, so parent must not be null in
    // that case.
    View root = inflater.inflate(R.layout.fragment_cryptos_detail_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCryptosDetailLandBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out so its id can be reported.
    int id;
    // Every lookup first stores its id, so the id present at a break is the first missing one.
    // Later views are not looked up once an earlier one fails.
    missingId: {
      // The charts layout is stored under the id chat_container, and that id is what a
      // missing-view message would name.
      id = R.id.chat_container;
      CryptosChartsLandLayout chartsLayout = ViewBindings.findChildViewById(rootView, id);
      if (chartsLayout == null) {
        break missingId;
      }

      id = R.id.cross_container;
      CrossSuspendLandLayout crossLayout = ViewBindings.findChildViewById(rootView, id);
      if (crossLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      // divider is kept as a plain View, so no widget type is required of it.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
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

      // Only the header's own presence is checked in this block; its inner views are left to
      // LayoutCryptosQuoteLandHeadBinding.bind, called just below.
      id = R.id.ll_header;
      View llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }
      LayoutCryptosQuoteLandHeadBinding headerBinding = LayoutCryptosQuoteLandHeadBinding.bind(llHeader);

      id = R.id.outside_tip_tv;
      TextView outsideTipText = ViewBindings.findChildViewById(rootView, id);
      if (outsideTipText == null) {
        break missingId;
      }

      id = R.id.shape_name_tv;
      TextView shapeNameText = ViewBindings.findChildViewById(rootView, id);
      if (shapeNameText == null) {
        break missingId;
      }

      id = R.id.step_tv;
      TextView stepText = ViewBindings.findChildViewById(rootView, id);
      if (stepText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a RelativeLayout.
      // Argument order must match the constructor: three parameters share the type TextView, so a
      // swap would still compile.
      return new FragmentCryptosDetailLandBinding((RelativeLayout) rootView, chartsLayout,
          crossLayout, divider, dragLayout, drawTipLayout, drawTools, headerBinding, outsideTipText,
          shapeNameText, stepText);
    }
    // Reached only through a break, with id left at the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
