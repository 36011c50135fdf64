/*
 * Binds the subscribed_layout resource: a FrameLayout root with an ImageView avatar_iv and a
 * TextView expire_time_tv. inflate creates the tree and calls bind, which looks up both children
 * and either returns a binding holding final references or throws a NullPointerException naming
 * the first absent id.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class SubscribedLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final TextView expireTimeView;

  private SubscribedLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView avatarView,
      @NonNull TextView expireTimeView) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.expireTimeView = expireTimeView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscribedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscribedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the return value is its own root; parent, if
    // given, only supplies layout params unless attachToParent asks for addView.
    View root = inflater.inflate(R.layout.subscribed_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscribedLayoutBinding bind(@NonNull View rootView) {
    int id;
    // avatar_iv is checked before expire_time_tv, so if both are absent, the message names
    // avatar_iv.
    missingId: {
      id = R.id.avatar_iv;
      ImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.expire_time_tv;
      TextView expireTimeView = ViewBindings.findChildViewById(rootView, id);
      if (expireTimeView == null) {
        break missingId;
      }

      // Both children were found by this point; the remaining requirement is that the root is a
      // FrameLayout, or this cast throws.
      return new SubscribedLayoutBinding((FrameLayout) rootView, avatarView, expireTimeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
