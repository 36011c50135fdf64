/*
 * Binds the layout_cross_port_data layout, a LinearLayout root holding two HandicapView instances
 * and one TextView, to final typed fields. inflate builds the layout and passes its root to bind,
 * which finds the three children in order and throws a NullPointerException naming the first one
 * that is missing.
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
import com.fentalor.stock.module.quote.stockquote.views.HandicapView;

public final class LayoutCrossPortDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HandicapView klineHandicapView;

  @NonNull
  public final HandicapView timeHandicapView;

  @NonNull
  public final TextView tvTime;

  /**
   * Only bind calls this, after all three lookups returned non-null views.
   */
  private LayoutCrossPortDataBinding(@NonNull LinearLayout rootView,
      @NonNull HandicapView klineHandicapView, @NonNull HandicapView timeHandicapView,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.klineHandicapView = klineHandicapView;
    this.timeHandicapView = timeHandicapView;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCrossPortDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCrossPortDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params; a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.layout_cross_port_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCrossPortDataBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    // For example, with time_handicap_view and tv_time both absent, the break happens at
    // time_handicap_view and only that id is reported.
    missingId: {
      id = R.id.kline_handicap_view;
      HandicapView klineHandicapView = ViewBindings.findChildViewById(rootView, id);
      if (klineHandicapView == null) {
        break missingId;
      }

      id = R.id.time_handicap_view;
      HandicapView timeHandicapView = ViewBindings.findChildViewById(rootView, id);
      if (timeHandicapView == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a LinearLayout throws
      // ClassCastException once the lookups have succeeded.
      return new LayoutCrossPortDataBinding((LinearLayout) rootView, klineHandicapView,
          timeHandicapView, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
