/*
 * Binds the yx_refresh_header_view layout, a LinearLayout root containing two LottieAnimationView
 * instances and a status TextView. inflate builds the tree, optionally adds it to a parent, and
 * hands the root to bind. bind resolves pull_lottie, refresh_status_tv and refreshing_lottie in
 * that order and throws a NullPointerException naming the first one it cannot find. A returned
 * binding therefore always has all three children set.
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

import com.airbnb.lottie.LottieAnimationView;
import com.fentalor.stock.R;

public final class YxRefreshHeaderViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView pullLottie;

  @NonNull
  public final TextView refreshStatusText;

  @NonNull
  public final LottieAnimationView refreshingLottie;

  private YxRefreshHeaderViewBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView pullLottie, @NonNull TextView refreshStatusText,
      @NonNull LottieAnimationView refreshingLottie) {
    this.rootView = rootView;
    this.pullLottie = pullLottie;
    this.refreshStatusText = refreshStatusText;
    this.refreshingLottie = refreshingLottie;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YxRefreshHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no layout params for the root, so the container it is
    // later added to supplies defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YxRefreshHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.yx_refresh_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YxRefreshHeaderViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // pull_lottie is checked first. If it is missing, the later lookups never run, so the
      // message names only pull_lottie even when other ids are also absent.
      id = R.id.pull_lottie;
      LottieAnimationView pullLottie = ViewBindings.findChildViewById(rootView, id);
      if (pullLottie == null) {
        break missingId;
      }

      id = R.id.refresh_status_tv;
      TextView refreshStatusText = ViewBindings.findChildViewById(rootView, id);
      if (refreshStatusText == null) {
        break missingId;
      }

      id = R.id.refreshing_lottie;
      LottieAnimationView refreshingLottie = ViewBindings.findChildViewById(rootView, id);
      if (refreshingLottie == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException, not the
      // missing-view message.
      return new YxRefreshHeaderViewBinding((LinearLayout) rootView, pullLottie, refreshStatusText,
          refreshingLottie);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
