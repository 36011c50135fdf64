/*
 * Binds the yx_refresh_header_view_white layout to a LinearLayout root, two LottieAnimationView
 * fields and a status TextView. It looks up the same three ids as YxRefreshHeaderViewBinding, so
 * both layouts must declare pull_lottie, refresh_status_tv and refreshing_lottie; only the layout
 * resource differs. inflate creates the tree and passes it to bind, which returns a complete
 * holder or throws naming the first missing id.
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

public final class YxRefreshHeaderViewWhiteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView pullLottie;

  @NonNull
  public final TextView refreshStatusText;

  @NonNull
  public final LottieAnimationView refreshingLottie;

  /**
   * Reachable only from bind, so each field is checked non-null before any instance exists.
   */
  private YxRefreshHeaderViewWhiteBinding(@NonNull LinearLayout rootView,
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
  public static YxRefreshHeaderViewWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YxRefreshHeaderViewWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.yx_refresh_header_view_white, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YxRefreshHeaderViewWhiteBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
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

      return new YxRefreshHeaderViewWhiteBinding((LinearLayout) rootView, pullLottie,
          refreshStatusText, refreshingLottie);
    }
    // id still holds the value set just before the failed lookup; getResourceName turns it into a
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
