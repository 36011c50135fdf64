/*
 * Keeps direct references to the four child views of the login_device_detail_item layout so
 * callers can fill them without repeated lookups. Both inflate overloads lead into bind, which
 * resolves each view by id in a fixed order and fails fast on the first one it cannot find. The
 * private constructor is reached only from bind, so every instance holds non-null views.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class LoginDeviceDetailItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout otherRecord;

  @NonNull
  public final View otherRecordDivider;

  @NonNull
  public final TextView otherRecordPlace;

  @NonNull
  public final TextView otherRecordTime;

  private LoginDeviceDetailItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout otherRecord, @NonNull View otherRecordDivider,
      @NonNull TextView otherRecordPlace, @NonNull TextView otherRecordTime) {
    this.rootView = rootView;
    this.otherRecord = otherRecord;
    this.otherRecordDivider = otherRecordDivider;
    this.otherRecordPlace = otherRecordPlace;
    this.otherRecordTime = otherRecordTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginDeviceDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginDeviceDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and the view is added manually afterwards, so bind receives the
    // layout root itself rather than the parent, while the parent still supplies layout params.
    View root = inflater.inflate(R.layout.login_device_detail_item, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginDeviceDetailItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each step sets id before searching, and a null result breaks out before the constructor. For
    // example, if other_record and other_record_divider are found but other_record_place is not,
    // id still holds R.id.other_record_place and the message names that view.
    missingId: {
      id = R.id.other_record;
      LinearLayout otherRecord = ViewBindings.findChildViewById(rootView, id);
      if (otherRecord == null) {
        break missingId;
      }

      id = R.id.other_record_divider;
      View otherRecordDivider = ViewBindings.findChildViewById(rootView, id);
      if (otherRecordDivider == null) {
        break missingId;
      }

      id = R.id.other_record_place;
      TextView otherRecordPlace = ViewBindings.findChildViewById(rootView, id);
      if (otherRecordPlace == null) {
        break missingId;
      }

      id = R.id.other_record_time;
      TextView otherRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (otherRecordTime == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new LoginDeviceDetailItemBinding((LinearLayout) rootView, otherRecord,
          otherRecordDivider, otherRecordPlace, otherRecordTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
