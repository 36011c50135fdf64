/*
 * Holds typed references to the views of the activity_multi_kline_cryptos layout, so callers reach
 * them without repeated ID lookups. Both inflate methods end in bind, and callers can also call
 * bind directly on a view that is already inflated. bind searches the root's descendants for seven
 * required IDs in a fixed order. It then either returns an instance holding those views and the
 * root, or throws a NullPointerException that names the first ID it could not find.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.cryptos.MultiKlineCrossView;
import com.fentalor.stock.cryptos.MultiKlineView;
import com.fentalor.stock.views.state.StateLayout;

public final class ActivityMultiKlineCryptosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final MultiKlineCrossView multiCrossView;

  @NonNull
  public final MultiKlineView multiKlineView;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvSwitch;

  @NonNull
  public final TextView tvText;

  private ActivityMultiKlineCryptosBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull MultiKlineCrossView multiCrossView,
      @NonNull MultiKlineView multiKlineView, @NonNull StateLayout stateLayout,
      @NonNull TextView tvBack, @NonNull TextView tvSwitch, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.divider = divider;
    this.multiCrossView = multiCrossView;
    this.multiKlineView = multiKlineView;
    this.stateLayout = stateLayout;
    this.tvBack = tvBack;
    this.tvSwitch = tvSwitch;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMultiKlineCryptosBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the root gets no layout params from a parent and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMultiKlineCryptosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; attaching, when asked for, happens below with
    // addView. If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_multi_kline_cryptos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMultiKlineCryptosBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // id is declared outside the block and set before each search, so after a break it still holds
    // the ID that failed. For example, if divider through tv_back are found but tv_switch is
    // absent, id ends as R.id.tv_switch and only that name is reported. Views found earlier are
    // dropped.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.multi_cross_view;
      MultiKlineCrossView multiCrossView = ViewBindings.findChildViewById(rootView, id);
      if (multiCrossView == null) {
        break missingId;
      }

      id = R.id.multi_kline_view;
      MultiKlineView multiKlineView = ViewBindings.findChildViewById(rootView, id);
      if (multiKlineView == null) {
        break missingId;
      }

      id = R.id.state_layout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_switch;
      TextView tvSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitch == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The cast runs only after all seven lookups succeed, and it throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ActivityMultiKlineCryptosBinding((ConstraintLayout) rootView, divider,
          multiCrossView, multiKlineView, stateLayout, tvBack, tvSwitch, tvText);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
