/*
 * Binds the stick_header_daily layout, a LinearLayout root with a single date-time text view, to a
 * final field. Both inflate overloads funnel into bind, which needs no labelled block because it
 * checks only one child.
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

public final class StickHeaderDailyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView datetimeText;

  private StickHeaderDailyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView datetimeText) {
    this.rootView = rootView;
    this.datetimeText = datetimeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StickHeaderDailyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StickHeaderDailyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.stick_header_daily, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StickHeaderDailyBinding bind(@NonNull View rootView) {
    TextView datetimeText;
    int id;

    id = R.id.daily_datetime_tv;
    datetimeText = ViewBindings.findChildViewById(rootView, id);
    // The one required child is missing, so bind throws here naming its id instead of returning.
    if (datetimeText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the supplied root is not a LinearLayout.
    return new StickHeaderDailyBinding((LinearLayout) rootView, datetimeText);
  }
}
