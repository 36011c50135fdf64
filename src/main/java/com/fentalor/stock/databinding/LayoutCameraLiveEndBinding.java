/*
 * Binds the layout_camera_live_end layout: an ImageView and four TextViews inside a
 * ConstraintLayout root. The inflate overloads produce the tree and delegate to bind. bind
 * resolves each child by id in a fixed order and treats the root itself as the container field.
 * The first absent child ends bind with a NullPointerException that names its resource id, so
 * callers never receive a partly filled binding.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class LayoutCameraLiveEndBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatarBg;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView tvLiveFinish;

  @NonNull
  public final TextView tvNumbersSee;

  @NonNull
  public final TextView tvNumbersViewers;

  @NonNull
  public final TextView tvShareLive;

  /**
   * rootView and container are the same object when built by bind, so changing one changes what
   * getRoot returns.
   */
  private LayoutCameraLiveEndBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAvatarBg, @NonNull ConstraintLayout container,
      @NonNull TextView tvLiveFinish, @NonNull TextView tvNumbersSee,
      @NonNull TextView tvNumbersViewers, @NonNull TextView tvShareLive) {
    this.rootView = rootView;
    this.ivAvatarBg = ivAvatarBg;
    this.container = container;
    this.tvLiveFinish = tvLiveFinish;
    this.tvNumbersSee = tvNumbersSee;
    this.tvNumbersViewers = tvNumbersViewers;
    this.tvShareLive = tvShareLive;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCameraLiveEndBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the caller gets the root back and must add it to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCameraLiveEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here regardless of attachToParent. The explicit addView below does the
    // attaching, and it needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_camera_live_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCameraLiveEndBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that could not be found.
    int id;
    // The lookup order is avatar image, finish text, see count, viewer count, share text. The id
    // kept at the moment of a break is the one reported.
    missingId: {
      id = R.id.iv_avatar_bg;
      ImageView ivAvatarBg = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarBg == null) {
        break missingId;
      }

      // Not looked up by id: the root itself is cast. A root of another type fails here with
      // ClassCastException, before the TextView lookups.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.tv_live_finish;
      TextView tvLiveFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveFinish == null) {
        break missingId;
      }

      id = R.id.tv_numbers_see;
      TextView tvNumbersSee = ViewBindings.findChildViewById(rootView, id);
      if (tvNumbersSee == null) {
        break missingId;
      }

      id = R.id.tv_numbers_viewers;
      TextView tvNumbersViewers = ViewBindings.findChildViewById(rootView, id);
      if (tvNumbersViewers == null) {
        break missingId;
      }

      id = R.id.tv_share_live;
      TextView tvShareLive = ViewBindings.findChildViewById(rootView, id);
      if (tvShareLive == null) {
        break missingId;
      }

      // Every local here is non-null, because each lookup above breaks out of the block on null.
      return new LayoutCameraLiveEndBinding((ConstraintLayout) rootView, ivAvatarBg, container,
          tvLiveFinish, tvNumbersSee, tvNumbersViewers, tvShareLive);
    }
    // Converts the failing id into a readable resource name for the exception message. For
    // example, a missing tv_share_live is reported only after the other four views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
