/*
 * Binds the views of the layout_controller_play layout, which is inflated straight into a
 * caller-supplied parent instead of getting a root of its own. inflate adds the layout's children
 * to that parent and then calls bind on the parent, so the binding's root is the caller's
 * container. bind finds ten children by ID (text views, images, a seek bar, a Group, a PlaySpeed
 * view and a plain mask view) and throws when any is absent. A parent is therefore required, and
 * the layout's views become the parent's children rather than living in a separate subtree.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.information.views.PlaySpeed;

public final class LayoutControllerPlayBinding implements ViewBinding {
  /**
   * Typed as plain View because it holds whatever parent the caller passed to inflate, not a view
   * created from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView currentDurationTv;

  /**
   * A ConstraintLayout Group found by ID like the others; bind does not check that it sits inside
   * a ConstraintLayout.
   */
  @NonNull
  public final Group groupControl;

  @NonNull
  public final ImageView ivFullScreen;

  @NonNull
  public final ImageView ivPlayPause;

  @NonNull
  public final ImageView ivPlayPauseCenter;

  @NonNull
  public final View maskBottom;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final PlaySpeed speedLayout;

  @NonNull
  public final TextView speedTv;

  @NonNull
  public final TextView totalDurationTv;

  /**
   * Private, so bind is the only caller, and it calls the constructor only after all ten lookups
   * returned non-null.
   */
  private LayoutControllerPlayBinding(@NonNull View rootView,
      @NonNull TextView currentDurationTv, @NonNull Group groupControl,
      @NonNull ImageView ivFullScreen, @NonNull ImageView ivPlayPause,
      @NonNull ImageView ivPlayPauseCenter, @NonNull View maskBottom, @NonNull SeekBar seekBar,
      @NonNull PlaySpeed speedLayout, @NonNull TextView speedTv,
      @NonNull TextView totalDurationTv) {
    this.rootView = rootView;
    this.currentDurationTv = currentDurationTv;
    this.groupControl = groupControl;
    this.ivFullScreen = ivFullScreen;
    this.ivPlayPause = ivPlayPause;
    this.ivPlayPauseCenter = ivPlayPauseCenter;
    this.maskBottom = maskBottom;
    this.seekBar = seekBar;
    this.speedLayout = speedLayout;
    this.speedTv = speedTv;
    this.totalDurationTv = totalDurationTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutControllerPlayBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because the parent is the only root this binding can have; without one
    // there is nothing to inflate into or bind against.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument LayoutInflater.inflate attaches the result to a non-null root, so the
    // layout's views are added to parent here and no separate addView is needed.
    inflater.inflate(R.layout.layout_controller_play, parent);
    // Binds against the parent rather than the inflated result, so lookups search all of the
    // parent's children. Any view the parent already had with one of these IDs may be found
    // instead of the one just inflated.
    return bind(parent);
  }

  @NonNull
  public static LayoutControllerPlayBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID, reported if that view is missing.
    int id;
    // id is set before each search, so after a break it names the first missing view in this
    // order. For example, if seek_bar and speed_tv are both absent, seek_bar is checked first and
    // appears in the message.
    missingId: {
      id = R.id.current_duration_tv;
      TextView currentDurationTv = ViewBindings.findChildViewById(rootView, id);
      if (currentDurationTv == null) {
        break missingId;
      }

      id = R.id.group_control;
      Group groupControl = ViewBindings.findChildViewById(rootView, id);
      if (groupControl == null) {
        break missingId;
      }

      id = R.id.iv_full_screen;
      ImageView ivFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivFullScreen == null) {
        break missingId;
      }

      id = R.id.iv_play_pause;
      ImageView ivPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayPause == null) {
        break missingId;
      }

      id = R.id.iv_play_pause_center;
      ImageView ivPlayPauseCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayPauseCenter == null) {
        break missingId;
      }

      id = R.id.mask_bottom;
      View maskBottom = ViewBindings.findChildViewById(rootView, id);
      if (maskBottom == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.speed_layout;
      PlaySpeed speedLayout = ViewBindings.findChildViewById(rootView, id);
      if (speedLayout == null) {
        break missingId;
      }

      id = R.id.speed_tv;
      TextView speedTv = ViewBindings.findChildViewById(rootView, id);
      if (speedTv == null) {
        break missingId;
      }

      id = R.id.total_duration_tv;
      TextView totalDurationTv = ViewBindings.findChildViewById(rootView, id);
      if (totalDurationTv == null) {
        break missingId;
      }

      // Unlike the other bindings, no cast is applied to rootView, so any View type is accepted as
      // root as long as the ten children are found.
      return new LayoutControllerPlayBinding(rootView, currentDurationTv, groupControl, ivFullScreen,
          ivPlayPause, ivPlayPauseCenter, maskBottom, seekBar, speedLayout, speedTv,
          totalDurationTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
