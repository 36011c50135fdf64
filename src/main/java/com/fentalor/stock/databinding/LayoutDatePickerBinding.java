/*
 * Binds layout_date_picker, a LinearLayout holding three WheelVerticalView wheels found by the IDs
 * wheel_date, wheel_day and wheel_month. bind checks them in that order and throws
 * NullPointerException naming the first one missing. Otherwise the binding exposes all three as
 * fixed public fields alongside the root.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import antistatic.spinnerwheel.WheelVerticalView;

import com.fentalor.stock.R;

public final class LayoutDatePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelVerticalView wheelDate;

  @NonNull
  public final WheelVerticalView wheelDay;

  @NonNull
  public final WheelVerticalView wheelMonth;

  private LayoutDatePickerBinding(@NonNull LinearLayout rootView,
      @NonNull WheelVerticalView wheelDate, @NonNull WheelVerticalView wheelDay,
      @NonNull WheelVerticalView wheelMonth) {
    this.rootView = rootView;
    this.wheelDate = wheelDate;
    this.wheelDay = wheelDay;
    this.wheelMonth = wheelMonth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because addView is called on it directly. The
   * inflater is always passed false.
   */
  @NonNull
  public static LayoutDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDatePickerBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it identifies the wheel that was not found. If both
    // wheel_day and wheel_month are absent, only wheel_day is reported.
    int id;
    missingId: {
      id = R.id.wheel_date;
      WheelVerticalView wheelDate = ViewBindings.findChildViewById(rootView, id);
      if (wheelDate == null) {
        break missingId;
      }

      id = R.id.wheel_day;
      WheelVerticalView wheelDay = ViewBindings.findChildViewById(rootView, id);
      if (wheelDay == null) {
        break missingId;
      }

      id = R.id.wheel_month;
      WheelVerticalView wheelMonth = ViewBindings.findChildViewById(rootView, id);
      if (wheelMonth == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only once all three wheels are found; any other root type
      // throws ClassCastException here.
      return new LayoutDatePickerBinding((LinearLayout) rootView, wheelDate, wheelDay, wheelMonth);
    }
    // Turns the failed integer ID into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
