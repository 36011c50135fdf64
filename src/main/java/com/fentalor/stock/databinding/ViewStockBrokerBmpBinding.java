/*
 * Binds the fifteen views of the view_stock_broker_bmp layout to typed final fields: a
 * RecyclerView, two radio groups, four radio buttons, a Space, text views and plain views. The buy
 * and sell controls use SkinCompat widget types, while the day and week controls are the platform
 * RadioGroup and RadioButton. Two label fields use the app's AutoSizeAppCompatTextView. inflate
 * places the layout inside a caller's parent and binds that parent. bind checks every id and fails
 * on the first one it cannot find.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.AutoSizeAppCompatTextView;
import com.brirotix.support.skin.widget.SkinCompatRadioButton;
import com.brirotix.support.skin.widget.SkinCompatRadioGroup;

public final class ViewStockBrokerBmpBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Typed as RecyclerView so callers can attach an adapter and layout manager. Nothing in this
   * class configures it.
   */
  @NonNull
  public final RecyclerView brokerView;

  @NonNull
  public final SkinCompatRadioGroup buySellRadioGroup;

  @NonNull
  public final RadioGroup dateRadioGroup;

  @NonNull
  public final SkinCompatRadioButton radioBuy;

  @NonNull
  public final RadioButton radioDay;

  @NonNull
  public final SkinCompatRadioButton radioSell;

  @NonNull
  public final RadioButton radioWeek;

  @NonNull
  public final Space space1;

  @NonNull
  public final TextView textEmptyData;

  @NonNull
  public final TextView textRealTime;

  @NonNull
  public final AutoSizeAppCompatTextView textUpdateTime;

  @NonNull
  public final AutoSizeAppCompatTextView tvBrokerLabel;

  /**
   * viewBottomDay, viewBottomWeek and viewBrokerBg are bound as plain View, so only View methods
   * are available on them without a cast.
   */
  @NonNull
  public final View viewBottomDay;

  @NonNull
  public final View viewBottomWeek;

  @NonNull
  public final View viewBrokerBg;

  private ViewStockBrokerBmpBinding(@NonNull View rootView, @NonNull RecyclerView brokerView,
      @NonNull SkinCompatRadioGroup buySellRadioGroup, @NonNull RadioGroup dateRadioGroup,
      @NonNull SkinCompatRadioButton radioBuy, @NonNull RadioButton radioDay,
      @NonNull SkinCompatRadioButton radioSell, @NonNull RadioButton radioWeek,
      @NonNull Space space1, @NonNull TextView textEmptyData, @NonNull TextView textRealTime,
      @NonNull AutoSizeAppCompatTextView textUpdateTime,
      @NonNull AutoSizeAppCompatTextView tvBrokerLabel, @NonNull View viewBottomDay,
      @NonNull View viewBottomWeek, @NonNull View viewBrokerBg) {
    this.rootView = rootView;
    this.brokerView = brokerView;
    this.buySellRadioGroup = buySellRadioGroup;
    this.dateRadioGroup = dateRadioGroup;
    this.radioBuy = radioBuy;
    this.radioDay = radioDay;
    this.radioSell = radioSell;
    this.radioWeek = radioWeek;
    this.space1 = space1;
    this.textEmptyData = textEmptyData;
    this.textRealTime = textRealTime;
    this.textUpdateTime = textUpdateTime;
    this.tvBrokerLabel = tvBrokerLabel;
    this.viewBottomDay = viewBottomDay;
    this.viewBottomWeek = viewBottomWeek;
    this.viewBrokerBg = viewBrokerBg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStockBrokerBmpBinding bind(@NonNull View rootView) {
    int id;
    // Each of the fifteen lookups sets id first, so when one returns null the break leaves id on
    // that child. With radio_day absent, for example, radio_sell and every later id are never
    // searched, and radio_day is named in the exception.
    missingId: {
      id = R.id.broker_view;
      RecyclerView brokerView = ViewBindings.findChildViewById(rootView, id);
      if (brokerView == null) {
        break missingId;
      }

      id = R.id.buy_sell_radio_group;
      // The declared type fixes findChildViewById's generic result. A view with this id but
      // another class therefore fails here with ClassCastException rather than taking the
      // missing-view path.
      SkinCompatRadioGroup buySellRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (buySellRadioGroup == null) {
        break missingId;
      }

      id = R.id.date_radio_group;
      RadioGroup dateRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (dateRadioGroup == null) {
        break missingId;
      }

      id = R.id.radio_buy;
      SkinCompatRadioButton radioBuy = ViewBindings.findChildViewById(rootView, id);
      if (radioBuy == null) {
        break missingId;
      }

      id = R.id.radio_day;
      RadioButton radioDay = ViewBindings.findChildViewById(rootView, id);
      if (radioDay == null) {
        break missingId;
      }

      id = R.id.radio_sell;
      SkinCompatRadioButton radioSell = ViewBindings.findChildViewById(rootView, id);
      if (radioSell == null) {
        break missingId;
      }

      id = R.id.radio_week;
      RadioButton radioWeek = ViewBindings.findChildViewById(rootView, id);
      if (radioWeek == null) {
        break missingId;
      }

      id = R.id.space_1;
      Space space1 = ViewBindings.findChildViewById(rootView, id);
      if (space1 == null) {
        break missingId;
      }

      id = R.id.text_empty_data;
      TextView textEmptyData = ViewBindings.findChildViewById(rootView, id);
      if (textEmptyData == null) {
        break missingId;
      }

      id = R.id.text_real_time;
      TextView textRealTime = ViewBindings.findChildViewById(rootView, id);
      if (textRealTime == null) {
        break missingId;
      }

      id = R.id.text_update_time;
      AutoSizeAppCompatTextView textUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (textUpdateTime == null) {
        break missingId;
      }

      id = R.id.tv_broker_label;
      AutoSizeAppCompatTextView tvBrokerLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBrokerLabel == null) {
        break missingId;
      }

      id = R.id.view_bottom_day;
      View viewBottomDay = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomDay == null) {
        break missingId;
      }

      id = R.id.view_bottom_week;
      View viewBottomWeek = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomWeek == null) {
        break missingId;
      }

      id = R.id.view_broker_bg;
      View viewBrokerBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBrokerBg == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed. Several arguments share a type (three
      // Views, two TextViews, two AutoSizeAppCompatTextViews), so a swapped pair would still
      // compile. They must stay in the constructor's parameter order.
      return new ViewStockBrokerBmpBinding(rootView, brokerView, buySellRadioGroup, dateRadioGroup,
          radioBuy, radioDay, radioSell, radioWeek, space1, textEmptyData, textRealTime,
          textUpdateTime, tvBrokerLabel, viewBottomDay, viewBottomWeek, viewBrokerBg);
    }
    // Runs only after a break. getResourceName throws Resources.NotFoundException if rootView's
    // resources do not contain the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewStockBrokerBmpBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not checked at runtime, hence this explicit guard before
    // inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout's children are added to parent, and parent itself becomes the binding's root.
    inflater.inflate(R.layout.view_stock_broker_bmp, parent);
    return bind(parent);
  }
}
