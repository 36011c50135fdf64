/*
 * Holds the views of the layout_cross_land_data layout: a LinearLayout root, two HandicapView
 * instances and a time text. inflate builds the tree and passes it to bind. bind uses the root
 * itself as the container field and searches for the other three children by ID. Any missing child
 * makes bind throw, so the private constructor only ever receives a complete set.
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

public final class LayoutCrossLandDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, since bind assigns the cast root to both. It is exposed publicly,
   * while rootView is reachable only through getRoot.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final HandicapView klineHandicapView;

  @NonNull
  public final HandicapView timeHandicapView;

  @NonNull
  public final TextView timeText;

  private LayoutCrossLandDataBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull HandicapView klineHandicapView,
      @NonNull HandicapView timeHandicapView, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.container = container;
    this.klineHandicapView = klineHandicapView;
    this.timeHandicapView = timeHandicapView;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCrossLandDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCrossLandDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root layout params without attaching it; a null parent combined
    // with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_cross_land_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCrossLandDataBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID, reported if that view is missing.
    int id;
    missingId: {
      // The root view is cast before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException. That happens ahead of the missing-ID checks, and no ID is needed
      // because the container is the root itself.
      LinearLayout container = (LinearLayout) rootView;

      // The two HandicapView fields share a type but have distinct IDs. kline_handicap_view is
      // searched first, so it is the one named if both are absent.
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
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // The root is cast again here instead of reusing container, which yields the same object and
      // cannot fail, because the first cast already succeeded.
      return new LayoutCrossLandDataBinding((LinearLayout) rootView, container, klineHandicapView,
          timeHandicapView, timeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
