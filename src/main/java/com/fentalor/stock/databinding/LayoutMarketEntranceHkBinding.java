/*
 * Binds a ConstraintLayout root to two children, an indicator LinearLayout and a SkinRecyclerView.
 * The inflate overloads produce the tree and pass its root to bind. bind finds both children by id
 * and throws, naming the first id missing. Instances are created only through bind and are never
 * changed afterwards.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.skin.SkinRecyclerView;

public final class LayoutMarketEntranceHkBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  /**
   * Looked up by container_indicator, the same id name used by the market index layout; each
   * binding searches only its own root.
   */
  @NonNull public final LinearLayout containerIndicator;

  @NonNull public final SkinRecyclerView marketEntranceRv;

  private LayoutMarketEntranceHkBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout containerIndicator, @NonNull SkinRecyclerView marketEntranceRv) {
    this.rootView = rootView;
    this.containerIndicator = containerIndicator;
    this.marketEntranceRv = marketEntranceRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMarketEntranceHkBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout params are not resolved against any container and the
    // view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMarketEntranceHkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Deferring attachment keeps the returned view as this layout's ConstraintLayout, which bind
    // requires for its cast.
    View root = inflater.inflate(R.layout.layout_market_entrance_hk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMarketEntranceHkBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // id is assigned before each lookup so that a break carries the missing view's id to the
    // exception below.
    missingId:
    {
      id = R.id.container_indicator;
      LinearLayout containerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (containerIndicator == null) {
        break missingId;
      }

      id = R.id.market_entrance_rv;
      SkinRecyclerView marketEntranceRv = ViewBindings.findChildViewById(rootView, id);
      if (marketEntranceRv == null) {
        break missingId;
      }

      // Runs only when both children were found; the root must be a ConstraintLayout, or the cast
      // throws.
      return new LayoutMarketEntranceHkBinding((ConstraintLayout) rootView, containerIndicator,
          marketEntranceRv);
    }
    // Converts the numeric id into its resource name for the message; the exception type is
    // NullPointerException, not a resource error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
