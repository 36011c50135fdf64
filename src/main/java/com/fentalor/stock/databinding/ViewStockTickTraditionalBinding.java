/*
 * Collects the six required views of the traditional tick layout into final fields. inflate
 * attaches the layout to the given parent and then binds against that parent, so getRoot returns
 * that parent. bind can also be called directly on a hierarchy that is already inflated. Both
 * paths stop at the first id they cannot find and throw a NullPointerException that names it.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.fixItemLayout.FixItemLayout;

public final class ViewStockTickTraditionalBinding implements ViewBinding {
  private final View rootView;

  @NonNull
  public final LinearLayout textLayout;

  @NonNull
  public final ConstraintLayout tickDetailDelay;

  @NonNull
  public final TextView recordMore;

  @NonNull
  public final FixItemLayout tickView;

  @NonNull
  public final TextView tickLabel;

  /**
   * Typed as a plain View, so any widget class placed under view_tick_bg satisfies the lookup;
   * only its absence makes bind fail.
   */
  @NonNull
  public final View tickBackground;

  /**
   * Private, so a binding exists only after bind has found every view.
   */
  private ViewStockTickTraditionalBinding(@NonNull View rootView,
      @NonNull LinearLayout textLayout, @NonNull ConstraintLayout tickDetailDelay,
      @NonNull TextView recordMore, @NonNull FixItemLayout tickView, @NonNull TextView tickLabel,
      @NonNull View tickBackground) {
    this.rootView = rootView;
    this.textLayout = textLayout;
    this.tickDetailDelay = tickDetailDelay;
    this.recordMore = recordMore;
    this.tickView = tickView;
    this.tickLabel = tickLabel;
    this.tickBackground = tickBackground;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStockTickTraditionalBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent, so no new root view is created and the following bind
    // searches the parent's children.
    inflater.inflate(R.layout.view_stock_tick_traditional, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewStockTickTraditionalBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the failure message can name it.
    int id;
    // The lookups run in this fixed order. When several ids are absent, only the first one in this
    // order is named in the exception.
    missingId: {
      id = R.id.layout_text;
      LinearLayout textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      id = R.id.layout_tick_detail_delay;
      ConstraintLayout tickDetailDelay = ViewBindings.findChildViewById(rootView, id);
      if (tickDetailDelay == null) {
        break missingId;
      }

      id = R.id.text_tick_record_more;
      TextView recordMore = ViewBindings.findChildViewById(rootView, id);
      if (recordMore == null) {
        break missingId;
      }

      id = R.id.tick_view;
      // FixItemLayout is the required class for tick_view. A view of another class under that id
      // makes the assignment throw ClassCastException instead of reaching the missing-id path.
      FixItemLayout tickView = ViewBindings.findChildViewById(rootView, id);
      if (tickView == null) {
        break missingId;
      }

      id = R.id.tv_tick_label;
      TextView tickLabel = ViewBindings.findChildViewById(rootView, id);
      if (tickLabel == null) {
        break missingId;
      }

      id = R.id.view_tick_bg;
      View tickBackground = ViewBindings.findChildViewById(rootView, id);
      if (tickBackground == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view.
      return new ViewStockTickTraditionalBinding(rootView, textLayout, tickDetailDelay, recordMore,
          tickView, tickLabel, tickBackground);
    }
    // id still holds the failed lookup, so the message names the exact missing resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
