/*
 * Binds the views of the item_deal_g_r layout to typed fields so callers need no lookups of their
 * own. Both inflate overloads build the view tree and pass it to bind. bind finds five child views
 * by id in a fixed order and builds the binding only when all five are present. Otherwise it
 * throws a NullPointerException naming the first id it could not find, so no partly filled binding
 * is ever returned.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class ItemDealGRBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout containerProgress;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProportion;

  @NonNull
  public final TextView tvVolume;

  private ItemDealGRBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout containerProgress, @NonNull ProgressBar progressBar,
      @NonNull TextView tvPrice, @NonNull TextView tvProportion, @NonNull TextView tvVolume) {
    this.rootView = rootView;
    this.containerProgress = containerProgress;
    this.progressBar = progressBar;
    this.tvPrice = tvPrice;
    this.tvProportion = tvProportion;
    this.tvVolume = tvVolume;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDealGRBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the XML root's
    // layout attributes are not applied until a caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDealGRBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params; attaching happens below.
    // A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_deal_g_r, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDealGRBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.container_progress;
      LinearLayout containerProgress = ViewBindings.findChildViewById(rootView, id);
      if (containerProgress == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_proportion;
      TextView tvProportion = ViewBindings.findChildViewById(rootView, id);
      if (tvProportion == null) {
        break missingId;
      }

      id = R.id.tv_volume;
      TextView tvVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvVolume == null) {
        break missingId;
      }

      // This cast runs only after every lookup has succeeded, and a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new ItemDealGRBinding((ConstraintLayout) rootView, containerProgress, progressBar,
          tvPrice, tvProportion, tvVolume);
    }
    // Example: if container_progress and progress_bar are found but tv_price is not, id still
    // holds R.id.tv_price, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
