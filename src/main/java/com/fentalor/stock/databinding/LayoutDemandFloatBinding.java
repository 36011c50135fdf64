/*
 * Binds the layout_demand_float resource, inflated directly into a parent supplied by the caller.
 * The layout holds a TextureView, several image views, two ConstraintLayout groups and a loading
 * ProgressBar. inflate attaches the content to parent and binds parent itself, so getRoot returns
 * the caller's container. bind resolves the nine children in a fixed order and stops at the first
 * one absent, reporting its resource name.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class LayoutDemandFloatBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * A TextureView draws its content as part of the regular view hierarchy.
   */
  @NonNull
  public final TextureView audienceVideoView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivPlayClose;

  @NonNull
  public final ImageView ivPlayPause;

  /**
   * playLayout and soundLayout are containers in their own right but are looked up by id like the
   * leaf views.
   */
  @NonNull
  public final ConstraintLayout playLayout;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final ConstraintLayout soundLayout;

  @NonNull
  public final ImageView viewLiveBg;

  private LayoutDemandFloatBinding(@NonNull View rootView,
      @NonNull TextureView audienceVideoView, @NonNull ImageView ivBack,
      @NonNull ImageView ivCover, @NonNull ImageView ivPlayClose, @NonNull ImageView ivPlayPause,
      @NonNull ConstraintLayout playLayout, @NonNull ProgressBar progressLoading,
      @NonNull ConstraintLayout soundLayout, @NonNull ImageView viewLiveBg) {
    this.rootView = rootView;
    this.audienceVideoView = audienceVideoView;
    this.ivBack = ivBack;
    this.ivCover = ivCover;
    this.ivPlayClose = ivPlayClose;
    this.ivPlayPause = ivPlayPause;
    this.playLayout = playLayout;
    this.progressLoading = progressLoading;
    this.soundLayout = soundLayout;
    this.viewLiveBg = viewLiveBg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDemandFloatBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // An explicit check on top of the annotation, so a null parent fails with the message "parent"
    // before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the content to parent, and the view it returns is
    // discarded.
    inflater.inflate(R.layout.layout_demand_float, parent);
    // bind receives parent, so the lookups also see any views that were already in parent before
    // this call.
    return bind(parent);
  }

  @NonNull
  public static LayoutDemandFloatBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id to report it.
    int id;
    // Example: if audience_video_view is found but iv_back is not, the block exits with id equal
    // to R.id.iv_back, and none of the later seven lookups run.
    missingId: {
      id = R.id.audience_video_view;
      TextureView audienceVideoView = ViewBindings.findChildViewById(rootView, id);
      if (audienceVideoView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_play_close;
      ImageView ivPlayClose = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayClose == null) {
        break missingId;
      }

      id = R.id.iv_play_pause;
      ImageView ivPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayPause == null) {
        break missingId;
      }

      id = R.id.play_layout;
      ConstraintLayout playLayout = ViewBindings.findChildViewById(rootView, id);
      if (playLayout == null) {
        break missingId;
      }

      id = R.id.progress_loading;
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.sound_layout;
      ConstraintLayout soundLayout = ViewBindings.findChildViewById(rootView, id);
      if (soundLayout == null) {
        break missingId;
      }

      id = R.id.view_live_bg;
      ImageView viewLiveBg = ViewBindings.findChildViewById(rootView, id);
      if (viewLiveBg == null) {
        break missingId;
      }

      // Reached only when all nine views are non-null; the root stays typed as View.
      return new LayoutDemandFloatBinding(rootView, audienceVideoView, ivBack, ivCover, ivPlayClose,
          ivPlayPause, playLayout, progressLoading, soundLayout, viewLiveBg);
    }
    // getResourceName throws Resources.NotFoundException instead if the id is unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
