/*
 * Wraps a ConstraintLayout with two TextViews, live_right and live_upgrade. inflate always
 * finishes in bind, which looks the two views up in that order and builds the binding only if both
 * exist. If either lookup fails, the exception names that id's resource. The root is cast to
 * ConstraintLayout, so a different root type fails in bind with ClassCastException.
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

public final class LiveAudienceRightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both TextView fields are final and set only from bind's successful lookups.
   */
  @NonNull
  public final TextView liveRight;

  @NonNull
  public final TextView liveUpgrade;

  private LiveAudienceRightBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView liveRight, @NonNull TextView liveUpgrade) {
    this.rootView = rootView;
    this.liveRight = liveRight;
    this.liveUpgrade = liveUpgrade;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveAudienceRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that inflates with no parent. The caller must add the returned root to
    // a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveAudienceRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets the inflater apply the parent's layout params. The
    // view is added afterwards only if requested.
    View root = inflater.inflate(R.layout.live_audience_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveAudienceRightBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // live_right is searched first. If it is missing, id keeps R.id.live_right and live_upgrade
      // is never searched.
      id = R.id.live_right;
      TextView liveRight = ViewBindings.findChildViewById(rootView, id);
      if (liveRight == null) {
        break missingId;
      }

      // Overwriting id before this second lookup is what lets the exception name live_upgrade
      // rather than live_right when this one is absent.
      id = R.id.live_upgrade;
      TextView liveUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (liveUpgrade == null) {
        break missingId;
      }

      return new LiveAudienceRightBinding((ConstraintLayout) rootView, liveRight, liveUpgrade);
    }
    // The label block is left only through a failed lookup, so reaching this line always means a
    // required view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
