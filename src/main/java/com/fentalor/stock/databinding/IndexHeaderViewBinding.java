/*
 * Gives typed access to the views of index_header_view: two Lottie animation views and a status
 * text view under a LinearLayout root. The inflate overloads build the layout and pass its root to
 * bind. bind looks up all three children in turn and throws with the missing view's name at the
 * first one absent, so a returned binding holds no null fields.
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

public final class IndexHeaderViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LottieAnimationView pullLottie;

  @NonNull
  public final TextView refreshStatusText;

  @NonNull
  public final LottieAnimationView refreshingLottie;

  private IndexHeaderViewBinding(@NonNull LinearLayout root,
      @NonNull LottieAnimationView pullLottie, @NonNull TextView refreshStatusText,
      @NonNull LottieAnimationView refreshingLottie) {
    this.root = root;
    this.pullLottie = pullLottie;
    this.refreshStatusText = refreshStatusText;
    this.refreshingLottie = refreshingLottie;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static IndexHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndexHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching happens below when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.index_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndexHeaderViewBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.pull_lottie;
      LottieAnimationView pullLottie = ViewBindings.findChildViewById(rootView, id);
      if (pullLottie == null) {
        break missingId;
      }

      // The lookup uses the id refresh_status_tv, so that id, not the field name, must exist in
      // the layout.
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

      // The cast requires the layout's root to be a LinearLayout.
      return new IndexHeaderViewBinding((LinearLayout) rootView, pullLottie, refreshStatusText,
          refreshingLottie);
    }
    // id still holds the last id tried, which is the one that was missing, so the message names
    // exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
