/*
 * Binds layout_date_fliter: its FrameLayout root, cancel and confirm buttons, LimitDatePickView,
 * quick-select GridLayout and the range-from and range-to text views. inflate builds the tree and
 * calls bind. bind resolves each child ID in turn and throws NullPointerException naming the first
 * one missing. Otherwise it returns a binding whose public fields are fixed from then on.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.LimitDatePickView;

public final class LayoutDateFliterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final LimitDatePickView datePicker;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final GridLayout quickSelect;

  @NonNull
  public final TextView rangeFrom;

  @NonNull
  public final TextView rangeTo;

  /**
   * frameLayout comes before datePicker here, unlike the field declarations, and bind passes its
   * arguments in this constructor order.
   */
  private LayoutDateFliterBinding(@NonNull FrameLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnConfirm, @NonNull FrameLayout frameLayout,
      @NonNull LimitDatePickView datePicker, @NonNull GridLayout quickSelect,
      @NonNull TextView rangeFrom, @NonNull TextView rangeTo) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.frameLayout = frameLayout;
    this.datePicker = datePicker;
    this.quickSelect = quickSelect;
    this.rangeFrom = rangeFrom;
    this.rangeTo = rangeTo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDateFliterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent for the direct addView call. The inflater is
   * always given false so that it does not attach the root itself.
   */
  @NonNull
  public static LayoutDateFliterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_date_fliter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDateFliterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // This is the root itself cast, not a lookup, so frameLayout and rootView are the same
      // object and this step cannot break out.
      FrameLayout frameLayout = (FrameLayout) rootView;

      // Example: if only date_picker is missing, btn_cancel and btn_confirm are found first, then
      // id holds date_picker at the break, so the message names date_picker.
      id = R.id.date_picker;
      LimitDatePickView datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.quick_select;
      GridLayout quickSelect = ViewBindings.findChildViewById(rootView, id);
      if (quickSelect == null) {
        break missingId;
      }

      id = R.id.range_from;
      TextView rangeFrom = ViewBindings.findChildViewById(rootView, id);
      if (rangeFrom == null) {
        break missingId;
      }

      id = R.id.range_to;
      TextView rangeTo = ViewBindings.findChildViewById(rootView, id);
      if (rangeTo == null) {
        break missingId;
      }

      return new LayoutDateFliterBinding((FrameLayout) rootView, btnCancel, btnConfirm, frameLayout,
          datePicker, quickSelect, rangeFrom, rangeTo);
    }
    // Reached only after a break. The resource name of the failed ID becomes the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
