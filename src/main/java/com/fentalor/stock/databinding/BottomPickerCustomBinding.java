/*
 * Holds the views of the bottom_picker_custom layout: a ConstraintLayout root with a title, a
 * hint, two EditText fields for a from value and a to value, a confirm TextView and a divider.
 * inflate builds the root detached, attaches it when asked, and passes it to bind. bind resolves
 * the six children one after another and constructs the holder only when all exist. The first
 * absent child aborts with a NullPointerException naming its id, so later ids are not checked.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class BottomPickerCustomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView diyHint;

  @NonNull
  public final TextView pickerConfirm;

  @NonNull
  public final EditText placeFrom;

  @NonNull
  public final EditText placeTo;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final View viewDivider;

  private BottomPickerCustomBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView diyHint, @NonNull TextView pickerConfirm, @NonNull EditText placeFrom,
      @NonNull EditText placeTo, @NonNull TextView titleView, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.diyHint = diyHint;
    this.pickerConfirm = pickerConfirm;
    this.placeFrom = placeFrom;
    this.placeTo = placeTo;
    this.titleView = titleView;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomPickerCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params from a container and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomPickerCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_picker_custom, parent, false);
    // attachToParent true with a null parent throws from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomPickerCustomBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report the id that was looked up last.
    int id;
    missingId: {
      // Lookup order follows the field order: diy_hint, picker_confirm, place_from, place_to,
      // title_tv, view_divider.
      id = R.id.diy_hint;
      TextView diyHint = ViewBindings.findChildViewById(rootView, id);
      if (diyHint == null) {
        break missingId;
      }

      id = R.id.picker_confirm;
      TextView pickerConfirm = ViewBindings.findChildViewById(rootView, id);
      if (pickerConfirm == null) {
        break missingId;
      }

      id = R.id.place_from;
      // place_from and place_to must resolve to EditText views, otherwise this assignment throws
      // ClassCastException.
      EditText placeFrom = ViewBindings.findChildViewById(rootView, id);
      if (placeFrom == null) {
        break missingId;
      }

      id = R.id.place_to;
      EditText placeTo = ViewBindings.findChildViewById(rootView, id);
      if (placeTo == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root.
      return new BottomPickerCustomBinding((ConstraintLayout) rootView, diyHint, pickerConfirm,
          placeFrom, placeTo, titleView, viewDivider);
    }
    // id still holds the last id tried, which is the one that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
