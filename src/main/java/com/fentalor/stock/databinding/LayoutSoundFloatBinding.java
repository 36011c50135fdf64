/*
 * Binds layout_sound_float by inflating it straight into a parent supplied by the caller, so the
 * binding's root is that parent rather than a view created by the layout. bind then looks up three
 * ImageViews and a plain View below whatever root it is given. bind makes no cast, so any View is
 * accepted as root.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class LayoutSoundFloatBinding implements ViewBinding {
  /**
   * When the binding comes from inflate, this holds the container passed as parent, not a view
   * declared in the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivPlayClose;

  @NonNull
  public final ImageView ivPlayPause;

  @NonNull
  public final View viewFloatBg;

  private LayoutSoundFloatBinding(@NonNull View rootView, @NonNull ImageView ivCover,
      @NonNull ImageView ivPlayClose, @NonNull ImageView ivPlayPause, @NonNull View viewFloatBg) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivPlayClose = ivPlayClose;
    this.ivPlayPause = ivPlayPause;
    this.viewFloatBg = viewFloatBg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSoundFloatBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent" before anything is inflated, because the
    // layout's views can only be placed as children of an existing container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater adds the inflated views to parent,
    // which is why bind receives parent instead of a separate layout root.
    inflater.inflate(R.layout.layout_sound_float, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutSoundFloatBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID name.
    int id;
    missingId: {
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

      id = R.id.view_float_bg;
      View viewFloatBg = ViewBindings.findChildViewById(rootView, id);
      if (viewFloatBg == null) {
        break missingId;
      }

      // No cast is applied, so rootView may be any View, and getRoot later returns exactly that
      // object.
      return new LayoutSoundFloatBinding(rootView, ivCover, ivPlayClose, ivPlayPause, viewFloatBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
