/*
 * Turns an inflated item_deal_r_g tree into a binding with typed references to a progress
 * container, its progress bar and three text views, using the same ids as ItemDealGRBinding. Calls
 * go from inflate to bind to the private constructor, and bind is public so trees inflated
 * elsewhere can be bound too. Each lookup must succeed before the next one runs. The first failure
 * aborts the bind with a NullPointerException that carries that view's resource name.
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

public final class ItemDealRGBinding implements ViewBinding {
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

  private ItemDealRGBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemDealRGBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and gets its size from
    // whatever container later receives it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDealRGBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root by itself. When attachToParent is true the root is added
    // here with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_deal_r_g, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDealRGBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below. Control can
    // leave the block normally only through the return at its end.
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

      // This line is reached only with all five views non-null, which is what the @NonNull fields
      // rely on. The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemDealRGBinding((ConstraintLayout) rootView, containerProgress, progressBar,
          tvPrice, tvProportion, tvVolume);
    }
    // getResourceName turns the numeric id into its full name. For example, if the first four
    // lookups succeed and tv_volume is missing, the message ends in id/tv_volume.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
