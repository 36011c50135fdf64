/*
 * Binds the layout_camera_live_before layout, whose root is a ConstraintLayout. The inflate
 * overloads create the tree and pass it to bind, which finds one Button and four TextViews by id.
 * The container field is not looked up: it is the root itself. A missing child stops bind with a
 * NullPointerException naming that child's resource id, so a returned binding always has all
 * fields set.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class LayoutCameraLiveBeforeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnStartLive;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView tvBeforeBeauty;

  @NonNull
  public final TextView tvBeforeFlip;

  @NonNull
  public final TextView tvBeforeImage;

  @NonNull
  public final TextView tvCountDown;

  /**
   * container and rootView receive the same object from bind, so both fields and getRoot refer to
   * one view.
   */
  private LayoutCameraLiveBeforeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnStartLive, @NonNull ConstraintLayout container,
      @NonNull TextView tvBeforeBeauty, @NonNull TextView tvBeforeFlip,
      @NonNull TextView tvBeforeImage, @NonNull TextView tvCountDown) {
    this.rootView = rootView;
    this.btnStartLive = btnStartLive;
    this.container = container;
    this.tvBeforeBeauty = tvBeforeBeauty;
    this.tvBeforeFlip = tvBeforeFlip;
    this.tvBeforeImage = tvBeforeImage;
    this.tvCountDown = tvCountDown;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCameraLiveBeforeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCameraLiveBeforeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached. Attaching is a separate step, and it requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_camera_live_before, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCameraLiveBeforeBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that could not be found.
    int id;
    // Each id is stored before its lookup, so a break leaves the missing view's id for the message
    // below.
    missingId: {
      id = R.id.btn_start_live;
      Button btnStartLive = ViewBindings.findChildViewById(rootView, id);
      if (btnStartLive == null) {
        break missingId;
      }

      // The root is cast here rather than searched for, so a root that is not a ConstraintLayout
      // throws ClassCastException early, before the remaining four lookups run.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.tv_before_beauty;
      TextView tvBeforeBeauty = ViewBindings.findChildViewById(rootView, id);
      if (tvBeforeBeauty == null) {
        break missingId;
      }

      id = R.id.tv_before_flip;
      TextView tvBeforeFlip = ViewBindings.findChildViewById(rootView, id);
      if (tvBeforeFlip == null) {
        break missingId;
      }

      id = R.id.tv_before_image;
      TextView tvBeforeImage = ViewBindings.findChildViewById(rootView, id);
      if (tvBeforeImage == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      // The second cast of the same root always succeeds here, because the identical cast already
      // passed above.
      return new LayoutCameraLiveBeforeBinding((ConstraintLayout) rootView, btnStartLive, container,
          tvBeforeBeauty, tvBeforeFlip, tvBeforeImage, tvCountDown);
    }
    // Reached only through a break. It converts the stored id to its resource name, so the message
    // reads like "Missing required view with ID: " followed by the package, type and name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
