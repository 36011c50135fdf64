/*
 * Binds the activity_stock_finance layout, whose root is a ConstraintLayout, to a radio group, two
 * radio buttons, a FrameLayout, a label and a TitleBar. The inflate methods inflate the layout and
 * route its root through bind. bind resolves six IDs in a fixed order and either returns a binding
 * holding final references or throws, naming the first ID that is missing. The TitleBar is found
 * under tv_titlebar, not title_bar as in the news and smart-monitor layouts, so renaming it in the
 * XML must keep that ID.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.TitleBar;

public final class ActivityStockFinanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioGroup financeRadioGroup;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final RadioButton chartsRadio;

  @NonNull
  public final RadioButton listRadio;

  @NonNull
  public final TextView chartLabel;

  @NonNull
  public final TitleBar titleBar;

  private ActivityStockFinanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioGroup financeRadioGroup, @NonNull FrameLayout frameLayout,
      @NonNull RadioButton chartsRadio, @NonNull RadioButton listRadio,
      @NonNull TextView chartLabel, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.financeRadioGroup = financeRadioGroup;
    this.frameLayout = frameLayout;
    this.chartsRadio = chartsRadio;
    this.listRadio = listRadio;
    this.chartLabel = chartLabel;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStockFinanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout parameters from a container and is not attached;
    // the caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStockFinanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching separately keeps one code path for both cases; a true
    // attachToParent then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_stock_finance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStockFinanceBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so after a break it names the view that failed; for
    // example, a layout that lacks radio_list but has every view checked before it exits with id
    // equal to R.id.radio_list.
    missingId: {
      id = R.id.finance_radio_group;
      RadioGroup financeRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (financeRadioGroup == null) {
        break missingId;
      }

      id = R.id.framelayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.radio_charts;
      RadioButton chartsRadio = ViewBindings.findChildViewById(rootView, id);
      if (chartsRadio == null) {
        break missingId;
      }

      id = R.id.radio_list;
      RadioButton listRadio = ViewBindings.findChildViewById(rootView, id);
      if (listRadio == null) {
        break missingId;
      }

      id = R.id.tv_chart_label;
      TextView chartLabel = ViewBindings.findChildViewById(rootView, id);
      if (chartLabel == null) {
        break missingId;
      }

      // The field is named titleBar, but its ID is tv_titlebar.
      id = R.id.tv_titlebar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; any other root type throws
      // ClassCastException here.
      return new ActivityStockFinanceBinding((ConstraintLayout) rootView, financeRadioGroup,
          frameLayout, chartsRadio, listRadio, chartLabel, titleBar);
    }
    // The failing ID is turned into its resource name, so the message shows the XML name instead
    // of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
