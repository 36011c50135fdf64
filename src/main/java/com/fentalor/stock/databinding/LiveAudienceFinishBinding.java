/*
 * Wraps a ConstraintLayout panel with four TextViews: audience, finish, finish count and a
 * demand-show label. inflate produces the tree and bind resolves the four children in a fixed
 * order. The first missing child stops the search, and a NullPointerException names it. The
 * constructor only stores the views. All lookup and validation happen in bind, so a binding that
 * exists always has all four fields set.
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

public final class LiveAudienceFinishBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView liveAudience;

  @NonNull
  public final TextView liveFinish;

  @NonNull
  public final TextView liveFinishNum;

  @NonNull
  public final TextView toDemandShowTv;

  private LiveAudienceFinishBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView liveAudience, @NonNull TextView liveFinish, @NonNull TextView liveFinishNum,
      @NonNull TextView toDemandShowTv) {
    this.rootView = rootView;
    this.liveAudience = liveAudience;
    this.liveFinish = liveFinish;
    this.liveFinishNum = liveFinishNum;
    this.toDemandShowTv = toDemandShowTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveAudienceFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveAudienceFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but attach is false. The explicit addView below makes
    // attaching optional without changing what bind receives.
    View root = inflater.inflate(R.layout.live_audience_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveAudienceFinishBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups share one id variable and one label, so whichever lookup fails leaves its own id
    // behind for the error path.
    missingId: {
      // The order is live_audience, live_finish, live_finish_num, then to_demand_show_tv. For
      // example, if only live_finish is missing, the first lookup succeeds, id becomes
      // R.id.live_finish, the break fires, and the last two views are never searched.
      id = R.id.live_audience;
      TextView liveAudience = ViewBindings.findChildViewById(rootView, id);
      if (liveAudience == null) {
        break missingId;
      }

      id = R.id.live_finish;
      TextView liveFinish = ViewBindings.findChildViewById(rootView, id);
      if (liveFinish == null) {
        break missingId;
      }

      id = R.id.live_finish_num;
      TextView liveFinishNum = ViewBindings.findChildViewById(rootView, id);
      if (liveFinishNum == null) {
        break missingId;
      }

      id = R.id.to_demand_show_tv;
      TextView toDemandShowTv = ViewBindings.findChildViewById(rootView, id);
      if (toDemandShowTv == null) {
        break missingId;
      }

      return new LiveAudienceFinishBinding((ConstraintLayout) rootView, liveAudience, liveFinish,
          liveFinishNum, toDemandShowTv);
    }
    // Reports the first missing view in lookup order. If several are absent, only that one is
    // named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
